/*
 * Builds a remove-coupon event whose one field is time_in_cart, with screen, user, location,
 * coupon and coupon-list entities attached. The properties map is filled before json wraps it, and
 * json before data, so data is complete when the constructor returns.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsRemoveCouponEvent(timeInCart: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, couponListEntity: CouponListEntity, couponEntity: CouponEntity) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_remove_coupon/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = HashMap()

    private val json: SelfDescribingJson
    val data: SelfDescribing

    init {
        properties["time_in_cart"] = timeInCart
        json = SelfDescribingJson(jsonSchema, properties)
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)
        // The coupon entity is attached before the list, the reverse of the constructor's
        // parameter order.
        data.entities.add(couponEntity.json)
        data.entities.add(couponListEntity.json)
    }
}
