/*
 * Runs the check-in step for a placed order: the user confirms arrival at the store, enters a
 * table or curbside number when the pickup type needs one, and sees the store and their own
 * position on a map. initViews builds the view models, reads the pickup type from the intent or
 * the Cart singleton, and registers LiveData observers. FullOrderViewModel then drives the flow by
 * emitting values that this activity turns into dialogs, payment browser launches and the move to
 * OrderCollectActivity. Cart holds the state shared with other screens: pickup type, table number,
 * payment type and card id. Many flags are posted back to false after handling, so a re-attached
 * observer does not act on a stale value a second time.
 */
package jp.co.ralnotra.android.view.mop.order.orderConfirm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderConfirmBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.event.store.CloseMopMenuListEvent
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.ButtonResource
import jp.co.ralnotra.android.view.mop.dialog.ButtonData
import jp.co.ralnotra.android.view.mop.dialog.CheckInConfirmDialog
import jp.co.ralnotra.android.view.mop.dialog.CustomLayoutDialogFragment
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent
import jp.co.ralnotra.android.view.mop.inappBrowser.InAppBrowserActivity
import jp.co.ralnotra.android.view.mop.inappBrowser.PayPayBrowserActivity
import jp.co.ralnotra.android.view.mop.order.ActionType
import jp.co.ralnotra.android.view.mop.order.FullOrderViewModel
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel
import jp.co.ralnotra.android.view.mop.order.orderCollect.OrderCollectActivity
import jp.co.ralnotra.android.view.mop.order.orderType.SelectOrderPickupTypeActivity
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import unnamed.storeId

class OrderConfirmActivity : BaseAppCompatActivity() {

    /**
     * Request codes passed to startActivityForResult, so that onActivityResult can tell which
     * screen returned a result.
     */
    private val TAG_CHANGE_ORDER_PICKUP_TYPE = 17
    private val TAG_LINE_PAY = 34
    private val TAG_PAY_PAY = 51

    /**
     * The lateinit fields below are all assigned in initViews or in the map callback, and must be
     * set before any observer or click handler runs.
     */
    private lateinit var orderConfirmBinding: ActivityOrderConfirmBinding
    private lateinit var orderViewModel: FullOrderViewModel
    private var storeViewModel: StoreViewModel? = null
    private lateinit var orderListViewModel: OrderListViewModel
    /**
     * A pickup type given by the intent or by the picker screen; while it is set,
     * getSelectedOrderPickupType prefers it over the Cart value.
     */
    private var selectOrderPickupTypeFromIntent: OrderPickupType? = null
    /**
     * The type last rendered by initOrderTypeView; it is passed to the picker screen as the
     * current choice.
     */
    private var currentOrderPickupType: OrderPickupType? = null
    private lateinit var mapView: GoogleMap
    private var currentLocationMarker: Marker? = null
    /**
     * Set while the deadline dialog is up, so that the store-details observer does not open a
     * second copy.
     */
    private var isCheckinDeadlineDialogShowing = false

    // entered by user for table service or curbside pickup
    private var inputTableNumber = ""
    /**
     * Table and curbside numbers are kept apart, so switching between the two pickup types
     * restores what the user typed for each.
     */
    private var inputCurbsideNumber = ""

    companion object {
        /**
         * Intent extra key read by checkPaymentStatus. Its value is "payment_success",
         * "payment_error" or "payment_cancel".
         */
        const val paymentStatus = "paymentStatus"
    }

    override fun getLayoutResId() = R.layout.activity_order_confirm


    /**
     * Left empty; setup happens in the overload that also receives the saved instance state.
     */
    override fun initViews(binding: ViewDataBinding) {

    }

    /**
     * Order matters here. The binding cast must come before initOrderPickupType and initMap,
     * because both touch views. Observers are registered before checkPaymentStatus, so a payment
     * outcome passed in the intent can lead to events that are handled.
     */
    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Starts from the default store. The full store details requested on the next line arrive
        // later through isStoreDetailsReady, which replaces this view model.
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        orderViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(FullOrderViewModel::class.java)
        //get store details
        storeViewModel?.storeId?.let { orderViewModel.getStoreViewModelForSelectedStoreIndex(it) }
        // Deadline check against the default store; the store-details observer repeats it once
        // fresh data arrives.
        storeViewModel?.let {
            if (checkLastCheckInTime()) {
                showCheckinDeadlineDialog()
            }
        }
        orderListViewModel = OrderListViewModel.newInstance().apply {
            loadData()
        }
        orderConfirmBinding = binding as ActivityOrderConfirmBinding
        orderConfirmBinding.storeViewModel = storeViewModel
        orderConfirmBinding.orderViewModel = orderViewModel
        orderConfirmBinding.orderListViewModel = orderListViewModel
        orderConfirmBinding.mcdToolBar.setTitle(R.string.checkin_title).hideIvLeftImage()
        // An extra that is missing or of another type leaves the field null, and the pickup type
        // then falls back to Cart.
        val parcelableExtra = intent.getSerializableExtra("selectedOrderPickupType")
        if (parcelableExtra != null && parcelableExtra is OrderPickupType) {
            selectOrderPickupTypeFromIntent = parcelableExtra
        }

