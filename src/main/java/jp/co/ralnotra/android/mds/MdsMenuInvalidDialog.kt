/*
 * Shows a notice that the MDS menu is invalid, using the same reused layout as the maintenance
 * dialog, and runs the caller's callback when its close button is tapped. show() stores the
 * callback on the new instance and does nothing when the FragmentManager is null. onCreateDialog
 * turns cancellation off in both places, so the dialog cannot be cancelled and closes only through
 * the close button. onStart sizes the window to 74% of the display width with content height.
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

/**
 * MDSメニュー無効時に表示するダイアログ
 */
class MdsMenuInvalidDialog : BaseDialogFragment() {
    /**
     * Set only by show(); it runs after the close button dismisses the dialog, and it stays null
     * for an instance created any other way.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        fun show(fragmentManager: FragmentManager?, callback: () -> Unit) {
            fragmentManager ?: return
            val dialog = MdsMenuInvalidDialog()
            dialog.callback = callback
            dialog.show(fragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder =
            activity?.let { AlertDialog.Builder(it) } ?: throw Throwable("Activity cannot be null")

        val rootView: View =
            requireActivity().layoutInflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)

        // Builder and fragment cancel flags; the close button is the path that runs the callback.
        builder.setCancelable(false)
        isCancelable = false
        builder.setView(rootView)

        // The title, message and button label come from the menu-invalid strings, replacing the
        // reused layout's own texts.
        rootView.findViewById<TextView>(R.id.dialogTitle).text = (getString(R.string.mds_menu_invalid_dialog_title))
        rootView.findViewById<TextView>(R.id.dialogMessage).text = getString(
            R.string.mds_menu_invalid_dialog_message
        )
        rootView.findViewById<TextView>(R.id.tvContinueOrder).text = getString(
            R.string.mds_dialog_close
        )
        rootView.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
            // dismissAllowingStateLoss lets the close go through even after the host's state has
            // been saved, where the plain dismiss() used by the other two dialogs is not allowed.
            // The callback runs right after this call.
            dismissAllowingStateLoss()
            callback?.invoke()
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
                // This is the same 74% width as the maintenance dialog; for example, a 720 px
                // display gives (720 * 0.74).toInt() = 532 px.
                val widthPx: Int = (metrics.widthPixels * 0.74).toInt()
                val height: Int = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(widthPx, height)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
