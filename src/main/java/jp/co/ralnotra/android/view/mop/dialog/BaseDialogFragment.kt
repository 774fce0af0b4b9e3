/*
 * Shows the dialog by adding it in a fragment transaction committed with state loss allowed, after
 * setting DialogFragment's private dismissed and shown-by-me flags by reflection. dismiss() is
 * routed to dismissAllowingStateLoss, so neither showing nor closing throws once the host has
 * saved its state.
 */
package jp.co.ralnotra.android.view.mop.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    // Sets DialogFragment's private state flags, since show() bypasses the regular show path
    private fun setBooleanField(fieldName: String, value: Boolean) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField(fieldName)
            dismissed.isAccessible = true
            dismissed.set(this, value)
        } catch (ignore: NoSuchFieldException) {
        } catch (ignore: IllegalAccessException) {
        }

    }

    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    fun show(manager: FragmentManager) {
        setBooleanField("mDismissed", false)
        setBooleanField("mShownByMe", true)
        val ft = manager.beginTransaction()
        // The fragment is tagged with its class's simple name, so dialogs of the same class share
        // one tag.
        ft.add(this, this.javaClass.simpleName)
        ft.commitAllowingStateLoss()
    }
}
