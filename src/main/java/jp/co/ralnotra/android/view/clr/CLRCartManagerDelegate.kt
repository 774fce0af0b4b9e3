/*
 * Callback invoked after cart data has been cleared.
 */
package jp.co.ralnotra.android.view.clr

interface CLRCartManagerDelegate {
    fun onCartDataCleared()
}
