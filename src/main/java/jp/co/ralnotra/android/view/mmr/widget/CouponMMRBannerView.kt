/*
 * A CardView that inflates the coupon program banner layout. At construction it paints both button
 * labels with a purple-to-red-to-orange diagonal gradient. It also offers setters that show the
 * pre-opt-in parts and build the bold points text, whose word order depends on the language.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutCouponMmrBannerBinding
import jp.co.ralnotra.android.util.LanguageManager

class CouponMMRBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding: LayoutCouponMmrBannerBinding = LayoutCouponMmrBannerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Putting the shader on the paint makes the spanned text take its colour from the gradient
     * instead of the paint colour.
     */
    class GradientSpan(private val shader: Shader) : CharacterStyle() {
        override fun updateDrawState(paint: TextPaint) {
            paint.shader = shader
        }
    }

    init {
        // The gradient is applied once, to the text set by the layout. Text assigned later has no
        // gradient.
        binding.btn1.apply {
            tintGradient(this)
        }
        binding.btn2.apply {
            tintGradient(this)
        }
    }

    private fun tintGradient(textView: TextView) {
        val text = textView.text
        val rainbowText = SpannableString(text)
        val colors = intArrayOf(
            Color.parseColor("#FF910063"),  // Purple
            Color.parseColor("#FFDB0007"),  // Red
            Color.parseColor("#FFE8720A")   // Orange
        )
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)
        // The gradient runs diagonally from (0,0) to (text width, text size), and CLAMP extends
        // the end colours beyond that range. For example, with a width of 120 px, red sits near x
        // = 60.
        val width = textView.paint.measureText(text.toString())
        val lg = LinearGradient(
            0f, 0f, width, textView.textSize,
            colors, positions, Shader.TileMode.CLAMP
        )

        // The span covers the whole label; empty text gives a zero-length span.
        rainbowText.setSpan(GradientSpan(lg), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = rainbowText
    }

    /**
     * The indicator and the pre-opt-in banner show only when the user has not opted in, and the
     * exchangeable banner is always hidden here.
     */
    fun setIsOptIn(isOptIn: Boolean) {
        binding.indicator.isVisible = !isOptIn
        binding.beforeOptInBanner.isVisible = !isOptIn
        binding.mmrExchangeableBanner.isVisible = false
    }

    fun setPoint(point: Int) {
        // In Japanese the bold points phrase comes first and str2 follows; otherwise str2 comes
        // first. Capturing the start before the append bolds only the points phrase. The result is
        // copied into an immutable SpannedString.
        binding.pointText.text = if (LanguageManager.isJp()) {
            SpannableStringBuilder().apply {
                val bold = StyleSpan(Typeface.BOLD)
                val start = length
                append(context.getString(R.string.mmr_coupon_opt_banner_str1, point))
                setSpan(bold, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(context.getString(R.string.mmr_coupon_opt_banner_str2))
            }.run { SpannedString(this) }
        } else {
            SpannableStringBuilder().apply {
                append(context.getString(R.string.mmr_coupon_opt_banner_str2))
                val bold = StyleSpan(Typeface.BOLD)
                val start = length
                append(context.getString(R.string.mmr_coupon_opt_banner_str1, point))
                setSpan(bold, start, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }.run { SpannedString(this) }
        }
    }
}
