/*
 * Shows the status of a placed order while the user waits to pick it up, and gives the exits back
 * to home or to the menu. initViews is the single setup path: it creates four view models and
 * binds them to one data-binding layout, adapts the layout to the order's pickup type, embeds a
 * Google Map with store and user markers, and wires the buttons. The cancel, close and received
 * buttons go through navigateToHome, which clears shared cart and order singletons as needed
 * before finishing. The MapView gets its lifecycle calls forwarded by hand, and two local
 * broadcast receivers are live only between onStart and onStop.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityOrderPickupBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.BuzzerManager
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.view.webview.CampaignActivity
import org.greenrobot.eventbus.EventBus

/**
 * Implements MMRCheckoutViewModelDelegate so the checkout view model can ask for the email and
 * login state and ask for the banner to be shown, through the vm* methods at the end.
 */
class OrderPickupActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {
    /**
     * Local broadcast actions. The receivers below are registered for them in onStart and
     * unregistered in onStop.
     */
    private val closerFilter = IntentFilter("com.lorrovia.closeForm")
    private val closerCampaignFilter = IntentFilter("com.lorrovia.closeCampaign")

    /**
     * Created once per activity instance, so onStop unregisters the same objects that onStart
     * registered.
     */
    private val lorroviaReceiverClosePassive: BroadcastReceiver = LorroviaClosePassiveReceiver()
    private val lorroviaReceiverCloseCampaign: BroadcastReceiver = LorroviaCloseCampaignReceiver()
    /**
     * Assigned in initViews. vmShowMMRBanner reads its bonus value.
     */
    private lateinit var mmrCheckoutViewModel: MMRBaseCheckoutViewModel

    /**
     * Assigned in initViews by casting the binding passed in by the base class, so no view access
     * may happen before initViews.
     */
    internal lateinit var orderCollectBinding: ActivityOrderPickupBinding

    private lateinit var orderCollectViewModel: OrderPickupViewModel
    /**
     * Comes from the default store in initViews. Every use goes through a safe call, so a null
     * store leaves the favorite button, details button and store marker inert.
     */
    private var storeViewModel: StoreViewModel? = null
    /**
     * Created on the first updateStorePinIcon call after the map is ready. Later calls only swap
     * its icon.
     */
    private var storeLocationMarker: Marker? = null
    /**
     * Replaced on every location update, so at most one current-location marker is on the map.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Assigned only inside the getMapAsync callback. updateStorePinIcon checks isInitialized
     * before using it.
     */
    private lateinit var mapView: GoogleMap

    private lateinit var orderListViewModel: OrderListViewModel

    /**
     * Layout Id
     *
     * return layoutId
     */
    override fun getLayoutResId(): Int {
        // The layout whose generated binding is ActivityOrderPickupBinding. initViews relies on
        // this when it casts the binding.
        return R.layout.activity_order_pickup
    }

    override fun initViews(binding: ViewDataBinding) {}

    /**
     * init Views
     *
     */

    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        LorroviaManager.setFragmentManager(supportFragmentManager)
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        // Scoped to this activity through ViewModelProviders, so the instance outlives
        // configuration changes.
        orderCollectViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(
            OrderPickupViewModel::class.java
        )
        // The factory sets the delegate only when it creates a new instance. The trailing also
        // sets it again because the provider can return an instance kept from an earlier activity
        // instance, which would still point at the old activity.
        mmrCheckoutViewModel = ViewModelProvider(
            this,
            jp.co.ralnotra.android.kotlinx.ViewModelFactory { MopCheckoutViewModel(delegate = this) }
        ).get(MopCheckoutViewModel::class.java).also { it.delegate = this }

