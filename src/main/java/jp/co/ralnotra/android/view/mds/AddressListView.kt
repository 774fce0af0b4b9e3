/*
 * Shows a vertical list of addresses, each row with a name, an underlined edit link, a check mark
 * and a map container, and keeps one address selected. setAddressList inflates one row per
 * address, binds it through bindingAddressView and then selects the row whose id matches the
 * address in AddressCache, or row 0. Choosing a row clears the others, hides their maps, puts a
 * fresh SupportMapFragment into that row's container, calls the select listener and stores the
 * choice in AddressCache. attach must supply a FragmentManager before any map can be shown, and
 * onMapReady centres each map on whatever address is selected when it fires.
 */
package jp.co.ralnotra.android.view.mds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.BuildingType
import jp.co.ralnotra.android.model.mds.House
import jp.co.ralnotra.android.model.mds.toDisplayName
import jp.co.ralnotra.android.util.SpUtil

/**
 * MDS共通コンポーネント：住所リスト
 */
class AddressListView : LinearLayout, OnMapReadyCallback {

    /**
     * Holds the four child views of one inflated row, and sits at the same index as its
     * AddressWrap in addressList.
     */
    data class ViewHolder(
        val addressName: TextView, 
        val editAddress: TextView, 
        val addressCheck: ImageView, 
        val mapView: FragmentContainerView
    )

    /**
     * Pairs an address with its selection flag; setCheckedState clears the flag on every other row
     * whenever one row is checked.
     */
    data class AddressWrap(val address: Address, var checked: Boolean = false)

    /**
     * Keeps the last selected address as JSON under a single key in the CACHE_FILE store, so that
     * a rebuilt list can reselect it.
     */
    object AddressCache {
        private const val CACHE_FILE = "addressCache"
        private const val KEY_SELECTED_ADDRESS = "key_selected_address"
        
        private val gson by lazy { Gson() }
        
        fun cacheSelectedAddress(address: Address) {
            val addressGson = gson.toJson(address)
            SpUtil.asyncCache(CACHE_FILE) {
                putString(KEY_SELECTED_ADDRESS, addressGson)
            }
        }

