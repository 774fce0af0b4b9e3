/*
 * Builds a Snowplow self-describing event for viewing a coupon, with the time on screen as its
 * property and five entities: screen, user, location, the coupon and the coupon list. The init
 * block builds the payload and event once, and data returns that event.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewCouponEvent(
    @NonNull timeOnScreen: Int,
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity,
    couponEntity: CouponEntity,
    couponListEntity: CouponListEntity
) {

    /**
     * A LinkedHashMap, unlike the HashMap in the sibling events, keeps insertion order; with a
     * single key this makes no visible difference.
     */
    private val properties: MutableMap<String, Any> = LinkedHashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {
        properties["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_view_coupon/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(couponEntity.json)
        event.entities.add(couponListEntity.json)
    }
}
