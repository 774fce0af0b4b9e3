/*
 * Builds a Snowplow self-describing event for placing an order, with no event properties. It
 * attaches the screen, user, location and purchase details entities, then one context entity per
 * cart item. Everything is assembled in init, and data exposes the finished event.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PurchaseDetailsEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectPlaceOrderEvent(
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity,
    @NonNull itemList: ArrayList<ItemEntity>,
    purchaseDetailsEntity: PurchaseDetailsEntity
) {

    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_place_order/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(purchaseDetailsEntity.json)

        // Each list element adds its own entity, so an order of three items yields seven contexts
        // in all, and an empty list yields just the four fixed ones.
        for (itemEntity: ItemEntity in itemList) {
            event.entities.add(itemEntity.json)
        }
    }

}
