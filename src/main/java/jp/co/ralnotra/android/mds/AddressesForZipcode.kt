/*
 * Forward-geocodes the formatedName of the first address in a zipcode record, asking for one
 * result. An empty address list makes the query an empty string. A null geocoder or any exception
 * returns null.
 */
package jp.co.ralnotra.android.mds

import android.location.Address
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

internal fun AddAddressActivity.getAddressesForZipcode(addressFromDb: McdZipCode.Zipcode): List<Address>? {
    val addr = try {
        val prefectureNameAndCityName = addressFromDb.addressesList.firstOrNull()?.
            formatedName().orEmpty()

        geocoder?.getFromLocationName(prefectureNameAndCityName, 1)
    } catch (e: Exception) {
        null
    }
    return addr
}
