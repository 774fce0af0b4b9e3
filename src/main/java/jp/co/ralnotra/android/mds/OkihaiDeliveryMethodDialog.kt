/*
 * Modal dialog with a single confirm button, shown through the companion show function, which
 * stores the caller's callback on the new instance. onCreateDialog inflates the layout and wires
 * the button to run the callback and then dismiss. onStart sizes the window to part of the screen
 * width. Back presses and outside taps do not close the dialog.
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

class OkihaiDeliveryMethodDialog : BaseDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, onConfirm: () -> Unit) {
            val dialog = OkihaiDeliveryMethodDialog()
            // The callback is kept only in this instance field, not in the fragment arguments.
            dialog.onConfirmListener = onConfirm
            dialog.show(fragmentManager)
        }
    }

    private var onConfirmListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val workoutDialogView = inflater.inflate(R.layout.dialog_okihai_delivery_method, null, false)
            builder.setView(workoutDialogView)
            builder.setCancelable(false)
            // The callback runs before the dismiss. Dismissing with state loss allowed lets the
            // click work even after the host state has been saved.
            workoutDialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                onConfirmListener?.invoke()
                dismissAllowingStateLoss()
            }
            return builder.create() ?: throw Throwable("Activity cannot be null")
        }
        // Reached when the fragment has no attached activity, so no dialog can be built.
        throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Both setCanceledOnTouchOutside and setCancelable are set here, so only the confirm
            // button closes the dialog.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.window?.let {

                // Width is 74% of the screen width, for example 1080 px gives 799 px. Height wraps
                // the content.
                val desiredWidth = (displayMetrics.widthPixels * 0.74).toInt()

                // Set the width and height
                it.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)

                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
