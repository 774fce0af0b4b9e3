/*
 * Builds a Snowplow self-describing select-coupon event whose data records the selection type and
 * the time spent on screen. Its context is the screen, user, location, coupon and coupon-list
 * entities, in that order. All assembly happens in init, and data returns the built event.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectCouponEvent(
        selectionType: String,
        timeOnScreen: Int,
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
        couponEntity: CouponEntity,
        couponListEntity: CouponListEntity
) {
    private val eventParams: MutableMap<String?, Any?> = LinkedHashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        // Both keys are set before the JSON is built. The LinkedHashMap keeps "selection_type"
        // ahead of "time_on_screen".
        eventParams["selection_type"] = selectionType
        eventParams["time_on_screen"] = timeOnScreen
        eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_coupon/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        // The coupon comes before the coupon list, matching the constructor's parameter order
        // here.
        event.entities.add(couponEntity.json)
        event.entities.add(couponListEntity.json)
    }

    val data: SelfDescribing get() = event
}
