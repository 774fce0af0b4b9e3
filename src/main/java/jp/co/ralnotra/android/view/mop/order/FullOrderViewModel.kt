/*
 * Runs the payment, check-in and cancel actions for the current order through the order-and-pay
 * SDK and reports each result to observers through LiveData fields. The order actions read the
 * SDK's configurationProvider.fullOrder and do nothing when it is null. Card payment runs
 * authorize and then checkInOrder. External providers run authorizeLinePay or authorizePayPay,
 * which publish an AuthorizePaymentProviderResponse. SDK failures go through ErrorHandling, whose
 * listener callbacks may retry, cancel or check in. The payment and check-in failure paths then
 * call checkOrderStatus, which fetches the order again and turns its status into UI flags. The
 * click handlers set isButtonEnable to false, and most result paths set it back to true.
 */
package jp.co.ralnotra.android.view.mop.order

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderPickupType
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.AuthorizePaymentProviderResponse
import com.dorreria.orderandpay.sdk.orders.models.CheckInOrder
import com.dorreria.orderandpay.sdk.orders.models.FullOrder
import com.dorreria.orderandpay.sdk.stores.models.Store

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import jp.co.ralnotra.android.util.CartStoreRepository
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType as CartOrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.default

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Uses showLoading, hideLoading, showErrorDialog and errorMessage from BaseApiViewModel; the SDK
 * callbacks below drive all of them.
 */
