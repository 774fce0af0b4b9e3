/*
 * Saves the preferred delivery location text to DropOffCache after every edit.
 */
package jp.co.ralnotra.android.mds

import android.text.Editable

import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding
import jp.co.ralnotra.android.util.TextChangedWatcher

class PreferredLocationWatcher(
    private val binding: LayoutDeliveryCheckoutConfigBinding
): TextChangedWatcher(){

    override fun afterTextChanged(s: Editable?) {
        // Reads the binding field rather than s, and null text is saved as an empty string.
        val preferLocation = binding.preferredDeliveryLocation.text?.toString()?:""
        DropOffCache.saveDropOffLocation(preferLocation)
    }
}
