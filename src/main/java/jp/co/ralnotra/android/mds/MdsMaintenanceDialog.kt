/*
 * Shows a fixed MDS maintenance notice on the reused layout_mop_without_item_dialog layout, with
 * its title, message and button text replaced by MDS strings. show() does nothing without a
 * FragmentManager and takes no callback, so the OK button only closes the dialog. onStart blocks
 * closing by outside taps and sizes the window to 74% of the display width with content height and
 * a transparent background.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class MdsMaintenanceDialog : BaseDialogFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager ?: return
            val dialog = MdsMaintenanceDialog()
            dialog.show(fragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder =
            activity?.let { AlertDialog.Builder(it) } ?: throw Throwable("Activity cannot be null")

        val rootView: View =
            requireActivity().layoutInflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)

        builder.setView(rootView)

        // The reused layout's title, message and button views receive the MDS maintenance texts
        // here, replacing whatever text the layout itself supplies.
        rootView.findViewById<TextView>(R.id.dialogTitle).text = (getString(R.string.mds_maintenance_title))
        rootView.findViewById<TextView>(R.id.dialogMessage).text = getString(
            R.string.mds_maintenance_message
        )
        rootView.findViewById<TextView>(R.id.tvContinueOrder).text = getString(
            R.string.mds_dialog_ok_button
        )
        // Tapping OK only dismisses the dialog; nothing is reported back to the code that showed
        // it.
        rootView.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
            dismiss()
        }

        return builder.create()
            ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics: DisplayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            it.setCanceledOnTouchOutside(false)
            val window: Window? = it.window

            window?.run {
                // For example, a 1080 px wide display gives (1080 * 0.74).toInt() = 799 px.
                val widthPx: Int = (metrics.widthPixels * 0.74).toInt()
                val height: Int = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(widthPx, height)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
