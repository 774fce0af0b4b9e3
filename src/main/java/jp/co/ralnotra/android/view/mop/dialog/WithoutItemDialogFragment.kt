package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

/**
 * Class: WithoutItemDialogFragment
 */
class WithoutItemDialogFragment : BaseDialogFragment() {

    /**
     * Method: onCreateDialog
     * @param savedInstanceState: Bundle
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (activity?.let {
            // Building needs an attached activity. Without one, a Throwable is raised instead of
            // returning a dialog.
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val view = inflater
                .inflate(R.layout.layout_mop_without_item_dialog, null, false)
            builder!!.setView(view)

            val tvContinueOrder = view.findViewById<TextView>(R.id.tvContinueOrder)
            tvContinueOrder.setOnClickListener(View.OnClickListener {
                // The listener is notified before the dismiss. With no listener, a tap only closes
                // the dialog.
                onButtonClickListener?.onContinueOrder()
                dismiss()
            })

            // Create the AlertDialog object and return it
            return builder.create()
        }) ?: throw Throwable("Activity cannot be null")
    }

    /**
     * Method: onStart
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            this.activity?.let {
                it.windowManager?.let {
                    it.defaultDisplay?.getMetrics(dm)
                }
            }
            // Dialog takes 74% of the screen width
            val width = (dm.widthPixels * 0.74).toInt()
            // Example: a 1080 px wide display gives 1080 * 0.74 = 799.2, truncated to 799 px wide.
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window?.let {
                it.setLayout(width, height)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Interface: OnButtonClickListener
     */
    fun interface OnButtonClickListener {
        fun onContinueOrder()
    }

    companion object {
        private const val TAG = "WithoutItemDialogFragment"

        /**
         * Held here, not on the instance, so that the fragment which the framework recreates after
         * a rotation still reports to the caller.
         */
        private var onButtonClickListener: OnButtonClickListener? = null

        /**
         * Method: newInstance
         * @return WithoutItemDialogFragment
         */
        fun newInstance(): WithoutItemDialogFragment {
            return WithoutItemDialogFragment()
        }

        /**
         * Method: show
         * @param fragmentManager: FragmentManager
         * @param onButtonClickListener: WithoutItemDialogFragment.OnButtonClickListener
         */
        fun show(fragmentManager: FragmentManager,
                 onButtonClickListener: OnButtonClickListener? = null) {

            val fragment: WithoutItemDialogFragment = newInstance()
            // Back presses and outside taps cannot close this dialog, so the continue button is
            // the only way out.
            fragment.isCancelable = false
            fragment.show(fragmentManager)
            // The click handler reads this field at tap time, so assigning it after show() still
            // reaches later taps.
            WithoutItemDialogFragment.onButtonClickListener = onButtonClickListener
        }
    }
}
