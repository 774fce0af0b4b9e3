/*
 * Renders the MMR checkout opt-in card and tracks whether the shopper ticked the join option.
 * Tapping the join button flips checkedOptIn, and its setter copies the value onto the selected
 * state of the join content and the check icon. Only a change from unchecked to checked is
 * reported to the opt-in listener. The terms line has an underlined, clickable protocol name that
 * calls whatever web callback is set at tap time. setIsOptIn hides the terms and the button for
 * members who have already joined, and reset clears the tick.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutCheckoutMmrOptInBinding

/**
 * MMR 结账页加入确认 View
 */
class CheckoutMMROptInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCheckoutMmrOptInBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * 是否勾选加入，变更时同步选择样式
     */
    var checkedOptIn: Boolean = false
        /**
         * Every assignment, whether from the button or from reset, goes through joinMMR, so the
         * selected styling follows the flag.
         */
        private set(value) {
            field = value
            joinMMR(value)
        }
    private var toProtocolWeb: (() -> Unit)? = null

    private var onOptInChecked: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.tvSubtitle.setHorizontalGradient(
            R.color.c_910063, R.color.c_db0007, R.color.c_e8720a
        )

        // 设置协议文本，协议名称部分可点击
        binding.tvTerms.text = setProtocolText {
            // The callback property is read when the link is tapped, not when the span is built,
            // so setToProtocolWeb can be called after construction.
            toProtocolWeb?.invoke()
        }

        // 设置 TextView 可接收点击事件
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        binding.btnJoin.setOnClickListener {
            val wasChecked = checkedOptIn
            checkedOptIn = !wasChecked
            // wasChecked keeps the value from before the tap, so the listener runs only when a tap
            // turns the option on, not when it turns it off.
            if (!wasChecked && checkedOptIn) onOptInChecked?.invoke()
        }
    }


    private fun joinMMR(isJoin: Boolean) {
        binding.joinContent.isSelected = isJoin
        binding.ivCheck.isSelected = isJoin
    }

    private fun setProtocolText(
        callBack: () -> Unit = {}
    ): SpannableString {
        val prefix = context.getString(R.string.mmr_terms_tips)
        val protocolName = context.getString(R.string.mmr_terms_tip_protocol)

        val spannableContent = SpannableString(prefix)
        // The protocol name must appear inside the prefix string; otherwise indexOf returns -1 and
        // setSpan throws for the negative start.
        val startIndex: Int = prefix.indexOf(protocolName)
        val clickableSpan = object : ClickableSpan() {
            // super is not called, so the link keeps the text's own color and only gains an
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                callBack()
            }
        }

        // 只为协议名称添加下划线效果
        spannableContent.setSpan(
            clickableSpan,
            startIndex,
            startIndex + protocolName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableContent
    }

    fun isTapOptIn(): Boolean = checkedOptIn

    /**
     *重置默认选择
     */
    fun reset() {
        checkedOptIn = false
        joinMMR(false)
    }

    /**
     *设置奖励积分
     */
    fun setBonusPoints(points: Int? = null) {
        // Null or negative points hide the row, and only null returns early. For a value such as
        // 300, the text is the formatted bonus string followed by the unit at 0.8 relative size.
        binding.llInfo.isVisible = points != null && points >= 0
        points ?: return
        binding.tvBonusPoints.text = SpannableStringBuilder().apply {
            append(context.getString(R.string.mmr_checkout_optin_bonus_points, points))
            val sizeSpan = RelativeSizeSpan(0.8f)
            val start = length
            append(context.getString(R.string.mmr_points_unit))
            setSpan(sizeSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.toSpanned()
        binding.tvBonusPoints.setHorizontalGradient(
            R.color.c_910063, R.color.c_db0007, R.color.c_e8720a
        )
    }

    /**
     * 已加入时隐藏协议文本和加入按钮
     */
    fun setIsOptIn(isOptIn: Boolean) {
        binding.tvTerms.isVisible = !isOptIn
        binding.btnJoin.isVisible = !isOptIn
    }

    /**
     * 设置勾选加入时的回调
     *
     * @param listener 勾选监听器
     */
    fun setOnOptInCheckedListener(listener: (() -> Unit)?) {
        onOptInChecked = listener
    }

    /**
     * 设置点协议文本转到协议WEB
     */
    fun setToProtocolWeb(toProtocolWeb: (() -> Unit)?) {
        this.toProtocolWeb = toProtocolWeb
    }

}
