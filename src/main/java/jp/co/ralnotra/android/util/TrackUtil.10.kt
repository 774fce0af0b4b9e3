package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle
import co.braviria.sdk.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.OrderPickupType as PLXOrderPickupType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

// Sends analytics events and screen views for menu, cart, order, store and sign-up actions.
object TrackUtil {

    private var isSentAddToCart = false
    private var isSentMenuCTA = false

    /**
     * The raw values are sent as event and screen parameters. Renaming one changes the reported
     * value. DTPICKUP reports "drivethru", while the screen name uses "drive_thru".
     */
    enum class CheckOutType(var raw : String) {
        TABLE("table"),
        TAKEOUT("takeout"),
        COUNTER("counter"),
        CURBSIDE("curbside"),
        DTPICKUP("drivethru"),
        MDS("mds")
    }

    enum class UserMethodType(var raw : String) {
        EMAIL("email"),
        TWITTER("twitter")
    }

    enum class BottomNavType(var raw: String) {
        HOME("home"),
        COUPON("coupon"),
        MENU("menu"),
        MOP_START("mop_start"),
        MDS("mds"),
        MMR("mmr")
    }

    fun mopStart(screenName: String, screenComponent: String) {
        // The attribution value is "mop_start~<screenName>" passed through shortenStr before it is
        // set.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", shortenStr("mop_start~$screenName"))
        val bundle = Bundle()
        bundle.putString("entrance_screen", screenName)
        bundle.putString("screen_component", screenComponent)
        logEvent("mop_start", bundle)
    }

    fun nearbyStoreTapped(imageUrl: String, storeId: String, isPlp: Boolean, screenName: String, rfmCode: String) {
        // When remote config says to skip events, neither the attribution property nor the event
        // is sent.
        if (RemoteConfigManager.skipEvents()) return
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution",
            "Nav_tapNearbyBanner_$screenName")

