/*
 * Runs the delivery-order checkout: it creates an order on the server, authorises payment
 * according to the chosen payment type, fulfils the order and then reports the outcome through
 * LiveData that the screen observes. Control passes from createOrder through doCreateDeliveryOrder
 * and createDeliveryOrderWithToken to doAuthoriseOrder. From there it either polls for an
 * authorised order and then fulfils it, or polls for a waiting-for-auth order that hands a
 * redirect page to the screen. Each poll ends in handlePaymentResult, handleCheckInError or
 * handleNetworkErr. The current order is held in mcdOrder and mirrored into OverFlowCache, so
 * tryRecoverOrder and the cancel paths can resume or cancel it later. Estimated delivery times
 * (EDT) and reservation slots are checked before submission.
 */
package jp.co.ralnotra.android.mds

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLHandshakeException

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.kotlinx.scheduledEdtToJstMillis
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.checkTodayIsAvailable
import jp.co.ralnotra.android.model.mds.getAddress1ForRequest
import jp.co.ralnotra.android.model.mds.getDeliveryFee as getStoreDeliveryFee
import jp.co.ralnotra.android.model.mds.getStoreAvailableToday
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.overflow.model.McdOrdError
import jp.co.ralnotra.android.overflow.model.buildCreateOrderInput
import jp.co.ralnotra.android.overflow.model.buildMDSOrderItems
import jp.co.ralnotra.android.overflow.model.toError
import jp.co.ralnotra.android.overflow.network.repositorys.CreditCardRepository
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MdsReservationRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutViewModel
import jp.co.ralnotra.android.overflow.view.product.offer.GetCouponByRedeemCodeResult
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.util.Timestamps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Extends the shared checkout view model with the delivery flow; apiStore, selectedProvider, menu
 * and the loading events come from the parent.
 */
class DeliveryCheckoutViewModel: OrderCheckoutViewModel() {
    /**
     * The order currently being checked out. Every poll result and the fulfil response replace it,
     * and the same order is written to OverFlowCache, so both copies normally agree.
     */
    var mcdOrder: McdOrder.Order? = null
    /**
     * Delivery settings for this checkout: address, immediate or scheduled EDT and messaging
     * token. It is saved to OverFlowCache when the order is created and again when the delivery
     * order settles.
     */
    var mdsConfig: MdsConfig? = null
    /**
     * Set by fulfilOrder so that doContinueOrderCancelOrder can stop a pending fulfil before it
     * cancels the order.
     */
    private var fulfilOrderJob: Job? = null
    /**
     * Holds whichever delivery or authorised-order poll ran last; each new poll of those two kinds
     * overwrites it. stopPollAction disposes it.
     */
    var pollDisposable: Disposable? = null
    /**
     * The waiting-for-auth poll: it goes on while the screen is paused, and a cancel or the end of
     * this view model stops it.
     */
    private var waitingForAuthDisposable: Disposable? = null
    /**
     * Set from the server by checkIfThreeDSRequired and read when the order input is built and
     * when doAuthoriseOrder picks a path. handleCancelOrder resets it to false.
     */
    var isCreditCardWith3DSRequired = false
    /**
     * When true, handleError keeps the delivery cart, and doContinueOrderCancelOrder continues
     * checkout instead of returning home.
     */
    var isFormPlp = false
    /**
     * Set false through setValue when an order is submitted, so that step must run on the main
     * thread. Every result path posts true again.
     */
    var submitButtonEnable = MutableLiveData<Boolean>().default(true)
    var mdsTermCheckboxChecked = MutableLiveData<Boolean>()
    var showForceCancelDialog = MutableLiveData<Boolean>().default(false)
    var couponList: List<Coupon>? = null
    /**
     * Carries a redirect for the non-card wallet payment types: the first value is "url" or
     * "HtmlContent" and the second is the URL or the page markup.
     */
    val orderPaymentProvider = MutableLiveData<LiveEvent<Pair<String, String>>>()
    /**
     * Same pair format as orderPaymentProvider, but used for the card 3-D Secure page.
     */
    val creditCard3DSProvider = MutableLiveData<LiveEvent<Pair<String, String>>>()

    val isOrderCanceled = MutableLiveData<Boolean>().default(false)
    /**
     * Minutes of the freshly fetched immediate-order EDT for the store of this checkout.
     */
    val updateImmediateOrderEdt = MutableLiveData<Int>()
    val keepOnOrderCheckout = MutableLiveData<Boolean>()
    val immediateOrderEdtEmptyError = MutableLiveData<Boolean>()
    /**
     * Success means at least one day still offers the chosen slot, and failure means none does.
     * Both carry the full slot response.
     */
    val keepOnScheduledOrderCheckout = MutableLiveData<LoadEvent<McdResv.GetReservationSlotsOutput>>()
    var cancelOrderAndContinueCheckout = MutableLiveData<Boolean>().default(false)
    var cancelPaymentAndContinueCheckout = MutableLiveData<Boolean>()
    var continueOrderPopup = MutableLiveData<Boolean>().default(false)
    var showPaymentFailure = MutableLiveData<Boolean>().default(false)
    val showCheckingPaymentStatusPopup = MutableLiveData<Boolean>()
    val showCreditCard3DSFailureDialog = MutableLiveData<Boolean>().default(false)
    var cancelOrderBackToHome = MutableLiveData<Boolean>().default(false)
    /**
     * LiveData with the same name as the private handleError method; it carries a title and
     * message for the generic error dialog.
     */
    var handleError = MutableLiveData<HandleErrorData?>().default(null)
    var showRefundedDialog = MutableLiveData<Boolean>().default(false)
    var showSorryDialog = MutableLiveData<Type?>().default(null)
    var showNetworkErrDialog = MutableLiveData<Boolean>().default(false)
    var showOutsideLateNightDeliveryAreaDialog = MutableLiveData<Boolean>().default(false)
    val wMopCardList =
        MutableLiveData<List<McdPay.CardInfo>>()

    /**
     * A wallet token goes straight into the normal order creation; only the googlePayToken
     * argument is given, so the others keep their defaults.
     */
    override fun handleGooglePayToken(button: View?, googlePayToken: String) {
        createOrder(button, googlePayToken = googlePayToken)
    }

