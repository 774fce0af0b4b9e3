/*
 * Closed set of outcomes; only Show carries data, so an exhaustive when needs no else.
 */
package jp.co.ralnotra.android.mds

sealed class DelayPopupResult {
    data class Show(val milestoneAt: Long) : DelayPopupResult()
    object Dismiss : DelayPopupResult()
    object DoNothing : DelayPopupResult()
}
