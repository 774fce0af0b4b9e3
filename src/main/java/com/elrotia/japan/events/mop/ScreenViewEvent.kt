/*
 * Builds a Snowplow self-describing screen-view event that carries time on screen and scroll depth
 * as data, with the screen, user and location entities as context.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ScreenViewEvent(
        timeOnScreen: Int,
        scrollDepth: Int,
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity
) {
    /**
     * Unlike the other events, keys and values here are non-null. Because it is a LinkedHashMap,
     * iteration keeps "time_on_screen" ahead of "scroll_depth".
     */
    private val eventParams: MutableMap<String, Any> = LinkedHashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventParams["time_on_screen"] = timeOnScreen
        eventParams["scroll_depth"] = scrollDepth
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_screen_view/jsonschema/1-0-0", eventParams)
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

    /**
     * Returns the same instance on every read, so any entities a caller adds stay on it.
     */
    val data: SelfDescribing get() = event
}
