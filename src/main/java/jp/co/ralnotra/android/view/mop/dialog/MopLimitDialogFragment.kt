/*
 * Shows a fixed maintenance-limit notice with one OK button. show calls show on a new fragment and
 * then makes a TrackUtil call. onCreateDialog sets ProductManager.isHasBeenShowDialog to true and
 * fills the title, message and button from string resources. The button dismisses the dialog.
 * onStart sets the width to 74% of the display, clears the background and keeps outside touches
 * from closing it.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import android.app.Dialog
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.ProductManager

class MopLimitDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            // Set when the dialog is built, not when it closes, and again on each rebuild; this
            // file only ever writes true.
            ProductManager.isHasBeenShowDialog = true

            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater

            // The texts in this layout are all replaced below with string resources.
            val view = inflater.inflate(R.layout.layout_mop_without_item_dialog, null, false)
            builder.setView(view)
            view.findViewById<TextView>(R.id.dialogTitle).text =
                getString(R.string.maintenance_limition_title)
            view.findViewById<TextView>(R.id.dialogMessage).text =
                getString(R.string.maintenance_limition_subtitle)
            view.findViewById<TextView>(R.id.tvContinueOrder).text = getString(R.string.common_ok)
            // Besides this button, only a cancel such as the back key closes it, because onStart
            // blocks outside touches.
            view.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener {
                this.dismiss()
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        } else {
            throw Throwable("Activity cannot be null")
        }
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) {
            return
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val dialogWindow = dialog?.window
        dialog?.setCanceledOnTouchOutside(false)

        dialogWindow?.apply {
            // For example, 1080 px gives (1080 * 0.74).toInt() = 799.
            setLayout((displayMetrics.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val TAG = "MopLimitDialogFragment"

        fun newInstance(): MopLimitDialogFragment {
            return MopLimitDialogFragment()
        }

        fun show(
            fragmentManager: FragmentManager
        ) {
            // TrackUtil.mopLimitationPopup runs right after show is called, once per call to this
            // method.
            MopLimitDialogFragment().show(fragmentManager)
            TrackUtil.mopLimitationPopup()
        }
    }
}
