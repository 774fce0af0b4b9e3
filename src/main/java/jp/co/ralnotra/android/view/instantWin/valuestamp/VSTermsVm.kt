/*
 * Runs the two-step sign-up behind the terms screen and reports it through one LiveData.
 * vlscCreateCard first sends a create-card request for the campaign. Only when the repository
 * returns success does it add the participant tag through the VMob consumer manager. Each outcome
 * is posted to participated for the activity to observe.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.overflow.network.repositorys.VlscCreditCardRepository
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

class VSTermsVm: ViewModel() {
    /**
     * Updated only with postValue, which is allowed from the SDK callback and coroutine threads.
     */
    val participated = MutableLiveData<LoadEvent<Void>>()

    fun participateVSByPuttingTag(participantTag: String?) {
        // Adds exactly the one tag and removes none.
        val addTags = listOf(participantTag)
        val removeTags = listOf<String>()
        
        // Success posts a success event; failure posts the exception's message, which may be null.
        VMob.getInstance().consumerManager.updateTags(addTags, removeTags, object : VMob.ResultCallback<Void?> {
                override fun onSuccess(aVoid: Void?) {
                    participated.postValue(LoadEvent(success = true))
                }

                override fun onFailure(throwable: VMobException) {
                    participated.postValue(LoadEvent(errorMsg = throwable.message))
                }
            })
    }

    fun requestParticipantTag() {
        VMob.getInstance().consumerManager.getTags(object : VMob.ResultCallback<List<String>> {
            override fun onSuccess(tags: List<String>?) {
            }

            override fun onFailure(e: VMobException?) {
            }
        })
    }

    fun vlscCreateCard(participantTag: String?, campaignId: String?) {
        // Posts an event built with true before the request starts, so the observer reacts before
        // any network result.
        participated.postValue(LoadEvent(true))
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            val request = McdVlsc.CreateCardInput.newBuilder().apply {
                this.campaignId = campaignId
            }.build()
            // A failure here never reaches the tag step, and the user sees the generic maintenance
            // message instead of the repository's error.
            when(val results = VlscCreditCardRepository.vlscCreateCard(request)){
                is Results.Success -> {
                    participateVSByPuttingTag(participantTag)
                }
                is Results.Failure -> {
                    participated.postValue(LoadEvent(errorMsg = MyApplication.getContext().getString(R.string.maintenance_error_message)))
                }
            }
        }
    }

}
