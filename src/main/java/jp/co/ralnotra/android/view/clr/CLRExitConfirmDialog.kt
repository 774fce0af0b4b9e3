package jp.co.ralnotra.android.view.clr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.databinding.LayoutClrExitConfirmDialogBinding
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

/**
 * Asks whether to leave the CLR code screen while the cart is still open. It is added under the
 * tag "CLRExitConfirmDialog" (its class name), which the screens look up to avoid showing it twice.
 */
class CLRExitConfirmDialog : BaseDialogFragment() {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    private var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutClrExitConfirmDialogBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        return binding.root
    }

    companion object {
        fun show(manager: FragmentManager, callback: Callback) {
            CLRExitConfirmDialog().apply { this.callback = callback }.show(manager)
        }
    }
}
