/*
 * Shows a prompt that cannot be cancelled. Its button tells a caller-supplied listener to show
 * points and then dismisses the dialog. Tapping either the tick image or the agreement text flips
 * the same selected state. If the tick is selected when the button is tapped, CoffeeStampCache
 * records that the prompt should not show next time. Callers use the companion show, which shows
 * the dialog and then attaches the listener. onStart then sizes the window and clears its
 * background.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.instantWin.coffeestamp.CoffeeStampCache

class CSPointPromptDialog : BaseDialogFragment() {

    interface OnButtonClickListener {
        fun onShowPoint()
    }

    /**
     * Kept only in memory. It stays null unless show received a listener, and in that case the
     * button tap only dismisses.
     */
    private var onButtonClickListener: OnButtonClickListener? = null
    private fun setOnDeleteClickListener(onButtonClickListener: OnButtonClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        var alert: AlertDialog? = null
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(
                R.layout.dialog_cs_rpoint_prompt, null, false
            )
            builder.setView(view)

            val btnShowPoint = view.findViewById<Button>(R.id.btnShowPoint)
            val tvAgreement = view.findViewById<TextView>(R.id.tvRPointAgreement)
            val ivCheck = view.findViewById<ImageView>(R.id.ivCheck)

            // Both the text and the image toggle the image's selected flag, so either one works as
            // the checkbox. That flag is the only place the choice is stored before the button is
            // tapped.
            tvAgreement.setOnClickListener {
                ivCheck.isSelected = !ivCheck.isSelected
            }
            ivCheck.setOnClickListener {
                ivCheck.isSelected = !ivCheck.isSelected
            }
            btnShowPoint.setOnClickListener {
                // The flag is read at tap time and the preference is written only when it is set.
                // The listener call and the dismiss happen either way.
                if (ivCheck.isSelected) CoffeeStampCache.setNotShowPointPromptNextTime()
                onButtonClickListener?.onShowPoint()
                dismiss()
            }
            alert = builder.create()
        }
        // Without a host activity no builder runs, so creation fails with a Throwable instead of
        // returning a dialog.
        return alert ?: throw Throwable("Activity cannot be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            window?.run {
                // The width is 78% of the screen, truncated. For example, a 1080 px wide display
                // gives 842.4, which becomes 842 px. The height follows the content.
                setLayout(
                    (displayMetrics.widthPixels * 0.78).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The back key cannot cancel the dialog either, so the button is the way out that this
            // code provides.
            setCancelable(false)
        }
    }

    companion object {
        fun newInstance(): CSPointPromptDialog {
            return CSPointPromptDialog()
        }

        fun show(
            fragmentManager: FragmentManager,
            onButtonClickListener: OnButtonClickListener? = null
        ) {
            // The listener is set after show, which still works because the click handler reads
            // the field only when the button is tapped.
            val dialog = CSPointPromptDialog()
            dialog.show(fragmentManager)
            if (onButtonClickListener != null)
                dialog.setOnDeleteClickListener(onButtonClickListener)
        }
    }
}
