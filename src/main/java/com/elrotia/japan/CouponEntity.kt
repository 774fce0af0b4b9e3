/*
 * Packs one coupon's details into a Snowplow context entity under the coupon entity schema. The
 * constructor copies each argument into a map under a snake_case key and wraps that map once.
 * getJson returns the wrapper, which the remove-coupon event attaches to itself.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * CouponEntity
 *
 * Custom entity
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class CouponEntity(
    @NonNull couponID: Int,
    @NonNull couponProductCode: Int,
    @NonNull couponRedemptionCode: Int,
    @NonNull couponPrice: Int,
    @NonNull couponType: Array<String>,
    @NonNull couponPosition: Int,
    @NonNull couponTitle: String,
    @NonNull storeId: Int
) {

    private val properties = mutableMapOf<String, Any>()
    private val entityJson: SelfDescribingJson

    init {
        // The keys written here become the entity's field names, so renaming one changes what the
        // schema receives; couponID, for example, is sent as coupon_id.
        properties["coupon_id"] = couponID
        properties["coupon_product_code"] = couponProductCode
        properties["coupon_redemption_code"] = couponRedemptionCode
        properties["coupon_price"] = couponPrice
        properties["coupon_type"] = couponType
        properties["coupon_position"] = couponPosition
        properties["coupon_title"] = couponTitle
        properties["store_id"] = storeId

        this.entityJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_entity_coupon/jsonschema/1-0-2",
            properties
        )
    }

    /**
     * Returns the wrapper built in init, so repeated calls give the same object.
     */
    fun getJson(): SelfDescribingJson {
        return entityJson
    }
}
