/*
 * Address is a parcelable address model, and these extensions turn it into McdDyAddr protobuf
 * messages and into display strings. On the conversion path, toMdsIdAddress calls toMdsAddress,
 * which resolves the building type through defaultValue and toMdsBuildingType, which in turn
 * builds a house or apartment message. The display helpers only concatenate fields and have no
 * side effects.
 */
package jp.co.ralnotra.android.model.mds

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr

/**
 * Text fields default to empty strings, coordinates default to 0.0, and a null buildingType means
 * no building details.
 */
@Parcelize
data class Address(
    var id: String = "",
    var zipCode: String = "",
    var prefecture: String = "",
    var city: String = "",
    var address1: String = "",
    var address2: String = "",
    var buildingType: BuildingType? = null,
    var buildingExterior: String = "",
    var companyName: String = "",
    var departmentName: String = "",
    var deliveryNote: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var customerName: String = "",
    var phoneNumber: String = "",
) : Parcelable

/**
 * A null building type is replaced by a fresh BuildingType, so toMdsBuildingType always has a
 * receiver.
 */
fun BuildingType?.defaultValue() = this ?: BuildingType()
fun Apartment.toMdsApartment(): McdDyAddr.AddressBuildingType.Apartment {
    return McdDyAddr.AddressBuildingType.Apartment.newBuilder()
        .setBuildingName(buildingName)
        .setRoomNumber(roomNumber)
        .build()
}

fun House.toMdsHouse(): McdDyAddr.AddressBuildingType.House {
    return McdDyAddr.AddressBuildingType.House.newBuilder()
        .setNameplateName(nameplateName)
        .build()
}

/**
 * A house takes priority when both house and apartment are set; when neither is set, an empty
 * AddressBuildingType is returned.
 */
fun BuildingType.toMdsBuildingType(): McdDyAddr.AddressBuildingType {
    house?.let {
        return McdDyAddr.AddressBuildingType.newBuilder().setHouse(it.toMdsHouse()).build()
    }
    apartment?.let {
        return McdDyAddr.AddressBuildingType.newBuilder().setApartment(it.toMdsApartment()).build()
    }
    return McdDyAddr.AddressBuildingType.newBuilder().build()
}

fun Address.toMdsAddress(): McdDyAddr.Address {
    return McdDyAddr.Address.newBuilder()
        .setPostalCode(zipCode)
        .setPrefecture(prefecture)
        .setCity(city)
        .setAddress1(address1)
        .setAddress2(address2)
        .setAddressBuildingType(buildingType.defaultValue().toMdsBuildingType())
        .setBuildingExterior(buildingExterior)
        .setCompanyName(companyName)
        .setDepartmentName(departmentName)
        .setDeliveryNote(deliveryNote)
        .setLatitude(latitude)
        .setLongitude(longitude)
        .setCustomerName(customerName)
        .setPhoneNumber(phoneNumber)
        .build()
}

/**
 * A code longer than three characters gets a hyphen after the third, so "1234567" becomes
 * "123-4567"; shorter codes are returned unchanged.
 */
fun Address.formatedZipCode(): String {
    return if (zipCode.length > 3) {
        zipCode.substring(0, 3) + "-" + zipCode.substring(3)
    } else {
        zipCode ?: ""
    }
}

/**
 * A blank value such as "  " yields null, so callers can omit the field; any other value is
 * returned as is.
 */
fun Address.getAddress1ForRequest(): String? {
    return address1?.let { if (it.isNotBlank()) address1 else null }
}

/**
 * Building name plus room number is used when an apartment exists; otherwise the result is
 * address1 followed by address2.
 */
fun Address.shortNameForTitle(): String {
    return when (buildingType?.apartment) {
        // if there isn't apartmentBuilding
        null -> this.address1 + this.address2
        // if there is apartmentBuilding ( more convenient for user )
        else -> this.buildingType!!.apartment.let {
            it?.buildingName + it?.roomNumber
        }
    }
}

/**
 * Spaces are added only before the apartment part and before a non-blank company or department
 * name; the address parts themselves are joined with no separator.
 */
fun Address.toDisplayName(): String {
    var displayName = prefecture + city + address1 + address2
    if (buildingType?.apartment != null) {
        buildingType!!.apartment.let {
            displayName += " " + it?.buildingName + it?.roomNumber
        }
    }
    companyName?.let {
        if (it.isNotBlank()) displayName += " " + it
    }
    departmentName?.let {
        if (it.isNotBlank()) displayName += " " + it
    }

    return displayName
}

fun Address.toPrefCityAddress1(): String {
    return prefecture + city + address1
}

fun Address.toPrefCityAddress1Address2(): String {
    return prefecture + city + address1 + address2
}

/**
 * A non-null exId replaces the address's own id in the message.
 */
fun Address.toMdsIdAddress(exId: String? = null): McdDyAddr.IdAddress {
    val address = this.toMdsAddress()
    return McdDyAddr.IdAddress.newBuilder()
        .setId(exId ?: id)
        .setAddress(address)
        .build()
}
