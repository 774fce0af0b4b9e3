/*
 * Drives a card form that adds a new card or updates or deletes an existing one. The view fills
 * the LiveData fields, calls verifyInputs to validate them and record the card number, then calls
 * saveCardToServer. A new card (cardId null) is sent through CardAddCall, whose token is
 * registered either by the SDK or, on the Overflow path, by a 3-D Secure request that emits
 * gotoAuthentication; getAddCardWithThreeDSResult then polls for the outcome every two seconds
 * while isPolling is true. Outcomes reach the view through BaseViewModel's loading and error
 * LiveData, isButtonEnabled and the one-shot LiveEvent fields, and isFinishedWorkEvent closes the
 * screen.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.CardAdd

import io.reactivex.android.schedulers.AndroidSchedulers

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.network.repositorys.CreditCardRepository
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.net.CardAddCall
import jp.co.ralnotra.android.view.mop.net.CardAddResponseData
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Holds the card form state and adds, updates or deletes a card through either the Overflow
 * backend or the DorreriaOrderPay SDK, depending on OverflowConfig.usingOverflow().
 */
class CardAddViewModel : BaseViewModel(){

    val cardNumber = MutableLiveData<String>()
    /**
     * Single expiry string; addCardOldWay, both update paths and verifyInputs read this field.
     */
    val cardExpire = MutableLiveData<String>()
    val cardExpirePeriodMonth = MutableLiveData<String>()
    val cardExpirePeriodYear = MutableLiveData<String>()
    val cardHolderName = MutableLiveData<String>()
    val securityCode = MutableLiveData<String>()
    /**
     * Posted as true at the start of saveCardToServer, before any validation or network work.
     */
    val hideSoftInput = MutableLiveData<Boolean>()
    /**
     * Set false while a save is in flight and posted back to true on each completed SDK outcome,
     * on network failures and when the device is offline.
     */
    val isButtonEnabled = MutableLiveData<Boolean>()
    /**
     * Carries the error message of the polling result, either a mapped card error or a network or
     * generic error text.
     */
    val getAddCardWithThreeDSResultFailed = MutableLiveData<LiveEvent<String>>()
    /**
     * Emitted only on the Overflow add path when the 3-D Secure request succeeds without a card
     * error; it carries the form values plus the threedsId and redirect URL.
     */
    val gotoAuthentication = MutableLiveData<LiveEvent<CardAuthData>>()
    val isFinishedWorkEvent = MutableLiveData<LiveEvent<Boolean>>()
    /**
     * Set only by verifyInputs after every check passes; saveCardToServer strips its spaces and
     * force-unwraps it, so verifyInputs must succeed before a save.
     */
    internal var currentCardNumber: String? = null
    /**
     * Null means the form adds a new card; a value sends saveCardToServer down the update path and
     * is what deleteCard removes.
     */
    var cardId: String? = null
    /**
     * Gates the polling loop: while false no result request is sent, but the loop keeps waiting
     * two seconds per turn and does not end.
     */
    var isPolling: Boolean = false
    var cardAuthData: CardAuthData? = null
    /**
     * Holds the running poll so that a new getAddCardWithThreeDSResult call cancels the previous
     * one, leaving at most one poll per view model.
     */
    private var pollingJob: Job? = null
    /**
     * Built with this view model and attached to the process-wide lifecycle, which outlives the
     * view model.
     */
    private val appLifecycleObserver = AppLifecycleObserver(this)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    override fun onCleared() {
        // Without this removal the observer would stay registered on the process lifecycle after
        // the view model is cleared.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        super.onCleared()
    }

