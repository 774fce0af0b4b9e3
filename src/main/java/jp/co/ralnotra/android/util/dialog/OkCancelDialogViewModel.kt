/*
 * Extends the OK dialog model with a cancel button, which has a bindable label that starts as the
 * common cancel string and a cancel callback. Cancelling always dismisses the dialog first and
 * then runs the callback if one was set.
 */
package jp.co.ralnotra.android.util.dialog

import android.app.Dialog
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil

class OkCancelDialogViewModel(dialog: Dialog) : OkDialogViewModel(dialog) {

    val cancelActionText = ObservableField<String>()
    private val dialog: Dialog

    fun setCancelActionText(@StringRes cancelActionText: Int) {
        setCancelActionText(MopUtil.getString(cancelActionText))
    }

    fun setCancelActionText(cancelActionText: String) {
        this.cancelActionText.set(cancelActionText)
    }

    init {
        this.dialog = dialog
        setCancelActionText(R.string.common_cancel)
    }

    /**
     * Unlike the OK path, this does not check the can-be-closed flag, so the dialog is cancelled
     * every time.
     */
    fun performCancelAction() {
        dialog.cancel()
        val runnable = cancelAction.get()
        runnable?.run()
    }

    fun setCancelAction(cancelAction: Runnable) {
        this@OkCancelDialogViewModel.cancelAction.set(cancelAction)
    }

    val cancelAction = ObservableField<Runnable>()

}
