/*
 * Pairs each of the five cart states with its string value.
 */
package jp.co.ralnotra.android.model.clr

enum class CLRCartState(val value: String) {
    OPEN("Open"),
    LOCKED("Locked"),
    CLOSED("Closed"),
    VERIFIED("Verified"),
    TIMEOUT("Timeout"),
}
