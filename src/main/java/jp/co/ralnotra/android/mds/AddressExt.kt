/*
 * Turns geocoder Address results into the app's address model, and turns proto address messages
 * into model objects, display strings and id-wrapped messages. For geocoder results, toAddressName
 * strips the country name and the 〒 postal code from the first address line. toCustomAddress then
 * builds address1 by removing area names from that text and cutting it at a street-number marker,
 * and builds address2 by joining standardized numeric parts with contact.
 */
package jp.co.ralnotra.android.mds

import android.location.Address
import jp.co.ralnotra.android.model.mds.Apartment
import jp.co.ralnotra.android.model.mds.BuildingType
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import java.util.regex.Pattern
import jp.co.ralnotra.android.model.mds.Address as JpAddress
import jp.co.ralnotra.android.model.mds.House

private const val FIXED_STREET_SUFFIX           = "丁目"
private const val FIXED_NS_STREET_SUFFIX        = "条"

/**
 * Joins two parts and inserts a hyphen only when the first ends in an ASCII digit and the second
 * starts with one. If either part is empty, the other is returned. Example: ("3", "12") gives
 * "3-12", while ("3丁目", "12") gives "3丁目12".
 */
private fun contact(addr1: String, addr2: String): String {
    return if (addr1.isEmpty()) {
        addr2
    } else if (addr2.isEmpty()) {
        addr1
    } else if (addr1.last() in '0'..'9' && addr2.first() in '0'..'9') {
        "$addr1-$addr2"
    } else {
        addr1 + addr2
    }
}

// Builds the street line from a geocoder Address by stripping the area names
// from the given one-line address and cutting it at the street number, premises
// or feature name.
private fun Address.getAddress1(addressName: String?): String {
    // A null addressName ends up as an empty string, because orEmpty is applied after the first
    // replace.
    val addressOneline = (addressName?.replace(adminArea.toString(), ""))
        .orEmpty()
        .replace(subAdminArea.toString(), "")
        .replace(locality.toString(), "")
        .replace(subLocality.toString(), "")

    // The cut markers are tried in a fixed order: this number text first, then premises, then
    // featureName. The first marker found in the line is where the cut is made.
    val numberText = (thoroughfare.orEmpty() + subThoroughfare.orEmpty())

    return if (numberText.isNotBlank() && addressOneline.contains(numberText)) {
        addressOneline.removeAllExceptAddress1(numberText)
    } else if (premises != null && addressOneline.contains(premises)) {
        addressOneline.removeAllExceptAddress1(premises)
    } else if (featureName != null && addressOneline.contains(featureName)) {
        addressOneline.removeAllExceptAddress1(featureName)
    } else {
        addressOneline.trim()
    }
}

private const val POSTAL_CODE = "〒"
private const val JO = "条"

fun Address.isAvailable(): Boolean {
    // Needs at least one non-blank prefecture-level field and at least one non-blank city-level
    // field.
    if (this.adminArea.isNullOrBlank() && this.subAdminArea.isNullOrBlank()) return false
    if (this.locality.isNullOrBlank() && this.subLocality.isNullOrBlank()) return false
    return true
}

fun Address.toAddressName(): String {
    // Only the first address line is used. When there are no lines, the index is -1 and the name
    // is empty.
    return if (maxAddressLineIndex >= 0) {
        val addressLine = this.getAddressLine(0)
        addressLine.removeCountryName(countryName).removePostalCode(postalCode)
    } else {
        ""
    }
}

fun McdDyAddr.IdAddress.toAddress(): JpAddress? {
    // Returns null when the wrapper has no address. The id comes from the wrapper and every other
    // field comes from the inner address.
    return address?.let { address ->
        JpAddress(
                id = id,
                zipCode = address.postalCode,
                prefecture = address.prefecture,
                city = address.city,
                address1 = address.address1,
                address2 = address.address2,
                buildingType = address.addressBuildingType.toBuildingType(),
                buildingExterior = address.buildingExterior,
                companyName = address.companyName,
                departmentName = address.departmentName,
                deliveryNote = address.deliveryNote,
                latitude = address.latitude,
                longitude = address.longitude,
                customerName = address.customerName,
                phoneNumber = address.phoneNumber)
    }
}


fun McdDyAddr.AddressBuildingType.toBuildingType(): BuildingType {
    // Anything without a house is treated as an apartment.
    return if (this.hasHouse()) {
        BuildingType(house = this.house.toHouse())
    } else {
        BuildingType(apartment = this.apartment.toApartment())
    }
}

fun McdDyAddr.AddressBuildingType.Apartment.toApartment(): Apartment {
    return Apartment(
            buildingName = this.buildingName,
            roomNumber = this.roomNumber
    )
}

