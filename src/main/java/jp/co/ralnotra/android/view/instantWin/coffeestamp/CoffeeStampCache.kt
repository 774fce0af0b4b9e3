/*
 * Persists two boolean flags for the coffee stamp feature in the SpUtil store named CsCache. The
 * readers return false when the store or the key is missing. The setters only ever write true, so
 * nothing here clears a flag.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp

import jp.co.ralnotra.android.util.SpUtil

object CoffeeStampCache {

    private const val csCacheName = "CsCache"
    private const val isNotShowPointPromptNextTime = "isNotShowPointPromptNextTime"
    private const val hasBeenAccess = "hasBeenAccess"

    fun hasBeenAccess() =
        SpUtil.get(csCacheName)?.getBoolean(hasBeenAccess, false) ?: false


    fun isNotShowPointPromptNextTime() =
        SpUtil.get(csCacheName)?.getBoolean(isNotShowPointPromptNextTime, false) ?: false


    fun setHasBeenAccess() {
        SpUtil.cache(csCacheName) {
            putBoolean(hasBeenAccess, true)
        }
    }

    fun setNotShowPointPromptNextTime() {
        SpUtil.cache(csCacheName) {
            putBoolean(isNotShowPointPromptNextTime, true)
        }
    }
}
