/*
 * Shows a confirmation dialog for deleting an address, with a small map of that address. The
 * companion show() puts the address in the arguments bundle and stores the confirm callback on the
 * instance. onViewCreated hands the address to DeleteAddressVm, and each subtitle value from it
 * sets the subtitle text and swaps in a fresh map fragment. When that map is ready, onMapReady
 * reads the address back from the view model to center the camera and place a pin drawn from a
 * vector resource.
 */
package jp.co.ralnotra.android.mds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsDeleteAddressBinding
import jp.co.ralnotra.android.model.mds.Address

class DeleteAddressDialog: DialogFragment(), OnMapReadyCallback {

    /**
     * Created on first access, which happens in onViewCreated when the arguments are parsed.
     */
    private val viewModel: DeleteAddressVm by lazy {
        SimpleVMProvider(this).get(DeleteAddressVm::class.java)
    }

    /**
     * Assigned in onCreateView; the listeners and the observer set up in onViewCreated depend on
     * it already being inflated.
     */
    lateinit var binding: DialogMdsDeleteAddressBinding

    /**
     * Kept only on the instance, not in the arguments, and assigned only through show().
     */
    private var onConfirmClickListener: ((Address) -> Unit)? = null

    /**
     * Draws a drawable at its intrinsic size into an ARGB_8888 bitmap so it can be used as a
     * marker icon; returns null when the resource yields no drawable.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableResId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableResId)
        drawable?.let {
            bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            // Without bounds that match the canvas, the drawable would draw into its default empty
            // bounds and the bitmap would stay blank.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    private fun initListeners() {
        binding.apply {
            btCancel.setOnClickListener { dismiss() }
            btConfirm.setOnClickListener {
                // Dismisses before invoking the callback; the address comes from the view model,
                // so the callback is skipped if parseAddress never ran.
                dismiss()
                viewModel.address?.let { address ->
                    onConfirmClickListener?.invoke(address)
                }
            }
        }
    }

    private fun initObservers() {
        // Each subtitle value, posted by parseAddress, also rebuilds the map, so the map only
        // appears once an address has been parsed.
        viewModel.subtitle.observe(this) {
            binding.subtitle.text = it
            updateMap()
        }
    }

    private fun updateMap() {
        // A new map fragment replaces whatever is in the mapFragment container, and this dialog
        // receives its asynchronous onMapReady callback.
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager?.let {
            it.beginTransaction().replace(R.id.mapFragment, mapFragment).commit()
            mapFragment.getMapAsync(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMdsDeleteAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Turns off the toolbar the map would show for a tapped marker.
        googleMap.uiSettings?.isMapToolbarEnabled = false
        val address = viewModel.address
        address?.let { address ->
            val latLng = LatLng(address.latitude, address.longitude)
            // Centers on the address at zoom level 16 without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            activity?.let { activity ->
                getBitmapFromVectorDrawable(activity, R.drawable.ic_addr_list_pin)?.let { bitmap ->
                    val markerOptions = MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    googleMap.addMarker(markerOptions)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With no dialog window to size, there is nothing to do.
        val dialog = dialog ?: return
        val displayMetrics = DisplayMetrics().also {
            activity?.windowManager?.defaultDisplay?.getMetrics(it)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            val displayWidth = displayMetrics.widthPixels
            // Width is 76.5% of the display width, e.g. 1080 px gives 826 px; the height follows
            // the content.
            val width = (displayWidth * 0.765).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent window background leaves only what the inflated layout draws visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsing posts the subtitle; the observer registered just after still receives it,
        // because LiveData delivers the latest value to a newly active observer.
        arguments?.getParcelable<Address>(ADDRESS)?.let { address ->
            viewModel.parseAddress(address)
        }
        initListeners()
        initObservers()
    }

    companion object {
        private const val TAG = "DeleteAddressDialog"
        /**
         * Bundle key under which show() stores the Parcelable address.
         */
        private const val ADDRESS = "address"

        /**
         * Does nothing when the fragment manager is null, and in that case the callback is never
         * stored.
         */
        fun show(fragmentManager: FragmentManager?, address: Address, onClick: (Address) -> Unit) {
            fragmentManager?.let {
                DeleteAddressDialog().apply {
                    onConfirmClickListener = onClick
                    arguments = Bundle().apply {
                        putParcelable(ADDRESS, address)
                    }
                }.also { dialog ->
                    dialog.show(it, TAG)
                }
            }
        }
    }
}
