package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import jp.co.ralnotra.android.R

/** The loading spinner shown over a screen while it waits; the back key does not close it. */
class LoadingDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_loading_spinner_layout, null, false)
        return AlertDialog.Builder(requireActivity()).setView(view).create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
