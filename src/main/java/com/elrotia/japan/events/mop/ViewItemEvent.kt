/*
 * Builds a Snowplow self-describing event for viewing an item, pairing the time on screen with
 * screen, user, location and item entities. Its shape matches the item selection event, and only
 * the schema URI differs.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewItemEvent(
    @NonNull timeOnScreen: Int,
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity,
    itemEntity: ItemEntity
) {

    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {

        // Added before SelfDescribingJson receives the map, so the payload is built with the
        // time_on_screen entry already present.
        properties["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_view_item/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(itemEntity.json)
    }

}
