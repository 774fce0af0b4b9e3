/*
 * Builds a Snowplow self-describing event for viewing a coupon. Besides the usual screen, user and
 * location entities, it attaches one entity for the viewed coupon and one for the list that shows
 * it. The only property in the event's own data is time_on_screen, under the sp_event_view_coupon
 * schema. Everything is built once in init, and getData returns the finished event.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Lint allows this class only inside its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewCouponEvent (timeOnScreen: Int, screenName: String, userId: String, isRegistered: Boolean,
                       locationEnabled: Boolean, secretSauceMember: Boolean, firebasePseudoId: String,
                       appsflyerPseudoId: String, pushNotificationsEnabled: Boolean, latitude: Double,
                       longitude: Double, couponID: Int, couponProductCode: Int, couponRedemptionCode: Int,
                       couponPrice: Int, couponType: Array<String>, couponPosition: Int, couponTitle: String,
                       storeId: Int, listName: String, couponsInList: Array<String>,
                       couponsInListDorreriaID: Array<String>, numberOfCoupons: Int) {

    /**
     * Unlike most of these event classes this uses LinkedHashMap, but with a single key the
     * resulting data is the same.
     */
    private val eventProperties: MutableMap<String, Any> = LinkedHashMap()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val couponEntity: CouponEntity
    private val couponListEntity: CouponListEntity

    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        screenEntity = ScreenEntity(screenName = screenName)
        userEntity = UserEntity(userId = userId, isRegistered = isRegistered, locationEnabled = locationEnabled,
                secretSauceMember = secretSauceMember, firebasePseudoId = firebasePseudoId,
                appsflyerPseudoId = appsflyerPseudoId, pushNotificationsEnabled = pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude = latitude, longitude = longitude)
        // storeId belongs to the coupon entity here, not to the location entity. couponType is
        // handed over as the caller's array.
        couponEntity = CouponEntity(couponID = couponID, couponProductCode = couponProductCode,
                couponRedemptionCode = couponRedemptionCode, couponPrice = couponPrice, couponType = couponType,
                couponPosition = couponPosition, couponTitle = couponTitle, storeId = storeId)
        // numberOfCoupons is passed as given. Nothing here compares it with the size of
        // couponsInList or couponsInListDorreriaID, so the caller has to keep them consistent.
        couponListEntity = CouponListEntity(listName = listName, couponsInList = couponsInList,
                couponsInListDorreriaID = couponsInListDorreriaID, numberOfCoupons = numberOfCoupons)
        // For timeOnScreen = 8 the event data is {"time_on_screen": 8}.
        eventProperties["time_on_screen"] = timeOnScreen
        eventJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_view_coupon/jsonschema/1-0-0", eventProperties)

        // Created after the data map is filled and before the five entities are attached.
        selfDescribingEvent = SelfDescribing(eventJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.json)
        // The coupon entity is followed by the list entity, making the order screen, user,
        // location, coupon, coupon list.
        selfDescribingEvent.entities.add(couponEntity.json)
        selfDescribingEvent.entities.add(couponListEntity.json)
    }

    /**
     * Each call returns the same event instance built in init.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }
}
