/*
 * Asks the user to log in again or register, with a close button as well. Each of the three
 * buttons calls the optional OnButtonClickListener, then posts NoLoginWindowDismissEvent on the
 * default EventBus, then dismisses. The close button posts isCancel true and the other two post
 * false. A cancel goes through onCancel and also posts true. Outside touches are disabled, so
 * closing takes a button or a cancel.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.login.NoLoginWindowDismissEvent
import org.greenrobot.eventbus.EventBus

class NotLoginDialogFragment : BaseDialogFragment() {
    /**
     * Each callback runs before the event is posted and the dialog is dismissed.
     */
    interface OnButtonClickListener {
        fun onClickClose()
        fun onClickReLogin()
        fun onClickRegister()
    }

    /**
     * When null, the buttons still post their event and dismiss.
     */
    private var onButtonClickListener: OnButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater

            val view = inflater.inflate(R.layout.dialog_login_regiser_card_new, null, false)
            builder.setView(view)
            view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                onButtonClickListener?.onClickClose()
                // The close button is reported the same way as a cancel.
                postDismissEvent(true)
                dismiss()
            }
            view.findViewById<Button>(R.id.reLoginButton).setOnClickListener {
                onButtonClickListener?.onClickReLogin()
                postDismissEvent(false)
                dismiss()
            }
            view.findViewById<Button>(R.id.registerButton).setOnClickListener {
                onButtonClickListener?.onClickRegister()
                postDismissEvent(false)
                dismiss()
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        } else {
            throw Throwable("Activity cannot be null")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Outside touches do not close the dialog, so it closes only through a button or through
        // onCancel.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A cancel, such as the back key, is reported with isCancel true; the buttons post their own
     * event before they dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        postDismissEvent(true)
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) {
            return
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val dialogWindow = dialog?.window

        dialogWindow?.apply {
            // For example, 1080 px gives (1080 * 0.78).toInt() = 842.
            setLayout((displayMetrics.widthPixels * 0.78).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Every caller in this class passes isCancel explicitly.
     */
    private fun postDismissEvent(isCancel: Boolean = false) {
        EventBus.getDefault().post(NoLoginWindowDismissEvent(isCancel))
    }

    /**
     * Stores the one listener used by all three buttons; it is private, and only the companion
     * show calls it.
     */
    private fun setOnDeleteClickListener(onButtonClickListener: OnButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener
    }

    companion object {
        private const val TAG = "NotLoginDialogFragment"

        fun newInstance(): NotLoginDialogFragment {
            return NotLoginDialogFragment()
        }

        fun show(
            fragmentManager: FragmentManager,
            onButtonClickListener: OnButtonClickListener? = null
        ) {
            val notLoginDialogFragment = NotLoginDialogFragment()
            notLoginDialogFragment.show(fragmentManager)
            // The listener is set after show, but the click lambdas read onButtonClickListener
            // when a button is tapped, so they use whatever listener is set at that moment.
            if (onButtonClickListener != null) notLoginDialogFragment.setOnDeleteClickListener(onButtonClickListener)
        }
    }
}
