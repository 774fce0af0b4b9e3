/*
 * Fades the store menu's mask view in step with a bottom sheet's drag by setting its alpha
 * straight from the slide offset; state changes are ignored.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.ralnotra.android.databinding.ActivityStoreMenuBinding

class MaskBottomSheetCallback(private val binding: ActivityStoreMenuBinding): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        binding.maskView?.let {
            it.alpha = slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }
}
