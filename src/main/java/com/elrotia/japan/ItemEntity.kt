/*
 * Turns one item's details, such as id, name, price, discount, quantity and five category levels,
 * into a Snowplow context entity under the item schema. The class is internal, so only code in the
 * same module can build it or call getJson. init stores each argument under its snake_case key and
 * wraps the map once, and getJson returns that wrapper.
 */
package com.elrotia.japan

import androidx.annotation.NonNull

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * ItemEntity
 *
 * Custom entity
 * containing item info
 */
internal class ItemEntity(
    @NonNull itemId: String,
    @NonNull itemName: String,
    @NonNull itemDiscount: Int,
    @NonNull index: Int,
    @NonNull itemCategory: String,
    @NonNull itemCategory2: String,
    @NonNull itemCategory3: String,
    @NonNull itemCategory4: String,
    @NonNull itemCategory5: String,
    @NonNull itemListName: String,
    @NonNull itemPrice: Int,
    @NonNull quantity: Int
) {

    private val properties = HashMap<String, Any>()
    private val entityJson: SelfDescribingJson

    init {

        properties["item_id"] = itemId
        properties["item_name"] = itemName
        properties["item_discount"] = itemDiscount
        // index is stored as passed, with no range check.
        properties["index"] = index
        properties["item_category"] = itemCategory
        properties["item_category2"] = itemCategory2
        // Every category level is a non-null String, so callers must supply a value for all five
        // even when fewer levels apply.
        properties["item_category3"] = itemCategory3
        properties["item_category4"] = itemCategory4
        properties["item_category5"] = itemCategory5
        properties["item_list_name"] = itemListName
        properties["item_price"] = itemPrice
        properties["quantity"] = quantity

        this.entityJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_entity_item/jsonschema/1-0-0",
            properties
        )
    }

    internal fun getJson(): SelfDescribingJson {
        return this.entityJson
    }
}
