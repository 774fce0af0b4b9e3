/*
 * Holds whether a loading dialog is shown and the message text that observers read.
 */
package jp.co.ralnotra.android.view.mop.dialog

import androidx.lifecycle.MutableLiveData
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class LoadingDialogViewModel : BaseViewModel() {
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val dialogMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * A null message leaves the previous message in place.
     */
    fun bind(loadingStatus: Boolean, message: String? = null) {
        this.loadingStatus.value = loadingStatus
        message?.let {
            this.dialogMessage.value = it
        }
    }
}
