/*
 * Opens web content in one of two in-app web screens, the external browser or a Custom Tab. The
 * in-app helpers all pass the title and URL as intent extras under the same keys. They run the
 * caller's extParams block first, so any title or URL it sets is overwritten.
 */
package jp.co.ralnotra.android.overflow.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.webview.MdsTermWebActivity
import jp.co.ralnotra.android.view.webview.WebViewActivity

object WebPageManager {

    fun openLeftBackRightRefreshWebView(context: Context, title: String = "", url: String, extParams: Intent.() -> Unit = {}) {
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            extParams()
            putExtra("WEB_APP_TITLE", title)
            putExtra("webAppUrl", url)
        })
    }

    /**
     * Unlike the WebViewActivity helpers, this targets MdsTermWebActivity and always sends
     * acceptWebStorage as true.
     */
    fun openRightCloseWebView(context: Context, title: String = "", url: String, extParams: Intent.() -> Unit = {}) {
        context.startActivity(Intent(context, MdsTermWebActivity::class.java).apply {
            extParams()
            putExtra("acceptWebStorage", true)
            putExtra("WEB_APP_TITLE", title)
            putExtra("webAppUrl", url)
        })
    }

    /**
     * Title and URL default to the terms string resources. The privacy helper below works the same
     * way with its own resources.
     */
    fun openTermsWebView(context: Context, title: String = context.getString(R.string.setting_information_terms), url: String = context.getString(R.string.setting_url_terms_and_condition), extParams: Intent.() -> Unit = {}) {
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            extParams()
            putExtra("WEB_APP_TITLE", title)
            putExtra("webAppUrl", url)
        })
    }

    fun openPrivacyWebView(context: Context, title: String = context.getString(R.string.setting_information_privacy_policy), url: String = context.getString(R.string.setting_url_privacy_policy), extParams: Intent.() -> Unit = {}) {
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            extParams()
            putExtra("WEB_APP_TITLE", title)
            putExtra("webAppUrl", url)
        })
    }

    fun openExternalBrowser(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This flag is needed when context is not an Activity. Any failure, such as no app
            // handling the URL, is silently ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // does nothing
        }
    }

    fun openInnerBrowserTab(context: Context, url: String) {
        try {
            // Builds a light Custom Tab with a white toolbar, a slide-from-bottom entry and a
            // slide-to-bottom exit. Failures are ignored, as with the external browser.
            val launchIntent = CustomTabsIntent.Builder()
                .setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
                .setToolbarColor(ContextCompat.getColor(context, android.R.color.white))
                .setStartAnimations(context, R.anim.slide_in_from_bottom, R.anim.fade_out)
                .setExitAnimations(context, R.anim.fade_in, R.anim.slide_out_to_bottom)
                .build()
                .apply {
                    // Sets this app's package, in android-app form, as the referrer that the
                    // opened page sees.
                    intent.putExtra(
                        Intent.EXTRA_REFERRER,
                        Uri.parse("android-app://" + context.packageName)
                    )
                }
            launchIntent.launchUrl(context, Uri.parse(url))
        } catch (e: java.lang.Exception) {
            // does nothing
        }
    }
}
