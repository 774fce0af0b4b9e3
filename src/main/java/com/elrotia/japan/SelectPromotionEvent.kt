/*
 * Builds a Snowplow self-describing event for selecting a promotion. Screen, user and location
 * entities are built as in the item events, and a promotion entity carries the six promotion
 * values. time_on_screen is the only property in the event's own data, which goes under the
 * sp_event_select_promotion schema. All of this runs once in init, and getData returns the
 * finished event.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Usable only from inside the same library, as lint enforces.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectPromotionEvent(timeOnScreen: Int, screenName: String, userId: String, isRegistered: Boolean,
                           locationEnabled: Boolean, secretSauceMember: Boolean, firebasePseudoId: String,
                           appsflyerPseudoId: String, pushNotificationsEnabled: Boolean, latitude: Double,
                           longitude: Double, creativeName: String, creativeSlot: Int, locationId: String,
                           creativeSize: Int, promotionId: String, promotionName: String)
{
    /**
     * Holds just time_on_screen, so the map's ordering does not matter.
     */
    private val eventProperties: MutableMap<String, Any> = HashMap()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val promotionEntity: PromotionEntity

    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        screenEntity = ScreenEntity(screenName = screenName)
        userEntity = UserEntity(userId = userId, isRegistered = isRegistered, locationEnabled = locationEnabled,
                secretSauceMember = secretSauceMember, firebasePseudoId = firebasePseudoId,
                appsflyerPseudoId = appsflyerPseudoId, pushNotificationsEnabled = pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude = latitude, longitude = longitude)
        // The six promotion values go into the entity unchanged, and none of them is range-checked
        // here.
        promotionEntity = PromotionEntity(creativeName = creativeName, creativeSlot = creativeSlot,
                locationId = locationId, creativeSize = creativeSize, promotionId = promotionId,
                promotionName = promotionName)
        // For timeOnScreen = 5 the event data is {"time_on_screen": 5}.
        eventProperties["time_on_screen"] = timeOnScreen
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_promotion/jsonschema/1-0-0", eventProperties)

        // Created only after its data map is filled, and before any entities are attached to it.
        selfDescribingEvent = SelfDescribing(eventJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        // The promotion entity is attached last, after screen, user and location.
        selfDescribingEvent.entities.add(promotionEntity.json)
    }

    /**
     * Each call returns the same object built in init.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
