/*
 * A banner view that picks a Japanese or English info icon from LanguageManager and applies a
 * three-color gradient to its second title. Callers can set the title text and dim both titles.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ViewMmrStartCommonBinding
import jp.co.ralnotra.android.util.LanguageManager

class MMRStartCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMmrStartCommonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivInfo.setImageResource(
            if (LanguageManager.isJp()) R.drawable.ic_mmr_opt_in_info
            else R.drawable.ic_mmr_opt_in_info_en
        )

        binding.tvTitle1.setHorizontalGradient(R.color.c_910063, R.color.c_db0007, R.color.c_e8720a)
    }

    fun setTitleText(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Sets a fixed 0.8 on both titles; no method in this class sets them back to full alpha.
     */
    fun updateLabelAlpha() {
        binding.tvTitle.alpha = 0.8f
        binding.tvTitle1.alpha = 0.8f
    }
}
