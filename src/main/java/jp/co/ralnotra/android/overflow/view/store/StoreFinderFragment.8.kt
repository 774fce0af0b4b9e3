package jp.co.ralnotra.android.overflow.view.store

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.model.foeStatus
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.isFavorite
import unnamed.isOutOfMopService
import unnamed.storeId

// This file shows part of the class StoreFinderFragment, the store finder screen.
// This part covers store selection and navigation, the current location marker,
// the bottom sheet state, the GPS permission state, the last used store card and the map height.
// Members used here but declared in other parts of the class:
//   private fun checkLocationPermissionAndSystemPermissionIsGranted(): Boolean
//   private fun gotoSysLocationSettingsPage()
//   private fun handleToMop(store1: Store, mcdStore: McdDir.Store, menuType: MenuType)
//   private fun isSearchMode(): Boolean
//   private fun navigateToCurrentLocation(lng: LatLng? = null)
//   private fun setMapMinHeight()
//   private fun showDefaultUI()
//   private fun showNotAvailableAlert()
//   private fun showOutOfServiceAlert()
class StoreFinderFragment : BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    private lateinit var storeBinding: FragmentStoreFinderBinding
    private lateinit var mapView: GoogleMap
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var lastState = BottomSheetBehavior.STATE_HIDDEN

    private var currentLocationMarker: Marker? = null
    private var selectedProduct: SelectedProduct? = null
    private var locationChanged = false
    private var isDefault = false
    private var currentLocation: LatLng? = null

    private fun updateMapHeight(topValue: Int) {
        val clp = storeBinding.map.layoutParams
        val lp = if (clp is FrameLayout.LayoutParams) {
            clp
        } else {
            null
        }

        lp?.run {
            // The map height is the given top value plus 32dp in pixels. For example, a top value
            // of 600 on a density-2 screen gives 664.
            height = topValue + MyApplication.getContext().dpToPx(32f).toInt()
        }

        binding.map.layoutParams = lp
    }

    private fun updateBottomSheetState() {
        // The saved sheet state is applied before the minimum map height is recalculated.
        bottomSheetBehavior.state = lastState
        setMapMinHeight()
    }

    private fun updateCurrentLocationMarker(isLoadData: Boolean = true) {
        // The map may not be ready yet. Without this guard, reading mapView would throw.
        if (!::mapView.isInitialized) {
            return
        }
        // The previous marker is removed first, so at most one current location marker is ever on
        // the map.
        currentLocationMarker?.remove()

        // The default location means there is no real fix. The old marker is already removed, so
        // no marker is drawn for it.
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

        // Outside search mode the camera follows the new location. In search mode the camera stays
        // on the results, and only the pending locationChanged flag is cleared.
        if (isLoadData && !isSearchMode()) {
            navigateToCurrentLocation()
        } else if (isLoadData && locationChanged) {
            locationChanged = false
        }
    }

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
            // isDefault records that the screen is showing default, non-located content.
            isDefault = true
        }
    }


    private fun showToSettingDialog() {
        activity?.run {
            val dialog = MaterialDialog.Builder(this)
                .cancelable(true)
                .content(R.string.common_allow_user_location)
                .positiveText(R.string.common_open_setting)
                .negativeText(R.string.common_cancel)
                .show()
            // These click listeners replace the dialog's default button handling, so each one has
            // to dismiss the dialog itself.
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
        TrackUtil.mapSelectStore(store.storeId(), false, store.isFavorite, "store_details")
        // This is posted as sticky, so a subscriber that registers after this call still receives
        // the chosen store and location.
        EventBus.getDefault().postSticky(ChooseCouponStoreEvent(store, currentLocation))
    }

    private fun toMop(store: Store, mcdStore: McdDir.Store, type: MenuType) {
        // A null isEnabled is treated the same as disabled.
        if (store.isEnabled != true) {
            showNotAvailableAlert()
            return
        }

        if (store.foeStatus == McdDir.Store.FoeStatus.NORMAL && !store.isOutOfMopService) {
            // Store selection is tracked only once until isNeedTrack is set again.
            if (viewModel.isNeedTrack) {
                TrackUtil.mapSelectStore(store.storeId(), false, store.isFavorite)
                viewModel.isNeedTrack = false
            }
            // The distance check needs location access. Without it the flow goes straight to the
            // menu with no confirmation.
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

    private fun toMopCategory() {
        // The cart is emptied before the selected store's menu is looked up, so items from another
        // store do not carry over.
        Cart.sharedInstance().clearCart()
        val store = Cart.sharedInstance().selectedStore
        viewModel.findMcdStore(store)
    }

    private fun updateLastUsedStore() {
        lifecycleScope.launch(Dispatchers.Main) {
            val lastVm = viewModel.lastUsedStoreVm
            // The store is loaded on the IO dispatcher. Everything after this resumes on Main,
            // because it writes to views.
            val lastChosenStore = withContext(Dispatchers.IO) { lastVm?.loadStore() }
            lastChosenStore?.run { lastVm?.updateStore(this) }

            val latLng = viewModel.currentLocation.value
            latLng?.run { lastVm?.loadDistance(this) }
            storeBinding.storeLastUsed.tvLastUsedStoreName.text = lastVm?.storeName
            // The distance logo shows only when the last used store is more than 2000 away. A zero
            // or missing distance counts as within range, so it stays hidden.
            storeBinding.storeLastUsed.ivDistanceLogo.visibility = if (lastVm?.distance == 0f || (lastVm?.distance ?: 0f) <= 2000f) View.GONE else View.VISIBLE
            // A zero distance leaves the label untouched. For example, 2500 gets the first colour
            // and a visible logo, while 1500 gets the second colour and no logo.
            lastVm?.takeIf { it.distance != 0f }?.apply {
                storeBinding.storeLastUsed.tvLastUsedStoreDistance.text = MopUtil.formatDistance(distance)
                if (distance > 2000) {
                    storeBinding.storeLastUsed.tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_db0007))
                } else {
                    storeBinding.storeLastUsed.tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_939292))
                }
            }
            storeBinding.storeLastUsed.ivFav.isSelected = (lastVm?.store?.isFavorite) ?: false
            storeBinding.storeLastUsed.ivFav.setOnClickListener {
                // Removing a favourite asks for confirmation first, while adding one is immediate.
                if (storeBinding.storeLastUsed.ivFav.isSelected) {
                    val activity =
                        DumbActivityLifecycleCallbacks.getInstance().latestActivity()
                    DialogUtils.deleteFavoriteAlert(activity) {
                        viewModel.removeFavorite(lastVm?.rawStoreId ?: "")
                    }
                } else {
                    viewModel.addFavorite(lastVm?.rawStoreId ?: "")
                }
            }

            storeBinding.storeLastUsed.lastUsed.setOnClickListener {
                // Tracking falls back to "0" when there is no last used store.
                val storeId = lastVm?.rawStoreId ?: "0"
                val isFavorite = (lastVm?.isFavorite?.value as? Boolean) ?: false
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
}
