package jp.co.ralnotra.android.overflow.view.product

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
import jp.co.ralnotra.android.databinding.DialogPlasticBagsFeeBinding

/**
 * Tells a pickup customer that bags cost extra. Its one button closes it and then runs the given
 * callback, which the menu screens use to mark the notice as shown and move to the next dialog.
 */
class PlasticBagsFeeDialog : DialogFragment() {
    companion object {
        private const val TAG = "PlasticBagsFeeDialog"

        /**
         * Does nothing when fragmentManager is null. The dialog cannot be cancelled by back or by
         * an outside touch, so only its button closes it.
         */
        fun show(fragmentManager: FragmentManager?, onDismiss: () -> Unit) {
            if (fragmentManager != null) {
                PlasticBagsFeeDialog().apply {
                    onDismissListener = onDismiss
                    isCancelable = false
                }.show(fragmentManager, TAG)
            }
        }
    }

    private var onDismissListener: (() -> Unit)? = null

    lateinit var binding: DialogPlasticBagsFeeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its callback, so its button would neither mark the notice
        // as shown nor move to the next dialog; it is closed instead, and the recreated screen
        // queues a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPlasticBagsFeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setLayout((displayMetrics.widthPixels * 0.765).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            title.text = getString(R.string.checkout_bags_dialog_title)
            subtitle.text = getString(R.string.checkout_bags_dialog_note)
            btConfirm.text = getString(R.string.common_ok)
            btConfirm.setOnClickListener {
                dismissAllowingStateLoss()
                onDismissListener?.invoke()
            }
        }
    }
}
