package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.mds.OrderProgress
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

object TrackUtil {

  private const val VIEW_HOMEPAGE = "home"

  var isSentMenuCTA: Boolean = false
  var isSentAddToCart = false

  enum class UserMethodType(var raw: String) {
    EMAIL("email"),
    TWITTER("twitter"),
  }

  fun home(activity: Activity?){
    setCurrentScreen(activity, VIEW_HOMEPAGE)
  }

  fun homeRecommendVLSelectPromotion(title: String, creativeSlot: Int) {
    // The send runs through runInBackground, so the caller does not wait for it.
    runInBackground { sendHomeRecommendVLSelectPromotion(title, creativeSlot) }
  }

  fun homeRecommendVLViewPromotion(title: String, creativeSlot: Int) {
    runInBackground { sendHomeRecommendVLViewPromotion(title, creativeSlot) }
  }

  /**
   * Either a loaded offer or only its id is enough to count as an offer.
   */
  fun isOffer(orderItem: OrderItem): Boolean {
    return orderItem.offer != null || orderItem.offerId != null
  }

  fun login(activity: Activity?){
    // The login screen is recorded both as the current screen and as a separate view_login_screen
    // event.
    setCurrentScreen(activity, "login")
    logEvent("view_login_screen")
  }

  fun loginAttempt(userMethodType: UserMethodType){
    logEvent("login_attempt", Bundle().apply {putString("method", userMethodType.raw)})
  }

  fun loginFail(message: String?){
    // A null message is stored as a null fail_reason value, not left out.
    logEvent("login_fail", Bundle().apply {putString("fail_reason", message)})
  }

  fun loginSuccess(userMethodType: UserMethodType){
    logEvent("login", Bundle().apply {putString("method", userMethodType.raw)})
  }

  fun mapApplyFilter(isFreeWifiSelected: Boolean,
                     isOpen24Selected: Boolean,
                     isDrivethruSelected: Boolean,
                     isSeats100Selected: Boolean,
                     isMorningMcdSelected: Boolean,
                     isMccafeSelected: Boolean,
                     isBaristaSelected: Boolean,
                     isBirthdayPartySelected: Boolean,
                     isPlaygroundSelected: Boolean,
                     isMcAdventrueSelected: Boolean,
                     isParkingSelected: Boolean,
                     isGuestSelected: Boolean,
                     isTableServiceSelected: Boolean,
                     isMobileOrderSelected: Boolean,
                     isMcDeliverySelected: Boolean,
                     isParkGoSelected: Boolean) {

    // Options keep this fixed order whatever the user picked. For example, Wi-Fi plus parking
    // gives "free_wifi,parking". With nothing selected, the filter is an empty string.
    val options = arrayListOf<String>()
    if (isFreeWifiSelected) options.add("free_wifi")
    if (isOpen24Selected) options.add("open_24")
    if (isDrivethruSelected) options.add("drivethru")
    if (isSeats100Selected) options.add("seats_100")
    if (isMorningMcdSelected) options.add("morning_mcd")
    if (isMccafeSelected) options.add("mc_cafe_ibc")
    if (isBaristaSelected) options.add("mc_cafe")
    if (isBirthdayPartySelected) options.add("birthday_party")
    if (isPlaygroundSelected) options.add("playground")
    if (isMcAdventrueSelected) options.add("mcd_adventrue")
    if (isParkingSelected) options.add("parking")
    if (isGuestSelected) options.add("gel")
    if (isTableServiceSelected) options.add("table_delivery")
    if (isMobileOrderSelected) options.add("mop")
    if (isMcDeliverySelected) options.add("mds")
    if (isParkGoSelected) options.add("part_and_go")

    logEvent("apply_map_filter", Bundle().apply { putString("filter", options.joinToString(",")) })
  }

  fun mapEnableGpsAccept(){
    logEvent("enable_gps_accept")
  }

  fun mapEnableGpsDecline(){
    logEvent("enable_gps_decline")
  }

  fun mapEnableGpsPrompt(){
    logEvent("enable_gps_prompt")
  }

  /**
   * Every type other than 2 is treated as the coupon map.
   */
  fun mapFavourites(activity: Activity?, isAllow: Boolean, type: Int){
    // type 2 is the mobile order map, anything else the coupon map
    val isMop = (type == 2)
    val isMopStr = if(isMop) "mop" else "coupon"
    // The order_type property is set before the screen and view_map event are recorded.
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_favorites" else "coupon_map_favorites")
    logEvent("view_map", Bundle().apply { putString("order_type", isMopStr) })
    // Location permission is stored as a user property, not as an event parameter.
    FirebaseUtil.setUserIdAtFirebaseUserProperty("location_permission", if(isAllow) "allow" else "decline")
  }

  fun mapFilters(){
    logEvent("view_map_filters")
  }

  /**
   * Unlike mapFavourites and mapStoreList, this logs no view_map event and sets no
   * location_permission.
   */
  fun mapSearch(activity: Activity?, type: Int) {
    val isMop = (type == 2)
    val isMopStr = if(isMop) "mop" else "coupon"
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_search" else "coupon_map_search")
  }

  fun mapSearchExecuted(search_term: String) {
    logEvent("search", Bundle().apply { putString("search_term", search_term) })
  }

  fun mapSearchFromHistory(search_term: String) {
    logEvent("select_from_history", Bundle().apply { putString("search_term", search_term) })
  }

  fun mapSearchZeroResult(search_term: String) {
    logEvent("zero_search_results", Bundle().apply { putString("search_term", search_term) })
  }