private fun String.removeCountryName(countryName: String?): String {
    countryName?.let {
        return when {
            // Only the "country、" prefix form or an exact match is removed. A country name without
            // the 、 separator stays in place.
            this.contains("$countryName、") -> this.replace("$countryName、", "").trim()
            this == countryName -> ""
            else -> this
        }
    }
    return this
}

// 〒付きの郵便番号を含む場合は取り除く
private fun String.removePostalCode(postalCode: String?): String {
    postalCode?.let {
        return when {
            this.contains("$POSTAL_CODE$postalCode") ->
                this.replace("$POSTAL_CODE$postalCode", "").trim()
            else -> this
        }
    }
    return this
}

// word以降を取り除く。wordが数字の場合、「word条」があればその後に現れるwordから取り除く
private fun String.removeAllExceptAddress1(word: String): String {
    // A word that standardizes to digits and hyphens counts as a street number. For such a word,
    // an occurrence followed by 条 is skipped. Example: word "5" in "北5条西5" cuts at index 4, which
    // leaves "北5条西". If there is no later "5", the text is returned uncut.
    return if (word.standardize().isValid()) {
        val startJoIndex = this.indexOf("$word$JO")
        if (startJoIndex != -1) {
            val nextIndex = this.indexOf("$word", startIndex = startJoIndex + "$word$JO".length)
            if (nextIndex != -1) this.removeRange(startIndex = nextIndex, endIndex = this.length).toString() else this

        } else {
            // Everything from the first occurrence onward is dropped. Example: "中央3-12" with word
            // "3-12" gives "中央".
            val startIndex = this.indexOf("$word")
            if (startIndex != -1) this.removeRange(startIndex =  startIndex, endIndex = this.length).toString() else this
        }
    } else {
        // The caller in getAddress1 checks contains first, so the word's index is present here.
        this.removeRange(startIndex =  this.indexOf("$word"), endIndex = this.length).toString()
    }
}

private fun String.isValid(): Boolean {
    // Accepts text made only of digits, of digits and −, or of digits and -. Text that mixes − and
    // -, and the empty string, both fail.
    val regex = "^([\\d]+|[\\d−]+|[\\d-]+)$"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.matches()
}

private fun String.standardize(): String {
    return MopUtil.fullToHalf(this).replace("−", "-")
}

// Converts Android addresses and proto address messages into the app's address, display and house forms.
fun Address.toCustomAddress(addressName: String?): jp.co.ralnotra.android.model.mds.Address {
    // Hyphens are stripped from the postal code, so "100-0001" becomes "1000001". Null area levels
    // are dropped when joining.
    val postalCode = "${(postalCode ?: "").replace("-", "")}"
    val prefecture = "${adminArea ?: ""}${subAdminArea ?: ""}"
    val city = "${locality ?: ""}${subLocality ?: ""}"
    return jp.co.ralnotra.android.model.mds.Address(
        zipCode = postalCode,
        prefecture = prefecture,
        city = city,
        address1 = getAddress1(addressName),
        address2 = getAddress2(this),
        latitude = latitude,
        longitude = longitude
    )
}

/**
 * The street part is joined with no separator. The building name plus room, the company and the
 * department are each appended after a single space.
 */
fun McdDyAddr.Address.toDisplayName(): String =
    "$prefecture$city$address1$address2".let {
        if (addressBuildingType.hasApartment()) {
            val apartment = addressBuildingType.apartment
            it + " " + apartment?.buildingName + apartment?.roomNumber
        } else {
            it
        }
    }.let {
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

// Builds a normalised street address from the thoroughfare, sub-thoroughfare and premises of an Address.
private fun getAddress2(address: Address): String {
    var thoroughfare = address.thoroughfare ?: ""

    // With neither subThoroughfare nor premises, the thoroughfare goes only through fullToHalf and
    // skips the 丁目 and numeric handling.
    return if ((address.subThoroughfare != null || address.premises != null).not()) {
        MopUtil.fullToHalf(thoroughfare)
    } else {
        // 丁目 is dropped so the block number can take a hyphen. Example: "3丁目" with subThoroughfare
        // "12" gives "3-12".
        if (thoroughfare.endsWith("丁目"))
            thoroughfare = thoroughfare.replace("丁目", "").standardize()
        else if (thoroughfare.standardize().isValid())
            thoroughfare = thoroughfare.standardize()

        // Sub-thoroughfare is appended before premises, and a non-numeric part is skipped.
        // Example: premises "5" after "3-12" gives "3-12-5".
        address.subThoroughfare?.let { it.standardize() }?.run {
            if (this.isValid()) {
                thoroughfare = contact(thoroughfare, this)
            }
        }

        address.premises?.let { it.standardize() }?.run {
            if (this.isValid()) {
                thoroughfare = contact(thoroughfare, this)
            }
        }

        thoroughfare
    }
}
