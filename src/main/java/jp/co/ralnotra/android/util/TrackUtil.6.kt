package jp.co.ralnotra.android.util

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle

import co.braviria.sdk.util.Utils

import com.google.firebase.Timestamp
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

/**
 * Event names and parameter keys here are literal strings sent as they are, so renaming one
 * changes what the analytics side receives.
 */
object TrackUtil {

    /**
     * raw is the value sent as "service_method". The constant names do not always match it:
     * DTPICKUP sends "drivethru".
     */
    enum class CheckOutType(var raw: String) {
        TABLE("table"),
        TAKEOUT("takeout"),
        COUNTER("counter"),
        CURBSIDE("curbside"),
        DTPICKUP("drivethru"),
        MDS("mds")

    }

    /**
     * Any exception, including a null device id hitting the !! below, gives "" rather than null.
     * Callers treat "" as "no id".
     */
    fun getUserId(): String? {
        return try {
            val deviceId = Utils.getEncryptedDeviceId()
            val pass = MyApplication.getContext().resources.getString(R.string.vmob_auth_key)
            val lastKey = CipherManager.getSha256(pass)
            // SHA-256 gives 32 bytes, so bytes 8 until 24 are always in range and give a 16-byte
            // IV. The key is the 16-byte MD5 of the same string.
            val iv = lastKey.copyOfRange(8, 24)
            val key = CipherManager.getMd5(pass)
            CipherManager.encrypt(iv, key, deviceId!!.toByteArray())
        } catch (e: Exception) {
            ""
        }
    }

    // Appends the user id as the "_ga" query parameter unless the url already has one
    fun appendUserIDToUrl(url: String): String {
        var myUrl = url
        // An unparsable url is returned unchanged rather than failing the caller.
        val uri = try {
            (Uri.parse(url)) ?: return url
        } catch (e: Exception) {
            return url
        }
        val queryParams = uri.queryParameterNames
        // An existing "_ga" is kept, so calling this twice never adds a second one.
        if (!queryParams.contains("_ga")) {
            var additionalParam = getUserId()
            // An empty id means getUserId failed, and the url is then left as it was.
            if (additionalParam != null && additionalParam.isNotEmpty()) {
                if (queryParams.isEmpty()) {
                    additionalParam = "?_ga=$additionalParam"
                } else {
                    additionalParam = "&_ga=$additionalParam"
                }
                myUrl += additionalParam
            }
        }
        return myUrl
    }

    fun appInstalled() {
        SnowplowTracker.trackAppInstallEvent()
    }

    // region App Message
    fun appMessageDismiss(appMessage: AppMessage?) {
        logEvent("in_app_message_dismiss", getAppMessageBundle(appMessage))
    }

    fun appMessageImpression(appMessage: AppMessage?) {
        logEvent("in_app_message_impression", getAppMessageBundle(appMessage))
    }

    fun appMessageTakeAction(appMessage: AppMessage?) {
        logEvent("in_app_message_action", getAppMessageBundle(appMessage))
    }

    /**
     * The buzzer uses one fixed id and name, so all its impressions and dismissals group under a
     * single message. displayed is the current time.
     */
    fun buzzerMessageImpression() {
        //Here we met message ID + message name
        val message = AppMessage(id = "burger-buzzer", displayed = Timestamp.now(), name = "burger-buzzer")
        appMessageImpression(message)
    }

    fun buzzerMessageDismiss() {
        val message = AppMessage(id = "burger-buzzer", displayed = Timestamp.now(), name = "burger-buzzer")
        appMessageDismiss(message)
    }
    // endregion

    fun goToCheckOut(category: String?) {
        val bundle = Bundle()
        bundle.putString("entrance_screen", "menu_local")
        logEvent("go_to_checkout", bundle)
    }

