/*
 * Shows one past order in full: the order arrives as a serializable intent extra, its items fill a
 * RecyclerView adapter, and OrderDetailViewModel supplies the header fields through data binding.
 * If the order has a store, a StoreViewModel drives a MapView that shows a store pin and the
 * user's current location. The MapView is created only in that case, so every lifecycle forward to
 * it is guarded by storeViewModel being non-null. Map setup is asynchronous, and later location
 * updates add a marker only once the GoogleMap has been delivered.
 */
package jp.co.ralnotra.android.view.mop.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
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
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderDetailBinding
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.webview.KodoWebActivity

class OrderDetailActivity : BaseAppCompatActivity() {
    /**
     * Created only after a HistoryOrder is read from the intent, so it stays uninitialized when
     * the extra is missing.
     */
    private lateinit var orderDetailViewModel: OrderDetailViewModel
    lateinit var orderListAdapter: BaseQuickAdapter<HistoryOrderItem, BaseViewHolder>
    private lateinit var orderDetailBinding: ActivityOrderDetailBinding

    /**
     * Assigned inside the getMapAsync callback, so it can still be uninitialized when location
     * callbacks arrive.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Non-null exactly when the order has a store and the MapView was created, which is why the
     * lifecycle methods below test it.
     */
    private var storeViewModel: StoreViewModel? = null

    /**
     * Holds the last current-location marker so that the next update can remove it before adding a
     * new one.
     */
    private var currentLocationMarker: Marker? = null