        orderListViewModel = OrderListViewModel.newInstance()
        orderCollectBinding = binding as ActivityOrderPickupBinding
        // Shows the donation thank-you block only while the flag is true, and starts the heart
        // animation each time it becomes true.
        orderListViewModel.showDonationAtPickUp.observe(this) {
            orderCollectBinding.llDonationThanks.visibility = if (it) View.VISIBLE else View.GONE
            if (it) handleDonation()
        }
        orderListViewModel.loadData()
        // When checkout data has loaded, caches the first-order reward under the user's email. If
        // the email is null, nothing is cached.
        mmrCheckoutViewModel.loadData {
            vmGetEmail()?.let { email -> MMRState.addFirstOrderRewardCached(email) }
        }
        binding.storeViewModel = storeViewModel
        binding.viewModel = orderCollectViewModel
        binding.orderListViewModel = orderListViewModel
        orderCollectViewModel.loadData()
        // The close icon takes the SIMPLE_RETURN path, which leaves the cart and order intact.
        orderCollectBinding.mcdToolBar
            .setTitle(R.string.pickup_title)
            .hideIvLeftImage()
            .setIvRightImageCallBack(R.drawable.ic_close
            ) { clickReturnToHome() }
        initOrderPickupType()
        initMap(savedInstanceState)
        initListener()
        //opened right after check-in
        var checkIn = false
        intent?.let {
            checkIn = it.getBooleanExtra("isFromCheckIn", false)
        }
        // Tracking, the completion event and buzzer polling run only when the screen is opened
        // right after check-in.
        if (checkIn) {
            TrackUtil.trackOverflowPickup()
            LorroviaManager.sendOrderCompletedEvent()
            BuzzerManager.shared.startPolling()
        }

        //cache data when checkin overflow
        if (checkIn && orderCollectViewModel.order?.pickupType == OvfOrderPickupType.DT_PICKUP) {
            OverFlowCache.cachePreLastOrder()
        }

        updateTagUsers()

