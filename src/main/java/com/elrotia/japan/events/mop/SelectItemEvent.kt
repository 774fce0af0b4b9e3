/*
 * Builds a Snowplow self-describing event for selecting an item, carrying the time spent on screen
 * plus screen, user, location and item entities. All assembly happens in init, and data returns
 * the same event object each time it is read.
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
class SelectItemEvent(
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

        // Put into the map before the map is handed to SelfDescribingJson; this key is the event's
        // only property.
        properties["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_item/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(itemEntity.json)
    }

}
