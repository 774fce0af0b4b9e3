/*
 * Asks the user to confirm arrival at a store, optionally with a map showing the store pin and the
 * user's position. The companion show() fills in the store, location and GPS flag on a new
 * instance. onCreateDialog reads them to choose a layout and to wire the back and arrival buttons,
 * and each button calls the listener and then dismisses. Once initMap stores the MapView, the
 * fragment's resume, pause and destroy calls are forwarded to it.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.store.StoreViewModel

class CheckInConfirmDialog : BaseDialogFragment() {
    /**
     * When false, the map is never shown and the arrival button waits for the checkbox.
     */
    private var isOpenGps = false
    private var onButtonClickListener: OnButtonClickListener? = null
    private var currentLocation: LatLng? = null
    /**
     * Kept so that updateCurrentLocationMarker can remove the previous marker before adding a new
     * one.
     */
    private var currentLocationMarker: Marker? = null
    var storeViewModel: StoreViewModel? = null
    /**
     * Assigned only inside the getMapAsync callback, so any other code must check isInitialized
     * before using it.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Non-null only after initMap runs, which happens only on the map branch; the lifecycle
     * overrides skip it otherwise.
     */
    private var mapViewLayout: MapView? = null

    companion object {
        fun newInstance(): CheckInConfirmDialog {
            return CheckInConfirmDialog()
        }

        fun show(
            fragmentManager: FragmentManager,
            storeViewModel: StoreViewModel?,
            currentLocation: LatLng?,
            isOpenGps: Boolean,
            onButtonClickListener: OnButtonClickListener? = null
        ) {
            val f = newInstance()
            f.storeViewModel = storeViewModel
            f.currentLocation = currentLocation
            f.isOpenGps = isOpenGps
            f.show(fragmentManager)
            // The listener is attached after show() is called; the button handlers read the field
            // when tapped, so it only needs to be set before a tap.
            onButtonClickListener?.let {
                f.setOnDeleteClickListener(it)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { act ->
            val dialogBuilder = AlertDialog.Builder(act)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_check_in_confirm, null, false)
            dialogBuilder.setView(dialogView)
            val mapLayout = dialogView.findViewById<MapView>(R.id.map)
            val ivHint = dialogView.findViewById<ImageView>(R.id.ivHint)
            val btArrived = dialogView.findViewById<TextView>(R.id.btArrived)
            val btBack = dialogView.findViewById<TextView>(R.id.btBack)
            val llAriveStoreCheck = dialogView.findViewById<FrameLayout>(R.id.arriveCheckLayout)
            val btCheck: ImageView = dialogView.findViewById(R.id.ivArriveStoreCheck)
            // Each tap flips the checkbox, and the arrival button is enabled only while it is
            // selected.
            btCheck.setOnClickListener {
                btCheck.isSelected = !btCheck.isSelected
                btArrived.isEnabled = btCheck.isSelected
            }

            btArrived.setOnClickListener {
                // While the checkbox row is visible, arrival also requires the box to be checked;
                // in the hint-only layout any tap confirms.
                if (llAriveStoreCheck.visibility == View.VISIBLE) {
                    if (btCheck.isSelected) {
                        onButtonClickListener?.onArrived()
                        dismiss()
                    }
                } else {
                    onButtonClickListener?.onArrived()
                    dismiss()
                }
            }
            btBack.setOnClickListener {
                onButtonClickListener?.onBack()
                dismiss()
            }
            // Three layouts: GPS on and far from the store gives map plus checkbox; GPS on and
            // near, or with a location missing, gives hint only with arrival enabled; GPS off
            // gives hint plus checkbox.
            if (isOpenGps) {
                if (isShowMap(currentLocation, storeViewModel?.storeLatLang)) {
                    mapLayout.visibility = View.VISIBLE
                    llAriveStoreCheck.visibility = View.VISIBLE
                    ivHint.visibility = View.GONE
                    btArrived.isEnabled = false
                    val mapLayoutView = dialogView.findViewById<MapView>(R.id.map)
                    initMap(mapLayoutView, savedInstanceState, storeViewModel)
                } else {
                    mapLayout.visibility = View.GONE
                    llAriveStoreCheck.visibility = View.GONE
                    ivHint.visibility = View.VISIBLE
                    btArrived.isEnabled = true
                }
            } else {
                mapLayout.visibility = View.GONE
                llAriveStoreCheck.visibility = View.VISIBLE
                ivHint.visibility = View.VISIBLE
                btArrived.isEnabled = false
            }
            return dialogBuilder.create() ?: throw Throwable("Activity cannot be null")
        }
        throw Throwable("Activity cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Outside taps do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val defaultDisplay = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(defaultDisplay)
            dialog.window?.let { window ->
                val width: Double = defaultDisplay.widthPixels * 0.78
                window.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Together with the outside-touch setting, only the two buttons can close the dialog.
            dialog.setCancelable(false)
        }
    }

    override fun onResume() {
        super.onResume()
        mapViewLayout?.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment itself, which is the reverse of the order used in
        // onResume.
        mapViewLayout?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Clearing the reference after destroying it keeps later lifecycle calls from reaching a
        // destroyed MapView.
        mapViewLayout?.onDestroy()
        mapViewLayout = null
        super.onDestroyView()
    }

    private fun initMap(map: MapView, savedInstanceState: Bundle?, storeViewModel: StoreViewModel?) {
        // The MapView must receive onCreate before getMapAsync is called.
        map.onCreate(savedInstanceState)
        mapViewLayout = map
        map.getMapAsync {
            mapView = it
            it.uiSettings.isMapToolbarEnabled = false
            map.onResume()
            storeViewModel?.let { store ->
                it.addMarker(
                        MarkerOptions().position(store.storeLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(store.storePinIcon))
                    )?.apply {
                        // The store pin gets tag "-1" and the current-location marker gets "1".
                        tag = "-1"
                    }
                // The camera is centred on the store at zoom level 15.
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        store.storeLatLang, 15f
                    )
                )
                // A tap anywhere on the map passes the store's coordinates to MopUtil.toGoogleMap.
                it.setOnMapClickListener {
                    MopUtil.toGoogleMap(
                        store.storeLatLang.latitude,
                        store.storeLatLang.longitude
                    )
                }
            }
            it.uiSettings.setAllGesturesEnabled(true)
            // The user's marker is drawn here because mapView is only assigned in this callback.
            updateCurrentLocationMarker()
        }
    }

    // The map is shown only when the user is more than 200 m away from the store
    private fun isShowMap(currentLocation: LatLng?, storeLocation: LatLng?): Boolean {
        // When the cached flag is set, the map is skipped whatever the distance.
        if (StoreCache.getIsEnableEnterStoreLessThan200()) return false
        if (currentLocation != null && storeLocation != null) {
            // Location.distanceBetween writes the distance in metres into results[0] and the
            // initial bearing into results[1].
            val results = floatArrayOf(0F, 0F)
            Location.distanceBetween(
                currentLocation.latitude,
                currentLocation.longitude,
                storeLocation.latitude,
                storeLocation.longitude,
                results
            )
            // For example, 350 m gives true and shows the map, while 150 m or exactly 200 m gives
            // false.
            if (results[0] > 200) {
                return true
            }
        }
        // A missing current or store location also hides the map.
        return false
    }

    interface OnButtonClickListener {
        fun onArrived()
        fun onBack()
    }

    /**
     * Stores the listener that both buttons call before dismissing.
     */
    private fun setOnDeleteClickListener(onButtonClickListener: OnButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener
    }

    private fun updateCurrentLocationMarker() {
        if (this::mapView.isInitialized) {
            currentLocationMarker?.remove()
            // If currentLocation is null, the old marker is still removed and no new one is added.
            currentLocation?.apply {
                currentLocationMarker = mapView.addMarker(
                    MarkerOptions().position(
                        this
                    )
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_current_location_marker
                            )
                        )
                )?.apply {
                    tag = "1"
                }
            }
        }
    }
}
