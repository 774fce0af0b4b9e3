/*
 * Builds a Snowplow self-describing event for viewing the services menu, with no event properties
 * and only screen, user and location entities. Construction finishes in init, and data returns
 * that one event object each time.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewServicesMenuEvent(
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity
) {

    /**
     * Left empty, so the payload sent under this schema carries no fields of its own.
     */
    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_view_services_menu/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

}
