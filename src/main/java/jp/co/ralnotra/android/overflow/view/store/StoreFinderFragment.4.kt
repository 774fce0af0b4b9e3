package jp.co.ralnotra.android.overflow.view.store

import android.annotation.SuppressLint
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.foeStatus
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.store.RequestPermissionEvent
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import unnamed.isOutOfMopService

// This file shows part 4 of the StoreFinderFragment class. It deals with the handling of
// the store-to-menu navigation, the bottom sheet setup and the click and search listeners.
// Members used here and declared in other parts:
//   private fun cacheLastTimeTab()
//   private fun campaignToMop(store1: Store, mcdStore: McdDir.Store, menuType: MenuType?)
//   private fun checkLocationPermissionAndSystemPermissionIsGranted(): Boolean
//   private fun checkSelectedFeature()
//   private fun checkedFav()
//   private fun checkedStore()
//   private fun cleanCampaignSelectedProduct()
//   private fun clearSearch()
//   private fun clickFilter()
//   private fun expandSearchView(isExpand: Boolean)
//   private fun navigateToCurrentLocation(lng: LatLng? = null)
//   private fun searchStore(keywords: String)
//   private fun setMapMinHeight()
//   private fun showNotAvailableAlert()
//   private fun showOpenGpsDialog()
//   private fun showOutOfServiceAlert()
//   private fun toMop(store1: Store, mcdStore: McdDir.Store, menuType: MenuType?)
//   private fun updateBottomSheetState()
//   private fun updateMapHeight(topValue: Int)
//   private fun updateMapTopShade(showShade: Boolean)
//   fun onRequestPermissionEvent(requestPermissionEvent: RequestPermissionEvent)
//   companion object
class StoreFinderFragment : BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var storeBinding: FragmentStoreFinderBinding
    private var searchViewWidth = 0
    private var halfExpandedRatio = 0f
    private var lastState = BottomSheetBehavior.STATE_HALF_EXPANDED
    private var selectedProduct: SelectedProduct? = null
    private var currentSlideOffset = 0f
    private var selectedCategoryId: Int? = null
    private var menuId: Int = 0
    private var fromCouponPage = false
    private var storeFinderType = 0
    private var isShowedSelectedProduct = false
    private var isFromCampaign = false

    /**
     * Guards run before the cart is cleared, so choosing an unavailable or out-of-service store
     * leaves the current cart and cached state untouched.
     */
    private fun handleToMop(to: Store, mcdStore: McdDir.Store, menuType: MenuType?) {
        // A null isEnabled counts as disabled, because only true passes.
        if (to.isEnabled != true) {
            showNotAvailableAlert()
            return
        }

        // A store that is enabled is still refused unless its FOE status is NORMAL and it is
        // inside mobile-order service.
        if (to.foeStatus != McdDir.Store.FoeStatus.NORMAL || to.isOutOfMopService()) {
            showOutOfServiceAlert()
            return
        }

        Cart.sharedInstance().clearCart()
        cacheLastTimeTab()
        StoreCache.setPreCouponStore(to)
        // Without location permission, the store's own coordinates become the default location, so
        // the map has somewhere to centre later.
        if (!checkLocationPermissionAndSystemPermissionIsGranted()) {
            viewModel.setDefaultLocation(LatLng(to.latitude, to.longitude))
        }
        // A null menu type falls back to the day menu.
        Cart.sharedInstance().setCartVariables(to, menuType ?: MenuType.DAY)
        activity?.let {
            val intent = Intent(it, StoreMenuActivity::class.java)
            // Coming from the coupon page, the menu id is replaced by -1 and no product is passed,
            // so the menu screen opens without a preselected product.
            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", if (fromCouponPage) -1 else menuId)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("PARAM_NAME_SELECTED_IS_STORE_CLOSE", false)
            intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
            intent.putExtra("PARAM_IS_FROM_CAMPAIGN", isFromCampaign)
            // This is null when no product is selected.
            intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", selectedProduct?.isOffer())
            intent.putExtra(
                "PARAM_NAME_PRODUCT",
                if (!fromCouponPage) selectedProduct else null
            )
            // The store is passed as its serialized protobuf bytes.
            intent.putExtra(
                "PARAM_MCD_STORE",
                mcdStore.toByteArray()
            )
            // A negative request code means no result comes back to onActivityResult.
            it.startActivityForResult(intent, -1)
        }

        // Inside StoreFinderActivity the finder is closed after launching the menu; when hosted
        // elsewhere, the search is reset instead.
        if (activity is StoreFinderActivity) {
            activity?.finish()
        } else {
            clearSearch()
        }
    }

    /**
     * A null store only clears the campaign's selected product. Tracking is requested only on the
     * non-campaign path.
     */
    private fun handleAppLinkProduct(store: McdDir.Store?) {
        store?.let {
            Cart.sharedInstance().selectedStore = it.toStore()
            if (isFromCampaign) {
                campaignToMop(it.toStore(), it, MenuType.DAY)
            } else {
                viewModel.needTrack = true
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

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(storeBinding.linearLayoutParentNearbyList)
        val peekHeight = resources.getDimension(R.dimen.near_by_store_peekheight).toInt()
        bottomSheetBehavior.setPeekHeight(peekHeight, true)
        bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
        // Turning off fit-to-contents lets the sheet use the half-expanded state and the expanded
        // offset.
        bottomSheetBehavior.isFitToContents = false
        // When fully expanded, the sheet stops 52dp below the top of its parent.
        bottomSheetBehavior.expandedOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52f, requireContext().resources.displayMetrics
        ).toInt()

        updateBottomSheetState()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                currentSlideOffset = slideOffset

                // slideOffset runs from 0 when collapsed to 1 when expanded, so the shade shows
                // only at full expansion.
                updateMapTopShade(slideOffset == 1F)
                // The product layout is hidden once the sheet passes 75% of its travel, and
                // whenever no selected product is showing.
                storeBinding.productLayout.isVisible = (slideOffset < 0.75f && isShowedSelectedProduct)

                // Up to the half-expanded ratio the map shrinks to follow the sheet's top; beyond
                // it the map keeps its minimum height.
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
                // Only settled states are kept, so lastState never records a transient drag or
                // settle.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                    lastState = newState
                }
            }
        })
    }

    /**
     * The editor-action subscription result is not kept.
     */
    @SuppressLint("CheckResult")
    private fun initClickListener() {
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
            // A visible cancel button means the search view is already expanded, so expanding and
            // tracking happen only on the first tap.
            if (storeBinding.tvCancel.visibility != View.VISIBLE) {
                expandSearchView(false)
                TrackUtil.mapSearch(activity, storeFinderType)
                ContentsManager.logPageImpression("store - filter", null, null, null, null)
            }
        }
        storeBinding.editMapSearch.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                viewModel.getStoreSearchHistory()
            } else {
                storeBinding.editMapSearch.isCursorVisible = false
            }
        }
        storeBinding.editMapSearch.editorActionEvents().subscribe { event: TextViewEditorActionEvent ->
            if (event.actionId == EditorInfo.IME_ACTION_SEARCH || event.actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Nothing happens while the search layout width still equals searchViewWidth.
                if (storeBinding.searchLayout.width != searchViewWidth) {
                    val input = event.view.text.toString().trim()
                    // Input that is blank after trimming runs no search and restores the selected
                    // tab's view instead.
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
        storeBinding.tvCancel.setOnClickListener {
            storeBinding.editMapSearch.setText("")
            checkSelectedFeature()
        }
        storeBinding.filterLayout.setOnClickListener {
            clickFilter()
        }
        storeBinding.btOpenGpsPermission.setOnClickListener {
            TrackUtil.mapEnableGpsPrompt()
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

}
