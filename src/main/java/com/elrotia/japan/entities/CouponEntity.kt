/*
 * Builds a coupon entity. The constructor copies each argument into a map under a snake_case key
 * and wraps that map, with a fixed schema URI, into json. Because this happens at construction,
 * json is ready as soon as the object exists, and events can attach it as context.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class CouponEntity(couponID: Int, couponProductCode: Int, couponRedemptionCode: Int, couponPrice: Int, couponType: Array<String>, couponPosition: Int, couponTitle: String, storeId: Int) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_coupon/jsonschema/1-0-2"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val json: SelfDescribingJson

    init {
        properties["coupon_id"] = couponID
        properties["coupon_product_code"] = couponProductCode
        properties["coupon_redemption_code"] = couponRedemptionCode
        properties["coupon_price"] = couponPrice
        // The array itself is stored as the value; it is not joined into a string.
        properties["coupon_type"] = couponType
        properties["coupon_position"] = couponPosition
        properties["coupon_title"] = couponTitle
        properties["store_id"] = storeId
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
