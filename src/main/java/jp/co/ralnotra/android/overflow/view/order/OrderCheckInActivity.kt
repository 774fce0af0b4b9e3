/*
 * Runs the check-in screen for an order already placed and waiting for the customer to reach the
 * store. The activity takes the pending order from OverFlowCache and the pickup type from its
 * intent or the Cart singleton. It shows the store on a map and collects a table or curbside
 * number when the pickup type needs one. Pressing the arrival button saves the pickup choice into
 * OrderCheckInViewModel, which answers through LiveData that this class observes: a
 * ready-to-check-in signal opens a confirm dialog, then pay() authorises by card, wallet or Google
 * Pay, and browser-based providers return through onActivityResult. The shared isButtonEnable
 * LiveData turns the three action controls on and off while requests run, and a completed check-in
 * or a generated order number opens OrderPickupActivity and finishes this screen.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.wallet.PaymentData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.orders.models.AuthorizePaymentProviderResponse
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckinBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.event.store.CloseMopMenuListEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.mds.PaymentServiceDialog
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.ButtonResource
import jp.co.ralnotra.android.view.mop.dialog.ButtonData
import jp.co.ralnotra.android.view.mop.dialog.CustomLayoutDialogFragment
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent
import jp.co.ralnotra.android.view.mop.inappBrowser.InAppBrowserActivity
import jp.co.ralnotra.android.view.mop.inappBrowser.PayPayBrowserActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.TutorialWebActivity
import org.greenrobot.eventbus.EventBus
import unnamed.JoinMMRFeedBackDialogFragment

/**
 * Implements MMRCheckoutViewModelDelegate so the MopCheckoutViewModel created in initViews can ask
 * this activity for the user's email and login state, and can call back with the MMR banner state.
 */
class OrderCheckInActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    /**
     * Set to true once the deadline dialog is shown, and reset to false when that dialog's OK
     * button goes on to cancel the order.
     */
    private var isCheckinDeadlineDialogShowing: Boolean = false
    /**
     * Pickup type that takes precedence over the Cart's value. It comes from the launching
     * intent's selectedOrderPickupType extra and is replaced when CheckoutReceptionActivity
     * returns a new choice.
     */
    private var selectOrderPickupTypeFromIntent: OrderPickupType? = null

    private lateinit var orderConfirmBinding: ActivityOrderCheckinBinding
    private lateinit var orderViewModel: OrderCheckInViewModel
    private lateinit var orderListViewModel: OrderListViewModel
    /**
     * Assigned only inside the getMapAsync callback, so code that can run before the map is ready
     * checks ::mapView.isInitialized first.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Created once, on the first updateStorePinIcon call after the map is ready; after that only
     * its icon is swapped.
     */
    private var storeLocationMarker: Marker? = null
    /**
     * Replaced rather than moved on each location callback.
     */
    private var currentLocationMarker: Marker? = null

    /**
     * Loads the Google Pay payment data and handles its result
     */
    private fun launchGooglePay() {
        // Passes a successful, non-null payment result to handleGooglePaySuccess; a successful
        // task whose result is null does nothing. Reached only from pay() for a non-free Google
        // Pay order.
        orderViewModel.getLoadGooglePayDataTask().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let { paymentData ->
                    orderViewModel.handleGooglePaySuccess(null, paymentData)
                }
            } else {
                // ResolvableApiException is a subclass of ApiException, so it has to be tested
                // first. Its resolution intent is launched through resolveGooglePaymentForResult,
                // whose callback completes the payment.
                when (val exception = task.exception) {
                    is ResolvableApiException -> {
                        resolveGooglePaymentForResult.launch(
                                IntentSenderRequest.Builder(exception.resolution).build()
                        )
                    }
                    is ApiException -> {
                        // An ApiException with no message shows no dialog.
                        exception.message?.let {
                            orderViewModel.showErrorDialog(it)
                        }
                    }
                    else -> {
                        orderViewModel.showErrorDialog(MopUtil.getString(R.string.common_error_response))
                    }
                }
            }
        }
    }

    /**
     * Handles the result of resolving the Google Pay payment request
     * */
    private val resolveGooglePaymentForResult =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                when (result.resultCode) {
                    // Registered as a property initializer because the Activity Result API
                    // requires registration before the activity reaches STARTED. On RESULT_OK the
                    // Google Pay data is read from the returned intent and given to the same
                    // success handler that launchGooglePay uses.
                    Activity.RESULT_OK -> {
                        result.data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let {
                                orderViewModel.handleGooglePaySuccess(null, it)
                            }
                        }
                    }
                    // A user cancel only re-enables the action controls; any other result code
                    // changes nothing.
                    Activity.RESULT_CANCELED -> {
                        orderViewModel.isButtonEnable.postValue(true)
                    }
                }
            }

    /**
     * Built from the default store in initViews. It is nullable, so every use goes through a safe
     * call.
     */
    private var storeViewModel: StoreViewModel? = null
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    /**
     * Request codes for the three child activities whose results onActivityResult branches on.
     * They must differ from each other and be non-negative for a result to be delivered.
     */
    private val TAG_CHANGE_ORDER_PICKUP_TYPE = 17
    private val TAG_LINE_PAY = 34
    private val TAG_PAY_PAY = 51

    /**
     * Left empty; all setup happens in the overload that also receives the saved state.
     */
    override fun initViews(binding: ViewDataBinding) {

    }

    /**
     * Last text typed for each number-based pickup type, written by isInputValid.
     * initOrderPickupType uses them so that switching between table service and curbside restores
     * the text typed for the type now shown.
     */
    private var inputTableNumber = ""
    private var inputCurbsideNumber = ""

    /**
     * The order of steps matters. The view models and the cached order must exist before the
     * binding receives them. Listeners and observers are attached before checkPaymentStatus can
     * call pay(). The map is set up only after the binding has been cast.
     */
    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        // After a configuration change ViewModelProvider returns the existing MopCheckoutViewModel
        // without calling the factory, so the also block points the delegate at the current
        // activity instance every time.
        mmrCheckoutViewModel = ViewModelProvider(this, ViewModelFactory { MopCheckoutViewModel(delegate = this) }).get(MopCheckoutViewModel::class.java).also { it.delegate = this }
        orderViewModel = ViewModelProviders.of(this, jp.co.ralnotra.android.view.mop.utils.ViewModelFactory(this)).get(OrderCheckInViewModel::class.java)

        // The non-null assertion throws if no order was cached in OverFlowCache before this
        // activity started, so callers must store the order first.
        orderViewModel.mcdOrder = OverFlowCache.overFlowOrder!!
        // The store is copied into the Cart only when the default store view model has one;
        // otherwise the Cart keeps its earlier selection.
        storeViewModel?.let {
            it.store?.let { store ->
                Cart.sharedInstance().selectedStore = store
            }
        }

        orderListViewModel = OrderListViewModel.newInstance()
        orderListViewModel.loadData()
        orderConfirmBinding = binding as ActivityOrderCheckinBinding
        orderConfirmBinding.storeViewModel = storeViewModel
        orderConfirmBinding.orderViewModel = orderViewModel
        orderConfirmBinding.orderListViewModel = orderListViewModel
        orderConfirmBinding.mcdToolBar.setTitle(R.string.checkin_title).hideIvLeftImage()

        // The safe cast leaves the override null when the extra is missing or of another type, and
        // the Cart's pickup type is then used.
        selectOrderPickupTypeFromIntent = intent.getSerializableExtra("selectedOrderPickupType") as? OrderPickupType
        val formCheckOut = intent.getBooleanExtra(formCheckOut, false)

        orderViewModel.fromCheckout = formCheckOut

        // The caller reports a first opt-in through this flag; it is tracked and acknowledged with
        // a feedback dialog.
        if (intent.getBooleanExtra(mmrFirstOptIn, false)) {
            TrackUtil.mmrOptIn(TrackUtil.EntryPoint.MOP_CHECKOUT)
            JoinMMRFeedBackDialogFragment.show(supportFragmentManager)
        }

        // For Google Pay this can only disable the arrival button, which happens when Google Pay
        // turns out to be unavailable.
        initConfirmButtonForGooglePay()

        // Runs before initListener, so the setText calls inside it do not yet reach the input
        // watcher at startup.
        initOrderPickupType()
        initListener()
        addObservables()

        initMap(savedInstanceState)

        orderConfirmBinding.includeOrderList.rvOrderList.isNestedScrollingEnabled = false

        baseViewModel = orderViewModel

        // Runs after the observers and listeners exist, because a payment_success status calls
        // pay(true) straight away.
        checkPaymentStatus()

        orderViewModel.handleInterrupetOrder()
        initStore()
    }

    /**
     * Each one-shot flag is posted back to false after it is handled, because LiveData delivers
     * its latest value again to a new observer and the action would otherwise repeat.
     */
    private fun addObservables() {
        // Cleanup after cancellation: it notifies other screens through EventBus, clears the SDK's
        // full order, the Cart and the cached overflow order, then finishes. The Cart is cleared
        // before the refresh events are posted.
        orderViewModel.isOrderCanceled.observe(this) { canceled ->
            if (canceled == true) {
                EventBus.getDefault().post(CancelOrderEvent())
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                Cart.sharedInstance().clearCart()
                showConfirmationDialog()
                EventBus.getDefault().post(RefreshOrderEvent())
                EventBus.getDefault().post(RefreshOfferListEvent())
                orderViewModel.isOrderCanceled.postValue(false)
                OverFlowCache.removeOverFlowOrder()
                finish()
            }
        }

        // Emitted after the arrival request succeeds; showCheckInDialog resets the flag itself.
        orderViewModel.isOrderReadyForCheckIn.observe(this) { isReadyForCheckIn ->
            if (isReadyForCheckIn) {
                showCheckInDialog()
            }
        }
        // Acts on any emitted value, not only true. Starting an activity with a negative request
        // code returns no result here, and finish() follows, so the pickup screen replaces this
        // one.
        orderViewModel.isOrderCheckedIn.observe(this) { _ ->
            orderViewModel.isButtonEnable.postValue(true)
            ProductManager.increaseCheckedInOrdersCount()
            val intent = Intent(this, OrderPickupActivity::class.java)
            intent.putExtra("isFromCheckIn", true)
            startActivityForResult(intent, -1)
            EventBus.getDefault().post(CloseMopMenuListEvent())
            finish()
        }
        // The event's content is read through contentIfNotHandled, and a null value is ignored.
        orderViewModel.isOrderAuthorized.observe(this) { authorizePaymentProviderResponseEvent ->
            val authorizePaymentProviderResponse: AuthorizePaymentProviderResponse? = authorizePaymentProviderResponseEvent.contentIfNotHandled
            if (authorizePaymentProviderResponse != null) {
                // The response type selects the browser. url opens InAppBrowserActivity under
                // TAG_LINE_PAY, and HtmlContent opens PayPayBrowserActivity under TAG_PAY_PAY;
                // each passes result as the url extra. An empty result or any other type launches
                // nothing.
                if (authorizePaymentProviderResponse.type.equals("url", ignoreCase = true)) {
                    if (authorizePaymentProviderResponse.result.length > 0) {
                        val intent = Intent(this, InAppBrowserActivity::class.java)
                        intent.putExtra("url", authorizePaymentProviderResponse.result)
                        startActivityForResult(intent, TAG_LINE_PAY)
                    }
                } else if (authorizePaymentProviderResponse.type.equals("HtmlContent", ignoreCase = true)) {
                    if (authorizePaymentProviderResponse.result.length > 0) {
                        val intent = Intent(this, PayPayBrowserActivity::class.java)
                        intent.putExtra("url", authorizePaymentProviderResponse.result)
                        startActivityForResult(intent, TAG_PAY_PAY)
                    }
                }
            }
        }

        // The value is cast to a Pair. Its first element chooses the request code (url gives
        // TAG_LINE_PAY, anything else gives TAG_PAY_PAY), and its second must be the String URL;
        // any other shape throws ClassCastException. Both codes end in the same branch of
        // onActivityResult.
        orderViewModel.orderPaymentProvider.observe(this) { orderPaymentProviderEvent ->
            val orderPaymentProvider: Any? = orderPaymentProviderEvent.contentIfNotHandled
            if (orderPaymentProvider != null) {
                var requestCode = -1
                if ((orderPaymentProvider as Pair<*, *>).first == "url") {
                    requestCode = TAG_LINE_PAY
                } else {
                    requestCode = TAG_PAY_PAY
                }
                OverFlowCache.setDeliveryOrderPaying(false);
                val intent = Intent(this, PaymentProviderAuthViewActivity::class.java)
                intent.putExtra("url", orderPaymentProvider.second as String)
                startActivityForResult(intent, requestCode)
            }
        }

        // Shows a dialog whose OK posts isOrderCanceled, and that runs the cancellation cleanup
        // above.
        orderViewModel.isOrderDeauthorize.observe(this) { errorMsg ->
            if (errorMsg != null) {
                showErrorDialog(errorMsg)
            }
        }

        // The dialog's only button calls doCancelOrder, so acknowledging an unknown check-in error
        // leads into cancellation.
        orderViewModel.checkInUnknownError.observe(this) { errorMsg ->
            if (errorMsg != null) {
                DialogUtils.showOneButtonAlertDialog(this, getString(R.string.common_error), errorMsg, getString(R.string.checkin_cancel), buttonClickAction = {
                    orderViewModel.doCancelOrder()
                })
            }
        }

        // Same navigation as isOrderCheckedIn, but only when the value is true.
        orderViewModel.isOrderNoGenerated.observe(this) {
            if (it == true) {
                orderViewModel.isButtonEnable.postValue(true)
                ProductManager.increaseCheckedInOrdersCount()
                val intent = Intent(this, OrderPickupActivity::class.java)
                intent.putExtra("isFromCheckIn", true)
                startActivityForResult(intent, -1)
                EventBus.getDefault().post(CloseMopMenuListEvent())
                finish()
            }
        }

        // Yes cancels only when a network connection is present, and No re-enables the controls.
        // The flag is reset right after the dialog is requested.
        orderViewModel.isOrderReadyForCancel.observe(this) { readyForCancel ->
            if (readyForCancel) {
                DialogUtils.showTwoButtonsAlertDialog(
                        this,
                        R.string.checkin_cancel_order_title_short,
                        R.string.checkin_cancel_order_message_short,
                        R.string.checkin_cancel_order_yes,
                        {
                            if (checkForNetworkConnection()) {
                                orderViewModel.doCancelOrder()
                            }
                        }, R.string.checkin_cancel_order_no
                ) { orderViewModel.isButtonEnable.postValue(true) }
                orderViewModel.isOrderReadyForCancel.postValue(false)
            }
        }

        // CheckoutReceptionActivity's choice comes back under TAG_CHANGE_ORDER_PICKUP_TYPE and is
        // applied in onActivityResult.
        orderViewModel.toChangeOrderPickupType.observe(this) { toChanged ->
            if (toChanged) {
                startActivityForResult(Intent(this, CheckoutReceptionActivity::class.java), TAG_CHANGE_ORDER_PICKUP_TYPE)
                orderViewModel.toChangeOrderPickupType.postValue(false)
            }
        }
        // Single on/off switch for the arrival, cancel and change-type controls. On true, table
        // service and curbside enable the arrival button only if the typed number passes
        // isInputValid, and other types enable it outright. A null pickup type leaves the arrival
        // button as it is. On false all three controls are disabled.
        orderViewModel.isButtonEnable.observe(this) { buttonEnable ->
            if (buttonEnable) {
                getSelectedOrderPickupType()?.let {
                    if (it == OrderPickupType.EAT_IN_TABLE_SERVICE ||
                        it == OrderPickupType.CURB_SIDE
                    ) {
                        isInputValid()
                    } else {
                        orderConfirmBinding.btArrivedStore.isEnabled = true
                    }
                }
                orderConfirmBinding.btCancel.isEnabled = true
                orderConfirmBinding.tvChangeOrderType.isEnabled = true
            } else {
                orderConfirmBinding.btArrivedStore.isEnabled = false
                orderConfirmBinding.btCancel.isEnabled = false
                orderConfirmBinding.tvChangeOrderType.isEnabled = false
            }
        }
        // The dialog's OK only finishes the screen; it does not cancel the order.
        orderViewModel.showForceCancelDialog.observe(this) { showForce ->
            if (showForce) {
                showForceCancelDialog()
                orderViewModel.showForceCancelDialog.postValue(false)
            }
        }
    }

    //检测输入的号码 是否是 桌号
    private fun checkInputNumber(): Boolean {
        // Passes at once when the number layout is hidden. An empty number fails, with an error
        // dialog only for table service. A valid number is stored as the Cart's
        // selectedTableNumber for both table service and curbside, and the arrival flow later
        // copies it into the view model's inputNumber.
        if (orderViewModel.isShowInputNumberLayout()) {
            val inputNumber: String = orderConfirmBinding.editInputNumber.text.toString().trim()
            if (inputNumber.length == 0) {
                if (getSelectedOrderPickupType() == OrderPickupType.EAT_IN_TABLE_SERVICE) {
                    DialogUtils.showGeneralErrorDialog(this, R.string.checkin_table_services_placeholder)
                }
                return false
            }
            if (isInputValid()) {
                Cart.sharedInstance().selectedTableNumber = inputNumber
                return true
            } else {
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Validates the trimmed input for the current pickup type, records it per type and sets the
     * arrival button's enabled state to the result. Table service needs an integer from 100 to 499
     * with no leading zero: 123 passes, 099 and 500 fail. Every other type is checked as curbside
     * and needs one or two characters forming at least 11, so 11 to 99: 7 and 100 fail.
     * Non-numeric text makes toInt throw, and the catch treats that as invalid.
     */
    fun isInputValid(): Boolean {
        var isOK: Boolean = false
        val input: String = orderConfirmBinding.editInputNumber.text.toString().trim()
        try {
            if (getSelectedOrderPickupType() == OrderPickupType.EAT_IN_TABLE_SERVICE) {
                inputTableNumber = input
                if (input.length > 0 && !input.startsWith("0") && input.toInt() in 100..<500) {
                    isOK = true
                }
            } else {
                inputCurbsideNumber = input
                if (input.length > 0 && input.length < 3 && input.toInt() >= 11) {
                    isOK = true
                }
            }

        } catch (e: Exception) {
            isOK = false
        }
        orderConfirmBinding.btArrivedStore.isEnabled = isOK
        return isOK
    }

    /**
     * True only when a store view model exists and both its breakfast and regular menus are
     * disabled. A missing store view model gives false, so no deadline dialog is shown.
     */
    private fun checkLastCheckInTime(): Boolean {
        storeViewModel?.let {
            if (!it.isBreakfastMenuEnabled && !it.isRegularMenuEnabled) {
                return true
            }
        } ?: return false

        return false
    }

    private fun showConfirmationDialog() {
    }

    /**
     * OK cancels the order only when a network connection is present; otherwise OK does nothing
     * further.
     */
    private fun showCancelOrderDialog() {
        DialogUtils.showOneButtonAlertDialog(this, R.string.checkin_cancel_order_title, R.string.checkin_cancel_order_message, R.string.common_ok) {
            if (checkForNetworkConnection()) {
                orderViewModel.doCancelOrder()
            }
        }
    }

    /**
     * Chooses the strings and the dialog by pickup type. Table service and curbside show a
     * big-title dialog that repeats the typed number. Drive-thru goes straight to payment with no
     * dialog. Other types show CheckInConfirmDialog with the store, the current location and the
     * permission state. Each confirm path goes through showDialogForThirdPartyPayment into pay(),
     * and each back path re-enables the controls.
     */
    private fun showCheckInDialog() {
        hideLoadingSpinner()
        val titleIds: Int
        val buttonYesString: Int
        val buttonNoString: Int
        val messageIds: Int
        val localPickupEatInStore: Boolean
        val buttonButtons = ArrayList<ButtonData?>()
        when (getSelectedOrderPickupType()) {
            OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                localPickupEatInStore = true
                buttonYesString = R.string.checkin_table_service_prompt_yes
                buttonNoString = R.string.checkin_table_service_prompt_no
                titleIds = R.string.checkin_table_service_prompt_title
                messageIds = R.string.checkin_table_service_prompt_message
            }

            OrderPickupType.CURB_SIDE -> {
                localPickupEatInStore = true
                buttonYesString = R.string.checkin_curbside_prompt_yes
                buttonNoString = R.string.checkin_curbside_prompt_no
                titleIds = R.string.checkin_curbside_prompt_title
                messageIds = R.string.checkin_curbside_prompt_message
            }

            else -> {
                localPickupEatInStore = false
                buttonYesString = R.string.checkin_prompt_yes
                buttonNoString = R.string.checkin_prompt_no
                titleIds = R.string.checkin_prompt_title
                messageIds = R.string.checkin_prompt_message
            }
        }
        buttonButtons.add(
                ButtonData(buttonYesString, ButtonResource.YELLOW_BUTTON) {
                    showDialogForThirdPartyPayment { pay() }
                })
        buttonButtons.add(
                ButtonData(buttonNoString, ButtonResource.DARK_GREY_BUTTON) {
                    orderViewModel.isButtonEnable.postValue(true)
                })
        if (localPickupEatInStore) {
            val inputNumber = orderConfirmBinding.editInputNumber.text.toString().trim()
            CustomLayoutDialogFragment.showBigTitleMessageDialog(
                    supportFragmentManager,
                    titleIds,
                    inputNumber,
                    messageIds,
                    buttonButtons,
                    false,
                    false,
                    Cart.sharedInstance().isMopOrderGooglePaySelected()
            )
        } else {
            if (getSelectedOrderPickupType() == OrderPickupType.DRIVE_THRU) {
                showDialogForThirdPartyPayment { pay() }
            } else {
                CheckInConfirmDialog.show(
                        supportFragmentManager,
                        storeViewModel,
                        currentLocation,
                        checkLocationPermissionIsGranted(),
                        Cart.sharedInstance().isMopOrderGooglePaySelected(),
                        object : CheckInConfirmDialog.OnButtonClickListener {
                            override fun onArrived() {
                                showDialogForThirdPartyPayment { pay() }
                            }

                            override fun onBack() {
                                orderViewModel.isButtonEnable.postValue(true)
                            }
                        }
                )
            }
        }
        // Reset here so that a true value delivered again does not reopen the dialog.
        orderViewModel.isOrderReadyForCheckIn.postValue(false)
    }

    /**
     * Shown when checkLastCheckInTime blocks the arrival flow. With a network connection, OK
     * disables the controls synchronously through setValue and then cancels the order; without
     * one, nothing happens.
     */
    private fun showCheckinDeadlineDialog() {
        DialogUtils.showOneButtonAlertDialog(this, R.string.checkin_miss_title, R.string.checkin_miss_message, R.string.common_ok) {
            if (checkForNetworkConnection()) {
                orderViewModel.isButtonEnable.value = false
                isCheckinDeadlineDialogShowing = false
                orderViewModel.doCancelOrder()
            }
        }
        isCheckinDeadlineDialogShowing = true
    }

    /**
     * Show Payment Service Dialog in Third-party Payments
     */
    private fun showDialogForThirdPartyPayment(btnBlock: () -> Unit) {
        val payment = Cart.sharedInstance().selectedOrderPaymentType

        // Only PAY_PAY, D_BARAI, AU_PAY and RAKUTEN_PAY show PaymentServiceDialog before
        // continuing. Any other payment type, GOOGLE_PAY included, runs btnBlock at once.
        if (payment != OrderPaymentType.PAY_PAY && payment != OrderPaymentType.D_BARAI
                && payment != OrderPaymentType.AU_PAY && payment != OrderPaymentType.RAKUTEN_PAY) {
            btnBlock()
            return
        }

        supportFragmentManager.let { PaymentServiceDialog.show(it, true) { btnBlock() } }
    }

    private fun showErrorDialog(errorMsg: String) {
        // Every error shown this way ends in the cancellation cleanup, because OK posts
        // isOrderCanceled as true.
        DialogUtils.showOneButtonAlertDialog(this, getString(R.string.common_error), errorMsg, getString(R.string.common_ok), buttonClickAction = { orderViewModel.isOrderCanceled.postValue(true) })
    }

    private fun showForceCancelDialog() {
        DialogUtils.showOneButtonAlertDialog(this, R.string.checkin_cancel_order_title, R.string.checkin_cancel_order_message, R.string.common_ok) { finish() }
    }

    /**
     * Removes the old marker before adding a new one, so at most one current-location marker
     * exists. mapView is lateinit, so this must run only after the map callback has assigned it.
     */
    private fun updateCurrentLocationMarker(currentLocation: LatLng) {
        currentLocationMarker?.remove()
        val options = MarkerOptions()
                .position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
        currentLocationMarker = mapView.addMarker(options)
        currentLocationMarker?.tag = "1"
    }

    private fun updateStorePinIcon() {
        // Does nothing until the map callback has assigned mapView. It also runs again whenever
        // the favourite state changes, since the pin icon depends on the store view model.
        if (::mapView.isInitialized) {
            storeViewModel?.let { model ->
                if (storeLocationMarker == null) {
                    val options = MarkerOptions()
                            .position(model.storeLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(model.storePinIcon))
                    storeLocationMarker = mapView.addMarker(options)
                    storeLocationMarker?.tag = "-1"
                } else {
                    storeLocationMarker?.setIcon(BitmapDescriptorFactory.fromResource(model.storePinIcon))
                }
            }
        }
    }

    /**
     * On a blocked check-in, rebinds the store view model, shows the deadline dialog and returns
     * false so the arrival flow stops.
     */
    private fun validateOrderToCheckIn(): Boolean {
        if (checkLastCheckInTime()) {
            orderConfirmBinding.storeViewModel = storeViewModel
            showCheckinDeadlineDialog()
            return false
        }
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_checkin
    }

    /**
     * Initialisation the confirm button based on the type of payment method selected
     * */
    private fun initConfirmButtonForGooglePay() {
        if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.GOOGLE_PAY) {
            // Observed only when Google Pay is the selected payment type; if canUseGooglePay is
            // null, nothing is observed.
            orderViewModel.canUseGooglePay?.observe(this) { available ->
                setGooglePayAvailable(available)
            }
        }
    }

    /**
     * Set Google Pay Availability
     * */
    private fun setGooglePayAvailable(available: Boolean) {
        // Never enables the button; enabling is left to isButtonEnable and the input checks.
        if (!available) {
            orderConfirmBinding.btArrivedStore.isEnabled = false
        }
    }

    /**
     * payment_success puts the stored number back in the field, disables the controls, shows the
     * spinner and calls pay(true). payment_cancel and payment_error both offer the cancel dialog.
     * A missing or unknown status does nothing.
     */
    private fun checkPaymentStatus() {
        val status = intent?.getStringExtra("paymentStatus")
        when (status) {
            "payment_success" -> {
                checkTabNumber()
                orderViewModel.isButtonEnable.postValue(false)
                showLoadingSpinner()
                pay(true)
            }
            "payment_cancel" -> {
                showCancelOrderDialog()
            }
            "payment_error" -> {
                showCancelOrderDialog()
            }
        }
    }

    /**
     * Only table service and curbside use a number. setText fires the already-attached watcher,
     * which revalidates the input and updates the arrival button.
     */
    private fun checkTabNumber() {
        val selectedOrderPickupType = Cart.sharedInstance().selectedOrderPickupType
        if (selectedOrderPickupType !== OrderPickupType.EAT_IN_TABLE_SERVICE && selectedOrderPickupType !== OrderPickupType.CURB_SIDE
        ) {
            return
        }
        val inputNumber: String = Cart.sharedInstance().selectedTableNumber
        orderConfirmBinding.editInputNumber.setText(inputNumber)
    }

    private fun initListener() {
        orderConfirmBinding.editInputNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Revalidates on every edit so the arrival button follows the input.
                isInputValid()
            }
        })

        // Validates the number, maps the pickup type to an SDK OrderType and an
        // OvfOrderPickupType, and saves them. Then, if the deadline check passes and a network is
        // present, it tracks the event, disables the controls and tells the view model the
        // customer has arrived. The save happens even when those later checks stop the flow.
        orderConfirmBinding.btArrivedStore.setOnClickListener {
            if (checkInputNumber()) {
                hideSoftKeyboard()
                val selectOder = getSelectedOrderPickupType()
                selectOder?.let {
                    // Example: CURB_SIDE maps to TAKE_OUT with CURB_SIDE pickup and sends the
                    // stored number, and DRIVE_THRU maps to TAKE_OUT with DT_PICKUP and no number.
                    // Any other type leaves the earlier values in place before saveOrder.
                    when (selectOder) {
                        OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                            orderViewModel.orderType = OrderType.EAT_IN
                            orderViewModel.orderPickupType = OvfOrderPickupType.FRONT_COUNTER
                            orderViewModel.inputNumber = null
                        }

                        OrderPickupType.TAKE_OUT -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.FRONT_COUNTER
                            orderViewModel.inputNumber = null
                        }

                        OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                            orderViewModel.orderType = OrderType.EAT_IN
                            orderViewModel.orderPickupType = OvfOrderPickupType.TABLE_SERVICE
                            orderViewModel.inputNumber = Cart.sharedInstance().selectedTableNumber
                        }

                        OrderPickupType.CURB_SIDE -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.CURB_SIDE
                            orderViewModel.inputNumber = Cart.sharedInstance().selectedTableNumber
                        }

                        OrderPickupType.DRIVE_THRU -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.DT_PICKUP
                            orderViewModel.inputNumber = null
                        }

                        else -> {
                        }
                    }
                    orderViewModel.saveOrder(orderViewModel.orderType, orderViewModel.orderPickupType)
                }
                if (validateOrderToCheckIn() && checkForNetworkConnection()) {
                    // Only table service sends the store id and the number, parsed to Int, or null
                    // when it is not numeric.
                    if (getSelectedOrderPickupType() === OrderPickupType.EAT_IN_TABLE_SERVICE) {
                        TrackUtil.checkoutConfirmStoreArrival(
                                orderViewModel.mcdStore.store.id,
                                orderViewModel.inputNumber?.toIntOrNull())
                    } else {
                        TrackUtil.checkoutConfirmStoreArrival()
                    }
                    orderViewModel.isButtonEnable.postValue(false)
                    orderViewModel.onArrivedStoreButtonClick()
                }
            }
        }

        orderConfirmBinding.btCancel.setOnClickListener {
            // The controls stay disabled while the confirm dialog is open. No re-enables them; Yes
            // asks the view model to cancel and clears MopCheckoutViewModel's open carts.
            orderViewModel.isButtonEnable.postValue(false)
            DialogUtils.showTwoButtonsAlertDialog(
                    this,
                    R.string.checkin_cancel_order_title_short,
                    R.string.checkin_cancel_order_message_short,
                    R.string.checkin_cancel_order_yes,
                    { hideSoftKeyboard()
                        orderViewModel.onCancelButtonClick()
                        TrackUtil.checkoutCancelOrder()
                        MopCheckoutViewModel.cleanMopCLROpenCarts() }, R.string.checkin_cancel_order_no
            ) { orderViewModel.isButtonEnable.postValue(true) }
        }

        orderConfirmBinding.DTNoteLayout.setOnClickListener {
            TutorialWebActivity.start(this)
        }

        orderConfirmBinding.storeOvf.ivStoreDetails.setOnClickListener {
            storeViewModel?.let { model ->
                val storeId = model.rawStoreId
                // A missing favourite value is tracked as false; the details screen receives the
                // store object and isFromStore false.
                val isFavorite = model.isFavorite.value ?: false
                TrackUtil.mapSelectStoreDetails(storeId, isFavorite, "store_card")
                val intent = Intent(this, StoreDetailsActivity::class.java)
                intent.putExtra("store", model.store)
                intent.putExtra("isFromStore", false)
                startActivity(intent)
            }
        }

        orderConfirmBinding.storeOvf.ivFavorite.setOnClickListener {
            storeViewModel?.toggleFavorite()
        }
    }

    /**
     * MapView needs onCreate with the saved state here, and the activity's lifecycle overrides
     * forward the other calls. The async callback assigns mapView, places the store pin and
     * centres on the store at zoom 15. It also makes any map tap call MopUtil.toGoogleMap with the
     * store coordinates. Location permission is checked only once the map is ready.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        orderConfirmBinding.mapLayout.setScrollView(orderConfirmBinding.scrollView)
        orderConfirmBinding.map.onCreate(savedInstanceState)
        orderConfirmBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            orderConfirmBinding.map.onResume()

            storeViewModel?.let { model ->
                updateStorePinIcon()
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(model.storeLatLang, 15f))
                mapView.setOnMapClickListener {
                    MopUtil.toGoogleMap(model.storeLatLang.latitude, model.storeLatLang.longitude)
                }
            }

            mapView.uiSettings.setAllGesturesEnabled(true)

            checkLocationPermission()
        }
    }

    /**
     * Applies the current pickup type to the screen: icon, label, hint, which number layout is
     * visible and the arrival button's starting state. It runs at setup and again after
     * CheckoutReceptionActivity returns. On that later run setText fires the watcher, so
     * isInputValid replaces the enabled state taken from the Cart.
     */
    private fun initOrderPickupType() {
        val selectedOrderType = getSelectedOrderPickupType()

        selectedOrderType?.let {
            var orderTypeText = ""
            // Both flags are cleared first so that, for any type, at most the matching one is true
            // afterwards.
            orderViewModel.isEatInTableService.value = false
            orderViewModel.isCurbside.value = false
            when (selectedOrderType) {
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    orderConfirmBinding.ivOrderType.setImageResource(R.drawable.ic_order_table_delivery)
                    orderViewModel.isEatInTableService.value = true
                    orderTypeText = getString(R.string.checkout_reception_table_delivery)
                    orderConfirmBinding.editInputNumber.hint = getString(R.string.checkin_table_services_placeholder)
                    orderConfirmBinding.ivEatInTableLayout.visibility = View.VISIBLE
                    orderConfirmBinding.ivCurbsideLayout.visibility = View.GONE
                    // Starts enabled only if the Cart already holds a number.
                    orderConfirmBinding.btArrivedStore.isEnabled = Cart.sharedInstance().selectedTableNumber.length > 0
                    if (inputTableNumber.length > 0) {
                        orderConfirmBinding.editInputNumber.setText(inputTableNumber)
                        orderConfirmBinding.editInputNumber.setSelection(inputTableNumber.length)
                    } else {
                        orderConfirmBinding.editInputNumber.setText("")
                    }
                    post(){
                        showSoftKeyboard(orderConfirmBinding.editInputNumber)
                    }
                    orderConfirmBinding.DTNoteLayout.visibility = View.GONE
                }

                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    orderConfirmBinding.ivOrderType.setImageResource(R.drawable.ic_order_receive_counter)
                    orderTypeText = getString(R.string.checkout_reception_counter)
                    orderConfirmBinding.btArrivedStore.isEnabled = true
                    orderConfirmBinding.DTNoteLayout.visibility = View.GONE
                }

                OrderPickupType.CURB_SIDE -> {
                    orderConfirmBinding.ivOrderType.setImageResource(R.drawable.ic_order_curbside)
                    orderViewModel.isCurbside.value = true
                    orderTypeText = getString(R.string.checkout_reception_curbside)
                    orderConfirmBinding.editInputNumber.hint = getString(R.string.checkin_curbside_placeholder)
                    orderConfirmBinding.ivEatInTableLayout.visibility = View.GONE
                    orderConfirmBinding.ivCurbsideLayout.visibility = View.VISIBLE
                    orderConfirmBinding.btArrivedStore.isEnabled = Cart.sharedInstance().selectedTableNumber.length > 0
                    if (inputCurbsideNumber.length > 0) {
                        orderConfirmBinding.editInputNumber.setText(inputCurbsideNumber)
                        orderConfirmBinding.editInputNumber.setSelection(inputCurbsideNumber.length)
                    } else {
                        orderConfirmBinding.editInputNumber.setText("")
                    }
                    post(){
                        showSoftKeyboard(orderConfirmBinding.editInputNumber)
                    }
                    orderConfirmBinding.DTNoteLayout.visibility = View.GONE
                }

                OrderPickupType.DRIVE_THRU -> {
                    orderConfirmBinding.ivOrderType.setImageResource(R.drawable.ic_pending_order_drive_thru)
                    orderTypeText = getString(R.string.checkout_reception_dt)
                    orderConfirmBinding.btArrivedStore.isEnabled = true
                    orderConfirmBinding.DTNoteLayout.visibility = View.VISIBLE
                }

                OrderPickupType.TAKE_OUT -> {
                    orderConfirmBinding.ivOrderType.setImageResource(R.drawable.ic_order_take_out)
                    orderTypeText = getString(R.string.checkout_reception_counter_instore)
                    orderConfirmBinding.btArrivedStore.isEnabled = true
                    orderConfirmBinding.DTNoteLayout.visibility = View.GONE
                }

                // Leaves the label empty and the previous icon and visibility in place.
                OrderPickupType.ADDRESS_DELIVERY -> {
                }
            }
            // Read after the flags above are set, because the view model decides from them whether
            // the number field is shown.
            if (orderViewModel.isShowInputNumberLayout()) {
                orderConfirmBinding.inputNumberLayout.visibility = View.VISIBLE
            } else {
                orderConfirmBinding.inputNumberLayout.visibility = View.GONE
            }

            orderConfirmBinding.tvOrderType.setText(orderTypeText)
        }

    }

    /**
     * The error and success flags are set back to false after their dialog, so each outcome is
     * shown once.
     */
    private fun initStore() {
        storeViewModel?.let { model ->
            model.isFavorite?.observe(this) {
                orderConfirmBinding.storeOvf.ivFavorite.isSelected = it
                updateStorePinIcon()
            }
            model.favoriteOperationError?.observe(this) {
                if (it) {
                    DialogUtils.showGeneralErrorDialog(this, message = getString(R.string.common_error_response))
                    model.favoriteOperationError?.value = false
                }
            }
            model.addFavoriteSuccess?.observe(this) {
                if (it) {
                    DialogUtils.showFavoriteSuccessAlert(this, lifecycleScope)
                    model.addFavoriteSuccess?.value = false
                }
            }
        }
    }

    /**
     * Starts or resumes payment. With isPaid true, as after payment_success, the pickup choice is
     * mapped and saved again first. Credit card authorises only when a card id is stored. The five
     * wallet types fetch the authorised order when isPaid is true and otherwise authorise, except
     * a non-free Google Pay order, which goes through launchGooglePay. Any other payment type, or
     * no network, shows an error and re-enables the controls.
     */
    fun pay(isPaid: Boolean = false) {
        val isNetworkAvailable = CommonUtils.checkForInternetConnectivity(this)
        if (isNetworkAvailable) {
            if (isPaid) {
                val selectOder = getSelectedOrderPickupType()
                selectOder?.let {
                    when (selectOder) {
                        OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                            orderViewModel.orderType = OrderType.EAT_IN
                            orderViewModel.orderPickupType = OvfOrderPickupType.FRONT_COUNTER
                            orderViewModel.inputNumber = null
                        }

                        OrderPickupType.TAKE_OUT -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.FRONT_COUNTER
                            orderViewModel.inputNumber = null
                        }

                        OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                            orderViewModel.orderType = OrderType.EAT_IN
                            orderViewModel.orderPickupType = OvfOrderPickupType.TABLE_SERVICE
                            orderViewModel.inputNumber = Cart.sharedInstance().selectedTableNumber
                        }

                        OrderPickupType.CURB_SIDE -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.CURB_SIDE
                            orderViewModel.inputNumber = Cart.sharedInstance().selectedTableNumber
                        }

                        OrderPickupType.DRIVE_THRU -> {
                            orderViewModel.orderType = OrderType.TAKE_OUT
                            orderViewModel.orderPickupType = OvfOrderPickupType.DT_PICKUP
                            orderViewModel.inputNumber = null
                        }

                        else -> {
                        }
                    }
                    orderViewModel.saveOrder(orderViewModel.orderType, orderViewModel.orderPickupType)
                }
            }
            if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                if (Cart.sharedInstance().selectedCardId.isNotEmpty()) {
                    orderViewModel.doAuthoriseOrder()
                } else {
                    val errorMessage = this.getString(R.string.something_went_wrong_please_try_again)
                    showErrorMessageDialog(errorMessage)
                    orderViewModel.isButtonEnable.postValue(true)
                }
            } else {
                if ((Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.PAY_PAY) ||
                        (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.D_BARAI ||
                                (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.RAKUTEN_PAY) ||
                                (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.AU_PAY) ||
                                (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.GOOGLE_PAY))) {
                    if (isPaid) {
                        orderViewModel.doGetAuthorisedOrder()
                    } else {
                        if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.GOOGLE_PAY && !Cart.sharedInstance().isFreeOrder()) {
                            launchGooglePay()
                        } else {
                            orderViewModel.doAuthoriseOrder()
                        }
                    }
                } else {
                    val errorMessage = this.getString(R.string.something_went_wrong_please_try_again)
                    showErrorMessageDialog(errorMessage)
                    orderViewModel.isButtonEnable.postValue(true)
                }
            }
        } else {
            val errorMessage = DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                    .getString(R.string.no_internet_connected)
            showErrorMessageDialog(errorMessage)
            orderViewModel.isButtonEnable.postValue(true)
        }
    }

    /**
     * A returned pickup type is kept only if it is an OrderPickupType, but the screen is
     * re-applied on any RESULT_OK. Browser results come in the result extra: pay completes the
     * paid order, toGetAuthorisedOrder fetches the authorised order, error shows a message that
     * leads to the cancel dialog, and anything else, a missing extra included, offers
     * cancellation. Non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAG_CHANGE_ORDER_PICKUP_TYPE && resultCode == Activity.RESULT_OK) {
            data?.getSerializableExtra("selectedOrderPickupType")?.let {
                if (it is OrderPickupType) {
                    selectOrderPickupTypeFromIntent = it
                }
            }
            initOrderPickupType()
        } else if ((requestCode == TAG_LINE_PAY || requestCode == TAG_PAY_PAY) && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("result")) {
                "pay" -> {
                    orderViewModel.isButtonEnable.postValue(false)
                    showLoadingSpinner()
                    orderViewModel.doPaidOrder()
                }
                "toGetAuthorisedOrder" -> {
                    orderViewModel.isButtonEnable.postValue(false)
                    showLoadingSpinner()
                    orderViewModel.doGetAuthorisedOrder()
                }
                "error" -> {
                    var errorMessage: String? = data?.getStringExtra("errorMessage")
                    // Falls back to a generic payment message when the provider sent none, so the
                    // non-null assertion below always has a value.
                    if (errorMessage.isNullOrEmpty()) {
                        errorMessage = getString(R.string.checkin_error_payment_message)
                    }
                    DialogUtils.showOneButtonAlertDialog(this,
                            getString(R.string.checkin_error_payment_title),
                            errorMessage!!, getString(R.string.checkin_error_cancel_order), buttonClickAction = {
                        showCancelOrderDialog()
                    })
                }
                else ->
                    showCancelOrderDialog()
            }
        }
    }

    /**
     * Empty and without a super call, so the base class's back handling is not run on this screen.
     */
    override fun onBackPressedSupport() {

    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        // Updates the store view model and the map marker with the user's current location.
        currentLocation?.let {
            // The safe call skips the update when the store view model or its currentLocation
            // holder is null, but the marker is still redrawn.
            storeViewModel?.currentLocation?.value = it
            orderConfirmBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(currentLocation)
        }
    }

    /**
     * Each return to the foreground reloads MMR data and the favourite status and resumes the map.
     */
    override fun onResume() {
        super.onResume()
        TrackUtil.checkIn(this)
        mmrCheckoutViewModel?.loadData()
        storeViewModel?.checkFavoriteStatus()
        orderConfirmBinding.map.onResume()
    }

    override fun onStart() {
        super.onStart()
        orderConfirmBinding.map.onStart()
    }

    override fun onPause() {
        // The map is paused, stopped and destroyed before the matching super call, the reverse of
        // the order used for onStart and onResume.
        orderConfirmBinding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        orderConfirmBinding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        orderConfirmBinding.map.onDestroy()
        super.onDestroy()
    }

    /**
     * When the override is set it wins, and it is written into the Cart on every call so that
     * Cart-based code such as checkTabNumber sees the same type.
     */
    private fun getSelectedOrderPickupType(): OrderPickupType? {
        selectOrderPickupTypeFromIntent?.let {
            Cart.sharedInstance().setSelectedOrderPickupType(it)
            return it
        }
        return Cart.sharedInstance().selectedOrderPickupType
    }

    override fun hideLoadingSpinner() {
        // Shows or hides the in-layout loading container together with the base spinner.
        super.hideLoadingSpinner()
        orderConfirmBinding.loadingContainer.hide()
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderConfirmBinding.loadingContainer.show()
    }

    override fun vmGetEmail(): String? {
        return ContentsManager.Preference.getUserConfig().getEmail()
    }

    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    override fun vmShowMMRBanner(state: MMRState?, error: String?) {
        // The banner is visible only for an opted-in state. The bonus points come from the MMR
        // view model and may be null.
        orderConfirmBinding.mmrAfterOptInView.visibility = if (state?.isOptedIn == true) View.VISIBLE else View.GONE
        orderConfirmBinding.mmrAfterOptInView.setBonusPoints(mmrCheckoutViewModel?.bonus)
    }

    /**
     * Intent extra keys. paymentStatus has the same text as the literal that checkPaymentStatus
     * reads.
     */
    companion object {
        const val formCheckOut = "formCheckOut"
        const val mmrFirstOptIn = "mmrFirstOptIn"
        const val paymentStatus = "paymentStatus"
    }
}
