/*
 * Builds a Snowplow self-describing event for removing an item from the cart, recording how long
 * the item sat in the cart alongside screen, user, location and item entities. All construction
 * runs once in init, and data hands out the resulting event.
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
class SelectRemoveFromCartEvent(
    @NonNull timeInCart: Int,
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

        // This event uses the time_in_cart key instead of the time_on_screen key that the other
        // timed events in this package send.
        properties["time_in_cart"] = timeInCart

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_remove_from_cart/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(itemEntity.json)
    }

}
