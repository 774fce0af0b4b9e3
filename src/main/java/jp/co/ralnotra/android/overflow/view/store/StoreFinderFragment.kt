/*
 * Runs a store-finder screen that pairs a map with a draggable bottom sheet listing nearby,
 * favorite or searched stores, and sends the user on to ordering or coupon selection for a chosen
 * store. bindViews reads the factory arguments and then wires the map, bottom sheet, click
 * handlers, view-model observers and location manager in that order; onSupportVisible and onResume
 * later recheck permission, GPS, login and favorites. Location fixes flow from
 * StoreLocationListener or getLocation into currentLocation and the view model's LiveData, and the
 * camera, markers and lists react through observers. A store picked for ordering passes through
 * toMop and handleToMop, which check availability and distance before the menu screen opens, while
 * coupon mode routes picks through couponStoreSelected and EventBus events. Login, store detail,
 * favorite and filter screens report back through onActivityResult, keyed by the request-code
 * fields.
 */
package jp.co.ralnotra.android.overflow.view.store

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.LastOrder
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.store.GpsRequestPermissionDialogFragment
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import unnamed.isOutOfMopService
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import android.net.Uri
import android.provider.Settings
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import jp.co.ralnotra.android.event.coupon.CouponStoreChangedEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.view.mop.AppLinkProduct
import jp.co.ralnotra.android.view.mop.store.StoreFeatureFilterActivity
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.foeStatus
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.store.RequestPermissionEvent
import android.location.Location
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import jp.co.ralnotra.android.view.mop.adapter.MapInfoWindowAdapter
import android.graphics.Rect
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.kotlinx.doOnResume
import jp.co.ralnotra.android.kotlinx.getOptionalInt
import jp.co.ralnotra.android.kotlinx.hide
import jp.co.ralnotra.android.kotlinx.isCover
import jp.co.ralnotra.android.kotlinx.setVisible
import jp.co.ralnotra.android.kotlinx.show
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.ralnotra.android.model.Store.FeatureType
import unnamed.isFavorite
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.MopUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.storeId
import android.app.Activity
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.store.StoreGoProductEvent
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.home.MainActivity

/**
 * StoreFindViewModel holds list, search and favorite state; binding and storeBinding point at the
 * same FragmentStoreFinderBinding once bindViewModel has run.
 */
