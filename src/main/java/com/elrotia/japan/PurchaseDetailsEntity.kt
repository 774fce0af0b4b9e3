/*
 * Records a purchase's transaction id, store id and service method as a Snowplow context entity
 * under the purchase-details schema. The three values are stored in init under snake_case keys,
 * and getJson returns the wrapper built from them.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * PurchaseDetailsEntity
 *
 * Custom entity
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class PurchaseDetailsEntity(
                            @NonNull transactionID: String,
                            @NonNull storeID: Int,
                            @NonNull serviceMethod: String
                            ) {

    private val properties = mutableMapOf<String, Any>()
    private val entityJson: SelfDescribingJson

    init {
        properties["transaction_id"] = transactionID
        // The store id is written under store_id as an Int, the same key and type that
        // CouponEntity uses.
        properties["store_id"] = storeID
        properties["service_method"] = serviceMethod

        this.entityJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_entity_purchase_details/jsonschema/1-0-0",
                properties
        )
    }

    fun getJson(): SelfDescribingJson {
        return entityJson
    }
}
