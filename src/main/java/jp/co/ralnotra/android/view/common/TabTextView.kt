/*
 * A text view that switches typeface with its selected state: a lighter font when unselected and a
 * bold one when selected. Both fonts are loaded in the constructor, with the pair chosen by
 * whether LanguageManager reports Japanese. The choice is made once per view, so an existing view
 * keeps its fonts after a later language change.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager

open class TabTextView : AppCompatTextView {

    /**
     * Nullable because ResourcesCompat.getFont can return null; both fields are read by subclasses
     * too.
     */
    val defaultTypeface: Typeface?
    val selectedTypeface: Typeface?

    constructor(context: Context) : super(context) {

        if (LanguageManager.isJp()) {
            defaultTypeface =
                ResourcesCompat.getFont(context, R.font.noto_sans_jp_demilight)
            selectedTypeface =
                ResourcesCompat.getFont(context, R.font.noto_sans_jp_bold)
        } else {
            defaultTypeface =
                ResourcesCompat.getFont(context, R.font.speedee_regular)
            selectedTypeface =
                ResourcesCompat.getFont(context, R.font.speedee)
        }
    }

    /**
     * Layout inflation uses this constructor; a defStyleAttr variant is not provided.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        if (LanguageManager.isJp()) {
            defaultTypeface =
                ResourcesCompat.getFont(context, R.font.noto_sans_jp_demilight)
            selectedTypeface =
                ResourcesCompat.getFont(context, R.font.noto_sans_jp_bold)
        } else {
            defaultTypeface =
                ResourcesCompat.getFont(context, R.font.speedee_regular)
            selectedTypeface =
                ResourcesCompat.getFont(context, R.font.speedee)
        }
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        // If either font failed to load, the typeface is not touched and the view keeps whatever
        // it had.
        if (defaultTypeface != null && selectedTypeface != null) {
            val typeface: Typeface = if (selected) selectedTypeface else defaultTypeface
            setTypeface(typeface)
        }
    }
}
