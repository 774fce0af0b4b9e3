package jp.co.ralnotra.android.mds

import android.location.Address
import jp.co.ralnotra.android.util.MopUtil

// Builds a normalised street address from the thoroughfare, sub-thoroughfare and premises of an Address.
private fun getAddress2(address: Address): String {
    var thoroughfare = address.thoroughfare ?: ""

    // With neither part present, the thoroughfare is only half-width converted, never
    // standardized.
    return if ((address.subThoroughfare != null || address.premises != null).not()) {
        MopUtil.fullToHalf(thoroughfare)
    } else {
        // replace drops every "丁目", not only the trailing one.
        if (thoroughfare.endsWith("丁目"))
            thoroughfare = standardize(thoroughfare.replace("丁目", ""))
        else if (isValid(standardize(thoroughfare)))
            thoroughfare = standardize(thoroughfare)

        // Sub-thoroughfare is joined before premises; each is skipped when null or rejected by
        // isValid.
        address.subThoroughfare?.let { standardize(it) }?.run {
            if (isValid(this)) {
                thoroughfare = contact(thoroughfare, this)
            }
        }

        address.premises?.let { standardize(it) }?.run {
            if (isValid(this)) {
                thoroughfare = contact(thoroughfare, this)
            }
        }

        thoroughfare
    }
}
