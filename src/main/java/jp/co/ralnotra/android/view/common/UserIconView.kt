/*
 * Text view whose typeface follows its pressed state: selectedTypeface while pressed,
 * defaultTypeface otherwise. It ignores selection changes from its parent.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.util.AttributeSet

class UserIconView: TabTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // The typeface is left as it is unless both typefaces are set.
        if (defaultTypeface != null && selectedTypeface != null) {
            typeface = if (pressed) selectedTypeface else defaultTypeface
        }
    }

    override fun dispatchSetSelected(selected: Boolean) {
        // Selected state is intentionally not propagated.
    }
}
