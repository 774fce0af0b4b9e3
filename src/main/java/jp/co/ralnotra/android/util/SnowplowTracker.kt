/*
 * Builds analytics events from screen, cart, coupon, promotion and reward data and sends them
 * through one JMASnowplowTracker held by this singleton. Most public track methods first ask
 * getLastLatLng for a location, then ask AdjustTracker.getId for an id, and only inside that
 * second callback build a UserEntity from current app state and call the matching tracker method;
 * trackAppInstallEvent is the exception, as it skips the location lookup and waits only for the
 * id. The tracker field is lateinit, so init must run before any event callback fires. The only
 * mutable state besides the tracker is offerList, which callers set and the order-item coupon
 * removal method reads. Small helpers supply the user flags: permission checks, notification
 * state, registration and remote config.
 */
package jp.co.ralnotra.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.elrotia.japan.JMASnowplowTracker
import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PromotionEntity
import com.elrotia.japan.entities.PurchaseDetailsEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.kotlinx.itemCategory2
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.getPrice
import jp.co.ralnotra.android.model.clr.getProductCode
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.OtherConst
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

object SnowplowTracker {

    /**
     * Offers that callers store through setOfferList; the order-item overload of trackRemoveCoupon
     * turns their ids into the coupon list and the coupon's position. Null is treated as an empty
     * list there.
     */
    private var offerList: List<Offer>? = null

    fun getOfferList(): List<Offer>? {
        return offerList
    }

    /**
     * Replaces the stored list. Only later trackRemoveCoupon calls see the new value, because that
     * method reads it when it is called.
     */
    fun setOfferList(offerList: List<Offer>?) {
        this.offerList = offerList
    }

    /**
     * Not cached: every read asks RemoteConfigManager.isEnableRecommendedCoupon() again. Each
     * UserEntity therefore carries the value current when it is built.
     */
    val isSecretSauceMember: Boolean
        get() = RemoteConfigManager.isEnableRecommendedCoupon()

    /**
     * Asks NotificationManagerCompat on every read with the application context, so each event
     * reports whether app notifications are enabled at the moment the UserEntity is built.
     */
    private val notificationsEnabled: Boolean
        get() = NotificationManagerCompat
            .from(MyApplication.getContext())
            .areNotificationsEnabled()

    /**
     * Falls back to an empty string when TrackUtil.getUserId() returns null, so UserEntity never
     * gets a null id. The track methods that take their own userId parameter shadow this property
     * and send the caller's value.
     */
    val userId: String
        get() = TrackUtil.getUserId() ?: ""

