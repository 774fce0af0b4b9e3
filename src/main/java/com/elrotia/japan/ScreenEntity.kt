/*
 * Wraps a screen name as a Snowplow context entity under the screen schema. init stores the name
 * under screen_name, and getJson returns the single wrapper, which the event classes attach to
 * their events.
 */
package com.elrotia.japan

import androidx.annotation.NonNull

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * ScreenEntity
 *
 * Custom entity
 */
class ScreenEntity(
        @NonNull screenName: String
) {

    private val properties = mutableMapOf<String, Any>()
    private val entityJson: SelfDescribingJson

    init {
        properties["screen_name"] = screenName

        this.entityJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_entity_screen/jsonschema/1-0-0", properties)
    }

    fun getJson(): SelfDescribingJson {
        return entityJson
    }
}
