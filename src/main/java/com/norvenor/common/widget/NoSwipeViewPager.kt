/*
 * A ViewPager whose paging by touch can be switched off through swipe.
 */
package com.norvenor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet?): ViewPager(context, attrs) {

    var swipe=true

    /**
     * While swipe is false, && skips ViewPager entirely and returns false, so drags are neither
     * intercepted nor able to change the page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean=
        swipe && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent?): Boolean=
        swipe && super.onTouchEvent(ev)
}
