/*
 * Wraps a latitude and longitude pair, as given and without range checks, into a location entity
 * json built once in init.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class LocationEntity(latitude: Double, longitude: Double) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_location/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = HashMap()

    val json: SelfDescribingJson

    init {
        properties["latitude"] = latitude
        properties["longitude"] = longitude
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
