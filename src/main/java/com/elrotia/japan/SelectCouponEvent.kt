/*
 * Builds one Snowplow self-describing coupon-selection event in its constructor and returns it
 * from getData. The arguments go three ways: selectionType and timeOnScreen go into the payload
 * map, the coupon fields into a CouponEntity, and the list fields into a CouponListEntity. The
 * usual screen, user and location entities are built alongside these. The map is wrapped with the
 * coupon schema, and then all five entities are attached.
 */
package com.elrotia.japan

import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectCouponEvent(
    selectionType: String,
    timeOnScreen: Int,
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
    couponID: Int,
    couponProductCode: Int,
    couponRedemptionCode: Int,
    couponPrice: Int,
    couponType: Array<String>,
    couponPosition: Int,
    couponTitle: String,
    storeId: Int,
    listName: String,
    couponsInList:Array<String>,
    couponsInListDorreriaID: Array<String>,
    numberOfCoupons: Int
) {

    private val eventData = mutableMapOf<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val couponEntity: CouponEntity
    private val couponListEntity: CouponListEntity
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {

        screenEntity = ScreenEntity(screenName)
        userEntity = UserEntity(userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled)
        locationEntity = LocationEntity(latitude, longitude)
        // storeId reaches only the coupon entity, because this event has no purchase-details
        // entity.
        couponEntity = CouponEntity(couponID, couponProductCode, couponRedemptionCode, couponPrice, couponType, couponPosition, couponTitle, storeId)
        // numberOfCoupons is passed as given rather than taken from couponsInList.size, so the two
        // can differ.
        couponListEntity = CouponListEntity(listName, couponsInList, couponsInListDorreriaID, numberOfCoupons)
        // Both payload keys are set before the wrapping below, so the body holds them whether or
        // not the map is copied.
        eventData["selection_type"] = selectionType
        eventData["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_select_coupon/jsonschema/1-0-0", eventData)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        // Attach order is screen, user, location, coupon, coupon list, giving five entities.
        selfDescribingEvent.entities.add(screenEntity.getJson())
        selfDescribingEvent.entities.add(userEntity.getJson())
        selfDescribingEvent.entities.add(locationEntity.getJson())
        selfDescribingEvent.entities.add(couponEntity.getJson())
        selfDescribingEvent.entities.add(couponListEntity.getJson())
    }

    /**
     * Returns the same event object on each call.
     */
    fun getData(): SelfDescribing {
        return selfDescribingEvent
    }

}