    @SuppressLint("CheckResult")
    private fun addCardOldWay() {
        // All four values are force-unwrapped, so a call made before the form is filled and
        // verifyInputs has passed throws.
        val cardNumber = this.currentCardNumber!!
        val expire = this.cardExpire.value!!
        val securityCode = this.securityCode.value!!
        val cardHolder = this.cardHolderName.value!!

        val cardAddCall = CardAddCall(cardNumber, expire, securityCode, cardHolder)
        // The reply is moved to the main thread before success or failure handling touches the
        // LiveData.
        cardAddCall.apiCallWithCheck()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A successful call hands its token to onVeriTransAddSuccess, which registers it
                // with the chosen backend.
                this.onVeriTransAddSuccess(it)
            }, {
                this.onFailed(it)
            })
    }

    private fun addCardWithThreeDS(token: String) {
        viewModelScope.launch {
            // Runs the Overflow 3-D Secure add request for the token returned by CardAddCall.
            when (val result = CreditCardRepository.addCardWithThreeDS(token)) {
                is Results.Success -> {
                    val data = result.data as McdPay.AddCardWithThreeDSOutput
                    if (data.hasCardError()) {
                        val errorCode = data.cardError.code
                        // The numeric card error code is mapped by CardError to a string resource,
                        // which is resolved to text below.
                        val errorMsg = CardError.fromCode(errorCode).errorMsgResource
                        getErrorMessage().value =
                            DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                                .getString(errorMsg)
                        isLoadingDisplay().value = false
                        // The button is re-enabled only on the error path here; on success the
                        // flow continues to authentication.
                        isButtonEnabled.postValue(true)
                    } else {
                        // Missing form values become empty strings, so the authentication data
                        // never holds null.
                        val authData = CardAuthData(currentCardNumber ?: "",
                                                    this@CardAddViewModel.cardExpire.value ?: "",
                                                    this@CardAddViewModel.cardHolderName.value ?: "",
                                                    this@CardAddViewModel.securityCode.value ?: "",
                                                    data.threedsInfo.threedsId,
                                                    data.threedsInfo.redirectUrl)
                        gotoAuthentication.postValue(LiveEvent(authData))
                    }
                    isLoadingDisplay().value = false
                }

                is Results.Failure -> {
                    // Only a NetworkError carries a description to show; other failure types just
                    // hide the loading indicator and re-enable the button.
                    val error = (result.error as? Errors.NetworkError)?.desc
                    if (error != null) {
                        getErrorMessage().value = error
                    }
                    isLoadingDisplay().value = false
                    isButtonEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * Deletes the card through the Overflow repository; success closes the screen, failure shows a
     * NetworkError description when one exists.
     */
    private fun deleteWmopCard(cardId: String) {
        viewModelScope.launch {
            when (val result = CreditCardRepository.deleteCard(cardId)) {
                is Results.Success -> {
                    isLoadingDisplay().value = false
                    goBackPreviousScreen()
                }

                is Results.Failure -> {
                    val error = (result.error as? Errors.NetworkError)?.desc
                    if (error != null) {
                        getErrorMessage().value = error
                    }
                    isLoadingDisplay().value = false
                }
            }
        }
    }

    /**
     * Emits a one-shot event that the view observes to leave this screen.
     */
    internal fun goBackPreviousScreen() {
        isFinishedWorkEvent.value = LiveEvent(true)
    }

    /**
     * Failure handler for CardAddCall: hides loading, chooses a message and re-enables the button.
     */
    private fun onFailed(error: Throwable) {
        isLoadingDisplay().value = false
        val exception = error as? HttpException
        // Only an HttpException can yield a body; any other throwable, or a response with no body,
        // takes the generic message branch.
        val errorJson = exception?.response()?.errorBody()

        if (errorJson == null) {
            getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_add_card_error)
        } else {
            try {
                // The error body is parsed as CardAddResponseData JSON and its message is shown;
                // if parsing throws, the generic add-card error text is used instead.
                val responseData = MenuJob.getGson().fromJson(errorJson.string(), CardAddResponseData::class.java)
                getErrorMessage().value = responseData?.message
            } catch (e: Exception) {
                getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_add_card_error)
            }
        }
        this.isButtonEnabled.postValue(true)
    }

    /**
     * Registers the token from CardAddCall: the Overflow path goes through 3-D Secure, otherwise
     * the SDK adds the card directly.
     */
    internal fun onVeriTransAddSuccess(cardAddResponseData: CardAddResponseData) {
        isLoadingDisplay().value = true
        if (OverflowConfig.usingOverflow()) {
            addCardWithThreeDS(cardAddResponseData.token)
            return
        }
        DorreriaOrderPay.sharedInstance().ordersProvider.addCard(CardAdd(cardAddResponseData.token), object : CallBackResult {
            override fun failure(error: MopError) {
                val errorMessage = ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                    override fun handleOrderCanceled(message: String?) {
                    }

                    override fun handleOrderAlreadyPaid() {
                    }

                    override fun handleOrderAlreadyCheckedIn() {
                    }

                    // When ErrorHandling requests a retry, the same token is submitted again
                    // through this method.
                    override fun callApiAgain(isApiCallRequired: Boolean) {
                        if (isApiCallRequired) {
                            onVeriTransAddSuccess(cardAddResponseData)
                        }
                    }
                })
                // An empty message from ErrorHandling leaves the current error text unchanged.
                if (errorMessage.isNotEmpty()) {
                    getErrorMessage().value = errorMessage
                }
                isLoadingDisplay().value = false
                this@CardAddViewModel.isButtonEnabled.postValue(true)
            }

            override fun success(any: Any?) {
                isLoadingDisplay().value = false
                this@CardAddViewModel.isButtonEnabled.postValue(true)
                this@CardAddViewModel.goBackPreviousScreen()
                // Tracking is recorded only after the SDK confirms the card was added.
                TrackUtil.checkoutNewCardAdded()
            }
        })
    }

    /**
     * Suspends until a result settles the poll and returns that result; the loop itself never
     * ends, so only an accepted result stops it.
     */
    private suspend fun requestGetAddCardWithThreeDSResult(
        threedsId: String,
        isInterrupted: Boolean = false,
    ): Results<McdPay.GetAddCardWithThreeDSResultOutput>? {
        return flow {
            while (true) {
                if (isPolling) {
                    val result = CreditCardRepository.getAddCardWithThreeDSResult(threedsId)
                    emit(result)
                }
                // Waits two seconds on every turn, including turns skipped because isPolling is
                // false.
                delay(2_000L)
            }
        }.firstOrNull { results ->
            var ret = true
            if (results is Results.Failure) {
                ret
            } else if (results is Results.Success) {
                val data = results.data as? McdPay.GetAddCardWithThreeDSResultOutput
                // Accepted once settled or carrying a card error, for example a first reply with
                // isSettled true returns at once.
                if (data?.isSettled == true || data?.hasCardError() == true) {
                    ret
                } else if (data?.isSettled == false && isInterrupted) {
                    ret
                } else {
                    ret = false
                }
            }
            ret
        }
    }

    /**
     * Updates an existing card through Overflow using cardId and the form's expiry, security code
     * and holder name; the card number is not part of the input.
     */
    private fun updateOverflowCardInfo() {
        val input = McdPay.UpdateCardInfoInput.newBuilder().apply {
            this.cardId = this@CardAddViewModel.cardId
            this.cardExpiry = this@CardAddViewModel.cardExpire.value
            this.cardSecurityCode = this@CardAddViewModel.securityCode.value
            this.cardholderName = this@CardAddViewModel.cardHolderName.value
        }.build()
        viewModelScope.launch {
            when (val result = CreditCardRepository.updateCardInfo(input)) {
                is Results.Success -> {
                    isLoadingDisplay().value = false
                    isButtonEnabled.postValue(true)
                    goBackPreviousScreen()
                }

                is Results.Failure -> {
                    val error = (result.error as? Errors.NetworkError)?.desc
                    if (error != null) {
                        getErrorMessage().value = error
                    }
                    isLoadingDisplay().value = false
                    isButtonEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * Does nothing when cardId is null; otherwise shows loading and deletes through the backend
     * chosen by OverflowConfig.
     */
    fun deleteCard() {
        val cardId = this.cardId ?: return
        isLoadingDisplay().value = true
        if (OverflowConfig.usingOverflow()) {
            deleteWmopCard(cardId)
            return
        }
        DorreriaOrderPay.sharedInstance().ordersProvider.deleteCard(cardId, object : CallBackResult {
            override fun failure(error: MopError) {
                val errorMessage = ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                    override fun handleOrderCanceled(message: String?) {
                    }

                    override fun handleOrderAlreadyPaid() {
                    }

                    override fun handleOrderAlreadyCheckedIn() {
                    }

                    override fun callApiAgain(isApiCallRequired: Boolean) {
                        if (isApiCallRequired) {
                            // A retry requested by ErrorHandling reruns the whole delete,
                            // re-reading cardId and the backend choice.
                            this@CardAddViewModel.deleteCard()
                        }
                    }
                })
                if (errorMessage.isNotEmpty()) {
                    getErrorMessage().value = errorMessage
                }
                isLoadingDisplay().value = false
            }

            override fun success(any: Any?) {
                isLoadingDisplay().value = false
                this@CardAddViewModel.goBackPreviousScreen()
            }
        })
    }

    /**
     * Starts polling for the 3-D Secure add result of threedsId and routes the accepted result to
     * interruptBlock, an error event, or success.
     */
    fun getAddCardWithThreeDSResult(
        threedsId: String,
        isInterrupted: Boolean = false,
        interruptBlock: (() -> Unit)? = null,
    ) {
        // Cancels any earlier poll first so two polls never run at once.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            val results = requestGetAddCardWithThreeDSResult(threedsId, isInterrupted)
            when (results) {
                is Results.Success -> {
                    // Checked before the card error, so an unsettled result during an interrupted
                    // check calls interruptBlock even if it also carries a card error.
                    if (results.data.isSettled.not() && isInterrupted) {
                        interruptBlock?.invoke()
                    } else if (results.data.hasCardError()) {
                        val errorCode = results.data.cardError.code
                        val errorMsg = CardError.fromCode(errorCode).errorMsgResource
                        getAddCardWithThreeDSResultFailed.postValue(
                            LiveEvent(DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                                .getString(errorMsg)))
                    } else {
                        // The settled, error-free case hides loading, re-enables the button,
                        // closes the screen and records the added card.
                        isLoadingDisplay().value = false
                        isButtonEnabled.postValue(true)
                        goBackPreviousScreen()
                        TrackUtil.checkoutNewCardAdded()
                    }
                }

                is Results.Failure -> {
                    // Falls back to the common error response text when the failure is not a
                    // NetworkError with a description.
                    val error = (results.error as? Errors.NetworkError)?.desc ?: DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        .getString(R.string.common_error_response)
                    getAddCardWithThreeDSResultFailed.postValue(LiveEvent(error))
                }

                null -> {
                    getAddCardWithThreeDSResultFailed.postValue(LiveEvent(DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        .getString(R.string.common_error_response)))
                    isLoadingDisplay().value = false
                    isButtonEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * Entry point of the save button for both adding and updating a card.
     */
    @SuppressLint("CheckResult")
    fun saveCardToServer() {
        this.hideSoftInput.postValue(true)
        this.isButtonEnabled.postValue(false)

        // When offline the button is re-enabled and an error shown before loading is displayed, so
        // no request starts.
        if (!CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            this.isButtonEnabled.postValue(true)
            getErrorMessage().setValue(DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.no_internet_connected))
            return
        }

        isLoadingDisplay().value = true
        // Removes every space, for example "4111 1111 1111 1111" becomes "4111111111111111"; this
        // throws if verifyInputs has not set the number.
        this.currentCardNumber = this.currentCardNumber!!.replace(" ".toRegex(), "")

        // A missing cardId means a new card, which always starts with CardAddCall whichever
        // backend is active.
        if (this.cardId == null) {
            addCardOldWay()
            return
        }

        if (OverflowConfig.usingOverflow()) {
            updateOverflowCardInfo()
            return
        }

        // The SDK update receives the stripped card number, the expiry and the existing cardId.
        DorreriaOrderPay.sharedInstance().ordersProvider.updateCard(Card(this.currentCardNumber!!, this.cardExpire.value, this.cardId), object : CallBackResult {

            override fun failure(error: MopError) {
                val errorMessage = ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                    override fun handleOrderCanceled(message: String?) {
                    }

                    override fun handleOrderAlreadyPaid() {
                    }

                    override fun handleOrderAlreadyCheckedIn() {
                    }

                    override fun callApiAgain(isApiCallRequired: Boolean) {
                        if (isApiCallRequired) {
                            // A retry requested by ErrorHandling reruns the whole save, including
                            // the connectivity check.
                            this@CardAddViewModel.saveCardToServer()
                        }
                    }
                })
                if (errorMessage.isNotEmpty()) {
                    getErrorMessage().value = errorMessage
                }
                isLoadingDisplay().value = false
                this@CardAddViewModel.isButtonEnabled.postValue(true)
            }

            override fun success(any: Any?) {
                isLoadingDisplay().value = false
                this@CardAddViewModel.isButtonEnabled.postValue(true)
                this@CardAddViewModel.goBackPreviousScreen()
            }
        })
    }

    /**
     * Validates the form in a fixed order and stops at the first failure; every failure shows the
     * same invalid-card message, and only when isShowMessage is true.
     */
    fun verifyInputs(cardNumber: String, isShowMessage: Boolean = false): Boolean {
        // The card number is only checked for emptiness here; its spaces are removed later in
        // saveCardToServer.
        if ("" == cardNumber) {
            if (isShowMessage) {
                getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_invalid)
            }
            return false
        }
        if (null == this.cardExpire.value || "" == this.cardExpire.value) {
            if (isShowMessage) {
                getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_invalid)
            }
            return false
        }
        // The security code must have at least three characters, so "12" fails and "123" passes.
        if (null == this.securityCode.value || "" == this.securityCode.value || this.securityCode.value!!.length < 3) {
            if (isShowMessage) {
                getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_invalid)
            }
            return false
        }
        // The holder name must have at least two characters, so "A" fails.
        if (null == this.cardHolderName.value || "" == this.cardHolderName.value || this.cardHolderName.value!!.length < 2) {
            if (isShowMessage) {
                getErrorMessage().value = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.credit_cards_invalid)
            }
            return false
        }

        // Only a fully valid form records the number, which saveCardToServer then requires.
        this.currentCardNumber = cardNumber

        return true
    }
}
