/*
 * Draws a row of page markers, either round dots or flat rectangles, from the top-left corner and
 * spaced by interval. The marker at currentIndex is painted in selectedColor and the rest in
 * indicatorColor. Sizes come from XML attributes in readAttributes; a view built without
 * attributes keeps count and sizes at 0. move, back and next change currentIndex and redraw,
 * wrapping at the ends when infinite is set, and setCount also remeasures. Every instance draws
 * through one Paint and RectF held in the companion object.
 */
package com.norvenor.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.norvenor.common.R

class PageIndicator : View {

    private var count: Int = 0
    private var interval: Int = 0
    private lateinit var selectedColor: ColorStateList
    private lateinit var indicatorColor: ColorStateList
    private var pointRadius: Int = 0
    private var rectIndicators: Boolean = false
    private var rectWidth: Int = 0
    private var rectHeight: Int = 0
    private var infinite: Boolean = false
    var currentIndex: Int = 0
        private set

    /**
     * EXACTLY takes the spec size as is; AT_MOST takes the smaller of the desired size and the
     * spec size; UNSPECIFIED takes the desired size.
     */
    private fun measureDimension(measureSpec: Int, defaultDimension: Int): Int {
        val mode=MeasureSpec.getMode(measureSpec)
        val size=MeasureSpec.getSize(measureSpec)

        if (mode == MeasureSpec.UNSPECIFIED) {
            return defaultDimension
        }
        if (mode != MeasureSpec.AT_MOST) {
            return size
        }
        return Math.min(defaultDimension, size)
    }

    /**
     * The fallbacks are one marker, 5dp gaps, a 3dp dot radius, 10dp by 2dp rectangles, black
     * markers and a white selected one. The typed array is recycled at the end, so it must not be
     * read after that.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val ctx=context.obtainStyledAttributes(attrs, R.styleable.PageIndicator)
        val defInterval=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            5f, resources.displayMetrics).toInt()
        val defPointRadius=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            3f, resources.displayMetrics).toInt()
        val defRectWidth=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            10f, resources.displayMetrics).toInt()
        val defRectHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            2f, resources.displayMetrics).toInt()

        count=ctx.getInt(R.styleable.PageIndicator_indicators, 1)
        interval=ctx.getDimensionPixelSize(R.styleable.PageIndicator_indicatorsInterval,
            defInterval)
        pointRadius=ctx.getDimensionPixelSize(R.styleable.PageIndicator_pointRadius,
            defPointRadius)
        rectWidth=ctx.getDimensionPixelSize(R.styleable.PageIndicator_rectWidth, defRectWidth)
        rectHeight=ctx.getDimensionPixelSize(R.styleable.PageIndicator_rectHeight, defRectHeight)
        rectIndicators=ctx.getBoolean(R.styleable.PageIndicator_rectIndicators, false)
        indicatorColor=ctx.getColorStateList(R.styleable.PageIndicator_indicatorColor) ?: ColorStateList.valueOf(Color.BLACK)
        selectedColor=ctx.getColorStateList(R.styleable.PageIndicator_selectedColor) ?: ColorStateList.valueOf(Color.WHITE)
        infinite=ctx.getBoolean(R.styleable.PageIndicator_infinite, false)

        ctx.recycle()
    }

    private fun initialize() {
        // Each construction replaces the companion's shared Paint and RectF, so they exist before
        // the first onDraw of any instance.
        paint=Paint(Paint.ANTI_ALIAS_FLAG)
        rect=RectF()
        currentIndex=0
    }

    // 属性なしで生成された場合は属性を読み込まない
    constructor(context: Context?) : super(context) {
        // No attributes are read here, so count, sizes and interval stay 0 and nothing is drawn
        // until setCount is called.
        indicatorColor=ColorStateList.valueOf(Color.BLACK)
        selectedColor=ColorStateList.valueOf(Color.WHITE)
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        initialize()
    }


    fun move(index: Int) {
        var ix=index
        if (infinite) {
            // Wraps by one step: with count 4, move(-1) gives 3 and move(4) gives 0. This needs
            // count above zero, because the modulo divides by count.
            ix=(ix+count) % count
        }
        // Out-of-range indexes, and the index already shown, are ignored without a redraw.
        if (ix in 0 until count && currentIndex != ix) {
            currentIndex=ix
            invalidate()
        }
    }

    fun back() {
        move(currentIndex - 1)
    }

    fun next() {
        move(currentIndex + 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var left=0
        for (i in 0 until count) {
            var right=0
            var bottom=0
            if (rectIndicators) {
                right=left + rectWidth
                bottom=rectHeight
            } else {
                bottom=pointRadius * 2
                right=left + pointRadius * 2
            }

            paint.color=if (i==currentIndex) {
                // The color is picked for the view's current drawable state and falls back to 0,
                // which is fully transparent, when no state matches.
                selectedColor.getColorForState(drawableState, 0)
            } else {
                indicatorColor.getColorForState(drawableState, 0)
            }

            rect.set(left.toFloat(), 0f, right.toFloat(), bottom.toFloat())
            if (rectIndicators)
                canvas.drawRect(rect, paint)
            else
                canvas.drawOval(rect, paint)

            // The next marker starts after this one plus the gap. For example, 6px dots with a
            // 10px interval sit at x 0, 16 and 32.
            left=right + interval
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width: Int
        var height: Int
        if (rectIndicators) {
            // The desired width is all markers plus the gaps between them. For example, count 3,
            // radius 6px and interval 10px give 3*12 + 2*10 = 56px, which measureDimension then
            // fits to the spec.
            width=(rectWidth * count)+((count - 1) * interval)
            width=measureDimension(widthMeasureSpec, width)
            height=measureDimension(heightMeasureSpec, rectHeight)
        } else {
            width=(pointRadius * 2 * count)+((count - 1) * interval)
            width=measureDimension(widthMeasureSpec, width)
            height=measureDimension(heightMeasureSpec, pointRadius * 2)
        }
        setMeasuredDimension(width, height)
    }

    fun setCount(c: Int) {
        if (count != c) {
            count=c
            // Both calls are needed because the count changes both the drawing and the measured
            // width; currentIndex is not adjusted.
            invalidate()
            requestLayout()
        }
    }

    companion object {
        private lateinit var paint: Paint
        private lateinit var rect: RectF
    }
}
