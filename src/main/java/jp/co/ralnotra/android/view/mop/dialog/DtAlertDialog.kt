/*
 * Shows a notice dialog that cannot be cancelled, whose only way out is its continue button, and
 * runs an optional callback once it is dismissed. The companion show sets isCancelable to false
 * and stores the callback before showing, so back presses and outside taps do not close the
 * dialog. The button calls dismiss, which leads to onDismiss and then the callback. onStart sizes
 * the window to 74% of the display width and gives it a transparent background.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

class DtAlertDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): DtAlertDialog {
            return DtAlertDialog()
        }
        fun show(fragmentManager: FragmentManager, onDismiss: (() -> Unit)? = null) {
            newInstance().also {
                it.isCancelable = false
                it.onDismissListener = onDismiss
                it.show(fragmentManager)
            }
        }
    }

    var onDismissListener:(() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw Throwable("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val itemView = inflater.inflate(R.layout.layout_mop_drive_thru_dialog, null, false)

        builder.setView(itemView)

        itemView.findViewById<TextView>(R.id.tvContinueOrder)
            .setOnClickListener {
                dismiss()
            }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; when no callback was given, nothing extra
        // happens.
        onDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // For a display 1080 pixels wide, 1080 × 0.74 = 799.2, which is truncated to 799
            // pixels.
            dialog.window?.setLayout(
                (displayMetrics.widthPixels * 0.74).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }
}
