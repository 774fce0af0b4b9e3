/*
 * Backs a data-bound dialog with only an OK button. The title, message and button label are
 * observable strings that a layout can bind to, and each can be set from a string resource
 * resolved through MopUtil.getString or from a plain string. The OK action cancels the held dialog
 * unless closing has been turned off, then runs whatever runnable is stored in okAction.
 */
package jp.co.ralnotra.android.util.dialog

import android.app.Dialog
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import jp.co.ralnotra.android.util.MopUtil

open class OkDialogViewModel(dialog: Dialog) {

    val titleText = ObservableField<String>()
    val messageText = ObservableField<String>()
    val okActionText = ObservableField<String>()

    fun setMessageText(@StringRes messageText: Int) {
        setMessageText(MopUtil.getString(messageText))
    }

    fun setOkActionText(@StringRes okActionText: Int) {
        setOkActionText(MopUtil.getString(okActionText))
    }

    fun setTitleText(@StringRes titleText: Int) {
        setTitleText(MopUtil.getString(titleText))
    }

    fun setMessageText(messageText: String) {

        this@OkDialogViewModel.messageText.set(messageText)
    }

    fun setOkActionText(okActionText: String) {
        this@OkDialogViewModel.okActionText.set(okActionText)
    }

    fun setTitleText(titleText: String) {
        this@OkDialogViewModel.titleText.set(titleText)
    }

    private val dialog: Dialog
    /**
     * Starts as true, so pressing OK closes the dialog unless a caller turns this off.
     */
    private var isCanBeClosed: Boolean = true
    fun isCanBeClosed(): Boolean = isCanBeClosed

    fun performOkAction() {
        if (isCanBeClosed) {
            dialog.cancel()
        }
        // The callback runs even when the dialog stays open, and a null action is skipped.
        val runnable = okAction.get()
        runnable?.run()
    }

    fun setCanBeClosed(isCanBeClosed: Boolean) {
        this.isCanBeClosed = isCanBeClosed
    }

    fun setIsCanBeClosed(isCanBeClosed: Boolean) {
        this@OkDialogViewModel.isCanBeClosed = isCanBeClosed
    }

    fun setOkAction(okAction: Runnable) {
        this.okAction.set(okAction)
    }

    val okAction = ObservableField<Runnable>()

    init {
        this.dialog = dialog
    }
}
