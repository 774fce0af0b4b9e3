/*
 * Builds a Snowplow self-describing event for picking an entry in the services menu, recording
 * which icon was chosen and attaching screen, user and location entities. It has no item or
 * promotion entity, so the event carries three contexts.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectServicesMenuEvent(
    @NonNull icon: String,
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity
) {

    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {

        // This is the only event property, and it is added before the payload is built from the
        // map.
        properties["icon"] = icon

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_services_menu/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

}
