/*
 * Modal dialog shown while a payment is checked. The companion show stores the cancel callback
 * before showing, onCreateDialog inflates the layout and wires the cancel text, and onStart sizes
 * the window. The cancel text is the only way to close it, because back and outside touches are
 * turned off.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.databinding.LayoutCheckingPaymentStatusDialogBinding
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

/**
 * Shown while the payment of a continued delivery order is being checked. It cannot be closed by
 * an outside touch; its cancel text closes it and runs onCancel.
 */
class CheckingPaymentStatusDialog : BaseDialogFragment() {
    /**
     * Held only on this instance, not in the arguments, so a dialog that the framework recreates
     * has none, and its cancel text then only closes it.
     */
    private var onCancel: (() -> Unit)? = null

    companion object {
        fun show(fragmentManager: FragmentManager, onCancel: () -> Unit): CheckingPaymentStatusDialog {
            return CheckingPaymentStatusDialog().apply {
                this.onCancel = onCancel
                show(fragmentManager)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { activity ->
            val binding = LayoutCheckingPaymentStatusDialogBinding.inflate(activity.layoutInflater)
            binding.cancelPayment.setOnClickListener {
                dismiss()
                onCancel?.invoke()
            }
            // Applied by the fragment to its dialog, so the back key can't close it either.
            isCancelable = false
            return AlertDialog.Builder(activity).setView(binding.root).create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // The width is 76.5% of the display width, for example 1080 px gives 826 px; the
                // height follows the content.
                setLayout((dm.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
