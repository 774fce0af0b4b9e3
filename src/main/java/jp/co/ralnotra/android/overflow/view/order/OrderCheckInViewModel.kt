/*
 * Drives the in-store check-in of a mobile order: it fetches the order, branches on its consumer
 * view status, and moves it through authorisation, fulfilment and paid-state polling, or cancels
 * it. Outcomes reach the screen through MutableLiveData flags and LiveEvent wrappers, and the
 * loading indicator is shown and hidden through BaseViewModel's static calls. mcdOrder is the
 * shared state: most steps replace it with the order the server returns, then saveOrder stamps a
 * delivery method on it and writes it to OverFlowCache. Polling steps are RxJava streams held in a
 * CompositeDisposable that onCleared disposes, while single requests run as coroutines in
 * viewModelScope. mcdOrder must be assigned, and OverFlowCache.apiStore must be non-null, before
 * any method that reads them runs.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.AuthorizePaymentProviderResponse
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.overflow.model.buildFrom
import jp.co.ralnotra.android.overflow.model.orderType
import jp.co.ralnotra.android.overflow.model.pickupType
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.model.updateMcdOrderDeliveryMethod
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Google Pay tokens arrive through handleGooglePayToken and go to doAuthoriseOrder, which sends a
 * Google Pay payment method with the authorise request.
 */
class OrderCheckInViewModel : GooglePayViewModel() {
    /**
     * saveOrder passes this value as both number arguments of buildFrom; a null value becomes an
     * empty string there.
     */
    var inputNumber: String? = null
    /**
     * When true and the held order is already CVS_STORED, processOrder reports it ready for
     * check-in without fetching the order again.
     */
    var fromCheckout = false
    /**
     * Must be assigned before any other member reads it, or Kotlin throws
     * UninitializedPropertyAccessException; most server responses replace it, and saveOrder
     * rewrites its delivery method.
     */
    lateinit var mcdOrder: McdOrder.Order

    val isOrderCanceled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    val isOrderReadyForCancel: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    val isOrderReadyForCheckIn: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    var isEatInTableService: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    var isCurbside: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    var toChangeOrderPickupType: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    /**
     * Set to false by both button handlers. Error and success handlers set it back to true, except
     * when handleCheckInError finds the order cancelled.
     */
    var isButtonEnable: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(true)
    val isOrderNoGenerated: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    /**
     * processOrder, doWaitingForAuthOrder and doGetAuthorisedOrder pass these two fields to
     * saveOrder. doPaidOrder and handleInterrupetOrder pass nothing, so those paths keep the
     * values derived from the order itself.
     */
    var orderType: OrderType = OrderType.EAT_IN
    var orderPickupType: OvfOrderPickupType = OvfOrderPickupType.FRONT_COUNTER

    /**
     * Holds the three polling subscriptions, so disposing it in onCleared stops any poll still
     * running.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadData() {

    }

    /**
     * processOrder runs before the button is disabled; it returns after starting its work, so the
     * flag changes while the request is in flight.
     */
    fun onArrivedStoreButtonClick() {
        processOrder()
        isButtonEnable.postValue(false)
    }

    fun onCancelButtonClick() {
        doCancelOrder()
        isButtonEnable.postValue(false)
    }

    val isOrderDeauthorize: MutableLiveData<String> = MutableLiveData()
    val isOrderCheckedIn: MutableLiveData<Boolean> = MutableLiveData()
    val isOrderAuthorized = MutableLiveData<LiveEvent<AuthorizePaymentProviderResponse?>>()
    var isStoreDetailsReady = MutableLiveData<LiveEvent<Store?>>()

