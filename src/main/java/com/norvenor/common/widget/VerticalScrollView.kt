/*
 * A ScrollView that keeps its parent from intercepting touches while the finger moves mostly
 * vertically. Once a move turns mostly horizontal, it lets the parent take over.
 */
package com.norvenor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import kotlin.math.abs

/**
 * 縦スクロールの影響を阻止する
 */
class VerticalScrollView(context: Context?,
                         attrs: AttributeSet?): ScrollView(context, attrs) {

    private var downX=0f
    private var downY=0f

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val x=ev?.x ?: 0f
        val y=ev?.y ?: 0f
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX=ev.x
                downY=ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx=abs(x - downX)
                val dy=abs(y - downY)
                // Distances are measured from the down point, and ties count as vertical. For
                // example, dx 30 and dy 10 release the parent, while dx 10 and dy 10 keep it
                // blocked.
                if (dy >= dx) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
