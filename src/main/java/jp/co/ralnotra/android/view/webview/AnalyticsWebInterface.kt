package jp.co.ralnotra.android.view.webview

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * The analytics bridge of the app's web pages (as "JMAHandler"): a page logs events and sets user
 * properties in the app's analytics. Event parameters come as a JSON object, each value as text.
 */
class AnalyticsWebInterface(context: Context) {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        analytics.logEvent(name, bundleFromJson(jsonParams.orEmpty()))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    private fun bundleFromJson(json: String): Bundle {
        val bundle = Bundle()
        if (json.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(json)
                for (key in jsonObject.keys()) {
                    bundle.putString(key, jsonObject.getString(key))
                }
            } catch (e: Exception) {
                // Malformed parameters: the keys read so far are kept.
            }
        }
        return bundle
    }
}
