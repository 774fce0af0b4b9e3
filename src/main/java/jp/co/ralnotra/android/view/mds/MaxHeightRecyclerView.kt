/*
 * Caps a RecyclerView's height at a maximum taken from a layout attribute, or at the dpToPx value
 * of 256 when none is set.
 */
package jp.co.ralnotra.android.view.mds

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication

class MaxHeightRecyclerView : RecyclerView {
    private val DEFAULT_MAX_HEIGHT_DP = 256f
    private var maxHeightPx = 0f

    constructor(context: Context) : super(context) {
        maxHeightPx = MyApplication.context.dpToPx(DEFAULT_MAX_HEIGHT_DP)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Reads index 0 of the MaxHeightRecyclerView styleable as a dimension, and falls back to
        // the default.
        maxHeightPx =
            typedArray.getDimension(0, MyApplication.context.dpToPx(DEFAULT_MAX_HEIGHT_DP))
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Swaps the parent's height spec for AT_MOST maxHeightPx, so the list is as tall as its
        // content up to the cap.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeightPx.toInt(), MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
