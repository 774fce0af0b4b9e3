/*
 * Builds an analytics event recording that a cart item's quantity was raised. Like its decrease
 * counterpart, it sends an empty property map under its own schema URI. It attaches the screen,
 * user, location and item entities as context to the SelfDescribing event during construction.
 * Callers take the finished event from data.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectIncreaseCartItemEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemEntity: ItemEntity) {

    private val selfDescribingEvent: SelfDescribing
    /**
     * No entries are ever added, so the event payload is an empty object.
     */
    private val properties : HashMap<String, Any?> = HashMap()
    private val schemaJson : SelfDescribingJson
    init {
        // This schema URI is the only thing that separates this event from the decrease event,
        // which has the same entities.
        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_select_increase_cart_item/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }

    /**
     * Returns the event built in init. It is never rebuilt, so every read gives the same object.
     */
    val data: SelfDescribing
        get() = selfDescribingEvent

}
