/*
 * Builds the notice as an AlertDialog around an inflated layout, with a confirm button that
 * dismisses the fragment. On each start it sizes the window to a share of the screen width, clears
 * the dialog background and blocks cancelling by outside touches.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

/**
 * Single-button notice that no store delivers to the address during late-night hours; the confirm
 * button closes it and outside touches are ignored.
 */
class MdsLateNightNoStoreDialog : BaseDialogFragment() {
    companion object {
        /**
         * When fragmentManager is null, nothing is shown.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.let {
                MdsLateNightNoStoreDialog().show(it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity is null while the fragment is detached, and then a plain Throwable is
        // thrown instead of a dialog being built.
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            // The root is null because setView attaches the view to the dialog.
            val dialogView = activity.layoutInflater.inflate(R.layout.layout_mds_late_night_no_store_dialog, null, false)
            builder.setView(dialogView)
            dialogView.findViewById<TextView>(R.id.btConfirm).setOnClickListener { dismiss() }
            return builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        // The sizing runs in onStart, after super.onStart has shown the dialog, so the window
        // already exists to be sized.
        dialog?.apply {
            val dm = DisplayMetrics()
            // If the activity or its window manager is missing, dm stays zeroed and the width
            // below becomes 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // For example, a screen 1080 px wide gives 1080 * 0.765 = 826.2, truncated to 826
                // px; the height follows the content.
                setLayout((dm.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                // With a transparent window background, only the layout's own background shows.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
