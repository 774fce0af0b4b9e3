package jp.co.ralnotra.android.overflow.view.store

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Store.FeatureType
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.store.GpsRequestPermissionDialogFragment
import unnamed.isFavorite

/**
 * The view of screen which finds store
 */
class StoreFinderFragment : BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    private lateinit var mapView: GoogleMap
    /**
     * Holds the store markers currently on the map, so they can be removed on the next refresh.
     */
    private var storesMarkerList: ArrayList<Marker> = ArrayList()
    private var currentLocation: LatLng? = null
    private var currentLocationMarker: Marker? = null
    private lateinit var storeBinding: FragmentStoreFinderBinding
    private var rootHeight = 0
    private var isDefault: Boolean = false
    private var hasSetUpDefaultTab = false

    private fun searchStore(keyword: String?) {
        // A null keyword is ignored. An empty one still searches but shows the history instead of
        // saving to it.
        keyword ?: return

        storeBinding.tvNoSearchStore.hide()
        storeBinding.editMapSearch.setText(keyword)
        // Puts the cursor at the end of the restored text.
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

    private fun isSearchMode() = storeBinding.editMapSearch.isFocused

    private fun showDefaultUI() {
        // Skipped while the default location is already shown.
        if (isDefault) return
        currentLocationMarker?.remove()
        currentLocation = viewModel.getDefaultLocation()
        navigateToCurrentLocation()
    }

    private fun expandSearchView(isForce: Boolean = false) {
        // Skipped while the default location is shown or the search field has focus.
        if (isDefault || isSearchMode()) return

        searchResult(true)
        viewModel.expandSearchResult()
        viewModel.isExpandFavorite = false

        binding.apply {
            linearLayoutParentNearbyList.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                // The behavior depends on which list is visible. Scrolling from the header is
                // allowed only when that list has items.
                behavior = when {
                    rvSearchResult.isVisible -> ExtendBottomSheetBehavior<LinearLayout>().apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        scrollEnable = isScrollHeader && rvSearchResult.adapterItemCount > 0
                    }

                    rvNearby.isVisible -> BottomSheetBehavior<LinearLayout>().apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    else -> ExtendBottomSheetBehavior<LinearLayout>().apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        scrollEnable = isScrollHeader && rvFav.adapterItemCount > 0
                    }
                }
            }
            linearLayoutParentNearbyList.requestLayout()
        }
    }

    private fun getHeightOfRoot(isCurrent: Boolean): Int {
        val params: ViewGroup.LayoutParams = binding.linearLayoutParentNearbyList.layoutParams
        // The margin is the monitor case view height plus whichever search bar matches the
        // requested state.
        val margin = (monitorCaseView?.height ?: 0) + (if (isCurrent) binding.searchView else binding.searchViewHead)?.height.orZero()
        var heightOfRoot = rootHeight.minus(margin)
        val view = View(this.activity)
        if (isCurrent) {
            if (heightOfRoot < view.resources.displayMetrics.heightPixels / 2) {
                view.layoutParams?.height = (view.resources.displayMetrics.heightPixels / 2)
            } else {
                view.layoutParams?.height = heightOfRoot
            }
        } else {
            if (viewModel.isSearchResult) {
                view.layoutParams?.height = heightOfRoot
            } else {
                view.layoutParams?.height = params.height
            }
        }
        return view.layoutParams?.height ?: 0
    }

    private fun sendEvent(list: List<String>) {
        // Each flag is true when its feature key is in the selected list; the order must match the
        // parameters of mapApplyFilter.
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

    inner class StoreFindBottomBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, state: Int) {
            if (view.id == binding.linearLayoutParentNearbyList.id) {
                when (state) {
                    // Only the settled states are handled; dragging and settling leave the layout
                    // untouched but still update preState.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.scrollState.value = state
                        val paramsSearchList = binding.linearLayoutParentNearbyList.layoutParams as CoordinatorLayout.LayoutParams
                        val paramsCoordinator: ViewGroup.LayoutParams? = binding.linearLayoutParentNearbyList.layoutParams
                        if (paramsSearchList.behavior is CommonBottomSheet) {
                            if (paramsCoordinator != null) {
                                // With search results showing, the nearby list is flagged hidden
                                // and height and behavior are left as they are.
                                if (binding.rvSearchResult.isVisible) {
                                    viewModel.isHiddenLayNearby = true
                                    return
                                }
                                viewModel.isHiddenLayNearby = false
                                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                                    if (viewModel.preState == BottomSheetBehavior.STATE_COLLAPSED) {
                                        viewModel.scrollState.value = state
                                    } else {
                                        // Reaching a settled state from a different one asks the
                                        // list to scroll back to the top; repeating the same state
                                        // only re-emits it.
                                        viewModel.shouldScrollToTop = true
                                    }
                                    paramsCoordinator.height = getHeightOfRoot(false)
                                    paramsSearchList.behavior = CommonBottomSheet()
                                }
                                binding.linearLayoutParentNearbyList.layoutParams = paramsCoordinator
                                binding.linearLayoutParentNearbyList.requestLayout()
                            }
                        } else {
                            // The sheet is switched to CommonBottomSheet only after it expands;
                            // the height is set for the expanded case.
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
                // After this line preState always equals state. It has to run after the checks
                // above, which compare against the previous state; the early return for search
                // results skips it.
                viewModel.preState = if(viewModel.preState != state)  state else viewModel.preState
            }
        }

        override fun onSlide(view: View, v: Float) {
            if (view.id == binding.linearLayoutParentNearbyList.id){
                // The sheet counts as pulled up once its top is above rootHeight / 3.5 (a 1400 px
                // root gives 400 px); then the header search bar replaces the one above the map.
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

    private fun replaceMainLayout2FirstIndex(targetLayout: View) {
        // Returning early avoids a needless relayout when the layout is already first.
        if (storeBinding.layoutsContainer.getChildAt(0) == targetLayout) return
        // A view can have only one parent, so it is detached before being re-added at index 0.
        // removeView does nothing if it is not a child.
        storeBinding.layoutsContainer.removeView(targetLayout)
        storeBinding.layoutsContainer.addView(targetLayout, 0)
    }

    private fun showMaintenceLayout() {
        binding.maintenceLayout.show()
        // The empty listener takes clicks so they do not reach the views beneath the overlay.
        binding.maintenceLayout.setOnClickListener { }
    }

    private fun showMaintenceLimitLayout() {
        binding.maintenceLimitLayout.show()
        // The empty listener takes clicks so they do not reach the views beneath the overlay.
        binding.maintenceLimitLayout.setOnClickListener { }
    }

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
            // Half the root height plus 32 dp; a 1600 px root at density 3 gives 800 + 96 = 896
            // px.
            params.height = (rootHeight / 2f).toInt() + (MyApplication.getContext().dpToPx(32f)).toInt()
        }
        binding.map.layoutParams = params
    }

    private fun searchResult(isSearch: Boolean) {
        if (isSearch) {
            storeBinding.tabParentLayout.hide()
            storeBinding.searchResultTileLayout.show()
            storeBinding.storeLayout.hide()
            storeBinding.favLayout.hide()
            storeBinding.searchResultLayout.show()
            replaceMainLayout2FirstIndex(storeBinding.searchResultLayout)
            // Only the list on screen gets nested scrolling, so dragging it moves the bottom sheet
            // and the hidden lists do not.
            binding.rvNearby.isNestedScrollingEnabled = false
            binding.rvSearchResult.isNestedScrollingEnabled = true
            binding.rvFav.isNestedScrollingEnabled = false
            binding.linearLayoutParentNearbyList.requestLayout()
        } else {
            storeBinding.tabParentLayout.show()
            storeBinding.searchResultTileLayout.hide()
            storeBinding.storeLayout.setVisible(!viewModel.isFav())
            storeBinding.favLayout.setVisible(viewModel.isFav())
            storeBinding.searchResultLayout.hide()
            replaceMainLayout2FirstIndex(if (viewModel.isFav()) storeBinding.favLayout else storeBinding.storeLayout)
            binding.rvNearby.isNestedScrollingEnabled = !viewModel.isFav()
            binding.rvSearchResult.isNestedScrollingEnabled = false
            binding.rvFav.isNestedScrollingEnabled = viewModel.isFav()
            binding.linearLayoutParentNearbyList.requestLayout()
        }
    }

    private fun setUpDefaultTab(isForceRefresh: Boolean = false) {
        // Runs once unless forced, and never while the search field has focus, so the user's tab
        // choice is not overwritten.
        if ((!isForceRefresh && hasSetUpDefaultTab) || isSearchMode()) return
        hasSetUpDefaultTab = true
        if (StoreCache.isSelectedFromFav()) checkedFav() else checkedStore()
    }

    private fun processChooseCouponEvent(event: ChooseCouponStoreEvent) {
        val store = event.store
        val cLocation = event.currentLocation
        // The event's location is used only when none is known yet; an existing location is kept.
        if (viewModel.currentLocation.value == null && cLocation != null) {
            viewModel.currentLocation.value = cLocation
        }
        couponStoreSelected(StoreViewModel.newInstance(store))
    }

    private fun showStories(stories: List<StoreViewModel>) {
        // Markers need the map, so nothing is drawn before it is ready.
        if (!::mapView.isInitialized) {
            return
        }

        // Old markers are removed first so each call leaves exactly one marker per store in the
        // list.
        storesMarkerList.forEach{ it.remove() }
        storesMarkerList.clear()

        stories.forEach {
            val latlng = LatLng( it.storeLatLang.latitude, it.storeLatLang.longitude)
            val resource: Int = if (it.store.isFavorite()) R.drawable.ic_store_pin_favorite else R.drawable.ic_store_pin_normal
            val marker = mapView.addMarker(MarkerOptions().position(latlng).title(it.storeName).icon(BitmapDescriptorFactory.fromResource(resource)))
            // The store id is kept on the marker so the store can be found from a tapped marker.
            marker?.tag = it.store.id
            marker?.let { it1 -> storesMarkerList.add(it1) }
        }
    }

    private fun showOpenGpsDialog() {
        this.fragmentManager?.let { GpsRequestPermissionDialogFragment.show(it) }
    }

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
}
