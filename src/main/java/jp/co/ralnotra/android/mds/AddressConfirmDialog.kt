/*
 * Shows a dialog asking the user to confirm a delivery address, with the address's display name as
 * a subtitle and a map centred on its coordinates under a custom pin. show() keeps the callback in
 * the companion and passes the Address in the arguments bundle. onViewCreated gives the address to
 * the view model, whose subtitle LiveData sets the text and then attaches or reuses the child map
 * fragment. The map's asynchronous onMapReady callback moves the camera and draws the marker.
 * Confirm dismisses the dialog and sends the view model's address to the callback, while cancel
 * only dismisses it.
 */
package jp.co.ralnotra.android.mds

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
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsAddressConfirmBinding
import jp.co.ralnotra.android.model.mds.Address

class AddressConfirmDialog : DialogFragment(), OnMapReadyCallback {

    lateinit var binding: DialogMdsAddressConfirmBinding
    
    private val viewModel: AddressConfirmVm by lazy {
        SimpleVMProvider(this).get(AddressConfirmVm::class.java)
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap so it can serve as a map
     * marker icon. Returns null when the resource cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        var bgDrawable = ContextCompat.getDrawable(context, drawableId)
        var bitmap: Bitmap? = null
        bgDrawable?.let {
            bitmap = Bitmap.createBitmap(
                it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap!!)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    private fun initListeners() {
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        // The callback fires only when the view model holds an address. If the arguments carried
        // none, confirm just closes the dialog.
        binding.btConfirm.setOnClickListener {
            dismiss()
            viewModel.address?.let { address -> onConfirmClickListener?.invoke(address) }
        }
    }

    private fun initObservers() {
        // Every subtitle value updates the text and also refreshes the map, so the map fragment is
        // set up only after parseAddress has posted a value.
        viewModel.subtitle.observe(this) {
            binding.subtitle.setText(it)
            updateMap()
        }
    }

    private fun updateMap() {
        // reuse the map fragment already in the container, or create one
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                // add fragment
                childFragmentManager.beginTransaction().add(R.id.mapFragment, it).commitNow()
            }
        // get map asynchronously
        mapFragment.getMapAsync(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMdsAddressConfirmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * clear() removes any earlier marker, so repeated updateMap calls never stack pins. With no
     * address the map is left blank, and the marker is skipped when the fragment has no activity
     * or the drawable fails to load.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMapToolbarEnabled = false
        googleMap.clear()
        viewModel.address?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            // Zoom level 16 is close enough to show the surrounding streets.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            activity?.let { activity ->
                getBitmapFromVectorDrawable(activity, R.drawable.ic_addr_list_pin)?.apply {
                    val markerOptions = MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(this))
                    googleMap.addMarker(markerOptions)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // The dialog is 76.5% of the screen width, truncated to whole pixels. For example, a
            // 1080 px screen gives 826 px, since 1080 × 0.765 = 826.2; the height follows the
            // content.
            val width = (displayMetrics.widthPixels * 0.765).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT

            it.window?.apply {
                setLayout(width, height)
                // Replaces the default window background with a transparent one, so only the
                // layout's own background is visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parseAddress uses postValue, which delivers later on the main thread, and LiveData
        // passes its latest value to an observer once it becomes active. Because of this, the
        // observer registered below still receives the first subtitle.
        arguments?.getParcelable<Address>(ADDRESS)?.let { viewModel.parseAddress(it) }

        initListeners()
        initObservers()
    }

    companion object {
        private const val TAG = "ConfirmAddressDialog"
        /**
         * Bundle key for the Address that show() puts in the arguments and onViewCreated reads
         * back.
         */
        private const val ADDRESS = "address"

        /**
         * Set only through show(). Held here, not on the instance, so that the dialog which the
         * framework recreates after a rotation still passes the address to the caller.
         */
        private var onConfirmClickListener: ((Address) -> Unit)? = null

        /**
         * Does nothing when the fragment manager is null. Each call replaces the shared callback,
         * including for any dialog that is already open.
         */
        fun show(fragmentManager: FragmentManager?, address: Address, onClick: (Address) -> Unit) {
            fragmentManager?.apply {
                AddressConfirmDialog().apply {
                    AddressConfirmDialog.onConfirmClickListener = onClick
                    arguments = Bundle().apply {
                        putParcelable(ADDRESS, address)
                    }
                    show(fragmentManager, TAG)
                }
            }
        }
    }

}
