/*
 * Builds a Snowplow self-describing coupon-display-code event whose data holds the display type.
 * Its context carries the screen, user and location entities, followed by one entity per coupon.
 * The event is assembled once in init and read through data.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CouponDisplayCodeEvent(
        displayType: String,
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
        couponList: ArrayList<CouponEntity>
) {
    private val eventParams: MutableMap<String?, Any?> = HashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {

        eventParams["display_type"] = displayType
        eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_coupon_display_code/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        // Each coupon adds one entity, in list order. Two coupons give five entities in all, and
        // an empty list leaves only the three fixed ones.
        for (couponEntity in couponList) {
            event.entities.add(couponEntity.json)
        }
    }

    val data: SelfDescribing get() = event
}
