package jp.co.ralnotra.android.util

import android.app.Activity
import androidx.core.os.bundleOf
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.mds.OrderProgress
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

/**
 * Every method here only reports analytics and changes no order or cart state. Event names and
 * parameter keys are plain strings, so they must match exactly what reporting expects.
 */
object TrackUtil {
    fun mdsStart() {
        val orderCtaAttribution = shortenStr("mds_start~menu_generic_detail")
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", orderCtaAttribution)

        logEvent("mds_start")
    }

    fun mdsTapPaymentType(type: OrderPaymentType?) {
        logEvent("Mds_tapPaymentType", bundleOf(
                "screen_name" to "delivery_checkout",
                "payment_type" to getPaymentType(type)
        ))
    }

    fun mdsTapScheduleDelivery() {
        logEvent("Mds_tapScheduleDelivery", bundleOf(
                "screen_name" to "delivery_schedule"
        ))
        logEvent("mds_select_order_type", bundleOf(
                "order_type" to "mds-scheduled"
        ))
    }

    fun mdsTapOrderNow() {
        logEvent("Mds_tapOrderNow", bundleOf(
                "screen_name" to "delivery_schedule"
        ))
        logEvent("mds_select_order_type", bundleOf(
                "order_type" to "mds-now"
        ))
    }

    fun mdsTapOrderLater(deliveryTimestamp: Long) {
        logEvent("Mds_tapOrderLater", bundleOf(
                "delivery_timestamp" to deliveryTimestamp / 1000,
                "screen_name" to "delivery_schedule"
        ))
        logEvent("set_delivery_time_complete", bundleOf(
                "selected_delivery_time" to deliveryTimestamp
        ))
    }

    fun mdsTapCoupon(offer: Offer?, category: String?, checkoutPage: Boolean) {
        // With a null offer or code, Kotlin's toString() yields the text "null", and that text
        // becomes the key.
        ItemListNameManager.addItemListName(offer?.code.toString(), "coupons_delivery")

        logEvent("Mds_tapCoupon", bundleOf(
                "screen_name" to (if (checkoutPage) "delivery_checkout" else "menu_delivery_${category ?: ""}"),
                "item_list_name" to "coupons_delivery",
                "item_id" to (offer?.id?.toString() ?: "")
        ))
    }

    fun mdsSearchCoupon(couponCode: String, category: String?, checkoutPage: Boolean) {
        logEvent("Mds_searchCoupon", bundleOf(
                "screen_name" to (if (checkoutPage) "delivery_checkout" else "menu_delivery_${category ?: ""}"),
                "item_id" to couponCode
        ))
    }

    fun mdsSearchAddressFromMap() {
        logEvent("Mds_searchAddressFromMap", bundleOf(
                "screen_name" to "delivery_address"
        ))
    }

    fun mdsSearchAddressFromPostcode() {
        logEvent("Mds_searchAddressFromPostcode", bundleOf(
                "screen_name" to "delivery_address"
        ))
    }

    fun mdsSaveAddress() {
        logEvent("Mds_saveAddress", bundleOf(
                "screen_name" to "delivery_address"
        ))
        logEvent("address_add_complete")
    }

    fun mdsSelectOnlinePaymentCashAvailable(isOrderNow: Boolean, cashAvailable: Boolean) {
        // The property gets a suffix, so a scheduled order becomes "mds-scheduled-cashless".
        val orderType = if (isOrderNow) "mds-now" else "mds-scheduled"
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", "$orderType-cashless")
        if (cashAvailable) logEvent("select_online_payment_cash_available")
        else logEvent("select_online_cash_unavailable")
    }

    fun mdsSelectCancelCashUnavailable() {
        logEvent("select_cancel_cash_unavailalbe")
    }

    fun mdsSelectCashAcceptingStore(isOrderNow: Boolean) {
        val orderType = if (isOrderNow) "mds-now" else "mds-scheduled"
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", "$orderType-cash-accepting")
        logEvent("select_cash_accepting_store")
    }

    fun mdsViewCart(orderItems: List<OrderItem>, category: String?) {
        logEvent("Mds_viewCart", bundleOf(
                "screen_name" to "menu_delivery_${category ?: ""}",
                "value" to Cart.sharedInstance().totalCartAmount.toString(),
                "currency" to "JPY",
                "item_id" to limit100(generateItemId(orderItems).joinToString(","))
        ))
    }

    fun mdsViewCashAvailablePopup(cashAvailable: Boolean) {
        if (cashAvailable) logEvent("view_cash_available_popup")
        else logEvent("view_cash_unavailable_popup")
    }

