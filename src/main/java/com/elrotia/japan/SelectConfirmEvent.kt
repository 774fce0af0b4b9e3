/*
 * Builds one Snowplow self-describing confirm event in its constructor and returns it from
 * getData. It attaches screen, user and location entities, then a purchase-details entity built
 * from transactionId, storeId and serviceMethod, then one entity for each ItemEntity in itemList.
 * The event body is an empty map, so the order details travel only as entities.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectConfirmEvent(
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
    itemList: ArrayList<ItemEntity>,
    transactionId: String,
    storeId: Int,
    serviceMethod: String
) {

    /**
     * No keys are ever put here; it becomes the empty event body.
     */
    private val eventData = mutableMapOf<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val purchaseDetailsEntity: PurchaseDetailsEntity
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing


    init {

        screenEntity = ScreenEntity(screenName)
        userEntity = UserEntity(userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude, longitude)
        purchaseDetailsEntity = PurchaseDetailsEntity(transactionId, storeId, serviceMethod)

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_confirm/jsonschema/1-0-0", eventData)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())
        // Purchase details always sit fourth, ahead of every item entity.
        selfDescribingEvent.entities.add(purchaseDetailsEntity.getJson())

        // Items follow in list order: three items give seven entities in all, and an empty list
        // gives four.
        for (item in itemList) {
            selfDescribingEvent.entities.add(item.getJson())
        }

    }

    /**
     * Returns the instance built in init on every call.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }

}
