/*
 * Runs a store-selection screen with a map showing one pin per store, a bottom sheet listing
 * nearby stores, a keyword search with history, and feature filters picked in a separate activity.
 * StoresViewModel holds the store list, filters, search results, history and current location, and
 * the activity observes its LiveData to redraw markers, list visibility and empty-state labels.
 * Location permission decides between adding a GPS status listener and tracking the device
 * location, or showing a fixed default position. When the view model reports a saved store, or a
 * StoreGoProductEvent arrives, the cart's menu type is set and the category screen replaces this
 * one.
 */
package jp.co.ralnotra.android.view.mop.store

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.GpsStatus
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.dorreria.orderandpay.sdk.commons.MenuType

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityStoreChooseBinding
import jp.co.ralnotra.android.event.store.StoreGoProductEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.view.store.SearchHistoryAdapter
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.MopCategoryActivity
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.view.store.GpsRequestPermissionDialogFragment
import jp.co.ralnotra.android.view.store.RequestPermissionEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements GpsStatus.Listener so that onGpsStatusChanged receives events once
 * updateGspStatus(true) adds this activity to the LocationManager.
 */
class StoreChooseActivity : BaseAppCompatActivity(), GpsStatus.Listener {
    /**
     * Width of searchLayout measured after the first layout pass. This is the resting width, and
     * the search mode counts as open whenever the current width differs from it.
     */
    private var searchViewWidth: Int = 0

    /**
     * Assigned only in the getMapAsync callback. showStories is reached only through an observer
     * registered inside that callback, while other users check isInitialized first.
     */
    private lateinit var mapView: GoogleMap
    private lateinit var storeBinding: ActivityStoreChooseBinding
    /**
     * Stays null until a location has produced a marker. updateCurrentLocationMarker treats null
     * as the first fix and moves the camera only then.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Markers for the latest store list. They are all removed and rebuilt on each stores update.
     */
    private val storeMarkers = mutableListOf<Marker>()

    private var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    private var featureAdapter: BaseQuickAdapter<StoreFeature, BaseViewHolder>? = null

    private var selectedProduct: SelectedProduct? = null
    /**
     * Stays -1 unless a SelectedProduct arrives in the intent. It is forwarded to
     * MopCategoryActivity as the menu id.
     */
    private var menuId = -1

    lateinit var viewModel: StoresViewModel

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Lets the first onResume skip checkSelectedFeature. Later resumes, such as returning from the
     * filter activity, reapply the filters that onActivityResult stored.
     */
    private var isFirstReusme = true

    companion object {
        const val PARAM_NAME_SELECTED_STORE_IDS = "PARAM_NAME_SELECTED_STORE_IDS"
        const val PARAM_NAME_CAMPAIGN_STORE_ID = "PARAM_NAME_CAMPAIGN_STORE_ID"
        const val PARAM_NAME_IS_OFFLINE = "PARAM_NAME_IS_OFFLINE"
        const val PARAM_NAME_SELECTED_STORE_ID = "PARAM_NAME_SELECTED_STORE_ID"
        const val PARAM_NAME_SELECTED_CATEGORY_ID = "PARAM_NAME_SELECTED_CATEGORY_ID"
        const val PARAM_NAME_PRODUCT_IS_OFFER = "PARAM_NAME_PRODUCT_IS_OFFER"
        const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"
        const val PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE =
            "PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE"
        const val PARAM_NAME_SELECTED_PRODUCT_MENU_ID =
            "PARAM_NAME_SELECTED_PRODUCT_MENU_ID"
        const val PARAM_NAME_IS_SHOW_COUPON_TAG = "PARAM_NAME_IS_SHOW_COUPON_TAG"
        const val PARAM_NAME_SELECTED_IS_STORE_CLOSE =
            "PARAM_NAME_SELECTED_IS_STORE_CLOSE"

        /**
         * Request code for StoreFeatureFilterActivity, matched in onActivityResult.
         */
        private const val requestCodeStoreFeature = 34
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_store_choose
    }

    override fun initViews(binding: ViewDataBinding) {
    }

