package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

/**
 * A short message in a dialog as wide as the given width in dp, or as its text when no width is
 * given. The caller dismisses it.
 */
class WrapMessageDialogFragment : BaseDialogFragment() {

    private var message: String? = null
    private var widthDp = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its message and width, and the caller dismisses only the
        // instance that show made, so this one is closed instead of staying on the screen empty.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.layout_wrap_message_dialog, null, false)
        view.findViewById<TextView>(R.id.dialogMessage)?.text = message
        return AlertDialog.Builder(requireActivity()).setView(view).create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val width = if (widthDp > 0) (widthDp * resources.displayMetrics.density).toInt()
            else WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, message: String, widthDp: Int = 0): DialogFragment {
            val dialog = WrapMessageDialogFragment()
            dialog.message = message
            dialog.widthDp = widthDp
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
