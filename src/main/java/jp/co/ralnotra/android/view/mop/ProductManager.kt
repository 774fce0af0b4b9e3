/*
 * Singleton that routes the user into the ordering flow and keeps small pieces of order state in a
 * shared-preferences store. Navigation starts in toStore, which hands checkMaintenance a
 * MopStateListener and continues into checkOrder from its callbacks. checkOrder sends the user to
 * the screen of any active order that targetPage finds; otherwise it opens StoreFinderActivity
 * with the one-shot selection fields and then resets them. Whether an order exists is read live,
 * from OverFlowCache or from the order-and-pay SDK's fullOrder, depending on
 * OverflowConfig.usingOverflow(). The last order, the pickup counters, the tracked delivery-order
 * status and a maintenance expiry string all live in the ProductManagerCache store under separate
 * keys.
 */
package jp.co.ralnotra.android.view.mop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.event.GoStoreEvent
import jp.co.ralnotra.android.event.MopMaintenanceModeEvent
import jp.co.ralnotra.android.event.ReloadStoresTabEvent
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.mds.DeliveryOrderManager
import jp.co.ralnotra.android.mds.MdsMainActivity
import jp.co.ralnotra.android.mds.OrderProgress
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.McdOrderConsumerViewStatusExt.toOrderStatus
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.order.OrderCheckInActivity
import jp.co.ralnotra.android.overflow.view.order.OrderPickupActivity
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.order.orderCollect.OrderCollectActivity
import jp.co.ralnotra.android.view.mop.order.orderConfirm.OrderConfirmActivity
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

import org.greenrobot.eventbus.EventBus

object ProductManager {

    /**
     * One-shot selection state that callers set before navigating. checkOrder copies it into the
     * StoreFinderActivity intent and then resets it, but only when a selectedProduct is given.
     */
    var selectedCategoryId : Int ?=null
    var selectedStoreId : Int ?= null
    var selectedStores: String? = null
    var isShowCouponTag = false
    /**
     * Name of the preferences store that holds every cached value below; each KEY_ constant is a
     * separate entry in it.
     */
    private val PRODUCT_MANAGER_CACHE_NAME: String = "ProductManagerCache"
    private val KEY_LAST_ORDER: String = "key_last_order"
    private val KEY_CHECKED_IN_ORDERS_COUNT: String = "checkedInOrdersCount"
    private val KEY_CHECKED_IN_ORDERS_COUNT_MDS: String = "checkedInOrdersCountMDS"
    private val KEY_MDS_ORDER_ID: String = "mdsOrderId"
    private val KEY_MDS_ORDERS_STATUS: String = "mdsOrderStatus"
    private val KEY_MAINTENANCE_LIMIT_EXPIRE_DATE= "key_maintenance_limit_expire_date"

    var isHasBeenShowDialog: Boolean = false

    /**
     * Callbacks for checkMaintenance. In toStore, onLine and limition both continue to checkOrder,
     * offLine posts MopMaintenanceModeEvent, and requestError shows an error dialog.
     */
    interface MopStateListener {
        fun onLine()
        fun offLine()
        fun limition(isShowDialog: Boolean = false)
        fun requestError()
    }

