/*
 * Shows an alert whose title and message are chosen by type, with a single OK button that notifies
 * an optional listener and then closes the dialog. Callers use the companion show, which attaches
 * the fragment and then sets type and listener on the instance. onCreateDialog reads both when it
 * builds the view, and onStart sizes the window.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class SorryDialogFragment : BaseDialogFragment() {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is built.
     */
    var type: Type = Type.mdsOrderCancelled
    private var onButtonClickListener: OnButtonClickListener? = null

    private fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }

    companion object {

        /**
         * Returns an instance with the default type and no listener.
         */
        fun newInstance(): SorryDialogFragment {
            return SorryDialogFragment()
        }

        fun show(
            fragmentManager: FragmentManager,
            type: Type,
            onButtonClickListener: OnButtonClickListener? = null
        ) {
            SorryDialogFragment().apply {
                show(fragmentManager)
                // Neither value is stored in arguments, so a recreated fragment would fall back
                // to mdsOrderCancelled with no listener; onCreate closes it instead.
                this.type = type

                // When no listener is passed, the OK button only closes the dialog.
                onButtonClickListener?.let {
                    setOnButtonClickListener(onButtonClickListener)
                }
            }
        }
    }

    interface OnButtonClickListener {
        fun ok()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its type and listener, so it is closed instead of
        // showing the wrong text with an OK button that reaches no caller.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building requires an attached activity; without one, a Throwable is thrown.
        return activity?.run {
            val builder = AlertDialog.Builder(this)
            val inflater = requireActivity().layoutInflater
            val dialogView =
                inflater.inflate(R.layout.layout_mds_order_cancel_dialog, null, false)
            builder.setView(dialogView)
            val title = dialogView.findViewById<TextView>(R.id.dialogTitle)
            val dialogMessage = dialogView.findViewById<TextView>(R.id.dialogMessage)

            when (type) {
                Type.mdsOrderCancelled -> {
                    title.text = getString(R.string.delivery_cancelled_title)
                    dialogMessage.text = getString(R.string.delivery_cancelled_subtitle)
                }

                Type.mdsOrderRefunded -> {
                    title.text = getString(R.string.delivery_refund_title)
                    dialogMessage.text = getString(R.string.delivery_refund_subtitle)
                }

                Type.mdsCreateAdmsFailed -> {
                    title.text = getString(R.string.delivery_create_adms_failed_title)
                    dialogMessage.text =
                        getString(R.string.delivery_create_adms_failed_subtitle)
                }
            }

            // ok runs before dismiss, so the listener sees the dialog still shown.
            dialogView.findViewById<TextView>(R.id.tvOK).setOnClickListener {
                onButtonClickListener?.ok()
                dismiss()
            }

            builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Touching outside does not close the dialog; only OK closes it from the layout.
            setCanceledOnTouchOutside(false)

            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            window?.run {
                // Width is 74% of the display width, truncated; for example, 1080 px gives 799 px.
                // The transparent background lets the layout's own shape show.
                setLayout((metrics.widthPixels * 0.74).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
            }
        }
    }
}
