/*
 * Shows one past order's details: its item list, a store card with a favorite toggle, and a map
 * with store and current-location pins. The order comes in as a serializable intent extra set by
 * start. initViews binds the item list and order view model at once, then a coroutine loads the
 * full store, builds storeViewModel, and only after that sets up the map and the store observers.
 * The store pin, the location pin and the MapView resume calls all check whether getMapAsync has
 * assigned mapView. Location callbacks and favorite changes feed the two markers.
 */
package jp.co.ralnotra.android.overflow.view.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderDetailOverflowBinding
import jp.co.ralnotra.android.overflow.model.Item
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import kotlinx.coroutines.launch

class OrderDetailActivity : BaseAppCompatActivity() {
    internal lateinit var orderDetailBinding: ActivityOrderDetailOverflowBinding
    private lateinit var orderDetailViewModel: OrderDetailViewModel

    /**
     * Stays null until the coroutine in initViews has loaded the store; every use goes through ?.
     * so taps and callbacks that come earlier do nothing.
     */
    internal var storeViewModel: StoreViewModel? = null

    /**
     * Assigned only inside the getMapAsync callback, so every later use checks
     * ::mapView.isInitialized first.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Both markers are kept so later updates can remove or re-icon them instead of adding
     * duplicates.
     */
    private var currentLocationMarker: Marker? = null
    private var storeLocationMarker: Marker? = null
    lateinit var orderListAdapter: BaseQuickAdapter<Item, BaseViewHolder>
    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        orderDetailBinding = binding as ActivityOrderDetailOverflowBinding
        val serializableExtra = intent?.getSerializableExtra("lastFullOrder")

        // A missing extra, or one that is not an Order, returns before anything is bound,
        // including the toolbar and the click listeners.
        val lastFullOrder = serializableExtra as? Order ?: return
        initOrderList(lastFullOrder.items)
        orderDetailViewModel = OrderDetailViewModel.newInstance(lastFullOrder)
        orderDetailBinding.orderDetailViewModel = orderDetailViewModel

        val abbreviatedStore = lastFullOrder.store

        lifecycleScope.launch {
            // If getStore yields null, the store is built from the abbreviated copy embedded in
            // the order.
            var fullStore: Store? = StoreRepository.getStore(abbreviatedStore.id.toString())
            fullStore = fullStore ?: abbreviatedStore.toStore()
            // The name recorded on the order always wins: if the fetched store is named A and the
            // order says B, a copy named B is used.
            if (fullStore.name != abbreviatedStore.name) {
                fullStore = fullStore.copy(
                    name = abbreviatedStore.name
                )
            }

            storeViewModel = StoreViewModel.newInstance(fullStore)
            // Operating state is hidden because this card shows a past order's store.
            storeViewModel?.isShowStoreOperatingState?.value = false

            // The map is created only here, after storeViewModel exists, so the first camera move
            // and store pin can use storeLatLang.
            initMap(savedInstanceState)

            // A location the base activity already has is copied in, so the distance binding need
            // not wait for the next location callback.
            currentLocation?.let {
                storeViewModel?.currentLocation?.value = it
            }

            storeViewModel?.setHistory(true)
            orderDetailBinding.storeViewModel = storeViewModel
            initStore()
            storeViewModel?.checkFavoriteStatus()
        }

        orderDetailBinding.mcdToolBar.setTitle(R.string.setting_orders_title)
            .setFinishActivity(this)

