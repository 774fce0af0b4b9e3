/*
 * Builds the 〒-prefixed subtitle for a zip-code map screen from either a McdZipCode.Zipcode or the
 * stored mdsAddress and posts it to LiveData; parseMdsAddress only acts once mdsAddress is set.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.formatedZipCode as formatedAddressZipCode
import jp.co.ralnotra.android.model.mds.toPrefCityAddress1
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class ZipCodeMapVm: ViewModel() {

    var address: McdZipCode.Address? = null

    var mdsAddress: Address? = null

    val subtitle = MutableLiveData<String>()

    var latlng: LatLng? = null

    fun parseZipCode(zipCode: McdZipCode.Zipcode){
        val zip = zipCode.formatedZipCode()
        // Uses only the first address; an empty addressesList throws here, before subtitle or
        // address change.
        val addr = zipCode.addressesList[0].formatedName()
        val addrInfo = "〒$zip $addr"
        subtitle.postValue(addrInfo)
        address = zipCode.addressesList[0]
    }

    fun parseMdsAddress(){
        // A null mdsAddress leaves subtitle unchanged.
        mdsAddress?.let {
            val zip = it.formatedAddressZipCode()
            val addr = it.toPrefCityAddress1()
            val addrInfo = "〒$zip $addr"
            subtitle.postValue(addrInfo)
        }
    }
}
