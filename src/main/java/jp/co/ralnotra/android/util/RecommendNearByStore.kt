/*
 * Holds a flag and a delay string, read as an Int that falls back to 3 when the string is null,
 * empty or not an integer.
 */
package jp.co.ralnotra.android.util

class RecommendNearByStore (
    var enabled: Boolean? = false,
    var delay_in_seconds: String? = "") {

    val delayInSeconds: Int get() {
        var delay = 3
        try {
            if(!delay_in_seconds.isNullOrEmpty() && delay_in_seconds!!.length > 0) {
                // "5" gives 5; "abc" throws NumberFormatException, which is caught, so the result
                // stays 3.
                delay = delay_in_seconds!!.toInt()
            }
        } catch (e: Exception) {
            // do nothing
        }
        return delay
    }
}
