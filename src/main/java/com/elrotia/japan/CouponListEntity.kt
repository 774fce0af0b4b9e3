/*
 * Describes a list of coupons as a Snowplow context entity under the coupon-list schema. It holds
 * the list's name, two string arrays of coupon identifiers and a coupon count, each stored under a
 * snake_case key.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * CouponListEntity
 *
 * Custom entity
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class CouponListEntity(
    @NonNull listName: String,
    @NonNull couponsInList: Array<String>,
    @NonNull couponsInListDorreriaID: Array<String>,
    @NonNull numberOfCoupons: Int
) {

    private val properties = mutableMapOf<String, Any>()
    private val entityJson: SelfDescribingJson

    init {
        properties["list_name"] = listName
        properties["coupons_in_list"] = couponsInList
        properties["coupons_in_list_dorreria_id"] = couponsInListDorreriaID
        // The count is stored exactly as passed and is not computed from couponsInList. Three ids
        // with a count of 5 are written as 5.
        properties["number_of_coupons"] = numberOfCoupons

        this.entityJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_entity_coupon-list/jsonschema/1-0-1",
            properties
        )
    }

    fun getJson(): SelfDescribingJson {
        return entityJson
    }
}
