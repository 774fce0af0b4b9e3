/*
 * Holds the formatted zip code and its address list as LiveData; parseZipCode posts both, so
 * observers receive them later on the main thread.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class ZipCodeListVm : ViewModel() {

    val zipCodeGet = MutableLiveData<String>()

    val addressListGet = MutableLiveData<List<McdZipCode.Address>>()

    fun parseZipCode(zipCode: McdZipCode.Zipcode) {
        zipCodeGet.postValue(zipCode.formatedZipCode())
        addressListGet.postValue(zipCode.addressesList)
    }

}
