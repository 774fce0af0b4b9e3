/*
 * Holds the address for the delete dialog; parseAddress posts its display name as the subtitle and
 * then stores the address.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.toDisplayName

class DeleteAddressVm: ViewModel() {

    var address: Address? = null
    val subtitle = MutableLiveData<String>()

    fun parseAddress(address: Address) {
        subtitle.postValue(address.toDisplayName())
        this.address = address
    }
}
