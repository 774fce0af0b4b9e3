/*
 * Builds one Snowplow self-describing checkout event in its constructor and returns it from
 * getData. Screen, user and location entities are attached first, then one entity for each
 * ItemEntity in itemList. The event body is an empty map, so the cart contents travel only as
 * entities.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectCheckoutEvent(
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
    itemList: ArrayList<ItemEntity>
) {

    private val eventData = HashMap<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {

        screenEntity = ScreenEntity(screenName)
        userEntity = UserEntity(userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude, longitude)

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_checkout/jsonschema/1-0-0", eventData)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())

        // Items are appended in list order after the three fixed entities: a list of two items
        // gives five entities, and an empty list gives three.
        for (item in itemList) {
            selfDescribingEvent.entities.add(item.getJson())
        }

    }

    /**
     * Returns the same event object on every call. itemList is read only once, in init, so items
     * added to it later do not add entities.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }

}
