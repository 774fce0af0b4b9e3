package jp.co.ralnotra.android.mds

import android.location.Address
import jp.co.ralnotra.android.model.mds.House
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr

// Converts Android addresses and proto address messages into the app's address, display and house forms.
fun Address.toCustomAddress(addressName: String?): jp.co.ralnotra.android.model.mds.Address {
    // Hyphens are removed, so "123-4567" becomes "1234567"; a missing postal code gives "".
    val postalCode = "${(postalCode ?: "").replace("-", "")}"
    // Area parts are joined with no separator, and missing parts add nothing.
    val prefecture = "${adminArea ?: ""}${subAdminArea ?: ""}"
    val city = "${locality ?: ""}${subLocality ?: ""}"
    return jp.co.ralnotra.android.model.mds.Address(
        postalCode = postalCode,
        prefecture = prefecture,
        city = city,
        address1 = getAddress1(this, addressName),
        address2 = getAddress2(this),
        latitude = latitude,
        longitude = longitude
    )
}

fun McdDyAddr.Address.toDisplayName(): String =
    "$prefecture$city$address1$address2".let {
        if (addressBuildingType.hasApartment()) {
            val apartment = addressBuildingType.apartment
            // Building name and room number are joined with no space between them.
            it + " " + apartment?.buildingName + apartment?.roomNumber
        } else {
            it
        }
    }.let {
        // A null or blank company or department name adds nothing, so no trailing space appears.
        if (companyName.isNullOrBlank()) {
            it
        } else {
            "$it $companyName"
        }
    }.let {
        if (departmentName.isNullOrBlank()) {
            it
        } else {
            "$it $departmentName"
        }
    }

fun McdDyAddr.AddressBuildingType.House.toHouse(): House {
    return House(nameplateName)
}

fun McdDyAddr.Address.toMdsIdAddress(id: String): McdDyAddr.IdAddress {
    return McdDyAddr.IdAddress.newBuilder()
        .setId(id)
        .setAddress(this)
        .build()
}
