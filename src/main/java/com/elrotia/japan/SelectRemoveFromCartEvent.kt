/*
 * Builds a Snowplow self-describing event for removing an item from the cart. It takes the same
 * item values as the view and select item events and turns them into screen, user, location and
 * item entities. Its one property is time_in_cart rather than time_on_screen, stored under the
 * sp_event_select_remove_from_cart schema. The event is assembled once in init and read through
 * getData.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Lint confines this class to its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectRemoveFromCartEvent(timeInCart: Int, screenName: String, userId: String,
                                isRegistered: Boolean, locationEnabled: Boolean,
                                secretSauceMember: Boolean, firebasePseudoId: String,
                                appsflyerPseudoId: String, pushNotificationsEnabled: Boolean,
                                latitude: Double, longitude: Double, itemId: String,
                                itemName: String, itemDiscount: Int, index: Int,
                                itemCategory: String, itemCategory2: String, itemCategory3: String,
                                itemCategory4: String, itemCategory5: String, itemListName: String,
                                itemPrice: Int, quantity: Int) {

    /**
     * Only one key is ever stored, so HashMap ordering cannot change the output.
     */
    private val eventProperties: MutableMap<String, Any> = HashMap()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val itemEntity: ItemEntity

    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        screenEntity = ScreenEntity(screenName = screenName)
        userEntity = UserEntity(userId = userId, isRegistered = isRegistered, locationEnabled = locationEnabled,
                                secretSauceMember = secretSauceMember, firebasePseudoId = firebasePseudoId,
                                appsflyerPseudoId = appsflyerPseudoId, pushNotificationsEnabled = pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude = latitude, longitude = longitude)
        // Item values, including price, discount and quantity, are passed unchanged and not
        // validated here.
        itemEntity = ItemEntity(itemId = itemId, itemName = itemName, itemDiscount = itemDiscount,
                index = index, itemCategory = itemCategory, itemCategory2 = itemCategory2,
                itemCategory3 = itemCategory3, itemCategory4 = itemCategory4, itemCategory5 = itemCategory5,
                itemListName = itemListName, itemPrice = itemPrice, quantity = quantity)

        // The key here differs from the other item events: for timeInCart = 30 the event data is
        // {"time_in_cart": 30}. Renaming it would need the schema to change as well.
        eventProperties["time_in_cart"] = timeInCart
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_remove_from_cart/jsonschema/1-0-0", eventProperties)

        // Must exist before the entity adds below.
        selfDescribingEvent = SelfDescribing(eventJson)
        // The entity order is screen, user, location, then the removed item, the same as in the
        // select and view item events.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }

    /**
     * Returns the event built in init, and the same instance on every call.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
