/*
 * Confirmation dialog for the immediate-order delivery time. onCreateDialog gives the cached
 * delivery config and store to EdtConfirmViewModel, observes its two results, wires the buttons
 * and then starts the refresh. The Callback decides whether OK goes on, and each failure path
 * dismisses the dialog before calling back.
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
import androidx.lifecycle.ViewModelProvider
import jp.co.ralnotra.android.databinding.LayoutMdsEdtConfirmDialogBinding
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

/**
 * Confirms the immediate-order delivery time before checkout. On opening it refreshes the EDT of
 * the cached delivery store through EdtConfirmViewModel and shows the new range; a failed request
 * or a missing store record closes it and reports through the callback.
 */
class MdsEdtConfirmDialog : BaseDialogFragment() {
    interface Callback {
        /** Returns true when the order may go on; false keeps the dialog open. */
        fun onEdtOkButtonTapped(): Boolean
        fun onEdtEmptyErrorOccur()
        fun onEdtApiCallFailed()
        fun onEdtConfirm()
    }

    /**
     * Kept only on this instance, so a dialog that the framework recreates reports to no callback.
     */
    private var callback: Callback? = null

    companion object {
        /**
         * With a null fragmentManager nothing is shown and no callback is called.
         */
        fun show(fragmentManager: FragmentManager?, callback: Callback) {
            fragmentManager?.let {
                MdsEdtConfirmDialog().apply {
                    this.callback = callback
                    show(it)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { activity ->
            val binding = LayoutMdsEdtConfirmDialogBinding.inflate(activity.layoutInflater)
            // Scoped to this dialog; the cache values are copied in before updateEdt reads them.
            val viewModel = ViewModelProvider(this)[EdtConfirmViewModel::class.java].apply {
                mdsConfig = OverFlowCache.deliveryOrderConfig
                apiStore = OverFlowCache.apiStore4Delivery
            }
            // A null or false value counts as failure. On success, a missing immediateOrderEdt
            // leaves the old text in place.
            viewModel.updateEdtSuccess.observe(this) { success ->
                if (success == true) {
                    viewModel.mdsConfig?.immediateOrderEdt?.let {
                        binding.estimatedDeliveryTime.text = MdsUtils.getDeliveryTimeRange(it)
                    }
                } else {
                    dismiss()
                    callback?.onEdtApiCallFailed()
                }
            }
            viewModel.edtEmptyError.observe(this) { empty ->
                if (empty == true) {
                    dismiss()
                    callback?.onEdtEmptyErrorOccur()
                }
            }
            binding.okButton.setOnClickListener {
                // The "!= false" test also lets OK go on when there is no callback; only an
                // explicit false keeps the dialog open.
                if (callback?.onEdtOkButtonTapped() != false) {
                    dismiss()
                    callback?.onEdtConfirm()
                }
            }
            binding.cancelButton.setOnClickListener { dismiss() }
            // Called after both observers are attached, so its result reaches them once the
            // dialog's lifecycle is active.
            viewModel.updateEdt()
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
                // For example, a display 720 px wide gives a dialog 550 px wide.
                setLayout((dm.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
