package jp.co.ralnotra.android.view.webview

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * The web view of the deep links webview / webapp (and, through WebViewStandardActivity, webpage):
 * WebViewActivity's page with its share button shown, which hands the page's URL to the share sheet.
 */
open class WebViewShareActivity : WebViewActivity() {

    companion object {
        /** The start extras: whether the page gets cookies and web storage. */
        @JvmStatic
        fun newStartActivityBundle(acceptCookie: Boolean, acceptWebStorage: Boolean): Bundle = Bundle().apply {
            putBoolean(BundleKeys.acceptCookie, acceptCookie)
            putBoolean(BundleKeys.acceptWebStorage, acceptWebStorage)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The same URL WebViewActivity loads: webAppUrl first, else url.
        val url = intent.extras?.getString("webAppUrl")?.takeIf { it.isNotEmpty() } ?: intent.extras?.getString("url")
        if (url.isNullOrEmpty()) return
        ivShare.visibility = View.VISIBLE
        ivShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            startActivity(Intent.createChooser(send, null))
        }
    }
}