    override fun initViews(binding: ViewDataBinding) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_detail
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the MapView only when initMap ran; otherwise the map was never
        // created.
        if (storeViewModel != null) {
            orderDetailBinding.map.onResume()
        }
    }

    override fun onPause() {
        if (storeViewModel != null) {
            orderDetailBinding.map.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (storeViewModel != null) {
            orderDetailBinding.map.onDestroy()
        }
        super.onDestroy()
    }

    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The binding is stored before the early return, so lifecycle methods can reach it even
        // when no order was passed.
        orderDetailBinding = binding as ActivityOrderDetailBinding
        // The safe cast yields null when the extra is absent or of another type, and the screen
        // then stays unpopulated.
        val order = intent?.getSerializableExtra("lastFullOrder") as? HistoryOrder
        if (order == null) {
            return
        }
        initOrderList(order.items)
        orderDetailViewModel = OrderDetailViewModel.newInstance(order)
        orderDetailBinding.orderDetailViewModel = orderDetailViewModel
        val store = order.store
        if (store != null) {
            storeViewModel = StoreViewModel.newInstance(store)
            // Hides the store's operating state in this screen's store section.
            storeViewModel?.isShowStoreOperatingState?.value = false
            initMap(savedInstanceState)
            // Seeds the view model with a location if the base class already has one; later fixes
            // arrive through onLocationCallBack.
            getCurrentLocation()?.also {
                storeViewModel?.currentLocation?.value = it
            }
            orderDetailBinding.storeViewModel = storeViewModel
        }
        orderDetailBinding.mcdToolBar.setTitle(R.string.setting_orders_title)
            .setFinishActivity(this)

        if (LanguageManager.isEnglish()) {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_en)
        } else {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_jp)
        }
        orderDetailBinding.ivKodoBanner.setOnClickListener { KodoWebActivity.start(this) }
        val tvRefunded = orderDetailBinding.tvRefunded
        // The refunded label is shown only for orders whose status is CANCELED_REFUNDED.
        tvRefunded.visibility = if (order.status() == OrderStatue.CANCELED_REFUNDED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // Lets the map layout coordinate touch handling with the enclosing scroll view.
        orderDetailBinding.mapLayout.setScrollView(orderDetailBinding.scrollView)
        // MapView needs onCreate with the saved state before getMapAsync and the other lifecycle
        // calls.
        orderDetailBinding.map.onCreate(savedInstanceState)
        orderDetailBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            mapView.uiSettings.isMapToolbarEnabled = false
            // Resumes the map once it is ready, in case onResume already ran before the map was
            // delivered.
            orderDetailBinding.map.onResume()
            storeViewModel?.let { vm ->
                mapView.addMarker(
                    MarkerOptions().position(vm.storeLatLang).icon(
                        BitmapDescriptorFactory.fromResource(vm.storePinIcon)
                    )
                )?.let {
                    // The store pin is tagged "-1" and the current-location marker "1".
                    it.tag = "-1"
                }
                mapView.setOnMapClickListener {
                    // Any tap on the map hands the store coordinates to MopUtil.toGoogleMap.
                    MopUtil.toGoogleMap(vm.storeLatLang.latitude, vm.storeLatLang.longitude)
                }
                // Centers the camera on the store at zoom level 15.
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(vm.storeLatLang, 15F))
            }

            mapView.uiSettings.setAllGesturesEnabled(true)
            // Requests location only once the map exists, so the resulting marker has a map to
            // land on.
            checkLocationPermission()
        }
    }

    private fun initOrderList(list: List<HistoryOrderItem>?) {
        orderListAdapter =
            object :
                BaseQuickAdapter<HistoryOrderItem, BaseViewHolder>(
                    R.layout.layout_order_review_item,
                    // Remove extra Item
                    list?.let {
                        // Drops items whose productName is exactly "No Sauce". A null list is
                        // passed to the adapter as null.
                        list.filter {
                            "No Sauce" != it.productName
                        }
                    }
                ) {
                override fun convert(helper: BaseViewHolder, item: HistoryOrderItem?) {
                    item?.let {
                        val orderViewModel = LastOrderItemViewModel().also { vm ->
                            vm.bind(item)
                            vm.apply {
                                // For combos, setGone with true shows comboLayout and attaches the
                                // view model's nested adapter. Other items hide it.
                                if (this.isComboOrder) {
                                    helper?.setGone(R.id.comboLayout, true)
                                    val rvComboTitle = helper?.getView(R.id.rvComboTitle) as RecyclerView
                                    rvComboTitle.adapter = vm.textViewListAdapter
                                } else {
                                    helper?.setGone(R.id.comboLayout, false)
                                }
                                helper?.setText(R.id.tvOrderTitle, this.orderName)
                                helper?.setText(R.id.tvOrderPrice, this.unitPrice)
                                helper?.setText(R.id.tvQuantity, this.quantity)
                                // Shows the quantity as a read-only label; for example, a quantity
                                // of 2 displays "x 2".
                                helper?.setText(R.id.tvDisplayQuantity, "x "+ this.quantity)
                                // Hides the edit button and the quantity stepper and shows only
                                // the display quantity, because past orders cannot be edited.
                                helper?.setGone(R.id.btnEditCombo, false)?.setGone(R.id.quantityLayout, false)?.setGone(R.id.tvDisplayQuantity, true)
                            }
                        }
                    }
                }
            }
        // The list sits inside a scroll view, so nested scrolling is turned off to let the outer
        // view scroll smoothly.
        orderDetailBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter.bindToRecyclerView(orderDetailBinding.rvOrderList)
    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        currentLocation?.also {
            // Updates the store view model and rebinds it so that the bound store views refresh
            // with the new location.
            storeViewModel?.currentLocation?.value = it
            orderDetailBinding.storeViewModel = storeViewModel
            updateCurrentLocationMarker(it)
        }
    }

    private fun updateCurrentLocationMarker(currentLocation: LatLng?) {
        // Location updates that arrive before getMapAsync has finished are skipped without adding
        // a marker.
        if (!::mapView.isInitialized) return
        currentLocationMarker?.remove()
        // The only caller passes a non-null location.
        val markerOptions = MarkerOptions().position(currentLocation!!).icon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.ic_current_location_marker
            )
        )
        currentLocationMarker = mapView.addMarker(markerOptions).also {
            it?.tag = "1"
        }
    }

    companion object {
        fun start(context: Activity, lastFullOrder: HistoryOrder?) {
            // A null order starts no screen.
            if (lastFullOrder != null) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("lastFullOrder", lastFullOrder)
                context.startActivityForResult(
                    intent,
                    Activity.RESULT_OK
                )
            }
        }
    }
}
