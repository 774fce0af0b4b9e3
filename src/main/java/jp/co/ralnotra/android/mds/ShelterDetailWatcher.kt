/*
 * After every text change, enables the shelter detail title and field only while the shelter field
 * holds non-whitespace text. It reads binding.shelter rather than the Editable passed in, so "  "
 * disables both.
 */
package jp.co.ralnotra.android.mds

import android.text.Editable
import jp.co.ralnotra.android.databinding.ActivityAddAddressBinding
import jp.co.ralnotra.android.util.TextChangedWatcher

internal class ShelterDetailWatcher(private val binding: ActivityAddAddressBinding) : TextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val shelter = (binding.shelter.text?.toString()?.trim() ?: "")
        if (shelter.isNotEmpty()) {
            binding.shelterDetailTitle.isEnabled = true
            binding.shelterDetail.isEnabled = true
        } else {
            binding.shelterDetailTitle.isEnabled = false
            binding.shelterDetail.isEnabled = false
        }
    }
}
