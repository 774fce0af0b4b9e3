package jp.co.ralnotra.android.mds

import android.location.Address

private const val FIXED_STREET_SUFFIX           = "丁目"
private const val FIXED_NS_STREET_SUFFIX        = "条"

private fun contact(addr1: String, addr2: String): String {
    // An empty part returns the other one unchanged, so no stray hyphen appears.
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
    val addressOneline = (addressName?.replace(adminArea.toString(), ""))
        .orEmpty()
        .replace(subAdminArea.toString(), "")
        .replace(locality.toString(), "")
        .replace(subLocality.toString(), "")

    val numberText = (thoroughfare.orEmpty() + subThoroughfare.orEmpty())

    // The blank check is needed because an empty string is contained in every string, so it would
    // always match.
    return if (numberText.isNotBlank() && addressOneline.contains(numberText)) {
        removeAllExceptAddress1(addressOneline, numberText)
    } else if (premises != null && addressOneline.contains(premises)) {
        removeAllExceptAddress1(addressOneline, premises)
    } else if (featureName != null && addressOneline.contains(featureName)) {
        removeAllExceptAddress1(addressOneline, featureName)
    } else {
        addressOneline.trim()
    }
}