    /**
     * A TID token is needed first. If mmrViewModel or apiStore is null, or the load returns null,
     * checkout stops with the common error message and no order is created.
     */
    public override fun createOrder(button: View?, cardId: String, googlePayToken: String, isRetry: Boolean) {
        viewModelScope.launch {
            val tidToken = mmrViewModel?.let { mmr ->
                apiStore?.let { mmr.loadTIDToken(it, true) }
            }
            if (tidToken == null) {
                handleCheckInError(MopError(
                    null, null, MopUtil.getString(R.string.common_error_response)
                ))
                return@launch
            }
            doCreateDeliveryOrder(button, cardId, googlePayToken, tidToken, isRetry)
        }
    }

    /**
     * Returns 0 when there is no store. Otherwise the store computes the fee, told whether the
     * cart holds a delivery-fee coupon.
     */
    override fun getDeliveryFee(): Int {
        return apiStore?.run {
            getStoreDeliveryFee(Cart.sharedInstance().hasDeliveryFeeCoupon())
        } ?: 0
    }

    /**
     * The single place where poll results land. The button is re-enabled first, whatever the
     * result. Specific error codes are checked before the generic handleError. Any other result
     * value opens the continue-order popup.
     */
    internal fun handlePaymentResult(result: DeliveryCheckoutResult, error: MopError?) {
        submitButtonEnable.postValue(true)
        when (result) {
            DeliveryCheckoutResult.success -> {
                handleCheckedInSuccess()
            }
            DeliveryCheckoutResult.error -> {
                // Server-side delivery creation failed, so the cart and the cached order are
                // dropped and a dedicated sorry dialog opens.
                if (error?.errorCode == McdOrdError.getDeliveryOrderCreateAdmsFailed.raw) {
                    handleCreateAdmsFailedErr()
                    return
                }

                if (error?.errorCode == McdOrdError.getDeliveryOrderOutsideLateNightArea.raw) {
                    handleOutsideLateNightDeliveryAreaErr()
                    return
                }

                // Produced when the authorised-order poll runs out of time without settling. The
                // status popup is closed and the user is offered the choice to continue instead of
                // an error.
                if (error?.errorCode == McdOrdError.timeOutGettingAuthorizedOrder.raw) {
                    showCheckingPaymentStatusPopup.postValue(false)
                    continueOrderPopup()
                    return
                }

                // An error result with a null error does nothing further.
                handleError(error ?: return)
            }
            else -> {
                continueOrderPopup()
            }
        }
    }

    /**
     * Clears the delivery cart and the cached order before the dialog is shown, so a later
     * tryRecoverOrder finds no order to resume.
     */
    private fun handleCreateAdmsFailedErr() {
        Cart.sharedInstance().clearMdsCart()
        OverFlowCache.removeDeliveryOrder()
        showSorryDialog.postValue(Type.mdsCreateAdmsFailed)
    }

    private fun handleOutsideLateNightDeliveryAreaErr() {
        Cart.sharedInstance().clearMdsCart()
        OverFlowCache.removeDeliveryOrder()
        showOutsideLateNightDeliveryAreaDialog.postValue(true)
    }

