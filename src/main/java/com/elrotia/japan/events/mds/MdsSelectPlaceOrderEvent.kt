/*
 * Builds an analytics event for placing an order. The event sends an empty property map under its
 * schema URI. All of its content travels as context entities: first screen, user, location and
 * purchase details, then one entity for each item in the cart list. The event is assembled once in
 * the constructor and read through data.
 */
package com.elrotia.japan.events.mds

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
class MdsSelectPlaceOrderEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity,@NonNull itemList : ArrayList<ItemEntity>, purchaseDetailsEntity: PurchaseDetailsEntity) {

    private val selfDescribingEvent: SelfDescribing
    /**
     * This map stays empty. The order's details are carried by the purchase-details and item
     * entities instead.
     */
    private val properties : HashMap<String, Any?> = HashMap()
    private val schemaJson : SelfDescribingJson
    init {

        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_select_place_order/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        // Purchase details are attached before any item, so items always come last in the context
        // list.
        selfDescribingEvent.entities.add(purchaseDetailsEntity.json)
        // Each list entry adds its own entity, in list order. An empty list adds none, and
        // duplicates are each added. For a two-item cart the context list has six entries: screen,
        // user, location, purchase details, item 1, item 2.
        for (item in itemList){
            selfDescribingEvent.entities.add(item.json)
        }
    }
    val data: SelfDescribing
        get() = selfDescribingEvent

}