    /**
     * On API levels above 30 (R), either fine or coarse location permission is enough. On 30 and
     * below, only fine location counts. For example, a device on API 31 with only coarse
     * permission gives true, and a device on API 30 with only coarse permission gives false.
     */
    private fun hasLocationPermission(): Boolean =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(
                MyApplication.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(
                        MyApplication.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                MyApplication.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Reports only whether location permission is granted, using the rules in
     * hasLocationPermission. It does not check whether device location services are switched on.
     */
    val isLocationEnabled: Boolean
        get() = hasLocationPermission()

    // Passes the last known location, or (0, 0) when it is not available
    @SuppressLint("MissingPermission")
    private fun getLastLatLng(callback: (LatLng) -> Unit) {
        // Each branch invokes the callback exactly once. Without permission, it runs synchronously
        // before this method returns. With permission, it runs later when the last-location task
        // completes, so events built in the callback read user state at that later moment.
        if (isLocationEnabled) {
            val fusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(
                    MyApplication.getContext()
                )
            // The Task listener fires on success and on failure alike. The branch below separates
            // the two so that a failed lookup still produces an event.
            fusedLocationClient.lastLocation.addOnCompleteListener {
                if (it.isSuccessful) {
                    // A successful task can still carry a null Location when no fix is cached.
                    // Each coordinate then falls back to 0.0 on its own.
                    val location: Location? = it.result
                    callback.invoke(
                        LatLng(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0
                        )
                    )
                } else {
                    // A failed lookup reports (0.0, 0.0), the same value as the no-permission
                    // path. Receivers cannot tell these two cases apart from the coordinates
                    // alone.
                    callback.invoke(LatLng(0.0, 0.0))
                }
            }
        } else {
            callback.invoke(LatLng(0.0, 0.0))
        }
    }

    /**
     * Set only by init. It is first read inside the AdjustTracker.getId callbacks, so a track call
     * made before init fails there with UninitializedPropertyAccessException, not at the call
     * site.
     */
    private lateinit var tracker: JMASnowplowTracker

    /**
     * Creates the tracker from the application, collector endpoint and auth key. Calling it again
     * replaces the tracker, and any callbacks still pending send to whichever instance is set when
     * they run.
     */
    fun init(
        applicationContext: Application,
        collectorEndpoint: String,
        authKey: String
    ) {
        tracker = JMASnowplowTracker(
            applicationContext,
            collectorEndpoint,
            authKey
        )
    }

    /**
     * Maps a few raw category keys to list names. The match is exact and case-sensitive: "hm"
     * gives "happy meal", "Coupon_Type_KODO" gives "kodo", null gives "", and any other value,
     * such as "drink", is returned unchanged.
     */
    fun getListName(category: String?): String {
        if (category == null) {
            return ""
        } else {
            return when (category) {
                "hm" -> "happy meal"
                "Coupon_Type_KODO" -> "kodo"
                else -> category
            }
        }
    }

    /**
     * Sends the install event with the fixed store label "Google Store" and no location. It waits
     * only for the AdjustTracker id, and it reads the Firebase instance id before that wait.
     */
    fun trackAppInstallEvent() {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        // The UserEntity is built inside this callback, so userId, the registration flag, the
        // location flag, remote config, notification state and MMRState values are read when the
        // id arrives, not when this method is called.
        AdjustTracker.getId { adjustId ->
            tracker.trackAppInstallEvent(
                "Google Store",
                UserEntity(
                    userId,
                    isRegistered(),
                    isLocationEnabled,
                    isSecretSauceMember,
                    fbInstanceId,
                    adjustId,
                    notificationsEnabled,
                    OtherConst.externalId,
                    MMRState.isOptedIn(),
                    MMRState.getAvailablePoints()
                )
            )
        }
    }

    /**
     * The user fields come from the parameters, not from this object's properties; the userId
     * parameter shadows the property of the same name. The defaulted timeOnScreen and scrollDepth
     * come before required parameters, so callers must use named arguments to skip them.
     */
    fun trackScreenView(
        timeOnScreen: Int = 0,
        scrollDepth: Int = 0,
        screenName: String,
        userId: String,
        isRegistered: Boolean,
        locationEnabled: Boolean,
        secretSauceMember: Boolean
    ) {
        // Captured before the location lookup, so the event carries the Firebase instance id as it
        // was at call time. Methods that read OtherConst.fbInstanceId inside the callback get the
        // later value instead.
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        // Callbacks are nested: location first, then the id. The event is sent only after both
        // complete, and `it` here is the LatLng from getLastLatLng.
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackScreenView(
                    timeOnScreen,
                    scrollDepth,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered,
                        locationEnabled,
                        secretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * Same user fields from parameters as trackScreenView, plus a coupon and its list.
     * couponPosition and the list arrays are passed to the entities unchanged, so their indexing
     * is whatever the caller uses.
     */
    fun trackSelectCoupon(
        selectionType: String,
        timeOnScreen: Int = 0,
        screenName: String,
        userId: String,
        isRegistered: Boolean,
        locationEnabled: Boolean,
        secretSauceMember: Boolean,
        couponID: Int,
        couponProductCode: Int,
        couponRedemptionCode: Int,
        couponPrice: Int,
        couponType: Array<String>,
        couponPosition: Int,
        couponTitle: String,
        storeId: Int,
        listName: String,
        couponsInList: Array<String>,
        couponsPlxId: Array<String>,
        numberOfCoupons: Int
    ) {
        // Here the Firebase instance id is read inside the id callback, so it reflects the value
        // at send time.
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectCoupon(
                    selectionType,
                    timeOnScreen,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered,
                        locationEnabled,
                        secretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    CouponEntity(
                        couponID,
                        couponProductCode,
                        couponRedemptionCode,
                        couponPrice,
                        couponType,
                        couponPosition,
                        couponTitle,
                        storeId
                    ),
                    CouponListEntity(
                        listName,
                        couponsInList,
                        couponsPlxId,
                        numberOfCoupons
                    )
                )
            }
        }
    }

    /**
     * Takes the same inputs as trackSelectCoupon except selectionType. It sends them to
     * trackViewCoupon with the Firebase instance id captured at call time.
     */
    fun trackViewCoupon(
        timeOnScreen: Int = 0,
        screenName: String,
        userId: String,
        isRegistered: Boolean,
        locationEnabled: Boolean,
        secretSauceMember: Boolean,
        couponID: Int,
        couponProductCode: Int,
        couponRedemptionCode: Int,
        couponPrice: Int,
        couponType: Array<String>,
        couponPosition: Int,
        couponTitle: String,
        storeId: Int,
        listName: String,
        couponsInList: Array<String>,
        couponsPlxId: Array<String>,
        numberOfCoupons: Int
    ) {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackViewCoupon(
                    timeOnScreen,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered,
                        locationEnabled,
                        secretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    CouponEntity(
                        couponID,
                        couponProductCode,
                        couponRedemptionCode,
                        couponPrice,
                        couponType,
                        couponPosition,
                        couponTitle,
                        storeId
                    ),
                    CouponListEntity(
                        listName,
                        couponsInList,
                        couponsPlxId,
                        numberOfCoupons
                    )
                )
            }
        }
    }

