/*
 * Builds the MMR checkout restriction notice as a single text line made of the message, a
 * separator and a view-details phrase. Only the phrase is clickable, and a tap on it goes to the
 * callback set through setOnLearnMoreClick.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutCheckoutMmrRestrictedBinding

/**
 * MMR 结账页活动限制卡片
 */
class CheckoutMMRRestrictedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCheckoutMmrRestrictedBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var onLearnMoreClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // binding and onLearnMoreClick are declared above this block, so they are already
        // initialised when the text is built here, once per view.
        bindMessage()
    }

    private fun bindMessage() {
        val message = context.getString(R.string.mmr_checkout_restricted_message)
        val viewDetails = context.getString(R.string.mmr_restricted_view_details)
        val linkColor = ContextCompat.getColor(context, R.color.c_29)
        val content = SpannableStringBuilder().apply {
            append(message)
            append(context.getString(R.string.mmr_restricted_message_separator))
            // start is taken after the separator, so the span, its color and its underline cover
            // only the details phrase.
            val start = length
            append(viewDetails)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener is read at tap time, so one set or replaced later still gets
                    // the click; with no listener set, the tap does nothing.
                    onLearnMoreClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvMessage.apply {
            text = content
            // LinkMovementMethod passes touches to the ClickableSpan; the transparent highlight
            // hides the tint it would otherwise paint over the pressed link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置「View details」点击回调
     */
    fun setOnLearnMoreClick(listener: (() -> Unit)?) {
        onLearnMoreClick = listener
    }
}