        initStore()

    }

    private fun initStore() {
        // Favorite changes update both the heart button and the map pin.
        storeViewModel?.isFavorite?.observe(this) {
            // The pin icon is refreshed on every favorite change because storePinIcon
            // supplies the marker image.
            orderCollectBinding.storeOvf.ivFavorite.isSelected = it
            updateStorePinIcon()
        }

        // The flag is reset after the dialog is shown. LiveData redelivers its last value to a new
        // observer, so leaving it true would show the dialog again after the activity is
        // recreated.
        storeViewModel?.favoriteOperationError?.observe(this) { hasError ->
            if (hasError) {
                DialogUtils.showGeneralErrorDialog(this, message = getString(R.string.common_error_response))
                storeViewModel?.favoriteOperationError?.value = false
            }
        }

        // Reset to false for the same reason: without the reset, the success alert would show
        // again when the observer is re-attached.
        storeViewModel?.addFavoriteSuccess?.observe(this) { addSuccess ->
            if (addSuccess) {
                DialogUtils.showFavoriteSuccessAlert(this, lifecycleScope)
                storeViewModel?.addFavoriteSuccess?.value = false
            }
        }

    }


    private fun backToHome() {
        // ORDER_COMPLETED caches the last order before it clears the cart, and also turns off
        // buzzer polling.
        navigateToHome(HomeNavigationScenario.ORDER_COMPLETED)
    }

    private fun cacheLastOrder() {
        //cache data
        var lastOrderItem: OrderItem? = null
        // Takes the first cart item whose product code is not in the remote-config ignore list.
        // For a cart [A, B, C] with A ignored, B is cached. If the cart is empty or every item is
        // ignored, nothing is cached.
        for (it in Cart.sharedInstance().orderItems) {
            if (it.productCode.toString() !in RemoteConfigManager.getIgnoreLastOrderProducts()) {
                lastOrderItem = it
                break
            }
        }
        lastOrderItem ?: return
        // The store is converted from the cached API store, and it is null when no API store is
        // cached.
        OverFlowCache.cacheLastOrder(
            lastOrderItem,
            OverFlowCache.apiStore?.getStore()?.toStore()
        )
    }


    // back press is ignored on this screen
    override fun onBackPressedSupport() {

    }

    /**
     * Posts only the home event. The cart, the order and the overflow cache are left untouched.
     */
    private fun clickReturnToHome() {
        navigateToHome(HomeNavigationScenario.SIMPLE_RETURN)
    }

    private fun handleDonation() {
        orderCollectBinding.ivHeartGif.visibility = View.VISIBLE
        // The remote-config donation setting decides which of the two animations is loaded.
        val drawable = if (RemoteConfigManager.getDonationThankYou().isMcHappyDay()) {
            R.drawable.gif_pickup_donation_mchappy
        } else {
            R.drawable.gif_pickup_donation_usual
        }
        // The callback can get a null drawable. In that case no animation callback is registered
        // and nothing starts.
        ImageUtil.loadGif(drawable, orderCollectBinding.ivHeartGif, 1) {
            it?.registerAnimationCallback(HeartGifAnimationCallback(this))
            it?.start()
        }
    }

    private fun initListener() {
        // Asks for confirmation in the back-home wording. Confirming takes the CANCEL_ORDER path.
        orderCollectBinding.btCancel.setOnClickListener {
            showDialog(true) {
                navigateToHome(HomeNavigationScenario.CANCEL_ORDER)
            }
        }
        // Asks for confirmation in the add-more wording. Confirming clears the order and cart,
        // keeps the order-and-pay SDK's default store as the selected store when there is one,
        // drops the overflow order, and opens the menu.
        orderCollectBinding.btArrivedStore.setOnClickListener {
            showDialog(false) {
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                Cart.sharedInstance().clearCart()
                val store = DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
                if (store != null) Cart.sharedInstance().selectedStore = store
                OverFlowCache.removeOverFlowOrder()
                toMopCategory()
                finish()
            }
        }
        // Cancels the drive-thru order through the view model and opens MainActivity directly.
        // Unlike navigateToHome, this path does not clear the cart, post GoHomeEvent or set
        // isGoHome.
        orderCollectBinding.pickupDTCancel.setOnClickListener {
            DialogUtils.orderPickupCancel(this) {
                orderCollectViewModel.cancelDTOrder()
                startActivityForResult(Intent(this, MainActivity::class.java), -1)
                finish()
            }
        }
        orderCollectBinding.tvBackToHome.setOnClickListener { clickReturnToHome() }
        orderCollectBinding.tvBackToHomeDT.setOnClickListener { clickReturnToHome() }
        // Confirming that the order was received takes the ORDER_COMPLETED path through
        // backToHome.
        orderCollectBinding.btPickupReceived.setOnClickListener {
            DialogUtils.showTwoButtonsAlertDialog(
                this,
                getString(R.string.pickup_received_alert_title),
                getString(R.string.pickup_received_alert_content),
                getString(R.string.pickup_received_alert_ok),
                Runnable { backToHome() },
                getString(R.string.dialog_cancel)
            )
        }

        // Tracking treats an unknown favorite state as false. The details screen gets the store
        // and isFromStore set to false.
        orderCollectBinding.storeOvf.ivStoreDetails.setOnClickListener {
            storeViewModel?.let {
                TrackUtil.mapSelectStoreDetails(it.rawStoreId, it.isFavorite.value
                    ?: false, "store_card");
                val intent = Intent(this, StoreDetailsActivity::class.java)
                intent.putExtra("store", it.store)
                intent.putExtra("isFromStore", false)
                startActivity(intent)
            }
        }

        // The result of the toggle arrives through the isFavorite, favoriteOperationError and
        // addFavoriteSuccess observers in initStore.
        orderCollectBinding.storeOvf.ivFavorite.setOnClickListener {
            storeViewModel?.let {
                it.toggleFavorite()
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        orderCollectBinding.mapLayout.setScrollView(orderCollectBinding.scrollView)
        // The MapView must receive onCreate with the saved state before getMapAsync. The onResume,
        // onPause and onDestroy overrides forward the rest of its lifecycle.
        orderCollectBinding.map.onCreate(savedInstanceState)
        orderCollectBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            with(googleMap) {
                uiSettings.isMapToolbarEnabled = false
                // Resumes the MapView once the map is ready, in addition to the call in onResume.
                orderCollectBinding.map.onResume()
            }
            // With a store, this places the pin, opens an external map at the store's coordinates
            // when the map is tapped, and centres the camera on the store at zoom 15.
            storeViewModel?.let { viewModel ->
                updateStorePinIcon()
                googleMap.setOnMapClickListener {
                    MopUtil.toGoogleMap(viewModel.storeLatLang.latitude, viewModel.storeLatLang.longitude)
                }
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.storeLatLang, 15f))
            }
            with(googleMap.uiSettings) {
                setAllGesturesEnabled(true)
            }
            // Runs after mapView is assigned. updateCurrentLocationMarker reads mapView without an
            // isInitialized check.
            checkLocationPermission()
        }
    }


    private fun initOrderPickupType() {
        // A null pickup type leaves the layout defaults and the order-type label as they are. Each
        // branch adjusts the views and returns the label. ADDRESS_DELIVERY returns an empty label
        // and changes no views.
        orderCollectViewModel.getOrderPickupType()?.let {
            val orderTypeStr = when (it) {
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.VISIBLE
                    orderCollectBinding.ivOrderPickupType.setImageResource(R.drawable.ic_order_table_delivery)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_table_delivery_hint)
                    (orderCollectBinding.pickupNumLabel.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                        MyApplication.getContext().dpToPx(8.toFloat()).toInt(),0,0)
                    // Setting the params again after changing them in place makes the view request
                    // a new layout. Changing the margins alone would not reposition the label.
                    orderCollectBinding.pickupNumLabel.setLayoutParams(orderCollectBinding.pickupNumLabel.layoutParams)
                    getString(R.string.checkout_reception_table_delivery)
                }

                // Drive-thru swaps the order-number section for the drive-thru section and hides
                // the plain back-home link. tvBackToHomeDT is wired to the same action instead.
                OrderPickupType.DRIVE_THRU -> {
                    orderCollectBinding.pickupDTLayout.visibility = View.VISIBLE
                    orderCollectBinding.pickupOrderNumLayout.visibility = View.GONE
                    orderCollectBinding.pickupHint1.visibility = View.GONE
                    orderCollectBinding.tvHint.visibility = View.GONE
                    orderCollectBinding.tvHint2.visibility = View.GONE
                    orderCollectBinding.tvBackToHome.visibility = View.GONE
                    getString(R.string.checkout_reception_dt)
                }

                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.GONE
                    // Assigning layoutParams back to the view applies the new ratio, height and
                    // top margin. Only editing the object in place would not.
                    orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams =
                        (orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                dimensionRatio = "h,300:600"
                                height = MyApplication.getContext().dpToPx(86.toFloat()).toInt()
                                setMargins(0, MyApplication.getContext().dpToPx(40.toFloat()).toInt(), 0, 0)
                            }
                    // Starts the counter frame animation in the image view.
                    setAnimation(R.drawable.loading_counter)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_take_away_hint)
                    (orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                        MyApplication.getContext().dpToPx(14.toFloat()).toInt(),0,0)
                    orderCollectBinding.pickupHint1.setLayoutParams(orderCollectBinding.pickupHint1.layoutParams)
                    getString(R.string.checkout_reception_counter)
                }
                OrderPickupType.TAKE_OUT -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.GONE
                    // Take-out gets a different ratio and height and no top margin, and uses its
                    // own animation.
                    orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams =
                        (orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                dimensionRatio = "h,700:500"
                                height = MyApplication.getContext().dpToPx(136.toFloat()).toInt()
                            }
                    setAnimation(R.drawable.loading_takeout)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_take_away_hint)
                    (orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                        MyApplication.getContext().dpToPx(14.toFloat()).toInt(),0,0)
                    orderCollectBinding.pickupHint1.setLayoutParams(orderCollectBinding.pickupHint1.layoutParams)
                    getString(R.string.checkout_reception_counter_instore)
                }

                OrderPickupType.CURB_SIDE -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.VISIBLE
                    orderCollectBinding.ivOrderPickupType.setImageResource(R.drawable.ic_order_curbside)
                    // Curbside shows a static icon instead of an animation and keeps the 14dp hint
                    // margin used by the counter types.
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_curbside_hint)
                    (orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                        MyApplication.getContext().dpToPx(14.toFloat()).toInt(),0,0)
                    orderCollectBinding.pickupHint1.setLayoutParams(orderCollectBinding.pickupHint1.layoutParams)
                    getString(R.string.checkout_reception_curbside)
                }
                OrderPickupType.ADDRESS_DELIVERY -> ""
            }
            orderCollectBinding.tvOrderType.text = orderTypeStr
        }

    }

    /**
     * The local val shadows the parameter. It holds the background drawable that was just set, and
     * that drawable is started only if it is Animatable, as a frame animation drawable is.
     */
    private fun setAnimation(animation: Int) {
        with(orderCollectBinding.ivOrderPickupTypeAnimation) {
            setBackgroundResource(animation)
            visibility = View.VISIBLE
            val animation = background
            if (animation is Animatable) animation.start()
        }
    }

    /**
     * The three ways of leaving to home. They differ in how much order state is cleared first.
     */
    enum class HomeNavigationScenario {
        CANCEL_ORDER,
        SIMPLE_RETURN,
        ORDER_COMPLETED
    }

    /**
     * CANCEL_ORDER and ORDER_COMPLETED clear the SDK order, the default store, the cart and the
     * overflow order. ORDER_COMPLETED also caches the last order and stops buzzer polling.
     * SIMPLE_RETURN only posts the event. Every scenario then opens MainActivity, sets isGoHome
     * and finishes.
     */
    private fun navigateToHome(scenario: HomeNavigationScenario) {
        when (scenario) {
            HomeNavigationScenario.CANCEL_ORDER -> {
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = null
                Cart.sharedInstance().clearCart()
                OverFlowCache.removeOverFlowOrder()
                EventBus.getDefault().post(GoHomeEvent())
            }
            HomeNavigationScenario.SIMPLE_RETURN -> {
                EventBus.getDefault().post(GoHomeEvent())
            }
            HomeNavigationScenario.ORDER_COMPLETED -> {
                // Must run before clearCart, because cacheLastOrder reads the cart items.
                cacheLastOrder()
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = null
                Cart.sharedInstance().clearCart()
                OverFlowCache.removeOverFlowOrder()
                EventBus.getDefault().post(GoHomeEvent())
                AppCache.isBuzzerOrderEnablePoll = false
            }
        }
        // A negative request code means no result is delivered, so this behaves like
        // startActivity.
        startActivityForResult(Intent(this, MainActivity::class.java), -1)
        MyApplication.isGoHome = true
        finish()
    }

    /**
     * isBackHome picks between the cancel wording and the add-more wording for all four strings.
     * The callback runs only on the positive button.
     */
    private fun showDialog(isBackHome: Boolean, haveCollected: () -> Unit) {
        DialogUtils.showTwoButtonsAlertDialog(this,
            if (isBackHome) R.string.pickup_confirmation_title else R.string.pickup_addmore_confirmation_title,
            if (isBackHome) R.string.pickup_confirmation_message else R.string.pickup_addmore_confirmation_message,
            if (isBackHome) R.string.pickup_confirmation_yes else R.string.pickup_addmore_confirmation_yes,
            Runnable {
                haveCollected()
            },
            if (isBackHome) R.string.pickup_confirmation_no else R.string.pickup_addmore_confirmation_no
        )
    }

    private fun toMopCategory() {
        // A new view model is built for the cart's selected store. The regular menu is preferred
        // over breakfast. If neither is enabled, this returns without opening the menu, but the
        // caller still finishes.
        val storeViewModel = StoreViewModel.newInstance(Cart.sharedInstance().selectedStore)
        val selectedMenu =
            if (storeViewModel.isRegularMenuEnabled) MenuType.DAY
            else if (storeViewModel.isBreakfastMenuEnabled) MenuType.BREAKFAST else null
        selectedMenu ?: return
        Cart.sharedInstance().setCartVariables(Cart.sharedInstance().selectedStore, selectedMenu)
        val intent = Intent(this, StoreMenuActivity::class.java)
        intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", -1)
        // The cached API store is passed as bytes, or null when none is cached.
        intent.putExtra("PARAM_MCD_STORE", OverFlowCache.apiStore?.getStore()?.toByteArray())
        startActivityForResult(intent, -1)
        finish()
    }

    /**
     * A null location is ignored. Otherwise the location is stored, the store view model is bound
     * again so the bindings refresh, and the marker is redrawn.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        if (currentLocation != null) {
            storeViewModel?.currentLocation?.value = currentLocation
            orderCollectBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(currentLocation)
        }
    }

    private fun updateCurrentLocationMarker(currentLocation: LatLng) {
        currentLocationMarker?.remove()

        val options = MarkerOptions()
            .position(currentLocation)
            .icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_current_location_marker
                )
            )
        currentLocationMarker = mapView.addMarker(options)
        // The tag "1" marks the current-location marker. The store marker is tagged "-1".
        currentLocationMarker?.tag = "1"
    }

    /**
     * Adds the store marker to the map or refreshes its icon
     *
     */
    private fun updateStorePinIcon() {
        // The isFavorite observer can fire before the map is ready. It returns here in that case,
        // and the getMapAsync callback calls this again later.
        if (!::mapView.isInitialized) return
        val map = mapView
        val viewModel = storeViewModel
        if (viewModel == null) return
        if (storeLocationMarker == null) {
            storeLocationMarker = map.addMarker(
                MarkerOptions()
                    .position(viewModel.storeLatLang)
                    .icon(BitmapDescriptorFactory.fromResource(viewModel.storePinIcon))
            )
            storeLocationMarker?.tag = "-1"
        } else {
            storeLocationMarker?.setIcon(BitmapDescriptorFactory.fromResource(viewModel.storePinIcon))
        }
    }

    override fun onResume() {
        super.onResume()
        orderCollectBinding.map.onResume()
        TrackUtil.ovfPickup(this)

        // Favorite status is fetched again on every resume, so changes made on the details screen
        // show up here.
        storeViewModel?.checkFavoriteStatus()
    }

    override fun onPause() {
        // The MapView is paused and destroyed before the activity's super calls, the reverse of
        // the resume order.
        orderCollectBinding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        orderCollectBinding.map.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart, so the close broadcasts reach this screen only while it is
        // visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(lorroviaReceiverClosePassive, closerFilter)
        LocalBroadcastManager.getInstance(this).registerReceiver(lorroviaReceiverCloseCampaign, closerCampaignFilter)
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverClosePassive)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverCloseCampaign)
    }

    private fun updateTagUsers() {
        RemoteConfigManager.getTagUsers().also { tagUsers ->
            val codes = Cart.sharedInstance().orderItems.map {
                it.productCode.toString()
            }
            if (codes.isNotEmpty()) {
                val tag = tagUsers.tagForProducts(codes)
                // The user is tagged only with a non-empty tag that UserTagCache does not already
                // contain.
                if (!tag.isNullOrEmpty() && !UserTagCache.contains(tag)) {
                    CampaignActivity.tagUser(arrayListOf(tag))
                }
            }
        }
    }

    /**
     * The checkout view model reads the email from the stored user config and the login state from
     * AuthenticationManager.
     */
    override fun vmGetEmail() = ContentsManager.Preference.getUserConfig().email
    override fun vmIsAuthed() = AuthenticationManager.isLoggedIn()
    override fun vmShowMMRBanner(state: MMRState?, error: String?) {
        orderCollectBinding.mmrAfterOptInView.run {
            // A null state or a state that is not opted in hides the banner. The error argument is
            // not used. The bonus points come from the checkout view model.
            visibility = if (state?.isOptedIn == true) View.VISIBLE else View.GONE
            mmrCheckoutViewModel.bonus.also(::setBonusPoints)
        }
    }
}
