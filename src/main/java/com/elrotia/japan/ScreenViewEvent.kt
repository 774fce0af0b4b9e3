/*
 * Builds a single Snowplow self-describing screen-view event during construction and exposes it
 * through getData. The arguments are split into screen, user and location entities plus a two-key
 * payload map. The map is wrapped with the schema, and the three entities are then attached to the
 * event.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ScreenViewEvent(
    timeOnScreen: Int,
    scrollDepth: Int,
    screenName: String,
    userId: String,
    isRegistered: Boolean,
    locationEnabled: Boolean,
    secretSauceMember: Boolean,
    firebasePseudoId: String,
    appsflyerPseudoId: String,
    pushNotificationsEnabled: Boolean,
    latitude: Double,
    longitude: Double
) {

    private val eventData = mutableMapOf<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {

        screenEntity = ScreenEntity(screenName)
        userEntity = UserEntity(userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude, longitude)
        // Both keys are set before the map is wrapped below, so the payload carries them whether
        // or not the wrapper copies the map.
        eventData["time_on_screen"] = timeOnScreen
        eventData["scroll_depth"] = scrollDepth

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_screen_view/jsonschema/1-0-0", eventData)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        // Entities are attached in screen, user, location order, so the event ends up with exactly
        // three.
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())
    }

    /**
     * Returns the instance made in init, so every call gives the same object.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }

}
