/*
 * Builds an analytics event recording that an item was removed from the cart. Unlike the screen
 * events, its single property is time_in_cart, taken from the constructor argument. The map is
 * wrapped with the removal schema URI, and the screen, user, location and item entities are
 * attached to the SelfDescribing event. Construction does all the work; data returns the result.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectRemoveFromCartEvent(@NonNull timeInCart: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemEntity: ItemEntity) {

    private val selfDescribingEvent: SelfDescribing
    private val properties : HashMap<String, Any?> = HashMap()
    private val schemaJson : SelfDescribingJson
    init {
        // This is stored under time_in_cart, not time_on_screen, so it measures how long the item
        // was in the cart. It is sent as given, even if zero or negative.
        properties["time_in_cart"] = timeInCart
        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_select_remove_from_cart/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        // The item entity comes last, after screen, user and location, matching the other item
        // events.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }
    val data: SelfDescribing
        get() = selfDescribingEvent
}
