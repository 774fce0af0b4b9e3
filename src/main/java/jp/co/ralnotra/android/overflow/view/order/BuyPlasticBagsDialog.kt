/*
 * Shows a two-button confirmation dialog and reports the user's choice through callbacks. The
 * companion show builds the fragment, keeps the confirm and cancel lambdas in fields, and passes
 * the national-launch flag through the arguments bundle. It shows the dialog only when a fragment
 * manager is given. onViewCreated reads that flag to swap in alternate title, note and button
 * texts, then wires each button to run its lambda and dismiss. onStart sizes the window to a share
 * of the screen width over a transparent background.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogBuyPlasticBagsBinding

class BuyPlasticBagsDialog : DialogFragment() {
    companion object {
        private const val TAG = "BuyPlasticBagsDialog"

        fun show(
            fragmentManager: FragmentManager?,
            isNationalLaunch: Boolean = false,
            onConfirm: () -> Unit,
            onCancel: () -> Unit
        ) {
            // A null manager means nothing is shown and neither callback ever runs.
            if (fragmentManager != null) {
                BuyPlasticBagsDialog().apply {
                    // The lambdas live only in fields, not in the bundle, so a dialog the
                    // framework recreates from saved state comes back with null listeners and its
                    // buttons only dismiss.
                    onConfirmClickListener = onConfirm
                    onCancelClickListener = onCancel
                }.apply {
                    arguments = Bundle().apply {
                        putBoolean("isNationalLaunch", isNationalLaunch)
                    }
                }.apply {
                    // With setCanceledOnTouchOutside(false) in onStart, the dialog can be closed
                    // only through one of its two buttons.
                    isCancelable = false
                }.show(fragmentManager, TAG)
            }
        }
    }

    private var onConfirmClickListener: (() -> Unit)? = null
    private var onCancelClickListener: (() -> Unit)? = null

    lateinit var binding: DialogBuyPlasticBagsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBuyPlasticBagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // For example, a 1080-pixel-wide display gives 1080 * 0.765 = 826.2, truncated to
                // 826 pixels, and the height wraps the content; if there is no activity, the
                // metrics stay zero and the width becomes 0.
                setLayout((displayMetrics.widthPixels * 0.765).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the flag is false and the layout keeps its own
        // texts.
        val isNationalLaunch = arguments?.getBoolean("isNationalLaunch") ?: false
        if (isNationalLaunch) {
            binding.run {
                title.text = getString(R.string.checkout_national_Launch_bags_dialog_title)
                subtitle.text = getString(R.string.checkout_national_Launch_bags_dialog_note)
                btConfirm.text = getString(R.string.checkout_national_Launch_bags_dialog_confirm)
                btCancel.text = getString(R.string.checkout_national_Launch_bags_dialog_cancel)
            }
        }
        binding.run {
            btConfirm.setOnClickListener {
                onConfirmClickListener?.invoke()
                // The callback runs before the dismiss; dismissAllowingStateLoss still closes the
                // dialog after the host has saved its state, where dismiss would throw.
                dismissAllowingStateLoss()
            }
            btCancel.setOnClickListener {
                onCancelClickListener?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
}
