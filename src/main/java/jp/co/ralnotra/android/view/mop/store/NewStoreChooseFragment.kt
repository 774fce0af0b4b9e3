/*
 * Shows a map of stores with a bottom-sheet list, lets the user search, filter by feature and pick
 * a store, then opens the ordering category screen for that store. bindViews wires things up in
 * order: map, bottom sheet, listeners, view-model observers, the location listener, then a
 * permission check whose result drives getLocation, the no-GPS layout and the sheet height.
 * Location fixes flow into currentLocation, the view model's current-location LiveData and a map
 * marker, while each camera stop reloads stores for the visible region and the resulting list is
 * redrawn as pins. Picking a store ends in toMopCategory, whether it comes from an app-link store
 * ID, a detail-screen result, a saved-store signal or a StoreGoProductEvent; toMopCategory reads
 * the store from the shared Cart, so Cart.selectedStore has to be set before it runs. The search
 * box's width doubles as its mode flag and is compared against searchViewWidth, which is measured
 * once after layout.
 */
package jp.co.ralnotra.android.view.mop.store

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Store
import com.tbruyelle.rxpermissions2.RxPermissions

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentNewStoreChooseBinding
import jp.co.ralnotra.android.event.store.StoreGoProductEvent
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Store.FeatureType
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.view.store.SearchHistoryAdapter
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.AppLinkProduct
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.MopCategoryActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.store.GpsRequestPermissionDialogFragment
import jp.co.ralnotra.android.view.store.LocationSettingPermissionDialogFragment
import jp.co.ralnotra.android.view.store.RequestPermissionEvent
import unnamed.isFavorite
import unnamed.storeId

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewStoreChooseFragment : BaseApiFragment<StoresViewModel, FragmentNewStoreChooseBinding>() {

    private val TAG = "NewStoreChooseFragment"

    /**
     * Created in bindViews; both permission request paths use it, so checkLocationPermission can
     * only run after that point.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * The same object as the base class's binding, cast in bindViewModel; most of this class goes
     * through this reference.
     */
    internal lateinit var storeBinding: FragmentNewStoreChooseBinding

    /**
     * Null until the getMapAsync callback in initMap runs; while it is null, location updates,
     * marker drawing and camera moves return early or do nothing.
     */
    private var mapView: GoogleMap? = null

    /**
     * Set in initBottomSheet; a map click collapses the sheet and the nearby heading expands it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The permission state last applied to the screen, not a live check. onLocationGranted
     * compares against it so that UI and location work run only on a change, and onResume uses it
     * to decide whether to re-register for updates.
     */
    private var isLocationPermissionGranted = false

    /**
     * Set just before system settings open, so the next onResume rechecks permission once and then
     * clears the flag.
     */
    private var isToSettingPage = false

    /**
     * The position in use. It stays null until getLocation finds a last-known fix or the listener
     * accepts an update; while it is null, the current-location button and marker do nothing.
     */
    private var currentLocation: LatLng? = null

    /**
     * Read from arguments in bindViews and forwarded to the category screen by toMop.
     */
    private var selectedCategoryId: Int? = null

    /**
     * Read from arguments. A non-zero value starts the app-link fetch in handleAppLinkProduct;
     * zero makes bindViews fill the selected-product banner instead.
     */
    private var selectedStoreId: Int? = null

    /**
     * The product passed in arguments. It drives the banner in checkSelectedProductMenu and is
     * forwarded, together with its offer flag, to the category screen.
     */
    private var selectedProduct: SelectedProduct? = null

    /**
     * When true, the banner shows the coupon icon and the store_product_subfix string is appended
     * to the product name.
     */
    private var isShowCouponTag = false

    /**
     * Full width of the search box, recorded once by checkSearchLayoutWidth. The box at exactly
     * this width means search mode is off, any other width means it is on, and 0 means the width
     * has not been measured yet.
     */
    private var searchViewWidth = 0

    /**
     * Request code for StoreDetailsActivity; on RESULT_OK, onActivityResult goes on to the
     * category screen.
     */
    private val requestCodeStoreDetail = 17

    /**
     * Request code for the feature filter screen; its result fills featureFilters in
     * onActivityResult.
     */
    private val requestCodeStoreFeature = 34

    /**
     * True between onResume and onPause; a provider-disabled callback changes the UI only while it
     * is set.
     */
    private var isForeground = false

    private val viewModelClass = StoresViewModel::class.java

    /**
     * Pins currently drawn for stores, kept so showStories can remove them before it draws the
     * next set.
     */
    private val storesMarkerList = ArrayList<Marker>()

    /**
     * Set by a marker tap so that the camera-idle event after the resulting camera move skips one
     * store reload.
     */
    private var isMarkerClick = false

    /**
     * Reads through to the view model's list, so clearing or filling it here changes the filter
     * that fillStoreList and searchStore apply.
     */
    private val featureFilters get() = viewModel.featureFilters

    /**
     * Both adapters are created lazily: the history adapter on the first history update, and the
     * feature adapter the first time a non-empty filter is applied.
     */
    private var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    private var featureAdapter: BaseQuickAdapter<StoreFeature, BaseViewHolder>? = null

    private var isCheckFeature = false

    /**
     * Null until the first marker is drawn; updateCurrentLocationMarker uses this null state to
     * move the camera only on the first fix.
     */
    private var currentLocationMarker: Marker? = null

    /**
     * True once the no-GPS state has made its one camera move; showDefaultUI checks it so that
     * repeated denials do not move the camera again.
     */
    private var isDefault = false

    /**
     * Product code for the category screen, or -1 when no product was passed. bindViews sets it
     * from selectedProduct, and checkSelectedProductMenu sets it again.
     */
    private var menuId = -1

    /**
     * Called when permission becomes granted. It resets the view model's maxRadius to 0 and
     * lastVisibleRegion to null, as navigateToCurrentLocation also does. A cached fix, if there is
     * one, is shown at once, and then live updates are registered. With neither provider enabled,
     * nothing is registered and currentLocation keeps its old value.
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        // Get last known location; the network provider is preferred, then the gps provider.
        viewModel.maxRadius = 0
        viewModel.lastVisibleRegion = null
        // locationManager is null if initLocationManager has not run or the service lookup
        // returned nothing; in that case nothing happens.
        locationManager?.let {
            // getProviders(true) lists only enabled providers, so a disabled network provider
            // falls through to GPS.
            val providers = it.getProviders(true)
            val provider = when {
                providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                else -> null
            }

            if (provider != null) {
                // The cached fix may be null; updates are still requested below so that a fresh
                // fix can arrive later.
                val location = it.getLastKnownLocation(provider)
                if (location != null) {
                    currentLocation = LatLng(location.latitude, location.longitude)
                    // Uses postValue because the listener takes the same path. The observer in
                    // initObserveListener hands the value on to the stores list adapter.
                    viewModel.getCurrentLocation().postValue(currentLocation)
                    updateCurrentLocationMarker()
                }
                locationManagerRequestLocationUpdates()
            }
        }
    }

    private var locationManager: LocationManager? = null

    private var locationListener: LocationListener? = null

    /**
     * Removes any earlier registration first, so only the providers enabled now stay registered.
     * It then registers the one listener with each enabled provider, network and GPS, for updates
     * at most every 2000 ms and only after 50 m of movement. If locationListener is still null,
     * nothing is registered.
     */
    @SuppressLint("MissingPermission")
    private fun locationManagerRequestLocationUpdates() {
        locationManagerRemoveUpdates()
        val useablePermission = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        useablePermission.forEach {
            if (locationManager?.isProviderEnabled(it) == true) {
                locationListener?.let { locationListener ->
                    locationManager?.requestLocationUpdates(it, 2000, 50F, locationListener)
                }
            }
        }
    }

    /**
     * Runs before each re-registration and from onStop, so no updates arrive while the fragment is
     * stopped.
     */
    private fun locationManagerRemoveUpdates() {
        val listener = locationListener
        if (listener != null && locationManager != null) {
            locationManager?.removeUpdates(listener)
        }
    }

    /**
     * Must run before the first permission check in bindViews, because getLocation and
     * locationManagerRequestLocationUpdates use the manager and listener set here.
     */
    private fun initLocationManager() {
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        locationListener = object : LocationListener {
            // Fixes that arrive before the map is ready are dropped completely, so they do not
            // update currentBestLocation either.
            override fun onLocationChanged(location: Location) {
                mapView ?: return

                // Only a fix that passes isBetterLocation is saved to preferences. A fix with
                // unchanged coordinates is saved, but it causes no LiveData post and no marker
                // redraw.
                if (isBetterLocation(location, currentBestLocation)) {
                    currentBestLocation = location
                    ContentsManager.Preference.setLastLocation(LatLng(location.latitude, location.longitude))
                    if (currentLocation?.latitude != location.latitude || currentLocation?.longitude != location.longitude) {
                        currentLocation = LatLng(location.latitude, location.longitude)
                        viewModel.getCurrentLocation().postValue(currentLocation)
                        updateCurrentLocationMarker()
                    }
                }
            }

            override fun onProviderEnabled(provider: String) {
            }

            // Any provider being turned off while the screen is in front switches the UI to the
            // no-GPS state through onLocationGranted(false), even though the permission is still
            // granted. Turning a provider back on does nothing here, so the switch back waits for
            // a later permission check, such as the one in onSupportVisible.
            override fun onProviderDisabled(provider: String) {
                if (isForeground) {
                    onLocationGranted(false)
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            // Two minutes in milliseconds, compared against differences of Location.time.
            private val TWO_MINUTES = 1000 * 60 * 2
            // Belongs to this listener object and starts as null, so the first fix after
            // initLocationManager is always accepted.
            private var currentBestLocation: Location? = null

            // A fix more than two minutes newer wins, and one more than two minutes older loses.
            // Inside that window, a more accurate fix wins, and a newer fix wins unless it is less
            // accurate; a newer, less accurate fix from the same provider still wins unless it is
            // more than 200 m worse. Example: a fix 30 s newer with accuracy 50 against 30 gives
            // accuracyDelta 20, so it wins from the same provider and loses from a different one.
            private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
                if (currentBestLocation == null) {
                    return true
                }

                val timeDelta = location.time - currentBestLocation.time
                val isSignificantlyNewer = timeDelta > TWO_MINUTES
                val isSignificantlyOlder = timeDelta < -TWO_MINUTES
                val isNewer = timeDelta > 0

                if (isSignificantlyNewer) {
                    return true
                } else if (isSignificantlyOlder) {
                    return false
                }
                // Accuracy is a radius in metres, so a larger value is worse. toInt truncates, so
                // a difference under 1 m, such as 0.6, counts as equal and a newer fix then wins.
                val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
                val isLessAccurate = accuracyDelta > 0
                val isMoreAccurate = accuracyDelta < 0
                val isSignificantlyLessAccurate = accuracyDelta > 200

                val isFromSameProvider = isSameProvider(location.provider,
                        currentBestLocation.provider)

                if (isMoreAccurate) {
                    return true
                } else if (isNewer && !isLessAccurate) {
                    return true
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    return true
                }
                return false
            }

            private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
                return provider1 == provider2
            }
        }
    }

    private fun hideMaintenceLayout() {
        binding.maintenceLayout.visibility = View.GONE
    }

    private fun showMaintenceLayout() {
        binding.maintenceLayout.visibility = View.VISIBLE
        // The empty click listener makes the overlay consume taps, so the map and list beneath it
        // cannot be used.
        binding.maintenceLayout.setOnClickListener { }
    }

    private fun hideMaintenceLimitLayout() {
        binding.maintenceLimitLayout.visibility = View.GONE
    }

    private fun showMaintenceLimitLayout() {
        binding.maintenceLimitLayout.visibility = View.VISIBLE
        // Blocks taps in the same way as the maintenance overlay.
        binding.maintenceLimitLayout.setOnClickListener { }
    }

    /**
     * With isOffLine null, the state is fetched from ProductManager; otherwise the given flag is
     * applied directly. Only the online outcome goes on to handleAppLinkProduct, so an app-link
     * store is never opened while the service is offline or limited. A request error shows a
     * dialog and leaves both overlays as they were.
     */
    fun checkMaintenance(isOffLine: Boolean? = null, appLinkProduct: AppLinkProduct ?= null) {
        if (isOffLine == null) {
            ProductManager.checkMaintenance(object : ProductManager.MopStateListener{
                override fun onLine() {
                    hideMaintenceLayout()
                    hideMaintenceLimitLayout()
                    handleAppLinkProduct(appLinkProduct)
                }

                override fun offLine() {
                    showMaintenceLayout()
                    hideMaintenceLimitLayout()
                }

                override fun limition(isShowDialog: Boolean) {
                    showMaintenceLimitLayout()
                    hideMaintenceLayout()

                }

                override fun requestError() {
                    DialogUtils.showRequestErrorDialog(context)
                }

            })
        } else {
            if (isOffLine) {
                showMaintenceLayout()
                hideMaintenceLimitLayout()
            } else {
                hideMaintenceLayout()
                hideMaintenceLimitLayout()
                handleAppLinkProduct(appLinkProduct)
            }
        }
    }

    /**
     * Store ID 0 means there is no app-link store. Otherwise the store detail is fetched. On
     * success the store is cached as the default store, set as the user's default only when the
     * user is logged in, and put into the Cart before toMopCategory runs, which reads it from
     * there. On failure the map screen stays as it is.
     */
    private fun handleAppLinkProduct(appLinkProduct: AppLinkProduct? = null) {
        appLinkProduct ?: return
        if (appLinkProduct.storeId == 0) {
            return
        }

        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(appLinkProduct.storeId, object : CallBackResult {
            override fun success(data: Any?) {
                // A null payload stops here.
                val store = data as Store? ?: return
                StoreCache.cacheDefaultStore(store)
                if (AuthenticationManager.isLoggedIn()) {
                    DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = store
                }
                Cart.sharedInstance().selectedStore = store
                toMopCategory()
            }

            override fun failure(error: MopError) {
            }
        })
    }

    /**
     * storeBinding is the base class's binding under a second name; setting lifecycleOwner lets
     * layout expressions observe the view model's LiveData.
     */
    override fun bindViewModel() {
        storeBinding = super.binding as FragmentNewStoreChooseBinding
        storeBinding.viewModel = viewModel
        storeBinding.lifecycleOwner = this
    }

    /**
     * Order matters here: the location manager is set up before checkLocationPermissionStatus,
     * which may call getLocation, and the arguments are read before checkMaintenance and
     * checkSelectedProductMenu use them.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        super.bindViews(savedInstanceState)
        // Guarded because EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rxPermissions = RxPermissions(this)
        setBottomSheetHeight()
        initMap(savedInstanceState)
        initBottomSheet()
        initClickListener()
        initObserveListener()
        initLocationManager()
        checkLocationPermissionStatus()
        storeBinding.rvNearby.isNestedScrollingEnabled = false
        viewModel.getStoreSearchHistory()
        // getInt already returns 0 for a missing key; the elvis covers only missing arguments.
        selectedCategoryId = arguments?.getInt("PARAM_NAME_SELECTED_CATEGORY_ID") ?: 0
        selectedStoreId = arguments?.getInt("PARAM_NAME_SELECTED_STORE_ID") ?: 0
        selectedProduct = arguments?.getSerializable("PARAM_NAME_SELECTED_PRODUCT") as SelectedProduct?
        isShowCouponTag = arguments?.getBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG") ?: false
        menuId = selectedProduct?.code ?: -1

        // Built from the store ID alone; with ID 0, handleAppLinkProduct returns at once.
        val appLinkProduct = AppLinkProduct(selectedStoreId ?: 0, 0, false)
        // newInstance writes this key only when isOffLine is non-null, so a missing key reads as
        // -2 and lands in the else branch, like 0 does. A value of -1 asks ProductManager and 1
        // shows the offline overlay. The null branch is reached only when there are no arguments
        // at all.
        when (arguments?.getInt("PARAM_NAME_IS_OFFLINE", -2)) {
            null -> {
            }
            -1 -> {
                checkMaintenance(null, appLinkProduct)
            }
            1 -> {
                checkMaintenance(true, appLinkProduct)
            }
            else -> {
                checkMaintenance(false, appLinkProduct)
            }
        }
        // With a store ID, the app-link path may move straight on to the category screen, so the
        // banner is filled only when no ID was passed.
        if (selectedStoreId == 0) {
            checkSelectedProductMenu()
        }
        // For English, the cancel button is fixed at 60 dp wide and the no-GPS content gets 40 dp
        // of bottom padding.
        if (LanguageManager.isEnglish()) {
            val cancelLayoutParams = storeBinding.tvCancel.layoutParams as LinearLayout.LayoutParams
            cancelLayoutParams.width = MyApplication.getContext().dpToPx(60F).toInt()
            storeBinding.tvCancel.layoutParams = cancelLayoutParams
            val padding = MyApplication.getContext().dpToPx(40F).toInt()
            storeBinding.noGpsPermissionContentLayout.setPadding(0, 0, 0, padding)
        }
    }

    /**
     * MapView needs lifecycle calls forwarded to it: onCreate gets the saved state here, and
     * onResume is called once the map is ready. Everything that needs a GoogleMap, including the
     * store list observer, is set up inside the async callback, so no pins are drawn before
     * mapView exists.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        storeBinding.map.onCreate(savedInstanceState)
        storeBinding.map.getMapAsync {
            mapView = it
            it.uiSettings.isMapToolbarEnabled = false

            // A fix that arrived before the map was ready is shown now; otherwise the camera
            // starts at the view model's defaultLocation. Both use zoom 12.9, as
            // navigateToCurrentLocation does.
            currentLocation?.let {
                mapView?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 12.9f))
                updateCurrentLocationMarker()
            } ?: kotlin.run {
                val _mapView = mapView
                _mapView?.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.defaultLocation, 12.9f))
            }

            storeBinding.map.onResume()

            viewModel.storeViewModels.observe(this, Observer {
                // An empty or null list is ignored, so the pins from the previous load stay on the
                // map.
                if (!it.isNullOrEmpty()) {
                    showStories(it)
                }
            })

            it.setOnMapClickListener {
                bottomSheetBehavior?.state = STATE_COLLAPSED
            }

            // Every camera stop, including the end of navigateToCurrentLocation's animation,
            // reloads stores for the visible region and saves that region in the view model.
            it.setOnCameraIdleListener {
                if (isMarkerClick) {
                    isMarkerClick = false
                } else {
                    val visibleRegion = it.projection.visibleRegion
                    viewModel.lastVisibleRegion = it.projection.visibleRegion
                    viewModel.loadStores(visibleRegion)
                }
            }

            // Returning false keeps the map's default marker behaviour, which moves the camera to
            // the marker; isMarkerClick makes the idle callback skip that one reload.
            it.setOnMarkerClickListener {
                isMarkerClick = true
                return@setOnMarkerClickListener false
            }
        }
    }

    /**
     * The sheet starts expanded with the heading hidden. While the sheet is dragged, the heading
     * fades in as it collapses and the list fades out. slideOffset 1 is expanded and 0 is
     * collapsed, so at 0.25 the heading has alpha 0.75 and the list 0.25. The heading is set to
     * GONE only at alpha exactly 0, that is, when the sheet is fully expanded.
     */
    private fun initBottomSheet() {
        storeBinding.tvNearbyHeading.visibility = View.VISIBLE

        bottomSheetBehavior = BottomSheetBehavior.from(storeBinding.linearLayoutParentNearbyList)
        bottomSheetBehavior?.state = STATE_EXPANDED

        storeBinding.tvNearbyHeading.alpha = 0F
        storeBinding.tvNearbyHeading.visibility = View.GONE

        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                storeBinding.tvNearbyHeading.alpha = 1 - slideOffset
                storeBinding.rvNearby.alpha = slideOffset

                if (storeBinding.tvNearbyHeading.alpha == 0F) {
                    storeBinding.tvNearbyHeading.visibility = View.GONE
                } else {
                    storeBinding.tvNearbyHeading.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Shows the explanation dialog first and makes the request only after the dialog calls back;
     * if fragmentManager is null, the callback is never invoked. The callback gets (true, true)
     * when permission is granted, (false, true) when it is denied but can be asked again, and
     * (false, false) when it is denied for good, which callers answer with the settings dialog.
     * API 29 and below take the plain path; newer versions also ask for background location after
     * a grant.
     */
    fun checkLocationPermission(callback: (isOpenPermission: Boolean, allowPermission: Boolean) -> Unit) {
        fragmentManager?.let {
            LocationSettingPermissionDialogFragment.show(it) {
                if (android.os.Build.VERSION.SDK_INT <= 29) {
                    checkLocationPermissionBeforeAndroid11(callback)
                } else {
                    checkLocationPermissionAndroid11(callback)
                }
            }
        }
    }

    /**
     * Requested through the activity, separately from the fine and coarse request, and only when
     * the permission is not already held.
     */
    private fun checkBackgroundLocationPermission() {
        val hasLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!hasLocationPermission) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    200)
        }
    }

    /**
     * requestEachCombined emits one combined result for both permissions: granted only when both
     * are granted, and the rationale flag set when either can still be asked.
     */
    @SuppressLint("CheckResult")
    private fun checkLocationPermissionBeforeAndroid11(callback: (isOpenPermission: Boolean, allowPermission: Boolean) -> Unit) {
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            // `permission.name` is granted.
                            callback.invoke(true, true)

                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            // Denied permission without ask never again
                            callback.invoke(false, true)
                        }
                        else -> {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            callback.invoke(false, false)
                        }
                    }
                }
    }

    /**
     * Same as the earlier path, except that a grant is followed by the background location
     * request, after the callback has already run.
     */
    @SuppressLint("CheckResult")
    private fun checkLocationPermissionAndroid11(callback: (isOpenPermission: Boolean, allowPermission: Boolean) -> Unit) {
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            // `permission.name` is granted.
                            callback.invoke(true, true)
                            checkBackgroundLocationPermission()
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            // Denied permission without ask never again
                            callback.invoke(false, true)
                        }
                        else -> {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            callback.invoke(false, false)
                        }
                    }
                }
    }

    /**
     * Search mode is read from the search box width: a width equal to searchViewWidth means search
     * mode is off.
     */
    @SuppressLint("CheckResult")
    private fun initClickListener() {
        // Without fine location, the GPS dialog is shown instead; with it, the camera moves only
        // if a location is already known.
        storeBinding.btnNavigateToCurrentLocation.setOnClickListener {
            val context = context ?: return@setOnClickListener
            val checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                navigateToCurrentLocation(true)
            } else {
                showOpenGpsDialog()
            }
        }

        storeBinding.tvNearbyHeading.setOnClickListener {
            bottomSheetBehavior?.state = STATE_EXPANDED
        }

        storeBinding.editMapSearch.setOnClickListener {
            // A tap enters search mode only from the full-width state, so taps while already
            // searching do nothing more.
            if (storeBinding.searchLayout.width == searchViewWidth) {
                expandSearchView(false)
                TrackUtil.mapSearch(activity)
                ContentsManager.logPageImpression("store - filter", null, null, null, null)
            }
        }

        // IME_NULL covers an Enter key press outside the soft keyboard's search action. The search
        // runs only in search mode; an empty query still runs but is not tracked.
        storeBinding.editMapSearch.editorActionEvents().subscribe {
            if (it.actionId == EditorInfo.IME_ACTION_SEARCH || it.actionId == EditorInfo.IME_NULL) {
                if (storeBinding.searchLayout.width != searchViewWidth) {
                    storeBinding.tvNoSearchStore.visibility = View.GONE
                    val keywords = it.view.text.toString().trim()
                    searchStore(keywords)
                    if (keywords.isNotEmpty()) {
                        TrackUtil.mapSearchExecuted(keywords)
                    }
                    hideSoftInput()
                }
            }
        }

        // Leaves search mode; expandSearchView clears the text again when its animation ends.
        storeBinding.tvCancel.setOnClickListener {
            storeBinding.editMapSearch.setText("")
            expandSearchView()
        }

        // The current filter keys are sent to the filter screen. Its result is applied in two
        // steps: onActivityResult stores the keys, then onResume applies them.
        storeBinding.ivFilter.setOnClickListener {
            startActivityForResult(Intent(activity, StoreFeatureFilterActivity::class.java).putExtra(StoreFeatureFilterActivity.FEATURE_KEY_LIST, featureFilters), requestCodeStoreFeature)
            isCheckFeature = true
        }

        // Clears the stored selection as well as the in-memory keys, then repeats any visible
        // search without filters.
        storeBinding.tvClearFeature.setOnClickListener {
            StoreCache.clearSelectedFeatureList()
            featureFilters.clear()
            viewModel.fillStoreList()
            storeBinding.featureLayout.visibility = View.GONE

            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter)

            if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
                searchStore(storeBinding.editMapSearch.text.toString())
            }
        }

        // Calls the EventBus handler directly, so the same request flow runs as for a posted
        // RequestPermissionEvent.
        storeBinding.btOpenGpsPermission.setOnClickListener {
            TrackUtil.mapEnableGpsPrompt()
            onRequestPermissionEvent(RequestPermissionEvent())
        }

        storeBinding.searchHistoryLayout.setOnClickListener {
            // do nothing, just stop click event
        }
    }

    private fun initObserveListener() {
        // True refills the list from the loaded stores and shows it; false shows the no-store
        // text.
        viewModel.isDataReady.observe(this, Observer {
            if (it) {
                viewModel.fillStoreList()
                storeBinding.rvNearby.visibility = View.VISIBLE
                storeBinding.tvNoStore.visibility = View.GONE
            } else {
                storeBinding.rvNearby.visibility = View.GONE
                storeBinding.tvNoStore.visibility = View.VISIBLE
            }
        })

        // A saved store goes straight on to the category screen.
        viewModel.isSaveStore.observe(this, Observer {
            if (it) {
                toMopCategory()
            }
        })

        // Every location post, from getLocation or from the listener, is handed to the stores list
        // adapter.
        viewModel.getCurrentLocation().observe(this, Observer {
            viewModel.storesListAdapter.setCurrentLocation(it)
        })

        viewModel.searchHistoryList.observe(this, Observer {
            updateSearchHistoryAdapter(it)
        })

        viewModel.isSearchResultEmpty.observe(this, Observer {
            storeBinding.tvNoSearchStore.visibility = if (it) View.VISIBLE else View.GONE
        })

        // INVISIBLE keeps the text's space in the layout, unlike the GONE used by the isDataReady
        // observer.
        viewModel.isNoFilterResult.observe(this, Observer {
            storeBinding.tvNoStore.visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        viewModel.trackStoreStr.observe(this, Observer {
            TrackUtil.mapSearchResults(activity, storeBinding.editMapSearch.text.toString(), it, 2)
        })

        // getContentIfNotHandled returns the store only the first time, so a re-delivered value
        // does not open the detail screen again. A result is awaited only inside
        // NewStoreChooseActivity; RESULT_OK then leads to toMopCategory in onActivityResult.
        viewModel.isStoreDetailsReady.observe(this, Observer { it ->
            val store = it?.getContentIfNotHandled() as Store? ?: return@Observer
            Intent(context, StoreDetailsActivity::class.java).let {
                it.putExtra("store", store)
                it.putExtra("isFromStore", true)
                if (activity is NewStoreChooseActivity) {
                    it.putExtra("isFromStoreActivity", true)
                    startActivityForResult(it, requestCodeStoreDetail)
                } else {
                    startActivity(it)
                }
            }
        })

        // Showing the zoom hint clears every marker on the map, store pins included, and redraws
        // only the current-location marker. With no map yet, the visibility is left unchanged.
        viewModel.isShowZoomTip.observe(this, Observer {
            storeBinding.tvZoomHint.visibility = if (it) {
                val map = mapView ?: return@Observer
                map.clear()
                updateCurrentLocationMarker()
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    /**
     * The sheet is 45% of the screen height with fine location granted and 35% without, so on a
     * 2000 px screen it is 900 or 700 px. onLocationGranted sizes it again whenever the permission
     * state changes.
     */
    private fun setBottomSheetHeight() {
        val deviceHeight: Int = resources.displayMetrics.heightPixels
        val layoutParams = binding.linearLayoutParentNearbyList.layoutParams
        context?.let {
            val checkPermission = ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                layoutParams.height = (deviceHeight * 0.45f).toInt()
            } else {
                layoutParams.height = (deviceHeight * 0.35f).toInt()
            }
            binding.linearLayoutParentNearbyList.layoutParams = layoutParams
        }
    }

    /**
     * Runs on a background thread, hence postValue. The history is emptied, then reloaded, and the
     * store list is refilled.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onStoreLastOrderUpdateEvent(storeLastOrderUpdateEvent: StoreLastOrderUpdateEvent) {
        viewModel.searchHistoryList.postValue(arrayListOf())
        viewModel.getStoreSearchHistory()
        viewModel.fillStoreList()
    }

    /**
     * Animates the search box width over 200 ms. isExpand true grows the box from its current
     * width back to searchViewWidth and leaves search mode. false shrinks it from searchViewWidth
     * by the cancel button's width and enters search mode; for example, 1000 px minus 150 px gives
     * 850 px. The targets come from searchViewWidth, which checkSearchLayoutWidth records.
     */
    private fun expandSearchView(isExpand: Boolean = true) {
        val values = if (isExpand) intArrayOf(storeBinding.searchLayout.width, searchViewWidth) else intArrayOf(searchViewWidth, searchViewWidth - storeBinding.tvCancel.width)
        val valueAnimator = ValueAnimator.ofInt(*values)
        valueAnimator.duration = 200
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = storeBinding.searchLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = value
            storeBinding.searchLayout.layoutParams = layoutParams
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // At the end of a shrink, focus, keyboard and search history appear and the filter
            // icon hides. At the end of a grow, text, focus, keyboard, history and the no-result
            // text are cleared and the filter icon returns.
            override fun onAnimationEnd(animation: Animator?) {
                if (!isExpand) {
                    storeBinding.editMapSearch.requestFocus()
                    storeBinding.editMapSearch.requestFocusFromTouch()
                    (activity as? NewStoreChooseActivity)?.showSoftKeyboard(storeBinding.editMapSearch)
                    storeBinding.ivFilter.visibility = View.GONE
                    storeBinding.searchHistoryLayout.visibility = View.VISIBLE

                } else {
                    storeBinding.editMapSearch.setText("")
                    storeBinding.editMapSearch.clearFocus()
                    storeBinding.ivFilter.visibility = View.VISIBLE
                    hideSoftInput()
                    storeBinding.searchHistoryLayout.visibility = View.GONE
                    storeBinding.tvNoSearchStore.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // The filter icon is shown at the start of a shrink and hidden again at its end; the
            // cursor is visible only in search mode.
            override fun onAnimationStart(animation: Animator?) {
                if (!isExpand) {
                    storeBinding.ivFilter.visibility = View.VISIBLE
                    storeBinding.editMapSearch.isCursorVisible = true
                } else {
                    storeBinding.editMapSearch.isCursorVisible = false
                }

            }
        })

        valueAnimator.start()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_store_choose
    }

    override fun getViewModelClass(): Class<StoresViewModel> = viewModelClass

    override fun onDataReady() {
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        binding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        binding.loadingContainer.hide()
    }

    /**
     * Ignored when OverflowConfig.usingOverflow() is true; otherwise goes on to the category
     * screen through toMopCategory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeGoProductEvent(storeGoProductEvent: StoreGoProductEvent) {
        if (OverflowConfig.usingOverflow())
            return

        toMopCategory()
    }

    /**
     * Empties the cart, then reads the Cart's selectedStore. The regular menu wins over breakfast.
     * With neither enabled, menuType is null; toMop passes that on as the store-closed flag while
     * still setting the cart to DAY.
     */
    private fun toMopCategory() {
        val myCart = Cart.sharedInstance()
        myCart.clearCart()
        val store = myCart.selectedStore
        val storeViewModel = StoreViewModel.newInstance(store)
        val menuType = when {
            storeViewModel.isRegularMenuEnabled -> MenuType.DAY
            storeViewModel.isBreakfastMenuEnabled -> MenuType.BREAKFAST
            else -> null
        }
        toMop(storeViewModel.store, menuType)
    }

    /**
     * Hands the store, product code, category ID and product to MopCategoryActivity. A request
     * code of -1 means no result comes back to onActivityResult. Afterwards the store-choose
     * activity closes; when this fragment is hosted elsewhere, search mode is left instead.
     */
    private fun toMop(store: Store, menuType: MenuType?) {
        TrackUtil.mapSelectStore(store.storeId(), false, store.isFavorite(), "store_details")
        Cart.sharedInstance().setCartVariables(store, menuType ?: MenuType.DAY)
        activity?.run {
            val intent = Intent(activity, MopCategoryActivity::class.java)
            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", menuId)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("PARAM_NAME_SELECTED_IS_STORE_CLOSE", menuType == null)
            intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
            intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", selectedProduct?.isOffer)
            intent.putExtra("PARAM_NAME_PRODUCT", selectedProduct)
            startActivityForResult(intent, -1)
        }

        if (activity is NewStoreChooseActivity) {
            activity?.finish()
        } else {
            storeBinding.editMapSearch.setText("")
            expandSearchView()
        }
    }

    /**
     * Runs each time the fragment becomes visible: the search width is rechecked, the permission
     * state is applied again, a pending one-shot permission request is made, and the force-upgrade
     * check runs.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        checkSearchLayoutWidth()
        storeBinding.editMapSearch.requestFocus()
        activity?.run {
            TrackUtil.map(activity, ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        }
        ContentsManager.logPageImpression("store - map", null, null, null, null)
        checkLocationPermissionStatus()
        autoRequestGpsPermission()
        ForceUpgradeManager.check(activity, ForceUpgradeManager.ForceUpgradePageType.Stores)
    }

    /**
     * Search history is saved each time the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveStoreSearchHistory()
        isForeground = false
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings page rechecks permission without repeating the prompt
        // tracking.
        if (isToSettingPage) {
            checkLocationPermissionStatus(true)
            isToSettingPage = false
        }

        // isCheckFeature is set when the filter screen is opened, so the selection it returns is
        // applied only after returning from it.
        if (isCheckFeature) {
            checkSelectedFeature()
            isCheckFeature = false
        }
        isForeground = true
        // Re-registers the updates that onStop removed.
        if (isLocationPermissionGranted) {
            locationManagerRequestLocationUpdates()
        }

        checkSearchLayoutWidth()
    }

    /**
     * Skipped while search results are showing, so the shrunk search-mode width is not reset. The
     * work is posted so the box has been laid out first. The width is recorded only while
     * searchViewWidth is 0, so the first non-zero reading sticks and a reading of 0 leaves it
     * unset for the next call.
     */
    private fun checkSearchLayoutWidth() {
        if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
            return
        }

        storeBinding.searchLayout.post {
            val layoutParams = storeBinding.searchLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            storeBinding.searchLayout.layoutParams = layoutParams

            if (searchViewWidth == 0) {
                searchViewWidth = storeBinding.searchLayout.width
            }
        }
    }

    /**
     * Balances the registration made in bindViews.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * A grant goes through onLocationGranted. A denial that can still be asked leaves everything
     * as it is, and a permanent denial offers the settings page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionEvent(requestPermissionEvent: RequestPermissionEvent) {
        checkLocationPermission { isOpenPermission, allowPermission ->
            when {
                isOpenPermission -> {
                    onLocationGranted(true)
                }
                allowPermission -> {
                }
                else -> {
                    showToSettingDialog()
                }
            }
        }
    }

    private fun showOpenGpsDialog() {
        fragmentManager?.also {
            GpsRequestPermissionDialogFragment.show(it)
        }
    }

    /**
     * The buttons' click listeners are replaced here, so each one dismisses the dialog itself.
     */
    private fun showToSettingDialog() {
        activity?.also { activity ->
            val dialog = MaterialDialog.Builder(activity)
                    .cancelable(true)
                    .content(R.string.common_allow_user_location)
                    .positiveText(R.string.common_open_setting)
                    .negativeText(R.string.common_cancel)
                    .show()
            dialog.getActionButton(DialogAction.POSITIVE)
                    .setOnClickListener {
                        gotoSysLocationSettingsPage()
                        dialog.dismiss()
                    }
            dialog.getActionButton(DialogAction.NEGATIVE)
                    .setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Opens this app's details page in system settings, in a new task; isToSettingPage makes the
     * next onResume recheck the permission.
     */
    private fun gotoSysLocationSettingsPage() {
        isToSettingPage = true
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        startActivity(intent)
    }

    /**
     * True when the view is off screen or clipped in either direction; for example, a view
     * measured 500 px high with only 300 px visible counts as covered.
     */
    private fun isCover(view: View): Boolean {
        val outRect = Rect()
        val isOutRect = view.getGlobalVisibleRect(outRect)
        if (!isOutRect || outRect.width() < view.measuredWidth || outRect.height() < view.measuredHeight) {
            return true
        }
        return !isOutRect
    }

    /**
     * While the search history is fully on screen, Back leaves search mode instead of leaving the
     * screen.
     */
    override fun onBackPressedSupport(): Boolean {
        val isOutRect = isCover(storeBinding.searchHistoryLayout)
        if (!isOutRect) {
            storeBinding.editMapSearch.setText("")
            expandSearchView()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Fills the product banner; nothing is shown without a product name. The image is the coupon
     * icon when isShowCouponTag is set; otherwise it is the product's icon URL, or an image looked
     * up by product code when the icon is empty.
     */
    private fun checkSelectedProductMenu() {
        selectedProduct ?: return
        val selectedProductName = selectedProduct?.name
        if (selectedProductName.isNullOrEmpty()) return
        if (isShowCouponTag) {
            storeBinding.ivProductImage.setImageResource(R.drawable.ico_store_coupon)
        } else if (selectedProduct?.icon.isNullOrEmpty()) {
            val productUrl = ProductManager.getProductImage(selectedProduct!!.code)
            ImageUtil.load(productUrl, storeBinding.ivProductImage)
        } else {
            selectedProduct?.apply {
                ImageUtil.load(icon, storeBinding.ivProductImage)
            }
        }

        menuId = selectedProduct?.code!!
        if (isShowCouponTag) {
            storeBinding.tvProductName.text = selectedProduct?.name + getString(R.string.store_product_subfix)
        } else {
            storeBinding.tvProductName.text = selectedProduct?.name
        }

        // An empty price or "0" shows "~" with the currency symbol hidden, and a value ending in
        // "~" is shown as given. Any other value is parsed as a whole number and formatted: "350"
        // goes through getFormattedAmount(350), while "3.5" fails to parse and shows "~".
        if (selectedProduct?.price.isNullOrEmpty() || selectedProduct?.price == "0") {
            storeBinding.tvPriceSymbol.visibility = View.GONE
            storeBinding.tvProductPrice.text = "~"
        } else if (selectedProduct?.price?.endsWith("~") == true) {
            storeBinding.tvProductPrice.text = selectedProduct?.price!!
        } else {
            try {
                storeBinding.tvProductPrice.text = CommonUtils.getFormattedAmount(selectedProduct?.price?.toInt()
                        ?: 0)
            } catch (e: Exception) {
                storeBinding.tvProductPrice.text = "~"
            }

        }
        storeBinding.productLayout.visibility = View.VISIBLE
    }

    /**
     * isResume true skips the no-permission prompt tracking when coming back from settings. A
     * grant goes through onLocationGranted, which ignores it if nothing changed. A denial updates
     * the UI directly, without changing isLocationPermissionGranted.
     */
    private fun checkLocationPermissionStatus(isResume: Boolean = false) {
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationGranted(true)
        } else {
            updateGspStatus(false)
            if (!isResume) {
                TrackUtil.mapViewGpsPrompt()
            }
        }
    }

    /**
     * false shows the no-GPS layout and the disabled icon, and calls showDefaultUI before
     * isDefault is set, so its camera move happens only on the first switch into this state. true
     * resets isDefault so that the next denial moves the camera again.
     */
    private fun updateGspStatus(isOpen: Boolean) {
        if (!isOpen) {
            storeBinding.noGpsPermissionLayout.visibility = View.VISIBLE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_disabled)
            showDefaultUI()
            isDefault = true
            storeBinding.storeTopShadow.visibility = View.GONE
        } else {
            storeBinding.noGpsPermissionLayout.visibility = View.GONE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_new)
            isDefault = false
            storeBinding.storeTopShadow.visibility = View.VISIBLE
        }
    }

    private fun showDefaultUI() {
        if (isDefault) {
            return
        }
        navigateToCurrentLocation(true)
    }

    /**
     * Acts only when the state changes. Starting from false, a call with true resizes the sheet,
     * hides the no-GPS UI and starts getLocation; a second true only rewrites the flag. A false
     * after a true resizes the sheet and shows the no-GPS UI.
     */
    fun onLocationGranted(isGranted: Boolean, isShouldShowRequestPermissionRationale: Boolean = true) {
        if (isLocationPermissionGranted != isGranted) {
            setBottomSheetHeight()
            updateGspStatus(isGranted)
            if (isGranted) {
                getLocation()
            }
        }
        isLocationPermissionGranted = isGranted
    }

    protected fun isLocationPermissionGranted() = isLocationPermissionGranted

    protected fun setLocationPermissionGranted(isLocationPermissionGranted: Boolean) {
        this.isLocationPermissionGranted = isLocationPermissionGranted
    }

    /**
     * StoreCache holds a one-shot flag. It is cleared as soon as the request starts, before the
     * user answers, so the prompt is not repeated the next time the fragment becomes visible. Here
     * only a permanent denial gets the settings dialog.
     */
    private fun autoRequestGpsPermission() {
        if (StoreCache.getIsRequestGpsPermission()) {
            checkLocationPermission { isOpenPermission, allowPermission ->
                if (!isOpenPermission && !allowPermission) {
                    showToSettingDialog()
                }
            }
            StoreCache.cacheIsRequestGpsPermission(false)
        }
    }

    /**
     * Does nothing until both a location and the map exist. maxRadius and lastVisibleRegion are
     * reset before the animation, so the camera-idle reload at its end calls loadStores with those
     * values cleared.
     */
    private fun navigateToCurrentLocation(isLoadData: Boolean = false) {
        currentLocation?.let { location ->
            mapView?.run {
                viewModel.maxRadius = 0
                viewModel.lastVisibleRegion = null
                animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12.9f))
            }
        }
    }

    /**
     * A null query is ignored. The text is written back with the cursor at its end, so a history
     * tap also fills the box. An empty query shows the history and is not saved; a non-empty query
     * hides the history and is added to it. The search itself runs either way.
     */
    private fun searchStore(keywords: String?) {
        if (keywords != null) {
            storeBinding.tvNoSearchStore.visibility = View.GONE
            storeBinding.editMapSearch.setText(keywords)
            storeBinding.editMapSearch.setSelection(keywords.length)
            if (keywords.isEmpty()) {
                storeBinding.searchHistoryLayout.visibility = View.VISIBLE
            } else {
                storeBinding.searchHistoryLayout.visibility = View.GONE
                viewModel.addSearchHistory(keywords)
            }
            viewModel.searchStore(keywords)
        }
    }

    /**
     * Tapping a history entry runs it as a search and closes the keyboard.
     */
    private fun initSearchHistoryAdapter(searchHistory: List<String>? = null) {
        storeHistoryAdapter = SearchHistoryAdapter(searchHistory)
        storeHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            TrackUtil.mapSearchFromHistory(adapter.getItem(position) as String)
            searchStore(adapter.getItem(position) as String)
            hideSoftInput()
        }
        storeHistoryAdapter?.bindToRecyclerView(storeBinding.rvSearchHistory)
    }

    /**
     * Horizontal list of the selected feature chips, created the first time a filter is applied.
     */
    private fun initFeatureAdapter() {
        storeBinding.rvFeatures.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        featureAdapter = FeatureAdapter()
        featureAdapter?.bindToRecyclerView(storeBinding.rvFeatures)
    }

    /**
     * Keeps only the filter keys that have a feature in StoreCache. An empty selection clears
     * the filters and restores the unfiltered list. Either way, a visible search result is
     * searched again with the new filters.
     */
    private fun checkSelectedFeature() {
        // The result follows StoreCache's order, not the order of featureFilters. With filters [b,
        // a, z] and cached features a and b, featureFilters becomes [a, b] and z is dropped.
        val selectedFeature = StoreCache.getFeatures().filter {
            featureFilters.contains(it.key)
        }

        if (selectedFeature.isNullOrEmpty()) {
            featureFilters.clear()
            viewModel.fillStoreList()
            storeBinding.featureLayout.visibility = View.GONE

            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter)


            if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
                searchStore(storeBinding.editMapSearch.text.toString())
            }

        } else {
            featureFilters.clear()
            selectedFeature.forEach {
                featureFilters.add(it.key)
            }

            // Tracking receives the rebuilt key list before the store list is refilled.
            sendEvent(featureFilters)

            viewModel.fillStoreList()

            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter_selected)
            storeBinding.featureLayout.visibility = View.VISIBLE

            if (featureAdapter == null) {
                initFeatureAdapter()
            }
            featureAdapter?.setNewData(selectedFeature)

            if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
                searchStore(storeBinding.editMapSearch.text.toString())
            }
        }
    }

    /**
     * Reports one flag per feature type, 16 in all, passed positionally, so this order has to line
     * up with mapApplyFilter's parameters. Keys outside these types are not reported.
     */
    private fun sendEvent(list: List<String>) {
        TrackUtil.mapApplyFilter(
                list.contains(FeatureType.FREE_WIFI.key),
                list.contains(FeatureType.OPEN_HOUR_24H.key),
                list.contains(FeatureType.DRIVETHR.key),
                list.contains(FeatureType.SEATS_100S.key),
                list.contains(FeatureType.BF.key),
                list.contains(FeatureType.MCCAFE_IBC.key),
                list.contains(FeatureType.MCCAFE.key),
                list.contains(FeatureType.BP.key),
                list.contains(FeatureType.PLAYLAND.key),
                list.contains(FeatureType.MCADVENT.key),
                list.contains(FeatureType.PARK.key),
                list.contains(FeatureType.GEL.key),
                list.contains(FeatureType.TABLE_DELIVERY.key),
                list.contains(FeatureType.MOP.key),
                list.contains(FeatureType.MDS.key),
                list.contains(FeatureType.PARK_AND_GO.key))
    }

    /**
     * Replaces all store pins: the old ones are removed, then one red pin is added per store,
     * tagged with the store's id. With no map the call does nothing, and the list is not kept for
     * later.
     */
    private fun showStories(stories: List<StoreViewModel>) {
        mapView ?: return
        storesMarkerList.forEach {
            it.remove()
        }

        storesMarkerList.clear()

        stories.forEach {
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(it.storeLatLang.latitude, it.storeLatLang.longitude))
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_red))
            mapView?.run {
                val storeMarker = addMarker(markerOptions)
                if (storeMarker != null) {
                    storeMarker.tag = it.store.id
                    storesMarkerList.add(storeMarker)
                }
            }
        }
    }

    /**
     * Draws the current-location marker afresh on each call. The camera moves there only when
     * there was no marker before, normally on the first fix after the map is ready; later fixes
     * move just the marker.
     */
    private fun updateCurrentLocationMarker() {
        val _mapView = mapView ?: return
        val isMarkerNull = currentLocationMarker == null

        currentLocationMarker?.remove()
        currentLocation?.also { currentLocation ->
            val markerOptions = MarkerOptions()
            markerOptions.position(currentLocation)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
            currentLocationMarker = _mapView.addMarker(markerOptions)
            currentLocationMarker?.tag = "1"
        }
        if (isMarkerNull) {
            navigateToCurrentLocation(true)
        }
    }

    /**
     * Pairs with the re-registration in onResume.
     */
    override fun onStop() {
        super.onStop()
        locationManagerRemoveUpdates()
    }

    /**
     * Creates the adapter on first use; the history header hides for an empty or null list.
     */
    private fun updateSearchHistoryAdapter(searchHistory: List<String>? = null) {
        if (storeHistoryAdapter == null) {
            initSearchHistoryAdapter(searchHistory)
        }

        storeHistoryAdapter?.setNewData(searchHistory)

        if (searchHistory.isNullOrEmpty()) {
            storeBinding.tvHistory.visibility = View.GONE
        } else {
            storeBinding.tvHistory.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeStoreDetail -> {
                // RESULT_OK from the detail screen continues to the category screen through
                // toMopCategory.
                if (resultCode == Activity.RESULT_OK) {
                    toMopCategory()
                }
            }
            // The chosen keys are applied by checkSelectedFeature in the onResume that follows.
            requestCodeStoreFeature -> data?.getStringArrayListExtra(StoreFeatureFilterActivity.FEATURE_KEY_LIST)?.let {
                // Only RESULT_OK replaces the keys; a cancel or a missing extra keeps the previous
                // ones.
                if (resultCode == Activity.RESULT_OK) {
                    featureFilters.clear()
                    featureFilters.addAll(it)
                }
            }
        }
    }

    companion object {

        /**
         * isOffLine may be -1 to check maintenance, 1 for offline, or any other value for online;
         * null leaves the key out, which bindViews also reads as online.
         */
        fun newInstance(selectedProduct: SelectedProduct?, isOffLine: Int? = null, selectedCategoryId: Int = 0, selectedStoreId: Int = 0, isShowCouponTag: Boolean = false) =
                NewStoreChooseFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("PARAM_NAME_SELECTED_PRODUCT", selectedProduct)
                        putInt("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
                        putInt("PARAM_NAME_SELECTED_STORE_ID", selectedStoreId)
                        putBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)
                        if (isOffLine != null) {
                            putInt("PARAM_NAME_IS_OFFLINE", isOffLine)
                        }
                    }
                }
    }
}
