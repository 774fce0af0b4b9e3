/*
 * Shows a notice that cannot be closed by touching outside it, with a fixed title, message and one
 * button whose click closes the dialog and then runs a caller-supplied callback. The static show
 * creates the fragment, stores the callback in a field and calls the base class's show.
 * onCreateDialog fills the view from string resources, and onStart sizes the window once it is
 * shown.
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

class  MdsEdtEmptyDialog : BaseDialogFragment() {
    /**
     * Held only in memory, not in the arguments bundle, so only show sets it; the ?. in the click
     * listener turns a missing callback into a plain dismiss.
     */
    private var callback: (() -> Unit)? = null

    companion object{
        fun show(fragmentManager: FragmentManager?, callback: () -> Unit) {
            // A null manager makes the call do nothing: no dialog is created and the callback
            // never runs.
            fragmentManager?.let {
                MdsEdtEmptyDialog().apply {
                    this.callback = callback
                    show(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its callback, so it is closed instead of showing a
        // button that cancels nothing; the screen's observer shows a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)
            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(false)
            dialogView.findViewById<TextView>(R.id.dialogTitle).text =
                getString(R.string.mds_is_not_available_for_all_area)
            dialogView.findViewById<TextView>(R.id.dialogMessage).text =
                getString(R.string.mds_is_not_available_for_all_area_message)
            dialogView.findViewById<TextView>(R.id.tvContinueOrder).text =
                getString(R.string.mds_cancel_order)
            dialogView.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
                // Closing comes before the callback, so the dialog is already going away when the
                // callback acts.
                dismissAllowingStateLoss()
                callback?.invoke()
            }
            return dialogBuilder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            // Sized after super.onStart, which shows the dialog; the width is 74% of the display
            // width, truncated, so 1080 px gives 799.
            window?.setLayout((dm.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
