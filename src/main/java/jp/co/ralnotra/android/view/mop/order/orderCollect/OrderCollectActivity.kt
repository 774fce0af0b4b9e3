/*
 * Shows the pickup screen after an order: it binds store, order-list and pickup view models,
 * renders hints and animations specific to the pickup type, and places the store and the user's
 * location on an embedded map. Setup runs from initViews in a fixed order: view models are created
 * and bound, observation of the pickup type starts, the map loads asynchronously, then button
 * listeners are attached. Both buttons go through showDialog, whose confirm action caches the last
 * order before the passed callback clears the cart and the SDK's full order. Location updates from
 * the base class redraw a single current-location marker.
 */
package jp.co.ralnotra.android.view.mop.order.orderCollect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityOrderCollectBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.MopCategoryActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

import org.greenrobot.eventbus.EventBus

/**
 * 受け取り
 */
class OrderCollectActivity : BaseAppCompatActivity() {

    private lateinit var orderCollectBinding: ActivityOrderCollectBinding
    /**
     * Nullable and always read with ?., so when it is null the map gets no store marker, no click
     * handler and no camera move.
     */
    private var storeViewModel: StoreViewModel? = null
    private lateinit var orderListViewModel: OrderListViewModel
    private lateinit var orderCollectViewModel: OrderCollectViewModel
    /**
     * Assigned only inside the getMapAsync callback; as a lateinit, reading it before then throws.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Holds the one user-location marker so the next update can remove it; its tag "1" tells it
     * apart from the store marker tagged "-1".
     */
    private var currentLocationMarker: Marker? = null

