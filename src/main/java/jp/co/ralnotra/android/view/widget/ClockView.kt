/*
 * Draws two clock hands and a two-tone center dot from the integer hour and min properties, whose
 * setters call invalidate so that onDraw runs again. On the first onDraw, initSizes converts the
 * fixed dp paddings, stroke width and dot radius to pixels and takes the dial radius from the
 * view's size at that moment; isInit keeps these values from being computed again. drawHands turns
 * both values into positions on a 60-step dial, and drawHand turns a position into an angle and a
 * line from the center.
 */
package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class ClockView constructor(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * Values above 12 are folded by drawHands, so 15 is drawn as 3.
     */
    var hour = 0
        set(hour) {
            field = hour
            invalidate()
        }
    var min = 0
        set(minute) {
            field = minute
            invalidate()
        }
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var minHandPadding = 0f
    private var hourHandPadding = 0f
    private var handWidth = 0f
    private var centerCircleRadius = 0f
    private var radius = 0f
    private var isInit = false
    private fun drawCenterOfCircle(canvas: Canvas) {
        paint.color = Color.parseColor("#2d2d2d")
        canvas.drawCircle(
            (width.toFloat()) / 2 ,
            height.toFloat() / 2 ,
            centerCircleRadius, paint
        )
        paint.color = Color.parseColor("#FFBC0D")
        canvas.drawCircle(
            (width.toFloat()) /2 ,
            height.toFloat() / 2 ,
            centerCircleRadius / 2, paint
        )
    }

    private fun drawHand(canvas: Canvas, loc: Float, isHour: Boolean) {
        // The position is in 60ths of a turn, so each step is 6 degrees, and subtracting PI/2 puts
        // 0 at 12 o'clock. Because canvas y grows downward, angles turn clockwise. For example,
        // loc 15 gives angle 0, which points to 3 o'clock.
        val angle = Math.PI * loc / 30 - Math.PI / 2
        // The hour hand loses 26dp of the radius and the minute hand 18dp, so the hour hand is
        // shorter.
        val handRadius: Float = radius - if (isHour) hourHandPadding else minHandPadding
        paint.color = Color.parseColor("#2d2d2d")
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawLine(
            (width.toFloat()) / 2 ,
            height.toFloat() / 2 ,
            (width / 2f + Math.cos(angle) * handRadius.toDouble()).toFloat(),
            (
                (height / 2f + Math.sin(angle) * handRadius.toDouble())).toFloat(),
            paint
        )
    }

    private fun drawHands(canvas: Canvas) {
        hour = if (hour > 12) hour - 12 else hour
        // The hour becomes a 60-step position that moves with the minutes. For example, 10:30
        // gives (10 + 0.5) * 5 = 52.5, halfway between 10 and 11.
        drawHand(canvas, (hour + min / 60.0f) * 5f, true)
        drawHand(canvas, min.toFloat(), false)
    }

    private fun initSizes() {
        minHandPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
        hourHandPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 26f, resources.displayMetrics)
        handWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
        centerCircleRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
        // This is half of the shorter side, divided as an Int before conversion, so an odd side of
        // 101 gives 50.
        radius = (Math.min(width, height) / 2).toFloat()
        paint.strokeWidth = handWidth
        isInit = true
    }

    override fun onDraw(canvas: Canvas) {
        // The radius needs the laid-out width and height, so sizing waits until the first draw.
        if (!isInit) {
            initSizes()
        }
        drawHands(canvas)
        // The dot is drawn after the hands so it covers the point where they meet.
        drawCenterOfCircle(canvas)
    }

    //for android studio edit view
    init {
        // This gives fixed hands for the layout editor preview, where no caller sets the time.
        if (isInEditMode) {
            this.hour = 10
            this.min = 30
        }
    }
}
