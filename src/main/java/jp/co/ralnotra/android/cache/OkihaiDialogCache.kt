package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil

object OkihaiDialogCache {

    private const val OKIHAI_DIALOG_CACHE = "okihai_dialog_cache"
    private const val KEY_DIALOG_SHOWN = "okihai_dialog_shown"

    /**
     * Check if the OKIHAI dialog has already been shown
     * @return true if dialog has been shown, false otherwise
     */
    fun hasShownOkihaiDialog(): Boolean {
        // A missing file or key counts as not shown, so the first check returns false.
        val sp = SpUtil.get(OKIHAI_DIALOG_CACHE)
        return sp?.getBoolean(KEY_DIALOG_SHOWN, false) ?: false
    }

    /**
     * Mark the OKIHAI dialog as shown
     */
    fun markOkihaiDialogShown() {
        // Only ever sets true. Nothing in this class resets it.
        SpUtil.asyncCache(OKIHAI_DIALOG_CACHE) {
            putBoolean(KEY_DIALOG_SHOWN, true)
        }
    }
}