    fun beginCheckout() {
        val orderItems = Cart.sharedInstance().orderItems
        val bundle = Bundle()
        // The whole cart is reported, and its total goes in as "value".
        bundle.putParcelableArray("items", generateItems(orderItems))
        bundle.putDouble("value", Cart.sharedInstance().totalCartAmount)
        bundle.putString("currency", "JPY")
        logEvent("begin_checkout", bundle)
    }

    fun addToCart(orderItem: OrderItem, value: Int) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItems(orderItem))
        // "value" is the price of this one cart line as the cart computes it.
        bundle.putDouble("value", Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString("currency", "JPY")
        logEvent("add_to_cart", bundle)
    }

    //region checkout
    fun checkIn(activity: Activity?) {
        // With no pickup type selected, no screen is recorded.
        val selectedOrderPickupType = Cart.sharedInstance().selectedOrderPickupType ?: return
        // Only table service and curbside log an extra event besides the screen. Every type not
        // listed falls into the counter screen.
        if (selectedOrderPickupType == OrderPickupType.EAT_IN_TABLE_SERVICE) {
            setCurrentScreen(activity, "checkout_table_number")
            logEvent("checkout_add_table_number")
        } else if (selectedOrderPickupType == OrderPickupType.CURB_SIDE) {
            setCurrentScreen(activity, "checkout_parking_number")
            logEvent("checkout_add_parking_number")
        } else if (selectedOrderPickupType == OrderPickupType.TAKE_OUT) {
            setCurrentScreen(activity, "checkout_takeout_set")
        } else if (selectedOrderPickupType == OrderPickupType.DRIVE_THRU) {
            setCurrentScreen(activity, "checkout_drive_thru_set")
        } else {
            setCurrentScreen(activity, "checkout_counter_set")
        }
    }

    fun checkout(activity: Activity?) {
        setCurrentScreen(activity, "checkout_top")
    }

    fun checkoutType(checkOutType: CheckOutType) {
        val params = Bundle()
        params.putString("service_method", checkOutType.raw)
        logEvent("checkout_select_service_method", params)
    }

    fun checkoutConfirmStoreArrival(storeId: String?, tableNumber: Int?) {
        // Nothing is logged when no pickup type is selected. The optional store and table values
        // are left out when null, not sent as defaults.
        val checkoutType = getCheckOutType(Cart.sharedInstance().selectedOrderPickupType ?: return)
        val params = Bundle()
        params.putString("service_method", checkoutType.raw)
        storeId?.also { params.putString("affiliation", it) }
        tableNumber?.also { params.putInt("table_number", it) }
        logEvent("checkout_confirm_store_arrival", params)
    }

    fun checkoutSelectPaymentType(type: OrderPaymentType?) {
        val params = Bundle()
        params.putString("payment_type", getPaymentType(type))
        logEvent("checkout_select_payment_type", params)
    }


    fun checkoutAddNewCard() {
        logEvent("checkout_add_new_card")
    }

    fun checkoutNewCardAdded() {
        logEvent("checkout_new_card_added")
    }

    fun checkoutGoToConfirmOrder() {
        logEvent("checkout_go_to_confirm_order")
    }

    fun checkoutCancelOrder() {
        logEvent("checkout_cancel_order")
    }


    /**
     * A null or unknown type counts as "single_item".
     */
    fun cat3Value(product: Any?): String {
        if (product is ProductMenu) {
            return if (product.isCombo) "set_item" else "single_item"
        }
        if (product is Product) {
            return if (product.productClass == ProductClass.VALUE_MEAL) "set_item" else "single_item"
        }
        if (product is ProductCombo) {
            return "set_item"
        }
        if (product is OrderItem) {
            // An OrderItem with any sub-items counts as a set.
            return if ((product.items?.size ?: 0) > 0) "set_item" else "single_item"
        }
        // If the reward's product code is not found in the menu, it falls through to
        // "single_item".
        if (product is MMRCat.Reward) {
            val id = product.productCode
            val productMenu = MenuJob.getProductMenu(1, id)
            if (productMenu != null) {
                return if (productMenu.isCombo) "set_item" else "single_item"
            }
        }
        return "single_item"
    }

    fun forceUpgrade() {
        val bundle = Bundle()
        bundle.putString("currentVersion", "550070")
        // When forceUpdate() is null, toString() on the null result sends the text "null".
        bundle.putString("remoteVersion", RemoteConfigManager.forceUpdate()?.version.toString())
        bundle.putString("deviceInfo", "${Build.BRAND}-${Build.MODEL}-${Build.VERSION.RELEASE}")
        logEvent("forceUpgrade", bundle)
    }

    fun checkoutTapRegister() {
        logEvent("CheckOut_tapRegister")
    }

    fun checkoutError(error: MopError) {
        val bundle = Bundle()
        // A null code or title becomes empty, for example code "E1", message "m", title null gives
        // "E1-m-".
        bundle.putString("error_details", "${error.errorCode ?: ""}-${error.errorMessage}-${error.errorTitle ?: ""}")
        logEvent("checkout_error", bundle)
    }

    fun checkoutRegisteralertviewed() {
        logEvent("CheckOut_registerAlertViewed")
    }
    //endregion

    //region coupon
    fun couponCategory(activity: Activity?, category: String?) {
        setCurrentScreen(activity, "coupons_$category")
    }

    fun couponCTA(coupon: Coupon?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        // The coupon events are built and sent off the calling thread.
        runInBackground { couponCtaLambda(coupon, category, couponPos, storeId, couponCodes) }
    }

    fun couponUsed(coupon: Coupon?, list_name: String?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        runInBackground { couponUsedLambda(coupon, category, couponPos, storeId, couponCodes) }
    }

    fun couponSelectPromotion(coupon: Coupon?, tag: String?, createSlot: Int) {
        runInBackground { couponSelectPromotionLambda(tag, coupon, createSlot) }
    }

    fun couponViewPromotion(coupon: Coupon?, tag: String?, createSlot: Int) {
        runInBackground { couponViewPromotionLambda(coupon, tag, createSlot) }
    }

    fun couponViewed(coupon: Coupon?, list_name: String?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: Int = 0) {
        runInBackground { couponViewedLambda(coupon, category, couponPos, storeId, couponCodes) }
    }

    fun clrCouponUsed(offer: Offer?, clrCoupon: Coupon?, category: String, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        // Both the offer and the coupon must be non-null, or nothing at all is logged.
        if (offer == null || clrCoupon == null) return
        val param = Bundle()
        param.putString("counter_coupon_name", clrCoupon.title)
        param.putString("counter_coupon_id", clrCoupon.couponId.toString())
        param.putString("counter_coupon_list_name", "coupons_mop")
        param.putString("counter_coupon_value", getCouponPrice(clrCoupon.typeText))
        param.putString("counter_coupon_category", if (clrCoupon.isHm) "hm" else "regular")
        param.putString("affiliation", storeId)
        logEvent("use_counter_coupon", param)

        val parmItemCoupon = Bundle()
        // The list name is registered under the coupon id with the same name this select_item
        // event carries.
        ItemListNameManager.addItemListName(clrCoupon.couponId.toString(), "coupons_generic_mop")
        val itemClrCoupon = generateItems(clrCoupon, "mop", "counter", isTransactional = true)
        parmItemCoupon.putParcelableArray("items", arrayOf(itemClrCoupon))
        parmItemCoupon.putString("item_list_name", "coupons_generic_mop")
        parmItemCoupon.putString("item_list_id", "mop")
        logEvent("select_item", parmItemCoupon)

        var stamps = 0
        var price = 0
        var productId = 0
        // One failed parse skips the assignments after it, so the values not yet set stay 0.
        try {
            stamps = clrCoupon.couponRedeemed?.redemptionText?.toInt() ?: 0
            // Only the full-width yen sign is stripped: "￥500" gives 500. Any other character,
            // such as a comma, throws.
            price = clrCoupon.typeText?.replace("￥", "")?.toInt() ?: 0
            // CLR coupons report their coupon id as the product id. Others parse productCode.
            productId = if (clrCoupon.isCLRCoupon) clrCoupon.couponId else clrCoupon.productCode?.toInt() ?: 0
        } catch (ignore: Exception) { }

        // The list position is sent one-based. A store id that is not numeric is sent as 0.
        // instanceId is preferred over couponId for the redeemed coupon.
        SnowplowTracker.trackSelectCoupon(
            eventSource = SnowplowTracker.SelectType.MOP.value,
            cat3 = "coupons_$category",
            userId = SnowplowTracker.userId,
            isAuthenticated = SnowplowTracker.isRegistered,
            isLocationSharing = SnowplowTracker.isLocationEnabled,
            isRewardMember = SnowplowTracker.isSecretSauceMember,
            couponId = clrCoupon.couponId,
            productId = productId,
            stampsRequired = stamps,
            couponValue = price,
            couponType = arrayOf(SnowplowTracker.CouponType.MOP.value),
            couponListPosition = couponPos + 1,
            couponCTA = clrCoupon.title ?: "",
            storeId = storeId.toIntOrNull() ?: 0,
            couponStatus = category,
            availableCoupons = couponCodes,
            redeemedCoupons = arrayOf(clrCoupon.instanceId ?: clrCoupon.couponId.toString()),
            numberOfCoupons = couponCodes.size
        )
    }

    fun clrCouponViewed(offer: Offer?, clrCoupon: Coupon?, category: String, couponCodes: Array<String>, couponPos: Int = 0, storeId: Int = 0) {
        if (offer == null || clrCoupon == null) return
        val parm = Bundle()
        // The view event carries one item bundle under "items" and an empty list id.
        val itemClrCoupon = generateItems(clrCoupon, category, "mop")
        parm.putBundle("items", itemClrCoupon)
        parm.putString("item_list_name", "coupons_$category")
        parm.putString("item_list_id", "")
        logEvent("view_item_list", parm)

        var stamps = 0
        var price = 0
        var productId = 0
        try {
            stamps = clrCoupon.couponRedeemed?.redemptionText?.toInt() ?: 0
            price = clrCoupon.typeText?.replace("￥", "")?.toInt() ?: 0
            // Unlike the used event, productCode is parsed here even for CLR coupons.
            productId = clrCoupon.productCode?.toInt() ?: 0
        } catch (ignore: Exception) { }

        SnowplowTracker.trackViewCoupon(
            cat3 = "coupons_$category",
            userId = SnowplowTracker.userId,
            isAuthenticated = SnowplowTracker.isRegistered,
            isLocationSharing = SnowplowTracker.isLocationEnabled,
            isRewardMember = SnowplowTracker.isSecretSauceMember,
            couponId = clrCoupon.couponId,
            productId = productId,
            stampsRequired = stamps,
            couponValue = price,
            couponType = arrayOf(SnowplowTracker.CouponType.MOP.value),
            couponListPosition = couponPos + 1,
            couponCTA = clrCoupon.title ?: "",
            storeId = storeId,
            couponStatus = category,
            availableCoupons = couponCodes,
            redeemedCoupons = arrayOf(clrCoupon.instanceId ?: clrCoupon.couponId.toString()),
            numberOfCoupons = couponCodes.size
        )
    }
    //endregion

    fun confirmStoreSelection(storeId: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("confirm_store_selection", bundle)
    }

    fun cancelStoreSelection(storeId: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("cancel_store_selection", bundle)
    }

    fun donationViewed() {
        // A remote-config switch suppresses donation events entirely.
        if (RemoteConfigManager.skipEvents()) return
        logEvent("CheckOut_donationViewed")
    }

    fun donationTap(itemId: String, quantity: Int) {
        if (RemoteConfigManager.skipEvents()) return
        val params = Bundle()
        params.putString("item_id", itemId)
        params.putInt("quantity", quantity)
        logEvent("CheckOut_tapDonation", params)
    }
}
