/*
 * Opens the tutorial page in a screen that inherits all of its behavior from WebViewActivity.
 * start passes the title and the tutorial URL, both read from string resources, as the
 * "WEB_APP_TITLE" and "url" extras.
 */
package jp.co.ralnotra.android.view.webview

import android.content.Context
import android.content.Intent
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil

/**
 * TutorialWebActivity
 * extended from WebViewActivity
 */
class TutorialWebActivity : WebViewActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TutorialWebActivity::class.java)
            intent.putExtra("WEB_APP_TITLE", context.getString(R.string.dt_tutorial_web_title))
            intent.putExtra("url", MopUtil.getString(R.string.dt_tutorial_web_url))
            context.startActivity(intent)
        }
    }
}
