/*
 * Builds the info window for a Google Maps marker from a data-bound info_window layout, with the
 * marker as its view model and its title as the name. getInfoWindow returns a view and
 * getInfoContents returns null, so the map uses this view as the whole window frame. The marker's
 * tag chooses the variant: tag "1" shows the current-location label in a fixed 105 by 50 dp box.
 * Any other non-null tag shows the to-store label in a 230 dp wide box whose height wraps its
 * content.
 */
package jp.co.ralnotra.android.view.mop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.InfoWindowBinding
import jp.co.ralnotra.android.main.MyApplication

class MapInfoWindowAdapter : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {

        // The view is inflated with no parent and attachToParent false, so the root is returned
        // directly for the map to draw.
        val binding: InfoWindowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                DorreriaOrderPay.sharedInstance().resourcesUtil.context
            ),
            R.layout.info_window, null, false
        )
        binding.viewModel = marker
        binding.tvName.text = marker.title
        // A null tag skips both branches, and the labels and box size stay as the layout declares
        // them.
        marker.tag?.let { tag ->
            if (tag == "1") {
                binding.tvCurrentLocation.visibility = View.VISIBLE
                binding.tvToStore.visibility = View.GONE
                // layoutData must sit in a RelativeLayout, or this cast throws.
                val params = binding.layoutData.layoutParams as RelativeLayout.LayoutParams
                params.width = MyApplication.context.dpToPx(105f).toInt()
                params.height = MyApplication.context.dpToPx(50f).toInt()
                binding.layoutData.layoutParams = params
            } else {
                binding.tvCurrentLocation.visibility = View.GONE
                binding.tvToStore.visibility = View.VISIBLE
                val params = binding.layoutData.layoutParams as RelativeLayout.LayoutParams
                params.width = MyApplication.context.dpToPx(230f).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutData.layoutParams = params
            }
        }

        return binding.root
    }
}
