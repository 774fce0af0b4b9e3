/*
 * Shows a dialog asking the user to confirm a store, with its name, its formatted distance and a
 * map centred on it with a pin. The companion `show` logs a tracking event and then sets the
 * callback, store and distance as plain fields on a new instance before showing it; none of them
 * are put in the fragment's arguments. Once the view exists, `onViewCreated` wires the buttons,
 * fills the text and adds a map fragment, whose async callback `onMapReady` places the camera and
 * marker. `onStart` then sizes and styles the dialog window.
 */
package jp.co.ralnotra.android.overflow.view.store

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogStoreConfirmBinding
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil

import unnamed.isFavorite
import unnamed.storeId

class StoreConfirmDialog : DialogFragment(), OnMapReadyCallback {

    private var onConfirmClickListener: (() -> Unit)? = null
    var store: Store? = null
    var distance: Float? = null

    lateinit var binding: DialogStoreConfirmBinding

    companion object {

        private const val TAG = "StoreConfirmDialog"

        /**
         * The distance-warning event is logged before the null check, so it is recorded even when
         * no fragment manager is given and no dialog appears.
         */
        fun show(fragmentManager: FragmentManager?, store: Store, distance: Float, onClick: () -> Unit) {
            TrackUtil.viewStoreDistanceWarning()
            fragmentManager?.let {
                StoreConfirmDialog().apply {
                    onConfirmClickListener = onClick
                    this.store = store
                    this.distance = distance
                }.show(it, TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogStoreConfirmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Draws the drawable onto a new ARGB bitmap at its intrinsic size, because the marker icon is
     * built from a bitmap; returns null when the resource yields no drawable.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable == null) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Both buttons dismiss first and report the store id only when a store is set; only confirm
     * then runs the caller's callback.
     */
    private fun initListeners() {
        binding.apply {
            btCancel.setOnClickListener {
                this@StoreConfirmDialog.dismiss()
                store?.let {
                    TrackUtil.cancelStoreSelection(it.storeId())
                }
            }
            btConfirm.setOnClickListener {
                this@StoreConfirmDialog.dismiss()
                store?.let {
                    TrackUtil.confirmStoreSelection(it.storeId())
                }
                onConfirmClickListener?.invoke()
            }
        }
    }

    /**
     * Each call adds a fresh map fragment into the mapFragment container and registers this dialog
     * to receive the map once it is ready.
     */
    private fun updateMap() {
        val reportFragment = SupportMapFragment.newInstance()
        childFragmentManager?.beginTransaction()?.add(R.id.mapFragment, reportFragment)?.commit()
        reportFragment.getMapAsync(this)
    }

    /**
     * The camera is placed at the store at zoom 16 with no animation. The pin is favourite or
     * normal by `isFavorite()`, and a marker is added only while an activity is attached and the
     * drawable converts to a bitmap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMapToolbarEnabled = false
        store?.let {
            val storeCamera = LatLng(it.latitude, it.longitude)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeCamera, 16f))
            val markerIcon = if (it.isFavorite()) R.drawable.ic_store_pin_favorite else R.drawable.ic_store_pin_normal
            activity?.let { context -> getBitmapFromVectorDrawable(context, markerIcon) }?.let { bitmap ->
                MarkerOptions()
                    .position(storeCamera)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .let { marker -> googleMap.addMarker(marker) }
            }
        }
    }

    /**
     * The window is set to 76.5% of the screen width with content height; for example, 1080 px
     * gives (1080 × 0.765).toInt() = 826 px. The transparent background lets the layout's own
     * background and corners show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val deviceWidth: Int = displayMetrics.widthPixels
            window?.apply {
                setLayout(
                    (deviceWidth * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * The map is created only when a store is set, so without one the dialog shows no map and no
     * name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        store?.let {
            binding.subtitle.text = it.name
            updateMap()
        }
        distance?.let {
            binding.tvDistance.text = MopUtil.formatDistance(it)
        }
    }
}
