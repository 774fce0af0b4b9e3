/*
 * Shows a single message in a dialog. show creates the fragment, stores the message through
 * bindData and returns the fragment so the caller can dismiss it later. onCreateDialog copies the
 * message into the layout once. onStart makes the window 74% of the display width with a
 * transparent background and keeps outside touches from closing it.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.app.Dialog
import jp.co.ralnotra.android.R

class MessageDialogFragment : BaseDialogFragment() {

    /**
     * Carries the message from bindData to onCreateDialog.
     */
    private val viewModel = DialogViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater

            val view = inflater.inflate(R.layout.layout_message_dialog_new, null, false)
            builder.setView(view)
            // The value is read once, so bindData must run before the dialog is created; later
            // changes do not update the text.
            view.findViewById<TextView>(R.id.dialogMessage).text =
                viewModel.dialogMessage.value

            return builder.create() ?: throw Throwable("Activity cannot be null")
        } else {
            throw Throwable("Activity cannot be null")
        }
    }

    /**
     * Only the middle argument carries the message; the other two are passed as empty strings.
     */
    fun bindData(message: String? = null) {
        viewModel.bind("", message, "")
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) {
            return
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val dialogWindow = dialog?.window
        // Touches outside the window no longer close it.
        dialog?.setCanceledOnTouchOutside(false)

        dialogWindow?.apply {
            // For example, 1080 px gives (1080 * 0.74).toInt() = 799.
            setLayout((displayMetrics.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val TAG = "MessageDialogFragment"

        fun newInstance(): MessageDialogFragment {
            return MessageDialogFragment()
        }

        /**
         * Returns the instance as a DialogFragment so the caller can dismiss it.
         */
        fun show(fragmentManager: FragmentManager, message: String): DialogFragment {
            val messageDialogFragment = MessageDialogFragment()
            messageDialogFragment.bindData(message)
            messageDialogFragment.show(fragmentManager)
            return messageDialogFragment
        }
    }
}
