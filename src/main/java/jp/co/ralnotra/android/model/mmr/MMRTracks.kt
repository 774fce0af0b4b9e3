/*
 * Parcelable pair of an item list name and a position index.
 */
package jp.co.ralnotra.android.model.mmr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MMRTracks(
    val itemListName: String,
    val index: Int
): Parcelable
