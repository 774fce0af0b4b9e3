/*
 * Builds a Snowplow self-describing remove-coupon event that records how long the coupon stayed in
 * the cart. It attaches screen, user, location, the removed coupon and the coupon list as context.
 * Construction happens entirely in init, and data returns that one event.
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
class RemoveCouponEvent(
        timeInCart: Int,
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
        couponListEntity: CouponListEntity,
        couponEntity: CouponEntity
) {
    private val eventParams: MutableMap<String?, Any?> = HashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        // The Int is stored boxed under "time_in_cart", and its unit is not fixed by this code.
        eventParams["time_in_cart"] = timeInCart
        eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_remove_coupon/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        // The single coupon is attached before the list entity, which is the reverse of the
        // constructor's parameter order.
        event.entities.add(couponEntity.json)
        event.entities.add(couponListEntity.json)
    }

    val data: SelfDescribing get() = event
}