class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {
    companion object {
        private const val PARAM_STORE_FINDER_TYPE = "PARAM_STORE_FINDER_TYPE"
        /**
         * Holds the same string as AUTO_EXECUTE_MOP, so callers may use either constant to set the
         * auto-order flag that bindViews reads.
         */
        const val PARAM_AUTO_EXECUTE_MOP = "AUTO_EXECUTE_MOP"
        private const val PARAM_NAME_IN_COUPON = "param_name_in_coupon"
        /**
         * Passed to LocationManager.requestLocationUpdates as the minimum distance in metres
         * between updates; MINIMUM_REFRESH_MILLISECOND below is the minimum time in milliseconds.
         */
        const val MINIMUM_REFRESH_DISTANCE = 50f
        const val MINIMUM_REFRESH_MILLISECOND: Long = 2000
        /**
         * Camera zoom used by navigateToCurrentLocation; initMap uses the same 12.9 written as a
         * literal.
         */
        private const val ZOOM_LEVEL = 12.9f

        const val PARAM_NAME_IS_OFFLINE = "PARAM_NAME_IS_OFFLINE"
        const val AUTO_EXECUTE_MOP = "AUTO_EXECUTE_MOP"
        const val PARAM_IS_FROM_CAMPAIGN = "PARAM_IS_FROM_CAMPAIGN"
        const val PARAM_NAME_CAMPAIGN_STORE_ID = "PARAM_NAME_CAMPAIGN_STORE_ID"
        const val PARAM_NAME_SELECTED_PRODUCT_ID = "PARAM_NAME_SELECTED_PRODUCT_ID"
        const val PARAM_NAME_ARGS = "PARAM_NAME_ARGS"
        /**
         * Passes the bundle through untouched, so the caller must use the same keys the other
         * factories write and bindViews reads.
         */
        fun newInstance(param: Bundle?) = StoreFinderFragment().apply {
            arguments = param
        }
        /**
         * Ordering-mode factory: it writes every argument under the literal keys bindViews reads,
         * except the offline flag, which is written only when given. With no offline flag
         * bindViews reads the default -2 and treats the screen as online.
         */
        @JvmStatic
        fun newInstance(
            selectedProduct: SelectedProduct?,
            isOffLine: Int? = null,
            selectedCategoryId: Int = 0,
            selectedStoreId: Int = 0,
            isShowCouponTag: Boolean = false,
            selectedStores: String = "",
            isFromCampaign: Boolean = false,
            campaignStoreId: String = "",
        ): StoreFinderFragment {
            val fragment = StoreFinderFragment()
            val arg = Bundle()
            arg.run {
                putSerializable("PARAM_NAME_SELECTED_PRODUCT", selectedProduct)
                putInt("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
                putInt("PARAM_NAME_SELECTED_STORE_ID", selectedStoreId)
                putString("PARAM_NAME_SELECTED_STORE_IDS", selectedStores)
                putBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)
                putBoolean("PARAM_IS_FROM_CAMPAIGN", isFromCampaign)
                putString("PARAM_NAME_CAMPAIGN_STORE_ID", campaignStoreId)
                // Fixes this instance to ordering mode (StoreFinderType.mop, value 2).
                putInt("PARAM_STORE_FINDER_TYPE", StoreFinderType.mop)
                isOffLine?.apply {
                    putInt("PARAM_NAME_IS_OFFLINE", this)
                }
            }

            fragment.arguments = arg
            return fragment
        }

        /**
         * Coupon-mode factory. The type key is written twice, first as mop and then as coupon; the
         * later put replaces the earlier value, so the fragment always starts in coupon mode with
         * param_name_in_coupon set to true.
         */
        fun newInstanceInCoupon(
            selectedProduct: SelectedProduct? = null,
            isOffLine: Int? = null,
            isShowCouponTag: Boolean = false,
        ): StoreFinderFragment {
            val fragment = StoreFinderFragment()
            val arg = Bundle()
            arg.run {
                putSerializable("PARAM_NAME_SELECTED_PRODUCT", selectedProduct)
                putBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)
                putInt("PARAM_STORE_FINDER_TYPE", StoreFinderType.mop)
                isOffLine?.apply {
                    putInt("PARAM_NAME_IS_OFFLINE", this)
                }
                // bindViews reads this into fromCouponPage, which switches coupon-store handling
                // on and stops products from being carried into the menu screen.
                putBoolean("param_name_in_coupon", true)
                putInt("PARAM_STORE_FINDER_TYPE", StoreFinderType.coupon)
            }
            fragment.arguments = arg
            return fragment
        }
    }

    private val TAG = "StoreFinderFragment"
    private lateinit var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Marker for the user's position, tagged "1" so the info-window handler can tell it from store
     * markers; updateCurrentLocationMarker removes and replaces it on each call.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Last position applied to the map. Location fixes set it, and showDefaultUI sets it to
     * viewModel.defaultLocation, in which case no position marker is drawn.
     */
    private var currentLocation: LatLng? = null
    private var selectedStoreId: Int? = null
    private var selectedCategoryId: Int? = null
    /**
     * True once the no-permission fallback has been applied; showDefaultUI returns early while it
     * is set, so the camera jumps to the default location only once each time permission is lost.
     */
    private var isDefault: Boolean = false
    private lateinit var mapView: GoogleMap
    /**
     * Set by a marker tap so the next camera-idle callback, caused by the map centring on that
     * marker, skips reloading stores.
     */
    private var isMarkerClick: Boolean = false
    /**
     * Height in pixels available to the bottom sheet; 0 means not measured yet. getHeightOfRoot
     * fills it with an estimate once, and fixBottomSheetHeight replaces it with the measured
     * value.
     */
    private var rootHeight = 0
    private var currentSlideOffset = 0f
    /**
     * Set when a fix moves currentLocation; navigateToCurrentLocation and
     * updateCurrentLocationMarker consume it to decide whether the camera follows the new fix.
     */
    private var locationChanged = false
    private var locationManager: LocationManager? = null
    private var locationListener : LocationListener? = null
    private var isLocationPermissionGranted = false
    /**
     * True between onResume and onPause; provider on/off callbacks are ignored while it is false.
     */
    private var isForeground = false
    /**
     * Guards the automatic jump to ordering so it runs at most once per fragment, even if
     * isDataReady emits true again.
     */
    private var hasExecutedMop = false
    /**
     * Set when the app settings page is opened, so the next onResume rechecks permission and then
     * clears it.
     */
    private var isToSettingPage = false
    private var job: Job? = null
    private var searchViewWidth = 0
    private var fromCouponPage = false
    /**
     * Distinct request codes that onActivityResult dispatches on; checkIsLogin also uses
     * requestCodeFavorite and requestCodeCouponStore as the login request code so the right
     * follow-up runs after logging in.
     */
    private val requestCodeStoreDetail = 17
    private val requestCodeFavorite = 34
    private val requestCodeCouponStore = 51
    private val requestCodeStoreFeature = 68
    /**
     * Becomes true once checkSelectedProductMenu fills the product card; the sheet callback shows
     * the card only while this is set.
     */
    private var isShowedSelectedProduct = false
    private var isShowCouponTag = false
    /**
     * Store pins now on the map; showStories removes every one of them before drawing a new set,
     * so pins never pile up.
     */
    private var storesMarkerList = ArrayList<Marker>()
    /**
     * Product code handed to the menu screen, -1 meaning no product; cleanCampaignSelectedProduct
     * resets it.
     */
    private var menuId = -1
    /**
     * Lets setUpDefaultTab pick the cached tab only on its first call unless the caller forces it.
     */
    private var hasSetUpDefaultTab = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var isFromCampaign = false
    private var storeFinderType = StoreFinderType.mop
    /**
     * Raw string from the arguments; only its emptiness is checked, when deciding whether to show
     * the product card.
     */
    private var selectedStoreIds = ""
    private lateinit var storeBinding: FragmentStoreFinderBinding
    private lateinit var rxPermissions: RxPermissions
    /**
     * Outcome of an automatic permission request; when true, getLocation forces the default tab to
     * be chosen again.
     */
    private var autoRequestGpsAndGranted = false
    private var autoExecuteMop = false
    private var selectedProduct: SelectedProduct? = null
    /**
     * Store picked in coupon mode while logged out; kept across the login screen, retried by
     * onActivityResultFavCheck and then cleared.
     */
    private var tempStoreViewModel: StoreViewModel? = null
    private var campaignStoreId: String = ""
    /**
     * Last settled bottom-sheet state. Dragging and settling are never stored, so assigning it
     * back (tab switches, filter results) returns the sheet to where the user left it; it starts
     * half expanded.
     */
    private var lastState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * Share of the parent the half-expanded sheet covers, also used as the slide offset above
     * which the map stops following the sheet.
     */
    private var halfExpandedRatio = 0.5f
    /**
     * Built on first use because getString needs an attached context; only symbol_after_price is
     * read from it.
     */
    private val priceSymbol by lazy {
        ProductAttributes().apply { symbol_after_price = getString(R.string.qd_currency_symbol) }
    }

    /**
     * Lazy so that onLazyInitView, onRootInsetsApplied and the listener's own removal all work on
     * one instance, since removeOnGlobalLayoutListener matches by identity.
     */
    private val onRootViewLayoutListener by lazy {
        createRootViewLayoutListener(this)
    }

    /**
     * Requests fine and coarse location together and reports two flags through the callback. The
     * first is true only when permission is granted and GPS is switched on; the second is true
     * when granted or when the system would still show a rationale, and false when denied for good
     * or when GPS is off. Both SDK branches apply the same rules.
     */
    fun checkLocationPermission(callback: (granted: Boolean, anotherRequest: Boolean) -> Unit) {
        if (VERSION.SDK_INT <= VERSION_CODES.Q) {
            checkLocationPermissionBeforeAndroid11(callback)
        } else {
            checkLocationPermissionAndroid11(callback)
        }
    }

    /**
     * Reports the app permission only, not GPS. Above SDK R either fine or coarse location counts,
     * otherwise only fine; it returns false when no activity is attached.
     */
    private fun checkLocationPermission(): Boolean {
        if (VERSION.SDK_INT > VERSION_CODES.R) {
            activity?.let {
                return ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            activity?.let {
                return ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        return false
    }

    /**
     * One-shot prompt: the dialog shows only while the cached flag is set, and the flag is cleared
     * straight after, so the automatic request appears once.
     */
    private fun autoRequestGpsPermission() {
        if (StoreCache.getIsRequestGpsPermission()) {
            fragmentManager?.let {
                GpsRequestPermissionDialogFragment.show(
                    it, true
                )
            }
            StoreCache.cacheIsRequestGpsPermission(false)
        }
    }

    /**
     * Remembers whether the favorites tab was showing, except during a search or filter, so
     * setUpDefaultTab reopens that tab on the next visit.
     */
    private fun cacheLastTimeTab() {
        if (!isSearchMode()) {
            StoreCache.setSelectedFromFav(viewModel.isFav)
        }
    }

    /**
     * Campaign route to ordering: unlike toMop it skips tracking and the distance check, and after
     * either alert it clears the campaign product so a later visit does not reuse it.
     */
    private fun campaignToMop(store: Store, mcdStore: McdDir.Store, menuType: MenuType) {
        if (store.isEnabled != true) {
            showNotAvailableAlert()
            cleanCampaignSelectedProduct()
            return
        }

        val isOutOfService = store.foeStatus != McdDir.Store.FoeStatus.NORMAL
            || store.isOutOfMopService()
        if (isOutOfService) {
            showOutOfServiceAlert()
            cleanCampaignSelectedProduct()
        } else {
            handleToMop(store, mcdStore, menuType)
        }
    }

    private fun checkFav() {
        /*
            如果有選擇畫面停留在最愛頁籤(設定最愛店家,可能登入登出所以要重抓資料)
            如果沒登入,取消收藏登入
            如果登入,抓最愛店家列表
         */
        if (AuthenticationManager.isLoggedIn()) {
            viewModel.updateFavStores()
        } else {
            viewModel.clearFavs()
        }
    }

    /**
     * Returns true when logged in. Otherwise it shows the not-logged-in dialog and returns false;
     * re-login and register both open LoginActivity for a result, using tag as the request code so
     * onActivityResult can resume the interrupted action.
     */
    private fun checkIsLogin(tag: Int, storeId: String): Boolean {
        if (AuthenticationManager.isLoggedIn()) {
            if (storeId.isEmpty()) {
                // Logged in but called without a store id: a non-fatal report is recorded and true
                // is still returned.
                FirebaseCrashlytics.getInstance().recordException(Exception("StoreFinder checkIsLogin isLoggedIn = true"))
            }
            return true
        } else {
            childFragmentManager?.let {
                NotLoginDialogFragment.show(it, object : NotLoginDialogFragment.OnButtonClickListener {
                    override fun onClickClose() {
                        //do nothing
                    }

                    override fun onClickReLogin() {
                        val intent = Intent(
                            activity,
                            LoginActivity::class.java
                        )
                        intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                        // Only the favorite flow adds the store id, which the requestCodeFavorite
                        // branch of onActivityResult reads from the returned intent to add that
                        // favorite.
                        if (tag == requestCodeFavorite) {
                            intent.putExtra("storeId", storeId)
                        }
                        startActivityForResult(intent, tag)
                    }

                    override fun onClickRegister() {
                        val intent = Intent(
                            activity,
                            LoginActivity::class.java
                        )
                        intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                        if (tag == requestCodeFavorite) {
                            intent.putExtra("storeId", storeId)
                        }
                        startActivityForResult(intent, tag)
                    }
                })
            }
            return false
        }
    }

    /**
     * When logged in and a cached last order has a store, posts StoreLastOrderUpdateEvent, which
     * this fragment also handles to refresh history and the store list.
     */
    private fun checkLastUsedStore() {
        if (AuthenticationManager.isLoggedIn()) {
            // The in-memory overflow cache wins; ProductManager's cached last order is the
            // fallback.
            val cacheLastOrder: LastOrder? = OverFlowCache.cacheLastOrder ?: ProductManager.getCacheLastOrder()
            if (cacheLastOrder?.store != null) {
                EventBus.getDefault().post(StoreLastOrderUpdateEvent())
            }
        }
    }

    /**
     * Reads a last-known fix only when permission and GPS are both on, but always re-registers for
     * updates; locationManagerRequestLocationUpdates does its own permission check.
     */
    private fun checkLocation() {
        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
            getLocation()
        }
        locationManagerRequestLocationUpdates()
    }

    private fun checkLocationPermissionAndSystemPermissionIsGranted(): Boolean {
        return checkLocationPermission() && checkSystemLocationPermission()
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermissionAndroid11(callback: (granted: Boolean, anotherRequest: Boolean) -> Unit) {
        val permission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // requestEachCombined emits one combined result: granted only if both permissions are
        // granted, rationale if either would show one.
        rxPermissions.requestEachCombined(permission[0], permission[1])
            .subscribe { permissions ->
                when {
                    // Permission granted but GPS off is reported as (false, false), which makes
                    // onPermissionResult offer the settings page.
                    permissions.granted -> {
                        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                            callback(true, true)
                        } else {
                            callback(false, false)
                        }
                    }
                    // Denied but askable again: (false, true), so no settings prompt follows.
                    permissions.shouldShowRequestPermissionRationale -> {
                        callback(false, true)
                    }
                    else -> {
                        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                            callback(true, true)
                        } else {
                            callback(false, false)
                        }
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermissionBeforeAndroid11(callback: (granted: Boolean, anotherRequest: Boolean) -> Unit) {
        val permission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        rxPermissions.requestEachCombined(permission[0], permission[1])
            .subscribe { permissions ->
                when {
                    permissions.granted -> {
                        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                            callback(true, true)
                        } else {
                            callback(false, false)
                        }
                    }
                    permissions.shouldShowRequestPermissionRationale -> {
                        callback(false, true)
                    }
                    else -> {
                        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                            callback(true, true)
                        } else {
                            callback(false, false)
                        }
                    }
                }
            }
    }

    /**
     * Syncs the UI with current permission and GPS state without asking. Granted goes through
     * onLocationGranted, which acts only on a change; otherwise the no-GPS layout appears and,
     * except when returning from settings, the prompt impression is tracked.
     */
    private fun checkLocationPermissionStatus(isResume: Boolean = false) {
        if (activity != null) {
            if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                onLocationGranted(isGranted = true, isShouldShowRequestPermissionRationale = true)
            } else {
                updateGspStatus(false)
                if (!isResume) {
                    TrackUtil.mapViewGpsPrompt()
                }
            }
        }
    }

    /**
     * Reapplies the feature filters after they or the search text change. No filters: refill the
     * list, clear the badge, then search the typed text or clear the search entirely. With
     * filters: track them, show their count on the badge and search even with empty text, which
     * keeps search mode on.
     */
    private fun checkSelectedFeature() {
        val currentSearchData = storeBinding.editMapSearch.text.toString()
        if (viewModel.featureFilters.isEmpty()) {
            viewModel.fillStoreList()
            storeBinding.filterLayout.isSelected = false
            storeBinding.tvFilterChecked.visibility = View.GONE

            if (currentSearchData.isNotEmpty()) {
                searchStore(currentSearchData)
            } else {
                clearSearch()
            }
        } else {
            sendEvent(viewModel.featureFilters)
            viewModel.fillStoreList()
            storeBinding.filterLayout.isSelected = true
            storeBinding.tvFilterChecked.visibility = View.VISIBLE
            storeBinding.tvFilterChecked.text = viewModel.featureFilters.size.toString()

            searchStore(currentSearchData)
        }
    }

    /**
     * SelectedProduct情報をチェック
     */
    private fun checkSelectedProductMenu() {
        // Fills the product card from selectedProduct; a missing product or empty name leaves the
        // card hidden.
        selectedProduct?.let {
            if (it.name.isNullOrEmpty())
                return
            // Coupon mode shows a fixed coupon icon; otherwise the product's own icon, then an
            // image looked up by its code, then a placeholder.
            if (isShowCouponTag) {
                storeBinding.ivProductImage.setImageResource(R.drawable.ico_store_coupon)
            } else {
                val productImage =
                    if (it.icon.isNullOrEmpty()) ProductManager.getProductImage(it.code) else it.icon
                if (!productImage.isNullOrEmpty()) {
                    ImageUtil.load(productImage, storeBinding.ivProductImage)
                } else {
                    storeBinding.ivProductImage.setImageResource(R.drawable.img_product_placeholder)
                }
            }
            menuId = it.code
            // In coupon mode the name gets a fixed suffix string appended.
            storeBinding.tvProductName.text = if (isShowCouponTag) {
                val name = it.name.toString() + getString(R.string.store_product_subfix)
                name
            } else it.name
            // Four price cases: a last-order product hides the price; no price shows only the
            // trailing symbol or "~"; a price already ending in "~" shows as given; otherwise
            // commas are stripped and the number is reformatted, e.g. "1,280" becomes 1280, passed
            // to CommonUtils.getFormattedAmount, then the suffix or symbol is appended.
            if (it.isLasOrder) {
                storeBinding.tvPriceSymbol.visibility = View.GONE
                storeBinding.tvProductPrice.visibility = View.GONE
            } else if (it.price.isNullOrEmpty()) {
                storeBinding.tvPriceSymbol.visibility = View.GONE
                storeBinding.tvProductPrice.text =
                    (priceSymbol?.`realmGet$symbol_after_price`() ?: "~")
            } else {
                if (it.price?.endsWith("~") == true)
                    storeBinding.tvProductPrice.text = it.price
                else
                    try {
                        storeBinding.tvProductPrice.text = if (it.priceSuffix.isNullOrBlank()
                        ) {
                            val price = it.price?.replace(",", "")?.toInt() ?: 0
                            CommonUtils.getFormattedAmount(price) + (priceSymbol?.`realmGet$symbol_after_price`()
                                ?: "")
                        } else {
                            val price = it.price?.replace(",", "")?.toInt() ?: 0
                            CommonUtils.getFormattedAmount(price) + (it.priceSuffix ?: "")
                        }
                    } catch (e: Exception) {
                        storeBinding.tvProductPrice.text = "~"
                    }

            }
            isShowedSelectedProduct = true
            // The card stays hidden while the sheet is fully expanded; the sheet's onSlide keeps
            // its visibility in step as the sheet moves.
            storeBinding.productLayout.visibility =
                if (isShowedSelectedProduct && bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
        }
    }

    /**
     * 選択された店舗CouponIDをチェック
     * @param storeId 店舗ID
     */
    private fun checkSelectedStoreFromCoupon(storeId: Int) {
        // 0 means no store was given, so there is nothing to look up.
        if (storeId == 0) {
            return
        }
        // The detail lookup is asynchronous; a null result is ignored, otherwise the store goes
        // through the normal coupon selection.
        viewModel.getStoreDetail(storeId) {
            it?.let { store ->
                val storeViewModel = StoreViewModel.newInstance(store.toStore())
                couponStoreSelected(storeViewModel)
            }
        }
    }

    /**
     * ロケーションシステムの権限をチェック
     */
    private fun checkSystemLocationPermission(): Boolean {
        // Only the GPS provider counts, so a device with network location alone is treated as
        // having location off.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return false
    }

    /**
     * 店舗、お気に入りホームのタブが選択した
     */
    private fun checkedFav() {
        // Switches the sheet to favorites: restores lastState, swaps panels and fonts, and turns
        // on nested scrolling only for the favorites list so dragging it moves the sheet. The
        // shown layout moves to the container's first child, pins are redrawn from favorites, and
        // tracking fires only while visible.
        bottomSheetBehavior.state = lastState
        storeBinding.tabParentLayout.visibility = View.VISIBLE
        storeBinding.searchResultTileLayout.visibility = View.GONE
        storeBinding.storeTabLayout.isSelected = false
        storeBinding.favTabLayout.isSelected = true
        storeBinding.storeLayout.visibility = View.GONE
        storeBinding.favLayout.visibility = View.VISIBLE
        storeBinding.searchResultLayout.visibility = View.GONE
        replaceMainLayout2FirstIndex(storeBinding.favLayout)
        storeBinding.tvFavoriteTab.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (LanguageManager.isJp()) R.font.noto_sans_jp_bold else R.font.speedee
        )
        storeBinding.tvStoreTab.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (LanguageManager.isJp()) R.font.noto_sans_jp_demilight else R.font.speedee_regular
        )
        viewModel.isFav = true
        binding.rvNearby.isNestedScrollingEnabled = false
        binding.rvSearchResult.isNestedScrollingEnabled = false
        binding.rvFav.isNestedScrollingEnabled = true
        binding.linearLayoutParentNearbyList.requestLayout()
        updateStoriesMarker()
        if (isSupportVisible) TrackUtil.mapFavourites(
            activity,
            isLocationPermissionGranted,
            storeFinderType
        )
    }

    /**
     * Mirror of checkedFav for the nearby-stores tab: only rvNearby scrolls nested, the store
     * layout moves first, and pins come from the nearby store list.
     */
    private fun checkedStore() {
        bottomSheetBehavior.state = lastState
        storeBinding.tabParentLayout.run {
            visibility = VISIBLE
        }
        storeBinding.searchResultTileLayout.run {
            visibility = GONE
        }
        storeBinding.storeTabLayout.isSelected = true
        storeBinding.favTabLayout.isSelected = false
        storeBinding.storeLayout.visibility = VISIBLE
        storeBinding.favLayout.visibility = GONE
        storeBinding.searchResultLayout.visibility = GONE
        replaceMainLayout2FirstIndex(storeBinding.storeLayout)
        storeBinding.tvStoreTab.typeface = ResourcesCompat.getFont(requireContext(),  if (LanguageManager.isJp()) R.font.noto_sans_jp_bold else R.font.speedee)
        storeBinding.tvFavoriteTab.typeface = ResourcesCompat.getFont(requireContext(), if (LanguageManager.isJp()) R.font.noto_sans_jp_demilight else R.font.speedee_regular)
        viewModel.isFav = false
        binding.rvNearby.isNestedScrollingEnabled = true
        binding.rvSearchResult.isNestedScrollingEnabled = false
        binding.rvFav.isNestedScrollingEnabled = false
        binding.linearLayoutParentNearbyList.requestLayout()
        updateStoriesMarker()

        if(isSupportVisible) {
            TrackUtil.mapStoreList(activity, isLocationPermissionGranted, storeFinderType)
        }
    }

    /**
     * true returns to the idle search bar: filter button back with its badge when filters exist,
     * history hidden, keyboard closed and cursor hidden. false opens editing: cancel shown, filter
     * made INVISIBLE so it keeps its space, history shown.
     */
    private fun expandSearchView(isExpand: Boolean = true) {
        if(isExpand){
            storeBinding.tvCancel.visibility = GONE
            storeBinding.filterRoot.visibility = VISIBLE
            storeBinding.tvFilterChecked.visibility = if (!viewModel.featureFilters.isEmpty()) VISIBLE else GONE
            storeBinding.searchHistoryLayout.visibility = GONE
            activity?.currentFocus?.let {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            storeBinding.searchLayout.isSelected = false
            storeBinding.editMapSearch.isCursorVisible = false
        } else {
            storeBinding.tvCancel.visibility = VISIBLE
            storeBinding.filterRoot.visibility = INVISIBLE
            storeBinding.searchLayout.isSelected = true
            storeBinding.searchHistoryLayout.visibility = VISIBLE
        }
    }

    /**
     * Resets product state only for campaign launches or products flagged clearCache; otherwise
     * the selected product stays for the next store chosen.
     */
    private fun cleanCampaignSelectedProduct() {
        if (!isFromCampaign && selectedProduct?.clearCache != true) {
            return
        }
        isFromCampaign = false
        menuId = -1
        selectedProduct = null
        selectedCategoryId = 0
    }

    /**
     * Starts the app-link route: a null link or store id 0 is ignored; otherwise the store detail
     * is fetched and passed to the McdDir.Store overload below.
     */
    private fun handleAppLinkProduct(appLinkProduct: AppLinkProduct? = null) {
        if (appLinkProduct == null || appLinkProduct.storeId == 0) {
            return
        }
        appLinkProduct.run {
            viewModel.getStoreDetail(appLinkProduct.storeId) { store ->
                handleAppLinkProduct(store)
            }
        }
    }

    /**
     * Estimates the sheet height once and caches it in rootHeight: screen height minus status bar
     * minus dpToPx of 60+56+52 dp outside StoreFinderActivity, or 56+52 dp inside. E.g. 2000 px
     * screen, 60 px bar and 336 px from dpToPx gives 1604; half gives 802.
     */
    private fun getHeightOfRoot(half: Boolean = false): Int {
        if (rootHeight <= 0) {
            var statusBarHeight = 0
            // Looks the platform status bar height up by resource name; it stays 0 when the
            // resource is missing.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }

            // The 60 dp bottom tab area is only counted when hosted outside StoreFinderActivity.
            val bottomTabHeight = if (activity !is StoreFinderActivity) 60.0f else 0.0f

            rootHeight = resources.displayMetrics.heightPixels - statusBarHeight - MyApplication.getContext().dpToPx(bottomTabHeight + 56.0f + 52).toInt()
        }

        return if (half) {
            (rootHeight * 0.5f).toInt()
        } else rootHeight
    }

    /**
     * Sets the sheet height to the measured space under the search header, e.g. root 1800 minus
     * header 200 gives 1600; returns early when unchanged so repeated layout passes do no work.
     */
    private fun fixBottomSheetHeight() {
        val parentHeight = storeBinding.root.height - storeBinding.searchMainLayout.height
        if(parentHeight == rootHeight) return
        rootHeight = parentHeight

        val layoutParams = binding.linearLayoutParentNearbyList.layoutParams
        layoutParams.height = rootHeight
        binding.linearLayoutParentNearbyList.layoutParams = layoutParams
    }

    /**
     * Opens this app's details page in system settings; isToSettingPage makes onResume recheck
     * permission when the user comes back.
     */
    private fun gotoSysLocationSettingsPage() {
        isToSettingPage = true
        Intent().run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(this)
        }
    }

    /**
     * Logged out: the store is kept in tempStoreViewModel and login starts with
     * requestCodeCouponStore. Logged in with location: stores judged far need confirmation in
     * StoreConfirmDialog unless the product sets skipFaraway. Without location the store is taken
     * directly.
     */
    private fun couponStoreSelected(selectedStore: StoreViewModel?) {
        if (!AuthenticationManager.isLoggedIn()) {
            tempStoreViewModel = selectedStore
            checkIsLogin(requestCodeCouponStore, "")
        } else {
            selectedStore?.store?.let { storeDetail ->
                if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                    viewModel.checkUserLocation(storeDetail, false) { isFar, distance ->
                        if (isFar && selectedProduct?.skipFaraway != true) {
                            StoreConfirmDialog.show(childFragmentManager, storeDetail, distance) {
                                couponPageSelectedStore(selectedStore)
                            }
                        } else {
                            couponPageSelectedStore(selectedStore)
                        }
                    }
                } else {
                    couponPageSelectedStore(selectedStore)
                }
            }
        }
    }

    /**
     * Saves the store as the coupon store, remembers the tab, announces the change over EventBus
     * and resets the search.
     */
    private fun couponPageSelectedStore(selectedStore: StoreViewModel?) {
        StoreCache.setCouponStore(selectedStore?.store)

        cacheLastTimeTab()
        EventBus.getDefault().post(CouponStoreChangedEvent())
        clearSearch()
    }

    /**
     * Full reset of search and filters: text, cached and in-memory filters, badge, list and
     * panels.
     */
    private fun clearSearch() {
        storeBinding.editMapSearch.setText("")
        StoreCache.clearSelectedFeatureList()
        viewModel.featureFilters.clear()
        viewModel.fillStoreList()
        storeBinding.filterLayout.isSelected = false
        storeBinding.tvFilterChecked.text = "0"
        storeBinding.tvFilterChecked.visibility = GONE
        expandSearchView()
        searchResult(false)
        // Without location the camera returns to the default location; with it, null makes
        // navigateToCurrentLocation use currentLocation.
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            navigateToCurrentLocation(viewModel.defaultLocation)
        } else {
            navigateToCurrentLocation(null)
        }
    }

    /**
     * Opens the filter screen with the current filter keys; the result comes back under
     * requestCodeStoreFeature.
     */
    private fun clickFilter() {
        Intent(activity, StoreFeatureFilterActivity::class.java).also {
            val featureFilterList = viewModel.featureFilters
            it.putExtra("feature_key_list", featureFilterList)
            startActivityForResult(it, requestCodeStoreFeature)
        }
    }

    /**
     * Final step before the menu screen. It repeats the availability checks because dialogs and
     * campaign paths reach it directly, empties the cart before setting the new store, and without
     * location makes the store the default map centre for the next visit.
     */
    private fun handleToMop(to: Store, mcdStore: McdDir.Store, menuType: MenuType?) {
        if (to.isEnabled != true) {
            showNotAvailableAlert()
            return
        }

        if (to.foeStatus != McdDir.Store.FoeStatus.NORMAL || to.isOutOfMopService()) {
            showOutOfServiceAlert()
            return
        }

        Cart.sharedInstance().clearCart()
        cacheLastTimeTab()
        StoreCache.setPreCouponStore(to)
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            viewModel.defaultLocation = LatLng(to.latitude, to.longitude)
        }
        // A null menu type falls back to MenuType.DAY.
        Cart.sharedInstance().setCartVariables(to, menuType ?: MenuType.DAY)
        activity?.let {
            val intent = Intent(it, StoreMenuActivity::class.java)
            // Coupon-page launches never preselect a product: menu id -1 and a null product.
            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", if (fromCouponPage) -1 else menuId)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("PARAM_NAME_SELECTED_IS_STORE_CLOSE", false)
            intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
            intent.putExtra("PARAM_IS_FROM_CAMPAIGN", isFromCampaign)
            intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", selectedProduct?.isOffer)
            intent.putExtra(
                "PARAM_NAME_PRODUCT",
                if (!fromCouponPage) selectedProduct else null
            )
            // The store record travels to the menu screen as its serialized protobuf bytes.
            intent.putExtra(
                "PARAM_MCD_STORE",
                mcdStore.toByteArray()
            )
            it.startActivityForResult(intent, -1)
        }

        // A standalone finder activity finishes after launching the menu; when embedded, the
        // fragment just resets its search.
        if (activity is StoreFinderActivity) {
            activity?.finish()
        } else {
            clearSearch()
        }
    }

    /**
     * Second half of the app-link route: the fetched store becomes the cart's store and goes
     * through campaignToMop or toMop (with tracking); a failed lookup clears campaign product
     * state instead.
     */
    private fun handleAppLinkProduct(store: McdDir.Store?) {
        store?.let {
            Cart.sharedInstance().selectedStore = it.toStore()
            if (isFromCampaign) {
                campaignToMop(it.toStore(), it, MenuType.DAY)
            } else {
                viewModel.isNeedTrack = true
                toMop(it.toStore(), it, MenuType.DAY)
            }
        } ?: cleanCampaignSelectedProduct()
    }

    private fun hideMaintenceLayout() {
        binding.maintenceLayout.visibility = View.GONE
    }

    private fun hideMaintenceLimitLayout() {
        binding.maintenceLimitLayout.visibility = View.GONE
    }

    /**
     * Sets up the sheet: isFitToContents false enables the half-expanded state, and the fully
     * expanded sheet stops 52 dp from the top.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(storeBinding.linearLayoutParentNearbyList)
        val peekHeight = resources.getDimension(R.dimen.near_by_store_peekheight).toInt()
        bottomSheetBehavior.setPeekHeight(peekHeight, true)
        bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.expandedOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52f, requireContext().resources.displayMetrics
        ).toInt()

        // Applies lastState (half expanded at first) and the minimum map height before the
        // callback is attached.
        updateBottomSheetState()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                currentSlideOffset = slideOffset

                // The shade shows only at full expansion, slide offset exactly 1.
                updateMapTopShade(slideOffset == 1F)
                // Example: offset 0.8 hides the product card, 0.6 shows it if a product was set.
                storeBinding.productLayout.isVisible = (slideOffset < 0.75f && isShowedSelectedProduct)

                // Up to the half-expanded offset the map's height follows the sheet's top; beyond
                // it the map stays at its minimum height.
                if (slideOffset <= halfExpandedRatio) {
                    updateMapHeight(bottomSheet.top)
                } else {
                    setMapMinHeight()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateMapTopShade(newState == BottomSheetBehavior.STATE_EXPANDED)
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        setMapMinHeight()
                    BottomSheetBehavior.STATE_HALF_EXPANDED ->
                        updateMapHeight(bottomSheet.top)
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        updateMapHeight(bottomSheet.top)
                }
                // Only settled states are stored, so lastState never holds dragging or settling.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                    lastState = newState
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun initClickListener() {
        // With location usable the camera goes to the user's position; otherwise the GPS
        // permission dialog opens.
        storeBinding.btnNavigateToCurrentLocation.setOnClickListener {
            activity?.let {
                checkLocationPermissionAndSystemPermissionIsGranted().let { isGranted ->
                    if (isGranted) {
                        navigateToCurrentLocation() //init location
                    } else {
                        showOpenGpsDialog()
                    }
                }
            }
        }
        storeBinding.editMapSearch.setOnClickListener {

            storeBinding.editMapSearch.isCursorVisible = true
            // The cancel button being visible means editing is already open, so repeat taps do not
            // track again.
            if (storeBinding.tvCancel.visibility != View.VISIBLE) {
                expandSearchView(false)
                TrackUtil.mapSearch(activity, storeFinderType)
                ContentsManager.logPageImpression("store - filter", null, null, null, null)
            }
        }
        storeBinding.editMapSearch.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Focus reloads the search history so the history panel is current.
                viewModel.getStoreSearchHistory()
            } else {
                storeBinding.editMapSearch.isCursorVisible = false
            }
        }
        storeBinding.editMapSearch.editorActionEvents().subscribe { event: TextViewEditorActionEvent ->
            if (event.actionId == EditorInfo.IME_ACTION_SEARCH || event.actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (storeBinding.searchLayout.width != searchViewWidth) {
                    val input = event.view.text.toString().trim()
                    if (input.isNotEmpty()) {
                        storeBinding.tvNoSearchStore.visibility = View.GONE
                        searchStore(input)
                        TrackUtil.mapSearchExecuted(input)
                    } else {
                        checkSelectedFeature()
                    }
                    hideSoftInput()
                }
            }
        }
        // Cancel clears the text and reapplies whatever filters remain.
        storeBinding.tvCancel.setOnClickListener {
            storeBinding.editMapSearch.setText("")
            checkSelectedFeature()
        }
        storeBinding.filterLayout.setOnClickListener {
            clickFilter()
        }
        storeBinding.btOpenGpsPermission.setOnClickListener {
            TrackUtil.mapEnableGpsPrompt()
            // Calls the EventBus handler directly to run the permission request.
            onRequestPermissionEvent(RequestPermissionEvent())
        }

        //防止 setOnClickListener 穿透
        storeBinding.searchHistoryLayout.setOnClickListener { }

        storeBinding.storeTabLayout.setOnClickListener {
            checkedStore()
        }

        storeBinding.favTabLayout.setOnClickListener {
            checkedFav()
        }

        storeBinding.tvClearSearch.setOnClickListener {
            clearSearch()
        }

        //防止 setOnClickListener 穿透
        storeBinding.favLayout.setOnClickListener { }
        storeBinding.storeLayout.setOnClickListener { }
        storeBinding.searchResultLayout.setOnClickListener { }
    }

    /**
     * 120000 ms; fixes more than this apart are judged by time alone in isBetterLocation.
     */
    private val TWO_MINUTES = 1000 * 60 * 2

    /**
     * Receives fixes and provider changes from LocationManager; it keeps its own best fix,
     * separate from currentLocation, for comparing readings.
     */
    private inner class StoreLocationListener : LocationListener {
        private var currentBestLocation: Location? = null
        override fun onLocationChanged(location: Location) {
            // Fixes arriving before the map is ready are dropped, not buffered.
            if (::mapView.isInitialized) {
                if (isBetterLocation(location, currentBestLocation)) {
                    currentBestLocation = location
                    val latitude = currentBestLocation!!.latitude
                    val longitude = currentBestLocation!!.longitude
                    val latLng = LatLng(latitude, longitude)

                    // Every accepted fix is saved as the last location, even when its coordinates
                    // match currentLocation.
                    ContentsManager.Preference.setLastLocation(latLng)
                    // Only a real coordinate change posts to the view model, sets locationChanged
                    // and redraws the marker, which may also move the camera.
                    if (currentLocation?.latitude != currentBestLocation!!.latitude ||
                        currentLocation?.longitude != currentBestLocation!!.longitude
                    ) {
                        currentLocation = LatLng(
                            currentBestLocation!!.latitude,
                            currentBestLocation!!.longitude
                        )
                        viewModel.currentLocation.postValue(currentLocation)
                        locationChanged = true
                        updateCurrentLocationMarker()
                    }
                }
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        /**
         * GPS switched on or off while in the foreground is reported as permission gained or lost,
         * so the no-GPS layout and location fetching follow the switch.
         */
        override fun onProviderEnabled(provider: String) {
            if (isForeground) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    val enabled = true
                    onLocationGranted(enabled)
                }
            }
        }

        override fun onProviderDisabled(provider: String) {
            if (isForeground) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    val enabled = false
                    onLocationGranted(enabled)
                }
            }
        }

        /**
         * Determines whether one Location reading is better than the current Location fix.
         *
         * @param location            The new Location that you want to evaluate
         * @param currentBestLocation The current Location fix, to which you want to compare the new
         * one
         */
        private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
            if (currentBestLocation == null) {
                // A new location is always better than no location
                return true
            }
            // Check whether the new location fix is newer or older
            val timeDelta = location.time - currentBestLocation.time
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0
            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                return true
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                return false
            }
            // Check whether the new location fix is more or less accurate
            val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            // Larger accuracy values mean a wider error radius, so a positive delta is worse;
            // above 200 counts as significantly worse. toInt truncates the fraction.
            val isSignificantlyLessAccurate = accuracyDelta > 200
            // Check if the old and new location are from the same provider
            val isFromSameProvider = isSameProvider(
                location.provider,
                currentBestLocation.provider
            )
            // Determine location quality using a combination of timeliness and accuracy
            if (isMoreAccurate) {
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true
            }
            return false
        }

        /** Checks whether two providers are the same  */
        private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
            return if (provider1 == null) {
                provider2 == null
            } else provider1 == provider2
        }
    }

    /**
     * Must run before anything calls getLocation or the update helpers, which do nothing while
     * locationManager and locationListener are null.
     */
    private fun initLocationManager() {
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as?
                LocationManager
        locationListener = StoreLocationListener()
    }

    /**
     * 初始化地圖功能
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView gets the saved state before getMapAsync; the map arrives later in the
        // callback, which is why code elsewhere checks mapView.isInitialized.
        storeBinding.map.onCreate(savedInstanceState)
        storeBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            mapView.uiSettings.isMapToolbarEnabled = false
            // Starts at the known position with its marker, otherwise at
            // viewModel.defaultLocation, which bindViews may already have set from the pre-coupon
            // store.
            if (currentLocation != null) {
                mapView.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        currentLocation!!,
                        12.9F
                    )
                )
                updateCurrentLocationMarker()
            } else {
                mapView.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        viewModel.defaultLocation,
                        12.9F
                    )
                )
            }
            storeBinding.map.onResume()

            // Store-list and data-ready observers are attached only once the map exists.
            viewModel.storeViewModels.observe(this) {
                updateStoriesMarker()
            }
            
            // 監聽資料載入完成事件，自動跳轉 Mop
            viewModel.isDataReady.observe(this) { ready ->
                if (ready == true && autoExecuteMop && !hasExecutedMop) {
                    // Set before executing so a second true emission cannot start ordering twice.
                    hasExecutedMop = true
                    executeToMopCategory()
                }
            }

            mapView.setInfoWindowAdapter(MapInfoWindowAdapter())
            mapView.setOnMapClickListener { }
            // After every camera move the visible region is saved and stores for it are loaded,
            // unless the move came from a marker tap.
            mapView.setOnCameraIdleListener {
                if (isMarkerClick) {
                    isMarkerClick = false
                    return@setOnCameraIdleListener
                }
                val visibleRegion = mapView.projection.visibleRegion
                viewModel.lastVisibleRegion = mapView.projection.visibleRegion

                viewModel.loadStores(visibleRegion, isSearchMode())
            }
            mapView.setOnMarkerClickListener { marker ->
                isMarkerClick = true
                // Returning false keeps the map's default marker behaviour, centring and opening
                // the info window, which causes the camera move skipped above.
                return@setOnMarkerClickListener false
            }
            mapView.setOnInfoWindowClickListener { marker ->
                marker?.let {
                    // Tag "1" marks the user's position marker; store markers carry their store id
                    // as an Int, which is handed to the view model to select that store.
                    if (marker.tag != null && marker.tag == "1") {
                        marker.hideInfoWindow()
                    } else {
                        viewModel.getStoreViewModelForSelectedStoreIndex(marker.tag as Int)
                        marker.hideInfoWindow()
                    }
                }
            }
        }
    }

    private fun initObserveListener() {
        // Ready fills the list; not ready hides the nearby list and shows the no-store text only
        // when needShowNoStore allows it.
        viewModel.isDataReady.observe(this) { isReady ->
            if (isReady) {
                viewModel.fillStoreList()
            } else {
                storeBinding.rvNearby.visibility = View.GONE
                storeBinding.tvNoStore.visibility = if (needShowNoStore()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        viewModel.isSaveStore.observe(this) { isSave ->
            if (isSave) {
                // A true value starts the ordering lookup for the cart's store.
                toMopCategory()
            }
        }

        viewModel.currentLocation.observe(this) { latLng ->
            viewModel.updateNearestStore()
            viewModel.storesListAdapter.currentLocation = latLng
        }

        viewModel.searchHistoryList.observe(this) { searchHistoryList ->
            updateSearchHistoryAdapter(searchHistoryList)
        }

        // 監聽搜尋結果面板是否顯示"查無此店"
        viewModel.isSearchResultEmpty.observe(this) {
            storeBinding.tvNoSearchStore.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Also switches panels for search mode, re-centres on the search centre and scrolls
            // non-empty results to the top.
            searchResult(isSearchMode())
            navigateToCurrentLocation(viewModel.searchCenterLatLng)
            if (isSearchMode() && !it) {
                binding.rvSearchResult.scrollToPosition(0)
            }
        }
        // 最愛
        viewModel.isFavResultEmpty.observe(this) {
            binding.favEmptyLayout.visibility = if (it) View.VISIBLE else View.GONE
            binding.rvFav.visibility = if (!it) View.VISIBLE else View.GONE
        }
        // 最愛狀態更新
        viewModel.favUpdated.observe(this) {
            if (it) {
                updateStoriesMarker()
                if (viewModel.lastUsedStoreVm != null) {
                    updateLastUsedStore()
                }
                // Reset to false after handling so the same update is not acted on twice.
                viewModel.favUpdated.value = false
            }
        }
        viewModel.isNoFilterResult.observe(this) {
            // INVISIBLE rather than GONE keeps the text's space; the sheet goes back to lastState
            // because the list content changed.
            storeBinding.tvNoStore.visibility = if (it && needShowNoStore()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            bottomSheetBehavior.state = lastState
        }


        viewModel.trackStoreStr.observe(this) {
            onMapSearchResults(this, it)
        }
        viewModel.isStoreDetailsReady.observe(this) {
            onStoreDetailEvent(this, it)
        }
        viewModel.isShowZoomTip.observe(this) {
            onZoomHintVisibility(this, it)
        }

        viewModel.mcdStoreLiveData.observe(this) {
            onStoreSelectedForMop(this, it)
        }
        viewModel.showLastOrder.observe(this) {
            onLastUsedVisibilityChanged(this, it)
        }
        viewModel.addFavoriteSuccess.observe(this) {
            onFavoriteSuccess(this, it)
        }
        viewModel.favoriteOperationError.observe(this) {
            onFavoriteError(this, it)
        }
    }
    /**
     * Set once the camera has followed a location change while visible; later location changes are
     * then swallowed so the camera does not keep jumping.
     */
    private var navigationToLocation = false

    /**
     * After login for a coupon store: refreshes favorite data, then retries the pending store
     * selection and clears it.
     */
    private fun onActivityResultFavCheck(fragment: StoreFinderFragment) {
        fragment.viewModel.checkFavData { _ ->
            fragment.couponStoreSelected(fragment.tempStoreViewModel)
            fragment.tempStoreViewModel = null
        }
    }

    private fun onFeatureSelectionDone(fragment: StoreFinderFragment) {
        fragment.checkSelectedFeature()
    }

    /**
     * Each inset change re-adds the one-shot layout listener so the sheet height is measured
     * again.
     */
    private fun onRootInsetsApplied(fragment: StoreFinderFragment, view: View, insets: WindowInsets): WindowInsets {
        fragment.storeBinding.root.viewTreeObserver.addOnGlobalLayoutListener(fragment.onRootViewLayoutListener)
        return insets
    }

    /**
     * Granted enables location; denied without a rationale offers the settings page. For automatic
     * requests the outcome is remembered for getLocation.
     */
    private fun onPermissionResult(fragment: StoreFinderFragment, result: RequestPermissionEvent, granted: Boolean, shouldShowRationale: Boolean) {
        if (granted) {
            fragment.onLocationGranted(isGranted = true, isShouldShowRequestPermissionRationale = true)
        } else if (!shouldShowRationale) {
            fragment.showToSettingDialog()
        }
        if (result.isAutoRequest) {
            fragment.autoRequestGpsAndGranted = granted
        }
    }

    private fun createRootViewLayoutListener(fragment: StoreFinderFragment): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes before the root has a height are skipped, and the listener stays
            // attached until a real height arrives.
            if (fragment.storeBinding.root.height == 0) return@OnGlobalLayoutListener

            fragment.fixBottomSheetHeight()
            // Removal matches by instance, so this only detaches if onRootViewLayoutListener
            // returns the same listener that was added.
            fragment.storeBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.onRootViewLayoutListener)
        }
    }

    /**
     * The forced-upgrade check runs only when the remote config fetch finished without an error.
     */
    private fun onForceUpgradeChecked(fragment: StoreFinderFragment, throwable: Exception?) {
        if (throwable != null) return

        ForceUpgradeManager.check(fragment.activity, ForceUpgradeManager.ForceUpgradePageType.Stores)
    }

    /**
     * Acts only when contentIfNotHandled returns a store. Inside StoreFinderActivity details open
     * for a result with requestCodeStoreDetail so their actions come back to onActivityResult;
     * elsewhere they open plainly.
     */
    private fun onStoreDetailEvent(fragment: StoreFinderFragment, event: LiveEvent<Store>?) {
        val store = event?.contentIfNotHandled
        if (store != null) {
            val intent = Intent(fragment.context, StoreDetailsActivity::class.java)
            intent.putExtra("store", store)
            intent.putExtra("isFromStore", true)
            intent.putExtra("isFromCoupon", fragment.fromCouponPage)
            if (fragment.activity is StoreFinderActivity) {
                intent.putExtra("isFromStoreActivity", true)
                fragment.startActivityForResult(intent, fragment.requestCodeStoreDetail)
                return
            }
            fragment.startActivity(intent)
        }
    }

    private fun onMapSearchResults(fragment: StoreFinderFragment, storeList: List<String>) {
        TrackUtil.mapSearchResults(fragment.activity, fragment.storeBinding.editMapSearch.text.toString(), storeList, fragment.storeFinderType)
    }

    private fun onZoomHintVisibility(fragment: StoreFinderFragment, visible: Boolean) {
        if (visible) {
            // While the zoom hint shows, every map marker is cleared and only the position marker
            // is redrawn, without moving the camera.
            fragment.mapView?.clear() ?: return
            fragment.updateCurrentLocationMarker(isLoadData = false)
        }
        fragment.storeBinding.tvZoomHint.visibility =
                if (visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }

    private fun onStoreSelectedForMop(fragment: StoreFinderFragment, store: McdDir.Store?) {
        if (store != null) {
            // The record from the view model is paired with the cart's selected store, which
            // toMopCategory or the app-link route set earlier.
            fragment.toMop(Cart.sharedInstance().selectedStore, store, MenuType.DAY)
        }
    }


    /**
     * The last-used card shows only without location and outside coupon mode. Outside coupon mode
     * the nearby list follows location availability; in coupon mode with location an empty list
     * swaps for the no-store text, and without location both are hidden.
     */
    private fun onLastUsedVisibilityChanged(fragment: StoreFinderFragment, visible: Boolean) {
        if (visible) {
            fragment.updateLastUsedStore()
            val isSystemPermissionGranted = fragment.checkLocationPermissionAndSystemPermissionIsGranted()
            fragment.storeBinding.storeLastUsed.root.visibility = if (isSystemPermissionGranted.not() && fragment.fromCouponPage.not()) View.VISIBLE else View.GONE
            if (fragment.storeBinding.tvNoStore.visibility == View.VISIBLE) fragment.storeBinding.tvNoStore.visibility = View.GONE

        } else {
            fragment.storeBinding.storeLastUsed.root.visibility = View.GONE
        }
        if (fragment.fromCouponPage.not()) {
            fragment.storeBinding.rvNearby.visibility = if (!fragment.checkLocationPermissionAndSystemPermissionIsGranted()) View.GONE else View.VISIBLE
        } else {
            if (fragment.checkLocationPermissionAndSystemPermissionIsGranted()) {
                val isEmpty = fragment.viewModel.storesListAdapter.storeViewModels.isEmpty()
                fragment.storeBinding.rvNearby.visibility = if (isEmpty) View.GONE else View.VISIBLE
                fragment.storeBinding.tvNoStore.visibility = if (isEmpty) View.VISIBLE else View.GONE
            } else {
                fragment.storeBinding.rvNearby.visibility = View.GONE
                fragment.storeBinding.tvNoStore.visibility = View.GONE
            }
        }
    }

    private fun onFavoriteSuccess(fragment: StoreFinderFragment, isSuccess: Boolean) {
        if (isSuccess) {
            fragment.activity?.let { DialogUtils.showFavoriteSuccessAlert(it, fragment.lifecycleScope) }
            // Reset after the alert so the success is shown once.
            fragment.viewModel.addFavoriteSuccess.value = false
        }
    }

    /**
     * react to error status
     */
    private fun onFavoriteError(fragment: StoreFinderFragment, isError: Boolean) {
        if (isError) {
            fragment.activity?.let { activity ->
                DialogUtils.showGeneralErrorDialog(activity, message = fragment.getString(R.string.common_error_response))
            }
            // Reset after the dialog so the same error is not shown again.
            fragment.viewModel.favoriteOperationError?.value = false
        }
    }


    /**
     * A tapped history entry is tracked and searched again; the adapter is bound to the history
     * list once.
     */
    private fun initSearchHistoryAdapter(searchHistory: List<String>? = null) {
        storeHistoryAdapter = SearchHistoryAdapter(searchHistory)

        storeHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            val keywords = adapter.getItem(position) as String
            TrackUtil.mapSearchFromHistory(keywords)
            searchStore(adapter.getItem(position) as String)
            hideSoftInput()
        }

        storeHistoryAdapter.bindToRecyclerView(storeBinding.rvSearchHistory)
    }

    /**
     * True when the view is off screen or clipped, e.g. measured height 300 with only 120 visible.
     */
    private fun isCover(view: View): Boolean {
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        return !isVisible || rect.width() < view.measuredWidth || rect.height() < view.measuredHeight
    }

    /**
     * Search mode means non-blank text or at least one feature filter; "  " with no filters is not
     * search mode.
     */
    private fun isSearchMode(): Boolean {
        return binding.editMapSearch.text.toString().trim().isNotEmpty() || viewModel.featureFilters.isNotEmpty()
    }

    private fun loadProductAttributes(): ProductAttributes {
        val productAttributes: ProductAttributes = DatabaseManager.loadFirst(ProductAttributes::class.java)
        return productAttributes
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRemoveUpdates() {
        locationListener?.let {
            locationManager?.removeUpdates(it)
        }
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRequestLocationUpdates() {
        // Removing first keeps the single listener from being registered twice when this runs
        // again.
        locationManagerRemoveUpdates()
        if (checkLocationPermission()) {
            val locationProviders = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            locationProviders.forEach {
                locationListener?.let { listener ->
                    if (locationManager?.isProviderEnabled(it) == true
                            || it == LocationManager.GPS_PROVIDER && !checkSystemLocationPermission()) {
                        locationManager?.requestLocationUpdates(it, MINIMUM_REFRESH_MILLISECOND, MINIMUM_REFRESH_DISTANCE, listener)
                    }
                }
            }
        }
    }

    /**
     * Moves the camera to centerLocation or, if null, currentLocation; without either or a map it
     * does nothing. The view model's radius and last region are cleared before animating.
     */
    private fun navigateToCurrentLocation(centerLocation: LatLng? = null) {
        val targetLocation = centerLocation ?: currentLocation
        if (targetLocation == null || !::mapView.isInitialized) return

        // First location change while visible sets navigationToLocation and moves the camera; a
        // later change with it set only consumes locationChanged and returns. Calls with no
        // pending change always move.
        if (locationChanged && !navigationToLocation && isSupportVisible()) {
            navigationToLocation = true
        } else if (locationChanged && navigationToLocation) {
            locationChanged = false
            return
        }
        locationChanged = false
        viewModel.maxRadius = 0
        viewModel.lastVisibleRegion = null
        mapView?.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, ZOOM_LEVEL))
    }

    /**
     * The no-store text is only allowed with location, and not while the last-used card is
     * showing.
     */
    private fun needShowNoStore(): Boolean {
        return if (checkLocationPermissionAndSystemPermissionIsGranted()) {
            storeBinding.storeLastUsed.root.visibility != View.VISIBLE
        } else {
            false
        }
    }

    /**
     * The sticky event is removed so it is handled once; the selection itself runs on the next
     * resume.
     */
    private fun processChooseCouponEvent(chooseCouponStoreEvent: ChooseCouponStoreEvent) {
        EventBus.getDefault().removeStickyEvent(chooseCouponStoreEvent)
        lifecycle.doOnResume({ onChooseCouponResume(chooseCouponStoreEvent) })
    }

    private fun onChooseCouponResume(event: ChooseCouponStoreEvent) {
        val store = event.store
        val cLocation = event.currentLocation
        // Seeds the view model's position from the event only when it has none.
        if (viewModel.currentLocation.value == null && cLocation != null) {
            viewModel.currentLocation.value = cLocation
        }
        couponStoreSelected(StoreViewModel.newInstance(store))
    }

    /**
     * Puts the keyword in the box with the cursor at its end, records non-empty keywords in
     * history, runs the search and returns the bar to idle; an empty keyword shows the history
     * panel instead. Null is ignored.
     */
    private fun searchStore(keyword: String?) {
        keyword ?: return

        storeBinding.tvNoSearchStore.hide()
        storeBinding.editMapSearch.setText(keyword)
        storeBinding.editMapSearch.setSelection(keyword.length)

        if (keyword.isEmpty()) {
            storeBinding.searchHistoryLayout.show()
        } else {
            storeBinding.searchHistoryLayout.hide()
            viewModel.addSearchHistory(keyword)
        }

        viewModel.searchStore(keyword)
        expandSearchView()
    }

    /**
     * Fallback without location: removes the position marker and centres on the default location,
     * once until isDefault is cleared.
     */
    private fun showDefaultUI() {
        if (isDefault) return
        currentLocationMarker?.remove()
        currentLocation = viewModel.defaultLocation
        navigateToCurrentLocation()
    }

    /**
     * Sends one flag per feature key, 16 in all, telling the tracker which filters are set.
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
            list.contains(FeatureType.PARK_AND_GO.key)
        )
    }

    /**
     * Sheet callback that reports collapsed and expanded states to the view model and resizes the
     * sheet: under CommonBottomSheet a collapse sets the full root height, otherwise an expansion
     * sets half height, and both install a new CommonBottomSheet.
     */
    inner class StoreFindBottomBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, state: Int) {
            if (view.id == binding.linearLayoutParentNearbyList.id) {
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.scrollState.value = state
                        val paramsSearchList = binding.linearLayoutParentNearbyList.layoutParams as CoordinatorLayout.LayoutParams
                        val paramsCoordinator: ViewGroup.LayoutParams? = binding.linearLayoutParentNearbyList.layoutParams
                        if (paramsSearchList.behavior is CommonBottomSheet) {
                            if (paramsCoordinator != null) {
                                if (binding.rvSearchResult.isVisible) {
                                    // While search results are visible only isHiddenLayNearby is
                                    // set and resizing is skipped.
                                    viewModel.isHiddenLayNearby = true
                                    return
                                }
                                viewModel.isHiddenLayNearby = false
                                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                                    // A repeated state re-sends scrollState; a change of state
                                    // flags shouldScrollToTop instead.
                                    if (viewModel.preState == BottomSheetBehavior.STATE_COLLAPSED) {
                                        viewModel.scrollState.value = state
                                    } else {
                                        viewModel.shouldScrollToTop = true
                                    }
                                    paramsCoordinator.height = getHeightOfRoot(false)
                                    paramsSearchList.behavior = CommonBottomSheet()
                                }
                                binding.linearLayoutParentNearbyList.layoutParams = paramsCoordinator
                                binding.linearLayoutParentNearbyList.requestLayout()
                            }
                        } else {
                            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                                if (viewModel.preState == BottomSheetBehavior.STATE_EXPANDED) {
                                    viewModel.scrollState.value = state
                                } else {
                                    viewModel.shouldScrollToTop = true
                                }
                                paramsCoordinator?.height = getHeightOfRoot(true)
                                paramsSearchList.behavior = CommonBottomSheet()
                            }
                            binding.linearLayoutParentNearbyList.layoutParams = paramsCoordinator
                            binding.linearLayoutParentNearbyList.requestLayout()
                        }
                    }
                }
                // Stores the state for the next callback's repeat check.
                viewModel.preState = if(viewModel.preState != state)  state else viewModel.preState
            }
        }

        override fun onSlide(view: View, v: Float) {
            if (view.id == binding.linearLayoutParentNearbyList.id){
                // Swaps headers at rootHeight / 3.5, e.g. 1400 / 3.5 = 400 px: a sheet top above
                // 400 shows the compact head.
                if (binding.linearLayoutParentNearbyList.top < ((rootHeight / 3.5).toInt())){
                    binding.searchViewHead.isVisible = true
                    binding.searchView.isVisible = false
                } else {
                    binding.searchViewHead.isVisible = false
                    binding.searchView.isVisible = true
                }
            }
        }
    }

    /**
     * Moves the target to index 0 of the container; if it is already first nothing changes.
     */
    private fun replaceMainLayout2FirstIndex(targetLayout: View) {
        if (storeBinding.layoutsContainer.getChildAt(0) == targetLayout) return
        storeBinding.layoutsContainer.removeView(targetLayout)
        storeBinding.layoutsContainer.addView(targetLayout, 0)
    }

    private fun showMaintenceLayout() {
        binding.maintenceLayout.show()
        // The empty listener lets the overlay take taps so nothing beneath reacts;
        // showMaintenceLimitLayout does the same.
        binding.maintenceLayout.setOnClickListener { }
    }

    private fun showMaintenceLimitLayout() {
        binding.maintenceLimitLayout.show()
        binding.maintenceLimitLayout.setOnClickListener { }
    }

    /**
     * Sizes the sheet from getHeightOfRoot before the behavior is set up; skipped while detached.
     */
    private fun setBottomSheetHeight() {
        val layoutParams: ViewGroup.LayoutParams = binding.linearLayoutParentNearbyList.layoutParams
        if (activity != null) {
            layoutParams.height = getHeightOfRoot(false)
            binding.linearLayoutParentNearbyList.layoutParams = layoutParams
        }
    }

    private fun setMapMinHeight() {
        val params = storeBinding.map.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            // Half of rootHeight plus 32 dp, e.g. 1600 px root and 64 px for 32 dp gives 864 px.
            params.height = (rootHeight / 2f).toInt() + (MyApplication.getContext().dpToPx(32f)).toInt()
        }
        binding.map.layoutParams = params
    }

    /**
     * true shows the search-result panel with nested scrolling only on rvSearchResult; false
     * restores whichever tab viewModel.isFav selects.
     */
    private fun searchResult(isSearch: Boolean) {
        if (isSearch) {
            storeBinding.tabParentLayout.hide()
            storeBinding.searchResultTileLayout.show()
            storeBinding.storeLayout.hide()
            storeBinding.favLayout.hide()
            storeBinding.searchResultLayout.show()
            replaceMainLayout2FirstIndex(storeBinding.searchResultLayout)
            binding.rvNearby.isNestedScrollingEnabled = false
            binding.rvSearchResult.isNestedScrollingEnabled = true
            binding.rvFav.isNestedScrollingEnabled = false
            binding.linearLayoutParentNearbyList.requestLayout()
        } else {
            storeBinding.tabParentLayout.show()
            storeBinding.searchResultTileLayout.hide()
            storeBinding.storeLayout.setVisible(!viewModel.isFav)
            storeBinding.favLayout.setVisible(viewModel.isFav)
            storeBinding.searchResultLayout.hide()
            replaceMainLayout2FirstIndex(if (viewModel.isFav) storeBinding.favLayout else storeBinding.storeLayout)
            binding.rvNearby.isNestedScrollingEnabled = !viewModel.isFav
            binding.rvSearchResult.isNestedScrollingEnabled = false
            binding.rvFav.isNestedScrollingEnabled = viewModel.isFav
            binding.linearLayoutParentNearbyList.requestLayout()
        }
    }

    private fun setUpDefaultTab(isForceRefresh: Boolean = false) {
        // Runs once unless forced and never during search, so a visit does not override the user's
        // tab or results.
        if ((!isForceRefresh && hasSetUpDefaultTab) || isSearchMode()) return
        hasSetUpDefaultTab = true
        if (StoreCache.isSelectedFromFav()) checkedFav() else checkedStore()
    }

    /**
     * Redraws store pins from the given list; each pin is tagged with its store id for the
     * info-window handler, and favorites use a separate icon.
     */
    private fun showStories(stories: List<StoreViewModel>) {
        if (!::mapView.isInitialized) {
            return
        }

        storesMarkerList.forEach{ it.remove() }
        storesMarkerList.clear()

        stories.forEach {
            val latlng = LatLng( it.storeLatLang.latitude, it.storeLatLang.longitude)
            val resource: Int = if (it.store.isFavorite()) R.drawable.ic_store_pin_favorite else R.drawable.ic_store_pin_normal
            val marker = mapView.addMarker(MarkerOptions().position(latlng).title(it.storeName).icon(BitmapDescriptorFactory.fromResource(resource)))
            marker?.tag = it.store.id
            marker?.let { it1 -> storesMarkerList.add(it1) }
        }
    }

    private fun showOpenGpsDialog() {
        this.fragmentManager?.let { GpsRequestPermissionDialogFragment.show(it) }
    }

    /**
     * Both alerts clear campaign product state when OK is pressed.
     */
    private fun showOutOfServiceAlert() {
        context?.let {
            DialogUtils.showOneButtonAlertDialog(it,
                getString(R.string.store_finder_outof_service_title),
                "",
                getString(R.string.setting_dialog_ok_button), {
                cleanCampaignSelectedProduct()
            })
        }
    }

    private fun showNotAvailableAlert() {
        context?.let {
            DialogUtils.showOneButtonAlertDialog(it,
                getString(R.string.store_finder_not_available_title),
                "",
                getString(R.string.setting_dialog_ok_button), {
                cleanCampaignSelectedProduct()
            })
        }
    }

    /**
     * Puts the map's bottom 32 dp below the sheet's top, e.g. top 900 px with 64 px for 32 dp
     * gives 964 px.
     */
    private fun updateMapHeight(topValue: Int) {
        val clp = storeBinding.map.layoutParams
        val lp = if (clp is FrameLayout.LayoutParams) {
            clp
        } else {
            null
        }

        lp?.run {
            height = topValue + MyApplication.getContext().dpToPx(32f).toInt()
        }

        binding.map.layoutParams = lp
    }

    private fun updateBottomSheetState() {
        bottomSheetBehavior.state = lastState
        setMapMinHeight()
    }

    /**
     * Replaces the position marker; none is drawn while the position is the default location. With
     * isLoadData, outside search mode the camera follows; in search mode a pending location change
     * is just consumed so the results stay in view.
     */
    private fun updateCurrentLocationMarker(isLoadData: Boolean = true) {
        if (!::mapView.isInitialized) {
            return
        }
        currentLocationMarker?.remove()

        if (currentLocation == viewModel.defaultLocation) {
            return
        }

        if (currentLocation != null) {
            val options = MarkerOptions().position(currentLocation!!).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker)
            )
            currentLocationMarker = mapView.addMarker(options)
            currentLocationMarker?.tag = "1"
        }

        if (isLoadData && !isSearchMode()) {
            navigateToCurrentLocation()
        } else if (isLoadData && locationChanged) {
            locationChanged = false
        }
    }

    /**
     * Granted hides the no-GPS layout, shows the nearby list and clears isDefault. Denied does the
     * opposite and runs showDefaultUI before setting isDefault, so the fallback camera move
     * happens once.
     */
    private fun updateGspStatus(isGranted: Boolean) {
        if (isGranted) {
            storeBinding.noGpsPermissionLayout.visibility = View.GONE
            storeBinding.rvNearby.visibility = View.VISIBLE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_new)
            isDefault = false
        } else {
            storeBinding.noGpsPermissionLayout.visibility = View.VISIBLE
            storeBinding.rvNearby.visibility = View.GONE
            storeBinding.btnNavigateToCurrentLocation.setImageResource(R.drawable.ic_current_location_disabled)
            showDefaultUI()
            isDefault = true
        }
    }


    /**
     * Explains the needed permission and offers the app settings page; both buttons dismiss the
     * dialog.
     */
    private fun showToSettingDialog() {
        activity?.run {
            val dialog = MaterialDialog.Builder(this)
                .cancelable(true)
                .content(R.string.common_allow_user_location)
                .positiveText(R.string.common_open_setting)
                .negativeText(R.string.common_cancel)
                .show()
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
                gotoSysLocationSettingsPage()
                dialog.dismiss()
            }
            dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    internal fun toCoupons(store: Store?) {
        if (store == null) {
            return
        }
        TrackUtil.mapSelectStore(store.storeId(), false, store.isFavorite(), "store_details")
        // Posted sticky so a coupon finder created later still receives it in bindViews.
        EventBus.getDefault().postSticky(ChooseCouponStoreEvent(store, currentLocation))
    }

    /**
     * Checks availability, tracks the choice once when isNeedTrack is set, and with location asks
     * for confirmation at far stores unless the product sets skipFaraway; handleToMop does the
     * rest.
     */
    private fun toMop(store: Store, mcdStore: McdDir.Store, type: MenuType) {
        if (store.isEnabled != true) {
            showNotAvailableAlert()
            return
        }

        if (store.foeStatus == McdDir.Store.FoeStatus.NORMAL && !store.isOutOfMopService()) {
            if (viewModel.isNeedTrack) {
                TrackUtil.mapSelectStore(store.storeId(), false, store.isFavorite(), "store_details")
                viewModel.isNeedTrack = false
            }
            if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                // ask for confirmation when the user is far from the store
                viewModel.checkUserLocation(store) { isFaraway, distance ->
                    if (isFaraway && selectedProduct?.skipFaraway != true) {
                        StoreConfirmDialog.show(childFragmentManager, store, distance) {
                            TrackUtil.confirmStoreSelection(store.storeId())
                            handleToMop(store, mcdStore, type)
                        }
                    } else {
                        handleToMop(store, mcdStore, type)
                    }
                }
            } else {
                handleToMop(store, mcdStore, type)
            }
        } else {
            showOutOfServiceAlert()
        }
    }

    /**
     * Clears the cart, then asks the view model for the full record of the cart's store; the
     * answer arrives through mcdStoreLiveData and continues in onStoreSelectedForMop and toMop.
     */
    private fun toMopCategory() {
        Cart.sharedInstance().clearCart()
        val store = Cart.sharedInstance().selectedStore
        viewModel.findMcdStore(store)
    }

    private fun updateLastUsedStore() {
        lifecycleScope.launch(Dispatchers.Main) {
            val lastVm = viewModel.lastUsedStoreVm
            // The store is loaded on the IO dispatcher; the views are then updated back on the
            // main thread.
            val lastChosenStore = withContext(Dispatchers.IO) { lastVm?.loadStore() }
            lastChosenStore?.run { lastVm?.updateStore(this) }

            val latLng = viewModel.currentLocation.value
            latLng?.run { lastVm?.loadDistance(this) }
            storeBinding.storeLastUsed.tvLastUsedStoreName.text = lastVm?.storeName
            // Logo hidden for 0 or up to 2000; e.g. 2500 shows the logo and red text, 1500 hides
            // it and uses grey.
            storeBinding.storeLastUsed.ivDistanceLogo.visibility = if (lastVm?.distance == 0f || (lastVm?.distance ?: 0f) <= 2000f) View.GONE else View.VISIBLE
            lastVm?.takeIf { it.distance != 0f }?.apply {
                storeBinding.storeLastUsed.tvLastUsedStoreDistance.text = MopUtil.formatDistance(distance)
                if (distance > 2000) {
                    storeBinding.storeLastUsed.tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_db0007))
                } else {
                    storeBinding.storeLastUsed.tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_939292))
                }
            }
            storeBinding.storeLastUsed.ivFav.isSelected = (lastVm?.store?.isFavorite()) ?: false
            storeBinding.storeLastUsed.ivFav.setOnClickListener {
                if (storeBinding.storeLastUsed.ivFav.isSelected) {
                    val activity =
                        DumbActivityLifecycleCallbacks.getInstance().latestActivity()
                    // Removing a favorite asks for confirmation on the latest activity; adding
                    // does not.
                    DialogUtils.deleteFavoriteAlert(activity) {
                        viewModel.removeFavorite(lastVm?.rawStoreId ?: "")
                    }
                } else {
                    viewModel.addFavorite(lastVm?.rawStoreId ?: "")
                }
            }

            // Tapping the card tracks it, saves the store as default and starts the ordering
            // lookup.
            storeBinding.storeLastUsed.lastUsed.setOnClickListener {
                val storeId = lastVm?.rawStoreId ?: "0"
                val isFavorite = lastVm?.isFavorite?.value ?: false
                TrackUtil.mapSelectStore(
                    storeId,
                    false,
                    isFavorite,
                    "last_used_store")
                lastVm?.saveThisAsADefaultStore()
                toMopCategory()
            }
        }
    }

    private fun updateMapTopShade(showShade: Boolean) {
        storeBinding.placeHolder.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (showShade)
                    R.color.black_32
                else
                    android.R.color.transparent
            )
        )
    }


    /**
     * Creates the adapter on first use, then replaces its data; the history title shows only for a
     * non-empty list.
     */
    private fun updateSearchHistoryAdapter(searchHistory: List<String>? = null) {
        if (!::storeHistoryAdapter.isInitialized) {
            initSearchHistoryAdapter(searchHistory)
        }
        storeHistoryAdapter.setNewData(searchHistory)
        if (searchHistory != null && searchHistory.isNotEmpty()) {
            storeBinding.tvHistory.visibility = View.VISIBLE
        } else {
            storeBinding.tvHistory.visibility = View.GONE
        }
    }

    /**
     * Pins come from search results in search mode, otherwise from favorites or nearby stores by
     * the current tab.
     */
    private fun updateStoriesMarker() {
        if (isSearchMode()) {
            showStories(viewModel.searchStoresListAdapter.storeViewModels)
        } else {
            if (viewModel.isFav) {
                showStories(viewModel.favStoresListAdapter.storeViewModels)
            } else {
                viewModel.storeViewModels.value?.let {
                    showStories(it)
                }
            }
        }
    }

    override fun bindViewModel() {
        // Aliases binding so later code can use either name for the same views.
        storeBinding = binding
        storeBinding.viewModel = viewModel
        storeBinding.lifecycleOwner = this
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        super.bindViews(savedInstanceState)

        // The isRegistered check keeps a second bindViews call from registering twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        selectedCategoryId =
            arguments?.getInt("PARAM_NAME_SELECTED_CATEGORY_ID") ?: 0
        selectedStoreId = arguments?.getInt("PARAM_NAME_SELECTED_STORE_ID") ?: 0
        selectedStoreIds = arguments?.getString("PARAM_NAME_SELECTED_STORE_IDS")
            ?: ""
        selectedProduct =
            arguments?.getSerializable("PARAM_NAME_SELECTED_PRODUCT") as? SelectedProduct
        isShowCouponTag = arguments?.getBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG")
            ?: false
        isFromCampaign = arguments?.getBoolean(PARAM_IS_FROM_CAMPAIGN) ?: false
        campaignStoreId =
            arguments?.getString(PARAM_NAME_CAMPAIGN_STORE_ID, "") ?: ""
        autoExecuteMop = arguments?.getBoolean(AUTO_EXECUTE_MOP) ?: false

        storeFinderType = arguments?.getInt("PARAM_STORE_FINDER_TYPE")
            ?: StoreFinderType.mop

        // type 1: the store is chosen for a coupon
        if (storeFinderType == StoreFinderType.coupon) {
            // Handles a coupon event posted before this fragment existed.
            EventBus.getDefault()
                .getStickyEvent(ChooseCouponStoreEvent::class.java)?.also {
                processChooseCouponEvent(it)
            }
        }

        menuId = selectedProduct?.code ?: -1

        fromCouponPage = arguments?.getBoolean("param_name_in_coupon", false)
            ?: false

        if (fromCouponPage) {
            // In coupon-page mode the view model's store callback goes to couponPageSelectedStore.
            viewModel.onCouponStoreSelected { it -> couponPageSelectedStore(it) }
        } else {
            viewModel.onCouponStoreSelected()
        }

        // Without location the map starts at the last pre-coupon store, set before initMap reads
        // defaultLocation.
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            StoreCache.getPreCouponStore()?.apply {
                viewModel.defaultLocation = LatLng(latitude, longitude)
            }
        }

        // rxPermissions must exist before any permission request; setBottomSheetHeight runs before
        // initBottomSheet, and initLocationManager before checkLocationPermissionStatus, which may
        // call getLocation.
        rxPermissions = RxPermissions(this)
        setBottomSheetHeight()
        initMap(savedInstanceState)
        initBottomSheet()
        initClickListener()
        initObserveListener()
        initLocationManager()

        checkLocationPermissionStatus()
        viewModel.getStoreSearchHistory()

        // Store id from the arguments, replaced by a numeric campaign store id when present.
        var product = AppLinkProduct(selectedStoreId ?: 0, 0, false)

        if (isFromCampaign && campaignStoreId.isNotEmpty()) {
            try {
                product = AppLinkProduct(campaignStoreId.toInt(), 0, false)
            } catch (ex: Exception) {
                // not a number: keep the default product
            }
        }

        // check maintenance state
        arguments?.getInt(PARAM_NAME_IS_OFFLINE, -2)?.apply {
            // -1 asks ProductManager; 1 means offline; any other value, including the -2 default,
            // is online and runs the app-link route.
            if (this == -1) {
                checkMaintenance(null, product)
            } else {
                checkMaintenance(this == 1, product)
            }
        }

        // no store given: check the selected product menu
        if (selectedStoreId == 0 && selectedStoreIds.isEmpty() && !isFromCampaign) {
            // The product card only shows when no store was preselected and not from a campaign.
            checkSelectedProductMenu()
        }
        DialogUtils.tryToAlertCreditCardLoseWarningAtStoreFinder(requireContext())

        // Lets the view model require login for favorites using the favorite request code.
        viewModel.checkLogined = { checkIsLogin(requestCodeFavorite, it) }

        (binding.rvNearby.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        (binding.rvSearchResult.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    /**
     * A known flag decides directly; null asks ProductManager, whose online answer also runs the
     * app-link route. A request error only shows a dialog.
     */
    fun checkMaintenance(
        isOffLine: Boolean?,
        appLinkProduct: AppLinkProduct?
    ) {
        isOffLine?.apply {
            when (this) {
                true -> {
                    showMaintenceLayout()
                    hideMaintenceLimitLayout()
                }
                false -> {
                    hideMaintenceLayout()
                    hideMaintenceLimitLayout()
                    handleAppLinkProduct(appLinkProduct)
                }
            }
        } ?: run {
            ProductManager.checkMaintenance(object :
                ProductManager.MopStateListener {
                override fun limition(isShowDialog: Boolean) {
                    showMaintenceLimitLayout()
                    hideMaintenceLayout()
                }

                override fun offLine() {
                    showMaintenceLayout()
                    hideMaintenceLimitLayout()
                }

                override fun onLine() {
                    hideMaintenceLayout()
                    hideMaintenceLimitLayout()
                    handleAppLinkProduct(appLinkProduct)
                }

                override fun requestError() {
                    DialogUtils.showRequestErrorDialog(context)
                }
            })
        }
    }

    /**
     * Returns when neither a product (code and title) nor a store id is given. A numeric store id
     * selects that coupon store; otherwise a product is built with code -1 if not numeric and
     * shown with the coupon tag, e.g. code "12", title "X", empty store id.
     */
    fun checkSelectedProduct(args: Bundle) {
        val code = args.getString("code") ?: ""
        val title = args.getString("title") ?: ""
        val price = args.getString("price") ?: ""
        val storeId = args.getString("store_id") ?: ""
        if ((code.isEmpty() || title.isEmpty()) && storeId.isEmpty()) return
        if (storeId.toIntOrNull() != null) {
            checkSelectedStoreFromCoupon(storeId.toInt())
        } else {
            selectedProduct = SelectedProduct(
                code.toIntOrNull() ?: -1,
                title,
                "",
                price
            )
            isShowCouponTag = true
            checkSelectedProductMenu()
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseCouponStoreEvent(chooseCouponStoreEvent: ChooseCouponStoreEvent) {
        // Outside coupon mode the event sets the pre-coupon store and, without location, the
        // default map centre, then resets the search.
        if (storeFinderType != StoreFinderType.coupon) {
            chooseCouponStoreEvent.store.apply {
                StoreCache.setPreCouponStore(this)
                if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
                    viewModel.defaultLocation = LatLng(
                            latitude, longitude
                        )
                }
            }
            clearSearch()
        } else {
            processChooseCouponEvent(chooseCouponStoreEvent)
        }
    }

    /**
     * Public entry that marks the choice for tracking before the ordering lookup.
     */
    fun executeToMopCategory() {
        viewModel.isNeedTrack = true
        toMopCategory()
    }

    override fun getLayoutResId() = R.layout.fragment_store_finder

    @SuppressLint("MissingPermission")
    fun getLocation() {
        // Clears the view model's region so the next load starts fresh.
        viewModel.maxRadius = 0
        viewModel.lastVisibleRegion = null
        val providers = locationManager?.getProviders(true)
        // The network provider's last fix is preferred; GPS is tried when that is null.
        val provider = when {
            providers != null && providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers != null && providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> {
                null
            }
        }
        provider?.also {
            var location = locationManager?.getLastKnownLocation(provider)
            if (location == null && providers != null && providers.contains(
                    LocationManager.GPS_PROVIDER
                )
            ) {
                location =
                    locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
            location?.also {
                currentLocation = LatLng(it.latitude, it.longitude)
                viewModel.currentLocation.postValue(currentLocation)
                updateCurrentLocationMarker()
            }
        }
        locationManagerRequestLocationUpdates()
        // After an automatic permission grant the tab is forced to the cached choice.
        if (autoRequestGpsAndGranted) {
            setUpDefaultTab(true)
        }
    }

    override fun getViewModelClass() = StoreFindViewModel::class.java

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        binding.loadingContainer.hide()
    }

    protected fun isLocationPermissionGranted() = isLocationPermissionGranted

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on the request codes; each branch except the coupon-store branch needs
        // RESULT_OK and data.
        when (requestCode) {
            requestCodeStoreDetail -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    when {
                        data.action == "Detail_Action_toMop" -> {
                            viewModel.isNeedTrack = true
                            toMopCategory()
                        }
                        data.action == "Detail_Action_toSeeCoupons" -> {
                            if (activity is StoreFinderActivity) {
                                activity?.finish()
                            }
                            // The coupon intent is built on an IO coroutine and started on the
                            // main thread; the choice depends on a product id in the bundle and on
                            // whether the coupon refresh time has passed.
                            MainScope().launch(Dispatchers.IO) {
                                data.extras?.let {
                                    val param = it.getString("param")
                                    val args = Bundle()
                                    args.putSerializable(
                                        "PARAM_NAME_SELECTED_STORE_ID",
                                        param
                                    )
                                    val productId =
                                        args.getOptionalInt(PARAM_NAME_SELECTED_PRODUCT_ID)
                                    val intent = when {
                                        productId != null -> {
                                            ApiIntent(Constants.Intent.ACTION_COUPON_DETAIL).apply {
                                                putExtra(PARAM_NAME_ARGS, args)
                                            }
                                        }
                                        System.currentTimeMillis() > AppUtils.getCouponRefreshTime() -> {
                                            Intent(Constants.Intent.ACTION_COUPON_SPLASH).apply {
                                                putExtra(
                                                    "action",
                                                    "$param"
                                                )
                                            }
                                        }
                                        else -> {
                                            ApiIntent(Constants.Intent.ACTION_COUPON_LIST).apply {
                                                putExtra(
                                                    PARAM_NAME_ARGS, args
                                                )
                                            }
                                        }
                                    }

                                    withContext(Dispatchers.Main) {
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            requestCodeFavorite -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val storeId = data.getStringExtra("storeId")
                    if (storeId != null) {
                        TrackUtil.addStoreFavorite(storeId, "store_list")
                        viewModel.addFavorite(storeId)
                    }
                }
            }
            requestCodeCouponStore -> if (resultCode == Activity.RESULT_OK) {
                lifecycle.doOnResume {
                    // The retry waits for resume so the selection runs with the fragment active.
                    onActivityResultFavCheck(this@StoreFinderFragment)
                }
            }
            requestCodeStoreFeature -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val stringArrayListExtra =
                        data.getStringArrayListExtra("feature_key_list")
                    // Compared as sets, so ["a","b"] and ["b","a"] count as unchanged and nothing
                    // reloads.
                    if (stringArrayListExtra != null && viewModel.featureFilters.toSet() != stringArrayListExtra.toSet()) {
                        viewModel.featureFilters.clear()
                        viewModel.featureFilters.addAll(stringArrayListExtra)
                        lifecycle.doOnResume {
                            onFeatureSelectionDone(this@StoreFinderFragment)
                        }
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Returning from settings rechecks without tracking the prompt again.
        if (isToSettingPage) {
            checkLocationPermissionStatus(true)
            isToSettingPage = false
        }
        isForeground = true
        // Focus goes to the search box only when MainActivity shows the store tab, or when hosted
        // elsewhere.
        if ((requireActivity() as? MainActivity)?.currentIsStoreTab() == true) {
            storeBinding.editMapSearch.requestFocus()
        }else if (requireActivity() !is MainActivity) {
            storeBinding.editMapSearch.requestFocus()
        }
        checkLastUsedStore()
        setUpDefaultTab()
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onStop() {
        super.onStop()
        // Updates stop while stopped; checkLocation in onSupportVisible registers them again.
        locationManagerRemoveUpdates()
    }

    override fun onDestroy() {
        job?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {

    }

    /**
     * Runs on a background thread, hence postValue for the history list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onStoreLastOrderUpdateEvent(storeLastOrderUpdateEvent: StoreLastOrderUpdateEvent) {
        viewModel.searchHistoryList.postValue(ArrayList())
        viewModel.getStoreSearchHistory()
        viewModel.fillStoreList()
    }

    /**
     * On each visible: set the tab, track the panel shown, recheck permission and GPS, prompt
     * once, check forced upgrade outside coupon mode, refresh location, last order and favorites.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setUpDefaultTab()
        storeBinding.editMapSearch.requestFocus()
        activity?.let {
            if (storeBinding.searchResultLayout.isVisible) {
                TrackUtil.mapSearchResults(it, storeFinderType)
            } else if (storeBinding.searchHistoryLayout.isVisible) {
                TrackUtil.mapSearch(it, storeFinderType)
            } else if (viewModel.isFav) {
                TrackUtil.mapFavourites(
                    it,
                    checkLocationPermissionAndSystemPermissionIsGranted(),
                    storeFinderType
                )
            } else {
                TrackUtil.mapStoreList(
                    it,
                    checkLocationPermissionAndSystemPermissionIsGranted(),
                    storeFinderType
                )
            }
            if (!fromCouponPage && it is MainActivity) {
                DialogUtils.showCouponFavAlert(it)
            }
        }
        ContentsManager.logPageImpression("store - map", null, null, null, null)
        checkLocationPermissionStatus(false)
        autoRequestGpsPermission()
        if (!fromCouponPage) {
            RemoteConfigManager.fetch {
                onForceUpgradeChecked(this, it)
            }
        }
        checkLocation()
        checkLastUsedStore()
        checkFav()
        // Deep-link args from MainActivity are used once and then cleared.
        if (requireActivity() is MainActivity && (requireActivity() as MainActivity).couponStoreFinderDPArgs != null && fromCouponPage) {
            (requireActivity() as MainActivity).couponStoreFinderDPArgs?.let {
                checkSelectedProduct(it)
                (requireActivity() as MainActivity).couponStoreFinderDPArgs = null
            }
        }
    }

    override fun onDataReady() {
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        binding.loadingContainer.show()
    }
    override fun onBackPressedSupport(): Boolean {

        // While the history layout is on screen (not covered), back clears the search text and expands the
        // search view instead of leaving the screen.
        return if (!storeBinding.searchHistoryLayout.isCover()) {
            storeBinding.editMapSearch.setText("")
            expandSearchView()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    protected fun setLocationPermissionGranted(isLocationPermissionGranted: Boolean) {
        this.isLocationPermissionGranted = isLocationPermissionGranted
    }

    /**
     * Finder modes: coupon is 1, mop is 2.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(StoreFinderType.coupon, StoreFinderType.mop)
    annotation class StoreFinderType {
        companion object {
            const val coupon = 1
            const val mop = 2
        }
    }
    /**
     * Acts only when the state changes: updates the GPS UI and fetches a location when granted,
     * then stores the new value.
     */
    fun onLocationGranted(
        isGranted: Boolean,
        isShouldShowRequestPermissionRationale: Boolean = true
    ) {
        if (isLocationPermissionGranted != isGranted) {
            updateGspStatus(isGranted)
            if (isGranted) getLocation()
        }
        isLocationPermissionGranted = isGranted
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeGoProductEvent(storeGoProductEvent: StoreGoProductEvent) {
        // Ignored while auto-ordering, when overflow is off, or when the event's coupon origin
        // differs from this fragment's.
        if (!autoExecuteMop && OverflowConfig.usingOverflow() && fromCouponPage == storeGoProductEvent.isFromCoupon) {
            viewModel.isNeedTrack = true
            toMopCategory()
        }
    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Adds the one-shot height listener and re-adds it whenever window insets are applied.
        storeBinding.root.viewTreeObserver.addOnGlobalLayoutListener(onRootViewLayoutListener)
        storeBinding.root.setOnApplyWindowInsetsListener { v, insets ->
            onRootInsetsApplied(this, v, insets)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionEvent(requestPermissionEvent: RequestPermissionEvent) {
        // The callback's two flags map to onPermissionResult's granted and rationale parameters.
        checkLocationPermission { preGranted: Boolean, autoRequestGpsAndGranted: Boolean ->
            onPermissionResult(
                this,
                requestPermissionEvent,
                preGranted,
                autoRequestGpsAndGranted
            )
        }

    }

    /**
     * Screen component names used as string values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        ScreenComponent.map,
        ScreenComponent.storeList,
        ScreenComponent.storeCard,
        ScreenComponent.lastUsedStore,
        ScreenComponent.storeDetails
    )
    annotation class ScreenComponent {
        companion object {
            const val map = "map"
            const val storeList = "store_list"
            const val storeCard = "store_card"
            const val lastUsedStore = "last_used_store"
            const val storeDetails = "store_details"
        }
    }

}
