/*
 * Builds one Snowplow self-describing event for raising a cart item's count; it is assembled in
 * the constructor and handed out by getData. The arguments are split into screen, user, location
 * and item entities, with the item arguments forwarded to ItemEntity by position. The payload map
 * gets no keys, so every carried value lives in the four entities. Apart from its schema name, it
 * is built the same way as the add-to-cart and decrease events.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectIncreaseCartItemEvent(
    screenName: String,
    userId: String,
    isRegistered: Boolean,
    locationEnabled: Boolean,
    secretSauceMember: Boolean,
    firebasePseudoId: String,
    appsflyerPseudoId: String,
    pushNotificationsEnabled: Boolean,
    latitude: Double,
    longitude: Double,
    itemId: String,
    itemName: String,
    itemDiscount: Int,
    index: Int,
    itemCategory: String,
    itemCategory2: String,
    itemCategory3: String,
    itemCategory4: String,
    itemCategory5: String,
    itemListName: String,
    itemPrice: Int,
    quantity: Int
) {

    /**
     * This map stays empty and is wrapped as the event body as it is.
     */
    private val eventData = HashMap<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val itemEntity: ItemEntity
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {

        screenEntity = ScreenEntity(screenName)
        userEntity = UserEntity(userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude, longitude)
        // quantity and itemPrice are forwarded unchanged; nothing here checks their sign or range.
        itemEntity = ItemEntity(itemId, itemName, itemDiscount, index, itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5, itemListName, itemPrice, quantity)

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_increase_cart_item/jsonschema/1-0-0", eventData)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        // Four entities are attached, in screen, user, location, item order.
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())
        selfDescribingEvent.entities.add(itemEntity.getJson())

    }

    /**
     * Returns the one event built in init, the same object each time.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }

}
