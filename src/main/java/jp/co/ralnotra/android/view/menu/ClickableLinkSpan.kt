package jp.co.ralnotra.android.view.menu

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A link of HTML text that hands its URL to onLinkClick instead of opening it itself.
 */
class ClickableLinkSpan(private val onLinkClick: (String) -> Unit, private val urlSpan: URLSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClick(urlSpan.url)
    }
}
