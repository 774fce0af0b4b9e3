/*
 * Builds a Snowplow self-describing event for placing an order. It attaches screen, user, location
 * and purchase-details entities, then one entity per ordered item. No property is ever put into
 * the event's own data, so the order is described only by its entities. Everything is assembled
 * once in init, and getData returns the result.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Lint restricts this class to its own library. Items arrive as ready-made ItemEntity objects,
 * while the other entities are built here from flat values.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectPlaceOrderEvent(screenName: String, userId: String, isRegistered: Boolean, locationEnabled: Boolean,
                            secretSauceMember: Boolean, firebasePseudoId: String, appsflyerPseudoId: String,
                            pushNotificationsEnabled: Boolean, latitude: Double, longitude: Double,
                            itemList: ArrayList<ItemEntity>, transactionID: String, storeID: Int,
                            serviceMethod: String)
{
    /**
     * Nothing is ever inserted, so the event is sent with an empty data object under its schema.
     */
    private val eventProperties: MutableMap<String, Any> = HashMap()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val purchaseDetailsEntity: PurchaseDetailsEntity

    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        screenEntity = ScreenEntity(screenName = screenName)
        userEntity = UserEntity(userId = userId, isRegistered = isRegistered, locationEnabled = locationEnabled,
                secretSauceMember = secretSauceMember, firebasePseudoId = firebasePseudoId,
                appsflyerPseudoId = appsflyerPseudoId, pushNotificationsEnabled = pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude = latitude, longitude = longitude)
        // transactionID, storeID and serviceMethod pass through unchanged and are not checked
        // here.
        purchaseDetailsEntity = PurchaseDetailsEntity(transactionID = transactionID, storeID = storeID,
                serviceMethod = serviceMethod)
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_place_order/jsonschema/1-0-0", eventProperties)

        selfDescribingEvent = SelfDescribing(eventJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        // The four fixed entities always take the first places, and items follow them.
        selfDescribingEvent.entities.add(purchaseDetailsEntity.json)

        // Items are added in list order, one entity each. An empty list leaves only the four fixed
        // entities, and an ItemEntity that appears twice is attached twice.
        for(item in itemList){
            selfDescribingEvent.entities.add(item.json)
        }
    }

    /**
     * Returns the one event built in init, not a fresh copy.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
