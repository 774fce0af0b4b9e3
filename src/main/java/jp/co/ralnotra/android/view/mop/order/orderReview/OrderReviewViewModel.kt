/*
 * Backs an order review screen. It looks up the small and large bag products for a store, keeps
 * bag order items in step with the shared Cart, loads the user's saved cards and submits the
 * cart's order through the DorreriaOrderPay SDK. The SDK's callback-based calls report results
 * through LiveData fields and loadingSpinnerEvent posts. Bag lookups are turned into suspend calls
 * and run one after the other in a scope that is cancelled in onCleared. Callers should await
 * loadBags' callback before reading bagData, and should call updateCartData after the cart changes
 * so the totals and the submit button state stay current.
 */
package jp.co.ralnotra.android.view.mop.order.orderReview

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OrderReviewViewModel : BaseApiViewModel() {

    /**
     * Product codes used both to fetch the bag products in loadBags and to find bag items in the
     * cart in checkBagsInCart.
     */
    internal val smallBagProductCode = 6275
    internal val largeBagProductCode = 6276
    /**
     * Filled by loadBags; a slot is assigned only when its lookup counts as a completed request,
     * which can leave the slot null.
     */
    var bagData = BagData(null, null)

    /**
     * requestSuccess is false only for failures other than not found, and the caller then leaves
     * the matching bagData slot unassigned.
     */
    data class BagResult(val product: Product?, var requestSuccess: Boolean)

    /**
     * Holds the bag item last seen in the cart; checkBagsInCart keeps this reference but zeroes
     * its quantity once the bag leaves the cart.
     */
    var smallOrderItem: OrderItem? = null
    var largeOrderItem: OrderItem? = null

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope, so later loadBags
     * calls can still launch.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()
    private val orderReviewScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops any loadBags coroutine still in flight, so its loadResult callback is
        // not run after the view model is cleared.
        viewModelJob.cancel()
    }

    val totalCartAmount = MutableLiveData<String>()
    val totalCartItemsCount = MutableLiveData<String>()
    val isSubmitOrderButtonEnabled = MutableLiveData<Boolean>()
    val isOrderSubmitted = MutableLiveData<Boolean>()

    val cardList = MutableLiveData<List<Card>>()

    /**
     * Wraps the callback-based getProduct so the caller can suspend until success or failure
     * resumes it. A 404, or success data that is not a Product, both yield a null product with
     * requestSuccess true.
     */
    private suspend fun getBag(storeId: Int, productId: Int) =
        suspendCoroutine<BagResult> { cont ->
            DorreriaOrderPay.sharedInstance().storesProvider.getProduct(storeId, productId, object : CallBackResult {
                override fun success(data: Any?) {
                    cont.resume(BagResult(data as? Product, true))
                }

                override fun failure(error: MopError) {
                    // A missing product still counts as a completed request
                    if (error.errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        cont.resume(BagResult(null, true))
                    } else {
                        cont.resume(BagResult(null, false))
                    }
                }
            })
        }

    /**
     * Uses postValue, so it can be called from any thread. For example, 2 items in the cart while
     * loading is displayed gives false.
     */
    private fun updateIsSubmitOrderButtonEnabledStatus() = isSubmitOrderButtonEnabled.postValue(Cart.sharedInstance().totalCartItemsCount > 0 && isLoadingDisplay().value != true)


    /**
     * Remembers whether each slot was assigned through its setter, because a completed lookup may
     * legitimately store null; values passed to the constructor do not count as fetched.
     */
    class BagData(smallBag: Product?, largeBag: Product?) {
        private var isFetchSmall = false
        private var isFetchLarge = false
        var small = smallBag
            set(value) {
                isFetchSmall = true
                field = value
            }
        var large = largeBag
            set(value) {
                isFetchLarge = true
                field = value
            }

        // Example: small assigned null after a 404 and large never assigned because its request
        // failed gives false; assigning both as null gives true.
        fun isLoadedSuccess() = small != null || large != null || (isFetchSmall && isFetchLarge)

        // Unlike isLoadedSuccess, ignores the fetched flags, so two completed lookups that both
        // returned null give false.
        fun hasProduct() = small != null || large != null
    }

    /**
     * A null item (bag product never built) is reported as ITEM_NOT_FOUND without touching the
     * cart.
     */
    fun addBagToCart(item: OrderItem?): CartResultType {
        return if (item == null) {
            CartResultType.ITEM_NOT_FOUND
        } else {
            Cart.sharedInstance().addToCart(item)
        }
    }

    /**
     * Re-reads the cart by product code so the held bag items reflect its current contents.
     */
    fun checkBagsInCart() {
        val small = Cart.sharedInstance().orderItems.find {
            it.productCode == smallBagProductCode
        }
        if (small != null) {
            smallOrderItem = small
        } else {
            // If no bag item was ever held, this is a no-op.
            smallOrderItem?.quantity = 0
        }

        val large = Cart.sharedInstance().orderItems.find {
            it.productCode == largeBagProductCode
        }
        if (large != null) {
            largeOrderItem = large
        } else {
            largeOrderItem?.quantity = 0
        }
    }

    /**
     * Shows the spinner before launching and hides it only after loadResult runs. The small lookup
     * finishes before the large one starts.
     */
    fun loadBags(storeId: Int, loadResult:() -> Unit) {
        loadingSpinnerEvent.postValue(LiveEvent(true))
        orderReviewScope.launch {
            withContext(Dispatchers.Main){
               val resultSmall = withContext(Dispatchers.IO){
                    return@withContext getBag(storeId, smallBagProductCode)
                }
                if (resultSmall.requestSuccess) {
                    // Skipped on failure so the slot keeps its fetched flag false and
                    // isLoadedSuccess can report that loading has not succeeded.
                    bagData.small = resultSmall.product
                }

                val resultLarge = withContext(Dispatchers.IO){
                    return@withContext getBag(storeId, largeBagProductCode)
                }
                if (resultLarge.requestSuccess) {
                    bagData.large = resultLarge.product
                }
            }
            // Runs on the main dispatcher once both lookups have finished, whatever their outcome.
            loadResult.invoke()
            loadingSpinnerEvent.postValue(LiveEvent(false))
        }
    }

    /**
     * Each call, including the retry triggered from ErrorHandling, posts its own spinner show and
     * hide.
     */
    fun loadCardList() {
        loadingSpinnerEvent.postValue(LiveEvent(true))
        DorreriaOrderPay.sharedInstance().ordersProvider.getCardList(object : CallBackResult {
            override fun success(data: Any?) {
                loadingSpinnerEvent.postValue(LiveEvent(false))
                cardList.postValue(data as List<Card>)
            }

            override fun failure(error: MopError) {
                val errorMessage =
                    ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                        override fun handleOrderCanceled(location: String?) {
                        }

                        override fun callApiAgain(isHandle: Boolean) {
                            if (isHandle) {
                                loadCardList()
                            }
                        }

                        override fun handleOrderAlreadyPaid() = Unit
                        override fun handleOrderAlreadyCheckedIn() = Unit
                    })
                // An empty message means ErrorHandling left nothing to show.
                if (errorMessage.isNotEmpty()) {
                    // Assigned through value, which LiveData accepts only on the main thread.
                    BaseViewModel.errorMessage.value = errorMessage
                }
                loadingSpinnerEvent.postValue(LiveEvent(false))
            }
        })
    }

    /**
     * The item is priced at the product's eat-in price; a missing localised name gives an empty
     * cart name.
     */
    fun productToOrderItem(product: Product, quantity: Int): OrderItem {
        return OrderItem(
            quantity,
            product.doubleEatInPrice,
            false,
            null,
            null,
            false,
            product.code,
            product.localisedName?.cartName ?: "",
            null,
            true,
            product,
            null,
            null,
            null
        )
    }

    /**
     * The optional button is disabled for the duration of the request and re-enabled on every
     * outcome.
     */
    fun submitOrder(btnSubmitOrderOrNull: View? = null) {
        btnSubmitOrderOrNull?.let {
            it.isEnabled = false
        }
        loadingSpinnerEvent.postValue(LiveEvent(true))

        // Any exception while building the order is treated the same as having no order.
        val order = try {
            Cart.sharedInstance().getOrder()
        } catch (error : Exception) {
            null
        }
        if (order == null) {
            this.showErrorDialog(DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.something_went_wrong_please_try_again))
            loadingSpinnerEvent.postValue(LiveEvent(false))
            // false tells observers that submission did not go through.
            isOrderSubmitted.value = false

            btnSubmitOrderOrNull?.let {
                it.isEnabled = true
            }
            return
        }

        DorreriaOrderPay.sharedInstance().ordersProvider.submitOrder(
            order,
            object : CallBackResult {
                override fun success(data: Any?) {
                    // The cart's items are copied into the configuration provider before success
                    // is signalled, so observers of isOrderSubmitted can read them.
                    DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems =
                        Cart.sharedInstance().orderItems

                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    isOrderSubmitted.value = true

                    btnSubmitOrderOrNull?.let {
                        it.isEnabled = true
                    }
                    //OverFlow
                    OverFlowCache.saveOverflowIsPlxPurchaser(true)
                }

                override fun failure(error: MopError) {
                    val errorMessage = ErrorHandling.handleError(
                        error,
                        object : ErrorHandling.ErrorHandlingListener {
                            override fun handleOrderCanceled(location: String?) = Unit
                            override fun callApiAgain(isHandle: Boolean) {
                                if (isHandle) {
                                    // The retry is called without the button, so the retry does
                                    // not disable it again, while the lines below still re-enable
                                    // it.
                                    submitOrder()
                                }
                            }

                            override fun handleOrderAlreadyPaid() = Unit
                            override fun handleOrderAlreadyCheckedIn() = Unit
                        })
                    if (errorMessage.isNotEmpty()) {
                        showErrorDialog(errorMessage)
                    }
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    isOrderSubmitted.value = false

                    btnSubmitOrderOrNull?.let {
                        it.isEnabled = true
                    }
                }
            }
        )
    }


    /**
     * Set through value, so this must be called on the main thread; the cart total is truncated by
     * toInt before formatting, so 450.7 becomes 450.
     */
    fun updateCartData() {
        this.totalCartAmount.value =
            CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        this.totalCartItemsCount.value = Cart.sharedInstance().totalCartItemsCount.toString()
        this.updateIsSubmitOrderButtonEnabledStatus()
    }

}