    /**
     * Decides where a store entry leads, and an active order takes priority over every flag: the
     * user goes to that order's screen and the stores tab reloads. Otherwise isCheckOrder stops
     * here and a banner click only posts GoStoreEvent. A deep link also needs a product, and is
     * dropped when the code is 0 and the store id is 0. Every other case opens the store finder.
     */
    fun checkOrder(
        context: Context?,
        selectedProduct: SelectedProduct?,
        isDeepLink: Boolean = false,
        isHomeBannerClick: Boolean = false,
        isCheckOrder: Boolean = false,
        isOffLine: Boolean? = null
    ) {
        val targetPage: Class<out BaseAppCompatActivity>? = targetPage()
        if (targetPage != null) {
            context?.startActivity(Intent(context, targetPage))
            EventBus.getDefault().post(ReloadStoresTabEvent())
            return
        }

        // Past this point there is no active order, so a plain order check has nothing more to do.
        if (isCheckOrder) return
        if (isHomeBannerClick) {
            EventBus.getDefault().post(GoStoreEvent(isOffLine))
            return
        }

        if (isDeepLink) {
            if (selectedProduct == null) return
            // A null selectedStoreId is not equal to 0, so a product with code 0 still passes when
            // no store id was set.
            if (selectedProduct.code == 0 && selectedStoreId == 0) return
        }

        val intent = Intent(context, StoreFinderActivity::class.java)

        // With a null product the intent carries no extras, and the selection fields are kept for
        // a later call.
        selectedProduct?.let { product ->
            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT", product)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("PARAM_NAME_SELECTED_STORE_ID", selectedStoreId)
            intent.putExtra("PARAM_NAME_SELECTED_STORE_IDS", selectedStores)
            // The extra holds three states: null becomes -1, true becomes 1 and false becomes 0.
            // toStore always passes null, so that path sends -1.
            if (isOffLine == null) {
                intent.putExtra("PARAM_NAME_IS_OFFLINE", -1)
            } else {
                intent.putExtra("PARAM_NAME_IS_OFFLINE", if (isOffLine) 1 else 0)
            }

            intent.putExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)

            // Reset after copying so that a later navigation does not reuse this selection.
            selectedCategoryId = null
            selectedStoreId = null
            selectedStores = null
            isShowCouponTag = false
        }
        StoreCache.clearSelectedFeatureList()
        context?.startActivity(intent)
    }

    /**
     * Returns the screen for the current unfinished order, or null. With overflow on, only
     * OverFlowCache is consulted and the SDK order is never checked. For example, CVS_CHECKING_IN
     * gives OrderCheckInActivity, CVS_ORDER_CONFIRMED gives OrderPickupActivity, and no order
     * gives null.
     */
    private fun targetPage(): Class<out BaseAppCompatActivity>? {
        // 1.overflow
        if (OverflowConfig.usingOverflow()) {
            val order = OverFlowCache.overFlowOrder
            return when (order?.consumerViewStatus) {
                McdOrder.Order.ConsumerViewStatus.CVS_STORED,
                McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISING,
                McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH,
                McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED,
                McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE,
                McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN -> OrderCheckInActivity::class.java

                McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED -> OrderPickupActivity::class.java
                else -> null
            }
        }

        // 2.Plx
        val dorreriaOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        // States before pickup go to the confirm screen; FAILED_CAPTURE, CHECKED_IN and
        // SENT_TO_FOE go to the collect screen.
        return when (dorreriaOrder?.status()) {
            OrderStatue.PENDING, OrderStatue.PAID, OrderStatue.AUTHORIZED -> OrderConfirmActivity::class.java
            OrderStatue.FAILED_CAPTURE, OrderStatue.CHECKED_IN, OrderStatue.SENT_TO_FOE -> OrderCollectActivity::class.java
            else -> null
        }
    }

    fun toStore(
        context: Context?,
        selectedProduct: SelectedProduct?,
        isDeepLink: Boolean = false,
        isHomeBannerClick: Boolean = false,
        isCheckOrder: Boolean = false,
        isOffLine: Boolean? = null,
    ) {

        // This is handled before the maintenance check runs, so a banner click posts GoStoreEvent
        // with the caller's isOffLine straight away.
        if (isHomeBannerClick) {
            EventBus.getDefault().post(GoStoreEvent(isOffLine))
            return
        }

        // checkOrder runs only inside a listener callback, so navigation happens only if
        // checkMaintenance calls back.
        checkMaintenance(object : MopStateListener {
            override fun onLine() {
                checkOrder(context, selectedProduct, isDeepLink, isHomeBannerClick, isCheckOrder, isOffLine = null)
            }

            // A silent order check does not trigger the maintenance event.
            override fun offLine() {
                if (!isCheckOrder) EventBus.getDefault().post(MopMaintenanceModeEvent())
            }

            override fun limition(isShowDialog: Boolean) {
                checkOrder(context, selectedProduct, isDeepLink, isHomeBannerClick, isCheckOrder, isOffLine = null)
            }

            override fun requestError() {
                DialogUtils.showRequestErrorDialog(context)
            }
        })
    }

    /**
     * A null activity does nothing. An existing delivery order takes the user to its order page;
     * otherwise the delivery main screen opens with the product, the coupon flag and the category.
     */
    fun toMdsStore(activity: Activity?, selectedProduct: SelectedProduct? = null,
                   isShowCouponTag:Boolean = false,
                   fragmentManager: FragmentManager?, isFromDeeplink: Boolean? = false, categoryID: Int? = null ) {
        activity ?: return
        if (hasMdsOrder()) {
            DeliveryOrderManager.toOrderPage(activity, fragmentManager, isFromDeeplink)
        } else {
            MdsMainActivity.start(activity, selectedProduct, isShowCouponTag, categoryID)
        }
    }

    /**
     * 是否存在MDS订单
     */
    fun hasMdsOrder(): Boolean = OverFlowCache.deliveryOrder != null

    /**
     * MDS订单是否正在支付中
     */
    fun isMdsOrderPaying(): Boolean =
        when (OverFlowCache.deliveryOrder?.consumerViewStatus) {
            // Only these two statuses count as paying; any other status, or no delivery order at
            // all, gives false.
            McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH, McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED -> true
            else -> false
        }

    /**
     * 是否存在Plx 订单
     */
    fun hasPlxPendingOrder(): Boolean {
        val plxOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        // SENT_TO_FOE is not in this set, so an SDK order in that state gives false here, even
        // though targetPage still routes it to OrderCollectActivity.
        return when (plxOrder?.status()) {
            OrderStatue.PENDING, OrderStatue.PAID, OrderStatue.AUTHORIZED,
            OrderStatue.CHECKED_IN, OrderStatue.FAILED_CAPTURE -> true
            else -> false
        }
    }

    /**
     * 是否存在未完成的订单
     */
    fun isHavePendingOrder(): Boolean {
        if (OverflowConfig.usingOverflow()) {
            // Overflow statuses are mapped to OrderStatue so both branches compare against the
            // same status set. This branch also counts SENT_TO_FOE, which the Dorreria branch below
            // does not.
            val status = OverFlowCache.overFlowOrder?.consumerViewStatus?.let {
                it.toOrderStatus()
            }
            return when (status) {
                OrderStatue.PENDING, OrderStatue.PAID, OrderStatue.AUTHORIZED,
                OrderStatue.CHECKED_IN, OrderStatue.FAILED_CAPTURE, OrderStatue.SENT_TO_FOE -> true
                else -> false
            }
        }

        return when (DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.status()) {
            OrderStatue.PENDING, OrderStatue.PAID, OrderStatue.AUTHORIZED,
            OrderStatue.CHECKED_IN, OrderStatue.FAILED_CAPTURE -> true
            else -> false
        }
    }

    /**
     * Moves the cached last order to destEmail only when it currently belongs to recentEmail;
     * otherwise nothing is written.
     */
    fun updateLastOrder4ChangeEmail(recentEmail: String, destEmail: String) {
        val gson = Gson()
        // A missing entry is read with the default value and parsed to null, so the check below
        // returns early. Parse exceptions are not caught in this method.
        val cacheLastOrder = gson.fromJson(
            SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getString(KEY_LAST_ORDER, ""),
            LastOrder::class.java
        )
        if (cacheLastOrder == null || cacheLastOrder.userEmail != recentEmail) return
        cacheLastOrder.userEmail = destEmail
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putString(KEY_LAST_ORDER, Gson().toJson(cacheLastOrder)) }
    }

    /**
     * 更新最新一次订单
     */
    fun cacheLastOrder(orderItem: OrderItem?, store: Store?) {
        // Stamps the order with the current user's email so that getCacheLastOrder can tell whose
        // order it is. When there is no user config, an empty email is stored.
        val userConfig = ContentsManager.Preference.getUserConfig()

        val lastOrder = LastOrder(
            userEmail = userConfig?.email ?: "",
            orderItem = orderItem,
            store = store
        )
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putString(KEY_LAST_ORDER, Gson().toJson(lastOrder)) }
    }

    /**
     * 获取上一次缓存的订单信息
     */
    fun getCacheLastOrder(): LastOrder? {
        // Returns the cached order only if its email matches the current user's. A mismatch or a
        // missing entry clears the last order and its stores, so an order cached under one account
        // is dropped when another account reads it. A parse failure returns null without clearing
        // anything.
        return try {
            val gson = Gson()
            val cacheLastOrder: LastOrder? = gson.fromJson(
                SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getString(KEY_LAST_ORDER, ""),
                LastOrder::class.java
            )
            val userConfig = ContentsManager.Preference.getUserConfig()
            val userEmail = userConfig?.email ?: ""
            if (cacheLastOrder != null && cacheLastOrder.userEmail == userEmail) {
                cacheLastOrder
            } else {
                this.clearLastOrder()
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * 清除最新一次缓存的订单信息
     */
    private fun clearLastOrder() {
        // Also drops the store list kept for the last order, so the two stay in step.
        StoreCache.clearLastOrderStores()
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putString(KEY_LAST_ORDER, "") }
    }

    /**
     * 返回待取订单数量
     */
    fun getCheckedInOrdersCount(): Int = SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getInt(KEY_CHECKED_IN_ORDERS_COUNT, 0) ?: 0
    fun getCheckedInOrdersCountMds(): Int = SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getInt(KEY_CHECKED_IN_ORDERS_COUNT_MDS, 0) ?: 0

    /**
     * 减少到店自取订单数量
     */
    fun decreaseCheckedInOrdersCount() {
        // Clamped at zero: a count of 0 stays 0 instead of becoming -1.
        val newValue = Math.max(0, getCheckedInOrdersCount() - 1)
        cacheCheckedInOrdersCount(newValue)
    }

    /**
     * 增加到店自取订单数量
     */
    fun increaseCheckedInOrdersCount() {
        // There is no upper clamp; each call adds one to the stored count.
        val newValue = getCheckedInOrdersCount() + 1
        cacheCheckedInOrdersCount(newValue)
    }

    /**
     * 设置店配订单数量
     */
    fun setCheckedInOrdersCountMds(value: Int) {
        // Negative input is stored as 0, so -3 becomes 0.
        val newValue = Math.max(0, value)
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putInt(KEY_CHECKED_IN_ORDERS_COUNT_MDS, newValue) }
    }

    private fun cacheCheckedInOrdersCount(count: Int) {
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putInt(KEY_CHECKED_IN_ORDERS_COUNT, count) }
    }

    fun clearCheckedInOrdersCount() {
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putInt(KEY_CHECKED_IN_ORDERS_COUNT, 0) }
    }

    /**
     * 跳转到门店对应的优惠券菜单页面
     */
    fun handleToCouponStoreMenu(activity: Activity?, selectedProduct: SelectedProduct?, store: Store, mcdStore: McdDir.Store, menuType: MenuType?) {
        // The cart is set before the null check on activity, so it changes even when no activity
        // is given. A null menuType means MenuType.DAY.
        Cart.sharedInstance().setCartVariables(store, menuType ?: MenuType.DAY)
        activity?.let {
            val intent = Intent(activity, StoreMenuActivity::class.java)
            // -1 marks that no product was selected.
            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", selectedProduct?.code ?: -1)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("PARAM_NAME_SELECTED_IS_STORE_CLOSE", false)
            intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
            intent.putExtra("PARAM_IS_FROM_CAMPAIGN", false)
            intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", selectedProduct?.isOffer)
            intent.putExtra("PARAM_NAME_PRODUCT", selectedProduct)
            // The store is passed as serialized bytes, and the receiving screen parses them back.
            intent.putExtra("PARAM_MCD_STORE", mcdStore.toByteArray())
            // With a negative request code no result is delivered, so this behaves like
            // startActivity.
            activity.startActivityForResult(intent, -1)
        }
    }

    /**
     * 根据ProductID获取商品图片
     */
    fun getProductImage(productId: Int): String {
        // Looks up the menu entry and returns its large image URL. It returns an empty string when
        // the entry or the URL is missing.
        val result:ProductMenu? = MenuJob.getProductMenu(1, productId.toString())
        return if (result is ProductMenu && !result.img_url_l.isNullOrEmpty()) {
            result.img_url_l
        } else {
            return ""
        }
    }

    /**
     * 记录已经跟踪的物流订单
     */
    fun setOrderStatusTracked(orderId: String, orderStatus: OrderProgress) {
        // Only one order id and status pair is stored; each call overwrites the previous pair.
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) {
            it.putString(KEY_MDS_ORDER_ID, orderId)
            it.putString(KEY_MDS_ORDERS_STATUS, orderStatus.name)
        }
    }

    /**
     * 判断物流订单是否已经跟踪
     */
    fun hasOrderStatusTracked(orderId: String, orderStatus: OrderProgress): Boolean {
        // True only for the pair stored most recently, matched by order id and enum name. For
        // example, after set(A, X) and then set(B, Y), has(A, X) is false.
        return SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getString(KEY_MDS_ORDER_ID, "") == orderId
                && SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getString(KEY_MDS_ORDERS_STATUS, "") == orderStatus.name
    }

    /**
     * 判断 Mop 是否维护中
     */
    fun isMopNoAvailable() :Boolean {
        // limitionStatus starts with no value, so this returns false until something sets
        // noAvailable.
        return limitionStatus.value == LimitionStatus.noAvailable
    }

    enum class LimitionStatus {
        Available,
        noAvailable
    }

    /**
     * LiveData holding the availability state; it has no initial value, so its value stays null
     * until set.
     */
    var limitionStatus : MutableLiveData<LimitionStatus> = MutableLiveData<LimitionStatus>()

    @SuppressLint("CheckResult")
    fun limitionAvailable(mopStateListener: MopStateListener) {
        if (OverflowConfig.usingOverflow()) {
            mopStateListener.onLine()
        }
    }

    @SuppressLint("CheckResult")
    fun checkMaintenance(mopStateListener: MopStateListener) {
        // With overflow enabled, the service counts as online at once and the listener's onLine
        // runs synchronously on the caller's thread.
        if (OverflowConfig.usingOverflow()) {
            mopStateListener.onLine()
            return
        }
    }

    /**
     * Shows or hides the limitation overlay. Any exception raised during setup is swallowed and
     * the call simply returns.
     */
    fun showMopLimitionLayout(isShow: Boolean, context: Context?, rootLayout: ViewGroup, mopBlurView: BlurView, ivMopLimitionClose: View) {
        try {
            if (isShow) {
                TrackUtil.mopLimitationBottomAlert()
                val windowBackground = rootLayout.background
                // Blurs rootLayout behind the overlay and uses the root's own background to clear
                // each frame. This setup runs again on every show call.
                mopBlurView.setupWith(rootLayout)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(25f)
                    .setHasFixedTransformationMatrix(false)

                mopBlurView.visibility = View.VISIBLE
                // An empty click listener makes the overlay consume taps, so the views beneath it
                // do not react.
                mopBlurView.setOnClickListener { }
                // The close view only hides the overlay and leaves limitionStatus unchanged.
                ivMopLimitionClose.setOnClickListener {
                    mopBlurView.visibility = View.GONE
                }
            } else {
                mopBlurView.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
    }

    private fun cacheMaintenanceLimitExpireDate(expireDate: String?) {
        SpUtil.cache(PRODUCT_MANAGER_CACHE_NAME) { it.putString(KEY_MAINTENANCE_LIMIT_EXPIRE_DATE, expireDate) }
    }

    fun getCacheMaintenanceLimitExpireDate() : String? {
        // Null when no expiry has been stored.
        val cacheString = SpUtil.get(PRODUCT_MANAGER_CACHE_NAME)?.getString(KEY_MAINTENANCE_LIMIT_EXPIRE_DATE, null)
        return cacheString
    }

}
