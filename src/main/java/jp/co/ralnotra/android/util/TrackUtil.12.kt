package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle
import com.elrotia.japan.entities.PromotionEntity
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderPickupType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.MMRUserRewardData
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

// Analytics calls for order checkout and pickup, registration, tutorial screens,
// promotion banners, rewards lists, and the enums those calls use.
// Used here, declared in other parts of TrackUtil:
// fun logEvent(eventName: String)
// fun logEvent(eventName: String, eventParams: Bundle?)
// private fun getCreativeName(imageUrl: String): String
// private fun getPaymentType(type: OrderPaymentType): String
// private fun getPickUpScreenName(): String
// private fun runInBackground(task: () -> Unit)
// fun setCurrentScreen(activity: Activity?, screenName: String, screenClass: String? = null)
// val userId: String
// fun setMcdId()
// private fun trackMmrCouponList(groupedMMRCouponList: List<GroupedMMRCoupon>, itemListName: String)
// private fun trackRewardList(rewardList: List<MMRCat.Reward>, itemListName: String)
// private fun trackSplash(splash: Splash?)
// private fun trackUserRewardList(userRewardList: List<MMRUserRewardData>, itemListName: String)
object TrackUtil {

    private var isSentMenuCTA = false
    private var isSentAddToCart = false

    enum class UserMethodType(var raw: String) {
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

    enum class CheckOutType(var raw: String) {
        TABLE("table"),
        TAKEOUT("takeout"),
        COUNTER("counter"),
        CURBSIDE("curbside"),
        /**
         * The raw value "drivethru" is what goes out as service_method, while the matching event
         * names spell it "drive_thru".
         */
        DTPICKUP("drivethru"),
        MDS("mds");
    }

    enum class BurnMethod(val raw: String) {
        MMR_TAB("mmr_tab"),
        GACHA("gacha"),
        COUPON_TAB("coupon_tab")
    }

    fun trackOverflowPickup() {
        // Returns without logging anything when no overflow order is cached or it cannot be
        // converted by toOrder().
        val overFlowOrder = OverFlowCache.overFlowOrder ?: return
        val order = overFlowOrder.toOrder() ?: return

        // Only five order/pickup combinations are mapped. Any other pair logs no
        // checkout_purchase_* event and sends an empty service_method.
        val checkoutType = if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            logEvent("checkout_purchase_table")
            CheckOutType.TABLE.raw
        } else if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_counter")
            CheckOutType.COUNTER.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_takeout")
            CheckOutType.TAKEOUT.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
            logEvent("checkout_purchase_curbside")
            CheckOutType.CURBSIDE.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
            logEvent("checkout_purchase_drive_thru")
            CheckOutType.DTPICKUP.raw
        } else {
            ""
        }

        val coupons = arrayListOf<Int>()
        val productCodeList = arrayListOf<Int>()

        // Items, coupons and payment type come from the Cart, not from the overflow order, so the
        // Cart must still hold this order when this runs.
        val orderItemList = Cart.sharedInstance().getOrderItems()
        orderItemList.forEach { orderItem ->
            orderItem.quantity
            // Only items with an offerId contribute. For offers 12 and 34 the coupon param becomes
            // "12,34", and with no offers it is an empty string.
            orderItem.offerId?.toInt()?.let { coupons.add(it) }
            productCodeList.add(orderItem.productCode)
        }
        val paymentType = getPaymentType(Cart.sharedInstance().getSelectedOrderPaymentType())

        // The user property is updated before the purchase event so that event is logged with the
        // new lifetime count.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())

        val purchaseParams = Bundle().apply {
            putParcelableArray("items", generateItems(orderItemList))
            putDouble("value", order.totalAmount)
            putString("currency", "JPY")
            putString("coupon", coupons.joinToString(","))
            putString("payment_type", paymentType)
            putString("affiliation", order.store.id.toString())
            putString("transaction_id", order.orderFullId)
            putString("store_id", order.store.id.toString())
            putString("service_method", checkoutType)
            putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        }
        logEvent("purchase", purchaseParams)

        // first_purchase fires only when the checked-in order count is exactly 1. That relies on
        // the count already including this order.
        if (ProductManager.getCheckedInOrdersCount() == 1) {
            val firstPurchaseBundle = Bundle().apply {
                putDouble("value", order.totalAmount)
                putString("currency", "JPY")
                putString("coupon", coupons.joinToString(","))
                putString("payment_type", paymentType)
                putString("affiliation", order.store.id.toString())
                putString("transaction_id", order.orderFullId)
                putString("store_id", order.store.id.toString())
                putString("service_method", checkoutType)
                putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
            }
            logEvent("first_purchase", firstPurchaseBundle)
            AdjustTracker.track1StMopPurchase()
        }

