/*
 * Parcelable holder for one mutable nameplate name, passable between Android components.
 */
package jp.co.ralnotra.android.model.mds

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class House(var nameplateName: String) : Parcelable
