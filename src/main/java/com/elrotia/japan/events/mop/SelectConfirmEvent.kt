/*
 * Builds a Snowplow self-describing confirm event with empty data. It attaches the screen, user,
 * location and purchase-details entities, then one entity per item. The purchase details follow
 * the location entity and come before every item.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PurchaseDetailsEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectConfirmEvent(
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
        itemList: ArrayList<ItemEntity>,
        purchaseDetailsEntity: PurchaseDetailsEntity
) {
    /**
     * Insertion order would be kept, but nothing is inserted, so the data is empty.
     */
    private val eventParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_select_confirm/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add( purchaseDetailsEntity.json)
        // Two items give six entities in all, and an empty list still leaves the purchase details
        // attached.
        for (itemEntity in itemList) {
            event.entities.add(itemEntity.json)
        }
    }

    val data: SelfDescribing get() = event
}
