/*
 * Holds the address for the confirm dialog and publishes its display name through subtitle
 * LiveData. Observers receive it on a later main-thread pass.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.toDisplayName

@SuppressLint("StaticFieldLeak")
class AddressConfirmVm : ViewModel() {

    var address: Address? = null
    val subtitle = MutableLiveData<String>()

    fun parseAddress(address: Address) {
        subtitle.postValue(address.toDisplayName())

        this.address = address
    }
}
