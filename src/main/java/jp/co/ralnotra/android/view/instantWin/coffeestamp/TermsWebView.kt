/*
 * A WebView that forwards every scroll change to an optional ScrollListener and manages touch
 * handling with its parent. On touch-down it stops the parent from intercepting events. On each
 * move it keeps that block only while the gesture is more vertical than horizontal, so vertical
 * drags scroll the page and horizontal drags can reach a parent such as a pager.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.abs

class TermsWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    var mScrollListener: ScrollListener? = null

    private var downX = 0f
    private var downY = 0f

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (mScrollListener != null) {
            mScrollListener!!.onSChanged(l, t, oldl, oldt)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.x - downX)
                val moveY = abs(ev.y - downY)
                // For example, a move of 5 px across and 20 px down keeps the parent out, while 20
                // px across and 5 px down lets it intercept. Equal distances also let the parent
                // intercept.
                if (moveY > moveX) parent.requestDisallowInterceptTouchEvent(true) else
                    parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event, including those not matched above, is still passed to WebView's own touch
        // handling.
        return super.onTouchEvent(ev)
    }

    fun setOnCustomScrollChangeListener(listener: ScrollListener?) {
        mScrollListener = listener
    }

    interface ScrollListener {
        fun onSChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}
