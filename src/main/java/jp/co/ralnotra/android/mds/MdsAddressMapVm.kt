/*
 * Holds the map dialog's subtitle, coordinates and chosen address; parseZipCode sets the subtitle
 * and address together.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.model.mds.Address

class MdsAddressMapVm : ViewModel() {

    val subtitle = MutableLiveData<String>()
    var latlng: LatLng? = null
    var address: Address? = null

    fun parseZipCode(mdsAddress: Address) {
        // Full-width commas join address1, city and prefecture, and address2 follows on a new
        // line.
        val result = "${mdsAddress.address1}，${mdsAddress.city}，${mdsAddress.prefecture}\n${mdsAddress.address2}"
        subtitle.postValue(result)
        address = mdsAddress
    }

}