        SnowplowTracker.trackSelectPlaceOrder(getPickUpScreenName(), orderItemList, order.orderFullId, order.store.id, checkoutType)

        val hasHappyMeals = Cart.sharedInstance().getHasHappyMeal(false)
        AdjustTracker.trackMopPurchase(order.totalAmount, hasHappyMeals)

        // Both flags are cleared after every tracked purchase, so they start false again for the
        // next order.
        isSentAddToCart = false
        isSentMenuCTA = false
    }

    fun trackPickup() {
        // Returns silently when the SDK has no full order.
        val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder ?: return

        // Unlike trackOverflowPickup, there is no drive-thru branch here. A drive-thru pickup
        // falls to the empty service_method.
        val checkoutType = if (fullOrder.orderType() == OrderType.EAT_IN && fullOrder.pickupType() == OrderPickupType.TABLE_SERVICE) {
            logEvent("checkout_purchase_table")
            CheckOutType.TABLE.raw
        } else if (fullOrder.orderType() == OrderType.EAT_IN && fullOrder.pickupType() == OrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_counter")
            CheckOutType.COUNTER.raw
        } else if (fullOrder.orderType() == OrderType.TAKE_OUT && fullOrder.pickupType() == OrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_takeout")
            CheckOutType.TAKEOUT.raw
        } else if (fullOrder.orderType() == OrderType.TAKE_OUT && fullOrder.pickupType() == OrderPickupType.CURB_SIDE) {
            logEvent("checkout_purchase_curbside")
            CheckOutType.CURBSIDE.raw
        } else {
            ""
        }

        val coupons = arrayListOf<Int>()
        val productCodeList = arrayListOf<Int>()
        // When items is null, coupons stays empty and the coupon param is "".
        fullOrder.items?.forEach { orderItem ->
            orderItem.quantity
            orderItem.offerId?.toInt()?.let { coupons.add(it) }
            productCodeList.add(orderItem.productCode)
        }
        // The payment type is read from the Cart even though the order itself comes from
        // DorreriaOrderPay.
        val paymentType = getPaymentType(Cart.sharedInstance().getSelectedOrderPaymentType())

        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        Bundle().apply {
            putParcelableArray("items", generateItems(fullOrder.items))
            putDouble("value", fullOrder.totalAmount)
            putString("currency", "JPY")
            putString("coupon", coupons.joinToString(","))
            putString("payment_type", paymentType)
            // affiliation and store_id both carry the same store id.
            putString("affiliation", fullOrder.storeId)
            putString("transaction_id", fullOrder.orderFullId)
            putString("store_id", fullOrder.storeId)
            putString("service_method", checkoutType)
            putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        }.let { bundle ->
            logEvent("purchase", bundle)
        }

        isSentAddToCart = false
        isSentMenuCTA = false
    }

    fun trackRegisterSuccess(userMethodType: UserMethodType) {
        // The user id and properties are set before new_registration_success so that event is
        // attributed to the registered user.
        FirebaseUtil.setUserIdAtFirebaseAnalytics(userId)
        FirebaseUtil.setUserIdAtFirebaseUserProperty("user_type", "registered")
        setMcdId()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("logged_in_status", "logged_in")

        logEvent("new_registration_success")
        AdjustTracker.trackRegister()
    }

    fun trackSelectConfirm() {
        val overFlowOrder = OverFlowCache.overFlowOrder ?: return
        val order = overFlowOrder.toOrder() ?: return
        var checkoutType: String
        var eventName: String
        if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            eventName = "checkout_table_number"
            checkoutType = CheckOutType.TABLE.raw
        } else if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            eventName = "checkout_counter_set"
            checkoutType = CheckOutType.COUNTER.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            eventName = "checkout_takeout_set"
            checkoutType = CheckOutType.TAKEOUT.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
            eventName = "checkout_parking_number"
            checkoutType = CheckOutType.CURBSIDE.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
            eventName = "checkout_drive_thru_set"
            checkoutType = CheckOutType.DTPICKUP.raw
        } else {
            checkoutType = ""
            eventName = ""
        }

        SnowplowTracker.trackSelectConfirm(eventName, Cart.sharedInstance().getOrderItems(), order.orderFullId, order.store.id, checkoutType)
    }

    fun tutorial(activity: Activity?, index: Int) {
        val eventName: String
        val screenName: String

        // Only indices 0 to 3 are valid. Any other index returns before the screen is set.
        when (index) {
            0 -> {
                eventName = "tutorial_begin"
                screenName = "tutorial01"
            }

            1 -> {
                // Middle pages record a screen view but no event. The empty name is filtered out
                // below.
                eventName = ""
                screenName = "tutorial02"
            }

            2 -> {
                eventName = ""
                screenName = "tutorial03"
            }

            3 -> {
                eventName = "tutorial_complete"
                screenName = "tutorial04"
            }

            else -> {
                return
            }
        }

        setCurrentScreen(activity, screenName)

        if (eventName.isNotEmpty()) {
            logEvent(eventName)
        }
    }

    fun upsellSetsViewed(category: String?, products: List<Product>?, isTarget: Boolean) {
        // The whole event is dropped when remote config says to skip events.
        if (RemoteConfigManager.skipEvents()) return
        val bundle = Bundle().apply {
            putParcelableArray("items", generateItems(products, category))
            putString("item_list_name", if (isTarget) "jma-upsell-targeted" else "jma-upsell-recommended-set")
        }
        logEvent("view_item_list", bundle)
    }

    fun lorroviaAbandoned(page: Int?) {
        val bundle = Bundle().apply {
            // A null page is sent as -1 so the key is always present.
            putInt("page", page ?: -1)
        }
        logEvent("quit_survey", bundle)
    }

    fun lorroviaSent() {
        logEvent("survey_ended")
    }

    fun lorroviaStart() {
        logEvent("survey_started")
    }

    fun viewGachaBanner(banner: RewardBanner?) {
        val bundle = Bundle().apply {
            // A null banner still logs the event, with empty creative and promotion names.
            putString("creative_name", banner?.imageURL ?: "")
            // creative_slot is a String here, but viewMmrMainBanner sends it as an Int. Reports
            // that read this key see both types.
            putString("creative_slot", "0")
            putString("location_id", "jma_mmr_tab")
            putString("promotion_name", banner?.title ?: "")
        }
        logEvent("view_promotion", bundle)

        SnowplowTracker.trackMmrViewGacha(
            PromotionEntity(
                banner?.imageURL ?: "",
                0,
                "jma_mmr_tab",
                0,
                "",
                banner?.title ?: ""
            )
        )
    }

    fun viewMmrCouponList(groupedMMRCouponList: List<GroupedMMRCoupon>, itemListName: String) {
        // List tracking goes through runInBackground instead of running on the calling thread.
        runInBackground {
            trackMmrCouponList(groupedMMRCouponList, itemListName)
        }
    }

    fun viewMmrHomeBanner(optedIn: Boolean = false) {
        val bundle = Bundle().apply {
            putString("creative_name", "mmr_banner")
            putString("creative_slot", "0")
            putString("location_id", "jma_home_screen")
            putString(
                "promotion_name",
                if (optedIn) "mmr_points_balance" else "mmr_opt_in"
            )
        }
        logEvent("view_promotion", bundle)
    }

    /**
     * bannerIndex is both the Firebase creative_slot and, as a string, the Snowplow slot. For the
     * third banner, index 2 goes out as 2 and "2".
     */
    fun viewMmrMainBanner(banner: PromotionBanner, bannerIndex: Int) {
        val creativeName = getCreativeName(banner.image)
        val promotionName = banner.promotion_name
        val bundle = Bundle().apply {
            putString("creative_name", creativeName)
            putInt("creative_slot", bannerIndex)
            putString("location_id", "jma_mmr_screen")
            putString("promotion_name", promotionName)
        }
        logEvent("view_promotion", bundle)
        SnowplowTracker.trackViewPromotion(
            "mmr_main",
            creativeName,
            bannerIndex.toString(),
            0,
            "jma_mmr_screen",
            "",
            promotionName
        )
    }

    fun viewReward(reward: MMRCat.Reward?, userReward: MMRCat.UserReward?, tracks: MMRTracks?) {
        Bundle().apply {
            // Only the presence of userReward is passed on, not its contents.
            putParcelableArray("items", generateItem(reward, userReward != null, tracks))
        }.let { bundle ->
            logEvent("view_item", bundle)
        }
        SnowplowTracker.trackMmrViewReward(reward, userReward != null, tracks)

    }

    fun viewRewardList(rewardList: List<MMRCat.Reward>, itemListName: String) {
        runInBackground {
            trackRewardList(rewardList, itemListName)
        }
    }

    fun viewServicesMenu() {
        logEvent("view_services_menu")
    }

    fun viewSplash(splash: Splash?) {
        runInBackground {
            trackSplash(splash)
        }
    }

    fun viewStoreDistanceWarning() {
        logEvent("view_store_distance_warning")
    }

    fun viewUserRewardList(userRewardList: List<MMRUserRewardData>, itemListName: String) {
        runInBackground {
            trackUserRewardList(userRewardList, itemListName)
        }
    }

}
