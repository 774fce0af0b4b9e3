/*
 * Builds a promotion entity: six creative and promotion values go into a map that init wraps, with
 * its schema URI, into json.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class PromotionEntity(creativeName: String, creativeSlot: Int, locationId: String, creativeSize: Int, promotionId: String, promotionName: String) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_promotion/jsonschema/1-0-1"
    private val properties: MutableMap<String, Any> = HashMap()

    val json: SelfDescribingJson

    init {
        properties["creative_name"] = creativeName
        properties["creative_slot"] = creativeSlot
        properties["location_id"] = locationId
        properties["creative_size"] = creativeSize
        properties["promotion_id"] = promotionId
        properties["promotion_name"] = promotionName
        // json is assigned last, after every property is in the map, so the payload holds all six
        // fields.
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
