/*
 * Holds shared settings: a mutable loyalty card instance ID, display limits and opt-in tag
 * strings.
 */
package jp.co.ralnotra.android.mmr

object MMRConstants {
    var LOYALTY_CARD_INSTANCE_ID: String = ""
    const val EXPIRING_POINTS_WITHIN_DAYS = 30
    const val MAX_DISPLAY_COUNT = 5
    const val OPTED_IN_TAG = "MMR_OPTED_IN"
    const val NOT_OPTED_IN_TAG = "MMR_NOT_OPTED_IN"
}
