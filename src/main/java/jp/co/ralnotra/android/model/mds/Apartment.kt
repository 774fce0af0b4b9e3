/*
 * Parcelable, mutable pair of building name and room number, both non-null.
 */
package jp.co.ralnotra.android.model.mds

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Apartment(
    var buildingName: String,
    var roomNumber: String
) : Parcelable
