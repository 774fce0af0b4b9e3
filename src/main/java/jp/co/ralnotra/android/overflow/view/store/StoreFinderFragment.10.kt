package jp.co.ralnotra.android.overflow.view.store

import android.os.Bundle
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.core.view.isVisible
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.store.StoreGoProductEvent
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.store.RequestPermissionEvent
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>(){
    private var selectedProduct: SelectedProduct? = null
    private var isFromCampaign: Boolean = false
    private var campaignStoreId: String = ""
    private var isShowCouponTag: Boolean = false
    private var isToSettingPage: Boolean = false
    private var job: Job? = null
    private var fromCouponPage: Boolean = false
    private var storeFinderType: Int = StoreFinderType.mop
    private var isForeground: Boolean = false
    override fun onResume() {
        super.onResume()
        // Set before leaving for the settings page; the permission is rechecked on return and the
        // flag is reset so the check runs once.
        if (isToSettingPage) {
            checkLocationPermissionStatus(true)
            isToSettingPage = false
        }
        isForeground = true
        // Inside MainActivity the search field takes focus only while the store tab is current; in
        // any other host activity it always does.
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
        // Location updates stop when the fragment is no longer visible; they are not restarted in
        // onResume.
        locationManagerRemoveUpdates()
    }

    override fun onDestroy() {
        job?.cancel()
        // Unregisters only a registered subscriber, so onDestroy is safe when registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {

    }

    /**
     * Runs off the main thread, so the list is cleared with postValue before history and store
     * list are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onStoreLastOrderUpdateEvent(storeLastOrderUpdateEvent: StoreLastOrderUpdateEvent) {
        viewModel.searchHistoryList.postValue(ArrayList())
        viewModel.getStoreSearchHistory()
        viewModel.fillStoreList()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setUpDefaultTab()
        storeBinding.editMapSearch.requestFocus()
        // Tracking reports only the first matching state, in this order: results, history,
        // favourites, store list.
        activity?.let {
            if (storeBinding.searchResultLayout.isVisible) {
                TrackUtil.mapSearchResults(it, storeFinderType)
            } else if (storeBinding.searchHistoryLayout.isVisible) {
                TrackUtil.mapSearch(it, storeFinderType)
            } else if (viewModel.isFav()) {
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
            // The coupon favourite alert is shown only in MainActivity and only when not opened
            // from the coupon page.
            if (!fromCouponPage && it is MainActivity) {
                DialogUtils.showCouponFavAlert(it)
            }
        }
        ContentsManager.logPageImpression("store - map", null, null, null, null)
        checkLocationPermissionStatus(false)
        autoRequestGpsPermission()
        // Remote config is not fetched when opened from the coupon page.
        if (!fromCouponPage) {
            RemoteConfigManager.fetch {
                onRemoteConfigError(it)
            }
        }
        checkLocation()
        checkLastUsedStore()
        checkFav()
        // Coupon arguments are applied only once; clearing them stops the next visibility change
        // from re-running checkSelectedProduct.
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

        // While the history layout is not covering, back clears the search text and expands the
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
    private lateinit var storeBinding: FragmentStoreFinderBinding
    private var isLocationPermissionGranted  = false
    private var autoExecuteMop: Boolean = false
    private var selectedCategoryId: Int? = 0
    private var selectedStoreId: Int? = 0

    /**
     * Source-only retention: the annotation only limits which ints may be passed, and nothing of
     * it exists at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(StoreFinderType.coupon, StoreFinderType.mop)
    annotation class StoreFinderType {
        companion object {
            const val coupon = 1
            const val mop = 2
        }
    }
    fun onLocationGranted(
        isGranted: Boolean,
        isShouldShowRequestPermissionRationale: Boolean
    ) {
        // Status update and location fetch run only when the granted state changes; the flag is
        // stored afterwards so this comparison sees the previous value.
        if (isLocationPermissionGranted != isGranted) {
            updateGspStatus(isGranted)
            if (isGranted) getLocation()
        }
        isLocationPermissionGranted = isGranted
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeGoProductEvent(storeGoProductEvent: StoreGoProductEvent) {
        // Fragments in coupon mode and fragments outside it both receive this event; matching
        // isFromCoupon lets only the fragment whose mode fits the event open the category.
        if (!autoExecuteMop && OverflowConfig.usingOverflow() && fromCouponPage == storeGoProductEvent.isFromCoupon) {
            viewModel.needTrack = true
            toMopCategory()
        }
    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        storeBinding.root.viewTreeObserver.addOnGlobalLayoutListener(getOnRootViewLayoutListener())
        storeBinding.root.setOnApplyWindowInsetsListener { v, insets ->
            onApplyWindowInsets(v, insets)
        }
    }

    companion object {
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
                putInt("PARAM_STORE_FINDER_TYPE", StoreFinderType.mop)
                // PARAM_NAME_IS_OFFLINE is written only when a value is given, so readers can tell
                // an absent value from any stored int.
                isOffLine?.apply {
                    putInt("PARAM_NAME_IS_OFFLINE", this)
                }
            }

            fragment.arguments = arg
            return fragment
        }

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
                // The later put of PARAM_STORE_FINDER_TYPE replaces the mop value, so fragments
                // from this factory carry StoreFinderType.coupon.
                putBoolean("param_name_in_coupon", true)
                putInt("PARAM_STORE_FINDER_TYPE", StoreFinderType.coupon)
            }
            fragment.arguments = arg
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionEvent(requestPermissionEvent: RequestPermissionEvent) {
        checkLocationPermission { preGranted: Boolean, autoRequestGpsAndGranted: Boolean ->
            onPermissionResult(
                requestPermissionEvent,
                preGranted,
                autoRequestGpsAndGranted
            )
        }

    }

    /**
     * Source-only string set naming screen parts; only these constants should be passed where it
     * is applied.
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
