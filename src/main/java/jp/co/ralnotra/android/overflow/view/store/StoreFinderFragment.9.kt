package jp.co.ralnotra.android.overflow.view.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.tbruyelle.rxpermissions2.RxPermissions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.kotlinx.doOnResume
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.AppLinkProduct
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Store finder screen. Reads its options from the fragment arguments, shows stores on the map and
 * in lists, and routes into the MOP and coupon flows depending on the maintenance state.
 */
class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    companion object {

        const val PARAM_NAME_IS_OFFLINE = "PARAM_NAME_IS_OFFLINE"
        const val AUTO_EXECUTE_MOP = "AUTO_EXECUTE_MOP"
        const val PARAM_IS_FROM_CAMPAIGN = "PARAM_IS_FROM_CAMPAIGN"
        const val PARAM_NAME_CAMPAIGN_STORE_ID = "PARAM_NAME_CAMPAIGN_STORE_ID"
        fun newInstance(param: Bundle?) = StoreFinderFragment().apply {
            arguments = param
        }
    }

    private val requestCodeStoreDetail = 0

    private var isShowCouponTag = false

    private var currentLocation: LatLng? = null

    private var selectedStoreId: Int? = null
    private var selectedStoreIds: String = ""
    private var campaignStoreId: String = ""
    private var selectedCategoryId: Int? = null
    private var selectedProduct: SelectedProduct? = null
    private var storeFinderType: Int = 0
    private var isFromCampaign = false

    private var isLocationPermissionGranted: Boolean = false

    private var autoRequestGpsAndGranted: Boolean = false

    private var autoExecuteMop: Boolean = false

    private lateinit var storeBinding: FragmentStoreFinderBinding

    private lateinit var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>

    private lateinit var rxPermissions: RxPermissions
    private var locationManager: LocationManager? = null

    private val requestCodeFavorite = 0

    private var menuId: Int = 0

    private val requestCodeCouponStore = 0

    private val requestCodeStoreFeature = 0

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

    private var fromCouponPage = false


    private fun updateSearchHistoryAdapter(searchHistory: List<String>? = null) {
        // The adapter is created on the first update rather than in bindViews.
        if (!::storeHistoryAdapter.isInitialized) {
            initSearchHistoryAdapter(searchHistory)
        }
        storeHistoryAdapter.setNewData(searchHistory)
        // Null and empty history both hide the history label.
        if (searchHistory != null && searchHistory.isNotEmpty()) {
            storeBinding.tvHistory.visibility = View.VISIBLE
        } else {
            storeBinding.tvHistory.visibility = View.GONE
        }
    }

    /**
     * Marker source: search results in search mode, otherwise favourites when isFav is set,
     * otherwise nearby stores. A null nearby list leaves the markers unchanged.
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
        storeBinding = binding
        storeBinding.viewModel = viewModel
        storeBinding.lifecycleOwner = this
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        super.bindViews(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so a repeated bindViews must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A missing key already yields 0 from getInt; the elvis only covers null arguments. A
        // value of 0 means no category or store was passed.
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

        // Bundle.getInt returns 0 for a missing key, so the default of 2 applies only when
        // arguments is null.
        storeFinderType = arguments?.getInt("PARAM_STORE_FINDER_TYPE")
            ?: 2

        // type 1: the store is chosen for a coupon
        if (storeFinderType == 1) {
            // A sticky event reaches this fragment even if it was posted before the fragment
            // registered.
            EventBus.getDefault()
                .getStickyEvent(ChooseCouponStoreEvent::class.java)?.also {
                processChooseCouponEvent(it)
            }
        }

        // -1 marks that no product was selected.
        menuId = selectedProduct?.code ?: -1

        fromCouponPage = arguments?.getBoolean("param_name_in_coupon", false)
            ?: false

        if (fromCouponPage) {
            viewModel.onCouponStoreSelected { it -> onCouponStoreSelectedCallback(it) }
        } else {
            viewModel.onCouponStoreSelected()
        }

        // Without location permission, the map centres on the last coupon store, if one was
        // cached.
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            StoreCache.getPreCouponStore()?.apply {
                viewModel.setDefaultLocation(LatLng(latitude, longitude))
            }
        }

        rxPermissions = RxPermissions(this)
        setBottomSheetHeight()
        initMap(savedInstanceState)
        initBottomSheet()
        initClickListener()
        initObserveListener()
        initLocationManager()

        checkLocationPermissionStatus()
        viewModel.getStoreSearchHistory()

        var product = AppLinkProduct(selectedStoreId ?: 0, 0, false)

        // A campaign store id overrides the selected store id. A non-numeric id such as "12a"
        // makes toInt throw, and the store-id-0 product is kept.
        if (isFromCampaign && campaignStoreId.isNotEmpty()) {
            try {
                product = AppLinkProduct(campaignStoreId.toInt(), 0, false)
            } catch (ex: Exception) {
                // not a number: keep the default product
            }
        }

        // check maintenance state
        arguments?.getInt(PARAM_NAME_IS_OFFLINE, -2)?.apply {
            if (this == -1) {
                checkMaintenance(null, product)
            } else {
                checkMaintenance(this == 1, product)
            }
        }

        // no store given: check the selected product menu
        if (selectedStoreId == 0 && selectedStoreIds.isEmpty() && !isFromCampaign) {
            checkSelectedProductMenu()
        }
        DialogUtils.tryToAlertCreditCardLoseWarningAtStoreFinder(requireContext())

        viewModel.checkLogined = this::onCheckLoginedCallback

        (binding.rvNearby.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        (binding.rvSearchResult.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    fun checkMaintenance(
        isOffLine: Boolean?,
        appLinkProduct: AppLinkProduct?
    ) {
        // Null asks the server through ProductManager. True or false is taken as given, and no
        // request is made. The app-link product is handled only in the online state.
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
                // The limit layout is shown whatever isShowDialog is.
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

                // On a request error both maintenance layouts stay as they were.
                override fun requestError() {
                    DialogUtils.showRequestErrorDialog(context)
                }
            })
        }
    }

    fun checkSelectedProduct(args: Bundle) {
        val code = args.getString("code") ?: ""
        val title = args.getString("title") ?: ""
        val price = args.getString("price") ?: ""
        val storeId = args.getString("store_id") ?: ""
        // Returns when there is no store id and either code or title is missing. A numeric store
        // id wins over the product fields. A non-numeric code becomes -1.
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
        // Type 1 screens pick the store for a coupon. Other screens only remember the store and
        // recentre on it when location permission is missing.
        if (storeFinderType != 1) {
            chooseCouponStoreEvent.store.apply {
                StoreCache.setPreCouponStore(this)
                if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
                    viewModel.setDefaultLocation(
                        LatLng(
                            latitude, longitude
                        )
                    )
                }
            }
            clearSearch()
        } else {
            processChooseCouponEvent(chooseCouponStoreEvent)
        }
    }

    fun executeToMopCategory() {
        viewModel.needTrack = true
        toMopCategory()
    }

    override fun getLayoutResId() = R.layout.fragment_store_finder

    @SuppressLint("MissingPermission")
    fun getLocation() {
        // maxRadius and lastVisibleRegion are cleared before a new location is read.
        viewModel.maxRadius = 0
        viewModel.lastVisibleRegion = null
        val providers = locationManager?.getProviders(true)
        // Only enabled providers are listed. The network provider is preferred over GPS.
        val provider = when {
            providers != null && providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers != null && providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> {
                null
            }
        }
        provider?.also {
            var location = locationManager?.getLastKnownLocation(provider)
            // The network provider may have no cached fix, so the GPS last-known fix is tried
            // next.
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
        // Updates are requested even when no last-known fix was found.
        locationManagerRequestLocationUpdates()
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
        when (requestCode) {
            requestCodeStoreDetail -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    when {
                        data.action == "Detail_Action_toMop" -> {
                            viewModel.needTrack = true
                            toMopCategory()
                        }
                        data.action == "Detail_Action_toSeeCoupons" -> {
                            if (activity is StoreFinderActivity) {
                                activity?.finish()
                            }
                            // The extras are read and the intent built on IO. startActivity must
                            // run on the main thread. The host activity is finished first when it
                            // is a StoreFinderActivity.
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
                                    // Priority: a product id opens coupon detail. Otherwise, once
                                    // the coupon refresh time has passed, the splash screen opens.
                                    // In every other case, the coupon list opens.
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
                    // Without a storeId extra the favourite is neither tracked nor added.
                    val storeId = data.getStringExtra("storeId")
                    if (storeId != null) {
                        TrackUtil.addStoreFavorite(storeId)
                        viewModel.addFavorite(storeId)
                    }
                }
            }
            requestCodeCouponStore -> if (resultCode == Activity.RESULT_OK) {
                // onActivityResult runs before onResume, so the refresh is deferred until the
                // fragment is resumed.
                lifecycle.doOnResume {
                    onResumeAfterCouponStore()
                }
            }
            requestCodeStoreFeature -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val stringArrayListExtra =
                        data.getStringArrayListExtra("feature_key_list")
                    // Filters are compared as sets, so order and duplicates are ignored. For
                    // example, [a, b] against [b, a] triggers no refresh.
                    if (stringArrayListExtra != null && viewModel.featureFilters.toSet() != stringArrayListExtra.toSet()) {
                        viewModel.featureFilters.clear()
                        viewModel.featureFilters.addAll(stringArrayListExtra)
                        lifecycle.doOnResume {
                            onResumeAfterFeatureFilter()
                        }
                    }
                }
            }
        }
    }

}
