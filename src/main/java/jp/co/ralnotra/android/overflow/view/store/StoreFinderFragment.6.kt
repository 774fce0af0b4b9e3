package jp.co.ralnotra.android.overflow.view.store

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.kotlinx.doOnResume
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.store.RequestPermissionEvent
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.greenrobot.eventbus.EventBus

class StoreFinderFragment : BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>()  {
    private val requestCodeStoreDetail = 0

    private lateinit var storeBinding: FragmentStoreFinderBinding
    private var currentLocation: LatLng? = null
    private var storeFinderType: Int = 0
    private var fromCouponPage = false
    private lateinit var storeHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    private var locationChanged = false
    private var navigationToLocation = false
    private var autoRequestGpsAndGranted = false
    private var mapView: GoogleMap? = null
    private var tempStoreViewModel: StoreViewModel? = null

    companion object {
        const val MINIMUM_REFRESH_DISTANCE = 50f
        const val MINIMUM_REFRESH_MILLISECOND: Long = 2000
        private const val ZOOM_LEVEL = 12.9f
    }

    private fun onActivityResultFavCheck(fragment: StoreFinderFragment) {
        fragment.viewModel.checkFavData { _ ->
            fragment.couponStoreSelected(fragment.tempStoreViewModel)
            // Cleared after use so a later favourite check does not select the same store again.
            fragment.tempStoreViewModel = null
        }
    }

    private fun onFeatureSelectionDone(fragment: StoreFinderFragment) {
        fragment.checkSelectedFeature()
    }

    private fun onRootInsetsApplied(fragment: StoreFinderFragment, view: View, insets: WindowInsets): WindowInsets {
        // This runs on every insets dispatch and adds the listener each time. The insets are
        // returned unchanged, so they still reach child views.
        fragment.storeBinding.root.viewTreeObserver.addOnGlobalLayoutListener(fragment.getOnRootViewLayoutListener())
        return insets
    }

    private fun onPermissionResult(fragment: StoreFinderFragment, result: RequestPermissionEvent, granted: Boolean, shouldShowRationale: Boolean) {
        if (granted) {
            fragment.onLocationGranted(isGranted = true, isShouldShowRequestPermissionRationale = true)
        } else if (!shouldShowRationale) {
            fragment.showToSettingDialog()
        }
        // Only auto requests record the result. A manual request leaves autoRequestGpsAndGranted
        // unchanged.
        if (result.isAutoRequest) {
            fragment.autoRequestGpsAndGranted = granted
        }
    }

    private fun createRootViewLayoutListener(fragment: StoreFinderFragment): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            // Layout can run before the root has a size. Skipping zero height keeps the listener
            // attached until a real height exists, so fixBottomSheetHeight runs with a real size
            // and the listener then detaches.
            if (fragment.storeBinding.root.height == 0) return@OnGlobalLayoutListener