    /**
     * Kotlin binds && tighter than ||. The branch runs when the message is not the common one, the
     * cause is neither an SSL handshake nor a connect failure and the device is online, or when no
     * delivery order is cached. Every other case opens the network error dialog, and the cached
     * order is kept so it can be recovered.
     */
    private fun handleError(error: MopError) {
        val errorMessage = error.errorMessage
        if (
            errorMessage != MopUtil.getString(R.string.common_error_response) &&
            error.cause !is SSLHandshakeException &&
            error.cause !is ConnectException &&
            CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app) ||
            OverFlowCache.deliveryOrder == null) {

            // A message with a cause shows the error dialog; a missing cause or empty message
            // shows the refunded dialog instead.
            if (error.cause != null && !errorMessage.isNullOrEmpty()) {
                handleError.postValue(HandleErrorData(MopUtil.getString(R.string.common_error_title), errorMessage))
            } else {
                showRefundedDialog.postValue(true)
            }

            if (!isFormPlp) {
                Cart.sharedInstance().clearMdsCart()
            }
            OverFlowCache.removeDeliveryOrder()
        } else handleNetworkErr()
    }

    private fun continueOrderPopup() {
        continueOrderPopup.postValue(true)
    }

    /**
     * Maps the cart's pickup type onto the order type and pickup type the server expects. The
     * defaults are EAT_IN with FRONT_COUNTER. For example, DRIVE_THRU becomes TAKE_OUT with
     * DT_PICKUP, and EAT_IN_TABLE_SERVICE keeps EAT_IN but uses TABLE_SERVICE. Nothing is sent
     * when apiStore is null.
     */
    private fun doCreateDeliveryOrder(view: View?, cardId: String, googlePayToken: String, userPosIdToken: String, isRetry: Boolean) {
        var deliveryOrderType = OrderType.EAT_IN
        var pickupType = OvfOrderPickupType.FRONT_COUNTER
        Cart.sharedInstance().mdsSelectedOrderPickupType?.let {
            when (it) {
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    pickupType = OvfOrderPickupType.TABLE_SERVICE
                }
                OrderPickupType.TAKE_OUT -> {
                    deliveryOrderType = OrderType.TAKE_OUT
                }
                OrderPickupType.DRIVE_THRU -> {
                    deliveryOrderType = OrderType.TAKE_OUT
                    pickupType = OvfOrderPickupType.DT_PICKUP
                }
                OrderPickupType.CURB_SIDE -> {
                    deliveryOrderType = OrderType.TAKE_OUT
                    pickupType = OvfOrderPickupType.CURB_SIDE
                }
                OrderPickupType.ADDRESS_DELIVERY -> {
                    deliveryOrderType = OrderType.TAKE_OUT
                    pickupType = OvfOrderPickupType.ADDRESS_DELIVERY
                }
                else -> { }
            }
        }

        apiStore?.let { store ->
            val cart = Cart.sharedInstance()
            val orderInput = buildCreateOrderInput(store,
                cart.orderItems as MutableList<OrderItem>,
                deliveryOrderType,
                pickupType,
                cardId,
                googlePayToken,
                cart.totalCartAmount.toInt(),
                selectedProvider,
                mdsConfig,
                userPosIdToken = userPosIdToken,
                isCreditCardWith3DSRequired = isCreditCardWith3DSRequired
            )
            // The messaging token is copied into mdsConfig before createDeliveryOrderWithToken
            // saves the config, so the cached config holds the same token that was sent with the
            // order.
            mdsConfig?.fcmToken = orderInput.messagingToken
            createDeliveryOrderWithToken(orderInput, view, cardId, googlePayToken, isRetry)
        }
    }

    /**
     * Saves the config and disables the button before the request. On success the new order is
     * cached before authorisation starts, so recovery and cancel can find it even if authorisation
     * fails. A failure keeps the server error and uses the common message.
     */
    private fun createDeliveryOrderWithToken(
        orderInput: McdOrder.CreateOrderInput,
        view: View?,
        cardId: String,
        googlePayToken: String,
        isRetry: Boolean
    ) {
        OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        submitButtonEnable.value = false
        apiStore?.let { apiStore ->
            viewModelScope.launch {
                when (val result = DeliveryOrderRepository.createOrder(apiStore, orderInput)) {
                    is Results.Success -> {
                        val order = (result.data as McdOrder.CreateOrderOutput).order
                        OverFlowCache.saveDeliveryOrder(order)
                        mcdOrder = order
                        doAuthoriseOrder()
                    }
                    is Results.Failure -> {
                        handleCheckInError(MopError(
                            result.error, null, MopUtil.getString(R.string.common_error_response)
                        ))
                    }
                }
            }
        }
    }

    /**
     * Polls the delivery order every 2 seconds for up to 90 seconds. takeUntil stops at the first
     * settled response and filter lets only that one through, so the callback runs at most once.
     * Results are delivered on an IO thread.
     */
    private fun pullDeliveryOrder(
        isTry: Boolean = false,
        completionHandler: (DeliveryCheckoutResult, MopError?) -> Unit,
        callback: (McdOrder.GetDeliveryOrderOutput) -> Unit
    ) {
        apiStore?.let { store ->
            val input = McdOrder.GetDeliveryOrderInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()
            // Set by any result or error, so the completion handler can tell a settled poll from
            // one that simply ran out of ticks.
            var settled = false

            interval()
                .flatMap {
                    DeliveryOrderRepository.getDeliveryOrder(store, input)
                }
                .takeUntil(Predicate { it.isSettled })
                .filter { it.isSettled }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    settled = true
                    callback(it)
                }, { error ->
                    settled = true
                    // On the first failure the error goes to AuthenticationManager.checkError. If
                    // its callback gets true, the poll restarts once with isTry true. On that
                    // retry, or a false answer, the error is reported with the timeOut code.
                    if (isTry) {
                        completionHandler(DeliveryCheckoutResult.error,
                            MopError(error, McdOrdError.timeOut.raw))
                    } else {
                        AuthenticationManager.checkError(error) {
                            if (it) {
                                pullDeliveryOrder(true, completionHandler, callback)
                            } else {
                                completionHandler(DeliveryCheckoutResult.error,
                                    MopError(error, McdOrdError.timeOut.raw))
                            }
                        }
                    }
                }, {
                    // Completion without a settled response means the 90-second window ended, and
                    // this is reported as timeOut.
                    if (!settled) {
                        completionHandler(DeliveryCheckoutResult.error, MopError(
                            null, McdOrdError.timeOut.raw
                        ))
                    }
                }).also {
                    pollDisposable = it
                }
        }
    }

    /**
     * Works like pullDeliveryOrder, but delivers on the main thread. It has a separate 90-second
     * timer as a second stop, and a timeout is reported as timeOutGettingAuthorizedOrder, which
     * handlePaymentResult turns into the continue-order popup rather than an error.
     */
    private fun pullAuthorizedOrder(
        isTry: Boolean = false,
        completionHandler: (DeliveryCheckoutResult, MopError?) -> Unit,
        callback: (McdOrder.GetAuthorisedOrderOutput) -> Unit
    ) {
        val timerDelay = Observable.timer(90L, TimeUnit.SECONDS)
        apiStore?.let { store ->
            val input = McdOrder.GetAuthorisedOrderInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()
            var settled = false

            interval()
                .flatMap {
                    DeliveryOrderRepository.getAuthorisedOrder(store, input)
                }
                .takeUntil(Predicate { it.isSettled })
                .takeUntil(timerDelay)
                .filter { it.isSettled }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    settled = true
                    callback(it)
                }, { error ->
                    settled = true
                    if (isTry) {
                        completionHandler(DeliveryCheckoutResult.error,
                            MopError(error, McdOrdError.timeOut.raw))
                    } else {
                        AuthenticationManager.checkError(error) {
                            if (it) {
                                pullAuthorizedOrder(true, completionHandler, callback)
                            } else {
                                completionHandler(DeliveryCheckoutResult.error,
                                    MopError(error, McdOrdError.timeOut.raw))
                            }
                        }
                    }
                }, {
                    if (!settled) {
                        completionHandler(DeliveryCheckoutResult.error, MopError(
                            null, McdOrdError.timeOutGettingAuthorizedOrder.raw
                        ))
                    }
                }).also {
                    pollDisposable = it
                }
        }
    }

    /**
     * Polls the waiting-for-auth order on the same 2-second, 90-second schedule. Unlike the other
     * polls, every error or timeout ends in the network error dialog rather than a completion
     * handler.
     */
    private fun pullWaitingForAuthOrder(
        isTry: Boolean = false,
        callback: (McdOrder.GetWaitingForAuthOrderOutput) -> Unit
    ) {
        apiStore?.let { store ->
            val input = McdOrder.GetWaitingForAuthOrderInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()
            var settled = false

            // The subscription is kept in `waitingForAuthDisposable`, so a cancel stops it. It also
            // ends when it settles, errors or times out.
            interval()
                .flatMap {
                    DeliveryOrderRepository.getWaitingForAuthOrder(store, input)
                }
                .takeUntil(Predicate { it.isSettled })
                .filter { it.isSettled }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    settled = true
                    callback(it)
                }, { error ->
                    settled = true
                    if (isTry) {
                        handleNetworkErr()
                    } else {
                        AuthenticationManager.checkError(error) {
                            if (it) {
                                pullWaitingForAuthOrder(true, callback)
                            } else {
                                handleNetworkErr()
                            }
                        }
                    }
                }, {
                    if (!settled) {
                        handleNetworkErr()
                    }
                }).also {
                    waitingForAuthDisposable = it
                }
        }
    }

    /**
     * Ticks at once and then every 2 seconds, and completes after 90 seconds. That gives ticks at
     * about 0, 2, …, 88 seconds, roughly 45 requests per poll.
     */
    private fun interval(): Observable<Long> {
        val interval = 2L
        val timeout = 90L
        return Observable.interval(0L, interval, TimeUnit.SECONDS)
            .take(timeout, TimeUnit.SECONDS)
    }

    /**
     * Stops only the delivery or authorised-order poll. The waiting-for-auth poll has its own
     * disposable.
     */
    fun stopPollAction() {
        pollDisposable?.dispose()
        pollDisposable = null
    }

    override fun onCleared() {
        waitingForAuthDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Both polls are disposed first, so a late poll result cannot act on the order while it is
     * being cancelled. An order already in CVS_CANCELLED is reported as a success with (null,
     * null) and no request is sent. If apiStore is null the handler is not called at all.
     */
    private suspend fun cancelOrder(completionHandler: (McdOrder.CancelOrderOutput?, Throwable?) -> Unit) {
        stopPollAction()
        waitingForAuthDisposable?.dispose()
        if (mcdOrder?.consumerViewStatus ==
            McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
            completionHandler(null, null)
            return
        }
        apiStore?.let { store ->
            val builder = McdOrder.CancelOrderInput.newBuilder()
            if (mcdOrder == null) {
                // Falls back to the cached order when none is held in memory, so an order saved to
                // OverFlowCache can still be cancelled.
                mcdOrder = OverFlowCache.deliveryOrder
            }
            builder.orderToken = mcdOrder?.orderToken
            // Logs the cancel with the order code as a non-fatal Crashlytics report.
            FirebaseCrashlytics.getInstance().recordException(Throwable("MDS Checkout Page /CancelOrder, orderId = ${mcdOrder?.orderCode}"))
            val input = builder.build()
            val observable = DeliveryOrderRepository.cancelOrder(store, input)
            when (observable) {
                is Results.Success -> {
                    completionHandler(observable.data, null)
                }
                is Results.Failure -> completionHandler(null, observable.error)
            }
        }
    }

    /**
     * Ends a successful cancel: hides the loading view, clears the 3-D Secure flag for the next
     * attempt, and tells the screen the order is cancelled.
     */
    private fun handleCancelOrder() {
        BaseViewModel.hideLoading()
        isCreditCardWith3DSRequired = false
        isOrderCanceled.postValue(true)
    }

    /**
     * Runs once the delivery order settles without error. It redeems the delivery offer, marks the
     * order submitted, hides the spinner and updates the cash tag.
     */
    private fun handleCheckedInSuccess() {
        OffersManager.redeemMdsOffer()
        isOrderSubmitted.postValue(true)
        loadingSpinnerEvent.postValue(LiveEvent(false))
        updateCashPaymentTag()
    }

    /**
     * Keeps the "last_delivery_order_paid_by_cash" user tag in line with this order. The tag is
     * set when cash was used and it is absent, and cleared when another provider was used and it
     * is present. When the tag already matches, nothing is written.
     */
    private fun updateCashPaymentTag() {
        if (selectedProvider == OvfPaymentProvider.CASH) {
            if (!UserTagCache.contains("last_delivery_order_paid_by_cash")) {
                viewModelScope.launch {
                    UserTagCache.setLastDeliveryOrderPaidByCash(true)
                }
            }
        } else {
            if (UserTagCache.contains("last_delivery_order_paid_by_cash")) {
                viewModelScope.launch {
                    UserTagCache.setLastDeliveryOrderPaidByCash(false)
                }
            }
        }
    }

    /**
     * Resets the spinner, the status popup and the button, then picks a dialog. A 3-D Secure
     * failure code opens its own dialog. Otherwise a cancelled in-memory order clears the cart and
     * forces the cancel dialog, and any other error shows its message only if it has one.
     */
    private fun handleCheckInError(error: MopError) {
        loadingSpinnerEvent.postValue(LiveEvent(false))
        showCheckingPaymentStatusPopup.postValue(false)
        submitButtonEnable.postValue(true)

        if (error.errorCode != McdOrdError.creditCard3DSFailed.raw) {
            if (mcdOrder?.consumerViewStatus ==
                McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
                pureClearCart()
                showForceCancelDialog.postValue(true)
            } else {
                error.errorMessage?.let { errorMessage ->
                    showErrorDialog(errorMessage)
                }
            }
        } else {
            showCreditCard3DSFailureDialog.postValue(true)
        }
    }

    /**
     * Clears the delivery cart and cached order, and broadcasts cancel, order-refresh and
     * offer-list-refresh events to other screens.
     */
    fun pureClearCart() {
        Cart.sharedInstance().clearMdsCart()
        EventBus.getDefault().post(CancelOrderEvent())
        EventBus.getDefault().post(RefreshOrderEvent())
        EventBus.getDefault().post(RefreshOfferListEvent())
        OverFlowCache.removeDeliveryOrder()
    }

    /**
     * On a settled authorised order, a non-empty list of 3-D Secure error codes ends checkout with
     * the 3-D Secure failure. A cancelled order ends it with an error. Any other order is cached,
     * kept and passed on to fulfilOrder.
     */
    private fun getAuthorizedOrder(completionHandler: (DeliveryCheckoutResult, MopError?) -> Unit) {
        pullAuthorizedOrder(isTry = false, completionHandler = completionHandler) {

            if (it.hasPaymentError()) {
                if (!it.paymentError.creditCardWithThreeDsErrorCodes.codesList.isNullOrEmpty()) {
                    handleCheckInError(
                        MopError(null, McdOrdError.creditCard3DSFailed.raw)
                    )
                    return@pullAuthorizedOrder
                }
            }
            val order = it.order
            OverFlowCache.saveDeliveryOrder(order)
            this.mcdOrder = order

            val statusEnum = order.consumerViewStatus
            val statusVal = order.consumerViewStatusValue

            if (mcdOrder?.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
                handleCheckInError(MopError(null, null, "Order is canceled"))
                return@pullAuthorizedOrder
            }

            fulfilOrder(completionHandler)
        }
    }

    /**
     * Used for the wallet payment types. The settled order is cached, and its redirect is handed
     * to the screen, with a URL preferred over page content. The spinner is then hidden while the
     * user completes payment on that page. When neither field is set, nothing is posted.
     */
    private fun getWaitingForAuthOrder() {
        pullWaitingForAuthOrder(isTry = false) { output ->
            mcdOrder = output.order
            OverFlowCache.saveDeliveryOrder(output.order)
            val statusVal = output.order.consumerViewStatusValue

            if (output.redirectUrl.isNotEmpty()) {
                orderPaymentProvider
                    .postValue(LiveEvent(Pair("url", output.redirectUrl)))
            } else if (output.redirectPageContent.isNotEmpty()) {
                orderPaymentProvider.postValue(LiveEvent(Pair("HtmlContent", output.redirectPageContent)))
            }

            interceptedByWebPayment()
        }
    }

    /**
     * Card 3-D Secure version of getWaitingForAuthOrder. An error in the output ends checkout
     * before any redirect is posted.
     */
    private fun getWaitingForAuthOrderWithCreditCard3DS() {
        pullWaitingForAuthOrder(isTry = false) { output ->
            mcdOrder = output.order
            OverFlowCache.saveDeliveryOrder(output.order)
            val statusVal = output.order.consumerViewStatusValue

            if (output.hasError()) {
                // Maps the three known card 3-D Secure error codes to 1–3 and everything else to
                // -1. For example, CARDHOLDER_EMAIL_INVALID gives 2 and therefore the 3-D Secure
                // failure dialog, while an unlisted code shows the server's defaultViewMsg.
                val errorCount = when (output.error.code) {
                    McdOrder.GetWaitingForAuthOrderOutput.Error.Code.CREDIT_CARD_WITH_THREE_DS_CARD_NOT_SUPPORT_THREE_DS -> {
                        3
                    }
                    McdOrder.GetWaitingForAuthOrderOutput.Error.Code.CREDIT_CARD_WITH_THREE_DS_CARDHOLDER_EMAIL_INVALID -> {
                        2
                    }
                    McdOrder.GetWaitingForAuthOrderOutput.Error.Code.CREDIT_CARD_WITH_THREE_DS_CARDHOLDER_NAME_NOT_SET -> {
                        1
                    }
                    else -> {
                        -1
                    }
                }

                if (errorCount == 1 || errorCount == 2 || errorCount == 3) {
                    handleCheckInError(
                        MopError(null, McdOrdError.creditCard3DSFailed.raw)
                    )
                } else {
                    handleCheckInError(
                        MopError(null, null, output.error.defaultViewMsg)
                    )
                }

                return@pullWaitingForAuthOrder
            }

            if (output.redirectUrl.isNotEmpty()) {
                creditCard3DSProvider
                    .postValue(LiveEvent(Pair("url", output.redirectUrl)))
            } else if (output.redirectPageContent.isNotEmpty()) {
                creditCard3DSProvider.postValue(LiveEvent(Pair("HtmlContent", output.redirectPageContent)))
            }

            interceptedByWebPayment()
        }
    }

    private fun interceptedByWebPayment() {
        loadingSpinnerEvent.postValue(LiveEvent(false))
    }

    /**
     * Fulfils the authorised order and then polls the delivery order until it settles. The
     * coroutine is kept in fulfilOrderJob so a cancel can stop it during the 500 ms wait or the
     * request.
     */
    private fun fulfilOrder(completionHandler: (DeliveryCheckoutResult, MopError?) -> Unit) {
        apiStore?.let { store ->
            val input = McdOrder.FulfilOrderInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()

            fulfilOrderJob = viewModelScope.launch {
                delay(500L)

                hideCheckingOrderStatusPopup()
                // The fulfil time is recorded before the request, and recorded again with the
                // returned order after success.
                OrderCache.setFulfillOrderAt(mcdOrder, System.currentTimeMillis())
                val observable = DeliveryOrderRepository.fulfilOrder(store, input)
                when (observable) {
                    is Results.Success -> {
                        val order = observable.data.order
                        OverFlowCache.saveDeliveryOrder(order)

                        mcdOrder = order

                        OrderCache.setFulfillOrderAt(mcdOrder, System.currentTimeMillis())

                        getDeliveryOrder(completionHandler)
                    }
                    is Results.Failure -> {
                        // Code and description are taken from the error only when it is a
                        // NetworkError; any other error gives nulls for both.
                        completionHandler(DeliveryCheckoutResult.error, MopError(
                            observable.error, (observable.error as? Errors.NetworkError)?.code,
                            (observable.error as? Errors.NetworkError)?.desc
                        ))
                    }
                }
            }
        }
    }

    private fun hideCheckingOrderStatusPopup() {
        showCheckingPaymentStatusPopup.postValue(false)
        showLoadingSpinnerByEvent()
    }

    /**
     * Caches the settled order, address and drop-off point. An error in the output is converted
     * with toError and reported as an error result; otherwise the result is success.
     */
    private fun getDeliveryOrder(completionHandler: (DeliveryCheckoutResult, MopError?) -> Unit) {
        pullDeliveryOrder(isTry = false, completionHandler = completionHandler) {
            OverFlowCache.saveDeliveryOrder(it.order)
            OverFlowCache.saveDeliveryOrderAddress(it.deliveryAddress)
            OverFlowCache.saveDeliveryDropOff(it.dropOff)

            mdsConfig?.run {
                // The server gives seconds and the config stores milliseconds, so 120 seconds
                // becomes 120000.
                estimatedDeliveryOfCreationAt = it.order.deliveryMethod.addressDelivery.estimatedDeliveryOfCreationAt.seconds * 1000
                OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
            }

            mcdOrder = it.order
            val _statusVal = mcdOrder?.consumerViewStatusValue

            if (it.hasError()) {
                completionHandler(DeliveryCheckoutResult.error, it.error.toError())
            } else {
                completionHandler(DeliveryCheckoutResult.success, null)
            }
        }
    }

    private fun showPaymentFailureDialog() {
        showPaymentFailure.postValue(true)
    }

    /**
     * True only when an order exists both in memory and in OverFlowCache.
     */
    private fun getHasDeliveryOrder() = mcdOrder != null && OverFlowCache.deliveryOrder != null

    /**
     * Refreshes the EDT for immediate orders only, passing whether cash is selected so the store
     * lookup can apply the cash rule.
     */
    fun getImmediateOrderEdtByPayment() {
        mdsConfig?.let { config ->
            if (config.isImmediateOrder) {
                getOrderEdt(false, false, Cart.sharedInstance().isMdsOrderCashPaySelected, config.storeType)
            }
        }
    }

    private fun showCheckingOrderStatusPopup() {
        hideLoadingSpinnerByEvent()
        showCheckingPaymentStatusPopup.postValue(true)
    }

    /**
     * Resumes at the authorised-order poll with the status popup shown, and routes the result
     * through handlePaymentResult.
     */
    private fun tryContinueAuthorizedOrder() {
        showCheckingOrderStatusPopup()
        getAuthorizedOrder { result, error ->
            handlePaymentResult(result, error)
        }
    }

    /**
     * Resumes at the delivery-order poll for an order that was already fulfilled.
     */
    private fun tryContinueDeliveryOrder() {
        showLoadingSpinnerByEvent()
        getDeliveryOrder { result, error ->
            handlePaymentResult(result, error)
        }
    }

    /**
     * Needs both apiStore and a delivery address in mdsConfig; without either it does nothing. The
     * available-store lookup result goes to checkAndPostEdt. A failed lookup shows an error only
     * when the user pressed checkout, so a background refresh fails quietly.
     */
    fun getOrderEdt(
        clickCheckout: Boolean = false, isScheduleOrder: Boolean = false,
        payInCash: Boolean = false, storeType: String?
    ) {
        apiStore ?: return
        mdsConfig?.address?.run {
            AnyCarryMgr.getAvailableStore(latitude, longitude, apiStore!!.store.id,
                isScheduleOrder, UserTagCache.is3PrExcludedForCheckout(payInCash, storeType),
                prefecture, city, getAddress1ForRequest(), address2, {
                checkAndPostEdt(it, clickCheckout, isScheduleOrder)
            }, {
                if (clickCheckout) {
                    handleCheckInError(MopError(null, null,
                        MopUtil.getString(R.string.common_error_response)))
                }
            })
        }
    }

    /**
     * Finds this store's EDT record by matching siteCode to the store id. The outcome depends on
     * whether checkout was pressed and whether the order is scheduled.
     */
    private fun checkAndPostEdt(
        availableStore: AvailableStore, clickCheckoutButton: Boolean,
        isScheduledEdt: Boolean = false
    ) {
        // Late at night without a scheduled order, stores that are not 3PR are left out
        val records = if (!isScheduledEdt && isInMdsLateNightHours()) {
            availableStore.records?.filter { !EdtStore.isNon3prStore(it?.storeType) }
        } else {
            availableStore.records
        }
        // On checkout, a scheduled order caches the whole lookup and proceeds. An immediate order
        // also stores the new EDT and an estimated delivery time of now plus EDT minutes; for
        // example, an EDT of 25 gives the current time plus 25 minutes, in milliseconds. No
        // records, or no record for this store, posts the empty-EDT error.
        if (clickCheckoutButton) {
            records?.takeIf {
                it.isNotEmpty()
            }?.let {
                val newEdt = it.firstOrNull { it?.siteCode == apiStore!!.store.id }

                if (newEdt != null) {
                    if (isScheduledEdt) {
                        MdsStoresCache.edtAvailableStore = availableStore
                        keepOnOrderCheckout.postValue(true)
                    } else {
                        updateImmediateOrderEdt.postValue(newEdt.edt)
                        mdsConfig?.run {
                            immediateOrderEdt = newEdt.edt
                            estimatedDeliveryOfCreationAt =
                                DateTime().plusMinutes(
                                    newEdt.edt!!)
                                    .millis
                        }
                        keepOnOrderCheckout.postValue(true)
                    }
                } else {
                    immediateOrderEdtEmptyError.postValue(true)
                }
            } ?: immediateOrderEdtEmptyError.postValue(true)
        } else if (isScheduledEdt) {
            MdsStoresCache.edtAvailableStore = availableStore
        } else {
            records?.takeIf {
                it.isNotEmpty()
            }?.let {
                val newEdt = it.firstOrNull { it?.siteCode == apiStore!!.store.id }

                // A background refresh updates the shown EDT. It records newImmediateOrderEdt only
                // when the value changed, and missing records are ignored.
                if (newEdt != null) {
                    updateImmediateOrderEdt.postValue(newEdt.edt)
                    mdsConfig?.run {
                        if (immediateOrderEdt != newEdt.edt) {
                            immediateOrderEdt = newEdt.edt
                            MdsStoresCache.newImmediateOrderEdt = newEdt.edt
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the store's reservation slots and keeps only days that still offer the chosen time.
     * The spinner and button are reset on every result branch; the result itself is not changed by
     * the filtering.
     */
    fun checkIfSlotAvailable(scheduleOrderEdt: Long) {
        loadingSpinnerEvent.postValue(LiveEvent(true))
        submitButtonEnable.postValue(false)
        viewModelScope.launch {
            val apiStore = apiStore ?: return@launch
            val request = McdResv.GetReservationSlotsInput.newBuilder()
            request.storeId = apiStore.store.id
            val result = MdsReservationRepository.getReservationSlots(
                apiStore.store, request.build())

            if (result is Results.Success) {
                // mapValues turns each non-matching day into null, and filterValues drops those
                // entries, so an empty map means the chosen slot is gone.
                val resultMap = result.data.daySlotsMap.mapValues {
                    if (!it.value.slotsList.isNullOrEmpty() &&
                        hasSelectedSlot(
                            scheduleOrderEdt,
                            it.key,
                            it.value.slotsList,
                            getStoreAvailableToday(apiStore?.store?.id)
                        )
                    ) {
                        it.value
                    } else {
                        null
                    }
                }.filterValues { it != null }

                if (resultMap.isNotEmpty()) {
                    keepOnScheduledOrderCheckout.postValue(LoadEvent.success(result.data))
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    submitButtonEnable.postValue(true)
                } else {
                    keepOnScheduledOrderCheckout.postValue(LoadEvent.failure(result.data))
                    loadingSpinnerEvent.postValue(LiveEvent(false))
                    submitButtonEnable.postValue(true)
                }
            } else {
                loadingSpinnerEvent.postValue(LiveEvent(false))
                submitButtonEnable.postValue(true)
                handleCheckInError(
                    MopError(
                        null, null, MopUtil.getString(R.string.common_error_response)
                    )
                )
            }
        }
    }

    /**
     * Converts the chosen time to the device time zone and compares its yyyy-MM-dd date with the
     * day key. It then needs an available slot at the same minute of the day; for example, 18:30
     * is 18 × 60 + 30 = 1110. The day must also pass checkTodayIsAvailable. A null day or slot
     * list returns false.
     */
    private fun hasSelectedSlot(selectedTimes: Long, day: String?, daySlots: List<McdResv.Slot>?, availableToday: Boolean?): Boolean {
        if (day == null || daySlots == null) return false
        val datetime = DateTime(selectedTimes, DateTimeZone.getDefault())
        val dateOfSelected = datetime.toString("yyyy-MM-dd")
        val selectedMins = (datetime.hourOfDay * 60) + datetime.minuteOfHour
        return if (dateOfSelected == day) {
            val slot = daySlots.firstOrNull { it.minutes == selectedMins && !it.isUnavailable }
            slot != null && checkTodayIsAvailable(day, availableToday)
        } else {
            false
        }
    }

    /**
     * User-initiated cancel: an error opens the network error dialog, and success goes to
     * handleCancelOrder.
     */
    fun doCancelOrder() {
        viewModelScope.launch {
            cancelOrder { _, error ->
                if (error != null) {
                    BaseViewModel.hideLoading()
                    handleNetworkErr()
                } else {
                    handleCancelOrder()
                }
            }
        }
    }

    /**
     * Chooses how payment is confirmed. A card with 3-D Secure, and the wallet types, go through
     * the waiting-for-auth poll and a redirect page. A card without 3-D Secure, a wallet token and
     * cash go straight to the authorised-order poll. A card with no saved card id, or an unknown
     * payment type, ends with an error.
     */
    internal fun doAuthoriseOrder() {
        val cart = Cart.sharedInstance()
        if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
            if (isCreditCardWith3DSRequired) {
                getWaitingForAuthOrderWithCreditCard3DS()
                return
            }
            if (cart.mdsSelectedCardId.isNotEmpty()) {
                getAuthorizedOrder { result, error -> handlePaymentResult(result, error) }
            } else {
                handleCheckInError(MopError(null, null, "Card id it empty. Please try again."))
            }
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.GOOGLE_PAY) {
            getAuthorizedOrder { result, error -> handlePaymentResult(result, error) }
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.CASH) {
            getAuthorizedOrder { result, error -> handlePaymentResult(result, error) }
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.PAY_PAY) {
            getWaitingForAuthOrder()
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.D_BARAI) {
            getWaitingForAuthOrder()
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.RAKUTEN_PAY) {
            getWaitingForAuthOrder()
        } else if (cart.mdsSelectedOrderPaymentType == OrderPaymentType.AU_PAY) {
            getWaitingForAuthOrder()
        } else {
            handleCheckInError(MopError(
                null, null, MopUtil.getString(R.string.common_error_response)))
        }
    }

    fun doGetAuthorizedOrder() {
        getAuthorizedOrder { result, error -> handlePaymentResult(result, error) }
    }

    /**
     * Resumes an interrupted order after a 1-second pause by asking the server for its status. It
     * needs mcdOrder, apiStore and a cached order, and otherwise returns at once. The coroutine
     * runs on the IO dispatcher, so only postValue is used for LiveData here.
     */
    fun tryRecoverOrder(isManual: Boolean = false, isOrderPaid: Boolean = false, isNetworkError: Boolean = false) {
        if (mcdOrder == null || apiStore == null ||
            OverFlowCache.deliveryOrder == null) {
            return
        }

        showLoadingSpinnerByEvent()

        viewModelScope.launch(Dispatchers.IO) {
            delay(1 * 1000)

            val apiStore = apiStore ?: return@launch
            val request = McdOrder.GetOrderStatusInput.newBuilder()
            val result = DeliveryOrderRepository
                .getOrderStatus(
                    apiStore,
                    request
                        .setOrderToken(mcdOrder?.orderToken)
                        .build()
                )

            when (result) {
                is Results.Success -> {
                    val order = result.data
                    val status = order.consumerViewStatus
                    when (status) {
                        McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN -> {
                            tryContinueDeliveryOrder()
                        }
                        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED -> {
                            tryContinueAuthorizedOrder()
                        }
                        // An order still being authorised reopens the redirect poll after a
                        // network error. A manual retry or a paid order resumes the
                        // authorised-order poll. Otherwise the user is asked whether to continue.
                        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISING,
                        McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH -> {
                            if (isNetworkError) {
                                getWaitingForAuthOrder()
                            } else if (isManual || isOrderPaid) {
                                tryContinueAuthorizedOrder()
                            } else {
                                continueOrderPopup()
                            }
                        }
                        McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED -> {
                            pureClearCart()
                            showForceCancelDialog.postValue(true)
                        }
                        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE -> {
                            // A failed order is cancelled and checkout reopens without the
                            // payment-cancel flag.
                            cancelOrderAndContinueCheckout(false)
                        }
                        else -> { }
                    }
                }
                is Results.Failure -> {
                    // A failed status request is treated as a network error
                    handleNetworkErr()
                }
            }
        }
    }

    /**
     * Cancels the order and then reopens checkout, whatever the cancel returned. The flag chooses
     * which event the screen receives.
     */
    fun cancelOrderAndContinueCheckout(cancelPayment: Boolean = false) {
        showLoadingSpinnerByEvent()
        viewModelScope.launch(Dispatchers.IO) {
            cancelOrder { result, error ->
                doCancelOrderAndContinueCheckout(cancelPayment)
            }
        }
    }

    /**
     * Stops a running fulfil first, so the order is not fulfilled after the cancel. It then either
     * returns home or, when isFormPlp is set, calls cancelOrderAndContinueCheckout. That runs
     * cancelOrder again, and the second call skips the request only if the in-memory order is
     * already marked cancelled.
     */
    fun doContinueOrderCancelOrder(cancelPayment: Boolean = false) {
        showLoadingSpinnerByEvent()
        viewModelScope.launch(Dispatchers.IO) {
            if (fulfilOrderJob != null && fulfilOrderJob?.isActive == true) {
                fulfilOrderJob?.cancel()
                fulfilOrderJob = null
            }
            cancelOrder { result, error ->
                if (!isFormPlp) {
                    cancelOrderBackToHome.postValue(true)
                } else {
                    cancelOrderAndContinueCheckout(cancelPayment)
                }
            }
        }
    }

    /**
     * Drops the cached order so recovery will not resume it. It then re-enables the button and
     * re-checks the terms checkbox for the next attempt.
     */
    private fun doCancelOrderAndContinueCheckout(cancelPayment: Boolean = false) {
        hideLoadingSpinnerByEvent()
        OverFlowCache.removeDeliveryOrder()
        if (cancelPayment) {
            cancelPaymentAndContinueCheckout.postValue(true)
        } else {
            cancelOrderAndContinueCheckout.postValue(true)
        }

        submitButtonEnable.postValue(true)
        mdsTermCheckboxChecked.postValue(true)
    }

    /**
     * Reports false when there is no store. Otherwise the store's business-hours check decides.
     */
    fun checkStoreOpeningHours(callback: (hasHours: Boolean) -> Unit) {
        callback(apiStore?.run {
            store?.run {
                this.isInMcDeliveryBusinessHours()
            }
        } ?: false)
    }

    private fun handleNetworkErr() {
        showNetworkErrDialog.postValue(true)
        hideLoadingSpinnerByEvent()
    }

    /**
     * Asks the server whether the current cart needs card 3-D Secure, and sends the scheduled
     * delivery time converted to JST milliseconds when one is set. A failed request leaves the
     * flag as it was. The handler runs after either result, but not at all when apiStore is null.
     */
    fun checkIfThreeDSRequired(completionHandler: () -> Unit) {
        val cart = Cart.sharedInstance()
        val orderItems = buildMDSOrderItems(cart.orderItems,
            cart.totalCartAmount.toInt()
        )
        val checkInputBuilder = McdOrder.CheckIfThreeDSRequiredInput.newBuilder()
        checkInputBuilder.storeId = apiStore?.store?.id
        checkInputBuilder.addAllItems(orderItems)

        if (mdsConfig?.isScheduleOrder == true) {
            val scheduleOrderEdt = mdsConfig?.scheduleOrderEdt ?: 0L
            if (scheduleOrderEdt != 0L) {
                checkInputBuilder.expectedDeliveryAt =
                    Timestamps.fromMillis(scheduleOrderEdt.scheduledEdtToJstMillis())
            }
        }

        apiStore?.let { store ->
            viewModelScope.launch {
                val result = DeliveryOrderRepository
                    .checkIfThreeDSRequired(store, checkInputBuilder.build())

                when (result) {
                    is Results.Success -> {
                        isCreditCardWith3DSRequired = result.data.isRequired
                    }
                    is Results.Failure -> {
                    }
                }

                completionHandler.invoke()
            }
        }
    }

    /**
     * True only when no provider is selected and 3-D Secure is required.
     */
    fun skipRecoverOrder(): Boolean {
        return selectedProvider == null && isCreditCardWith3DSRequired
    }

    /**
     * Returns an empty string when the store has no merchant id.
     */
    override fun getGatewayMerchantId(): String {
        return apiStore?.settings?.mcDeliveryVeritrans?.merchantId ?: ""
    }

    /**
     * The spinner is shown and hidden only when no delivery order is in progress, so this call
     * does not hide a spinner shown for an order. On failure, a NetworkError description goes to
     * the shared error message through setValue, and the card list is posted as null.
     */
    override fun loadCardList() {
        if (!getHasDeliveryOrder()) {
            loadingSpinnerEvent.postValue(LiveEvent(true))
        }
        viewModelScope.launch {
            when (val result = CreditCardRepository.getCards()) {
                is Results.Success -> {
                    if (!getHasDeliveryOrder()) {
                        loadingSpinnerEvent.postValue(LiveEvent(false))
                    }
                    val data = result.data as McdPay.GetCardInfosOutput
                    wMopCardList.postValue(data.cardInfosList)
                }
                is Results.Failure -> {
                    result.error.takeIf {
                        it is Errors.NetworkError
                    }?.let {
                        (it as Errors.NetworkError).desc?.let {
                            BaseViewModel.errorMessage.value = it
                        }
                    }

                    wMopCardList.postValue(null)
                    if (!getHasDeliveryOrder()) {
                        loadingSpinnerEvent.postValue(LiveEvent(false))
                    }
                }
            }
        }
    }

    /**
     * An empty code, or one the menu does not recognise, gives an empty result rather than null.
     */
    fun getCouponByRedeemCode(code: String): GetCouponByRedeemCodeResult {
        if (code.isEmpty()) return GetCouponByRedeemCodeResult()
        menu?.getCouponByPrintCode(code)?.let {
            return it
        }
        return GetCouponByRedeemCodeResult()
    }

    /**
     * A non-repeatable offer counts as exceeded once it has been used in the cart. A repeatable
     * one counts as exceeded when its cart quantity reaches the offer's maximum; for example, a
     * maximum of 2 and a quantity of 2 gives true.
     */
    fun checkCouponExceedMaxQuantity(coupon: Coupon): Boolean {
        val offer = coupon.toMdsOffer()
        return if (!offer.isRepeatable) {
            Cart.sharedInstance().isOfferIsUsedInCartBefore(offer.id)
        } else {
            Cart.sharedInstance().getOfferQuantityByOfferId(offer.id) >= MaxQtyPerPurchaseJob.getOfferMaxQty(offer.id, true)
        }
    }
}
