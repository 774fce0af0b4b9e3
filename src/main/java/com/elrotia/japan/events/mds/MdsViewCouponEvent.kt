/*
 * Builds an analytics event recording that a coupon was viewed. It mirrors the coupon-selection
 * event but has no selection type. The time on screen goes into an insertion-ordered map, which is
 * wrapped with the coupon-view schema URI and turned into a SelfDescribing event. The screen,
 * user, location, coupon and coupon list entities are then attached as context, in that order.
 */
package com.elrotia.japan.events.mds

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
class MdsViewCouponEvent(@NonNull timeOnScreen: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, couponEntity: CouponEntity, couponListEntity: CouponListEntity) {

    private val selfDescribingEvent: SelfDescribing
    /**
     * The cast holds because mutableMapOf yields a LinkedHashMap. With only one key, ordering has
     * no visible effect here.
     */
    private val properties : LinkedHashMap<String, Any?> = mutableMapOf<String, Any?>() as LinkedHashMap<String, Any?>
    private val schemaJson : SelfDescribingJson
    init {
        properties["time_on_screen"] = timeOnScreen
        // The schema URI tells a viewed coupon apart from a selected one; both events carry the
        // same five entities.
        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_view_coupon/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        // The coupon comes before its list, matching the coupon-selection event's context order.
        selfDescribingEvent.entities.add(couponEntity.json)
        selfDescribingEvent.entities.add(couponListEntity.json)
    }

    val data: SelfDescribing
        get() = selfDescribingEvent

}