        /**
         * Returns null when nothing is stored, when the stored string is empty, or when the JSON
         * cannot be parsed.
         */
        fun getCachedSelectedAddress(): Address? {
            val addressGson = SpUtil.get(CACHE_FILE)
                ?.getString(KEY_SELECTED_ADDRESS, "") ?: ""
            return if (addressGson.isEmpty()) null
            else try {
                gson.fromJson(addressGson, Address::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * Matches on id against the current list, so a re-sent address keeps its check state; an
     * unknown id gives false.
     */
    private fun getCheckState(address: Address) =
        addressList.firstOrNull { it.address.id == address.id }?.checked ?: false

    private var fragmentManager: FragmentManager? = null
    private var editListener: ((Address) -> Unit)? = null
    private var selectListener: ((Address) -> Unit)? = null
    private val viewHolders = mutableListOf<ViewHolder>()
    private val addressList = mutableListOf<AddressWrap>()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        // In the layout preview, adds one sample address so that a row is drawn.
        if (isInEditMode) {
            addressList += AddressWrap(
                Address(
                    "",
                    "0000000",
                    "東京都",
                    "千代田区",
                    "千代田",
                    "1-1",
                    BuildingType(House(""))
                )
            )
            updateAddressViews()
        }
    }

    fun attach(fm: FragmentManager) {
        fragmentManager = fm
    }

    /**
     * Empties the data, the view holders and the child rows together, so that indexes in all three
     * stay aligned.
     */
    fun clearAll() {
        addressList.clear()
        viewHolders.clear()
        removeAllViews()
    }

    fun setEditClickListener(listener: (Address) -> Unit) {
        editListener = listener
    }

    /**
     *選択住所が変更した際のリスナー
     */
    fun setSelectListener(listener: (Address) -> Unit) {
        selectListener = listener
    }

    fun hasSelectedAddress(): Boolean {
        return addressList.any { it.checked }
    }

    fun getAddressesCount() = addressList.size

    fun getSelectedAddress(): Address? {
        return addressList.firstOrNull { it.checked }?.address
    }

    fun selectAddress(index: Int) {
        // Indexes into viewHolders, which has one entry per address once updateAddressViews has
        // run.
        if (addressList.isNotEmpty() && index in addressList.indices) {
            setCheckedState(viewHolders[index].addressCheck)
        }
    }

    fun hasAddresses(): Boolean {
        return addressList.isNotEmpty()
    }

    /**
     * 住所データをセットして画面に描画
     */
    fun setAddressList(addressList: List<Address>) {
        // The wraps are built before clearAll, because clearAll empties the list that
        // getCheckState reads.
        val wrapList = addressList.map { address ->
            AddressWrap(address, getCheckState(address))
        }
        clearAll()
        this.addressList.addAll(wrapList)
        updateAddressViews()
    }

    private fun updateAddressViews() {
        val inflater = LayoutInflater.from(context)
        addressList.forEachIndexed { index, wrap ->
            val view = inflater.inflate(R.layout.view_address, this, false)
            view?.apply {
                bindingAddressView(this, index, wrap)
                addView(this)
            }
        }

        // Hides the divider under the last row only.
        if (childCount > 0) {
            getChildAt(childCount - 1).findViewById<View>(R.id.bottomLine).alpha = 0f
        }
        // Example: if the cached id is at index 2, row 2 is selected; if the cache is empty it
        // gives 0, and if the id is absent indexOfFirst gives -1, which is then mapped to 0.
        var selectIndex = AddressCache.getCachedSelectedAddress()?.let { cacheAddress ->
            addressList.indexOfFirst { it.address.id == cacheAddress.id }
        } ?: 0

        selectIndex = if (selectIndex < 0) {
            0
        } else {
            selectIndex
        }
        selectAddress(selectIndex)
    }

    private fun bindingAddressView(v: View, index: Int, addressWrap: AddressWrap) {
        ViewHolder(
            v.findViewById(R.id.addressName),
            v.findViewById(R.id.editAddress),
            v.findViewById(R.id.addressCheck),
            v.findViewById(R.id.map)
        ).apply {
            // Gives the map container the id that removeAllMapFragments later passes to
            // findFragmentById.
            mapView.id = useViewId(index)
            // 住所編集更新ボタンの下線
            editAddress.apply {
                // Underlines the whole of the link text that comes from the layout.
                val content = SpannableString(text)
                content.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = content
            }
            addressWrap.address.apply {
                addressName.text = toDisplayName()
            }
            addressCheck.isSelected = addressWrap.checked
            editAddress.setOnClickListener { editListener?.invoke(addressWrap.address) }
            // Only a row already marked checked shows its map while it is bound.
            if (addressWrap.checked) {
                mapView.visibility = VISIBLE
                updateMap(mapView)
            }
            // The row index is stored as a tag so that setCheckedState can find the matching
            // AddressWrap and ViewHolder.
            addressCheck.setTag(R.id.addressCheck, index)
            addressCheck.setOnClickListener { view -> setCheckedState(view) }
        }.also { viewHolders.add(index, it) }
    }

    // 選択チェックする
    private fun setCheckedState(v: View) {
        val tag = v.getTag(R.id.addressCheck) as? Int
        // A missing tag or an index outside the rows is ignored, and clicking a row that is
        // already checked does nothing, so its map is not rebuilt and the listener does not fire
        // again.
        if (tag != null && tag in 0 until childCount) {
            if (addressList[tag].checked) {
                return
            }
            // The flag is set before the map is requested, so getSelectedAddress in onMapReady
            // returns this address.
            addressList[tag].checked = true
            v.isSelected = addressList[tag].checked
            clearOthersCheckState(tag)
            viewHolders[tag].mapView.apply {
                visibility = VISIBLE
                updateMap(this)
            }
            // The listener runs first, and then the choice is written to AddressCache.
            addressList[tag].address.let {
                selectListener?.invoke(it)
                AddressCache.cacheSelectedAddress(it)
            }
        }
    }

    // 他選択を除去する
    private fun clearOthersCheckState(selectIndex: Int) {
        addressList.forEachIndexed { index, wrap ->
            if (index != selectIndex && wrap.checked && index in 0 until childCount) {
                wrap.checked = false
                viewHolders[index].apply {
                    addressCheck.isSelected = wrap.checked
                    mapView.visibility = GONE
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMapToolbarEnabled
        // 最新の選択住所を取得して表示する
        val showAddress = getSelectedAddress()
        // The fallback position is used when nothing is selected or when either coordinate is
        // exactly 0.0; the camera opens at zoom 16 either way.
        var cameraLatLng = LatLng(35.685, 139.770)
        if (showAddress != null && showAddress.latitude != 0.0 && showAddress.longitude != 0.0) {
            cameraLatLng = LatLng(showAddress.latitude, showAddress.longitude)
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraLatLng, 16.0f));
        // The pin marker is added only if the drawable resolves; it is placed at the same point as
        // the camera.
        getBitmapFromVectorDrawable(context, R.drawable.ic_addr_list_pin)?.also {
            googleMap.addMarker(
                MarkerOptions().position(cameraLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(it))
            )
        }
    }

    private fun removeAllMapFragments() {
        // Any map fragment found in any row's container is removed, so at most one
        // SupportMapFragment from this view remains.
        viewHolders.forEach {
            fragmentManager?.let { fm ->
                val supportMapFragment =
                    fm.findFragmentById(it.mapView.id) as? SupportMapFragment
                supportMapFragment?.run { fm.beginTransaction().remove(this).commit() }
            }
        }
    }

    /**
     * If attach was never called, no fragment is added and getMapAsync is never requested, so the
     * container stays empty.
     */
    private fun updateMap(mapView: FragmentContainerView) {
        // 既存の地図Fragmentを除去する
        removeAllMapFragments()
        val supportMapFragment = SupportMapFragment.newInstance()
        fragmentManager?.let {
            it.beginTransaction().add(mapView.id, supportMapFragment).commit()
            supportMapFragment.getMapAsync(this)
        }
    }

    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        drawable?.let {
            val width = it.intrinsicWidth
            val height = it.intrinsicHeight

            // The bitmap takes the drawable's intrinsic size, and the drawable is stretched to
            // fill it.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)

            return bitmap
        }
        return null
    }

    // 地図用コンテナに位置ごとの固定IDを割り当てる
    private fun useViewId(index: Int): Int {
        // From index 6 onward, each bind generates a new id instead of reusing a fixed one.
        return when (index) {
            0 -> R.id.address_list_map_0
            1 -> R.id.address_list_map_1
            2 -> R.id.address_list_map_2
            3 -> R.id.address_list_map_3
            4 -> R.id.address_list_map_4
            5 -> R.id.address_list_map_5
            else -> View.generateViewId()
        }
    }
}
