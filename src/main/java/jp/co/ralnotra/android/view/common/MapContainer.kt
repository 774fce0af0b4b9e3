/*
 * Stops an attached NestedScrollView from intercepting touches while a gesture is inside this
 * container, and releases it on ACTION_UP.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

class MapContainer : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var scrollView: NestedScrollView? = null

    /**
     * Always returns false, so children still get every event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            scrollView?.requestDisallowInterceptTouchEvent(false)
        } else {
            scrollView?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    /**
     * Consuming leftover events keeps this view as the gesture's target.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Until this is called, the intercept requests do nothing.
     */
    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

}
