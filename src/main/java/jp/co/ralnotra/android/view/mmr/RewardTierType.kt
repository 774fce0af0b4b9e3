/*
 * Parcelable reward tier; fromString matches the exact value, so any unmatched string, including
 * one that differs only in case, gives UNKNOWN.
 */
package jp.co.ralnotra.android.view.mmr

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class RewardTierType(val value: String) : Parcelable {
    TIER1("tier1"),TIER2("tier2"),TIER3("tier3"), UNKNOWN("unknown");

    companion object {
        fun fromString(value: String): RewardTierType {
            return entries.find { it.value == value }?: UNKNOWN
        }
    }
}
