/*
 * Holds the text and visibility flags that a dialog layout observes, all set together through
 * bind.
 */
package jp.co.ralnotra.android.view.mop.dialog

import androidx.lifecycle.MutableLiveData
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.default

class DialogViewModel : BaseViewModel(){
    val dialogTitle: MutableLiveData<String> = MutableLiveData()
    val isShowTitle: MutableLiveData<Boolean> = MutableLiveData()
    val dialogBigTitle: MutableLiveData<String> = MutableLiveData()
    val isShowBigTitle: MutableLiveData<Boolean> = MutableLiveData()
    val dialogMessage: MutableLiveData<String> = MutableLiveData()
    val isShowMessage: MutableLiveData<Boolean> = MutableLiveData()
    val isShowGooglePayViews: MutableLiveData<Boolean> = MutableLiveData()

    val isCancelDismiss: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(true)

    /**
     * Each visibility flag is true only for a non-null, non-empty string, so a title of "" is
     * stored but hidden. Title and big title are overwritten even with null, while a null message
     * keeps the previous message text.
     */
    fun bind(
        title: String? = null,
        message: String? = null,
        bigTitle: String? = null,
        showGooglePayViews : Boolean? = false,
    ) {
        dialogTitle.value = title
        dialogBigTitle.value = bigTitle
        isShowTitle.value = title?.isNotEmpty() ?: false
        isShowBigTitle.value = bigTitle?.isNotEmpty() ?: false
        isShowMessage.value = message?.isNotEmpty() ?: false
        // Stored as given, so an explicit null reaches observers.
        isShowGooglePayViews.value = showGooglePayViews

        message?.let {
            dialogMessage.value = it
        }
    }
}
