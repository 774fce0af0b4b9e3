/*
 * Backs the pickup screen for an order that has already been placed. At construction it reads the
 * pending overflow order from OverFlowCache. loadData is the entry point: it publishes the cart
 * items through LiveData, stores one product as the last order's product in OrderCache, copies the
 * table number, and then runs campaign tagging and post-purchase tagging. Both tagging steps read
 * items from the Cart singleton and fall back to OverFlowCache.cartItem when the cart is empty.
 * cancelDTOrder undoes the drive-thru order by clearing the cart and the overflow order. It then
 * puts the previous last order back in the cache.
 */
package jp.co.ralnotra.android.overflow.view.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.cache.CampaignCache
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.event.RefreshNewsEvent
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.network.repositorys.TagRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.DTPickupCancelOrderEvent
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.view.webview.CampaignActivity
import jp.co.ralnotra.android.wmop.model.proto.McdTag
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class OrderPickupViewModel : BaseViewModel() {

    /**
     * Evaluated once, when the view model is created, so later changes to
     * OverFlowCache.overFlowOrder are not picked up here.
     */
    var order: Order? = OverFlowCache.overFlowOrder?.toOrder()
    var tableNumber: String? = null
    var isOrderListVisible = MutableLiveData<Boolean>().default(false)
    var isOrderItemListAvailable = MutableLiveData<List<OrderItem>>()

    /**
     * Sends the tag codes to the server in a viewModelScope coroutine and posts RefreshNewsEvent
     * on success. On failure it calls itself again after 5 seconds. With the defaults that makes
     * at most four attempts and about 15 seconds of waiting. After the last failure the error is
     * only recorded in Crashlytics, and the caller is never told of it.
     */
    fun addWMopUserTag(tags: List<String>, retryCount: Int = 0, maxRetry: Int = 3) {
        viewModelScope.launch {
            try {
                val queries = McdTag.AddUserTagsInput.newBuilder().apply {
                    addAllTagCodes(tags)
                }.build()
                when (val queriesResult = TagRepository.addUserTags(queries)) {
                    is Results.Success -> {
                        EventBus.getDefault().post(RefreshNewsEvent())
                    }
                    is Results.Failure -> {
                        if (retryCount < maxRetry) {
                            delay(5000L)
                            // Each retry starts a new coroutine, and the current one finishes
                            // right after starting it. Cancelling viewModelScope stops the pending
                            // delay and so ends the chain.
                            addWMopUserTag(tags, retryCount + 1, maxRetry)
                        } else {
                            // The external id is read on the IO dispatcher and used only to label
                            // the Crashlytics report.
                            val externalId = withContext(Dispatchers.IO) {
                                AuthenticationManager.getExternalId()
                            }
                            // A NetworkError is reported by its validation error code; any other
                            // error is reported by its message.
                            val errorMsg = if (queriesResult.error is Errors.NetworkError) {
                                queriesResult.error.mcdValidationErrorCode
                            } else {
                                queriesResult.error.message
                            }
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("externalId: $externalId addUserTags:$tags error:$errorMsg"))
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while building the request or calling the repository.
                // These are logged the same way as a final failure, and no retry is made.
                val externalId = withContext(Dispatchers.IO) {
                    AuthenticationManager.getExternalId()
                }
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("externalId: $externalId addUserTags:$tags error:${e.message}"))
            }
        }
    }

    /**
     * Collects the campaign tags that match the cart and tags the user with them. A tag matches a
     * cart item when its productCode is "~", which matches every item, or equals the item's
     * product code. Tags that are empty, already held by the user, or already collected are
     * skipped, so each tag is added once. Example: cart codes 100 and 200, campaign tags {~→A,
     * 100→B, 300→C}, user already holds A; the result is [B].
     */
    private fun checkCampaignTag() {
        val tags = CampaignCache.getCampaignTags()
        if (tags.isNotEmpty()) {
            val cartItems =
                Cart.sharedInstance().orderItems.ifEmpty { OverFlowCache.cartItem }
            val userTags = UserTagCache.getUserTags()
            val addTags = mutableListOf<String>()
            cartItems.forEach { orderItems ->
                tags.filter {
                    return@filter it.productCode == "~" || it.productCode == orderItems.productCode.toString()
                }.forEach {
                    if (!userTags.contains(it.tag) && it.tag.isNotEmpty() && !addTags.contains(it.tag)) {
                        addTags.add(it.tag)
                    }
                }
            }
            if (addTags.isNotEmpty()) {
                // Called only when there is at least one new tag, and it runs on the caller's
                // thread.
                CampaignActivity.tagUser(addTags)
            }
        }
    }

    /**
     * Runs in a coroutine. A null or empty result from findPostPurchaseTag means no tagging, and a
     * non-empty list goes to addWMopUserTag with the default retry settings.
     */
    private fun checkPurchaseTag() {
        viewModelScope.launch {
            val cartItems =
                Cart.sharedInstance().orderItems.ifEmpty { OverFlowCache.cartItem }
            if (cartItems.isEmpty()) {
                return@launch
            }
            CouponFilterJob.findPostPurchaseTag(cartItems)?.takeIf {
                it.isNotEmpty()
            }?.run {
                addWMopUserTag(this)
            }
        }
    }

    /**
     * Picks the first item whose product code is not in the remote-config ignore list. It saves
     * that product's code and first image, or an empty string when there are no images. Four
     * product model types are handled, and any other type saves nothing. Exceptions are recorded
     * in Crashlytics and not rethrown.
     */
    private fun saveProduct(orderList: List<OrderItem>) {
        try {
            val item = orderList.firstOrNull {
                !RemoteConfigManager.getIgnoreLastOrderProducts().contains(it.productCode.toString())
            }
            if (item != null) {
                when (item.product) {
                    is ProductCombo -> {
                        OrderCache.saveProduct((item.product as ProductCombo).code.toString(),
                            (item?.product as? ProductCombo)?.images?.getOrNull(0).orEmpty())
                    }
                    is Product -> {
                        OrderCache.saveProduct((item.product as? Product)?.code.toString(),
                            (item?.product as? Product)?.images?.getOrNull(0).orEmpty())
                    }
                    is ComboItemData -> {
                        (item?.product as? ComboItemData)?.itemProduct.let { productName ->
                            OrderCache.saveProduct(productName?.code?.toString(),
                                productName?.images?.getOrNull(0).orEmpty())
                        }
                    }
                    is jp.co.ralnotra.android.view.mop.models.ComboItemData -> {
                        (item?.product as? jp.co.ralnotra.android.view.mop.models.ComboItemData)?.itemProduct.let { product ->
                            OrderCache.saveProduct(product?.code?.toString(),
                                product?.images?.getOrNull(0).orEmpty())
                        }
                    }
                }
                // Reached only when an eligible item exists but carries no product; in that case
                // the previous order is synced into the current one instead. When no item is
                // eligible, nothing is saved or synced.
                if (item?.product == null) {
                    OrderCache.syncPreToCurrentOrder()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The cart and the overflow order are cleared before DTPickupCancelOrderEvent is posted, so
     * listeners see the emptied state. After that, the last order is replaced with preLastOrder,
     * or cleared when there is none.
     */
    fun cancelDTOrder() {
        Cart.sharedInstance().clearCart()
        OverFlowCache.removeOverFlowOrder()
        EventBus.getDefault().post(DTPickupCancelOrderEvent())
        val preLastOrder = OverFlowCache.preLastOrder
        if (preLastOrder != null) {
            OverFlowCache.cacheLastOrder(
                preLastOrder.orderItem,
                preLastOrder.store)
        } else {
            OverFlowCache.clearLastOrder()
        }
    }

    /* Overflow Pickup Methods */

    fun getDisplayOrderNumber(): String {
        return order?.displayOrderNumber.orEmpty()
    }

    fun getOrderId(): String {
        return order?.orderId.orEmpty()
    }

    /**
     * Maps five order-type and pickup-type pairs. Any other pair, or a null order, falls back to
     * the cart's selected pickup type, which may itself be null. Example: TAKE_OUT with CURB_SIDE
     * gives CURB_SIDE, while EAT_IN with CURB_SIDE gives the cart's type.
     */
    fun getOrderPickupType(): OrderPickupType? {
        return order?.let {
            if (it.orderType == OrderType.EAT_IN && it.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
                OrderPickupType.EAT_IN_TABLE_SERVICE
            } else if (it.orderType == OrderType.EAT_IN && it.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                OrderPickupType.EAT_IN_FRONT_COUNTER
            } else if (it.orderType == OrderType.TAKE_OUT && it.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                OrderPickupType.TAKE_OUT
            } else if (it.orderType == OrderType.TAKE_OUT && it.pickupType == OvfOrderPickupType.CURB_SIDE) {
                OrderPickupType.CURB_SIDE
            } else if (it.orderType == OrderType.TAKE_OUT && it.pickupType == OvfOrderPickupType.DT_PICKUP) {
                OrderPickupType.DRIVE_THRU
            } else {
                Cart.sharedInstance().selectedOrderPickupType
            }
        } ?: Cart.sharedInstance().selectedOrderPickupType
    }

    /**
     * The item list is published and saveProduct runs only when the cart has items, so otherwise
     * isOrderItemListAvailable keeps no value. The tagging steps run either way, using the
     * overflow cart items as their fallback.
     */
    fun loadData() {
        Cart.sharedInstance().orderItems.takeIf {
            it.isNotEmpty()
        }?.let {
            isOrderItemListAvailable.value = it
            saveProduct(it)
        }
        // Stays null when no overflow order was loaded.
        tableNumber = order?.tableNumber
        checkCampaignTag()
        checkPurchaseTag()
    }

}