  fun mapSelectStore(storeId: String, fromSearch: Boolean, isFavorite: Boolean, screenComponent: String) {
    logEvent("map_select_store", Bundle().apply {
      putString("affiliation", storeId)
      putBoolean("from_search", fromSearch)
      putString("screen_component", screenComponent)
      // is_favorite is sent as 1 or 0, while from_search goes as a real boolean.
      putInt("is_favorite", if(isFavorite) 1 else 0)
    })
  }

  fun mapSelectStoreDetails(storeId: String, isFavorite: Boolean, screenComponent: String) {
    logEvent("select_store_details", Bundle().apply {
      putString("affiliation", storeId)
      putString("screen_component", screenComponent)
      putInt("is_favorite", if(isFavorite) 1 else 0)
    })
  }

  fun mapStoreList(activity: Activity?, isAllow: Boolean, type: Int){
    val isMop = (type == 2)
    val isMopStr = if(isMop) "mop" else "coupon"
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_storelist" else "coupon_map_storelist")
    logEvent("view_map", Bundle().apply { putString("order_type", isMopStr) })
    FirebaseUtil.setUserIdAtFirebaseUserProperty("location_permission", if(isAllow) "allow" else "decline")
  }

  fun mapViewGpsPrompt(){
    logEvent("view_gps_prompt")
  }

  fun mdsAddAddressFromMap() {
    logEvent("Mds_addAddressFromMap", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  fun mdsAddAddressFromPostcode() {
    logEvent("Mds_addAddressFromPostcode", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  fun mdsAddNewAddress() {
    logEvent("Mds_addNewAddress", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  /**
   * Sends three events from the same cart state: the custom Mds_beginCheckout, a Snowplow checkout
   * event, and the standard begin_checkout with an items array.
   */
  fun mdsBeginCheckout(immediateOrder: Boolean) {
    logEvent("Mds_beginCheckout", Bundle().apply {
      putString("screen_name", "delivery_checkout")
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
      putString("delivery_time", if (immediateOrder) "now" else "later")
      // The joined ids go through limit100 before they go into the bundle.
      putString("item_id", limit100(generateItemId(Cart.sharedInstance().orderItems).joinToString(",")))
    })
    SnowplowTracker.trackMdsSelectCheckout("delivery_checkout", Cart.sharedInstance().orderItems)
    logEvent("begin_checkout", Bundle().apply {
      putParcelableArray("items", generateItems(Cart.sharedInstance().orderItems))
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
    })
  }

  fun mdsConfirmOrder(immediateOrder: Boolean, type: OrderPaymentType?) {
    logEvent("Mds_confirmOrder", Bundle().apply {
      putString("screen_name", "delivery_checkout")
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
      putString("delivery_time", if (immediateOrder) "now" else "later")
      // getPaymentType maps the nullable payment type to the reported string.
      putString("payment_type", getPaymentType(type))
      putString("item_id", limit100(generateItemId(Cart.sharedInstance().orderItems).joinToString(",")))
    })
    logEvent("checkout_confirm_mds_order")
  }

  fun mdsCouponErrorViewed(category: String?, checkoutPage: Boolean) {
    logEvent("Mds_couponErrorViewed", Bundle().apply {
      // A null category yields the bare prefix "menu_delivery_".
      putString("screen_name", if(checkoutPage) "delivery_checkout" else "menu_delivery_" + (category ?: ""))
    })
  }

  fun mdsDeliveryCompleted(orderStatus: OrderProgress) {
    // Returns without logging when no delivery order is cached. A missing config reports "later",
    // because only an explicit true counts as immediate.
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // A repeat call with the same order and status logs nothing. The status is marked as tracked
    // only after the event is logged, so each order and status pair is reported at most once.
    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_deliveryCompleted", Bundle().apply {
      putString("screen_name", "delivery_status_completed")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  fun mdsDeliveryStarted(orderStatus: OrderProgress) {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // Same once-per-status guard as mdsDeliveryCompleted. The status is marked only after logging.
    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_deliveryStarted", Bundle().apply {
      putString("screen_name", "delivery_status_delivering")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  fun mdsDeliveryViewed(activity: Activity?) {
    setCurrentScreen(activity, "input_delivery_information")

    logEvent("Mds_deliveryViewed", Bundle().apply { putString("screen_name", "delivery_schedule") })
  }

  fun mdsItemViewed(product: Product?,
                    productCombo: ProductCombo?,
                    category: String?,
                    value: String?) {

    // Each non-null argument sends its own event. With both set, two Mds_itemViewed events fire.
    // With neither set, nothing is logged.
    product?.let {
      logEvent("Mds_itemViewed", Bundle().apply {
        putString("screen_name", "menu_delivery_detail")
        putString("item_id", limit100(generateItemId(product).joinToString(",")))
      })
    }

    productCombo?.let {
      logEvent("Mds_itemViewed", Bundle().apply {
        putString("screen_name", "menu_delivery_detail")
        putString("item_id", limit100(generateItemId(productCombo).joinToString(",")))
      })
    }
  }

  fun mdsMopStart() {
    // The attribution value passes through shortenStr before it is stored.
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", shortenStr("mds~address out of coverage"))
    logEvent("mop_start", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  fun mdsOrderAccepted(orderStatus: OrderProgress) {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // Same once-per-status guard as the delivered and delivering events.
    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_orderAccepted", Bundle().apply {
      putString("screen_name", "delivery_status_accepted")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  fun mdsOrderCancelled() {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // Both counts drop before the event is built, so lifetime_purchases carries the count after
    // this cancellation. Nothing here records that the cancellation was already logged, so each
    // call lowers both counts again.
    ProductManager.decreaseCheckedInOrdersCount()
    ProductManager.checkedInOrdersCountMds -= 1;

    logEvent("Mds_orderCancelled", Bundle().apply {
      putString("screen_name", "delivery_status_accepted")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
      putString("lifetime_purchases", ProductManager.checkedInOrdersCount.toString())
    })
  }

}
