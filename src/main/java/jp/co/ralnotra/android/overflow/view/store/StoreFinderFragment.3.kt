package jp.co.ralnotra.android.overflow.view.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.coupon.CouponStoreChangedEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.AppLinkProduct
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.store.StoreFeatureFilterActivity
import org.greenrobot.eventbus.EventBus

class StoreFinderFragment : BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    private var isFromCampaign = false
    private var isLocationPermissionGranted = false
    private var isToSettingPage = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var storeBinding: FragmentStoreFinderBinding

    private var selectedCategoryId: Int? = null
    private var selectedProduct: SelectedProduct? = null

    private val requestCodeStoreFeature = 1
    private val requestCodeCouponStore = 2

    private var menuId = -1
    private var storeFinderType = 0

    private val priceSymbol by lazy {
        ProductAttributes().apply {
            currencyCode = "JPY"
            currencySymbol = "¥"
            decimal = "1"
            numberSeparator = ","
            separator = ","
        }
    }

    private var lastState = 0

    private var rootHeight = 0

    private var tempStoreViewModel : StoreViewModel? = null

    private fun checkedStore() {
        // Restores the sheet state saved before leaving this tab.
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
        viewModel.setFav(false)
        // Only the visible list takes nested scrolling, so the bottom sheet drags the list that is
        // shown.
        binding.rvNearby.isNestedScrollingEnabled = true
        binding.rvSearchResult.isNestedScrollingEnabled = false
        binding.rvFav.isNestedScrollingEnabled = false
        binding.linearLayoutParentNearbyList.requestLayout()
        updateStoriesMarker()

        // Tracked only while the fragment is visible to the user.
        if(isSupportVisible) {
            TrackUtil.mapStoreList(activity, isLocationPermissionGranted, storeFinderType)
        }
    }

    private fun expandSearchView(isExpand: Boolean = true) {
        if(isExpand){
            storeBinding.tvCancel.visibility = GONE
            storeBinding.filterRoot.visibility = VISIBLE
            storeBinding.tvFilterChecked.visibility = if (!viewModel.featureFilters.isEmpty()) VISIBLE else GONE
            storeBinding.searchHistoryLayout.visibility = GONE
            // Collapsing the search hides the keyboard for whichever view has focus.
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

    private fun cleanCampaignSelectedProduct() {
        // Resets state only for campaign entry or when the product asks for its cache to be
        // cleared. The category is reset to 0, not null.
        if (!isFromCampaign && selectedProduct?.clearCache != true) {
            return
        }
        isFromCampaign = false
        menuId = -1
        selectedProduct = null
        selectedCategoryId = 0
    }

    private fun handleAppLinkProduct(appLinkProduct: AppLinkProduct? = null) {
        // A storeId of 0 is treated the same as no app link.
        if (appLinkProduct == null || appLinkProduct.storeId == 0) {
            return
        }
        appLinkProduct.run {
            viewModel.getStoreDetail(appLinkProduct.storeId) { store ->
                onAppLinkStoreLoaded(store)
            }
        }
    }

    /**
     * Returns the available height for the bottom sheet, computed once and cached in rootHeight.
     * With a 24dp status bar outside StoreFinderActivity, a 2340px-tall screen minus status bar
     * minus 168dp (60 + 56 + 52) gives the height; half=true returns 50% of it.
     */
    private fun getHeightOfRoot(half: Boolean = false): Int {
        if (rootHeight <= 0) {
            var statusBarHeight = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }

            // The bottom tab is only counted when the fragment is not hosted by
            // StoreFinderActivity.
            val bottomTabHeight = if (activity !is StoreFinderActivity) 60.0f else 0.0f

            rootHeight = resources.displayMetrics.heightPixels - statusBarHeight - MyApplication.getContext().dpToPx(bottomTabHeight + 56.0f + 52).toInt()
        }

        return if (half) {
            (rootHeight * 0.5f).toInt()
        } else rootHeight
    }

    /**
     * Runs on every global layout pass. The early return stops it from reassigning layout params,
     * and so requesting another layout, when nothing changed. It also overwrites the cached
     * rootHeight with the measured value.
     */
    private fun fixBottomSheetHeight() {
        val parentHeight = storeBinding.root.height - storeBinding.searchMainLayout.height
        if(parentHeight == rootHeight) return
        rootHeight = parentHeight

        val layoutParams = binding.linearLayoutParentNearbyList.layoutParams
        layoutParams.height = rootHeight
        binding.linearLayoutParentNearbyList.layoutParams = layoutParams
    }

    private val onRootViewLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            fixBottomSheetHeight()
        }
    }

    private fun gotoSysLocationSettingsPage() {
        // Flagged before leaving so the return from system settings can be recognised.
        isToSettingPage = true
        Intent().run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(this)
        }
    }

    /**
     * A logged-out user's choice is kept in tempStoreViewModel so it can be applied once login for
     * requestCodeCouponStore returns. A null store or null store detail does nothing.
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

    private fun couponPageSelectedStore(selectedStore: StoreViewModel?) {
        // The store is cached before the event is posted, so subscribers read the new coupon
        // store.
        StoreCache.setCouponStore(selectedStore?.store)

        cacheLastTimeTab()
        EventBus.getDefault().post(CouponStoreChangedEvent())
        clearSearch()
    }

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
        // Without permission the map centres on the view model's default location. Null means the
        // device's current location.
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            navigateToCurrentLocation(viewModel.defaultLocation)
        } else {
            navigateToCurrentLocation(null)
        }
    }

    private fun clickFilter() {
        Intent(activity, StoreFeatureFilterActivity::class.java).also {
            val featureFilterList = viewModel.featureFilters
            // The current filters are passed so the filter screen opens with them preselected. Its
            // result comes back with requestCodeStoreFeature.
            it.putExtra("feature_key_list", featureFilterList)
            startActivityForResult(it, requestCodeStoreFeature)
        }
    }
}
