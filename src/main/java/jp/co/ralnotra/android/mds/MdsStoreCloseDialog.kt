/*
 * Shows a modal alert with a title and an optional message, both given as string resource ids in
 * the arguments, and one button labelled with the cancel-order text. The short show overload
 * passes 0 as the message id, which leaves the message empty, and uses the store-closed title.
 * onCreateDialog builds the alert from a custom layout. Its button closes the dialog and then runs
 * the caller's callback. onStart sets the width and a transparent background.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class MdsStoreCloseDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_TITLE_RES_ID = "titleResId"
        private const val ARG_MESSAGE_RES_ID = "messageResId"
        fun show(fragmentManager: FragmentManager?, callback: () -> Unit) {
            // 0 stands for "no message", and onCreateDialog turns it into empty text.
            show(fragmentManager, 0, R.string.mds_store_closed_title, callback)
        }

        fun show(
            fragmentManager: FragmentManager?,
            @StringRes messageResId: Int,
            @StringRes titleResId: Int = R.string.mds_store_closed_title,
            callback: () -> Unit
        ) {
            fragmentManager?.let {
                val dialog = MdsStoreCloseDialog().apply {
                    this.callback = callback
                    arguments = Bundle().apply {
                        putInt(ARG_MESSAGE_RES_ID, messageResId)
                        putInt(ARG_TITLE_RES_ID, titleResId)
                    }
                }
                dialog.show(it)
            }
        }
    }

    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its callback, so it is closed instead of showing a
        // button that cancels nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder
        var dialog: AlertDialog? = null
        // If there is no activity, dialog stays null and the method throws at the end instead of
        // returning a dialog.
        activity?.let {
            builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            val rootView = inflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)
            builder.setView(rootView)
            builder.setCancelable(false)
            // When there are no arguments, the message falls back to 0 (none) and the title to the
            // store-closed title.
            val messageResId = arguments?.getInt(ARG_MESSAGE_RES_ID, 0) ?: 0
            val titleResId = arguments?.getInt(ARG_TITLE_RES_ID, R.string.mds_store_closed_title) ?:
            R.string.mds_store_closed_title
            rootView.apply {
                findViewById<TextView>(R.id.dialogTitle).text = getString(titleResId)
                val messageView = findViewById<TextView>(R.id.dialogMessage)
                if (messageResId != 0) {
                    messageView.text = getString(messageResId)
                }else{
                    messageView.text = ""
                }
                findViewById<TextView>(R.id.tvContinueOrder)
                    .text = getString(R.string.mds_cancel_order)
                // Closes with state loss allowed before running the callback, so the click still
                // closes the dialog after state has been saved.
                findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
                    dismissAllowingStateLoss()
                    callback?.invoke()
                }
            }
            dialog = builder.create()
        }
        return dialog ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Sets the width to 74% of the screen, for example 1080 px gives 799.2, which is cut
            // down to 799 px.
            val width = (dm.widthPixels * 0.74)
            it.setCanceledOnTouchOutside(false)
            it.window?.apply {
                setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
