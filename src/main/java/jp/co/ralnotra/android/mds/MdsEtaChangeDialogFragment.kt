/*
 * Shows a simple dialog with a title, an optional message and an OK button that only closes it.
 * The static show packs title and message into the fragment's arguments bundle. The title and
 * message getters read them back on each access, so onCreateDialog gets them even for an instance
 * the framework recreates. onStart then widens the shown window.
 */
package jp.co.ralnotra.android.mds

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

class MdsEtaChangeDialogFragment : BaseDialogFragment() {

    /**
     * Null when there are no arguments or no such key; onCreateDialog then hides the message view,
     * as it does for an empty string.
     */
    private val message: String?
        get() {
            return arguments?.getString(ARG_MESSAGE)
        }

    private val title: String?
        get() {
            return arguments?.getString(ARG_TITLE)
        }

    companion object {
        val TAG: String = MdsEtaChangeDialogFragment::class.java.simpleName
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        fun show(fragmentManager: FragmentManager, title: String, message: String) {
            val fragment = MdsEtaChangeDialogFragment()
            Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                fragment.arguments = this
            }
            fragment.show(fragmentManager)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity ->

            val inflater = activity.layoutInflater
            val dialogView = inflater.inflate(R.layout.layout_mop_sorry_dialog, null, false)
            dialogView.findViewById<TextView>(R.id.dialogTitle).text = title

            val messageView = dialogView.findViewById<TextView>(R.id.dialogMessage)
            messageView.text = message
            // GONE rather than INVISIBLE, so an absent message takes no space; for example, ""
            // leaves only the title and the button.
            messageView.visibility = if(message.isNullOrEmpty()) View.GONE else View.VISIBLE

            val okBtn = dialogView.findViewById<TextView>(R.id.tvContinueOrder)

            okBtn.text = getString(R.string.mds_dialog_ok_button)
            okBtn.setOnClickListener {
                return@setOnClickListener dismiss()
            }

            // Neither this builder nor onStart turns off cancelling, so unlike the other dialogs
            // here this one keeps the default cancel behaviour.
            return AlertDialog.Builder(activity)
                .setView(dialogView)
                .create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.apply {
            window?.setLayout((dm.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