    /**
     * Order matters here. The view model must exist before it is set on the binding, and
     * storeBinding must be assigned before any init method touches views.
     */
    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        viewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(StoresViewModel::class.java)
        storeBinding = binding as ActivityStoreChooseBinding
        storeBinding.viewModel = viewModel
        storeBinding.lifecycleOwner = this

        storeBinding.mcdToolBar.setTitle(R.string.store_title).setSubTitle(R.string.store_subtitle)
                .setFinishActivity(this)

        viewModel.getStoreSearchHistory()
        // Map settings
        initMap(savedInstanceState)
        initBottomSheet()
        initClickListener()

        initObserveListener()

        // Posted so that the width is read after layout, when it is no longer 0.
        storeBinding.editMapSearch.post {
            searchViewWidth = storeBinding.searchLayout.width
        }

        // location
        checkLocationPermissionStatus(true)

        checkSelectedProductMenu()

        storeBinding.rvNearby.setNestedScrollingEnabled(false)

        // クリア
        Cart.sharedInstance().clearCart()
        ContentsManager.logPageImpression("store - map", null, null, null, null)
    }

    /**
     * With permission granted, this enables the GPS UI and listener and, unless isResume is true,
     * also runs the base-class grant handling. Calling super rather than this class's override
     * avoids a second updateGspStatus. Without permission, it shows the no-permission banner and
     * the default location.
     */
    private fun checkLocationPermissionStatus(isResume: Boolean = false) {
        val permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            updateGspStatus(true)
            if (!isResume) {
                super.onLocationGranted(true, true)
            }
        } else {
            updateGspStatus(false)
        }
    }

    private fun checkSelectedFeature() {
        // Keeps only the cached features whose key is among the view model's filter keys, so chips
        // appear only for features that are both known and selected.
        val selectedFeatureList = StoreCache.getFeatures().filter {
            viewModel.featureFilters.contains(it.key)
        }
        // With no matching feature, the chip row is hidden and the plain filter icon is restored.
        // The store list is still refilled so that earlier filters stop applying.
        if (selectedFeatureList.isNullOrEmpty()) {
            viewModel.fillStoreList()

            storeBinding.featureLayout.visibility = View.GONE
            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter)
        } else {
            sendEvent(viewModel.featureFilters)
            viewModel.fillStoreList()
            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter_selected)

            storeBinding.featureLayout.visibility = View.VISIBLE
            // The chip adapter is created on first use only.
            if (featureAdapter == null) {
                initFeatureAdapter()
            }
            featureAdapter!!.setNewData(selectedFeatureList)

            // An open search result is rerun so that it reflects the new filters.
            if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
                searchStore(storeBinding.editMapSearch.text.toString())
            }
        }
    }

    private fun checkSelectedProductMenu() {
        // A missing or differently typed extra yields null, in which case the product header stays
        // hidden and menuId keeps -1.
        selectedProduct = intent.getSerializableExtra(PARAM_NAME_SELECTED_PRODUCT) as? SelectedProduct
        selectedProduct?.let {
            if (true == it.icon?.isNotEmpty()) {
                ImageUtil.load(it.icon, storeBinding.ivProductImage)
            }
            menuId = it.code
            storeBinding.tvProductName.text = it.name
            // A price of "0" is shown as "~" with the currency symbol hidden.
            if ("0" == it.price) {
                storeBinding.tvPriceSymbol.visibility = View.GONE
                storeBinding.tvProductPrice.text = "~"
            } else {
                storeBinding.tvProductPrice.text = it.price
            }
            storeBinding.productLayout.visibility = View.VISIBLE
        }
    }

    /**
     * With isExpand true, this animates from the current width back to searchViewWidth and hides
     * the history at the end. With false, it grows from searchViewWidth to 280dp, shows Cancel at
     * the start, and shows the history and focuses the field at the end. For example, a 600px
     * resting width at density 3 grows 600→840px over 200ms.
     */
    private fun expandSearchView(isExpand: Boolean = true) {
        val valueAnimator = if (isExpand) {
            ValueAnimator.ofInt(storeBinding.searchLayout.width, searchViewWidth)
        } else {
            ValueAnimator.ofInt(searchViewWidth, MyApplication.context.dpToPx(280f).toInt())
        }
        valueAnimator.duration = 200
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            // Casting to LinearLayout.LayoutParams requires searchLayout to sit inside a
            // LinearLayout. Reassigning the params triggers the relayout for each frame.
            val layoutParams = storeBinding.searchLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = animatedValue
            storeBinding.searchLayout.layoutParams = layoutParams
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (isExpand) {
                    storeBinding.searchHistoryLayout.visibility = View.GONE
                    storeBinding.rvSearchHistory.visibility = View.GONE
                } else {
                    storeBinding.rvSearchHistory.visibility = View.VISIBLE
                    storeBinding.editMapSearch.visibility = View.VISIBLE
                    storeBinding.searchHistoryLayout.visibility = View.VISIBLE
                    storeBinding.editMapSearch.requestFocus()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                if (!isExpand) {
                    storeBinding.tvCancel.visibility = View.VISIBLE
                }
            }
        })

        valueAnimator.start()
    }

    /**
     * Opens this app's details page in system settings, where location permission can be granted
     * by hand. The dialog in showToSettingDialog reaches it.
     */
    private fun gotoSysLocationSettingsPage() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The sheet starts expanded, with the heading transparent and gone. Dragging crossfades the
     * heading and the list, tapping the heading expands the sheet, and tapping the map collapses
     * it.
     */
    private fun initBottomSheet() {

        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The heading fades in as the list fades out. At slideOffset 0.25, the heading
                // alpha is 0.75 and the list alpha is 0.25. At 1, the heading alpha is 0 and the
                // heading becomes GONE so that it no longer takes taps.
                storeBinding.tvNearbyHeading.alpha = 1 - slideOffset
                storeBinding.rvNearby.alpha = slideOffset

                if (storeBinding.tvNearbyHeading.alpha == 0f) {
                    storeBinding.tvNearbyHeading.visibility = View.GONE
                } else {
                    storeBinding.tvNearbyHeading.visibility = View.VISIBLE
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(storeBinding.linearLayoutParentNearbyList)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Matches the expanded start state: heading at alpha 0 and gone until the sheet is
        // dragged.
        storeBinding.tvNearbyHeading.visibility = View.VISIBLE
        storeBinding.tvNearbyHeading.alpha = 0F
        storeBinding.tvNearbyHeading.visibility = View.GONE
        bottomSheetBehavior?.setBottomSheetCallback(callback)
    }

    /**
     * The RxBinding subscription below is not kept, and the annotation silences the unused-result
     * lint for it.
     */
    @SuppressLint("CheckResult")
    private fun initClickListener() {
        storeBinding.btnNavigateToCurrentLocation.setOnClickListener {
            // Permission is rechecked on each tap because it can change while the screen is open.
            // Without it, the permission dialog fragment is shown instead.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                navigateToCurrentLocation(true)
            } else {
                showOpenGpsDialog()
            }
        }


        storeBinding.tvNearbyHeading.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        storeBinding.editMapSearch.setOnClickListener {
            // Only a tap at the resting width opens the search mode, so taps while it is already
            // open do nothing here.
            if (storeBinding.searchLayout.width == searchViewWidth) {
                expandSearchView(false)
                ContentsManager.logPageImpression("store - filter", null, null, null, null)
            }
        }

        storeBinding.editMapSearch.editorActionEvents()
            .subscribe {
                // Both the search action and an unspecified action trigger a search, but only
                // while the search mode is open.
                if (it.actionId == EditorInfo.IME_ACTION_SEARCH || it.actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (storeBinding.searchLayout.width != searchViewWidth) {
                        storeBinding.tvNoSearchStore.visibility = View.GONE
                        searchStore(it.view.text.toString())
                    }
                }
            }

        storeBinding.tvCancel.setOnClickListener {
            // Clears the keyword and returns the field to its resting width, which hides the
            // history.
            storeBinding.editMapSearch.setText("")
            expandSearchView(true)
        }


        storeBinding.ivFilter.setOnClickListener {
            val intent = Intent(this, StoreFeatureFilterActivity::class.java)
            // The current filter keys go out under "feature_key_list", and onActivityResult reads
            // the chosen keys back under the same key.
            intent.putExtra("feature_key_list", viewModel.featureFilters)
            startActivityForResult(intent, requestCodeStoreFeature)
        }

        storeBinding.tvClearFeature.setOnClickListener {
            // Clears both the cached selection and the view model filters, then refills the list
            // and reruns any visible search so that it is unfiltered.
            StoreCache.clearSelectedFeatureList()
            viewModel.featureFilters.clear()
            viewModel.fillStoreList()
            storeBinding.featureLayout.visibility = View.GONE
            storeBinding.ivFilter.setImageResource(R.drawable.ic_store_map_top_filter)

            if (storeBinding.searchResultLayout.visibility == View.VISIBLE) {
                searchStore(storeBinding.editMapSearch.text.toString())
            }
        }

        storeBinding.btOpenGpsPermission.setOnClickListener {
            // Reuses the EventBus handler, so the banner button and the posted event follow the
            // same permission flow.
            onRequestPermissionEvent(RequestPermissionEvent())
        }
    }

    private fun initFeatureAdapter() {
        // Selected features show as a horizontal chip row.
        storeBinding.rvFeatures.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        featureAdapter = FeatureAdapter()
        featureAdapter?.bindToRecyclerView(storeBinding.rvFeatures)
    }


    private fun initMap(savedInstanceState: Bundle?) {

        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state. The
        // same applies to onResume, onPause and onDestroy elsewhere.
        storeBinding.map.onCreate(savedInstanceState)
        // Everything that needs the map runs inside this callback: the initial camera, the store
        // observer and the map click handling.
        storeBinding.map.getMapAsync {
            mapView = it
            with(it) {
                uiSettings.isMapToolbarEnabled = false
                // Sets the initial camera at zoom 12 before any location is known.
                moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(35.6850, 139.7700), 12f))
                storeBinding.map.onResume()

                // Observing here, rather than in initObserveListener, makes markers get drawn only
                // after mapView is assigned.
                viewModel.stores.observe(this@StoreChooseActivity) { stores ->
                    stores?.let {
                        showStories(stores)
                    }
                }

                setOnMapClickListener {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }


    private fun initObserveListener() {
        // Once data is ready, the list is filled and shown. Otherwise the no-store label replaces
        // it.
        viewModel.isDataReady.observe(this, Observer {
            if (it == true) {
                viewModel.fillStoreList()
                storeBinding.rvNearby.visibility = View.VISIBLE
                storeBinding.tvNoStore.visibility = View.GONE
            } else {
                storeBinding.rvNearby.visibility = View.GONE
                storeBinding.tvNoStore.visibility = View.VISIBLE
            }
        })

        viewModel.isSaveStore.observe(this, Observer {
            // A saved store is the trigger to leave for the category screen.
            if (it) {
                toMopCategory()
            }
        })

        viewModel.getCurrentLocation().observe(this, Observer {
            // Each new location is handed to the nearby-list adapter.
            viewModel.storesListAdapter.setCurrentLocation(it)
        })

        viewModel.searchHistoryList.observe(this, Observer { list ->
            updateSearchHistoryAdapter(list)
        })

        // An empty search result shows the no-result label.
        viewModel.searchStores.observe(this, Observer {
            if (it.isNotEmpty()) {
                storeBinding.tvNoSearchStore.visibility = View.GONE
            } else {
                storeBinding.tvNoSearchStore.visibility = View.VISIBLE
            }
        })

        viewModel.isNoFilterResult.observe(this, Observer {
            if (it) {
                storeBinding.tvNoStore.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                storeBinding.tvNoStore.visibility = View.INVISIBLE
            }
        })

        viewModel.trackStoreStr.observe(this, Observer {
        })
    }

    private fun initSearchHistoryAdapter(searchHistory: List<String>? = null) {
        storeHistoryAdapter = SearchHistoryAdapter(searchHistory)

        // Tapping a history entry reruns that search, which also records the word in history
        // again.
        storeHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val searchWord = adapter.getItem(position) as String
            searchStore(searchWord)
        }
        storeHistoryAdapter?.bindToRecyclerView(storeBinding.rvSearchHistory)
    }

    /**
     * move to current location
     */
    private fun navigateToCurrentLocation(isLoadData: Boolean = false) {
        // Does nothing when the base class has no location yet or the map is not ready. Otherwise
        // it animates the camera to the location at zoom 12.
        getCurrentLocation()?.run {
            if (::mapView.isInitialized) {
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(this, 12.0f))
            }
        }
    }

    /**
     * Search Store
     */
    private fun searchStore(keywords: String?) {
        // A null keyword does nothing. Otherwise the word is written into the field with the
        // cursor at its end, so history taps show their word.
        keywords?.let {
            storeBinding.editMapSearch.setText(keywords)
            storeBinding.editMapSearch.setSelection(keywords.length)

            // An empty keyword shows the history and is not recorded, yet it is still passed to
            // the view model search.
            if (keywords.isEmpty()) {
                storeBinding.searchHistoryLayout.visibility = View.VISIBLE
            } else {
                storeBinding.searchHistoryLayout.visibility = View.GONE
                viewModel.addSearchHistory(keywords)
            }

            viewModel.searchStore(keywords)
        }
    }

    private fun sendEvent(list: List<String>) {
    }


    /**
     * show default UI
     */
    private fun showDefaultUI() {
        // Sets the base-class currentLocation to fixed coordinates so that the camera has a target
        // when no permission is granted.
        currentLocation = LatLng(35.6812, 139.7671)
        navigateToCurrentLocation(true)
    }

    /**
     * Open GPS dialog
     */
    private fun showOpenGpsDialog() {
        GpsRequestPermissionDialogFragment.show(supportFragmentManager)
    }

    /**
     * show stories
     */
    private fun showStories(stories: List<com.dorreria.orderandpay.sdk.stores.models.Store>) {
        // Old pins are removed from the map as well as from the list before the new set is drawn.
        storeMarkers.forEach { it.remove() }
        storeMarkers.clear()
        stories.forEach {
            val location = LatLng(it.latitude, it.longitude)
            val options = MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_red))
            val marker = mapView.addMarker(options)
            // Each pin is tagged with its store id. A null marker is skipped and not kept.
            marker?.tag = it.id
            if (marker != null) storeMarkers.add(marker)
        }
    }

    private fun showToSettingDialog() {
        // Shown when permission is denied and no rationale is offered. Only the positive button
        // leads to app settings, and both buttons dismiss the dialog in their own listeners.
        val dialog = MaterialDialog.Builder(this)
            .cancelable(true)
            .content(R.string.common_allow_user_location)
            .positiveText("設定")
            .negativeText("キャンセル").show()

        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            gotoSysLocationSettingsPage()
            dialog.dismiss()
        }

        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * go to category
     */
    private fun toMopCategory() {
        // Picks the menu from the selected store: the regular menu gives DAY, otherwise the
        // breakfast menu gives BREAKFAST. With neither, the result is null.
        var menuType = StoreViewModel.newInstance(Cart.sharedInstance().selectedStore)
            .run {
                when {
                    isRegularMenuEnabled() -> MenuType.DAY
                    isBreakfastMenuEnabled() -> MenuType.BREAKFAST
                    else -> null
                }
            }

        // Null means the store is closed. The cart still gets DAY, and the closed flag goes to the
        // category screen.
        val isClosed = menuType == null
        if (menuType == null) {
            menuType = MenuType.DAY
        }
        Cart.sharedInstance().setCartVariables(
            Cart.sharedInstance().selectedStore,
            menuType
        )

        val intent = Intent(this, MopCategoryActivity::class.java)
        intent.putExtra(PARAM_NAME_SELECTED_PRODUCT_MENU_ID, menuId)
        intent.putExtra(PARAM_NAME_SELECTED_IS_STORE_CLOSE, isClosed)
        startActivityForResult(intent, Activity.RESULT_OK)
        // Finishing removes this screen from the back stack after the category screen starts.
        finish()
    }

    /**
     * update current location marker on map
     */
    private fun updateCurrentLocationMarker() {
        // Nothing is drawn until the map exists.
        if (!::mapView.isInitialized) return
        // isFirst is true only when no marker existed. If the location is still null on that call,
        // no marker is made, and the next call counts as first again.
        val isFirst = if (null != currentLocationMarker) {
            currentLocationMarker?.remove()
            false
        } else true

        getCurrentLocation()?.run {
            val options = MarkerOptions()
                .position(this)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
            currentLocationMarker = mapView.addMarker(options)
            // Tagged "1", while store pins carry store ids.
            currentLocationMarker?.tag = "1"
        }

        // The camera follows the user only on the first fix. Later fixes just move the marker.
        if (isFirst) {
            navigateToCurrentLocation(true)
        }
    }

    private fun updateGspStatus(isGranted: Boolean) {
        // Granted means hiding the banner, enabling the location icon, and adding this activity as
        // a GPS status listener.
        if (isGranted) {
            storeBinding.noGpsPermissionLayout.visibility = View.GONE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_new)
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
                addGpsStatusListener(this@StoreChooseActivity)
            }
        } else {
            storeBinding.noGpsPermissionLayout.visibility = View.VISIBLE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_disabled)
            // Denied means showing the banner, disabling the icon, and moving the camera to the
            // default position.
            showDefaultUI()
        }
    }

    /**
     * update search history adapter data
     */
    private fun updateSearchHistoryAdapter(list: List<String>? = null) {
        // The adapter is built lazily from the first list delivered by the history LiveData.
        if (null == storeHistoryAdapter) {
            initSearchHistoryAdapter(list)
        }

        storeHistoryAdapter?.setNewData(list)
    }

    /**
     * OnActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the filter activity with data is handled. A missing key list
        // leaves the filters unchanged.
        if (requestCode == requestCodeStoreFeature && resultCode == Activity.RESULT_OK && data != null) {
            val featureList = data.getStringArrayListExtra("feature_key_list")
            featureList?.let {
                // Replaces the filters rather than merging them. They are applied by
                // checkSelectedFeature in the onResume that follows.
                viewModel.featureFilters.clear()
                viewModel.featureFilters.addAll(featureList)
            }
        }
    }

    override fun onDestroy() {
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this)
        // From API 31 the GpsStatus calls throw for this app, so no listener was added there.
        if (android.os.Build.VERSION.SDK_INT <= 30) {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeGpsStatusListener(this)
        }
        // Forwards destruction to the MapView before the activity itself is destroyed.
        storeBinding.map.onDestroy()
        super.onDestroy()
    }

    /**
     * OnGpsStatusChanged
     */
    override fun onGpsStatusChanged(event: Int) {
        // Only GPS_EVENT_STARTED is handled. It starts the base location client and moves the
        // camera if a location is already known.
        when (event) {
            GpsStatus.GPS_EVENT_STARTED -> {
                initLocationClient()
                navigateToCurrentLocation()
            }
        }
    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        // postValue delivers the location to observers on the main thread, and the marker is
        // redrawn from the base-class location.
        super.onLocationCallBack(currentLocation)
        viewModel.getCurrentLocation().postValue(currentLocation)
        updateCurrentLocationMarker()
    }

    /**
     * Location permission result
     */

    override fun onLocationGranted(isGranted: Boolean, isShouldShowRequestPermissionRationale: Boolean) {
        // Runs the base handling and then updates the GPS UI to match the result.
        super.onLocationGranted(isGranted, isShouldShowRequestPermissionRationale)
        updateGspStatus(isGranted)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that checkSelectedProductMenu reads the new product extra.
        setIntent(intent)
        checkSelectedProductMenu()
    }

    override fun onPause() {
        super.onPause()
        // Search history is saved each time the screen leaves the foreground.
        viewModel.saveStoreSearchHistory()
        storeBinding.map.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionEvent(requestPermissionEvent: RequestPermissionEvent) {
        checkLocationPermission { isGranted, shouldShowRequestPermissionRationale ->
            when {
                isGranted -> {
                    // Treated like a fresh grant from the system.
                    onLocationGranted(true, true)
                }
                !shouldShowRequestPermissionRationale -> {
                    showToSettingDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the MapView.
        storeBinding.map.onResume()
        if (!isFirstReusme) {
            checkSelectedFeature()
        } else {
            isFirstReusme = false
        }

        // Rechecks permission on every resume, so a grant made in system settings takes effect on
        // return.
        checkLocationPermissionStatus()
    }

    /**
     * Subscribed on the main thread because toMopCategory starts an activity and finishes this
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeGoProductEvent(storeGoProductEvent: StoreGoProductEvent) {
        toMopCategory()
    }


}
