package jp.co.ralnotra.android.kotlinx

import android.graphics.Rect
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

/** True when the view is not wholly on screen: hidden, not laid out, or cut off by its parents. */
fun View.isCover(): Boolean {
    val rect = Rect()
    return !isShown || !getGlobalVisibleRect(rect) || rect.width() < width || rect.height() < height
}
