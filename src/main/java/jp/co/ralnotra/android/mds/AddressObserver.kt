/*
 * Adapts a plain callback to a lifecycle Observer, forwarding each changed Address, including
 * null.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.Observer
import jp.co.ralnotra.android.model.mds.Address

internal class AddressObserver(private val function: (Address?) -> Unit) : Observer<Address?> {
    override fun onChanged(value: Address?) {
        function(value)
    }
}
