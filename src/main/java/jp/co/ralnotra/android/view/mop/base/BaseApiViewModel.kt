package jp.co.ralnotra.android.view.mop.base

import androidx.lifecycle.MutableLiveData
import jp.co.ralnotra.android.view.mop.event.LiveEvent

open class BaseApiViewModel : BaseViewModel() {

    /**
     * Api call finish event
     */
    val apiCallFinishEvent: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()


    /**
     * called to init event after data ready
     */
    fun callUiWhenApiCallFinishedEvent() {
        // postValue may be called off the main thread, but several posts made before dispatch
        // deliver only the last one.
        apiCallFinishEvent.postValue(LiveEvent(true))
    }

    fun showErrorDialog(errorMessage: String) {
        errorMessageEvent.postValue(LiveEvent(errorMessage))
    }
}
