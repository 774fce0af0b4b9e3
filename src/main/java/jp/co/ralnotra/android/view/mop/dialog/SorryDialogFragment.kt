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
 * Class: SorryDialogFragment
 */
class SorryDialogFragment : BaseDialogFragment() {

    // Read from the arguments, so that the fragment which the framework recreates after a
    // rotation shows the same texts.
    val title: String?
        get() = arguments?.getString(TITLE)
    val subTitle: String?
        get() = arguments?.getString(SUB_TITLE)
    val okBtn: String?
        get() = arguments?.getString(OK_BTN)

    /**
     * Method: onCreateDialog
     * @param savedInstanceState: Bundle
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val view = inflater
                .inflate(R.layout.layout_mop_sorry_dialog, null, false)
            builder!!.setView(view)

            val tvDialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
            val tvSubTitle = view.findViewById<TextView>(R.id.dialogMessage)
            val tvContinueOrder = view.findViewById<TextView>(R.id.tvContinueOrder)
            // The listener is called before the dialog is dismissed. With no listener, a tap only
            // closes the dialog.
            tvContinueOrder.setOnClickListener(View.OnClickListener {
                onButtonClickListener?.onButtonClick()
                dismiss()
            })

            // A null or empty title, subtitle or button label keeps the text from the layout, so
            // callers pass only the values they want to override.
            this.title?.let { if (it.isNotEmpty()) tvDialogTitle.text = this.title }
            if (!this.subTitle.isNullOrEmpty()) tvSubTitle.text = this.subTitle
            if (!this.okBtn.isNullOrEmpty()) tvContinueOrder.text = this.okBtn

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
            // Example: a 1080 px wide display gives 1080 * 0.74 = 799.2, truncated to 799 px. The
            // height follows the content.
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window?.let {
                it.setLayout(width, height)
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Interface: OnButtonClickListener
     */
    interface OnButtonClickListener {
        fun onButtonClick()
    }

    companion object {
        private const val TAG = "SorryDialogFragment"
        private const val TITLE = "title"
        private const val SUB_TITLE = "subTitle"
        private const val OK_BTN = "okBtn"

        /**
         * Held here, not on the instance, so that the fragment which the framework recreates after
         * a rotation still reports to the caller.
         */
        private var onButtonClickListener: OnButtonClickListener? = null

        /**
         * Method: newInstance
         * @return SorryDialogFragment
         */
        fun newInstance(): SorryDialogFragment {
            return SorryDialogFragment()
        }

        /**
         * Method: show
         * @param fragmentManager: FragmentManager
         * @param title: String
         * @param subTitle: String
         * @param okBtn: String
         * @param onButtonClickListener: SorryDialogFragment.OnButtonClickListener?
         */
        fun show(fragmentManager: FragmentManager,
                 title: String? = "",
                 subTitle: String? = "",
                 okBtn: String? = "",
                 onButtonClickListener: SorryDialogFragment.OnButtonClickListener? = null) {

            val fragment: SorryDialogFragment = newInstance()
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(SUB_TITLE, subTitle)
                putString(OK_BTN, okBtn)
            }
            fragment.show(fragmentManager)
            // The click handler reads this field when tapped, not when the view is built, so
            // setting it after show() still applies to later taps.
            SorryDialogFragment.onButtonClickListener = onButtonClickListener
        }
    }
}
