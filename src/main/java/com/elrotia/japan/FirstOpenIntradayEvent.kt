/*
 * Builds a Snowplow first-open-intraday event with no fields of its own. It is attached to screen,
 * user and location entities that the caller has already built. Unlike the other events, it takes
 * entity objects instead of raw values.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * FirstOpenIntradayEvent
 *
 * Custom event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class FirstOpenIntradayEvent(
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity
) {

    /**
     * The JSON is created with only a schema and no data map, so the event carries no fields of
     * its own.
     */
    private val eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_first_open_intraday/jsonschema/1-0-0")
    private val selfDescribingEvent: SelfDescribing

    init {
        this.selfDescribingEvent = SelfDescribing(this.eventJson)
        this.selfDescribingEvent.entities.add(screenEntity.getJson())
        this.selfDescribingEvent.entities.add(userEntity.getJson())
        this.selfDescribingEvent.entities.add(locationEntity.getJson())
    }

    fun getData(): SelfDescribing {
        return this.selfDescribingEvent
    }
}
