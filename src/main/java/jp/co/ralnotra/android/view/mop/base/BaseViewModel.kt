package jp.co.ralnotra.android.view.mop.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent

/**
 * Base ViewModel class to save basic code and requests to caller
 */
open class BaseViewModel: ViewModel() {

    val errorMessageEvent = MutableLiveData<LiveEvent<String>>()
    val loadingEvent = MutableLiveData<LoadingEvent>()
    val loadingSpinnerEvent = MutableLiveData<LiveEvent<Boolean>>()

    fun hideLoadingSpinnerByEvent() {
        // postValue may be called from any thread. Observers get the LiveEvent later on the main
        // thread, and quick repeated posts keep only the last one.
        loadingSpinnerEvent.postValue(LiveEvent(false))
    }

    fun showLoadingSpinnerByEvent() {
        loadingSpinnerEvent.postValue(LiveEvent(true))
    }

    // The shared loading flag, for the view models that read it through a call
    fun isLoadingDisplay(): MutableLiveData<Boolean> = isLoadingDisplay

    companion object {
        /**
         * These companion LiveData are shared by every view model and screen, not held per
         * instance. They outlive any single ViewModel.
         */
        val isLoadingDisplay = MutableLiveData<Boolean>()
        val errorMessage = MutableLiveData<String>()

        /** The same shared LiveData as [isLoadingDisplay] and [errorMessage], in the call form some callers use. */
        @JvmName("loadingDisplay")
        fun isLoadingDisplay(): MutableLiveData<Boolean> = isLoadingDisplay

        @JvmName("errorMessageData")
        fun getErrorMessage(): MutableLiveData<String> = errorMessage

        fun showLoading() {
            isLoadingDisplay.postValue(true)
        }

        fun hideLoading() {
            isLoadingDisplay.postValue(false)
        }
    }

    class LoadingEvent(val loading: Boolean,
                       val loadSuccess: Boolean = true,
                       val errorMsg: String = "")
}
