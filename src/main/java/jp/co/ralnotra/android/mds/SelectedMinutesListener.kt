/*
 * Callback that receives a chosen minutes value, which may be null.
 */
package jp.co.ralnotra.android.mds

interface SelectedMinutesListener {
    fun onSelectedMinutes(minutes: Int?)
}
