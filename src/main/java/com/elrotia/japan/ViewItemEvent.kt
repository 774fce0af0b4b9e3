/*
 * Builds a Snowplow self-describing event for viewing an item. From flat constructor values it
 * builds screen, user, location and item entities and attaches them in that order. time_on_screen
 * goes into the event's own data under the sp_event_view_item schema. The event is assembled once
 * in init, and getData returns it afterwards.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Lint restricts use of this class to its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewItemEvent(timeOnScreen: Int, screenName: String, userId: String, isRegistered: Boolean,
                    locationEnabled: Boolean, secretSauceMember: Boolean, firebasePseudoId: String,
                    appsflyerPseudoId: String, pushNotificationsEnabled: Boolean, latitude: Double,
                    longitude: Double, itemId: String, itemName: String, itemDiscount: Int,
                    index: Int, itemCategory: String, itemCategory2: String, itemCategory3: String,
                    itemCategory4: String, itemCategory5: String, itemListName: String,
                    itemPrice: Int, quantity: Int) {

    /**
     * The only entry is time_on_screen, so HashMap ordering makes no difference.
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
        // All twelve item values pass through as given; for example, quantity and itemPrice are
        // not checked to be positive.
        itemEntity = ItemEntity(itemId = itemId, itemName = itemName, itemDiscount = itemDiscount,
                index = index, itemCategory = itemCategory, itemCategory2 = itemCategory2,
                itemCategory3 = itemCategory3, itemCategory4 = itemCategory4, itemCategory5 = itemCategory5,
                itemListName = itemListName, itemPrice = itemPrice, quantity = quantity)
        // For timeOnScreen = 20 the event data is {"time_on_screen": 20}.
        eventProperties["time_on_screen"] = timeOnScreen
        // Version 1-0-0 of the view-item schema must accept the key set above.
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_view_item/jsonschema/1-0-0", eventProperties)

        // Must be created before the entity adds that follow.
        selfDescribingEvent = SelfDescribing(eventJson)
        // Entities are added in the same order as the select and remove item events, so all three
        // carry matching entity lists.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)

    }

    /**
     * Returns the one event built in init, and the same instance on every call.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
