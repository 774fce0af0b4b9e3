/*
 * A title bar that inflates its own layout into itself and exposes setters that change the title,
 * subtitle, icons, bottom line, background and click handlers of the inflated views. Every setter
 * returns this so calls can be chained; getTitle is the only method that returns something else.
 * Methods that set an icon or handler also make that view VISIBLE, and the hide methods set views
 * to GONE so they take no space.
 */
package jp.co.ralnotra.android.view.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import jp.co.ralnotra.android.databinding.LayoutCommonTitleBarBinding

class McdToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this bar
     * during construction and every setter reaches them through this binding.
     */
    var binding: LayoutCommonTitleBarBinding =
        LayoutCommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSubTitle(title: String): McdToolBar {
        // An empty string hides the subtitle and leaves its old text in place. The resource
        // overload has no such check.
        if (title.isEmpty()) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = title
        }
        return this
    }

    fun setTitle(title: String): McdToolBar {
        binding.tvTitle.visibility = View.VISIBLE
        // Only this overload trims, so "  Menu " is shown as "Menu"; the String setSubTitle keeps
        // spaces as given.
        binding.tvTitle.text = title.trim()
        return this
    }

    fun setTitle(@StringRes resId: Int): McdToolBar {
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.text = resources.getString(resId)
        return this
    }

    /**
     * Always shows the subtitle, even when the resource string is empty.
     */
    fun setSubTitle(@StringRes resId: Int): McdToolBar {
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvSubtitle.text = resources.getString(resId)
        return this
    }

    /**
     * Returns the TextView itself, which ends a call chain but lets callers change the title view
     * directly.
     */
    fun getTitle(): TextView {
        return binding.tvTitle
    }

    fun hideBottomLine(): McdToolBar {
        binding.bottomLine.visibility = View.GONE
        return this
    }

    fun hideIvLeftImage(): McdToolBar {
        binding.ivBack.visibility = View.GONE
        return this
    }

    fun setBarBackground(resId: Int): McdToolBar {
        binding.commonTitleBar.setBackgroundResource(resId)
        return this
    }

    /**
     * With a null activity the back icon is still shown, but tapping it does nothing. A view holds
     * one click listener, so whichever of this and setIvLeftImageCallBack runs last decides what
     * the back icon does.
     */
    fun setFinishActivity(activity: Activity?): McdToolBar {
        binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        return this
    }

    fun setIvLeftImage(
        @DrawableRes resId: Int
    ): McdToolBar {
        binding.ivBack.setImageResource(resId)
        binding.ivBack.visibility = View.VISIBLE
        return this
    }

    fun setIvLeftImageCallBack(
        callback: () -> Unit
    ): McdToolBar {
        binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener {
            callback()
        }
        return this
    }

    /**
     * The callback's Unit? result is ignored; only the call itself matters.
     */
    fun setIvRightImageCallBack(
        @DrawableRes resId: Int,
        callback: () -> Unit?
    ): McdToolBar {
        binding.ivRight.setImageResource(resId)
        binding.ivRight.visibility = View.VISIBLE
        binding.ivRight.setOnClickListener {
            callback()
        }
        return this
    }

    fun setShareCallBack(
        callback: () -> Unit?
    ): McdToolBar {
        binding.ivShare.visibility = View.VISIBLE

        binding.ivShare.setOnClickListener {
            callback()
        }
        return this
    }

    /**
     * Values are drawable resource ids, and 0 leaves that side without a drawable.
     */
    fun setTitleDrawable(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ): McdToolBar {
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            left,
            top,
            right,
            bottom
        )
        return this
    }

    /**
     * compoundDrawablePadding is measured in pixels, not dp.
     */
    fun setTitleDrawablePadding(drawablePadding: Int): McdToolBar {
        binding.tvTitle.compoundDrawablePadding = drawablePadding
        return this
    }

    fun showBottomLine(): McdToolBar {
        binding.bottomLine.visibility = View.VISIBLE
        return this
    }
}
