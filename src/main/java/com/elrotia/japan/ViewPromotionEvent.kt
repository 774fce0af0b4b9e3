/*
 * Builds a Snowplow self-describing view-promotion event from flat screen, user, location and
 * promotion values. The constructor groups the arguments into four entity objects and puts only
 * the time on screen into the event's own payload under the schema URI. It then attaches each
 * entity's JSON as a context of that event. All work happens once in init, and callers only read
 * the finished event through data.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewPromotionEvent(
    timeOnScreen:Int,
    screenName:String,
    userId:String,
    isRegistered:Boolean,
    locationEnabled:Boolean,
    secretSauceMember:Boolean,
    firebasePseudoId:String,
    appsflyerPseudoId: String,
    pushNotificationsEnabled:Boolean,
    latitude:Double,
    longitude:Double,
    creativeName:String,
    creativeSlot:Int,
    locationId:String,
    creativeSize:Int,
    promotionId:String,
    promotionName:String
) {
    /**
     * Event payload: time_on_screen is its only key. Every other constructor argument travels in
     * the attached entities instead.
     */
    private val eventParams = HashMap<String, Any>()
    private val screenEntity:ScreenEntity
    private val userEntity:UserEntity
    private val locationEntity: LocationEntity
    private val promotionEntity: PromotionEntity
    private val selfDescribingJson:SelfDescribingJson
    private val selfDescribingEvent:SelfDescribing

    init{
        screenEntity = ScreenEntity(
            screenName
        )

        userEntity = UserEntity(
            userId,
            isRegistered,
            locationEnabled,
            secretSauceMember,
            firebasePseudoId,
            appsflyerPseudoId,
            pushNotificationsEnabled
        )

        locationEntity = LocationEntity(
            latitude,
            longitude
        )

        promotionEntity = PromotionEntity(
            creativeName,
            creativeSlot,
            locationId,
            creativeSize,
            promotionId,
            promotionName
        )

        eventParams["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_view_promotion/jsonschema/1-0-0",eventParams)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)

        // Entities are attached only after the SelfDescribing instance exists, because the
        // entities list belongs to that instance. The order is always screen, user, location,
        // promotion.
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())
        selfDescribingEvent.entities.add(promotionEntity.getJson())
    }

    /**
     * Each read returns the same selfDescribingEvent instance that init built.
     */
    val data:SelfDescribing
        get(){
            return selfDescribingEvent
        }
}
