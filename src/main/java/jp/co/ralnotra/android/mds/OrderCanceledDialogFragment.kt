/*
 * Shows a non-cancelable popup telling the user an order was canceled or refunded, built from a
 * custom layout whose title and message depend on isRefunded. The companion show guards against
 * stacking popups: it refuses when the static weak reference still holds a live instance, or when
 * the fragment manager already has a non-removing fragment under TAG. Otherwise it records the new
 * instance in that reference. Whichever of onDismiss or onDestroy runs first clears the reference,
 * but only if it still points to this instance, so a later call can show a popup again.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment
import java.lang.ref.WeakReference

class OrderCanceledDialogFragment : BaseDialogFragment() {

    interface OnButtonClickListener {
        fun ok()
    }

    /**
     * Set only by the companion show; when no listener is passed it stays null and OK just
     * dismisses.
     */
    private var onButtonClickListener: OnButtonClickListener? = null

    /**
     * Read once when onCreateDialog builds the view, so changing it afterwards does not change the
     * texts; false picks the cancellation strings, true the refund strings.
     */
    var isRefunded: Boolean = false

    /**
     * The identity check keeps a late callback from an older popup from freeing the slot now held
     * by a newer one, and makes the second of the onDismiss/onDestroy calls harmless.
     */
    private fun releaseSlot() {
        if (showing?.get() === this) showing = null
    }

    /**
     * Needs a host activity; without one it throws instead of returning a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val view = requireActivity().layoutInflater.inflate(
                R.layout.layout_mds_order_cancel_dialog, null, false
            )
            builder.setView(view)

            val dialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
            val dialogMessage = view.findViewById<TextView>(R.id.dialogMessage)

            if (isRefunded) {
                dialogTitle.text = getString(R.string.delivery_refund_title)
                dialogMessage.text = getString(R.string.delivery_refund_subtitle)
            } else {
                dialogTitle.text = getString(R.string.delivery_cancelled_title)
                dialogMessage.text = getString(R.string.delivery_cancelled_subtitle)
            }


            // The listener runs before dismiss, so it is called while the popup is still attached.
            view.findViewById<TextView>(R.id.tvOK).setOnClickListener {
                onButtonClickListener?.ok()
                dismiss()
            }

            builder.create()
        } ?: throw Throwable("Activity cannot be null")

    override fun onDestroy() {
        super.onDestroy()
        releaseSlot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        releaseSlot()
    }

    /**
     * Blocks back-key and outside-tap dismissal and sizes the window to 74% of the screen width,
     * e.g. 1080 px gives 799 px; the transparent background lets the layout's own shape show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val size = DisplayMetrics().also {
                activity?.windowManager?.defaultDisplay?.getMetrics(it)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.run {
                setLayout((size.widthPixels * 0.74).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        private const val LOG_TAG = "MdsCancelPopup"
        /**
         * A cleared reference counts as free in show, so a popup that went away without either
         * callback does not block new ones forever.
         */
        private var showing: WeakReference<OrderCanceledDialogFragment>? = null
        val TAG: String = OrderCanceledDialogFragment::class.java.simpleName

        /**
         * Creates an instance without registering it in the showing slot or passing the guard in
         * show.
         */
        fun newInstance(): OrderCanceledDialogFragment {
            return OrderCanceledDialogFragment()
        }

        /**
         * isRefunded: false for cancel popup, true for refund popup.
         * onButtonClickListener: optional, called when the OK button is
         *   tapped, before the popup is dismissed.
         *
         * Only one cancel/refund popup is shown at a time; further calls
         * are logged and skipped.
         */
        fun show(
            fragmentManager: FragmentManager,
            isRefunded: Boolean = false,
            onButtonClickListener: OnButtonClickListener? = null
        ): OrderCanceledDialogFragment? {
            val existing = fragmentManager.findFragmentByTag(TAG) as? OrderCanceledDialogFragment
            // Either condition alone blocks: a live instance in the slot, or an attached fragment
            // under TAG that is not already being removed.
            if (showing?.get() != null || (existing != null && !existing.isRemoving)) {
                // Don't mutate a dialog that's already showing.
                Logger.error(LOG_TAG, "skipped a second cancel/refund popup (isRefunded=$isRefunded)")
                return null
            }
            val dialog = OrderCanceledDialogFragment().also {
                showing = WeakReference(it)
            }
            dialog.show(fragmentManager)
            dialog.isRefunded = isRefunded
            onButtonClickListener?.let { dialog.onButtonClickListener = it }
            return dialog
        }
    }
}
