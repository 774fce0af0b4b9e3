/*
 * Shows an address and a map centered on its coordinates in a dialog, and hands the address back
 * to the caller on confirm. show() keeps the callback in a field and puts the address and
 * coordinates in the arguments. onViewCreated copies both into the view model, and the view
 * model's posted subtitle reaches the observer, which sets the text and attaches a fresh map
 * fragment. That fragment calls onMapReady asynchronously, which moves the camera to the stored
 * coordinates.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class MdsAddressMapDialog : DialogFragment(), OnMapReadyCallback {

    companion object {

        private const val TAG = "MdsAddressMapDialog"
        private const val ZIP = "zip"
        private const val LATLNG = "latlng"

        fun show(
            fragmentManager: FragmentManager,
            mdsAddress: Address,
            latLng: LatLng,
            onClick: ((Address) -> Unit)
        ) {
            // Arguments are set before show() so that onViewCreated can read them; the callback is
            // a plain field and is not part of the arguments.
            MdsAddressMapDialog().apply {
                this.onConfirmClickListener = onClick
                arguments = Bundle().apply {
                    putParcelable(ZIP, mdsAddress)
                    putParcelable(LATLNG, latLng)
                }
                show(fragmentManager, TAG)
            }
        }
    }

    private lateinit var binding: DialogMdsZipCodeMapBinding

    private var onConfirmClickListener: ((Address) -> Unit)? = null

    /**
     * Resolved lazily on first use, which happens in onViewCreated.
     */
    private val viewModel: MdsAddressMapVm by lazy { SimpleVMProvider(this).get(MdsAddressMapVm::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost onConfirmClickListener, so it is closed instead of
        // showing a confirm button that reaches no caller.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMdsZipCodeMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on each subtitle change and replaces the map fragment in the container every time.
     */
    private fun updateMap() {
        // getMapAsync registers this dialog on each new fragment, so every subtitle update leads
        // to its own onMapReady call.
        val fragment = SupportMapFragment.newInstance()
        childFragmentManager?.apply {
            beginTransaction().replace(R.id.mapFragment, fragment).commit()
            fragment.getMapAsync(this@MdsAddressMapDialog)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The zoom is fixed at 16; if latlng is null the camera stays at the map's default
        // position.
        googleMap.uiSettings?.isMapToolbarEnabled = false
        viewModel.latlng?.let { latLng ->
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            // If there is no activity, dm keeps its zero width and the window width becomes 0. For
            // example, a 1080 px screen gives (1080 * 0.765).toInt() = 826 px.
            activity?.windowManager?.defaultDisplay?.apply { getMetrics(dm) }
            val width: Int = dm.widthPixels

            // Outside taps do not close the dialog; the cancel and confirm buttons do.
            it.setCanceledOnTouchOutside(false)
            it.window?.apply {
                this.setLayout(
                    (width * 0.765).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Clears the window's default background, so nothing is drawn outside the inflated
                // layout.
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // parseZipCode uses postValue, so the observer runs only after this method returns. By
            // then latlng on the next line is set, and onMapReady, which reads it, comes later
            // still.
            getParcelable<Address>(ZIP)?.let { viewModel.parseZipCode(it) }
            viewModel.latlng = getParcelable(LATLNG)
        }
        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.btCancel.setOnClickListener {
            dismiss()
        }

        binding.btConfirm.setOnClickListener {
            // Dismisses before invoking, so the callback runs while the dialog closes. Nothing is
            // passed if no address was parsed or the listener is missing.
            dismiss()
            viewModel.address?.let { onConfirmClickListener?.invoke(it) }
        }
    }

    private fun initObservers() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is at least
        // started.
        viewModel.subtitle.observe(this) {
            binding.subtitle.text = it
            updateMap()
        }
    }
}
