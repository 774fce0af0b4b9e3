package jp.co.ralnotra.android.view.login.views

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

/**
 * The one-time-password (OTP) dialogs of the MFA flow: a message with an OK button, or, where the
 * user chooses, OK and Cancel. onConfirm runs when OK is tapped.
 */
abstract class OPTMessageDialog(@StringRes private val messageResId: Int, private val cancelable: Boolean = false) : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(messageResId)
            .setPositiveButton(R.string.common_ok) { _, _ -> onConfirm?.invoke() }
        if (cancelable) builder.setNegativeButton(R.string.cancel_txt, null)
        isCancelable = false
        return builder.create()
    }
}

private fun OPTMessageDialog.showIn(fragmentManager: FragmentManager?, onConfirm: (() -> Unit)?) {
    // With a null manager nothing is shown.
    fragmentManager ?: return
    this.onConfirm = onConfirm
    show(fragmentManager, javaClass.simpleName)
}

/** Asks whether to start OTP verification; onConfirm opens it. */
class OpenOPTDialog : OPTMessageDialog(R.string.mfa_otp_open, true) {
    companion object {
        fun show(fragmentManager: FragmentManager?, onConfirm: () -> Unit) = OpenOPTDialog().showIn(fragmentManager, onConfirm)
    }
}

/** Asks whether to leave OTP verification; onConfirm leaves it. */
class InterruptVerifyOPTDialog : OPTMessageDialog(R.string.mfa_otp_interrupt, true) {
    companion object {
        fun show(fragmentManager: FragmentManager?, onConfirm: () -> Unit) = InterruptVerifyOPTDialog().showIn(fragmentManager, onConfirm)
    }
}

/** The entered code was wrong (or the account is locked). */
class VerifyOPTFailDialog : OPTMessageDialog(R.string.mfa_otp_incorrect) {
    companion object {
        fun show(fragmentManager: FragmentManager?, onConfirm: () -> Unit) = VerifyOPTFailDialog().showIn(fragmentManager, onConfirm)
    }
}

/** A new code was sent. */
class ReSendOPTDialog : OPTMessageDialog(R.string.mfa_otp_resent) {
    companion object {
        fun show(fragmentManager: FragmentManager?) = ReSendOPTDialog().showIn(fragmentManager, null)
    }
}

/** Sending the code failed. */
class SendOPTFailDialog : OPTMessageDialog(R.string.something_went_wrong_please_try_again) {
    companion object {
        fun show(fragmentManager: FragmentManager?) = SendOPTFailDialog().showIn(fragmentManager, null)
    }
}

/** Too many codes were requested: the account is locked for now. */
class SendOPTOverrunDialog : OPTMessageDialog(R.string.mfa_otp_send_overrun) {
    companion object {
        fun show(fragmentManager: FragmentManager?) = SendOPTOverrunDialog().showIn(fragmentManager, null)
    }
}
