/*
 * Shows a non-cancelable payment-service notice whose message depends on the useInMop flag, then
 * runs an optional callback when the confirm button is tapped. The companion show passes the flag
 * through fragment arguments, so it survives recreation. The callback lives only in a field. A
 * null fragment manager makes show do nothing.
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

class PaymentServiceDialog : BaseDialogFragment() {

    /**
     * Not stored in the arguments, so it is null if the system rebuilds the dialog; confirm then
     * only dismisses.
     */
    private var okCallback: (() -> Unit)? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            useInMop: Boolean = false,
            okCallback: (() -> Unit)?
        ) {
            if (fragmentManager == null) return

            val dialog = PaymentServiceDialog()
            val bundle = Bundle()
            bundle.putBoolean("useInMop", useInMop)

            dialog.arguments = bundle
            dialog.okCallback = okCallback
            dialog.show(fragmentManager)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =

        activity?.let {
            val builder = AlertDialog.Builder(it)
            val view = requireActivity().layoutInflater.inflate(R.layout.dialog_payment_service, null, false)

            builder.setView(view)

            // Missing arguments or a missing key both give false, which selects the default
            // message.
            val useInMop = arguments?.getBoolean("useInMop", false) == true
            val message = if (useInMop) {
                getString(R.string.mds_payment_service_dialog_message_mop)
            } else {
                getString(R.string.mds_payment_service_dialog_message)
            }
            view.findViewById<TextView>(R.id.dialogMessage).text = message

            // Dismisses first and then invokes the callback, the reverse of the order used by the
            // other popups in this package.
            view.findViewById<TextView>(R.id.btConfirm).setOnClickListener {
                dismiss()
                okCallback?.invoke()
            }

            builder.create()
        } ?: throw Throwable("Activity cannot be null")

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val size = DisplayMetrics().also {
                activity?.windowManager?.defaultDisplay?.getMetrics(it)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.run {
                // 74% of the screen width, e.g. 1080 px gives 799 px, with height following the
                // content.
                setLayout((size.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
