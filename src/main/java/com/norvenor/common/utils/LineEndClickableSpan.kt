/*
 * A ClickableSpan that forwards a click to onTextClick only when the last recorded touch point
 * falls on a character inside this span's own text range.
 */
package com.norvenor.common.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 単一の行列での情報クリックを追跡するために
 * ClickableSpanを継承して、タッチがクリック有効範囲内であるかをチェックする
 */
abstract class LineEndClickableSpan: ClickableSpan() {

    /**
     * These must be set by the touch handler before onClick runs, and they are passed to the
     * TextView's layout as they are.
     */
    var lastClickY: Int = 0
    var lastClickX: Int = 0

    override fun onClick(widget: View) {
        (widget as? TextView)?.let { textView ->
            // タッチがリンクの場合か判定
            val spanStart = (textView.text as Spanned).getSpanStart(this)
            val spanEnd = (textView.text as Spanned).getSpanEnd(this)

            val layout = textView.layout
            val line = layout.getLineForVertical(lastClickY)
            val offset = layout.getOffsetForHorizontal(line, lastClickX.toFloat())

            // The range is half-open, so the character at spanEnd lies outside the span.
            if (spanStart <= offset && offset < spanEnd) {
                onTextClick(widget)
            }
        }
    }

    abstract fun onTextClick(view: View)
}
