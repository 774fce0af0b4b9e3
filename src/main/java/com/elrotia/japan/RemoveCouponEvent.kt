/*
 * Builds a Snowplow self-describing event for removing a coupon, whose own data is only the time
 * in cart. The remaining arguments build five context entities. The parameter list is split by
 * blank lines into groups: event data, screen/user/location values, coupon fields and coupon-list
 * fields. init builds each entity from its group, writes time_in_cart, wraps it under the
 * remove-coupon schema and attaches the entities. getData returns the finished event.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * RemoveCouponEvent
 *
 * Custom event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class RemoveCouponEvent(

    @NonNull timeInCart: Int,

    @NonNull screenName: String,
    @NonNull userId: String,
    @NonNull isRegistered: Boolean,
    @NonNull locationEnabled: Boolean,
    @NonNull secretSauceMember: Boolean,
    @NonNull firebasePseudoId: String,
    @NonNull appsflyerPseudoId: String,
    @NonNull pushNotificationsEnabled: Boolean,
    @NonNull latitude: Double,
    @NonNull longitude: Double,

    @NonNull couponID: Int,
    @NonNull couponProductCode: Int,
    @NonNull couponRedemptionCode: Int,
    @NonNull couponPrice: Int,
    @NonNull couponType: Array<String>,
    @NonNull couponPosition: Int,
    @NonNull couponTitle: String,
    @NonNull storeId: Int,

    @NonNull listName: String,
    @NonNull couponsInList: Array<String>,
    @NonNull couponsInListDorreriaID: Array<String>,
    @NonNull numberOfCoupons: Int
) {

    /**
     * Holds the event's own fields; only time_in_cart is written here, and every other argument
     * goes into an entity.
     */
    private val properties = HashMap<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val couponEntity: CouponEntity
    private val couponListEntity: CouponListEntity
    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing
    
    init {
        this.screenEntity = ScreenEntity(
            screenName
        )

        this.userEntity = UserEntity(
            userId, isRegistered, locationEnabled, secretSauceMember,
            firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled
        )

        this.locationEntity = LocationEntity(
            latitude, longitude
        )

        // The coupon entity receives its own storeId; the list entity carries no store field.
        this.couponEntity = CouponEntity(
                couponID, couponProductCode, couponRedemptionCode, couponPrice,
                couponType, couponPosition, couponTitle, storeId
        )

        this.couponListEntity = CouponListEntity(
            listName, couponsInList, couponsInListDorreriaID, numberOfCoupons
        )

        // timeInCart is stored as a raw Int, with no unit conversion or range check.
        properties["time_in_cart"] = timeInCart

        this.eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_remove_coupon/jsonschema/1-0-0",
            properties
        )

        this.selfDescribingEvent = SelfDescribing(this.eventJson)
        // The entities are attached in the order they were built: screen, user, location, coupon,
        // coupon list. Reordering these lines changes their order in the event's entity list, not
        // their content.
        this.selfDescribingEvent.entities.add(this.screenEntity.getJson())
        this.selfDescribingEvent.entities.add(this.userEntity.getJson())
        this.selfDescribingEvent.entities.add(this.locationEntity.getJson())
        this.selfDescribingEvent.entities.add(this.couponEntity.getJson())
        this.selfDescribingEvent.entities.add(this.couponListEntity.getJson())
    }

    fun getData(): SelfDescribing {
        return this.selfDescribingEvent
    }
}