        //KODO banner
        if (LanguageManager.isEnglish) {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_en)
        } else {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_jp)
        }
        orderDetailBinding.ivKodoBanner.setOnClickListener {
            KodoWebActivity.start(this)
        }
        val tvCancelOrder = orderDetailBinding.tvRefunded
        val status = lastFullOrder.status
        // The refunded label is visible only when the raw status equals CANCELED_REFUNDED; every
        // other status hides it.
        if (status == OrderStatue.CANCELED_REFUNDED.raw) {
            tvCancelOrder.visibility = View.VISIBLE
        } else {
            tvCancelOrder.visibility = View.GONE
        }
        orderDetailBinding.includeStore.ivStoreDetails.setOnClickListener {
            storeViewModel?.let { storeViewModel ->
                val storeId = storeViewModel.rawStoreId
                val favorite = storeViewModel.isFavorite.value
                // Logs the tap with the favorite flag, treating an unset value as false, before
                // opening the store details screen.
                TrackUtil.mapSelectStoreDetails(storeId, favorite ?: false, "store_card")
                val intent = Intent(this, StoreDetailsActivity::class.java)
                intent.putExtra("store", storeViewModel.store)
                intent.putExtra("isFromStore", false)
                startActivity(intent)
            }
        }

        orderDetailBinding.includeStore.ivFavorite.setOnClickListener {
            storeViewModel?.toggleFavorite()
        }
    }

    internal fun initMap(savedInstanceState: Bundle?) {
        orderDetailBinding.mapLayout.setScrollView(orderDetailBinding.scrollView)
        orderDetailBinding.map.onCreate(savedInstanceState)
        orderDetailBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            // The activity's own onResume may already have run before the map existed, so the map
            // is resumed here once it is ready.
            orderDetailBinding.map.onResume()
            storeViewModel?.let {
                // Any tap on the map, wherever it lands, hands the store's coordinates to
                // MopUtil.toGoogleMap.
                mapView.setOnMapClickListener { location: LatLng ->
                    MopUtil.toGoogleMap(latitude = it.storeLatLang.latitude, longitude = it.storeLatLang.longitude)
                }
                // Centers on the store at zoom level 15.
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(it.storeLatLang, 15f))
            }
            // mapView is now set, so this call adds the store marker for the first time.
            updateStorePinIcon()

            googleMap.uiSettings.setAllGesturesEnabled(true)
            checkLocationPermission()
        }
    }

    private fun initOrderList(list: List<Item>?) {
        // Drops items whose productName is exactly "No Sauce"; a null list stays null and is
        // passed to the adapter as is.
        val newList = list?.filter {
            it.productName != "No Sauce"
        }
        orderListAdapter = object : BaseQuickAdapter<Item, BaseViewHolder>(
            R.layout.layout_order_review_item,
            newList
        ){
            override fun convert(helper: BaseViewHolder, item: Item?) {
                if (item == null) {
                    return
                }
                // A fresh item view model is bound for each row, so nothing carries over between
                // recycled views.
                val itemViewModel = LastOrderItemViewModel()
                itemViewModel.bind(item)
                // The combo block and its title list are shown only for combo items and hidden
                // otherwise, so recycled rows do not keep a stale combo.
                if (itemViewModel.isComboOrder) {
                    helper.setGone(R.id.comboLayout, true)
                    helper.getView<RecyclerView>(R.id.rvComboTitle).adapter = itemViewModel.textViewListAdapter
                } else {
                    helper.setGone(R.id.comboLayout, false)
                }
                helper.setText(R.id.tvOrderTitle,itemViewModel.orderName)
                helper.setText(R.id.tvOrderPrice,itemViewModel.unitPrice)
                helper.setText(R.id.tvQuantity,itemViewModel.quantity)
                helper.setText(R.id.tvDisplayQuantity,"x ${itemViewModel.quantity}")
                // The row is read-only: the edit button and quantity stepper are hidden, and only
                // the "x N" text is shown.
                helper.setGone(R.id.btnEditCombo,false)
                    .setGone(R.id.quantityLayout,false)
                    .setGone(R.id.tvDisplayQuantity,true)
            }
        }
        // Nested scrolling is off so the list scrolls with the outer scroll view rather than on
        // its own.
        orderDetailBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter.bindToRecyclerView(orderDetailBinding.rvOrderList)

    }

    internal fun initStore() {
        // Favorite changes update both the card icon and the map pin, whose icon comes from
        // storePinIcon.
        storeViewModel?.isFavorite?.observe(this){
            orderDetailBinding.includeStore.ivFavorite.isSelected = it
            updateStorePinIcon()
        }
        storeViewModel?.favoriteOperationError?.observe(this){
            if (it) {
                DialogUtils.showGeneralErrorDialog(this, message = getString(R.string.common_error_response))
                // The flag is reset after the dialog so the same true value does not show the
                // dialog again when it is re-delivered.
                storeViewModel?.favoriteOperationError?.value = false
            }
        }
        storeViewModel?.addFavoriteSuccess?.observe(this){
            if (it) {
                DialogUtils.showFavoriteSuccessAlert(this,lifecycleScope)
                storeViewModel?.addFavoriteSuccess?.value = false
            }
        }

        // Tags and navigation are hidden on this history card.
        orderDetailBinding.includeStore.tagsLayout.visibility = View.GONE
        orderDetailBinding.includeStore.navigationLayout.visibility = View.GONE
    }

    private fun updateCurrentLocationMarker(currentLocation: LatLng?) {
        if (::mapView.isInitialized) {
            // The old marker is removed first, so there is at most one current-location marker. If
            // the map is not ready yet, no marker is drawn for this location.
            currentLocationMarker?.remove()

            // The only caller, onLocationCallBack, passes a non-null location, so the !! never
            // sees null.
            val options = MarkerOptions().position(currentLocation!!)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker)
                )
            currentLocationMarker = mapView.addMarker(options)

            currentLocationMarker?.tag = "1"
        }
    }

    private fun updateStorePinIcon() {
        if (::mapView.isInitialized) {
            storeViewModel?.let {
                // storeLocationMarker is null until the map is ready, so the first successful call
                // adds the marker and later calls only swap its icon.
                if (storeLocationMarker == null) {
                    // First call once the map is ready: add the store marker
                    storeLocationMarker = mapView.addMarker(
                        MarkerOptions().position(it.storeLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(it.storePinIcon))
                    )
                    storeLocationMarker?.tag = "-1"
                } else {
                    // Favorite state changed: update the store marker icon
                    storeLocationMarker?.setIcon(
                        BitmapDescriptorFactory.fromResource(it.storePinIcon)
                    )
                }
            }
        }
    }

    override fun initViews(binding: ViewDataBinding) {
        //not use
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_detail_overflow
    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)

        if (currentLocation != null) {
            // The new location goes to the view model and the binding is set again so bound fields
            // showing it refresh; the marker follows.
            storeViewModel?.currentLocation?.value = currentLocation
            orderDetailBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(currentLocation = currentLocation)
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView's first onResume comes from initMap once the map is ready; before the store
        // loads, the MapView has had no onCreate.
        if (::mapView.isInitialized) orderDetailBinding.map.onResume()
        // Favorite status is checked again on every resume, so a change made while away shows up
        // on the card and the pin.
        storeViewModel?.checkFavoriteStatus()
    }

    override fun onPause() {
        // Unlike onResume, this forwards to the MapView without checking mapView.
        orderDetailBinding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        orderDetailBinding.map.onDestroy()
        super.onDestroy()
    }

    companion object {
        fun start(
            context: Activity,
            lastFullOrder: Order?
            ) {

            // A null order starts nothing.
            lastFullOrder ?: return
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("lastFullOrder", lastFullOrder)
            // With a negative request code, Android starts the screen without delivering a result
            // back to the caller.
            context.startActivityForResult(intent, -1)
        }


    }

}
