/*
 * Sizes a blank view to the system status bar height. The height is read once at construction from
 * the platform dimension "status_bar_height", and the width is whatever the parent's measure spec
 * offers.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

class StatusView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    val statusBarSize: Int
    init {
        val resources: Resources = getResources()
        statusBarSize = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored, so parent constraints never change the view's height.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), statusBarSize)
    }
}
