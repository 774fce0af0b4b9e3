/*
 * Shows a dialog with a subtitle and a map centered on a location, then lets the user confirm or
 * cancel. The arguments choose one of two modes. In the first, a protobuf zip code plus
 * coordinates is given, and confirm reports the address and position held by ZipCodeMapVm. In the
 * second, a saved Address is given, and confirm only fires a no-argument callback. Each subtitle
 * value sets the text and mounts a fresh map fragment, whose readiness moves the camera to the
 * stored coordinates.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsZipCodeMapBinding
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class ZipCodeMapDialog : DialogFragment(), OnMapReadyCallback {

    lateinit var binding: DialogMdsZipCodeMapBinding

    private val viewModel: ZipCodeMapVm by lazy {
        SimpleVMProvider(this).get(ZipCodeMapVm::class.java)
    }

    /**
     * Used in zip code mode only and set by the first show overload.
     */
    private var onConfirmClickListener: ((McdZipCode.Address, LatLng?) -> Unit)? = null

    /**
     * Used in saved address mode only and set by the second show overload.
     */
    private var onClicked: (() -> Unit)? = null

    private fun initListeners() {
        binding.btCancel.setOnClickListener { dismiss() }

        binding.btConfirm.setOnClickListener {
            dismiss()

            // Zip code flow reports the picked address; saved address flow only confirms.
            if (viewModel.mdsAddress == null) {
                val address = viewModel.address ?: return@setOnClickListener
                onConfirmClickListener?.invoke(address, viewModel.latlng)
            } else {
                onClicked?.invoke()
            }
        }
    }

    private fun initObservers() {
        viewModel.subtitle.observe(this) {
            binding.subtitle.text = it
            // The map is rebuilt after each subtitle value, so latlng must already be in the view
            // model by then.
            updateMap()
        }
    }

    private fun updateMap() {
        // Each call swaps in a new map fragment, and the replace drops any previous one from the
        // container.
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager?.beginTransaction()
            ?.replace(R.id.mapFragment, mapFragment)
            ?.commit()

        // getMapAsync later calls onMapReady on this dialog with the ready map.
        mapFragment.getMapAsync(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its callbacks, so it is closed instead of showing a
        // confirm button that reaches no caller.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogMdsZipCodeMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMapToolbarEnabled = false

        // Without coordinates the camera is not moved; with them it centers there at zoom 16.
        viewModel.latlng?.let { latlng ->
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16f))
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window ?: return
        // Width is 76.5% of the screen width, e.g. 720 px gives 550 px after truncation, and the
        // height follows the content.
        window.setLayout((displayMetrics.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val data = it.getByteArray(ZIP)
            // A present ZIP array selects zip code mode; otherwise the saved Address is read and
            // handed to the view model before parsing.
            if (data != null) {
                viewModel.parseZipCode(McdZipCode.Zipcode.parseFrom(data))
            } else {
                viewModel.mdsAddress = it.getParcelable(ADDRESS)
                viewModel.parseMdsAddress()
            }
            // Read in both modes and before the observers are set, so onMapReady finds it.
            viewModel.latlng = it.getParcelable(LATLNG)
        }

        // Observers come after parsing, so a subtitle that is already set is delivered once the
        // dialog starts.
        initListeners()
        initObservers()
    }

    companion object {
        private const val TAG = "ZipCodeMapDialog"
        private const val ZIP = "zip"
        private const val LATLNG = "latlng"
        private const val ADDRESS = "address"

        /**
         * Zip code mode: the zip code is stored as bytes and the position as a parcelable, while
         * onClick lives only in the field.
         */
        fun show(fragmentManager: FragmentManager, zipcode: McdZipCode.Zipcode, latLng: LatLng, onClick: (McdZipCode.Address, LatLng?) -> Unit) {
            val dialog = ZipCodeMapDialog()
            dialog.onConfirmClickListener = onClick
            val bundle = Bundle()
            bundle.putByteArray(ZIP, zipcode.toByteArray())
            bundle.putParcelable(LATLNG, latLng)
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }

        fun show(fragmentManager: FragmentManager, address: Address, onClick: () -> Unit) {
            val dialog = ZipCodeMapDialog()
            dialog.onClicked = onClick
            val bundle = Bundle()
            bundle.putParcelable(ADDRESS, address)
            // Saved address mode: the coordinates come from the address itself, so the camera
            // centers on it.
            bundle.putParcelable(LATLNG, LatLng(address.latitude, address.longitude))
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }

}
