/*
 * Builds a Snowplow self-describing checkout event with empty data. Its context is the screen,
 * user and location entities, followed by one entity for each item in the list.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectCheckoutEvent(
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
        itemList: ArrayList<ItemEntity>
) {
    /**
     * Never written, so the data sent is an empty map.
     */
    private val eventParams: MutableMap<String?, Any?> = HashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_select_checkout/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        // Items are added in list order after the fixed three entities. Three items give six
        // entities, and an empty list gives three.
        for (itemEntity in itemList) {
            event.entities.add(itemEntity.json)
        }
    }

    val data: SelfDescribing get() = event
}
