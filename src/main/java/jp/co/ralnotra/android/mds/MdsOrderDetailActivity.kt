/*
 * Shows the details of one past delivery order. start() puts the MdsOrder into the intent, and
 * initViews reads it back into MdsOrderDetailViewModel, registers observers and asks the view
 * model for the history order. Each non-null history order fills the item list, adds the map,
 * loads the store card and sets the refund label. onMapReady reads the delivery coordinates from
 * the same view model, which is safe because initMap is only reached after that view model exists.
 * Store details are fetched in a coroutine on lifecycleScope, so the store card and its click
 * handler are ready only after that fetch finishes.
 */
package jp.co.ralnotra.android.mds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMdsOrderDetailBinding
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.overflow.model.Item
import jp.co.ralnotra.android.overflow.model.MdsOrder
import jp.co.ralnotra.android.overflow.model.Store
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.view.settings.LastOrderItemViewModel
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import kotlinx.coroutines.launch

class MdsOrderDetailActivity : BaseAppCompatActivity(), OnMapReadyCallback {

    companion object {
        /**
         * A null order opens nothing. Request code -1 is negative, so Android delivers no result
         * to the caller and this behaves like a plain startActivity.
         */
        fun start(context: Activity, lastFullOrder: MdsOrder?) {
            if (null == lastFullOrder) {
                return
            }

            val intent = Intent(context, MdsOrderDetailActivity::class.java)
            intent.putExtra("lastFullOrder", lastFullOrder)

            context.startActivityForResult(intent, -1)
        }
    }

