/*
 * Forward-geocodes the string from toPrefCityAddress1Address2 to at most one platform Address. A
 * null geocoder or any exception yields null.
 */
package jp.co.ralnotra.android.mds

import android.location.Address
import jp.co.ralnotra.android.model.mds.toPrefCityAddress1Address2

internal fun AddAddressActivity.getAddressesForAddress(addr : jp.co.ralnotra.android.model.mds.Address): List<Address>? {
    val addrs = try {
        val fullAddress = addr.toPrefCityAddress1Address2()

        geocoder?.getFromLocationName(fullAddress, 1)
    } catch (e: Exception) {
        null
    }
    return addrs
}
