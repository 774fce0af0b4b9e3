/*
 * Turns one item's twelve required, non-null values into a map under snake_case keys. Init wraps
 * that map once, with its schema URI, into json, and events attach it as one entity per item.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class ItemEntity(itemId: String,
                 itemName: String,
                 itemDiscount: Int,
                 index: Int,
                 itemCategory: String,
                 itemCategory2: String,
                 itemCategory3: String,
                 itemCategory4: String,
                 itemCategory5: String,
                 itemListName: String,
                 itemPrice: Int,
                 quantity: Int) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_item/jsonschema/1-0-0"
    /**
     * A HashMap keeps no key order, unlike the LinkedHashMap from mutableMapOf; JSON object field
     * order carries no meaning, so either works here.
     */
    private val properties: MutableMap<String, Any> = HashMap()

    /**
     * Internal, so only code in this module, such as the event classes, can read it.
     */
    internal val json: SelfDescribingJson

    init {
        properties["item_id"] = itemId
        properties["item_name"] = itemName
        properties["item_discount"] = itemDiscount
        properties["index"] = index
        properties["item_category"] = itemCategory
        properties["item_category2"] = itemCategory2
        properties["item_category3"] = itemCategory3
        properties["item_category4"] = itemCategory4
        properties["item_category5"] = itemCategory5
        properties["item_list_name"] = itemListName
        properties["item_price"] = itemPrice
        properties["quantity"] = quantity
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
