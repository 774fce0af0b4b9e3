/*
 * Shows a confirmation dialog with cancel and confirm buttons built from a shared message layout,
 * and reports the choice to a listener the caller supplies. Callers go through the companion show,
 * which creates the fragment, shows it and then stores the listener in a private field. Both
 * button handlers read that field at click time. Each button calls its listener method first and
 * then dismisses the dialog. onStart sizes the window to three quarters of the display width and
 * gives it a transparent background.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

class DeleteCardDialogFragment: BaseDialogFragment(){
    private fun setOnDeleteClickListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    companion object {
        private const val TAG = "WithoutItemDialogFragment"

        fun newInstance(): DeleteCardDialogFragment{
            return DeleteCardDialogFragment()
        }

        /**
         * The listener is optional; when it is null, both buttons only dismiss the dialog.
         */
        fun show(
            fragmentManager: FragmentManager,
            onButtonClickListener: (OnButtonClickListener)? = null) {
            val fragment =
                newInstance()
            fragment.show(fragmentManager)
            if (onButtonClickListener != null) {
                fragment.setOnDeleteClickListener(onButtonClickListener)
            }
        }
    }

    private var onButtonClickListener: OnButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw Throwable("Activity cannot be null")
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater

        val itemView = inflater.inflate(R.layout.layout_message_dialog, null, false)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(itemView)

        itemView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onButtonClickListener?.onCancel()
            dismiss()
        }

        itemView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            onButtonClickListener?.onDelete()
            dismiss()
        }

        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because onCreateDialog runs before onCreateView, so this
        // call turns off dismissal on outside taps.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Width is 75% of the display width, truncated: a display 1080 pixels wide gives 810
            // pixels, and height follows the content.
            dialog.window?.setLayout(
                (displayMetrics.widthPixels * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A fully transparent color, so only the inflated layout is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }

    interface OnButtonClickListener {
        fun onDelete()
        fun onCancel()
    }
}
