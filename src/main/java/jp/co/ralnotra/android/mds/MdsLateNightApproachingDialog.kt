/*
 * Shows a dialog with a single confirm button that closes it and then runs a caller-supplied
 * action. show keeps the action in a field and calls the base class's show. onCreateDialog
 * inflates the layout and wires the button, and onStart sizes the shown window and stops an
 * outside touch from closing it.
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

class MdsLateNightApproachingDialog : BaseDialogFragment() {
    /**
     * Runs only from btConfirm's click, not when the dialog closes in other ways; as a plain field
     * it is absent on a recreated instance, and the click then only dismisses.
     */
    private var onDismiss: (() -> Unit)? = null
    companion object{
        fun show(fragmentManager: FragmentManager?, onDismiss: () -> Unit) {
            fragmentManager?.let {
                MdsLateNightApproachingDialog().apply {
                    this.onDismiss = onDismiss
                    show(it)
                }
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.layout_mds_late_night_approaching_dialog, null, false)
            builder.setView(dialogView)
            val btConfirm = dialogView.findViewById<TextView>(R.id.btConfirm)
            btConfirm.setOnClickListener {
                dismiss()
                onDismiss?.invoke()
            }
            return builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // Width is 76.5% of the display width, truncated, so 1080 px gives 826; the height
                // wraps the content.
                setLayout((dm.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        }
    }
}
