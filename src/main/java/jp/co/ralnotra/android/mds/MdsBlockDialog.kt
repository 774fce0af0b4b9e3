/*
 * Shows a notice dialog using a shared layout with a title and a single OK button, with its
 * message view hidden. onCreateDialog builds the AlertDialog from that layout. onStart runs after
 * it, sizes the window to a fixed share of the screen width and blocks dismissal by outside taps.
 * The companion show() is the entry point.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class MdsBlockDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            // The parent is null because the view goes into the AlertDialog, not into a container.
            val dialogView = inflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)
            builder.setView(dialogView)

            dialogView.findViewById<TextView>(R.id.dialogTitle).text =
                getString(R.string.mds_block_title_order_is_stop)

            dialogView.findViewById<View>(R.id.dialogMessage).visibility = View.GONE

            dialogView.findViewById<TextView>(R.id.tvContinueOrder).text =
                getString(R.string.mds_dialog_ok_button)
            dialogView.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
                dismiss()
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        }
        // Reached only when the fragment has no activity; a Throwable is thrown instead of
        // returning a dialog.
        throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.apply { getMetrics(dm) }
            val width: Int = dm.widthPixels
            it.setCanceledOnTouchOutside(false)
            it.window?.apply {
                this.setLayout(
                    (width * 0.74).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            MdsBlockDialog().show(fragmentManager)
        }
    }
}