        initOrderPickupType()

        initListener()
        addObservables()
        initMap(savedInstanceState)
        // The order list sits inside the page's scroll view, so its own nested scrolling is turned
        // off and the page scrolls as one.
        orderConfirmBinding.includeOrderList.rvOrderList.isNestedScrollingEnabled = false
        setBaseViewModel(orderViewModel)
        checkPaymentStatus()
    }


    private fun addObservables() {
        // Cancel cleanup. It posts a CancelOrderEvent, clears the SDK's stored full order and the
        // cart, posts refresh events for orders and offers, and closes the screen. showErrorDialog
        // also reaches this path by posting true.
        orderViewModel.isOrderCanceled.observe(this, { isCanceled ->
            isCanceled?.let {
                if (it) {
                    EventBus.getDefault().post(CancelOrderEvent())
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                    Cart.sharedInstance().clearCart()
                    showConfirmationDialog()
                    EventBus.getDefault().post(RefreshOrderEvent())
                    EventBus.getDefault().post(RefreshOfferListEvent())
                    // if come here, order already canceled
                    orderViewModel.isOrderCanceled.postValue(false)
                    finish()
                }
            }
        })

        // The check-in prompt is shown once per true value; showCheckInDialog posts the flag back
        // to false.
        orderViewModel.isOrderReadyForCheckIn.observe(this, { ordersList ->
            if (ordersList) {
                showCheckInDialog()
            }
        })

        // Every emitted value is treated as success; the Boolean itself is not checked. A negative
        // request code means no result comes back to onActivityResult.
        orderViewModel.isOrderCheckedIn.observe(this, { isChekedIn ->
            orderViewModel.isButtonEnable.postValue(true)
            ProductManager.increaseCheckedInOrdersCount()
            val intent = Intent(this, OrderCollectActivity::class.java)
            intent.putExtra("isFromCheckIn", true)
            startActivityForResult(intent, -1)
            EventBus.getDefault().post(CloseMopMenuListEvent())
            finish()
        })

        // contentIfNotHandled hands out the wrapped response only once, so a redelivered event
        // does not open a second browser. A "url" type opens InAppBrowserActivity under
        // TAG_LINE_PAY, and "HtmlContent" opens PayPayBrowserActivity under TAG_PAY_PAY. In both
        // cases the result string goes in the "url" extra. An empty result or any other type does
        // nothing.
        orderViewModel.isOrderAuthorized.observe(this, { event ->
            val authorizePaymentProviderResponse = event.contentIfNotHandled
            authorizePaymentProviderResponse?.let {
                if (it.type.equals("url", ignoreCase = true) &&
                        it.result.isNotEmpty()) {
                    val intent = Intent(this, InAppBrowserActivity::class.java)
                    intent.putExtra("url", it.result)
                    startActivityForResult(intent, TAG_LINE_PAY)
                } else if (it.type.equals("HtmlContent", ignoreCase = true) &&
                        it.result.isNotEmpty()) {
                    val intent = Intent(this, PayPayBrowserActivity::class.java)
                    intent.putExtra("url", it.result)
                    startActivityForResult(intent, TAG_PAY_PAY)
                }
            }

        })

        // A non-null value is the message text. Pressing OK posts isOrderCanceled true, which runs
        // the cancel cleanup above.
        orderViewModel.isOrderDeauthorize.observe(this, {
            it?.let {
                showErrorDialog(it)
            }
        })

        // The dialog's only button cancels the order, so an unknown check-in error always ends in
        // cancellation.
        orderViewModel.checkInUnknownError.observe(this, {
            it?.let {
                DialogUtils.showOneButtonAlertDialog(this, getString(R.string.common_error), it,
                        getString(R.string.checkin_cancel), {
                    orderViewModel.cancelOrder()
                })
            }
        })

        // Same navigation as isOrderCheckedIn, but here it runs only for a non-null true value.
        orderViewModel.isOrderNoGenerated.observe(this, { isNoGenerated ->
            if (isNoGenerated != null) {
                if (isNoGenerated) {
                    orderViewModel.isButtonEnable.postValue(true)
                    ProductManager.increaseCheckedInOrdersCount()
                    val intent = Intent(this, OrderCollectActivity::class.java)
                    intent.putExtra("isFromCheckIn", true)
                    startActivityForResult(intent, -1)
                    EventBus.getDefault().post(CloseMopMenuListEvent())
                    finish()
                }
            }
        })

        // "Yes" cancels only when the network check passes. "No" re-enables the buttons that were
        // disabled when cancel was pressed. The flag is reset right away so the dialog is not
        // shown again.
        orderViewModel.isOrderReadyForCancel.observe(this, { ordersList ->
            if (ordersList) {
                DialogUtils.showTwoButtonsAlertDialog(
                        this,
                        R.string.checkin_cancel_order_title_short,
                        R.string.checkin_cancel_order_message_short, R.string.checkin_cancel_order_yes,
                        {
                            if (checkForNetworkConnection()) {
                                orderViewModel.cancelOrder()
                            }
                        },
                        R.string.checkin_cancel_order_no,
                        {
                            orderViewModel.isButtonEnable.postValue(true)
                        })
                orderViewModel.isOrderReadyForCancel.postValue(false)
            }
        })

        // Opens the picker with the current type. Its answer comes back to onActivityResult under
        // TAG_CHANGE_ORDER_PICKUP_TYPE.
        orderViewModel.toChangeOrderPickupType.observe(this) { value ->
            if (value) {
                val intent = Intent(this, SelectOrderPickupTypeActivity::class.java)
                intent.putExtra("selectedOrderPickupType", currentOrderPickupType)
                startActivityForResult(intent, TAG_CHANGE_ORDER_PICKUP_TYPE)
                orderViewModel.toChangeOrderPickupType.postValue(false)
            }
        }

        // When checkInputNumber fails, nothing is sent and the view model gets no callback here.
        orderViewModel.processOrderActionCheckIn.observe(this) { value ->
            if (value && checkInputNumber()) {
                orderViewModel.processOrderAction(ActionType.CHECK_IN)
            }
        }

        // Central place for button state. When enabled, table-service and curbside orders enable
        // the arrival button only if the typed number passes isInputValid, and other types enable
        // it directly. If no pickup type is known, the arrival button is left as it is. Cancel
        // follows the flag directly.
        orderViewModel.isButtonEnable.observe(this, { isClickable ->

            if (isClickable) {
                getSelectedOrderPickupType()?.let {
                    when (it) {
                        OrderPickupType.EAT_IN_TABLE_SERVICE,
                        OrderPickupType.CURB_SIDE -> {
                            isInputValid()
                        }
                        else -> {
                            orderConfirmBinding.btArrivedStore.isEnabled = true
                        }
                    }
                }

                orderConfirmBinding.btCancel.isEnabled = true
            } else {
                orderConfirmBinding.btArrivedStore.isEnabled = false
                orderConfirmBinding.btCancel.isEnabled = false
            }
        })

        // Fresh store details replace the default-store view model, are rebound, and are written
        // into the SDK configuration and the Cart as the current store. The deadline dialog is
        // shown only when it is not already open.
        orderViewModel.isStoreDetailsReady.observe(this, {
            val store = it?.contentIfNotHandled
            store?.let {
                storeViewModel = StoreViewModel.newInstance(it)
                orderConfirmBinding.storeViewModel = storeViewModel
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = it
                Cart.sharedInstance().selectedStore = it
                if (checkLastCheckInTime() && !isCheckinDeadlineDialogShowing) {
                    showCheckinDeadlineDialog()
                }
            }
        })

        // The event content is not used; any event checks the order in as already paid.
        orderViewModel.needCheckIn.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                pay(true)
            }
        }

        // initOrderTypeView is reached this way when initOrderPickupType had no type and asked the
        // view model to load one.
        orderViewModel.reInitOrderPickupType.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                initOrderTypeView(it)
            }
        }
    }

    /**
     * Returns true when no number row is shown. When the row is shown, an empty field fails; for
     * table service it also shows an error dialog, while for curbside it fails silently. A value
     * that passes isInputValid is stored in Cart.selectedTableNumber, which holds curbside numbers
     * as well, and passes.
     */
    private fun checkInputNumber(): Boolean {
        if (orderViewModel.isShowInputNumberLayout) {
            val inputNumber = orderConfirmBinding.editInputNumber.text.toString().trim()
            if (inputNumber.isEmpty()) {
                if (getSelectedOrderPickupType() == OrderPickupType.EAT_IN_TABLE_SERVICE) {
                    DialogUtils.showGeneralErrorDialog(this, R.string.checkin_table_services_placeholder)
                }
                return false
            } else if (isInputValid()) {
                Cart.sharedInstance().selectedTableNumber = inputNumber
                return true
            }
            return false
        }

        return true
    }

    /**
     * True when the cart's menu type is no longer enabled at the store: breakfast is checked
     * against isBreakfastMenuEnabled and day against isRegularMenuEnabled. The return inside let
     * exits the whole function. Any other menu type, or a null storeViewModel, gives false.
     */
    private fun checkLastCheckInTime(): Boolean {
        return storeViewModel?.let {
            when (Cart.sharedInstance().selectedMenuType) {
                MenuType.BREAKFAST -> {
                    return it.isBreakfastMenuEnabled.not()
                }

                MenuType.DAY -> {
                    return it.isRegularMenuEnabled.not()
                }
                else -> {

                }
            }

            return false
        } ?: false
    }

    /**
     * Handles the result of a payment finished elsewhere and passed in the intent. Error and
     * cancel both lead to the cancel-order dialog. Success restores the number field, disables the
     * buttons, shows the spinner and calls pay(true), which for wallet payments goes straight to
     * check-in. An absent or unknown value does nothing.
     */
    private fun checkPaymentStatus() {
        val parcelableExtra = intent.getStringExtra(paymentStatus)
        parcelableExtra?.let {
            when (it) {
                "payment_error" -> {
                    showCancelOrderDialog()
                }
                "payment_success" -> {
                    checkTabNumber()
                    orderViewModel.isButtonEnable.postValue(false)
                    showLoadingSpinner()
                    pay(true)
                }
                "payment_cancel" -> {
                    showCancelOrderDialog()
                }
            }
        }
    }

    /**
     * setText fires the TextWatcher, so isInputValid runs on the restored number and updates the
     * arrival button.
     */
    private fun checkTabNumber() {
        val selectedOrderPickupType = Cart.sharedInstance().selectedOrderPickupType
        if (selectedOrderPickupType == OrderPickupType.EAT_IN_TABLE_SERVICE || selectedOrderPickupType == OrderPickupType.CURB_SIDE) {
            val tabNumber = Cart.sharedInstance().selectedTableNumber
            orderConfirmBinding.editInputNumber.setText(tabNumber)
        }
    }

    /**
     * Each call with an intent-supplied type also writes that type into Cart, so later reads of
     * Cart.selectedOrderPickupType agree with this screen.
     */
    private fun getSelectedOrderPickupType(): OrderPickupType? {
        return if (selectOrderPickupTypeFromIntent != null) {
            Cart.sharedInstance().setSelectedOrderPickupType(selectOrderPickupTypeFromIntent!!)
            selectOrderPickupTypeFromIntent
        } else {
            Cart.sharedInstance().selectedOrderPickupType
        }
    }

    private fun initListener() {

        // Every edit revalidates the number, which keeps the arrival button state and the saved
        // table or curbside number current.
        orderConfirmBinding.editInputNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                isInputValid()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // For table service, the tracked store id falls back to "0" when no store is loaded, and a
        // non-numeric table number is tracked as null. The view model's handling of the click then
        // leads to the check-in prompt or checkout flow through the observers above.
        orderConfirmBinding.btArrivedStore.setOnClickListener {
            hideSoftKeyboard()
            if (validateOrderToCheckIn() && checkForNetworkConnection()) {
                if (getSelectedOrderPickupType() == OrderPickupType.EAT_IN_TABLE_SERVICE) {
                    TrackUtil.checkoutConfirmStoreArrival(storeViewModel?.store?.storeId()
                            ?: "0", inputTableNumber.toIntOrNull())
                } else {
                    TrackUtil.checkoutConfirmStoreArrival(null, null)
                }
                orderViewModel.onArrivedStoreButtonClick()
            }
        }

        orderConfirmBinding.btCancel.setOnClickListener {
            hideSoftKeyboard()
            orderViewModel.onCancelButtonClick()
            TrackUtil.checkoutCancelOrder()
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        val mapLayout = orderConfirmBinding.mapLayout
        val scrollView = orderConfirmBinding.scrollView
        // Passes the page's scroll view to the map layout.
        mapLayout.setScrollView(scrollView)

        // A MapView must receive the activity's lifecycle calls; onCreate is forwarded here, and
        // onResume, onPause and onDestroy are forwarded below.
        orderConfirmBinding.map.onCreate(savedInstanceState)
        orderConfirmBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            // Turns off the map toolbar's shortcut out to the maps app; a map tap is handled by
            // the click listener below instead.
            mapView.uiSettings.isMapToolbarEnabled = false  //disabling goto maps app
            orderConfirmBinding.map.onResume()
            storeViewModel?.let { viewModel ->
                val storeMarker = MarkerOptions().position(viewModel.storeLatLang)
                        .icon(BitmapDescriptorFactory.fromResource(viewModel.storePinIcon))
                // The store marker is tagged "-1" and the current-location marker "1".
                mapView.addMarker(storeMarker)?.tag = "-1"
                // Zoom level 15 centres the camera on the store.
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.storeLatLang, 15f))
                //open google map app
                mapView.setOnMapClickListener {
                    MopUtil.toGoogleMap(viewModel.storeLatLang.latitude, viewModel.storeLatLang.longitude)
                }

            }
            mapView.uiSettings.setAllGesturesEnabled(true)
            // The location check runs only after the map exists, because current-location updates
            // add a marker to mapView.
            checkLocationPermission()
        }
    }

    /**
     * With no known type, the view model loads one from its data store; otherwise the view is
     * built right away.
     */
    private fun initOrderPickupType() {

        if (getSelectedOrderPickupType() == null) {
            orderViewModel.getPickupTypeFromDataStore()
        } else {
            initOrderTypeView(getSelectedOrderPickupType())
        }

    }

    /**
     * Maps the screen's pickup type onto the SDK order type and SDK pickup type: table service
     * gives EAT_IN and TABLE_SERVICE, take-out gives TAKE_OUT and FRONT_COUNTER, counter eat-in
     * gives EAT_IN and FRONT_COUNTER, and curbside gives TAKE_OUT and CURB_SIDE. Address delivery
     * changes nothing and leaves the label empty. Drive-thru sets only the label. A null type does
     * nothing.
     */
    private fun initOrderTypeView(orderPickupType: OrderPickupType?) {
        orderPickupType?.let {
            // Both flags are cleared first so that at most one of them is true after the switch.
            orderViewModel.isEatInTableService.value = false
            orderViewModel.isCurbside.value = false

            currentOrderPickupType = it
            var orderPickupDesc = ""
            when (it) {
                OrderPickupType.ADDRESS_DELIVERY -> {
                }
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    orderConfirmBinding.checkInNote.text = MopUtil.getString(R.string.checkin_table_service_note)
                    orderViewModel.isEatInTableService.value = true
                    orderConfirmBinding.editInputNumber.hint = getString(R.string.checkin_table_services_placeholder)
                    orderConfirmBinding.ivEatInTableLayout.visibility = View.VISIBLE
                    orderConfirmBinding.ivCurbsideLayout.visibility = View.GONE
                    // This first state comes from the saved Cart number, but the setText below
                    // fires the TextWatcher, and isInputValid then sets the state again from the
                    // field.
                    orderConfirmBinding.btArrivedStore.isEnabled = Cart.sharedInstance().selectedTableNumber.isNotEmpty()
                    if (inputTableNumber.isNotEmpty()) {
                        orderConfirmBinding.editInputNumber.setText(inputTableNumber)
                        orderConfirmBinding.editInputNumber.setSelection(inputTableNumber.length)
                    } else {
                        orderConfirmBinding.editInputNumber.setText("")
                    }
                    // Posted so the keyboard is requested after the current layout pass has put
                    // the field on screen.
                    post {
                        showSoftKeyboard(orderConfirmBinding.editInputNumber)
                    }
                    orderConfirmBinding.takeOutNoteLayout.visibility = View.GONE
                    orderViewModel.orderType = OrderType.EAT_IN
                    orderViewModel.orderPickupType = com.dorreria.orderandpay.sdk.commons.OrderPickupType.TABLE_SERVICE
                    orderPickupDesc = getString(R.string.checkout_reception_table_delivery)
                }
                OrderPickupType.TAKE_OUT -> {
                    orderConfirmBinding.checkInNote.text = MopUtil.getString(R.string.checkin_note)
                    orderConfirmBinding.btArrivedStore.isEnabled = true
                    orderConfirmBinding.takeOutNoteLayout.visibility = View.VISIBLE
                    orderViewModel.orderType = OrderType.TAKE_OUT
                    orderViewModel.orderPickupType = com.dorreria.orderandpay.sdk.commons.OrderPickupType.FRONT_COUNTER
                    orderPickupDesc = getString(R.string.checkout_reception_counter_instore)
                }
                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    orderConfirmBinding.checkInNote.text = MopUtil.getString(R.string.checkin_note)
                    orderConfirmBinding.btArrivedStore.isEnabled = true
                    orderConfirmBinding.takeOutNoteLayout.visibility = View.GONE
                    orderViewModel.orderType = OrderType.EAT_IN
                    orderViewModel.orderPickupType = com.dorreria.orderandpay.sdk.commons.OrderPickupType.FRONT_COUNTER
                    orderPickupDesc = getString(R.string.checkout_reception_counter)
                }
                OrderPickupType.CURB_SIDE -> {
                    orderConfirmBinding.checkInNote.text = MopUtil.getString(R.string.checkin_curbside_note)
                    orderViewModel.isCurbside.value = true
                    orderConfirmBinding.editInputNumber.hint = getString(R.string.checkin_curbside_placeholder)
                    orderConfirmBinding.ivEatInTableLayout.visibility = View.GONE
                    orderConfirmBinding.ivCurbsideLayout.visibility = View.VISIBLE
                    orderConfirmBinding.btArrivedStore.isEnabled = Cart.sharedInstance().selectedTableNumber.isNotEmpty()
                    if (inputCurbsideNumber.isNotEmpty()) {
                        orderConfirmBinding.editInputNumber.setText(inputCurbsideNumber)
                        orderConfirmBinding.editInputNumber.setSelection(inputCurbsideNumber.length)
                    } else {
                        orderConfirmBinding.editInputNumber.setText("")
                    }
                    post {
                        showSoftKeyboard(orderConfirmBinding.editInputNumber)
                    }
                    orderConfirmBinding.takeOutNoteLayout.visibility = View.GONE
                    orderViewModel.orderType = OrderType.TAKE_OUT
                    orderViewModel.orderPickupType = com.dorreria.orderandpay.sdk.commons.OrderPickupType.CURB_SIDE
                    orderPickupDesc = getString(R.string.checkout_reception_curbside)
                }
                OrderPickupType.DRIVE_THRU -> {
                    orderPickupDesc = getString(R.string.checkout_reception_dt)
                }
            }

            // The view model decides whether the number row is shown; this follows the flags set
            // above.
            if (orderViewModel.isShowInputNumberLayout) {
                orderConfirmBinding.inputNumberLayout.visibility = View.VISIBLE
            } else {
                orderConfirmBinding.inputNumberLayout.visibility = View.GONE
            }

            orderConfirmBinding.tvOrderType.text = orderPickupDesc

        }
    }

    @JvmOverloads
    fun pay(isPaid: Boolean = false) {
        val isConnectedToNetwork = CommonUtils.checkForInternetConnectivity(this)
        if (isConnectedToNetwork) {

            // Table and curbside orders send the saved number to the view model before any
            // authorization.
            if (orderViewModel.orderPickupType == com.dorreria.orderandpay.sdk.commons.OrderPickupType.CURB_SIDE ||
                    orderViewModel.orderPickupType == com.dorreria.orderandpay.sdk.commons.OrderPickupType.TABLE_SERVICE) {
                orderViewModel.inputNumber = Cart.sharedInstance().selectedTableNumber
            }

            if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                // A card payment needs the saved card id; if it is empty, an error is shown and
                // nothing is sent.
                Cart.sharedInstance().selectedCardId.let {
                    if (it.isNotEmpty()) {
                        orderViewModel.authorize(it)
                    } else {
                        val error = getString(R.string.something_went_wrong_please_try_again)
                        showErrorMessageDialog(error)
                        orderViewModel.isButtonEnable.postValue(true)
                    }
                }
            } else if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.LINE_PAY) {
                val fullOrderTotalAmout = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.totalAmount ?: 0.0
                if (Cart.sharedInstance().totalCartAmount > 0 || fullOrderTotalAmout > 0) {
                    if (isPaid) {
                        orderViewModel.checkInOrder(PaymentProvider.LINEPAY)
                    } else {
                        // The authorization response arrives through isOrderAuthorized, which
                        // opens the payment browser.
                        orderViewModel.authorizeLinePay()
                    }
                } else {
                    orderViewModel.authorize("")
                }
            } else if (Cart.sharedInstance().selectedOrderPaymentType == OrderPaymentType.PAY_PAY) {
                val fullOrderTotalAmout = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.totalAmount ?: 0.0
                if (Cart.sharedInstance().totalCartAmount > 0 || fullOrderTotalAmout > 0) {
                    if (isPaid) {
                        orderViewModel.checkInOrder(PaymentProvider.PAYPAY)
                    } else {
                        orderViewModel.authorizePayPay()
                    }
                } else {
                    orderViewModel.authorize("")
                }
            } else {
                val error = getString(R.string.something_went_wrong_please_try_again)
                showErrorMessageDialog(error)
                orderViewModel.isButtonEnable.postValue(true)
            }

        } else {
            // This message is read from the SDK's resources rather than the activity's.
            val error = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.no_internet_connected)
            showErrorMessageDialog(error)
            orderViewModel.isButtonEnable.postValue(true)
        }
    }

    private fun showCancelOrderDialog() {
        // The button cancels the order only when the network check passes; otherwise the dialog
        // just closes.
        DialogUtils.showOneButtonAlertDialog(this, R.string.checkin_cancel_order_title, R.string.checkin_cancel_order_message, R.string.common_ok, {
            if (checkForNetworkConnection()) orderViewModel.cancelOrder()
        })
    }

    /**
     * Table-service and curbside orders get a large-title dialog that shows the typed number.
     * Other types get CheckInConfirmDialog with the store, the current location and whether fine
     * location permission is granted. In every case the confirm action calls pay() unpaid and the
     * back action re-enables the buttons.
     */
    private fun showCheckInDialog() {
        val buttons = ArrayList<ButtonData>()
        val orderPickupType = getSelectedOrderPickupType()
        var yesBtnRes = 0
        var noBtnRes = 0
        var titleRes = 0
        var messageRes = 0
        var isCustomLayout = false

        when (orderPickupType) {
            OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                yesBtnRes = R.string.checkin_table_service_prompt_yes
                noBtnRes = R.string.checkin_table_service_prompt_no
                titleRes = R.string.checkin_table_service_prompt_title
                messageRes = R.string.checkin_table_service_prompt_message
                isCustomLayout = true
            }
            OrderPickupType.CURB_SIDE -> {
                yesBtnRes = R.string.checkin_curbside_prompt_yes
                noBtnRes = R.string.checkin_curbside_prompt_no
                titleRes = R.string.checkin_curbside_prompt_title
                messageRes = R.string.checkin_curbside_prompt_message
                isCustomLayout = true
            }
            else -> {
                yesBtnRes = R.string.checkin_prompt_yes
                noBtnRes = R.string.checkin_prompt_no
                titleRes = R.string.checkin_prompt_title
                messageRes = R.string.checkin_prompt_message
            }
        }

        buttons.add(ButtonData(yesBtnRes, ButtonResource.YELLOW_BUTTON) {
            pay()
        })

        buttons.add(ButtonData(noBtnRes, ButtonResource.DARK_GREY_BUTTON) {
            orderViewModel.isButtonEnable.postValue(true)
        })

        if (isCustomLayout) {
            val inputNumber = orderConfirmBinding.editInputNumber.text.toString().trim()
            CustomLayoutDialogFragment.showBigTitleMessageDialog(supportFragmentManager, titleRes, inputNumber, messageRes, buttons, false)
        } else {
            CheckInConfirmDialog.show(supportFragmentManager, storeViewModel, getCurrentLocation(),
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                    object : CheckInConfirmDialog.OnButtonClickListener {
                        override fun onArrived() {
                            pay()
                        }

                        override fun onBack() {
                            orderViewModel.isButtonEnable.postValue(true)
                        }
                    })
        }
        // Reset so the prompt is not shown again when the observer receives the stored value once
        // more.
        orderViewModel.isOrderReadyForCheckIn.postValue(false)

    }

    /**
     * The flag is set right after the dialog is shown. It is cleared only when OK is pressed while
     * online, which also cancels the order silently.
     */
    private fun showCheckinDeadlineDialog() {
        DialogUtils.showOneButtonAlertDialog(this, R.string.checkin_miss_title, R.string.checkin_miss_message, R.string.common_ok, {
            if (checkForNetworkConnection()) {
                isCheckinDeadlineDialogShowing = false
                orderViewModel.processOrderAction(ActionType.SILENT_CANCEL)
            }
        })

        isCheckinDeadlineDialogShowing = true
    }

    private fun showConfirmationDialog() {
    }

    /**
     * Pressing OK posts isOrderCanceled true, which sends the screen through the cancel cleanup
     * and closes it.
     */
    private fun showErrorDialog(errorMsg: String) {
        DialogUtils.showOneButtonAlertDialog(this, getString(R.string.common_error), errorMsg,
                getString(R.string.common_ok),
                {
                    orderViewModel.isOrderCanceled.postValue(true)
                })
    }

    /**
     * Null locations are ignored. A non-null one updates the store view model, rebinds it and
     * moves the marker.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        currentLocation?.let {
            storeViewModel?.currentLocation?.value = it
            orderConfirmBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(it)
        }
    }

    private fun updateCurrentLocationMarker(currentLocation: LatLng) {
        // The previous marker is removed first, so at most one current-location marker is on the
        // map.
        currentLocationMarker?.remove()
        val markerOptions = MarkerOptions().position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
        currentLocationMarker = mapView.addMarker(markerOptions)
        currentLocationMarker?.tag = "1"
    }

    /**
     * Blocks arrival when the menu's check-in time has passed at the store or the view model
     * reports the order's check-in time as expired, and shows the deadline dialog instead.
     */
    private fun validateOrderToCheckIn(): Boolean {
        return if (checkLastCheckInTime() || orderViewModel.isOrderCheckInTimeExpired) {
            showCheckinDeadlineDialog()
            false
        } else {
            true
        }
    }

    /**
     * Adds the screen's own loading overlay on top of the base spinner; hideLoadingSpinner removes
     * it.
     */
    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderConfirmBinding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        orderConfirmBinding.loadingContainer.hide()
    }

    /**
     * Also saves the trimmed text as the table or curbside number and sets the arrival button
     * state. Table service needs exactly three characters, not starting with "0" and not "100":
     * "205" passes, "012" and "100" fail. Any other type, including null, takes the curbside rule:
     * one or two characters whose value is at least 11, so "11" to "99" pass and "7" fails.
     */
    fun isInputValid(): Boolean {
        val inputNumber = orderConfirmBinding.editInputNumber.text.toString().trim()
        val isEnable: Boolean
        when (getSelectedOrderPickupType()) {
            OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                inputTableNumber = inputNumber
                isEnable = inputNumber.isNotEmpty() && inputNumber.length == 3 && !inputNumber.startsWith("0") && inputNumber != "100"
            }
            else -> {
                inputCurbsideNumber = inputNumber
                isEnable = inputNumber.isNotEmpty() && inputNumber.length < 3 && inputNumber.toInt() >= 11
            }
        }

        orderConfirmBinding.btArrivedStore.isEnabled = isEnable

        return isEnable
    }

    /**
     * A picker result stores the chosen type and rebuilds the view. A browser result of "pay"
     * disables the buttons, shows the spinner and checks in with the matching provider; "cancel"
     * opens the cancel-order dialog. Any other result, or a result code other than RESULT_OK, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAG_CHANGE_ORDER_PICKUP_TYPE && resultCode == Activity.RESULT_OK) {
            val selectedOrderPickupType = data?.getSerializableExtra("selectedOrderPickupType")
            if (selectedOrderPickupType != null && selectedOrderPickupType is OrderPickupType) {
                selectOrderPickupTypeFromIntent = selectedOrderPickupType
            }
            initOrderPickupType()
        } else if (requestCode == TAG_LINE_PAY && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("result")) {
                "pay" -> {
                    orderViewModel.isButtonEnable.postValue(false)
                    showLoadingSpinner()
                    orderViewModel.checkInOrder(PaymentProvider.LINEPAY)
                }
                "cancel" -> {
                    showCancelOrderDialog()
                }
            }
        } else if (requestCode == TAG_PAY_PAY && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("result")) {
                "pay" -> {
                    orderViewModel.isButtonEnable.postValue(false)
                    showLoadingSpinner()
                    orderViewModel.checkInOrder(PaymentProvider.PAYPAY)
                }
                "cancel" -> {
                    showCancelOrderDialog()
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so the base back handling does not run on this screen.
     */
    override fun onBackPressedSupport() {
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the MapView and records a check-in tracking event each time the
        // screen resumes.
        orderConfirmBinding.map.onResume()
        TrackUtil.checkIn(this)
    }

    override fun onPause() {
        // The map is paused before the activity, and destroyed before the activity in onDestroy.
        orderConfirmBinding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        orderConfirmBinding.map.onDestroy()
        super.onDestroy()
    }


}
