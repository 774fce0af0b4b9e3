/*
 * Wraps a single screen name into a screen entity json; each event class in events.mds adds it
 * first, ahead of the user and location entities.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class ScreenEntity(screenName: String) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_screen/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val json: SelfDescribingJson

    init {
        properties["screen_name"] = screenName
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
