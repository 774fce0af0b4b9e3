/*
 * Shows the MMR checkout block seen after joining. It is a vertical column whose children come
 * from the layout binding, with a 16dp point icon at the start of the earn-points text and a
 * bonus-points row filled in by setBonusPoints.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutCheckoutMmrAfterOptInBinding

/**
 * MMR 结账页加入后视图
 */
class CheckoutMMRAfterOptInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children straight into this LinearLayout. It
     * runs before the init block because it is declared first.
     */
    private val binding = LayoutCheckoutMmrAfterOptInBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        val leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mmr_point)
        // setCompoundDrawables draws using the bounds already set on the drawable, so both sides
        // are set to 16dp in pixels first; at density 2.0 that is 32px. A missing drawable passes
        // null, which leaves no icon.
        leftDrawable?.setBounds(
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).toInt()
        )
        binding.earnPoints.setCompoundDrawables(leftDrawable, null, null, null)
    }

    fun setBonusPoints(points: Int? = null) {
        // Null or negative points hide the info row. Only null returns early, so 0 shows as 0, and
        // a negative value still builds text behind the hidden row.
        binding.llInfo.isVisible = points != null && points >= 0
        points ?: return
        binding.tvBonusPoints.text = SpannableStringBuilder().apply {
            append(context.getString(R.string.mmr_checkout_optin_bonus_points, points))
            val sizeSpan = RelativeSizeSpan(0.8f)
            // start marks the end of the bonus text, so the 0.8 size span covers only the unit
            // string appended after it.
            val start = length
            append(context.getString(R.string.mmr_points_unit))
            setSpan(sizeSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.toSpanned()
        binding.tvBonusPoints.setHorizontalGradient(
            R.color.c_910063, R.color.c_db0007, R.color.c_e8720a
        )
    }
}
