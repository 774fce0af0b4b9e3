/*
 * A title bar that inflates its layout into itself and lets a single call set the title, an
 * optional subtitle and an optional tvAll link with its click action.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import jp.co.ralnotra.android.databinding.LayoutMmrTitleBarBinding

class MMRTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding : LayoutMmrTitleBarBinding =
        LayoutMmrTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call rewrites all three parts, so a later call fully replaces the state set by an
     * earlier one.
     */
    fun bindingData(title:String,subTitle:String = "",hasMore:Boolean = true, allClick: (() -> Unit) = {}) {
        binding.tvTitle.text = title
        if (subTitle.isNotEmpty()) {
            binding.tvSubTitle.text = subTitle
            binding.tvSubTitle.isVisible = true
        } else {
            binding.tvSubTitle.isVisible = false
        }
        if (hasMore) {
            binding.tvAll.isVisible = true
        } else {
            binding.tvAll.isVisible = false
        }
        // The listener is attached even when hasMore hides tvAll, and each call replaces the
        // previous listener; the default action does nothing.
        binding.tvAll.setOnClickListener { allClick() }
    }

}
