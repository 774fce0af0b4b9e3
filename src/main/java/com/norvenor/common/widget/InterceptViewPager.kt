package com.norvenor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * スライド阻止
 */
class InterceptViewPager @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet?): ViewPager(context, attrs) {

    /**
     * ACTION_DOWN is passed to the pager but not claimed, and ACTION_UP is not claimed; every
     * other later event, null included, is intercepted, so children stop getting moves after the down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean=
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                super.onInterceptTouchEvent(ev)
                false
            }
            MotionEvent.ACTION_UP -> false
            else -> true
        }
}
