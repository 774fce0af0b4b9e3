/*
 * Parcelable holder of an optional House and Apartment, either possibly null.
 */
package jp.co.ralnotra.android.model.mds

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class BuildingType(
    var house: House? = null,
    var apartment: Apartment? = null
) : Parcelable