        val bundle = Bundle()
        // Product list pages report "menu_<screenName>". Any other page reports "item_<rfmCode>".
        // For example, rfmCode 123 gives "item_123".
        bundle.putString("banner_screen_name", if(isPlp) "menu_$screenName" else "item_$rfmCode")
        bundle.putString("store_id", storeId)
        logEvent("Nav_tapNearbyBanner", bundle)
    }

    fun nearbyStoreViewed(imageUrl: String, storeId: String, isPlp: Boolean, screenName: String, rfmCode: String) {
        if (RemoteConfigManager.skipEvents()) return

        val bundle = Bundle()
        bundle.putString("banner_screen_name", if(isPlp) "menu_$screenName" else "item_$rfmCode")
        bundle.putString("store_id", storeId)
        logEvent("Nav_nearbyBannerViewed", bundle)
    }

    fun news(news: News?, index: Int) = runInBackground { sendNewsEvent(news, index) }

    fun nglpMaintenanceMode() {
        logEvent("nglp_maintenance_mode")
    }

    fun notification(grant: Boolean) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("notification_permission", if (grant) "allow" else "decline")
    }

    fun notificationReceive() {
    }

    /**
     * Each order type and pickup type pair maps to one completion screen. Any other pair, or a
     * null cached order or conversion result, sets no screen. The returns exit ovfPickup itself,
     * because also is inline.
     */
    fun ovfPickup(activity: Activity?) {
        OverFlowCache.overFlowOrder?.toOrder()?.also { order ->
            if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
                setCurrentScreen(activity, "order_complete_table")
                return
            }
            if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_counter")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_takeout")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
                setCurrentScreen(activity, "order_complete_curbside")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
                setCurrentScreen(activity, "order_complete_drive_thru")
                return
            }
        }
    }

    /**
     * Same mapping as ovfPickup, but without a drive-thru branch. A null fullOrder or any pair not
     * listed sets no screen.
     */
    fun pickup(activity: Activity?) {
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.apply {
            if (orderType() == OrderType.EAT_IN && pickupType() == PLXOrderPickupType.TABLE_SERVICE) {
                setCurrentScreen(activity, "order_complete_table")
                return
            }
            if (orderType() == OrderType.EAT_IN && pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_counter")
                return
            }
            if (orderType() == OrderType.TAKE_OUT && pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_takeout")
                return
            }
            if (orderType() == OrderType.TAKE_OUT && pickupType() == PLXOrderPickupType.CURB_SIDE) {
                setCurrentScreen(activity, "order_complete_curbside")
                return
            }
        }
    }

    fun pointBanner() {
        val bundle = Bundle()
        // The items entry is present but null.
        bundle.putParcelableArray("items", null)
        bundle.putString("promotion_name", "point")
        bundle.putString("promotion_type", "point")
        bundle.putString("creative_name", "big_tile")
        bundle.putString("location_id", "home")
        logEvent("view_promotion", bundle)
        // The same promotion view goes to both Firebase and Snowplow.
        SnowplowTracker.trackViewPromotion("home", "big_tile", "", 0,"home", "", "point")
    }

    /**
     * Returns an empty string for any pair not listed, and when either argument is null. Callers
     * get no null.
     */
    fun receiptionName(orderType: OrderType?, pickupType: PLXOrderPickupType?): String {
        if (orderType == OrderType.EAT_IN && pickupType == PLXOrderPickupType.TABLE_SERVICE) {
            return CheckOutType.TABLE.raw
        }
        if (orderType == OrderType.EAT_IN && pickupType == PLXOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.COUNTER.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == PLXOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.TAKEOUT.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == PLXOrderPickupType.CURB_SIDE) {
            return CheckOutType.CURBSIDE.raw
        }
        return ""
    }

    /**
     * Unlike receiptionName, this maps take-out with DT_PICKUP to "drivethru". Anything unmatched
     * gives an empty string.
     */
    fun receiptionNameOvf(orderType: OrderType?, pickupType: OvfOrderPickupType?): String {
        if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            return CheckOutType.TABLE.raw
        }
        if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.COUNTER.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.TAKEOUT.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.CURB_SIDE) {
            return CheckOutType.CURBSIDE.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.DT_PICKUP) {
            return CheckOutType.DTPICKUP.raw
        }
        return ""
    }

    fun recommendedProduct(category: String?, products: List<ProductMenu>?) = runInBackground { sendRecommendedProductEvent(products, category) }

    fun removeAllCounterCoupons() {
        logEvent("remove_all_counter_coupons")
    }

    fun removeFormCart(orderItem: OrderItem, value: Int) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItems(orderItem, null, true))
        // The event value is the cart's single-item price for this order item, in yen.
        bundle.putDouble("value", Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString("currency", "JPY")
        logEvent("remove_from_cart", bundle)
    }

    fun removeSingleCounterCoupon() {
        logEvent("remove_single_counter_coupon")
    }

    fun removeStoreFavorite(storeId: String, screenComponent: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        bundle.putString("screen_component", screenComponent)
        logEvent("remove_store_favorite", bundle)
    }

    fun serviceMethodChange(activity: Activity?) {
        setCurrentScreen(activity, "service_method_change")
    }

    fun serviceMethodChanged(oldType: OrderPickupType?, newType: OrderPickupType?) {
        // Logs only when both types are known. A change from or to null is not reported.
        if (oldType != null && newType != null) {
            val bundle = Bundle()
            bundle.putString("current_method", getCheckOutType(oldType).raw)
            bundle.putString("new_method", getCheckOutType(newType).raw)
            logEvent("checkout_service_method_change", bundle)
        }
    }

    fun setBackend(backend: String) {
        // When userId is null, neither the analytics user id nor the backend property is set.
        userId?.let {
            FirebaseUtil.setUserIdAtFirebaseAnalytics(it)
            FirebaseUtil.setUserIdAtFirebaseUserProperty("backend", backend)
        }
    }

    /**
     * The Firebase screen is set only when activity is non-null. Any exception from it is
     * swallowed, so the Snowplow screen view below is always sent, even with a null activity.
     */
    fun setCurrentScreen(activity: Activity?, screenName: String, affiliation: String? = null) {
        try {
            activity?.apply {
                FirebaseUtil.setCurrentScreenAtFirebaseAnalytics(this, screenName, affiliation)
                if (affiliation != null) {
                    StringBuilder().append(" affiliation : $affiliation")
                }
            }
        } catch (ignored: Exception) {

        }
        // isLoggedIn is always reported as false here, whatever the user state.
        SnowplowTracker.trackScreenView(
            screenName = screenName,
            userId = SnowplowTracker.userId,
            isRegistered = SnowplowTracker.isRegistered(),
            isLoggedIn = false,
            isSecretSauceMember = SnowplowTracker.isSecretSauceMember()
        )
    }

    fun setMcdId() {
        try {
            // Trims only from the front, keeping the last 36 characters. For example, a
            // 40-character id loses its first 4. An id of 36 characters or fewer is sent as is.
            var id = Utils.getEncryptedDeviceId()
            if (id != null) {
                if (id.length > 36) {
                    id = id.substring(id.length - 36, id.length)
                }
                FirebaseUtil.setUserIdAtFirebaseUserProperty("mcd_id", id)
            }
        } catch (e: Exception) {
            // Only the message is recorded, so the original stack trace is lost. The failure is
            // never rethrown to the caller.
            FirebaseCrashlytics.getInstance().recordException(Exception("setMcdId failed message = ${e.message}"))
        }
    }

    fun setSecretSauce() {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("secret_sauce", "yes")
    }

    fun setSentAddToCart(isSentAddToCart: Boolean) {
        this.isSentAddToCart = isSentAddToCart
    }

    fun setSentMenuCTA(isSentMenuCTA: Boolean) {
        this.isSentMenuCTA = isSentMenuCTA
    }

    fun signUp(activity: Activity?) {
        setCurrentScreen(activity, "user_signup")
    }

    fun signUpAttempt(userMethodType: UserMethodType) {
        val bundle = Bundle()
        bundle.putString("method", userMethodType.raw)
        logEvent("signup_attempt", bundle)
    }

    fun signUpSuccess(userMethodType: UserMethodType) {
        val bundle = Bundle()
        bundle.putString("method", userMethodType.raw)
        logEvent("signup", bundle)
    }

    fun singUpFail(message: String?) {
        val bundle = Bundle()
        bundle.putString("fail_reason", message)
        logEvent("signup_fail", bundle)
    }

    fun skipTutorial() {
        logEvent("skip_tutorial")
    }

    fun sorryItemNotAvailable(storeId: Int?, menuType: MenuType, selectedProduct: SelectedProduct?) {
        // Nothing is logged without a selected product, although the product itself is not put in
        // the bundle.
        selectedProduct?.let {
            val bundle = Bundle()
            // A null storeId becomes the string "null", because Kotlin's toString() is defined on
            // nullable receivers.
            bundle.putString("affiliation", storeId.toString())
            // Every menu type other than BREAKFAST is reported as "day".
            bundle.putString("day_part", if (menuType == MenuType.BREAKFAST) "breakfast" else "day")
            logEvent("sorry_item_not_available", bundle)
        }
    }

    fun startKodo(storeId: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("start_kodo", bundle)
    }

    fun storeDetail(activity: Activity?, storeId: String) {
        // The store id is sent twice: as the screen affiliation and as the event parameter.
        setCurrentScreen(activity, "store_detail", storeId)
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("view_store_detail", bundle)
    }

    fun storeDetailGoToNativeAppMap(storeId: Int) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId.toString())
        logEvent("go_to_native_app_map", bundle)
    }

    fun tapBanner(promotionName: String) = runInBackground { sendTapBannerEvent(promotionName) }

    fun tapBottomNav(bottomNavType: BottomNavType) {
        // Attribution takes the form "bottom_nav~<raw>". For example, HOME gives
        // "bottom_nav~home".
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", "bottom_nav~${bottomNavType.raw}")
        val bundle = Bundle()
        bundle.putString("icon", bottomNavType.raw)
        logEvent("bottom_nav", bundle)
    }

    fun tapCart(product: SelectedProduct?, category: String?, menuName: String?) = runInBackground { sendTapCartEvent(category, product, menuName) }

    fun tapCoupon(groupedCoupon: GroupedMMRCoupon?, tracks: MMRTracks?, screenName:String) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItem(groupedCoupon, tracks))
        logEvent("select_item", bundle)
        // Each coupon tap is reported to Firebase as select_item and to Snowplow.
        SnowplowTracker.trackMmrSelectCoupon(groupedCoupon, true, tracks, screenName)
    }
}
