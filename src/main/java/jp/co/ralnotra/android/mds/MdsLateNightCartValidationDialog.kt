/*
 * Shows a late-night cart alert with one or two bullet rows: a cash violation, and an over-limit
 * notice that includes the maximum price text. The companion show() stops early when neither flag
 * is set or no FragmentManager is given. Otherwise it stores the dismiss callback on the new
 * instance and passes the flags and price text through fragment arguments. onCreateDialog reads
 * those arguments back, fills the rows, and wires the confirm button to dismiss and then run the
 * callback. onStart sizes the window to 76.5% of the display width with content height.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

/**
 * 深夜カートバリデーションのアラートダイアログ
 */
class MdsLateNightCartValidationDialog : BaseDialogFragment() {
    /**
     * Set only by show() and invoked after the confirm button dismisses the dialog; it stays null
     * for an instance created any other way.
     */
    private var onDismiss: (() -> Unit)? = null

    companion object {
        /**
         * Argument keys written by show() and read back by onCreateDialog, so both sides must use
         * these same constants.
         */
        private const val ARG_CASH_VIOLATION = "cashViolation"
        private const val ARG_OVER_LIMIT = "overLimit"
        private const val ARG_MAX_PRICE_TEXT = "maxPriceText"

        fun show(
            fragmentManager: FragmentManager?,
            cashViolation: Boolean,
            overLimit: Boolean,
            maxPriceText: String,
            onDismiss: () -> Unit = {},
        ) {
            // With nothing to report, no dialog is created and onDismiss is never called.
            if (!cashViolation && !overLimit) return
            if (fragmentManager == null) return
            val dialog = MdsLateNightCartValidationDialog()
            dialog.onDismiss = onDismiss
            // Flags and price text go into the arguments Bundle rather than fields, and
            // onCreateDialog reads them from there.
            val args = Bundle().apply {
                putBoolean(ARG_CASH_VIOLATION, cashViolation)
                putBoolean(ARG_OVER_LIMIT, overLimit)
                putString(ARG_MAX_PRICE_TEXT, maxPriceText)
            }
            dialog.arguments = args
            dialog.show(fragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder =
            activity?.let { AlertDialog.Builder(it) } ?: throw Throwable("Activity cannot be null")

        val rootView: View =
            requireActivity().layoutInflater.inflate(
                R.layout.layout_mds_late_night_cart_validation_dialog,
                null,
                false,
            )

        builder.setView(rootView)

        // Missing arguments fall back to false and an empty string, so an argument-less instance
        // matches no branch of the when below.
        val cashViolation = arguments?.getBoolean(ARG_CASH_VIOLATION) ?: false
        val overLimit = arguments?.getBoolean(ARG_OVER_LIMIT) ?: false
        val maxPriceText = arguments?.getString(ARG_MAX_PRICE_TEXT) ?: ""

        val bullet1Icon: View = rootView.findViewById(R.id.bullet1Icon)
        val bullet1Text: View = rootView.findViewById(R.id.bullet1Text)
        val bullet2Icon: View = rootView.findViewById(R.id.bullet2Icon)
        val bullet2Text: View = rootView.findViewById(R.id.bullet2Text)

        // The cash message always takes row 1; the over-limit message goes to row 2 when both
        // flags are set and moves up to row 1 when it is alone. For example, cashViolation=false
        // with overLimit=true shows only bullet1 with the limit text. With both false, no branch
        // runs and the rows keep the visibility the layout gives them.
        when {
            cashViolation && overLimit -> {
                bullet1Icon.visibility = View.VISIBLE
                bullet1Text.apply {
                    visibility = View.VISIBLE
                    (bullet1Text as TextView).text = getString(R.string.mds_late_night_cart_validation_cash)
                }
                bullet2Icon.visibility = View.VISIBLE
                bullet2Text.apply {
                    visibility = View.VISIBLE
                    (bullet2Text as TextView).text = getString(
                        R.string.mds_late_night_cart_validation_over_limit,
                        maxPriceText,
                    )
                }
            }
            cashViolation -> {
                bullet1Icon.visibility = View.VISIBLE
                bullet1Text.apply {
                    visibility = View.VISIBLE
                    (bullet1Text as TextView).text = getString(R.string.mds_late_night_cart_validation_cash)
                }
            }
            overLimit -> {
                bullet1Icon.visibility = View.VISIBLE
                bullet1Text.apply {
                    visibility = View.VISIBLE
                    (bullet1Text as TextView).text = getString(
                        R.string.mds_late_night_cart_validation_over_limit,
                        maxPriceText,
                    )
                }
            }
        }

        // The dialog is dismissed first, then onDismiss runs, so the caller's code sees the dialog
        // already closing.
        rootView.findViewById<TextView>(R.id.btConfirm).setOnClickListener {
            dismiss()
            onDismiss?.invoke()
        }

        return builder.create()
            ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics: DisplayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Taps outside the window do not close this dialog.
            it.setCanceledOnTouchOutside(false)
            val window: Window? = it.window
            window?.run {
                // For example, a 1080 px wide display gives (1080 * 0.765).toInt() = 826 px, while
                // the height follows the content.
                val widthPx: Int = (metrics.widthPixels * 0.765).toInt()
                setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT)
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