    /**
     * Draws a drawable resource onto an ARGB_8888 bitmap of its intrinsic size so it can be used
     * as a map marker icon. Returns null when ContextCompat finds no drawable.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)

        if (null != drawable) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // A drawable's bounds start out empty, so without this it would draw nothing onto the
            // canvas.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.draw(canvas)

            return bitmap
        }
        return null
    }

    private var currentLocationMarker: Marker? = null

    private lateinit var orderDetailViewModel: MdsOrderDetailViewModel
    private lateinit var orderDetailBinding: ActivityMdsOrderDetailBinding
    /**
     * Assigned only in initOrderList, which runs after the first history order arrives. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderListAdapter: BaseQuickAdapter<Item, BaseViewHolder>

    /**
     * Stays null until the coroutine in initStoreView finishes, so every use goes through a null
     * check.
     */
    private var storeViewModel: StoreViewModel? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_mds_order_detail
    }

    override fun initViews(binding: ViewDataBinding) {
        orderDetailBinding = binding as ActivityMdsOrderDetailBinding
        orderDetailBinding.mcdToolBar.setTitle(R.string.setting_orders_title)
            .setFinishActivity(this)

        // If the extra is missing or is not an MdsOrder, the method returns here. The view model
        // is then never created, no data loads and the banner below is never set up.
        val lastFullOrder = intent?.getSerializableExtra("lastFullOrder") as? MdsOrder
            ?: return

        orderDetailViewModel = MdsOrderDetailViewModel.newInstance(lastFullOrder)
        orderDetailViewModel.historyOrderGet.observe(this) { historyOrder ->
            if (historyOrder != null) {
                orderDetailBinding.orderDetailViewModel = orderDetailViewModel
                initOrderList(historyOrder.items)
                initMap()
                initStoreView(historyOrder.store)
                val orderStatus = orderDetailViewModel.orderStatus
                // The refund label depends on the exact displayed status text. It appears only
                // when the status equals one of these two localized strings, and the status itself
                // becomes the label.
                if (orderStatus == MopUtil.getString(R.string.mds_cash_refunded) || orderStatus == MopUtil.getString(
                        R.string.setting_orders_refunded
                    )
                ) {
                    orderDetailBinding.tvRefunded.visibility = View.VISIBLE
                    orderDetailBinding.tvRefunded.text = orderStatus
                } else {
                    orderDetailBinding.tvRefunded.visibility = View.GONE
                }
            }
        }
        // Only successful load events with non-null bytes reach loadDropOffImage. Other events
        // leave the photo section as it is.
        orderDetailViewModel.dropOffImageBytes.observe(this) { event ->
            LoadEvent.whenSuccess(event!!) { bytes ->
                bytes?.let { loadDropOffImage(it) }
            }
        }
        // Starts the fetch. Its result comes back through the historyOrderGet observer registered
        // above.
        orderDetailViewModel.getHistoryOrder()

        // Picks the banner image that matches the current app language. Tapping the banner opens
        // KodoWebActivity in either case.
        if (LanguageManager.isEnglish) {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_en)
        } else {
            orderDetailBinding.ivKodoBanner.setImageResource(R.drawable.ic_mds_banner_kodo_jp)
        }
        orderDetailBinding.ivKodoBanner.setOnClickListener { KodoWebActivity.start(this) }
    }

    private fun loadDropOffImage(bytes: ByteArray) {
        // An empty array leaves the delivery photo section and the line above it hidden.
        if (bytes.isNotEmpty()) {
            orderDetailBinding.lineAboveDeliveryLocationImage.visibility = View.VISIBLE
            orderDetailBinding.deliveryLocationLayout.visibility = View.VISIBLE
            // Builds a new array with the same bytes before passing it to ImageUtil.
            val imageBytes = bytes.toTypedArray().toByteArray()
            ImageUtil.loadByteArray(imageBytes, orderDetailBinding.deliveryLocationImage)
        }
    }

    private fun initMap() {
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager?.let {
            it.beginTransaction()
                .add(R.id.mapFragment, mapFragment)
                .commit()
            // getMapAsync calls back onMapReady on this activity once the map is ready.
            mapFragment.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMapToolbarEnabled = false

        // With no destination coordinates the map keeps its default camera and shows no pin.
        // Otherwise the camera centres on the destination at zoom level 16.
        val address = orderDetailViewModel.getDeliveryDestinationLatLng()
        address?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f))
            // The pin is added only when the vector drawable can be turned into a bitmap.
            getBitmapFromVectorDrawable(this, R.drawable.ic_addr_list_pin)?.apply {
                val marker = MarkerOptions().position(address).icon(
                    BitmapDescriptorFactory.fromBitmap(this)
                )
                googleMap.addMarker(marker)
            }
        }
    }

    private fun initOrderList(orderList: List<Item>?) {
        // "No Sauce" entries are not shown in the order list
        val filterList = orderList?.filter { item -> item.productName != "No Sauce" }
        orderListAdapter =
            object : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.layout_order_review_item,
                filterList) {
                // Binds one read-only row. In this adapter's API, setGone(id, true) shows a view
                // and setGone(id, false) hides it. So a combo item shows its sub-item list, and
                // every row hides the edit button and the quantity stepper but shows the quantity
                // as "x n".
                override fun convert(helper: BaseViewHolder, item: Item?) {
                    if (null == item) {
                        return
                    }

                    val viewModel = LastOrderItemViewModel()
                    viewModel.bind(item)

                    if (viewModel.isComboOrder) {
                        helper.setGone(R.id.comboLayout, true)

                        val rvComboTitle = helper.getView<RecyclerView>(R.id.rvComboTitle)
                        rvComboTitle.adapter = viewModel.textViewListAdapter
                    } else {
                        helper.setGone(R.id.comboLayout, false)
                    }
                    helper.setText(R.id.tvOrderTitle, viewModel.orderName)
                        .setText(R.id.tvOrderPrice, viewModel.unitPrice)
                        .setText(R.id.tvQuantity, viewModel.quantity)
                        .setText(R.id.tvDisplayQuantity, "x ${viewModel.quantity}")
                        .setGone(R.id.btnEditCombo, false)
                        .setGone(R.id.quantityLayout, false)
                        .setGone(R.id.tvDisplayQuantity, true)
                }
            }
        // Turning off nested scrolling lets touch scrolling pass to the parent, so this list does
        // not scroll on its own.
        orderDetailBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter.bindToRecyclerView(orderDetailBinding.rvOrderList)
    }

    private fun initStoreView(store: Store) {
        lifecycleScope.launch {
            // getDeliveryStore is a suspend call. If it returns null, the store saved in the order
            // is converted and used instead.
            val detailStore = StoreRepository.getDeliveryStore(store.id.toString())
                ?: store.toStore()
            // Keep the store name from the order
            val detailStoreNonNull = if (detailStore.name != store.name) {
                detailStore.copy(name = store.name)
            } else {
                detailStore
            }
            storeViewModel = StoreViewModel.newInstance(detailStoreNonNull)
            // Turned off before the view model is bound so the store card is drawn without this
            // state.
            storeViewModel?.isShowStoreOperatingState?.value = false
            orderDetailBinding.storeViewModel = storeViewModel

            orderDetailBinding.includeStore.tvStoreDetails.apply {
                // Reads whatever text the view holds at this point and underlines it from start to
                // end so it looks like a link.
                val content = text
                val spanString = SpannableString(content)
                spanString.setSpan(
                    UnderlineSpan(),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spanString
            }

            orderDetailBinding.includeStore.tvStoreDetails.setOnClickListener {
                // Tapping before the store view model exists does nothing. Otherwise
                // StoreDetailsActivity opens with the resolved store and flags marking that it was
                // opened from this screen rather than from the store screen.
                storeViewModel?.let {
                    val intent = Intent(this@MdsOrderDetailActivity,
                        StoreDetailsActivity::class.java)
                    intent.putExtra("store", it.store)
                    intent.putExtra("isFromStore", false)
                    intent.putExtra("isFromMds", true)
                    startActivity(intent)
                }
            }
        }
    }
}
