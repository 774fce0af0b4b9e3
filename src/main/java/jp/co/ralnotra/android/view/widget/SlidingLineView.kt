package jp.co.ralnotra.android.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.max

/**
 * A custom view that displays a translucent line animation.
 * The line moves across the view from left to right once per started animation.
 */
class SlidingLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        alpha = 200
    }

    private val linePath = Path()

    private var lineAnimator: ValueAnimator? = null
    /**
     * Negative means hidden: onDraw skips drawing, and the animator only yields 0..1.
     */
    private var animatedValue: Float = -1f // Default value outside of view

    private val lineWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics,
    )

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    init {
        setupAnimator()
    }

    private fun setupAnimator() {
        // Animator for the light sweeping line
        lineAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            repeatCount = 0

            addUpdateListener { animation ->
                this@SlidingLineView.animatedValue = animation.animatedValue as Float
                this@SlidingLineView.invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reset position to ensure line is not visible between animations
                    this@SlidingLineView.animatedValue = -1f
                    this@SlidingLineView.invalidate()
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // If animation hasn't started or has ended, don't draw the line
        if (animatedValue < 0) return

        // Calculate the current position of the line
        // Start position: left of the view at (-lineWidth - viewWidth/2)
        val startPosition = -lineWidth - (viewWidth / 2)
        // The line moves by endPosition times the fraction, so it travels 1.5 * viewWidth + lineWidth
        // from startPosition. Example: width 400, lineWidth 150 px gives start -350; at 0.5, x1 = 25.
        val endPosition = 1.5f * viewWidth + lineWidth // Move far enough to exit the right side

        val currentPosition = startPosition + (endPosition * animatedValue)
        val x1 = currentPosition
        val x2 = x1 + (viewWidth / 2)

        // Draw a parallelogram
        linePath.rewind()
        // The bottom edge starts at x1 and the top at x1 + viewWidth / 2, so the band leans right
        // by half the view width.
        linePath.moveTo(x1, viewHeight)
        linePath.lineTo(x2, 0f)
        linePath.lineTo(x2 + lineWidth, 0f)
        linePath.lineTo(x1 + lineWidth, viewHeight)
        linePath.close()

        canvas.drawPath(linePath, linePaint)
    }

    /**
     * Width and height stay 0 until the first layout, so a sweep started earlier draws nothing
     * visible.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
    }

    /**
     * Sets the duration of the line animation.
     *
     * @param duration The duration in milliseconds
     */
    fun setAnimationDuration(duration: Long) {
        // Durations below 500 ms are raised to 500; a null animator ignores the call.
        lineAnimator?.duration = max(500L, duration)
    }

    /**
     * Starts the line animation.
     */
    fun startLineAnimation() {
        // Calls made during a sweep are ignored rather than restarting it.
        if (lineAnimator?.isRunning == true) {
            // Animation already running
            return
        }

        // Start a new animation
        lineAnimator?.start()
    }

    /**
     * Stops the line animation.
     */
    fun stopLineAnimation() {
        // Cancelling also fires onAnimationEnd, which resets the position to -1 and hides the
        // line.
        lineAnimator?.cancel()
    }
}