            fragment.fixBottomSheetHeight()
            // Removal matches by instance, so this only detaches if getOnRootViewLayoutListener
            // returns the same listener that was added.
            fragment.storeBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.getOnRootViewLayoutListener())
        }
    }

    private fun onForceUpgradeChecked(fragment: StoreFinderFragment, throwable: Exception?) {
        if (throwable != null) return

        ForceUpgradeManager.check(fragment.activity, ForceUpgradeManager.ForceUpgradePageType.Stores)
    }

    private fun onStoreDetailEvent(fragment: StoreFinderFragment, event: LiveEvent<Store>?) {
        val store = event?.contentIfNotHandled
        if (store != null) {
            val intent = Intent(fragment.context, StoreDetailsActivity::class.java)
            intent.putExtra("store", store)
            intent.putExtra("isFromStore", true)
            intent.putExtra("isFromCoupon", fragment.fromCouponPage)
            // Only a StoreFinderActivity host starts the detail screen for a result. Other hosts
            // get no result back.
            if (fragment.activity is StoreFinderActivity) {
                intent.putExtra("isFromStoreActivity", true)
                fragment.startActivityForResult(intent, fragment.requestCodeStoreDetail)
                return
            }
            fragment.startActivity(intent)
        }
    }

    private fun onMapSearchResults(fragment: StoreFinderFragment, storeList: List<StoreViewModel>) {
        TrackUtil.mapSearchResults(fragment.activity, fragment.storeBinding.editMapSearch.text.toString(), storeList, fragment.storeFinderType)
    }

    private fun onZoomHintVisibility(fragment: StoreFinderFragment, visible: Boolean) {
        if (visible) {
            // clear() returns Unit, so "?: return" fires only when there is no map. The hint then
            // stays as it was.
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
            fragment.toMop(Cart.sharedInstance().selectedStore, store, MenuType.DAY)
        }
    }


    private fun onLastUsedVisibilityChanged(fragment: StoreFinderFragment, visible: Boolean) {
        if (visible) {
            fragment.updateLastUsedStore()
            val isSystemPermissionGranted = fragment.checkLocationPermissionAndSystemPermissionIsGranted()
            // The last-used card appears only without location permission, and never on the coupon
            // page.
            fragment.storeBinding.storeLastUsed.root.visibility = if (isSystemPermissionGranted.not() && fragment.fromCouponPage.not()) View.VISIBLE else View.GONE
            if (fragment.storeBinding.tvNoStore.visibility == View.VISIBLE) fragment.storeBinding.tvNoStore.visibility = View.GONE

        } else {
            fragment.storeBinding.storeLastUsed.root.visibility = View.GONE
        }
        if (fragment.fromCouponPage.not()) {
            fragment.storeBinding.rvNearby.visibility = if (!fragment.checkLocationPermissionAndSystemPermissionIsGranted()) View.GONE else View.VISIBLE
        } else {
            // On the coupon page, an empty nearby list is replaced by the no-store text. Without
            // permission, both stay hidden.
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
            // Reset to false so the success alert is not shown again when the value is observed
            // again.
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
            // Reset so the same error does not show the dialog again.
            fragment.viewModel.favoriteOperationError?.value = false
        }
    }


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

    private fun isCover(view: View): Boolean {
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        // Partial clipping also counts as covered. With a measured height of 100 and 60 visible,
        // this is true.
        return !isVisible || rect.width() < view.measuredWidth || rect.height() < view.measuredHeight
    }

    private fun isSearchMode(): Boolean {
        // Whitespace-only text does not count. Any feature filter alone is enough.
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
        // Clears earlier registrations first, so repeated calls do not stack up updates.
        locationManagerRemoveUpdates()
        if (checkLocationPermission()) {
            val locationProviders = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            locationProviders.forEach {
                locationListener?.let { listener ->
                    if (locationManager?.isProviderEnabled(it) == true
                            || it == LocationManager.GPS_PROVIDER && !checkSystemLocationPermission()) {
                        // Updates come at most every 2000 ms and only after 50 m of movement.
                        locationManager?.requestLocationUpdates(it, MINIMUM_REFRESH_MILLISECOND, MINIMUM_REFRESH_DISTANCE, listener)
                    }
                }
            }
        }
    }

    private fun navigateToCurrentLocation(centerLocation: LatLng? = null) {
        val targetLocation = centerLocation ?: currentLocation
        if (targetLocation == null || mapView == null) return

        // The first location change while visible moves the camera and sets navigationToLocation.
        // Later location changes only clear locationChanged, so the camera follows the device
        // once. Calls without a location change always move it.
        if (locationChanged && !navigationToLocation && isSupportVisible()) {
            navigationToLocation = true
        } else if (locationChanged && navigationToLocation) {
            locationChanged = false
            return
        }
        locationChanged = false
        // Cleared together with the camera move so the previous view's values go with the old
        // view.
        viewModel.maxRadius = 0
        viewModel.lastVisibleRegion = null
        mapView?.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, ZOOM_LEVEL))
    }

    private fun needShowNoStore(): Boolean {
        // Without permission this is always false. With permission it is true only while the
        // last-used card is hidden.
        return if (checkLocationPermissionAndSystemPermissionIsGranted()) {
            storeBinding.storeLastUsed.root.visibility != View.VISIBLE
        } else {
            false
        }
    }

    private fun processChooseCouponEvent(chooseCouponStoreEvent: ChooseCouponStoreEvent) {
        // The sticky event is removed first so a later subscriber does not receive it again. It is
        // then handled on the next resume.
        EventBus.getDefault().removeStickyEvent(chooseCouponStoreEvent)
        lifecycle.doOnResume({ onChooseCouponResume(chooseCouponStoreEvent, this) })
    }
}
