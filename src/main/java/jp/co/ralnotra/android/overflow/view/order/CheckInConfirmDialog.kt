/*
 * Shows a check-in confirmation dialog that reports "arrived" or "back" through a listener.
 * Depending on GPS state and distance to the store, it either embeds a map of the store and the
 * user's position or shows a hint. The companion show sets the view model, location and flags as
 * fields before the dialog is built, then attaches the listener. onCreateDialog reads those fields
 * to choose which views appear and whether the arrived button starts enabled. When the map is
 * used, initMap keeps the MapView in shownMapView so the fragment lifecycle methods can forward to
 * it, and the async map callback places the markers.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class CheckInConfirmDialog : BaseDialogFragment() {
    /**
     * Supplies storeLatLang and storePinIcon; when it is null, isShowMap returns false, so the map
     * is never shown.
     */
    var storeViewModel: StoreViewModel? = null
    /**
     * Assigned only inside the getMapAsync callback, which is why updateCurrentLocationMarker
     * checks isInitialized first.
     */
    lateinit private var mapView: GoogleMap
    private var currentLocationMarker: Marker? = null
    /**
     * Non-null only after initMap has run; cleared in onDestroyView after the map view is
     * destroyed.
     */
    private var shownMapView: MapView? = null

    private var currentLocation: LatLng? = null
    /**
     * These fields are set by show before the dialog is created and are not saved, so a recreated
     * dialog starts with their defaults.
     */
    private var isOpenGps: Boolean = false
    private var showGooglePayViews: Boolean = false
    private var onButtonClickListener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        fun onArrived()
        fun onBack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val dialog = inflater.inflate(R.layout.dialog_check_in_confirm, null, false)
            builder.setView(dialog)
            val map = dialog.findViewById<MapView>(R.id.map)
            val ivHint = dialog.findViewById<ImageView>(R.id.ivHint)
            val btnArrived = dialog.findViewById<TextView>(R.id.btArrived)
            val btnBack = dialog.findViewById<TextView>(R.id.btBack)
            val googlePayIconText = dialog.findViewById<LinearLayout>(R.id.googlePayIconText)
            val arriveCheckLayout = dialog.findViewById<FrameLayout>(R.id.arriveCheckLayout)
            // Each tap toggles the tick and mirrors it onto the arrived button's enabled state.
            val ivArriveStoreCheck = dialog.findViewById<ImageView>(R.id.ivArriveStoreCheck).apply {
                setOnClickListener {
                    isSelected = !isSelected
                    btnArrived.isEnabled = isSelected
                }
            }
            btnArrived.setOnClickListener {
                // Ignores the click while the tick box is visible but unticked, even if the button
                // was enabled some other way.
                if (arriveCheckLayout.visibility == View.VISIBLE && !ivArriveStoreCheck.isSelected) {
                    return@setOnClickListener
                }
                onButtonClickListener?.onArrived()
                dismiss()
            }
            btnBack.setOnClickListener {
                onButtonClickListener?.onBack()
                dismiss()
            }

            // GPS on and store more than 200 m away: map plus tick box, arrived disabled. GPS on
            // but near, unknown or flagged in the cache: hint only, arrived enabled. GPS off: hint
            // plus tick box, arrived disabled until ticked.
            if (isOpenGps) {
                if (isShowMap(currentLocation, storeViewModel?.storeLatLang)) {
                    map.visibility = View.VISIBLE
                    arriveCheckLayout.visibility = View.VISIBLE
                    ivHint.visibility = View.GONE
                    btnArrived.isEnabled = false
                    initMap(dialog.findViewById(R.id.map), savedInstanceState, storeViewModel)
                } else {
                    map.visibility = View.GONE
                    arriveCheckLayout.visibility = View.GONE
                    ivHint.visibility = View.VISIBLE
                    btnArrived.isEnabled = true
                }
            } else {
                map.visibility = View.GONE
                arriveCheckLayout.visibility = View.VISIBLE
                ivHint.visibility = View.VISIBLE
                btnArrived.isEnabled = false
            }

            if (showGooglePayViews) {
                googlePayIconText.visibility = View.VISIBLE
            } else {
                googlePayIconText.visibility = View.GONE
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        }
        // Reached only when the fragment has no activity.
        throw Throwable("Activity cannot be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            window?.apply {
                setLayout((displayMetrics.widthPixels * 0.78).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Also blocks the back press from cancelling the dialog.
            setCancelable(false)
        }
    }

    override fun onResume() {
        super.onResume()
        shownMapView?.onResume()
    }

    override fun onPause() {
        shownMapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        shownMapView?.onDestroy()
        shownMapView = null
        super.onDestroyView()
    }

    private fun initMap(map: MapView, savedInstanceState: Bundle?, storeViewModel: StoreViewModel?) {
        // The MapView needs onCreate before getMapAsync; keeping it in shownMapView lets onResume,
        // onPause and onDestroyView forward to it.
        map.onCreate(savedInstanceState)
        shownMapView = map
        map.getMapAsync {
            mapView = it

            it.uiSettings.isMapToolbarEnabled = false

            map.onResume()
            storeViewModel?.run {
                val storeMarker = mapView.addMarker(
                    MarkerOptions().position(storeLatLang).icon(
                        BitmapDescriptorFactory.fromResource(storePinIcon)
                    )
                )
                // The store marker is tagged "-1", while the current-location marker gets "1".
                storeMarker?.tag = "-1"
                // Centres on the store at zoom 15.
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(storeLatLang, 15.0f))
                // Any tap on the map passes the store's coordinates to MopUtil.toGoogleMap.
                mapView.setOnMapClickListener { MopUtil.toGoogleMap(storeLatLang.latitude, storeLatLang.longitude) }

            }
            it.uiSettings.setAllGesturesEnabled(true)
            // Runs after mapView is assigned, so the marker is drawn as soon as the map is ready.
            updateCurrentLocationMarker()
        }
    }

    private fun isShowMap(currentLocation: LatLng?, storeLocation: LatLng?): Boolean {
        // When this cache flag is set, the map is never shown, whatever the distance.
        if (StoreCache.getIsEnableEnterStoreLessThan200()) return false
        return if (currentLocation != null && storeLocation != null) {
            // Location.distanceBetween writes the distance in metres to index 0 and the initial
            // bearing to index 1.
            val distance = FloatArray(2)
            Location.distanceBetween(
                currentLocation.latitude, currentLocation.longitude, storeLocation.latitude, storeLocation.longitude,
                distance
            )
            // For example, 350 m apart gives true and shows the map, while 200 m or less shows the
            // hint instead.
            distance[0] > 200
        } else {
            false
        }
    }

    /**
     * show calls this after dialog.show; the listener is read only when a button is clicked.
     */
    private fun setOnDeleteClickListener(onButtonClickListener: OnButtonClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }

    private fun updateCurrentLocationMarker() {
        if (::mapView.isInitialized) {
            // Removing the old marker first keeps at most one current-location marker on the map.
            currentLocationMarker?.remove()
            currentLocation?.let {
                currentLocationMarker = mapView?.addMarker(
                    MarkerOptions().position(it)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_current_location_marker
                            )
                        )
                )
                currentLocationMarker?.tag = "1"
            }
        }
    }

    companion object {
        fun newInstance(): CheckInConfirmDialog {
            return CheckInConfirmDialog()
        }

        fun show(
            fragmentManager: FragmentManager, storeViewModel: StoreViewModel?, currentLocation: LatLng?,
            isOpenGps: Boolean, showGooglePayViews: Boolean, onButtonClickListener: OnButtonClickListener? = null
        ) {
            // Fields are set before show so onCreateDialog can read them when it builds the views.
            val dialog = newInstance().apply {
                this.storeViewModel = storeViewModel
                this.currentLocation = currentLocation
                this.isOpenGps = isOpenGps
                this.showGooglePayViews = showGooglePayViews
            }
            dialog.show(fragmentManager)
            onButtonClickListener?.run {
                dialog.setOnDeleteClickListener(this)
            }
        }
    }
}