    fun mdsPurchase() {
        // Does nothing when no delivery order is cached, so no purchase event, user property or
        // Adjust call happens.
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig

        val couponData = mutableListOf<Any>()
        val itemIdData = mutableListOf<Any>()
        val orderItems = Cart.sharedInstance().orderItems
        orderItems.forEach {
            it.quantity
            val offerId = it.offerId
            // Only items with an offer id add to the coupon list, so a cart without coupons sends
            // an empty "coupon" string.
            if (offerId != null) {
                couponData.add(offerId.toInt())
            }
            itemIdData.add(it.productCode)
        }

        val paymentType = getPaymentType(Cart.sharedInstance().mdsSelectedOrderPaymentType)

        // Sets the user property before both events so they carry the same lifetime count as their
        // own "lifetime_purchases" parameter.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mds_purchaser", "true")

        logEvent("Mds_purchase", bundleOf(
                "screen_name" to "delivery_status_accepted",
                "value" to deliveryOrder.totalAmount,
                "currency" to "JPY",
                "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later",
                "payment_type" to paymentType,
                "coupon" to "${couponData.joinToString(",")}",
                "transaction_id" to deliveryOrder.orderFullId,
                "store_id" to deliveryOrder.store.id.toString(),
                "service_method" to "delivery",
                "lifetime_purchases" to ProductManager.getCheckedInOrdersCount().toString(),
                "item_id" to "${itemIdData.joinToString(",")}"
        ))

        logEvent("purchase", bundleOf(
                "service_method" to if (mdsOrder?.isImmediateOrder == true) "mds-now" else "mds-scheduled",
                "currency" to "JPY",
                "value" to deliveryOrder.totalAmount,
                "payment_type" to paymentType,
                "store_id" to deliveryOrder.store.id.toString(),
                "transaction_id" to deliveryOrder.orderFullId,
                "coupon" to "${couponData.joinToString(",")}",
                "lifetime_purchases" to ProductManager.getCheckedInOrdersCount().toString(),
                "contactless_delivery" to "false",
                "business_receipt" to "false",
                "affiliation" to deliveryOrder.store.id.toString(),
                "items" to TrackUtil.generateItems(orderItems)
        ))
        // Fires the first-purchase event only when the delivery checked-in count is exactly 1.
        if (ProductManager.getCheckedInOrdersCountMds() == 1) AdjustTracker.track1StMdsPurchase()
        AdjustTracker.trackMdsPurchase(deliveryOrder.totalAmount, Cart.sharedInstance().getHasHappyMeal(true))
    }

    fun mdsSelectConfirm(storeId: String?) {
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        SnowplowTracker.trackMdsSelectConfirm(
                "order_confirmation",
                Cart.sharedInstance().orderItems,
                "",
                storeId?.toIntOrNull() ?: 0,
                if (mdsOrder?.isImmediateOrder == true) "mds-now" else "mds-scheduled")
    }

    fun mdsOrderStarted(orderStatus: OrderProgress) {
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        // Logs each status at most once per order id. The order is marked only after logging, so
        // an order that is not yet marked always gets the event.
        if (!ProductManager.hasOrderStatusTracked(deliveryOrder.orderFullId, orderStatus)) {
            logEvent("Mds_orderStarted", bundleOf(
                    "screen_name" to "delivery_status_preparing",
                    "transaction_id" to deliveryOrder.orderFullId,
                    "store_id" to deliveryOrder.store.id.toString(),
                    "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later"
            ))
            ProductManager.setOrderStatusTracked(deliveryOrder.orderFullId, orderStatus)
        }
    }

    fun mdsTapCancelOrder() {
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        logEvent("Mds_tapCancelOrder", bundleOf(
                "screen_name" to "delivery_status_accepted",
                "transaction_id" to deliveryOrder.orderFullId,
                "store_id" to deliveryOrder.store.id.toString(),
                "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later"
        ))
    }

    fun menuLocalViewed() {
        logEvent("local_item_list_view")
    }

    fun menuLocalItemViewed(activity: Activity?, category: String?) {
        val orderType = getOrderType()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", orderType)

        // String templates render a null category as "null", giving "menu_local_null".
        this.setCurrentScreen(activity, "menu_local_$category")
    }

    fun menuStoreChangeCancel() {
        logEvent("store_change_cancel")
    }

    fun menuDetailLocal(activity: Activity?) {
        this.setCurrentScreen(activity, "menu_detail_local")
    }

    fun menuDetailDecreaseCartItem() {
        logEvent("decrease_cart_item")
    }

