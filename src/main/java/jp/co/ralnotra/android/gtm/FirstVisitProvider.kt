/*
 * Serves a one-shot first-visit flag as a Tag Manager variable. getValue answers "YES" once after
 * isFirstVisit is set, clearing it, and "NO" otherwise.
 */
package jp.co.ralnotra.android.gtm

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class FirstVisitProvider : CustomVariableProvider {
    companion object {
        var isFirstVisit = false
    }

    @SuppressLint("ApplySharedPref")
    override fun getValue(params: MutableMap<String, Any>?): String = synchronized(this) {
        if (isFirstVisit) {
            isFirstVisit = false
            "YES"
        } else {
            "NO"
        }
    }
}
