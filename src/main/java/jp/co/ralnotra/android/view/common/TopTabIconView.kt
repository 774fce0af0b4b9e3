/*
 * Adds press feedback to the tab text: the bold typeface shows while the view is pressed or
 * selected, and the lighter one only when neither is true.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.util.AttributeSet

class TopTabIconView : TabTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        if (defaultTypeface != null && selectedTypeface != null) {
            // Checking isSelected here keeps a selected tab bold after a press is released.
            val typeface = if (pressed || isSelected) selectedTypeface else defaultTypeface
            setTypeface(typeface)
        }
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        if (defaultTypeface != null && selectedTypeface != null) {
            // Checking isPressed here keeps a tab bold while it is being held, even if it becomes
            // deselected.
            val typeface = if (selected || isPressed) selectedTypeface else defaultTypeface
            setTypeface(typeface)
        }
    }
}
