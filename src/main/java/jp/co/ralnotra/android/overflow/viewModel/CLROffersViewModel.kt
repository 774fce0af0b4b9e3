/*
 * Loads one offer's details and publishes the outcome to offerDetailResult as a Success or an
 * Error. The repository is called on the IO dispatcher. The offer's extendedData XML is then
 * parsed into offerDetail and checked with verifyDetail. The loading spinner is shown when loading
 * starts and hidden just before any result is posted. A CLRError from the repository is passed on
 * as it is, and every error this class builds itself uses type "other" and code 500.
 */
package jp.co.ralnotra.android.overflow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLRPromotion
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.CLRDataSourceManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model to hold all offer data
 */
class CLROffersViewModel(private val repository: ICLRRepository = CLRDataSourceManager.repository) :
    BaseApiViewModel() {
    /**
     * Only this class can write this value, and only loadDetail does. A promotion that fails
     * verification stays here, and later failed loads do not clear it.
     */
    internal var offerDetail: CLRPromotion? = null
        private set

    /**
     * Success pairs the parsed promotion with its product codes. Error wraps the CLRError that
     * observers should show.
     */
    sealed class OfferDetailResult {

        data class Success(
            val productCodes: List<String>,
            val clrPromotion: CLRPromotion
        ) : OfferDetailResult()
        data class Error(val error: CLRError) : OfferDetailResult()
    }

    /**
     * Results are set with postValue, so they reach observers on the main thread even though they
     * are posted from the coroutine.
     */
    val offerDetailResult: MutableLiveData<OfferDetailResult> = MutableLiveData()

    /**
     * offerInstanceId may be null and is passed to the repository unchanged.
     */
    fun loadDetail(
        offerId: String,
        storeId: Int,
        offerInstanceId: String? = null
    ) {
        showLoadingSpinnerByEvent()
        viewModelScope.launch {
            try {
                when (val response = withContext(Dispatchers.IO) { repository.getOffer(offerId, storeId, offerInstanceId) }) {
                    is Results.Success -> {
                        val clrOffer = response.data
                        // A null or empty payload leaves nothing to parse, so the load ends here.
                        // return@launch exits only this coroutine.
                        if (clrOffer.extendedData.isNullOrEmpty()) {
                            val clrError = CLRError("other", "", 500, "No extendedData in offer", null)
                            hideLoadingSpinnerByEvent()
                            offerDetailResult.postValue(OfferDetailResult.Error(clrError))
                            return@launch
                        }
                        // The parsed promotion is stored before the check, because verifyDetail
                        // reads this field and not a local value.
                        offerDetail = CLRPromotion.parseFromXML(clrOffer.extendedData)
                        if (!verifyDetail()) {
                            val clrError = CLRError("other", "", 500, "Unknown error", null)
                            hideLoadingSpinnerByEvent()
                            offerDetailResult.postValue(OfferDetailResult.Error(clrError))
                            return@launch
                        }
                        // If offerDetail is null, this falls back to an empty list.
                        val productCodes = offerDetail?.productCodes() ?: listOf()
                        offerDetail?.let {
                            hideLoadingSpinnerByEvent()
                            offerDetailResult.postValue(OfferDetailResult.Success(productCodes, it))
                        } ?: run {
                            val clrError = CLRError("other", "", 500, "Failed to parse promotion", null)
                            hideLoadingSpinnerByEvent()
                            offerDetailResult.postValue(OfferDetailResult.Error(clrError))
                        }
                    }
                    is Results.Failure -> {
                        hideLoadingSpinnerByEvent()
                        // Errors of any other type are wrapped, and their own message is kept when
                        // one is present.
                        when (response.error) {
                            is CLRError -> {
                                offerDetailResult.postValue(OfferDetailResult.Error(response.error))
                            }
                            else -> {
                                val clrError = CLRError(
                                    "other",
                                    "",
                                    500,
                                    response.error.message ?: "Unknown error",
                                    null
                                )
                                offerDetailResult.postValue(
                                    OfferDetailResult.Error(clrError)
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the repository, the parser or the validity check end up
                // here as a code 500 error.
                hideLoadingSpinnerByEvent()
                val clrError = CLRError("other", "", 500, e.message ?: "Unknown error", null)
                offerDetailResult.postValue(OfferDetailResult.Error(clrError))
            }
        }
    }

    /**
     * This returns false when offerDetail is null, because null == true evaluates to false.
     */
    internal fun verifyDetail() = offerDetail?.verifyValidity() == true
}
