/*
 * Describes one promotion creative, with its name, slot, size, location id and promotion id and
 * name, as a Snowplow context entity under the promotion schema. init puts each argument into a
 * HashMap under a snake_case key, and getJson returns the single wrapper built from that map.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * PromotionEntity
 *
 * Custom entity
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class PromotionEntity(
                        @NonNull creativeName: String,
                        @NonNull creativeSlot: Int,
                        @NonNull locationId: String,
                        @NonNull creativeSize: Int,
                        @NonNull promotionId: String,
                        @NonNull promotionName: String) {
    private val properties = HashMap<String, Any>()
    private val entityJson: SelfDescribingJson

    init {

        properties["creative_name"] = creativeName
        // creativeSlot and creativeSize are Ints while the identifiers are Strings, and these are
        // the types written into the payload.
        properties["creative_slot"] = creativeSlot
        properties["location_id"] = locationId
        properties["creative_size"] = creativeSize
        properties["promotion_id"] = promotionId
        properties["promotion_name"] = promotionName

        this.entityJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_entity_promotion/jsonschema/1-0-1", properties)
    }

    fun getJson(): SelfDescribingJson {
        return entityJson
    }
}