    //Lorrovia
    private val closerFilter = IntentFilter("com.lorrovia.closeForm")
    /**
     * Both filters are registered in onStart and unregistered in onStop against the two receivers
     * below.
     */
    private val closerCampaignFilter = IntentFilter("com.lorrovia.closeCampaign")
    private val lorroviaReceiverClosePassive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private val lorroviaReceiverCloseCampaign: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_collect
    }

    /**
     * Empty overload; all setup happens in the overload that also receives savedInstanceState,
     * which the map needs.
     */
    override fun initViews(binding: ViewDataBinding) {}
    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val lorroviaMgr = LorroviaManager
        lorroviaMgr.setFragmentManager(supportFragmentManager)
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        orderCollectViewModel =
            ViewModelProviders.of(this, ViewModelFactory(this)).get(OrderCollectViewModel::class.java)
        orderListViewModel = OrderListViewModel.newInstance()
        orderListViewModel.loadData()
        // The cast must come before the binding assignments below, and it throws if the layout
        // from getLayoutResId yields another binding class.
        orderCollectBinding = binding as ActivityOrderCollectBinding
        orderCollectBinding.storeViewModel = storeViewModel
        orderCollectBinding.viewModel = orderCollectViewModel
        orderCollectBinding.orderListViewModel = orderListViewModel
        orderCollectViewModel.loadData()
        orderCollectBinding.mcdToolBar
            .setTitle(R.string.pickup_title)
            .hideIvLeftImage()
        initOrderPickupType()
        // The map is started before the listeners; its callback is where checkLocationPermission
        // runs.
        initMap(savedInstanceState)
        initListener()
        // The safe call and == true treat a missing intent or extra as false, so tracking and the
        // completed-order event fire only when the caller set isFromCheckIn.
        if (intent?.getBooleanExtra("isFromCheckIn", false) == true) {
            TrackUtil.trackPickup()

            lorroviaMgr.sendOrderCompletedEvent()
        }
    }

    private fun cacheLastOrder(haveCollected: (() -> Unit)) {
        // Prefers the first item still in the cart; when the cart is empty it falls back to the
        // SDK's first full-order item, which is null if that list is null or empty.
        val orderItem = if (Cart.sharedInstance().orderItems.isNotEmpty()) {
            Cart.sharedInstance().orderItems.first()
        } else {
            DorreriaOrderPay.sharedInstance().configurationProvider.fullOrderItems?.firstOrNull()
        }
        // The store falls back to the cached default when the SDK has no user default store.
        val store = DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore ?: StoreCache.getDefaultStore()

        ProductManager.cacheLastOrder(orderItem, store)
        // The callback runs after caching because both callbacks passed in clear the cart and the
        // full order, which would leave nothing to cache.
        haveCollected()
    }

    private fun initListener() {
        // Cancel path: on confirm it wipes the full order, the user default store and the cart,
        // then signals home through the event and the flag before closing.
        orderCollectBinding.btCancel.setOnClickListener {
            showDialog(true) {
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = null
                Cart.sharedInstance().clearCart()
                EventBus.getDefault().post(GoHomeEvent())
                MyApplication.isGoHome = true
                finish()
            }
        }
        // Arrived path keeps the user default store and copies it into the cart's selected store,
        // so toMopCategory builds its menu for that store.
        orderCollectBinding.btArrivedStore.setOnClickListener {
            showDialog(false) {
                DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                Cart.sharedInstance().clearCart()
                val userStores = DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
                if (userStores != null) {
                    Cart.sharedInstance().selectedStore = userStores
                }
                // If toMopCategory finds no enabled menu it returns without starting anything, and
                // this finish still closes the screen.
                toMopCategory()
                finish()
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        val mapLayout = orderCollectBinding.mapLayout
        val scrollView = orderCollectBinding.scrollView
        mapLayout.setScrollView(scrollView)
        // MapView needs lifecycle calls forwarded: this onCreate pairs with onResume in the map
        // callback and onDestroy in this activity's onDestroy.
        orderCollectBinding.map.onCreate(savedInstanceState)
        orderCollectBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            mapView.uiSettings.isMapToolbarEnabled = false
            orderCollectBinding.map.onResume()
            // Add a marker in Store and move the camera
            storeViewModel?.let { storeViewModel ->
                mapView.addMarker(MarkerOptions().position(storeViewModel.storeLatLang).icon(BitmapDescriptorFactory.fromResource(storeViewModel.storePinIcon)))?.tag = "-1"
                // Any tap on the map hands the store's coordinates to MopUtil.toGoogleMap.
                mapView.setOnMapClickListener {
                    MopUtil.toGoogleMap(storeViewModel.storeLatLang.latitude, storeViewModel.storeLatLang.longitude)
                }
                // Centers on the store at zoom 15 without animation.
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(storeViewModel.storeLatLang, 15f))
            }
            mapView.uiSettings.setAllGesturesEnabled(true)

            // Permission is requested only after mapView is assigned, which
            // updateCurrentLocationMarker depends on.
            checkLocationPermission()
        }
    }

    private fun initOrderPickupType() {
        // Starts loading the pickup type; the observer below receives it through the orderType
        // LiveData.
        orderCollectViewModel.getOrderPickupType()
        // A null value leaves every view unchanged. Each branch adjusts its own views and yields
        // the text for tvOrderType; ADDRESS_DELIVERY sets it empty and DRIVE_THRU sets only the
        // text.
        orderCollectViewModel.orderType.observe(this, Observer { orderPickupType ->
            orderCollectBinding.tvOrderType.text = when (orderPickupType ?: return@Observer) {
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.VISIBLE
                    orderCollectBinding.ivOrderPickupType.setImageResource(R.drawable.ic_order_table_delivery)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_table_delivery_hint)
                    // Table service shows the static icon and pushes the number label down by 8dp.
                    val lp = orderCollectBinding.pickupNumLabel.layoutParams as LinearLayout.LayoutParams
                    lp.setMargins(0, MyApplication.context.dpToPx(8f).toInt(), 0, 0)
                    orderCollectBinding.pickupNumLabel.layoutParams = lp
                    getString(R.string.checkout_reception_table_delivery)
                }
                OrderPickupType.TAKE_OUT -> {
                    // Takeout and front counter hide the static icon and show an animation sized
                    // by a ratio and a fixed height instead.
                    orderCollectBinding.ivOrderPickupType.visibility = View.GONE
                    val lp2 =
                        orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams as ConstraintLayout.LayoutParams
                    // Ratio 700:500 with a 136dp height; the counter branch uses 300:600 at 86dp
                    // plus a 40dp top margin.
                    lp2.dimensionRatio = "h,700:500"
                    lp2.height = MyApplication.context.dpToPx(136f).toInt()
                    orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams = lp2
                    setAnimation(R.drawable.loading_takeout)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_take_away_hint)
                    val lp = orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams
                    lp.setMargins(0, MyApplication.context.dpToPx(14f).toInt(), 0, 0)
                    orderCollectBinding.pickupHint1.layoutParams = lp
                    getString(R.string.checkout_reception_counter_instore)
                }
                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.GONE
                    val lp2 =
                        orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams as ConstraintLayout.LayoutParams
                    lp2.dimensionRatio = "h,300:600"
                    lp2.height = MyApplication.context.dpToPx(86f).toInt()
                    lp2.setMargins(0, MyApplication.context.dpToPx(40f).toInt(), 0, 0)
                    orderCollectBinding.ivOrderPickupTypeAnimation.layoutParams = lp2
                    setAnimation(R.drawable.loading_counter)
                    // Front counter reuses the takeout hint, while tvOrderType gets its own
                    // counter label.
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_take_away_hint)
                    val lp = orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams
                    lp.setMargins(0, MyApplication.context.dpToPx(14f).toInt(), 0, 0)
                    orderCollectBinding.pickupHint1.layoutParams = lp
                    getString(R.string.checkout_reception_counter)
                }
                OrderPickupType.CURB_SIDE -> {
                    orderCollectBinding.ivOrderPickupType.visibility = View.VISIBLE
                    orderCollectBinding.ivOrderPickupType.setImageResource(R.drawable.ic_order_curbside)
                    orderCollectBinding.tvHint.text = getString(R.string.pickup_curbside_hint)
                    val lp = orderCollectBinding.pickupHint1.layoutParams as LinearLayout.LayoutParams
                    lp.setMargins(0, MyApplication.context.dpToPx(14f).toInt(), 0, 0)
                    orderCollectBinding.pickupHint1.layoutParams = lp
                    getString(R.string.checkout_reception_curbside)
                }
                OrderPickupType.ADDRESS_DELIVERY -> {
                    ""
                }
                OrderPickupType.DRIVE_THRU -> {
                    getString(R.string.checkout_reception_dt)
                }
            }
        })
    }

    private fun setAnimation(animationId: Int) {
        // The animation is the view's background, not its image; it starts only when that drawable
        // implements Animatable, otherwise it stays a still background.
        orderCollectBinding.ivOrderPickupTypeAnimation.setBackgroundResource(animationId)
        orderCollectBinding.ivOrderPickupTypeAnimation.visibility = View.VISIBLE
        val nextFrame = orderCollectBinding.ivOrderPickupTypeAnimation.background
        if (nextFrame is Animatable) {
            (nextFrame as Animatable).start()
        }
    }

    /**
     * isBackHome picks the cancel-to-home strings when true and the add-more strings when false;
     * haveCollected runs only from the OK action, after cacheLastOrder.
     */
    private fun showDialog(isBackHome: Boolean, haveCollected: (() -> Unit)) {
        val titleId: Int
        val messageId: Int
        val yesId: Int
        val noId: Int
        if (isBackHome) {
            titleId = R.string.pickup_confirmation_title
            messageId = R.string.pickup_confirmation_message
            yesId = R.string.pickup_confirmation_yes
            noId = R.string.pickup_confirmation_no
        } else {
            titleId = R.string.pickup_addmore_confirmation_title
            messageId = R.string.pickup_addmore_confirmation_message
            yesId = R.string.pickup_addmore_confirmation_yes
            noId = R.string.pickup_addmore_confirmation_no
        }
        DialogUtils.showTwoButtonsAlertDialog(
            context = this,
            titleTextId = titleId,
            messageTextId = messageId,
            okButtonTextId = yesId,
            okButtonClickAction = { cacheLastOrder(haveCollected) },
            cancelButtonTextId = noId
        )
    }

    private fun toMopCategory() {
        // Builds a view model for the cart's selected store, which the arrived path has just set
        // when a user default store exists.
        val s = StoreViewModel.newInstance(Cart.sharedInstance().selectedStore)
        var selectedMenu: MenuType? = null
        // The regular menu wins when both are enabled; breakfast is chosen only when the regular
        // menu is off.
        if (s.isRegularMenuEnabled) {
            selectedMenu = MenuType.DAY
        } else if (s.isBreakfastMenuEnabled) {
            selectedMenu = MenuType.BREAKFAST
        }
        // none of them. just return
        if (selectedMenu == null) return
        Cart.sharedInstance().setCartVariables(Cart.sharedInstance().selectedStore, selectedMenu)
        val intent = Intent(this, MopCategoryActivity::class.java).apply {
            putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", -1)
        }
        // A negative request code means no result is delivered back, and this activity finishes
        // right after.
        startActivityForResult(intent, -1)
        finish()
    }

    private fun updateCurrentLocationMarker(currentLocation: LatLng) {
        // Removing the old marker first keeps at most one current-location marker on the map.
        currentLocationMarker?.remove()
        currentLocationMarker = mapView.addMarker(MarkerOptions().position(currentLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker)))?.apply { tag = "1" }

    }

    /**
     * Back presses are ignored, so the screen closes only through the confirmed buttons.
     */
    override fun onBackPressedSupport() {}

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        // Null locations are ignored. The value goes into the view model's LiveData, the binding
        // is reassigned so bound views refresh, then the marker is redrawn.
        if (currentLocation != null) {
            storeViewModel?.getCurrentLocation()?.value = currentLocation
            orderCollectBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(currentLocation)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, unlike trackPickup, which is gated by the isFromCheckIn extra.
        TrackUtil.pickup(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so the receivers listen only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(lorroviaReceiverClosePassive, closerFilter)
        LocalBroadcastManager.getInstance(this).registerReceiver(lorroviaReceiverCloseCampaign, closerCampaignFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverClosePassive)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverCloseCampaign)
    }

    override fun onDestroy() {
        // Forwards destroy to the MapView before the base class tears down.
        orderCollectBinding.map.onDestroy()
        super.onDestroy()
    }
}