    /**
     * Unlike the screen and coupon methods, the user flags come from this object's own properties
     * and are read when the id callback runs. The item fields are passed to ItemEntity unchanged,
     * with itemName moved to the second argument.
     */
    fun trackSelectItem(
        timeOnScreen: Int,
        screenName: String,
        itemId: String,
        itemDiscount: Int,
        itemName: String,
        index: Int,
        itemCategory: String,
        itemCategory2: String,
        itemCategory3: String,
        itemCategory4: String,
        itemCategory5: String,
        itemListName: String,
        itemPrice: Int,
        quantity: Int
    ) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectItem(
                    timeOnScreen,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        itemId,
                        itemName,
                        itemDiscount,
                        index,
                        itemCategory,
                        itemCategory2,
                        itemCategory3,
                        itemCategory4,
                        itemCategory5,
                        itemListName,
                        itemPrice,
                        quantity
                    )
                )
            }
        }
    }

    /**
     * Mirrors trackSelectItem field for field but calls trackViewItem.
     */
    fun trackViewItem(
        timeOnScreen: Int,
        screenName: String,
        itemId: String,
        itemDiscount: Int,
        itemName: String,
        index: Int,
        itemCategory: String,
        itemCategory2: String,
        itemCategory3: String,
        itemCategory4: String,
        itemCategory5: String,
        itemListName: String,
        itemPrice: Int,
        quantity: Int
    ) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackViewItem(
                    timeOnScreen,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        itemId, itemName, itemDiscount, index,
                        itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5,
                        itemListName, itemPrice, quantity
                    )
                )
            }
        }
    }

    /**
     * timeOnScreen is always sent as 0. creativeSlot is parsed to an integer for PromotionEntity,
     * and the other promotion fields pass through unchanged.
     */
    fun trackSelectPromotion(screenName: String, creativeName: String, creativeSlot: String, creativeSize: Int, locationId: String, promotionId: String, promotionName: String) {
        // Any slot that cannot be parsed leaves 0. For example, "" skips parsing and gives 0, "3"
        // gives 3, and "a1" throws NumberFormatException, which the empty catch swallows, so it
        // also gives 0.
        var slot = 0
        try {
            if (creativeSlot.isNotEmpty()) {
                slot = creativeSlot.toInt()
            }
        }catch(e: Exception) { }
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectPromotion(
                    0,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    PromotionEntity(
                        creativeName, slot, locationId, creativeSize, promotionId, promotionName
                    )
                )
            }
        }
    }

    /**
     * Same slot parsing and fixed timeOnScreen of 0 as trackSelectPromotion, sent through
     * trackViewPromotion.
     */
    fun trackViewPromotion(screenName: String, creativeName: String, creativeSlot: String, creativeSize: Int, locationId: String, promotionId: String, promotionName: String) {
        var slot = 0
        try {
            if (creativeSlot.isNotEmpty()) {
                slot = creativeSlot.toInt()
            }
        }catch(e: Exception) { }
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackViewPromotion(
                    0,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    PromotionEntity(
                        creativeName,
                        slot,
                        locationId,
                        creativeSize,
                        promotionId,
                        promotionName
                    )
                )
            }
        }
    }

    /**
     * Builds one ItemEntity per order line with only code, name, price and quantity filled in.
     * Discount and index are 0 and all category and list fields are blank. The transaction id,
     * store id and service method go into PurchaseDetailsEntity.
     */
    fun trackSelectConfirm(screenName: String, orderList: List<OrderItem>, transactionID: String, storeID: Int, serviceMethod: String) {
        getLastLatLng {
            // The list is built inside the location callback. Cart prices are therefore read from
            // the shared Cart when the location arrives, not at call time.
            var list = arrayListOf<ItemEntity>()
            orderList?.forEach { item ->
                list.add(ItemEntity(
                    item.productCode.toString(),
                    item.productName ?: "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    Cart.sharedInstance().getSingleCartItemPrice(item).toInt(),
                    item.quantity
                ))
            }

            // The item list is complete before this request, so every line is in the event. An
            // empty orderList sends an event with an empty list.
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectConfirm(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    list,
                    PurchaseDetailsEntity(
                        transactionID, storeID, serviceMethod
                    )
                )
            }
        }

    }

    /**
     * The default orderList is evaluated at call time from the shared cart. Each line gets a
     * running index, and offers are classed as "coupon_item" with category3 "single_item", while
     * products get "product_item" with TrackUtil.cat3Value. For example, a cart of [burger, offer]
     * gives index 0 as product_item and index 1 as coupon_item.
     */
    fun trackMdsSelectCheckout(screenName: String, orderList: List<OrderItem> = Cart.sharedInstance().orderItems) {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        getLastLatLng {
            var list = arrayListOf<ItemEntity>()
            // Counts up from 0 in list order. The counter lives inside the callback, so each
            // event's items start again at 0.
            var idx = 0
            orderList?.forEach { item ->
                list.add(ItemEntity(
                    item.productCode.toString(),
                    item.productName ?: "",
                    0,
                    idx++,
                    if (TrackUtil.isOffer(item)) "coupon_item" else "product_item",
                    "",
                    if (TrackUtil.isOffer(item)) "single_item" else TrackUtil.cat3Value(
                        item
                    ),
                    "transactional_item",
                    "",
                    "",
                    Cart.sharedInstance().getSingleCartItemPrice(item).toInt(),
                    item.quantity
                ))
            }
            AdjustTracker.getId { adjustId ->
                tracker.trackMdsSelectCheckout(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    list
                )
            }
        }
    }

    /**
     * Builds items exactly as trackSelectConfirm does (index 0, blank categories) and adds the
     * purchase details, but sends through trackSelectPlaceOrder.
     */
    fun trackSelectPlaceOrder(screenName: String, orderList: List<OrderItem>, transactionID: String, storeID: Int, serviceMethod: String) {
        getLastLatLng {
            var list = arrayListOf<ItemEntity>()
            orderList?.forEach { item ->
                list.add(ItemEntity(
                    item.productCode.toString(),
                    item.productName ?: "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    Cart.sharedInstance().getSingleCartItemPrice(item).toInt(),
                    item.quantity
                ))
            }
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectPlaceOrder(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    list,
                    PurchaseDetailsEntity(
                        transactionID, storeID, serviceMethod
                    )
                )
            }
        }

    }

    /**
     * The screen name is fixed as "checkout_top". Items carry no categories and every index is 0,
     * unlike trackMdsSelectCheckout. The default list is read from the cart when the method is
     * called.
     */
    fun trackSelectCheckout(orderList: List<OrderItem> = Cart.sharedInstance().orderItems) {
        getLastLatLng {
            var list = arrayListOf<ItemEntity>()
            orderList?.forEach { item ->
                list.add(ItemEntity(
                    item.productCode.toString(),
                    item.productName ?: "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    Cart.sharedInstance().getSingleCartItemPrice(item).toInt(),
                    item.quantity
                ))
            }
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectCheckout(
                    ScreenEntity("checkout_top"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    list
                )
            }
        }
    }

    /**
     * Sends one order line with the offer/product classification used by the Mds methods.
     * category2 is left blank, and the price is the Cart's per-item price for this line.
     */
    fun trackSelectAddToCart(screenName: String, orderItem: OrderItem) {
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectAddToCart(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    ItemEntity(
                        orderItem.productCode.toString(),
                        orderItem.productName ?: "",
                        0,
                        0,
                        if (TrackUtil.isOffer(orderItem)) "coupon_item" else "product_item",
                        "",
                        if (TrackUtil.isOffer(orderItem)) "single_item" else TrackUtil.cat3Value(orderItem),
                        "transactional_item",
                        "",
                        "",
                        Cart.sharedInstance().getSingleCartItemPrice(orderItem).toInt(),
                        orderItem.quantity
                    )
                )
            }
        }
    }

    /**
     * Same as trackSelectAddToCart except that the caller's category goes into category2 (null
     * becomes ""), and the Firebase instance id is captured before the location lookup.
     */
    fun trackMdsSelectAddToCart(screenName: String, category: String?, orderItem: OrderItem) {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackMdsSelectAddToCart(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    ItemEntity(
                        orderItem.productCode.toString(),
                        orderItem.productName ?: "",
                        0,
                        0,
                        if (TrackUtil.isOffer(orderItem)) "coupon_item" else "product_item",
                        category ?: "",
                        if (TrackUtil.isOffer(orderItem)) "single_item" else TrackUtil.cat3Value(orderItem),
                        "transactional_item",
                        "",
                        "",
                        Cart.sharedInstance().getSingleCartItemPrice(orderItem).toInt(),
                        orderItem.quantity
                    )
                )
            }
        }
    }

    /**
     * Does nothing when both product and combo are null. Otherwise the screen is fixed as
     * "menu_detail_local" and the price is sent as 0.
     */
    fun trackSelectIncreaseCartItem(product: Product?, productCombo: ProductCombo?, quantity: Int, category: String?) {
        if (product == null && productCombo == null) return
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectIncreaseCartItem(
                    ScreenEntity("menu_detail_local"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    ItemEntity(
                        ((product?.code) ?: (productCombo?.code)).toString(),
                        ((product?.localisedName?.menuName) ?: (productCombo?.localisedName?.menuName)).toString(),
                        0,
                        0,
                        "product_item",
                        category ?: "",
                        TrackUtil.cat3Value(product),
                        "transactional_item",
                        "",
                        "",
                        0,
                        quantity
                    )
                )
            }
        }
    }

    /**
     * Mirrors trackSelectIncreaseCartItem, including the early return, fixed screen, zero price
     * and product-then-combo fallback, but calls trackSelectDecreaseCartItem.
     */
    fun trackSelectDecreaseCartItem(product: Product?, productCombo: ProductCombo?, quantity: Int, category: String?) {
        if (product == null && productCombo == null) return
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectDecreaseCartItem(
                    ScreenEntity("menu_detail_local"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    ItemEntity(
                        ((product?.code) ?: (productCombo?.code)).toString(),
                        ((product?.localisedName?.menuName) ?: (productCombo?.localisedName?.menuName)).toString(),
                        0,
                        0,
                        "product_item",
                        category ?: "",
                        TrackUtil.cat3Value(product),
                        "transactional_item",
                        "",
                        "",
                        0,
                        quantity
                    )
                )
            }
        }
    }

    /**
     * With isClear the quantity is sent as 0 instead of the line's quantity. Price is still the
     * Cart's per-item price.
     */
    fun trackSelectRemoveFromCart(screenName: String, orderItem: OrderItem, clearAll: Boolean = false) {
        // timeOnScreen is sent as 0. Offer lines are classed as coupon_item/single_item and
        // products as product_item with cat3Value, as in the other cart methods.
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectRemoveFromCart(
                    0,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    ItemEntity(
                        orderItem.productCode.toString(),
                        orderItem.productName ?: "",
                        0,
                        0,
                        if (TrackUtil.isOffer(orderItem)) "coupon_item" else "product_item",
                        "",
                        if (TrackUtil.isOffer(orderItem)) "single_item" else TrackUtil.cat3Value(
                            orderItem
                        ),
                        "transactional_item",
                        "",
                        "",
                        Cart.sharedInstance().getSingleCartItemPrice(orderItem).toInt(),
                        if (clearAll) 0 else orderItem.quantity
                    )
                )
            }
        }
    }

    /**
     * Sends an event only when the line is an offer and carries an offer object; otherwise nothing
     * happens. Coupon details come from the locally stored coupon found by the offer's code.
     */
    fun trackRemoveCoupon(screenName: String, orderItem: OrderItem, storeId: Int) {
        if (TrackUtil.isOffer(orderItem)) {
            // Offer ids become strings and null ids are dropped. The list is read at call time, so
            // a later setOfferList does not change this event.
            val couponsInList = offerList?.mapNotNull { it.id?.toString() }?.toTypedArray() ?: arrayOf()
            orderItem.offer?.let { offer ->
                val coupon = CouponManager.accessLocalCoupon(offer.code.toString())
                var redemptionCode = 0
                var price = 0
                var productCode = 0
                var title = ""
                var instanceId = ""
                // Assignments run in order inside one try. The first failure leaves that field and
                // every later one at its default. For example, redemptionText "12" gives 12, but
                // typeText "￥abc" then fails, so price, productCode, title and instanceId stay 0,
                // 0, "" and "".
                try {
                    redemptionCode = coupon?.couponRedeemed?.redemptionText?.toInt() ?: 0
                    // The yen sign is stripped before parsing: "￥300" gives 300. A null coupon or
                    // typeText gives 0 without throwing.
                    price = coupon?.typeText?.replace("￥", "")?.toInt() ?: 0
                    productCode = coupon?.productCode?.toInt() ?: 0
                    title = coupon?.title ?: ""
                    instanceId = coupon?.instanceId ?: ""
                } catch (e: Exception) { }
                // The list name is fixed as "coupons_mop", and instanceId is the only entry in the
                // second array.
                getLastLatLng { latLng ->
                    AdjustTracker.getId { adjustId ->
                        tracker.trackRemoveCoupon(
                            0,
                            ScreenEntity(screenName),
                            UserEntity(
                                userId,
                                isRegistered(),
                                isLocationEnabled,
                                isSecretSauceMember,
                                OtherConst.fbInstanceId ?: "",
                                adjustId,
                                notificationsEnabled,
                                OtherConst.externalId,
                                MMRState.isOptedIn(),
                                MMRState.getAvailablePoints()
                            ),
                            LocationEntity(latLng.latitude, latLng.longitude),
                            CouponListEntity("coupons_mop", couponsInList, arrayOf(instanceId), couponsInList.size),
                            CouponEntity(
                                offer.id,
                                productCode,
                                redemptionCode,
                                price,
                                arrayOf(CouponType.MOP.value),
                                couponsInList.indexOf(offer.id.toString()) + 1,
                                title,
                                storeId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns without an event when the reservation has no offer. Both the coupon id and
     * productCode are offer.id parsed as an integer, and a non-numeric id gives 0.
     */
    fun trackRemoveCoupon(screenName: String, reservation: CLRReservation, storeId: Int) {
        val offer = reservation.offer ?: return
        val productCode = offer.id.toIntOrNull() ?: 0
        val price = offer.getPrice()
        val title = offer.title
        // Sends a one-entry "cart_coupons" list holding offer.id in both arrays, with redemption
        // code 0, the COUNTER type and the reservation's own positionInList.
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackRemoveCoupon(
                    0,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    CouponListEntity("cart_coupons", arrayOf(offer.id), arrayOf(offer.id), 1),
                    CouponEntity(
                        offer.id.toIntOrNull() ?: 0,
                        productCode,
                        0,
                        price,
                        arrayOf(CouponType.COUNTER.value),
                        reservation.positionInList,
                        title,
                        storeId
                    )
                )
            }
        }
    }

    /**
     * The caller supplies the position. The list holds only this coupon, with its id as the first
     * array and its instance id as the second.
     */
    fun trackRemoveCoupon(screenName: String, coupon: Coupon, storeId: Int, position: Int) {
        var redemptionCode = 0
        var price = 0
        var productCode = 0
        var title = ""
        var instanceId = ""
        // Same ordered parsing as the order-item overload: the first exception leaves the failing
        // field and all later ones at their defaults, and the empty catch hides it.
        try {
            redemptionCode = coupon.couponRedeemed?.redemptionText?.toInt() ?: 0
            price = coupon.typeText?.replace("￥", "")?.toInt() ?: 0
            productCode = coupon.productCode?.toInt() ?: 0
            title = coupon.title ?: ""
            instanceId = coupon.instanceId ?: ""
        } catch (e: Exception) { }
        getLastLatLng { latLng ->
            AdjustTracker.getId { adjustId ->
                tracker.trackRemoveCoupon(
                    0,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(latLng.latitude, latLng.longitude),
                    CouponListEntity("cart_coupons", arrayOf(coupon.couponId.toString()), arrayOf(instanceId), 1),
                    CouponEntity(
                        coupon.couponId,
                        productCode,
                        redemptionCode,
                        price,
                        arrayOf(CouponType.COUNTER.value),
                        position,
                        title,
                        storeId
                    )
                )
            }
        }
    }

    /**
     * Sends trackFirstOpenIntraday with the Firebase instance id captured at call time. This
     * method does not check whether this is the first open of the day; the caller decides when to
     * call it.
     */
    fun trackFirstOpenIntraday(screenName: String) {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackFirstOpenIntraday(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * url and referrerUrl go to trackDeepLinkReceived unchanged, with the usual user and location
     * data.
     */
    fun trackDeepLinkReceived(url: String, referrerUrl: String, screenName: String) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackDeepLinkReceived(
                    url,
                    referrerUrl,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * Only reservations that carry an offer become coupons; those without one are dropped. The
     * store id comes from StoreCache.getCouponStore() for each reservation at call time, and 0 is
     * used when there is none.
     */
    fun trackCouponDisplayCode(screenName: String, displayType: String, reservationList: List<CLRReservation>) {
        val couponList: List<CouponEntity> = reservationList.mapNotNull { reservation ->
            reservation.offer?.let {
                CouponEntity(
                    it.id.toIntOrNull() ?: 0,
                    it.getProductCode(),
                    0,
                    it.getPrice(),
                    arrayOf("counter"),
                    reservation.positionInList,
                    it.title,
                    StoreCache.getCouponStore()?.id ?: 0
                )
            }
        }
        // When no reservation has an offer, nothing is sent and the location lookup is skipped.
        if (couponList.isEmpty()) return

        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackCouponDisplayCode(
                    displayType,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ArrayList(couponList)
                )
            }
        }
    }

    /**
     * Sends only screen, user and location data through trackCouponAbandonedEvent.
     */
    fun trackCouponAbandoned(screenName: String) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackCouponAbandonedEvent(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * Builds indexed, classified items as trackMdsSelectCheckout does, adds PurchaseDetailsEntity,
     * and captures the Firebase instance id at call time.
     */
    fun trackMdsSelectConfirm(screenName: String, orderList: List<OrderItem>, transactionID: String, storeID: Int, serviceMethod: String) {
        val fbInstanceId = OtherConst.fbInstanceId ?: ""
        getLastLatLng {
            var list = arrayListOf<ItemEntity>()
            var idx = 0
            orderList?.forEach { item ->
                list.add(ItemEntity(
                    item.productCode.toString(),
                    item.productName ?: "",
                    0,
                    idx++,
                    if (TrackUtil.isOffer(item)) "coupon_item" else "product_item",
                    "",
                    if (TrackUtil.isOffer(item)) "single_item" else TrackUtil.cat3Value(item),
                    "transactional_item",
                    "",
                    "",
                    Cart.sharedInstance().getSingleCartItemPrice(item).toInt(),
                    item.quantity
                ))
            }

            AdjustTracker.getId { adjustId ->
                tracker.trackMdsSelectConfirm(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        fbInstanceId,
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    list,
                    PurchaseDetailsEntity(transactionID, storeID, serviceMethod)
                )
            }
        }
    }

    /**
     * The screen is fixed as "home" and the bottom-navigation choice is sent as its raw value.
     */
    fun trackSelectServicesMenu(navType: TrackUtil.BottomNavType) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackSelectServicesMenu(
                    navType.raw,
                    ScreenEntity("home"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * The event goes through trackMmrSelectReward. Only the group's first coupon supplies the
     * code, title and price, and the quantity is the group's count, or 0 without a group.
     */
    fun trackMmrSelectCoupon(groupedCoupon: GroupedMMRCoupon?, userReward: Boolean = false, tracks: MMRTracks?, screenName: String) {
        // Evaluated at call time. A null group gives a null coupon, but a group with an empty
        // coupons list makes first() throw NoSuchElementException before any event is built.
        val coupon = groupedCoupon?.coupons?.first()
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrSelectReward(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        coupon?.productCode ?: "",
                        coupon?.title ?: "",
                        0,
                        tracks?.index ?: 0,
                        if (userReward) "reward-active" else "reward",
                        "food",
                        "single_item",
                        "",
                        "",
                        tracks?.itemListName ?: "",
                        coupon?.typeText?.replace("￥","")?.toIntOrNull() ?: 0,
                        groupedCoupon?.count ?: 0
                    )
                )
            }
        }
    }

    /**
     * The item price field carries the reward's pointsRequired and the quantity is always 1.
     * Category1 is "reward-active" when userReward is true and "reward" otherwise.
     */
    fun trackMmrSelectReward(reward: MMRCat.Reward?, userReward: Boolean = false, tracks: MMRTracks?, screenName: String) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrSelectReward(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        reward?.productCode ?: "",
                        reward?.title ?: "",
                        0,
                        tracks?.index ?: 0,
                        if (userReward) "reward-active" else "reward",
                        reward?.itemCategory2 ?: "",
                        TrackUtil.cat3Value(reward),
                        "",
                        "",
                        tracks?.itemListName ?: "",
                        reward?.pointsRequired ?: 0,
                        1
                    )
                )
            }
        }
    }

    /**
     * Builds the same item as trackMmrSelectReward, but the screen is fixed as "mmr_reward_detail"
     * and it calls trackMmrViewReward.
     */
    fun trackMmrViewReward(reward: MMRCat.Reward?, userReward: Boolean = false, tracks: MMRTracks?) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrViewReward(
                    ScreenEntity("mmr_reward_detail"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        reward?.productCode ?: "",
                        reward?.title ?: "",
                        0,
                        tracks?.index ?: 0,
                        if (userReward) "reward-active" else "reward",
                        reward?.itemCategory2 ?: "",
                        TrackUtil.cat3Value(reward),
                        "",
                        "",
                        tracks?.itemListName ?: "",
                        reward?.pointsRequired ?: 0,
                        1
                    )
                )
            }
        }
    }

    /**
     * The caller builds the PromotionEntity, which is passed through unchanged. The screen is
     * fixed as "mmr_main".
     */
    fun trackMmrSelectGacha(promotionEntity: PromotionEntity) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrSelectGacha(
                    ScreenEntity("mmr_main"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    promotionEntity
                )
            }
        }
    }

    /**
     * Same as trackMmrSelectGacha but sent through trackMmrViewGacha.
     */
    fun trackMmrViewGacha(promotionEntity: PromotionEntity) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrViewGacha(
                    ScreenEntity("mmr_main"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    promotionEntity
                )
            }
        }
    }

    /**
     * The screen defaults to "home" when not given, and the promotion is passed through unchanged.
     */
    fun trackMmrSelectBanner(promotionEntity: PromotionEntity, screenName: String = "home") {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrSelectBanner(
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    promotionEntity
                )
            }
        }
    }

    /**
     * MMRState.isOptedIn() and the points balance are read when the id callback runs, so the event
     * carries whatever opt-in state exists at that moment.
     */
    fun trackMmrOptIn(entryPoint: TrackUtil.EntryPoint, screenName: String) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrOptIn(
                    entryPoint.raw,
                    ScreenEntity(screenName),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * Points burned are sent as a negative number: 500 required gives -500, and a null reward
     * gives 0. The item's price field keeps the positive 500, and category1 is always
     * "reward-active".
     */
    fun trackMmrBurnPoints(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: TrackUtil.BurnMethod) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrBurnPoints(
                    (reward?.pointsRequired ?: 0) * -1,
                    burnMethod.raw,
                    ScreenEntity("mmr_reward_detail"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        reward?.productCode ?: "",
                        reward?.title ?: "",
                        0,
                        tracks?.index ?: 0,
                        "reward-active",
                        reward?.itemCategory2 ?: "",
                        TrackUtil.cat3Value(reward),
                        "",
                        "",
                        tracks?.itemListName ?: "",
                        reward?.pointsRequired ?: 0,
                        1
                    )
                )
            }
        }
    }

    /**
     * The redemption location and method are sent as their raw values, with the same reward item
     * as trackMmrBurnPoints but without a points delta.
     */
    fun trackMmrStartRedemption(reward: MMRCat.Reward?, tracks: MMRTracks?, redemptionMethod: TrackUtil.RedemptionMethod, redemptionLocation: TrackUtil.RedemptionLocation) {
        getLastLatLng {
            AdjustTracker.getId { adjustId ->
                tracker.trackMmrStartRedemption(
                    redemptionLocation.raw,
                    redemptionMethod.raw,
                    ScreenEntity("mmr_reward_detail"),
                    UserEntity(
                        userId,
                        isRegistered(),
                        isLocationEnabled,
                        isSecretSauceMember,
                        OtherConst.fbInstanceId ?: "",
                        adjustId,
                        notificationsEnabled,
                        OtherConst.externalId,
                        MMRState.isOptedIn(),
                        MMRState.getAvailablePoints()
                    ),
                    LocationEntity(it.latitude, it.longitude),
                    ItemEntity(
                        reward?.productCode ?: "",
                        reward?.title ?: "",
                        0,
                        tracks?.index ?: 0,
                        "reward-active",
                        reward?.itemCategory2 ?: "",
                        TrackUtil.cat3Value(reward),
                        "",
                        "",
                        tracks?.itemListName ?: "",
                        reward?.pointsRequired ?: 0,
                        1
                    )
                )
            }
        }
    }

    /**
     * Reads the stored user config on every call, so each UserEntity gets the current registration
     * flag.
     */
    fun isRegistered() = ContentsManager.Preference.getUserConfig().registered

    /**
     * The value strings go into CouponEntity type arrays: MOP for order-item coupon removal and
     * COUNTER for reservation and Coupon removal.
     */
    enum class CouponType(val value: String) {
        COUNTER("counter"),
        MOP("mop"),
        SOK("sok");
    }

    /**
     * The COUNTER value here is "counter_coupon", unlike CouponType.COUNTER's "counter", so the
     * two enums cannot be swapped for each other.
     */
    enum class SelectType(val value: String) {
        COUNTER("counter_coupon"),
        MOP("mop"),
        SOK("sok");
    }
}
