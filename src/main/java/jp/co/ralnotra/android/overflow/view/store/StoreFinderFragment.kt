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
import jp.co.ralnotra.android.overflow.model.getFoeStatus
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

class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {
    companion object {
        private const val PARAM_STORE_FINDER_TYPE = "PARAM_STORE_FINDER_TYPE"
        const val PARAM_AUTO_EXECUTE_MOP = "AUTO_EXECUTE_MOP"
        private const val PARAM_NAME_IN_COUPON = "param_name_in_coupon"
    }

    private val TAG = "StoreFinderFragment"
    private lateinit var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>

    private var currentLocationMarker: Marker? = null
    private var currentLocation: LatLng? = null
    private var selectedStoreId: Int? = null
    private var selectedCategoryId: Int? = null
    private var isDefault: Boolean = false
    private lateinit var mapView: GoogleMap
    private var isMarkerClick: Boolean = false
    private var rootHeight = 0
    private var currentSlideOffset = 0f
    private var locationChanged = false
    private var locationManager: LocationManager? = null
    private var locationListener : LocationListener? = null
    private var isLocationPermissionGranted = false
    private var isForeground = false
    private var hasExecutedMop = false
    private var isToSettingPage = false
    private var job: Job? = null
    private var searchViewWidth = 0
    private var fromCouponPage = false
    /**
     * The four request codes must stay distinct so each activity result can be routed to its
     * caller.
     */
    private val requestCodeStoreDetail = 17
    private val requestCodeFavorite = 34
    private val requestCodeCouponStore = 51
    private val requestCodeStoreFeature = 68
    private var isShowedSelectedProduct = false
    private var isShowCouponTag = false
    private var storesMarkerList = ArrayList<Marker>()
    private var menuId = -1
    private var hasSetUpDefaultTab = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var isFromCampaign = false
    private var storeFinderType = 2
    private var selectedStoreIds = ""
    private lateinit var storeBinding: FragmentStoreFinderBinding
    private lateinit var rxPermissions: RxPermissions
    private var autoRequestGpsAndGranted = false
    private var autoExecuteMop = false
    private var selectedProduct: SelectedProduct? = null
    private var tempStoreViewModel: StoreViewModel? = null
    private var campaignStoreId: String = ""
    private var lastState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED
    private var halfExpandedRatio = 0.5f
    /**
     * Lazy because getString needs an attached context, which only exists after the fragment is
     * attached.
     */
    private val priceSymbol by lazy {
        ProductAttributes(mainPriceLabel = this.getString(R.string.qd_currency_symbol))
    }
    override val viewModelClass = StoreFindViewModel::class.java

    private val onRootViewLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            KeyboardUtil.testOpenOrHideKeyboard(
                rootView,
                onOpen = {
                    collapseAppBar(false)
                    bottomSheetBehavior.isHideable = false
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                },
                onHidden = {
                    if (!isSearchMode()) {
                        bottomSheetBehavior.isHideable = false
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            )
        }
    }

    /**
     * The callback's first flag is true only when location can be used now; the second is false
     * once the user can no longer be asked again.
     */
    fun checkLocationPermission(callback: (granted: Boolean, anotherRequest: Boolean) -> Unit) {
        if (VERSION.SDK_INT <= VERSION_CODES.Q) {
            checkLocationPermissionBeforeAndroid11(callback)
        } else {
            checkLocationPermissionAndroid11(callback)
        }
    }

    /**
     * API levels above R count either fine or coarse location as granted, while R and below
     * require fine. Returns false whenever the fragment is detached.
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
        // Reached only when activity is null, so a detached fragment reports no permission.
        return false
    }

    private fun autoRequestGpsPermission() {
        if (StoreCache.getIsRequestGpsPermission()) {
            fragmentManager?.let {
                GpsRequestPermissionDialogFragment.show(
                    it, true
                )
            }
            // The flag is cleared even when fragmentManager is null, so the dialog is attempted at
            // most once.
            StoreCache.cacheIsRequestGpsPermission(false)
        }
    }

    /**
     * The tab choice is not saved in search mode, so a search does not overwrite the remembered
     * tab.
     */
    private fun cacheLastTimeTab() {
        if (!isSearchMode()) {
            StoreCache.setSelectedFromFav(viewModel.isFav)
        }
    }

    /**
     * A null isEnabled counts as disabled. On either failure the campaign's selected product is
     * cleared, so it does not carry over to another store.
     */
    private fun campaignToMop(store: Store, mcdStore: McdDir.Store, menuType: MenuType) {
        if (store.isEnabled != true) {
            showNotAvailableAlert()
            cleanCampaignSelectedProduct()
            return
        }

        // The store is out of service if its FOE status is anything but NORMAL or if MOP service
        // is off.
        val isOutOfService = getFoeStatus(store) != McdDir.Store.FoeStatus.NORMAL
            || store.isOutOfMopService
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
        if (AuthenticationManager.isLoggedIn) {
            viewModel.updateFavStores()
        } else {
            viewModel.clearFavs()
        }
    }

    /**
     * Returns true at once when logged in. Otherwise it shows the login dialog and returns false;
     * the login result comes back through onActivityResult under the request code passed as tag.
     */
    private fun checkIsLogin(tag: Int, storeId: String): Boolean {
        if (AuthenticationManager.isLoggedIn) {
            // An empty storeId while logged in is recorded as a non-fatal exception rather than
            // stopping the flow.
            if (storeId.isEmpty()) {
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
                        // Only the favorite flow passes storeId on, so the store can still be
                        // identified after login.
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

    private fun checkLastUsedStore() {
        if (AuthenticationManager.isLoggedIn) {
            // OverFlowCache takes priority; ProductManager's cache is used only when it has no
            // last order.
            val cacheLastOrder: LastOrder? = OverFlowCache.cacheLastOrder ?: ProductManager.cacheLastOrder
            if (cacheLastOrder?.store != null) {
                EventBus.getDefault().post(StoreLastOrderUpdateEvent())
            }
        }
    }

    /**
     * Updates are requested even without permission; only the immediate getLocation call depends
     * on it.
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
        // requestEachCombined emits one result for both permissions together, so granted means
        // both were granted.
        rxPermissions.requestEachCombined(permission[0], permission[1])
            .subscribe { permissions ->
                when {
                    permissions.granted -> {
                        // Granting the permission alone is not enough; the system location check
                        // must also pass before reporting success.
                        if (checkLocationPermissionAndSystemPermissionIsGranted()) {
                            callback(true, true)
                        } else {
                            callback(false, false)
                        }
                    }
                    // At least one permission was denied but can still be asked for, so report not
                    // granted but retryable.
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
     * isResume suppresses the GPS prompt tracking event, so returning to the screen does not log
     * it again. Does nothing while detached.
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
     * With no filters, the filter badge is reset and the list reverts to the search text, or is
     * cleared when the text is empty. With filters, the search runs even on empty text so the
     * filters still apply.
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
            // The badge shows the number of active filters, for example 3 for three features.
            storeBinding.tvFilterChecked.text = viewModel.featureFilters.size.toString()

            searchStore(currentSearchData)
        }
    }

}
