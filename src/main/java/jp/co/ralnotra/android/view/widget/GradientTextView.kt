/*
 * Paints the text with a left-to-right linear gradient. setHorizontalGradient turns color resource
 * IDs into color ints and stores them. The shader spans from x 0 to the current width, so it is
 * built at once only when the view already has a width. Otherwise onSizeChanged builds it, and
 * onSizeChanged also rebuilds it on each later size change so the gradient keeps the full width.
 */
package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * 渐变色TextView
 * 使用示例:
 * <jp.co.ralnotra.android.view.widget.GradientTextView
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     android:text="文本"
 *     android:textColor="@android:color/white" />
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before setHorizontalGradient is called, there are no colors and the paint keeps its
        // plain text color.
        gradientColors?.let { colors ->
            val shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                colors, null,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
        }
    }

    /**
     * 设置水平渐变色
     * @param colors 颜色资源ID数组
     */
    fun setHorizontalGradient(vararg colors: Int) {
        // LinearGradient with color arrays needs at least two colors, so fewer are rejected here.
        if (colors.size < 2) {
            throw IllegalArgumentException("At least 2 colors are required")
        }
        // The arguments are resource IDs, not color values, and each one is resolved against the
        // current context.
        val resolved = colors.map { colorResId ->
            ContextCompat.getColor(context, colorResId)
        }.toIntArray()
        gradientColors = resolved
        // With width 0, a gradient would span nothing, so building it waits for onSizeChanged.
        if (width > 0) {
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, resolved, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

}
