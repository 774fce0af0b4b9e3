/*
 * Toggles the drop-off checkbox itself on touch-down and consumes that event, but only while the
 * checkbox is drawn fully opaque.
 */
package jp.co.ralnotra.android.mds

import android.view.MotionEvent
import android.view.View

import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding

/**
 * OnTouchListener for drop off CheckBox
 */
class DropOffCheckboxTouchListener(private val binding: LayoutDeliveryCheckoutConfigBinding
) : View.OnTouchListener{

    override fun onTouch(v :View?, event : MotionEvent?): Boolean{
        // An alpha of exactly 1f acts as the enabled test, so a dimmed box, a null event or a
        // non-down action skips the toggle.
        if (binding.dropOffCheckbox.getAlpha() == 1f && event != null && event?.getAction() == MotionEvent.ACTION_DOWN){
            if (!binding.dropOffCheckbox.isChecked()) {
                binding.dropOffCheckbox.setChecked(true)
                return true
            } else {
                binding.dropOffCheckbox.setChecked(false)
                return true
            }
        }
        // Returning false leaves the event to the view's normal handling.
        return false
    }
}
