/*
 * Clears the zip code error on any text change, whatever the new text is. It resets zipCode's
 * error state, then empties and hides the message.
 */
package jp.co.ralnotra.android.mds

import android.text.Editable
import android.view.View
import jp.co.ralnotra.android.databinding.ActivityAddAddressBinding
import jp.co.ralnotra.android.util.TextChangedWatcher

internal class ZipCodeErrorWatcher(private val binding: ActivityAddAddressBinding) : TextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        binding.zipCode.setErrorState(false)
        binding.zipCodeErrorMsg.text = ""
        binding.zipCodeErrorMsg.visibility = View.GONE
    }
}