    val checkInUnknownError: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * The pair's first element tells the screen what the second holds: "url" for a redirect URL,
     * "HtmlContent" for page markup.
     */
    var orderPaymentProvider = MutableLiveData<LiveEvent<Pair<String, String>?>>()
    /**
     * Posted true when the order turns out to be cancelled or failed, after the cart and cached
     * order have been cleared.
     */
    var showForceCancelDialog: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)
    /**
     * The first read force-unwraps the cached store and throws NullPointerException if it is still
     * null; the lazy value is then kept for the view model's lifetime.
     */
    val mcdStore: McdApi.Store by lazy {
        OverFlowCache.apiStore!!
    }

    /**
     * An order already CVS_CANCELLED calls the handler with both arguments null, which
     * doCancelOrder treats as success. Otherwise one cancel request is sent, and its data or error
     * goes to the handler.
     */
    private suspend fun cancelOrder(completionHandler: (McdOrder.CancelOrderOutput?, Throwable?) -> Unit) {
        if (mcdOrder.consumerViewStatus ==  McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
            completionHandler(null, null)
            return
        }
        val input = McdOrder.CancelOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)
            .build();

        when (val result = OrderRepository.cancelOrder(mcdStore, input)) {
            is Results.Success -> completionHandler(result.data, null)
            is Results.Failure -> completionHandler(null, result.error)
        }
    }

    /**
     * Wraps the raw Google Pay token JSON in the payment-method message that doAuthoriseOrder
     * attaches to the authorise request.
     */
    private fun constructGooglePayMethod(googlePayToken: String) : McdOrder.CreatePaymentMethod {
        val googlePay = McdOrder.CreatePaymentMethod.GooglePay.newBuilder()
            .setPaymentTokenJson(googlePayToken)
            .build()

        return McdOrder.CreatePaymentMethod.newBuilder()
            .setGooglePay(googlePay)
            .build()
    }

    /**
     * Falls back to an empty string when the store settings carry no merchant id.
     */
    override fun getGatewayMerchantId(): String {
        return mcdStore?.settings?.veritrans?.merchantId ?: ""
    }

    /**
     * The button is ignored; only the token is used.
     */
    override fun handleGooglePayToken(button: View?, googlePayToken: String) {
        doAuthoriseOrder(googlePayToken)
    }

    /**
     * If the payment method holds none of the five listed providers, the order goes straight to
     * paid-state polling. Otherwise it goes to doWaitingForAuthOrder, which hands the screen a URL
     * or page content to show.
     */
    private fun doAuth()  {
        if (!mcdOrder.paymentMethod.hasLinePay() &&
            !mcdOrder.paymentMethod.hasPayPay() &&
            !mcdOrder.paymentMethod.hasDbarai() &&
            !mcdOrder.paymentMethod.hasRakutenPay() &&
            !mcdOrder.paymentMethod.hasAuPay()) {
            doPaidOrder()
            return
        }

        doWaitingForAuthOrder()
    }

    /**
     * After a successful fulfil request, the order is polled for the paid state. On failure, the
     * message is the NetworkError description, or null for other error types; handleCheckInError
     * then shows no dialog but re-enables the button.
     */
    private fun doFulfilOrder() {
        BaseViewModel.showLoading()
        val order = McdOrder.FulfilOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)
            .setDeliveryMethod(mcdOrder.deliveryMethod)

        viewModelScope.launch {
            val input = order.build()
            when (val result = OrderRepository.fulfilOrder(mcdStore, input)) {
                is Results.Success -> doPaidOrder()
                is Results.Failure -> {
                    val errorType = result.error
                    val networkError = errorType as? Errors.NetworkError
                    handleCheckInError (MopError(result.error, errorMessage = networkError?.desc))
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun doWaitingForAuthOrder() {
        BaseViewModel.showLoading()

        // The order and delivery method are saved before the redirect data is posted, so the
        // cached order is current when the screen leaves for the provider.
        getWaitingForAuthOrder { output ->
            mcdOrder = output.order
            saveOrder(orderType, orderPickupType)
            // A redirect URL wins over HTML content. If both are empty, nothing is posted and only
            // the loading indicator is hidden.
            if (output.redirectUrl.isNotEmpty()){
                orderPaymentProvider.postValue(LiveEvent(Pair("url", output.redirectUrl)))
            } else if (output.redirectPageContent.isNotEmpty()) {
                orderPaymentProvider.postValue(LiveEvent(Pair("HtmlContent", output.redirectPageContent)))
            }
            BaseViewModel.hideLoading()
        }
    }

    /**
     * Polls the authorised-order endpoint on the interval() schedule until a response reports
     * isSettled, then calls completionHandler with that response at most once. isTry marks the
     * single retry made after AuthenticationManager.checkError answers true; a second failure goes
     * straight to the error path.
     */
    @SuppressLint("CheckResult")
    private fun getAuthorisedOrder(
        isTry : Boolean = false,
        completionHandler: (McdOrder.GetAuthorisedOrderOutput) -> Unit
    ) {
        val input = McdOrder.GetAuthorisedOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)

        // Set by the success and error handlers, so the completion handler can tell a settled
        // result from the 90-second window running out without one.
        var done = false

        // Each tick starts a request. Requests run on the io scheduler, and the handlers run on
        // the main thread.
        disposables.add(interval()
            .flatMap { OrderRepository.getAuthorisedOrder(mcdStore, input.build()) }
            .takeUntil{ it.isSettled }
            .filter { it.isSettled }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                done = true

                BaseViewModel.hideLoading()
                completionHandler(it)
            }, {
                done = true

                if (isTry) {
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                } else {
                    AuthenticationManager.checkError(it) { b ->
                        if (b) {
                            getAuthorisedOrder(true, completionHandler)
                        } else {
                            handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                        }
                    }
                }
            }, {
                // Reached with done still false only when the interval ends with no settled
                // response, which counts as a failure.
                if (!done) {
                    BaseViewModel.hideLoading()
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                }
            }))
    }

    /**
     * Makes one request for the current order token and passes either the data or the error to the
     * handler, never both.
     */
    private suspend fun getOrder(completionHandler: (McdOrder.GetOrderOutput?, Throwable?) -> Unit) {
        val input = McdOrder.GetOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)
            .build();

        when (val result = OrderRepository.getOrder(mcdStore, input)) {
            is Results.Success -> completionHandler(result.data, null)
            is Results.Failure -> completionHandler(null, result.error)
        }
    }

    /**
     * Same polling, retry and timeout handling as getAuthorisedOrder, but for the paid-order
     * endpoint.
     */
    @SuppressLint("CheckResult")
    private fun getPaidOrder(
        isTry: Boolean = false,
        completionHandler: (McdOrder.GetPaidOrderOutput) -> Unit
    ) {
        val input = McdOrder.GetPaidOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)

        var done = false

        disposables.add(interval()
            .flatMap { OrderRepository.getPaidOrder(mcdStore, input.build()) }
            .takeUntil { it.isSettled }
            .filter { it.isSettled }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                done = true

                BaseViewModel.hideLoading()
                completionHandler(it)
            }, {
                val error = it.message
                done = true

                if (isTry) {
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                } else {
                    AuthenticationManager.checkError(it) { b ->
                        if (b) {
                            getPaidOrder(true, completionHandler)
                        } else {
                            handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                        }
                    }
                }
            }, {
                if (!done) {
                    BaseViewModel.hideLoading()
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                }
            }))
    }

    /**
     * Same polling, retry and timeout handling as getAuthorisedOrder, but for the waiting-for-auth
     * endpoint.
     */
    @SuppressLint("CheckResult")
    private fun getWaitingForAuthOrder(
        isTry: Boolean = false,
        completionHandler: (McdOrder.GetWaitingForAuthOrderOutput) -> Unit
    ) {
        val input = McdOrder.GetWaitingForAuthOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)

        var done = false

        disposables.add(interval()
            .flatMap { OrderRepository.getWaitingForAuthOrder(mcdStore, input.build()) }
            .takeUntil { it.isSettled }
            .filter { it.isSettled }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                done = true

                BaseViewModel.hideLoading()
                completionHandler(it)
            }, {
                done = true

                if (isTry) {
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                } else {
                    AuthenticationManager.checkError(it) { b ->
                        if (b) {
                            getWaitingForAuthOrder(true, completionHandler)
                        } else {
                            handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                        }
                    }
                }
            }, {
                if (!done) {
                    BaseViewModel.hideLoading()
                    handleCheckInError(MopError(null, null, errorMessage = "Failed to get order information"))
                }
            }))
    }

    /**
     * For a cancellation the user asked for: it clears local order state and posts
     * isOrderCanceled.
     */
    private fun handleCancelOrder() {
        pureClearCart()

        BaseViewModel.hideLoading()
        isOrderCanceled.postValue(true)
    }

    /**
     * For an order the server reports as cancelled, failed or in an unhandled status: it clears
     * local order state and asks for the force-cancel dialog.
     */
    private fun handleCanceledOrder() {
        pureClearCart()

        BaseViewModel.hideLoading()
        showForceCancelDialog.postValue(true)
    }

    /**
     * The outcome depends on the mcdOrder held at call time. If the order is cancelled, the cart
     * is cleared, the force-cancel dialog is requested, and the button stays disabled. Otherwise a
     * dialog is shown only for a non-null message, and the button is re-enabled. Both branches
     * report the error to TrackUtil.
     */
    private fun handleCheckInError(error: MopError) {
        BaseViewModel.hideLoading()
        if (mcdOrder.consumerViewStatus ==  McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
            pureClearCart()
            showForceCancelDialog.postValue(true)
            TrackUtil.checkoutError(error)
            return;
        }
        val message = error.errorMessage
        if (message != null) showErrorDialog(message)
        isButtonEnable.postValue(true)
        TrackUtil.checkoutError(error)
    }

    private fun handleCheckedInSuccess() {
        BaseViewModel.hideLoading()
        isButtonEnable.postValue(true)
        isOrderCheckedIn.postValue(true)
    }

    /**
     * Has the same effects as handleCheckedInSuccess; processOrder uses it for orders already
     * CVS_ORDER_CONFIRMED.
     */
    private fun handlePaidOrder() {
        BaseViewModel.hideLoading()
        isButtonEnable.postValue(true)
        isOrderCheckedIn.postValue(true)
    }

    // Polls every 2 seconds, for at most 90 seconds.
    private fun interval(): Observable<Long> {
        // The first tick fires immediately, so the first request is not delayed. Ticks at 0, 2, …,
        // 88 seconds allow about 45 requests before take ends the stream.
        return Observable.interval(0, 2, TimeUnit.SECONDS)
            .take(90, TimeUnit.SECONDS)
    }

    /**
     * Clears the shared cart, tells listeners about the cancel and the refreshed order and offer
     * lists, and drops the cached order.
     */
    private fun pureClearCart() {
        Cart.sharedInstance().clearCart()
        EventBus.getDefault().post(CancelOrderEvent())
        EventBus.getDefault().post(RefreshOrderEvent())
        EventBus.getDefault().post(RefreshOfferListEvent())
        OverFlowCache.removeOverFlowOrder()
    }

    /**
     * Null arguments fall back to the type and pickup type derived from mcdOrder, so calling it
     * with no arguments keeps the order's current delivery method. The locals shadow the class
     * fields, which is why inputNumber is read through this.
     */
    fun saveOrder(
        orderType: OrderType? = null,
        orderPickupType: OvfOrderPickupType? = null
    ) {
        var orderType = orderType ?: mcdOrder.orderType()
        var orderPickupType = orderPickupType ?: mcdOrder.pickupType()

        val inputNumber = this.inputNumber ?: ""
        val dm = buildFrom(orderType, orderPickupType, inputNumber, inputNumber)
        // updateMcdOrderDeliveryMethod returns an order that is assigned back, so the cache below
        // stores the order with the new delivery method.
        mcdOrder = updateMcdOrderDeliveryMethod(mcdOrder, dm)

        OverFlowCache.saveOverFlowOrder(mcdOrder)
    }

    fun changeOrderPickupType() {
        toChangeOrderPickupType.postValue(true)
    }

    /**
     * The default empty token sends the request without a payment method. A successful response
     * only triggers doAuth, which branches on the payment method of the order held before this
     * request, because mcdOrder is not replaced here.
     */
    fun doAuthoriseOrder(googlePayToken: String = "") {
        BaseViewModel.showLoading()

        val order = McdOrder.AuthoriseOrderInput.newBuilder()
            .setOrderToken(mcdOrder.orderToken)
            .setDeliveryMethod(mcdOrder.deliveryMethod)

        if (googlePayToken.isNotEmpty()) {
            order.createPaymentMethod = constructGooglePayMethod(googlePayToken)
        }

        viewModelScope.launch {
            val input = order.build()
            when (val result = OrderRepository.authoriseOrder(mcdStore, input)) {
                is Results.Success -> doAuth()
                is Results.Failure -> {
                    val networkError = result.error as? Errors.NetworkError
                    handleCheckInError(MopError(result.error, errorMessage = networkError?.desc))
                }
            }
        }
    }

    fun doCancelOrder() {
        viewModelScope.launch {
            // On an error the check-in error path is taken; otherwise the cart is cleared and
            // cancellation is posted.
            cancelOrder() { _, error ->
                if (error != null) {
                    // The specific error is dropped; the user sees the generic error-response
                    // string.
                    handleCheckInError(MopError(null, null, errorMessage = MopUtil.getString(R.string.common_error_response)))
                } else {
                    handleCancelOrder()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun doGetAuthorisedOrder() {
        BaseViewModel.showLoading()

        getAuthorisedOrder { output ->
            mcdOrder = output.order
            saveOrder(orderType, orderPickupType)

            if (output.paymentError != null && output.paymentError.codesCase != McdOrder.PaymentError.CodesCase.CODES_NOT_SET
                    || output.order.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
                handleCheckInError(MopError(null, null,
                    errorMessage = output.paymentError?.defaultViewMsg ?: ""))
                return@getAuthorisedOrder
            }

            doFulfilOrder()
        }
    }

    /**
     * Uses the same error test as doGetAuthorisedOrder, and on success reports the check-in as
     * done. saveOrder is called with no arguments, so the delivery method derived from the
     * returned order is kept.
     */
    fun doPaidOrder() {
        getPaidOrder() { output ->
            mcdOrder = output.order
            saveOrder()
            if (output.paymentError != null && output.paymentError.codesCase != McdOrder.PaymentError.CodesCase.CODES_NOT_SET
                || output.order.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
                handleCheckInError(MopError(null, null, errorMessage = output.paymentError?.defaultViewMsg ?: ""))
                return@getPaidOrder
            }

            handleCheckedInSuccess()
        }
    }

    /**
     * Falls back to an empty string when the converted order has no id.
     */
    fun getOrderId() : String {
        return mcdOrder.toOrder().orderId ?: ""
    }

    /**
     * Resumes a check-in from the server's status. A CVS_CHECKING_IN order is polled until paid,
     * and a confirmed order is reported as checked in. Any other status leaves the loading
     * indicator and button untouched.
     */
    fun handleInterrupetOrder() {
        viewModelScope.launch {
            getOrder() { output, error ->
                if (error != null || output == null) {
                    handleCheckInError(MopError(null, null, errorMessage = MopUtil.getString(R.string.common_error_response)))
                } else {
                    mcdOrder = output.order
                    saveOrder()
                    when (mcdOrder.consumerViewStatus) {
                        McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN -> doPaidOrder()
                        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED -> handleCheckedInSuccess()
                        else -> {

                        }
                    }
                }
            }
        }
    }

    // A pending order created on an earlier day (Tokyo time) counts as expired.
    @Throws(ParseException::class)
    fun isOrderCheckInTimeExpired() : Boolean {
        // Only a pending order with a non-empty creation time is checked; every other case returns
        // false.
        val plexurConfig = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        if(plexurConfig != null && plexurConfig.status() == OrderStatue.PENDING && !plexurConfig.dateCreated.isNullOrEmpty()) {
            val formatStr: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // The stored timestamp is read as UTC; the text after the seconds is not read.
            formatStr.timeZone = TimeZone.getTimeZone("UTC")
            // parse reads only the leading text that matches the pattern, so fractional seconds or
            // a zone suffix after the seconds do not cause a ParseException.
            val date: Date = formatStr.parse(plexurConfig.dateCreated)
            // Formatting the instant in Tokyo time and parsing the result with the same formatter
            // gives back the same instant. For example, 16:00 UTC reads as 01:00 on the following
            // day in Tokyo (UTC+9).
            val formatStrDefault: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.getDefault())
            formatStrDefault.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            val text = formatStrDefault.format(date)
            val orderTime: Date = formatStrDefault.parse(text)
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
            calendar.time = orderTime
            // The calendar holds the current instant; setting the Tokyo zone makes its year and
            // day-of-year fields use Tokyo time, the same as the order's calendar.
            val mCalendar = Calendar.getInstance()
            mCalendar.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            // An order from any earlier year counts as expired. Within the same year, an earlier
            // day-of-year does; a same-day or later creation returns false.
            if (calendar.get(Calendar.YEAR) < mCalendar.get(Calendar.YEAR) ||
                (calendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) < mCalendar.get(Calendar.DAY_OF_YEAR))) {
                return true
            }
        }
        return false
    }

    /**
     * True while payment authorisation is pending or in progress.
     */
    fun needAuthorizeOrder(): Boolean {
        return mcdOrder.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH
                || mcdOrder.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISING
    }

    /**
     * The check-in entry point. It fetches the order, saves it with the screen's chosen type and
     * pickup type, and then dispatches on its status.
     */
    fun processOrder() {
        BaseViewModel.showLoading()
        if (fromCheckout && mcdOrder.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_STORED) {
            BaseViewModel.hideLoading()
            isOrderReadyForCheckIn.postValue(true)
            return
        }

        viewModelScope.launch {
            getOrder() { output, error ->
                if (error != null || output == null) {
                    handleCheckInError(MopError(null, null, errorMessage = MopUtil.getString(R.string.common_error_response)))
                } else {
                    mcdOrder = output.order
                    saveOrder(orderType, orderPickupType)
                    // Stored orders become ready for check-in. Waiting-for-auth orders go to
                    // doAuth, authorised orders to doGetAuthorisedOrder, and checking-in orders to
                    // paid polling. Confirmed orders finish at once. Failed, cancelled and any
                    // unlisted status all take the force-cancel path.
                    when (mcdOrder.consumerViewStatus) {
                        McdOrder.Order.ConsumerViewStatus.CVS_STORED -> {
                            BaseViewModel.hideLoading()
                            isOrderReadyForCheckIn.postValue(true)
                        }
                        McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH -> doAuth()
                        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED -> doGetAuthorisedOrder()
                        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE,
                        McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED -> handleCanceledOrder()
                        McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN -> doPaidOrder()
                        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED -> handlePaidOrder()
                        else -> handleCanceledOrder()
                    }
                }
            }
        }
    }

    /**
     * A flag whose value is null counts as false.
     */
    fun isShowInputNumberLayout(): Boolean {
        return isEatInTableService.value == true || isCurbside.value == true
    }

}
