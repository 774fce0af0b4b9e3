/*
 * Shows a dialog that tells the user about a delivery shortage and lets them keep waiting or
 * cancel. The companion show creates and displays the dialog and stores a cancel callback.
 * onCreateDialog builds the content from the order-cancel layout. onStart then sets the window to
 * 74% of the screen width, wraps its height and gives it a transparent background.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class DeliveryShortageDialog: BaseDialogFragment() {

    /**
     * Only the cancel button runs this, and it runs before the dialog is dismissed; when it is
     * null, cancelling just closes the dialog.
     */
    private var onCancelListener: (() -> Unit)? = null

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val layout = inflater.inflate(R.layout.layout_mds_order_cancel_dialog, null, false)
            builder.setView(layout)
            val dialogTitle = layout.findViewById<TextView>(R.id.dialogTitle)
            val dialogMessage = layout.findViewById<TextView>(R.id.dialogMessage)
            val okButton = layout.findViewById<TextView>(R.id.tvOK)
            val noButton = layout.findViewById<TextView>(R.id.tvCancel)

            dialogTitle.text = getString(R.string.delivery_shortage_title)
            dialogMessage.text = getString(R.string.delivery_shortage_message)
            okButton.text = getString(R.string.delivery_shortage_keep_waiting)
            // Both buttons are shown: OK (keep waiting) only dismisses, while the second button
            // calls onCancelListener first and then dismisses.
            noButton.visibility = View.VISIBLE

            okButton.setOnClickListener { dismiss() }
            noButton.setOnClickListener {
                onCancelListener?.invoke()
                dismiss()
            }
            val dialog = builder.create()
            if (dialog != null) {
                return dialog
            }
        }
        // This line is reached when there is no host activity, so a detached fragment throws here
        // instead of returning a dialog.
        throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            var width: Int
            var height: Int
            val metrics = DisplayMetrics()
            // Without a window manager or display, the metrics stay at zero, so the computed width
            // comes out as 0.
            val windowManager = activity?.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                if (display != null) {
                    display.getMetrics(metrics)
                }
            }
            width = metrics.widthPixels

            val percentR: Double = 0.74 // 寬度為(屏幕寬度*percentR)
            // Example: a screen 1080 px wide gives 1080 * 0.74 = 799.2, which truncates to 799 px.
            width = (width * percentR).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Tapping outside the dialog does not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            if (window != null) {
                window.setLayout(width, height)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        fun newInstance(): DeliveryShortageDialog {
            return DeliveryShortageDialog()
        }
        fun show(fragmentManager: FragmentManager, onCancelListener: (() -> Unit)): DeliveryShortageDialog {
            val dialog = DeliveryShortageDialog()
            dialog.show(fragmentManager)
            // The buttons read the listener when they are tapped, not when the dialog is created,
            // so assigning it after show still takes effect.
            dialog.onCancelListener = onCancelListener
            return dialog
        }
    }
}
