/*
 * Draws a red line through the first line of text in the foreground pass, after the text itself,
 * so the line sits on top of the glyphs. The stroke width is kept in dp and converted to pixels
 * each time it is set.
 */
package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

/**
 * 带斜线效果的TextView
 */
class CouponSlashTextView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This width is in dp, and every change is converted to pixels for slashPaint.
     */
    private var slashWidth = 1.5f
    
    private val slashPaint = Paint().apply {
        color = Color.parseColor("#DB0007")
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            slashWidth ,
            resources.displayMetrics
        )
        isAntiAlias = true
    }
    
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        
        // 获取文本布局
        val l = layout ?: return

        // When there is no text line, there is no slash.
        if ( l.lineCount > 0 ){
            val tStart = l.getLineLeft(0)
            val tStop = l.getLineRight(0)
            val offsetY = l.getLineAscent(0)

            // The line runs from the left edge at the baseline to the right edge at bottom plus
            // ascent, and the ascent is negative. For example, with baseline 40, bottom 48 and
            // ascent -30, the line ends at y 18, so it rises from left to right.
            canvas.drawLine(tStart, l.getLineBaseline(0).toFloat(), tStop, (l.getLineBottom(0) + offsetY).toFloat(), slashPaint);
        }
    }
    
    /**
     * 设置斜线宽度
     */
    fun setSlashWidth(width: Float) {
        slashWidth = width
        slashPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            slashWidth,
            resources.displayMetrics
        )
        // This redraws so that the new stroke is visible.
        invalidate()
    }
}