class FullOrderViewModel : BaseApiViewModel(){

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling its siblings;
     * onCleared cancels it, which stops every collector started in orderConfirmScope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Main.immediate lets launch start inline when the caller is already on the main thread, so
     * collection begins without waiting for a dispatch.
     */
    private val orderConfirmScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)
    /**
     * Result flags watched by observers: the cancel, check-in and status paths below post true
     * into them, and nothing in this class resets them to false.
     */
    val isOrderCanceled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    val isOrderReadyForCancel: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    val isOrderReadyForCheckIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var isEatInTableService: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var isCurbside: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var toChangeOrderPickupType: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    var processOrderActionCheckIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    /**
     * Click handlers set this to false, and success or failure callbacks set it back to true.
     * Branches that only post a readiness flag leave it false.
     */
    var isButtonEnable: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(true)
    val isOrderNoGenerated: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    /**
     * Passed to CheckInOrder.Builder in checkInOrder together with orderPickupType, so both must
     * be set before check-in starts.
     */
    var orderType: OrderType = OrderType.EAT_IN
    var orderPickupType: OrderPickupType = OrderPickupType.FRONT_COUNTER
    /**
     * Read by checkInOrder only for TABLE_SERVICE (as the table number) and CURB_SIDE (as the
     * parking lot number); it must then be null or a decimal integer string such as "12".
     */
    var inputNumber: String ?= null

    /**
     * Carries a message string instead of a flag. checkInOrder posts it on a canceled-order error,
     * and handleOrderStatus posts it for FAILED_DEAUTHORIZATION.
     */
    val isOrderDeauthorize: MutableLiveData<String> = MutableLiveData<String>()


    val isOrderCheckedIn : MutableLiveData <Boolean> = MutableLiveData()

    /**
     * Assigned with value rather than postValue, so the external payment callbacks that write it
     * must run on the main thread.
     */
    val isOrderAuthorized : MutableLiveData <LiveEvent<AuthorizePaymentProviderResponse>> = MutableLiveData()

    var isStoreDetailsReady  : MutableLiveData <LiveEvent<Store> > = MutableLiveData<LiveEvent<Store>>()
    val checkInUnknownError : MutableLiveData <String> = MutableLiveData()

    val needCheckIn : MutableLiveData <LiveEvent<Boolean> > = MutableLiveData<LiveEvent<Boolean>>()
    val reInitOrderPickupType : MutableLiveData <LiveEvent<CartOrderPickupType> > = MutableLiveData<LiveEvent<CartOrderPickupType>>()

    /**
     * Does not call the API itself. It only signals observers through processOrderActionCheckIn
     * and disables the button until some result path enables it again.
     */
    fun onArrivedStoreButtonClick(){
        processOrderActionCheckIn.postValue(true)
        isButtonEnable.postValue(false)
    }

    /**
     * Unlike the check-in click, this starts the server round trip at once through
     * processOrderAction.
     */
    fun onCancelButtonClick(){
        processOrderAction(ActionType.CANCEL)
        isButtonEnable.postValue(false)
    }

    /**
     * Fetches a fresh copy of the cached order by its orderFullId, so the branch taken depends on
     * the status on the server, not on the local copy. With no cached order nothing happens, and
     * isButtonEnable stays as the caller left it.
     */
    fun processOrderAction(actionType: ActionType){
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            DorreriaOrderPay.sharedInstance().ordersProvider.getFullOrder(it.orderFullId, object : CallBackResult {
                override fun failure(error: MopError) {
                    // Enables the button again before handling the error, so the user can retry by
                    // hand even when the listener retries automatically.
                    isButtonEnable.postValue(true)
                    hideLoading()
                    val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired){
                                // The retry repeats the whole fetch with the same actionType; each
                                // retry shows the loading indicator again.
                                processOrderAction(actionType)
                            }
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderCanceled(message: String?) {
                            isOrderCanceled.postValue(true)
                        }

                        override fun handleOrderAlreadyPaid() {
                        }

                    })
                    // handleError returns an empty string when no message should be shown.
                    if (errorMsg.isNotEmpty()){
                        errorMessage.postValue(errorMsg)
                    }
                }
                override fun success(data: Any?) {
                    // hideLoading runs after the branch has run. For SILENT_CANCEL it therefore
                    // follows the showLoading that cancelOrder calls.
                    processOrderAction(data as FullOrder,actionType)
                    hideLoading()
                }
            })
        }
    }

    /**
     * Maps the fetched order status to UI signals for each action. Statuses that are not listed
     * fall into an empty else, so nothing is posted and isButtonEnable is left unchanged.
     */
    private fun processOrderAction(fullOrder: FullOrder,actionType: ActionType){
        when(actionType){
            ActionType.CANCEL ->{
                when(fullOrder.status()){
                    OrderStatue.PENDING,OrderStatue.AUTHORIZED,OrderStatue.PAID ->{
                        // The order can still be canceled; this only signals readiness, and the
                        // button stays disabled until another path enables it.
                        isOrderReadyForCancel.postValue(true)
                    }

                    OrderStatue.FAILED_DEAUTHORIZATION, OrderStatue.CANCELED_REFUNDED -> {
                        // postValue delivers on a later main-thread pass, so observers of
                        // isOrderCanceled run after clearCart in this branch and in the CHECK_IN
                        // branches that post first.
                        Cart.sharedInstance().clearCart()
                        isOrderCanceled.postValue(true)
                        isButtonEnable.postValue(true)
                    }
                    OrderStatue.CHECKED_IN,OrderStatue.FAILED_CAPTURE -> {
                        // Checked-in or capture-failed orders can no longer be canceled;
                        // isOrderNoGenerated reports that, and the button comes back.
                        isOrderNoGenerated.postValue(true)
                        isButtonEnable.postValue(true)
                    }

                    OrderStatue.CANCELLED -> {
                        Cart.sharedInstance().clearCart()
                        isOrderCanceled.postValue(true)
                        isButtonEnable.postValue(true)
                    }

                    else -> {}
                }

            }
            ActionType.CHECK_IN ->{
                when(fullOrder.status()){
                    OrderStatue.AUTHORIZED -> {
                        // An authorized order still needs an explicit check-in, which is sent as a
                        // one-shot LiveEvent, not as a sticky flag.
                        needCheckIn.postValue(LiveEvent(true))
                    }
                    OrderStatue.PENDING,OrderStatue.PAID ->{
                        isOrderReadyForCheckIn.postValue(true)
                    }
                    // Unlike the CANCEL branches, these canceled statuses do not enable the button
                    // again.
                    OrderStatue.FAILED_DEAUTHORIZATION, OrderStatue.CANCELED_REFUNDED -> {
                        isOrderCanceled.postValue(true)
                        Cart.sharedInstance().clearCart()
                    }
                    OrderStatue.CANCELLED -> {
                        isOrderCanceled.postValue(true)
                        Cart.sharedInstance().clearCart()
                    }

                    OrderStatue.CHECKED_IN,OrderStatue.SENT_TO_FOE,OrderStatue.FAILED_CAPTURE ->{
                        isOrderNoGenerated.postValue(true)
                        isButtonEnable.postValue(true)
                    }
                    else -> {}
                }
            }
            ActionType.SILENT_CANCEL ->{
               // Ignores the fetched order and issues the cancel request directly, using the
               // cached order's id.
               cancelOrder()
            }
        }
    }


    /**
     * Only a PENDING order with a non-empty dateCreated can be expired; any other state, or no
     * cached order, yields false. The UTC timestamp is compared by calendar day in the Asia/Tokyo
     * zone against the current time.
     */
    val isOrderCheckInTimeExpired: Boolean get() {
        var isOrderExpired = false
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            if (it.status() == OrderStatue.PENDING){
                if (!it.dateCreated.isNullOrEmpty()){
                    // DateFormat.parse(String) stops after the seconds field, so any fraction or
                    // zone suffix after it in dateCreated is ignored; the text itself is read as
                    // UTC.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = inputFormat.parse(it.dateCreated)
                    val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.getDefault())
                    outputFormat.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                    // Formatting in Tokyo and parsing back with the same zone gives the same
                    // instant. The day-of-year shift comes from the Tokyo calendars below: 15:30
                    // UTC is 00:30 on the next day in Tokyo.
                    val orderDate =  outputFormat.parse(outputFormat.format(date))
                    val calOrder = Calendar.getInstance()
                    calOrder.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                    calOrder.time = orderDate
                    val calCurrent = Calendar.getInstance()
                    calCurrent.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                    // Only the calendar day is compared. The time of day does not matter.
                    if (calOrder[Calendar.YEAR] < calCurrent[Calendar.YEAR] ||
                        (calOrder[Calendar.YEAR] == calCurrent[Calendar.YEAR] &&
                            calOrder[Calendar.DAY_OF_YEAR] < calCurrent[Calendar.DAY_OF_YEAR])) {
                        isOrderExpired = true
                    }
                    return isOrderExpired
                }
            }
        }
        return isOrderExpired
    }

    /**
     * Fetches the order again after a failed payment or check-in and passes errorMsg on to
     * handleOrderStatus. It does not show loading itself, because its callers already did.
     */
    private fun checkOrderStatus(errorMsg: String? = ""){
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            DorreriaOrderPay.sharedInstance().ordersProvider.getFullOrder(it.orderFullId, object : CallBackResult {
                override fun failure(error: MopError) {
                    isButtonEnable.postValue(true)
                    hideLoading()
                    // This local errorMsg shadows the parameter. The parameter is used only on the
                    // success path.
                    val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                        // Retry requests are ignored here, so a failed status check is not
                        // repeated.
                        override fun callApiAgain(isApiCallRequired: Boolean) {

                        }
                        override fun handleOrderAlreadyCheckedIn() {

                        }
                        override fun handleOrderCanceled(message: String?) {
                            isOrderCanceled.postValue(true)
                        }
                        override fun handleOrderAlreadyPaid() {

                        }
                    })
                    if (errorMsg.isNotEmpty()){
                        errorMessage.postValue(errorMsg)
                    }
                }
                override fun success(data: Any?) {
                    handleOrderStatus(data as FullOrder,errorMsg)
                }
            })
        }
    }

    /**
     * The default empty string is non-null, so FAILED_DEAUTHORIZATION then posts an empty message
     * to isOrderDeauthorize; isOrderCanceled is posted only when errorMsg is null.
     */
    private fun handleOrderStatus(fullOrder: FullOrder,errorMsg: String? = "") {
        when(fullOrder.status()){
            OrderStatue.FAILED_CAPTURE, OrderStatue.SENT_TO_FOE -> {
                // These statuses are reported as checked in, which makes checkOrderStatus able to
                // report success after a check-in call has failed.
                isOrderCheckedIn.postValue(true)
            }
            OrderStatue.FAILED_DEAUTHORIZATION -> {
                errorMsg?.let {
                    isOrderDeauthorize.postValue(it)
                }?: run {
                    isOrderCanceled.postValue(true)
                }
            }
            else ->{
                // Every other status leaves the order where it was, so the only effect is enabling
                // the button again.
                isButtonEnable.postValue(true)
            }
        }

    }

    /**
     * Card payment: authorizes the given card, and on success checks in with no payment provider.
     * The listener's retry is skipped when cardId is empty.
     */
    fun authorize(cardId: String){
        // Sets the retry count on the shared SDK configuration, not just for this call, so it also
        // applies to later SDK requests.
        DorreriaOrderPay.sharedInstance().configurationProvider.retryPolicyCount = 2
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            DorreriaOrderPay.sharedInstance().ordersProvider.authorizeCreditCardPayment(it.orderFullId, cardId ,object : CallBackResult {
                override fun failure(error: MopError) {
                    isButtonEnable.postValue(true)
                    hideLoading()
                    val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired){
                                if (cardId.isNotEmpty()) {
                                    authorize(cardId)
                                }
                            }
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderCanceled(message: String?) {
                            // A canceled-order error sends a cancel request for the cached order,
                            // which ends by posting isOrderCanceled.
                            cancelOrder()
                        }

                        override fun handleOrderAlreadyPaid() {
                            // An already-paid order goes straight to check-in, the same as a
                            // successful authorization.
                            checkInOrder()
                        }
                    })
                    if (errorMsg.isNotEmpty()){
                        showErrorDialog(errorMsg)
                    }
                    // Runs after every authorization failure, whatever the listener did. It may
                    // run alongside a retry, cancel or check-in that the listener started.
                    checkOrderStatus()
                }
                override fun success(data: Any?) {
                    checkInOrder()
                }
            })
        }
    }

    /**
     * Starts an external authorization with PaymentProvider.LINEPAY and three redirect targets.
     * The result is not checked in here; observers of isOrderAuthorized get the response.
     */
    fun authorizeLinePay() {
        DorreriaOrderPay.sharedInstance().configurationProvider.retryPolicyCount = 2
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            DorreriaOrderPay.sharedInstance().ordersProvider.authorizeExternalPayment(it.orderFullId, PaymentProvider.LINEPAY,
                    "https://mopfd.dorreria.io/order/v3/redirect/success",  /* IF Success */
                    "https://mopfd.dorreria.io/order/v3/redirect/error",  /* IF Error */
                    "https://mopfd.dorreria.io/order/v3/redirect/cancel",  /* IF Cancel */
                    object : CallBackResult {
                override fun failure(error: MopError) {
                    isButtonEnable.postValue(true)
                    val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired){
                                authorizeLinePay()
                            }
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderCanceled(message: String?) {
                            cancelOrder()
                        }

                        override fun handleOrderAlreadyPaid() {
                            // An already-paid order is checked in with the provider named, so
                            // CheckInOrder carries PaymentProvider.LINEPAY.
                            checkInOrder(PaymentProvider.LINEPAY)
                        }
                    })
                    if (errorMsg.isNotEmpty()){
                        showErrorDialog(errorMsg)
                    }
                    checkOrderStatus()
                    // Unlike authorize, loading is hidden only after the listener callbacks and
                    // checkOrderStatus have been started.
                    hideLoading()
                }
                override fun success(data: Any?) {
                    hideLoading()
                    // Data of any other type is dropped without a signal, and the button stays
                    // disabled.
                    if (data is AuthorizePaymentProviderResponse){
                        isOrderAuthorized.value = LiveEvent(data)
                    }
                }
            })
        }
    }


    /**
     * Same flow as authorizeLinePay, with PaymentProvider.PAYPAY. Each redirect target also
     * carries an appUrlScheme query parameter.
     */
    fun authorizePayPay() {
        DorreriaOrderPay.sharedInstance().configurationProvider.retryPolicyCount = 2
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            DorreriaOrderPay.sharedInstance().ordersProvider.authorizeExternalPayment(it.orderFullId, PaymentProvider.PAYPAY,
                    "https://mopfd.dorreria.io/order/v3/redirect/success?appUrlScheme=exampleapp",  /* IF Success */
                    "https://mopfd.dorreria.io/order/v3/redirect/error?appUrlScheme=exampleapp",  /* IF Error */
                    "https://mopfd.dorreria.io/order/v3/redirect/cancel?appUrlScheme=exampleapp",  /* IF Cancel */
                    object : CallBackResult {
                        override fun failure(error: MopError) {
                            isButtonEnable.postValue(true)
                            val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                                override fun callApiAgain(isApiCallRequired: Boolean) {
                                    if (isApiCallRequired){
                                        authorizePayPay()
                                    }
                                }

                                override fun handleOrderAlreadyCheckedIn() {
                                }

                                override fun handleOrderCanceled(message: String?) {
                                    cancelOrder()
                                }

                                override fun handleOrderAlreadyPaid() {
                                    // Checks in with PaymentProvider.PAYPAY when the order turns
                                    // out to be paid already.
                                    checkInOrder(PaymentProvider.PAYPAY)
                                }
                            })
                            if (errorMsg.isNotEmpty()){
                                showErrorDialog(errorMsg)
                            }
                            checkOrderStatus()
                            hideLoading()
                        }
                        override fun success(data: Any?) {
                            hideLoading()
                            if (data is AuthorizePaymentProviderResponse){
                                isOrderAuthorized.value =  LiveEvent(data)
                            }
                        }
                    })
        }
    }

    /**
     * Cancels the cached order. Both success and failure end by posting isOrderCanceled(true), but
     * only success clears the cart.
     */
    fun cancelOrder(){
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            DorreriaOrderPay.sharedInstance().ordersProvider.cancelOrder(it.orderFullId, object : CallBackResult {
                override fun failure(error: MopError) {
                    isButtonEnable.postValue(true)
                    val errorMsg = ErrorHandling.handleError(error,object : ErrorHandling.ErrorHandlingListener{
                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            // Unlike the other listeners, this retries without checking
                            // isApiCallRequired.
                            cancelOrder()
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderCanceled(message: String?) {
                            isOrderCanceled.postValue(true)
                        }

                        override fun handleOrderAlreadyPaid() {
                        }
                    })
                    if (errorMsg.isNotEmpty()){
                        // Assigned with value, so this failure callback must run on the main
                        // thread.
                        errorMessage.value = errorMsg
                    }
                    hideLoading()
                    // Posted even after a failed cancel, so observers treat the order as canceled
                    // whatever the server reported.
                    isOrderCanceled.postValue(true)
                }
                override fun success(data: Any?) {
                    Cart.sharedInstance().clearCart()
                    hideLoading()
                    isOrderCanceled.postValue(true)
                }
            })
        }
    }

    fun changeOrderPickupType(){
        toChangeOrderPickupType.postValue(true)
    }

    /**
     * Builds a CheckInOrder from the cached order id and the current orderType and
     * orderPickupType. A provider is attached only for external payments; card check-in passes
     * null.
     */
    fun checkInOrder(paymentProvider: PaymentProvider? = null){
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let {
            showLoading()
            val checkIn = CheckInOrder.Builder()
                .fullOrderId(it.orderFullId)
                .orderType(orderType)
                .pickupType(orderPickupType)
            paymentProvider?.let {
                checkIn.paymentProvider(paymentProvider)
            }
            when(orderPickupType){
                OrderPickupType.TABLE_SERVICE ->{
                    // inputNumber "7" becomes table 7. A null inputNumber passes null, and text
                    // that is not a number makes toInt throw NumberFormatException.
                    checkIn.tableNumber(inputNumber?.toInt())
                }
                OrderPickupType.CURB_SIDE ->{
                    checkIn.parkingLotNumber(inputNumber?.toInt())
                }
                else ->{}
            }

            DorreriaOrderPay.sharedInstance().ordersProvider.checkIn(checkIn.build(), object : CallBackResult {
                override fun failure(error: MopError) {
                    isButtonEnable.postValue(true)
                    hideLoading()
                    // Every check-in failure is sent to TrackUtil before it is classified.
                    TrackUtil.checkoutError(error)
                    val errorMsg = ErrorHandling.handleCheckInError(error,object : ErrorHandling.CheckInErrorHandlingListener{
                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired){
                                checkInOrder(paymentProvider)
                            }
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderCanceled(message: String) {
                            // The canceled message goes out through isOrderDeauthorize rather than
                            // isOrderCanceled, so observers get the text.
                            isOrderDeauthorize.postValue(message)
                        }

                        override fun handleOrderUnknownError(message: String) {
                            checkInUnknownError.postValue(message)
                        }

                        override fun handleOrderAlreadyPaid() {
                            // An already-paid error is treated as a completed check-in.
                            isOrderCheckedIn.postValue(true)
                        }

                    })
                    if (!errorMsg.isNullOrEmpty()){
                        // A message starting with "unKnowError_" gets no dialog here.
                        // checkInUnknownError can carry it instead when handleOrderUnknownError is
                        // called.
                        if (!errorMsg.startsWith("unKnowError_")) {
                            showErrorDialog(errorMsg)
                        }
                    }
                    // The prefix is removed before the status check, so "unKnowError_X" reaches
                    // handleOrderStatus as "X". A FAILED_DEAUTHORIZATION order then posts "X" to
                    // isOrderDeauthorize.
                    checkOrderStatus(errorMsg.replace("unKnowError_",""))
                }
                override fun success(data: Any?) {
                    isButtonEnable.postValue(true)
                    hideLoading()
                    isOrderCheckedIn.postValue(true)
                }
            })
        }
    }

    /**
     * Null LiveData values count as false, so this is true only when one of the two flags holds
     * true.
     */
    val isShowInputNumberLayout: Boolean get() {
        return this.isEatInTableService.value == true || this.isCurbside.value == true
    }

    /**
     * Collects the stored pickup type name for as long as the flow emits, until viewModelJob is
     * cancelled. Each call starts another collector.
     */
    fun getPickupTypeFromDataStore() {
        orderConfirmScope.launch {
            CartStoreRepository.getPickupType().collect {
                // This local shadows the SDK-typed orderPickupType property, which stays unchanged
                // here; only the cart's selection is updated.
                val orderPickupType = when (it) {
                    CartOrderPickupType.CURB_SIDE.name -> CartOrderPickupType.CURB_SIDE
                    CartOrderPickupType.EAT_IN_TABLE_SERVICE.name -> CartOrderPickupType.EAT_IN_TABLE_SERVICE
                    CartOrderPickupType.TAKE_OUT.name -> CartOrderPickupType.TAKE_OUT
                    CartOrderPickupType.EAT_IN_FRONT_COUNTER.name -> CartOrderPickupType.EAT_IN_FRONT_COUNTER
                    else -> { null }
                }
                orderPickupType?.let {
                    Cart.sharedInstance().setSelectedOrderPickupType(orderPickupType)
                    // Posted after the cart has been updated, so observers that read Cart see the
                    // new selection.
                    reInitOrderPickupType.postValue(LiveEvent(orderPickupType))
                }
            }
        }
    }

    /**
     * Needed because orderConfirmScope is not tied to the ViewModel lifecycle; without this,
     * collectors would keep running after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Despite its name, this fetches the store details for the given storeId and publishes the
     * Store. It shows no loading indicator and sends no retry listener.
     */
    fun getStoreViewModelForSelectedStoreIndex(storeId: Int) {
        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(storeId, object : CallBackResult {
            override fun failure(error: MopError) {
                val errorMsg = ErrorHandling.handleError(error)
                if (errorMsg.isNotEmpty()){
                    errorMessage.postValue(errorMsg)
                }
            }
            override fun success(data: Any?) {
                if(data is Store){
                    // Assigned with value, so the success callback must run on the main thread; a
                    // result that is not a Store is dropped.
                    isStoreDetailsReady.value = LiveEvent(data)
                }
            }
        })
    }
}
