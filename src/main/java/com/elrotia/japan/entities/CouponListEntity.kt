/*
 * Wraps a coupon list's name, two id arrays and a count, with its schema URI, into one json built
 * at construction.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class CouponListEntity(listName: String, couponsInList: Array<String>, couponsInListDorreriaID: Array<String>, numberOfCoupons: Int) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_coupon-list/jsonschema/1-0-1"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val json: SelfDescribingJson

    init {
        properties["list_name"] = listName
        properties["coupons_in_list"] = couponsInList
        properties["coupons_in_list_dorreria_id"] = couponsInListDorreriaID
        // The count is taken as passed, not computed from couponsInList.size, so callers keep it
        // in step with the arrays (for example, three ids and a count of three).
        properties["number_of_coupons"] = numberOfCoupons
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
