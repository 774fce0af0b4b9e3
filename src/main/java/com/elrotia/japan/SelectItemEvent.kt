/*
 * Builds a Snowplow self-describing event for selecting an item, ready to hand to a tracker. The
 * constructor takes every value flat, builds screen, user, location and item entities from them,
 * and wraps a single time_on_screen property under the sp_event_select_item schema. All work runs
 * once in init, and the constructor values are not kept as properties. getData then returns that
 * finished event.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Lint limits use of this class to code inside the same library; nothing is enforced at runtime.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectItemEvent(timeOnScreen: Int, screenName: String, userId: String, isRegistered: Boolean,
                      locationEnabled: Boolean, secretSauceMember: Boolean, firebasePseudoId: String,
                      appsflyerPseudoId: String, pushNotificationsEnabled: Boolean, latitude: Double,
                      longitude: Double, itemId: String, itemName: String, itemDiscount: Int, index: Int,
                      itemCategory: String, itemCategory2: String, itemCategory3: String, itemCategory4: String,
                      itemCategory5: String, itemListName: String, itemPrice: Int, quantity: Int)
{
    /**
     * Carries only time_on_screen, so a plain HashMap is enough and key order has no effect.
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
        itemEntity = ItemEntity(itemId = itemId, itemName = itemName, itemDiscount = itemDiscount,
                index = index, itemCategory = itemCategory, itemCategory2 = itemCategory2,
                itemCategory3 = itemCategory3, itemCategory4 = itemCategory4, itemCategory5 = itemCategory5,
                itemListName = itemListName, itemPrice = itemPrice, quantity = quantity)
        // For timeOnScreen = 12 the event data becomes {"time_on_screen": 12}; the key must match
        // the field name in the event schema.
        eventProperties["time_on_screen"] = timeOnScreen
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_item/jsonschema/1-0-0", eventProperties)

        // Must be assigned before the entities below, because they are added to this object's
        // entities list.
        selfDescribingEvent = SelfDescribing(eventJson)
        // Entities go in as screen, user, location, item, so every event built here carries them
        // in that order.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }

    /**
     * Returns the same instance on every call, so anything a caller adds to its entities list
     * stays on this object.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
