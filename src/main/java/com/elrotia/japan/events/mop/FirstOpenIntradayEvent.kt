/*
 * Builds a Snowplow self-describing first-open-intraday event from the schema URI alone, with no
 * data map. It attaches the screen, user and location entities, in that order.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FirstOpenIntradayEvent(
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity
) {
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        // Unlike the sibling events, this class has no params map, so sending any field would
        // require passing a map as a second argument.
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_first_open_intraday/jsonschema/1-0-0"
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

    val data: SelfDescribing get() = event
}
