/*
 * Asks the user, in a non-cancelable popup, whether payment was completed, showing the tile for
 * the payment type currently selected in the shared Cart. The companion show attaches the Callback
 * before showing the dialog. Each button reports to the callback and then dismisses. The back key
 * is swallowed and outside taps are ignored, so only the two buttons close it.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class OrderContinueDialog : BaseDialogFragment() {

    /**
     * Held only in this field and set by show; if it is null, the buttons just dismiss.
     */
    private var callback: Callback? = null

    companion object {
        fun show(fragmentManager: FragmentManager, callback: Callback): OrderContinueDialog {
            val dialog = OrderContinueDialog()
            dialog.callback = callback
            dialog.show(fragmentManager)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_order_continue_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val size = DisplayMetrics().also {
                activity?.windowManager?.defaultDisplay?.getMetrics(it)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.run {
                // 80% of the screen width, e.g. 1080 px gives 864 px, with height following the
                // content.
                setLayout((size.widthPixels * 0.80).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogImage: ImageView = view.findViewById(R.id.dialogImage)
        val cancelButton: TextView = view.findViewById(R.id.cancelButton)
        val okButton: TextView = view.findViewById(R.id.okButton)

        // Payment types not listed here, and null, leave the image view with whatever visibility
        // the layout gives it.
        when (Cart.sharedInstance().mdsSelectedOrderPaymentType) {
            OrderPaymentType.D_BARAI -> R.drawable.ic_bigtile_dbarai
            OrderPaymentType.PAY_PAY -> R.drawable.ic_bigtile_pay_pay
            OrderPaymentType.RAKUTEN_PAY -> R.drawable.ic_bigtile_rekuten_pay
            OrderPaymentType.AU_PAY -> R.drawable.ic_bigtile_au_pay
            OrderPaymentType.GOOGLE_PAY -> R.drawable.ic_google_pay
            OrderPaymentType.CREDIT_CARD -> R.drawable.ic_bigtile_credit_card
            else -> null
        }?.let {
            dialogImage.apply {
                visibility = View.VISIBLE
                setImageResource(it)
            }
        }

        // The callback runs before dismiss: OK maps to onPaymentCompletedButtonClick, cancel to
        // onBackButtonClick.
        okButton.setOnClickListener {
            callback?.onPaymentCompletedButtonClick()
            dismiss()
        }

        cancelButton.setOnClickListener {
            callback?.onBackButtonClick()
            dismiss()
        }

        // disable back button
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Consuming the back key's ACTION_UP keeps the dialog open; every other key or
                // action returns false and is handled normally.
                true
            } else {
                false
            }
        }
    }

    /**
     * Both methods are invoked from the button handlers before the dialog dismisses.
     */
    interface Callback {
        fun onBackButtonClick()
        fun onPaymentCompletedButtonClick()
    }
}
