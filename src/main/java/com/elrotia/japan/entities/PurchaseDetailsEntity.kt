/*
 * Builds the purchase-details entity from a transaction id, a store id and a service method. The
 * confirm event attaches its json once per purchase, ahead of the item entities.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class PurchaseDetailsEntity(transactionID: String, storeID: Int, serviceMethod: String) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_purchase_details/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val json: SelfDescribingJson

    init {
        properties["transaction_id"] = transactionID
        properties["store_id"] = storeID
        properties["service_method"] = serviceMethod
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
