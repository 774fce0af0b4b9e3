/*
 * Builds a screen-view event with two numeric fields, time_on_screen and scroll_depth, plus the
 * screen, user and location entities. Callers send data, while json stays private.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsScreenViewEvent(timeOnScreen: Int, scrollDepth: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_screen_view/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    private val json: SelfDescribingJson
    val data: SelfDescribing

    init {
        properties["time_on_screen"] = timeOnScreen
        // Both values are stored as the Ints passed; nothing here clamps scroll depth or checks
        // time against zero.
        properties["scroll_depth"] = scrollDepth
        json = SelfDescribingJson(jsonSchema, properties)
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)
    }
}