    fun menuDetailIncreaseCartItem() {
        logEvent("increase_cart_item")
    }

    fun menuDetailTapCart(productMenu: ProductMenu?) {
        logEvent("Item_tapCart", bundleOf().also {
            if (productMenu != null) {
                // Uses rfm_code when it parses as an int, otherwise the menu id, otherwise 0. With
                // a null menu, the bundle is sent empty.
                it.putInt("item_id", productMenu.rfm_code.toIntOrNull() ?: productMenu.id ?: 0)
                it.putString("item_name", MenuManger.getDisplayName(productMenu))
            }
        })
    }

    fun menuDetailViewItemList(products: List<Product>?, category: String?, categoryId: String?) {
        // The promotion category is sent as "Featured", both in the items and in the list name.
        val category = if (category == MopUtil.getString(R.string.product_category_promotion)) {
            "Featured"
        } else {
            category
        }

        logEvent("view_item_list", bundleOf(
                "items" to this.generateItems(products, category),
                "item_list_name" to ("items_local_${category ?: ""}"),
                "item_list_id" to (categoryId ?: "0")
        ))
    }

    fun menuDetailAddToCart(orderItem: OrderItem?, category: String?, value: String?) {
        if (orderItem != null) {
            logEvent("add_to_cart", bundleOf(
                    "items" to this.generateItems(orderItem, category, false),
                    "value" to (value?.toDoubleOrNull() ?: 0.0),
                    "currency" to "JPY"
            ))
            SnowplowTracker.trackSelectAddToCart("menu_detail_local", orderItem)
            // The Happy Meal flag is true only when the category is exactly "hm".
            AdjustTracker.trackMopAddToCart(category == "hm")
        }
    }

    fun menuDetailGoToCheckOut() {
        logEvent("go_to_checkout", bundleOf(
                "entrance_screen" to "menu_detail_local"
        ))
    }

    fun menuRemoveAllCartItems() {
        logEvent("remove_all_cart_items")
    }

    fun menuModifyCartItems() {
        logEvent("modify_cart_item")
    }

    fun menuCartBannerViewed() {
        logEvent("Nav_cartBannerViewed", bundleOf(
                "banner_screen_name" to "menu"
        ))
    }

    fun menuCartTapBanner() {
        logEvent("Nav_tapCartBanner", bundleOf(
                "banner_screen_name" to "menu"
        ))
    }

    fun menuItemInfoDetail(activity: Activity?, infoDetailType: InfoDetailType) {
        // The enum's raw value forms the suffix, so NUTRITION gives "item_info_detail_nutrition".
        val screen = "item_info_detail_${infoDetailType.raw}"
        this.setCurrentScreen(activity, screen)

    }

    fun menuGenericCategory(activity: Activity?, category: String?) {
        this.setCurrentScreen(activity, "menu_generic_$category")
    }

    fun menuGenericListViewed(category: String?, groupName: String?, products: List<ProductMenu>?) {
        // Item building runs off the calling thread, so the event may be logged after this
        // returns.
        runInBackground { this.menuGenericListViewedLambda(products, category, groupName) }
    }

    fun menuGenericDetail(activity: Activity?) {
        this.setCurrentScreen(activity, "menu_generic_detail")
    }

    fun menuGenericDetailViewItem(productMenu: ProductMenu?, category: String?) {
        logEvent("view_item", bundleOf(
                "items" to this.generateItems(productMenu, category, true),
                "value" to MenuManger.getDisPlayPrice(productMenu),
                "currency" to "JPY"
        ))

        SnowplowTracker.trackViewItem(
                0,
                "menu_generic_detail",
                productMenu?.rfm_code ?: "",
                0,
                MenuManger.getDisplayName(productMenu),
                0,
                "product_item",
                category ?: "",
                this.cat3Value(productMenu),
                "transactional_item",
                "",
                "",
                MenuManger.getDisPlayPrice(productMenu).toIntOrNull() ?: 0,
                0)
    }

    fun menuSelectPromotion(menuBanner: MenuBanner?, category: String?, creativeSlot: Int) {
        this.runInBackground { this.menuSelectPromotionLambda(menuBanner, category, creativeSlot) }
    }

    fun menuGenericMopStart(screenName: String) {
        this.mopStart(screenName, "order_start_cta")
    }

    /**
     * Raw strings are part of the screen names sent to analytics. Renaming one changes the
     * reported screen.
     */
    enum class InfoDetailType(var raw: String) {
        ORIGIN("origin"),
        ALERGENS("alergens"),
        NUTRITION("nutrition")
    }
}
