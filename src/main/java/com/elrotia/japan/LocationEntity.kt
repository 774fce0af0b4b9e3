/*
 * Wraps a latitude and longitude as a Snowplow context entity under the location schema. The
 * Doubles are stored with no range check, so values beyond ±90 or ±180 pass through unchanged.
 * getJson returns the single wrapper built in init.
 */
package com.elrotia.japan

import androidx.annotation.NonNull

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * LocationEntity
 *
 * Custom entity
 */
class LocationEntity(
    @NonNull latitude: Double,
    @NonNull longitude: Double
) {

    private val properties = HashMap<String, Any>()
    private val entityJson: SelfDescribingJson

    init {
        properties["latitude"] = latitude
        properties["longitude"] = longitude

        this.entityJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_entity_location/jsonschema/1-0-0",
            properties
        )
    }

    fun getJson(): SelfDescribingJson {
        return this.entityJson
    }
}
