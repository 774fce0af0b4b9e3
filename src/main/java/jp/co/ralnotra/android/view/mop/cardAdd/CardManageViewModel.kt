/*
 * Manages a user's saved payment cards for a screen. Each call to load or delete checks
 * OverflowConfig.usingOverflow() and goes either to CreditCardRepository in a viewModelScope
 * coroutine or to the DorreriaOrderPay orders provider with callbacks. Both paths publish into the
 * same LiveData: cardList, deleteCartResult, the shared error message and the loading flag. Only
 * the Overflow path fills cardInfoList, which getCardHolderName reads.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.Card

import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.cards
import jp.co.ralnotra.android.overflow.network.repositorys.CreditCardRepository
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.launch

class CardManageViewModel : BaseViewModel(){

    /**
     * Holds the latest card list. On a load failure it is posted as null, so observers must handle
     * null as well as an empty list.
     */
    val cardList= MutableLiveData<List<Card>>()
    /**
     * Set to true or false once a delete finishes on either path. Observers can tell the outcome
     * from this value.
     */
    val deleteCartResult= MutableLiveData<Boolean>()

    /**
     * Delete the card from the card list
     */
    fun deleteCard(cardId:String){
        // Both paths set this flag back to false on success and on failure.
        isLoadingDisplay.value=true
      if (OverflowConfig.usingOverflow()) {
          deleteWmopCard(cardId)
      } else {
          DorreriaOrderPay.sharedInstance().ordersProvider.deleteCard(cardId,object :
              CallBackResult{
              override fun success(data: Any?) {
                  isLoadingDisplay.value=false
                  deleteCartResult.value=true
                  // On this path the SDK's delete response is cast to List<Card> and used directly
                  // as the new list, with no separate reload.
                  cardList.postValue(data as List<Card>)
              }

              override fun failure(error: MopError) {
                  // handleError returns the text to show. It may also call callApiAgain to ask for
                  // a retry.
                  val errorMessage =
                      ErrorHandling.handleError(
                          error,
                          object : ErrorHandling.ErrorHandlingListener {
                              override fun callApiAgain(isApiCallRequired: Boolean) {
                                  if (isApiCallRequired) {
                                      // A retry runs the whole delete again, which sets the
                                      // loading flag back to true.
                                      deleteCard(cardId)
                                  }
                              }

                              override fun handleOrderCanceled(
                                  errorMessage: String?
                              ) {

                              }

                              override fun handleOrderAlreadyCheckedIn(
                              ) {
                              }

                              override fun handleOrderAlreadyPaid(
                              ) {
                              }

                          })
                  // An empty message means nothing should be shown. The qualified name on the next
                  // line is needed because the local errorMessage shadows BaseViewModel's one.
                  if (errorMessage.isNotEmpty()) {
                      BaseViewModel.errorMessage.value = errorMessage
                  }
                  isLoadingDisplay.value=false
                  deleteCartResult.value=false
              }

          })
      }
    }

    private fun deleteWmopCard(cardId: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            when (val results = CreditCardRepository.deleteCard(cardId)) {
                is Results.Success -> {
                    // loadWmopCards starts a separate coroutine. deleteCartResult therefore
                    // becomes true before the refreshed list arrives.
                    loadWmopCards()
                    isLoadingDisplay.value = false
                    deleteCartResult.value = true
                }
                is Results.Failure -> {
                    (results.error as? Errors.NetworkError)?.desc?.let {
                        errorMessage.value = it
                    }
                    // Only a NetworkError with a desc sets a message. Any other failure just
                    // reports false here.
                    isLoadingDisplay.value = false
                    deleteCartResult.value = false
                }
            }
        }
    }

    /**
     * Replaced as a whole on each successful Overflow load. It is not merged with the earlier
     * contents.
     */
    var cardInfoList: List<McdPay.CardInfo> = mutableListOf()

    fun getCardHolderName(cardId: String): String {
        // Returns "" when no card matches, for example before the first Overflow load finishes.
        val matchingCard = cardInfoList.find { it.cardId == cardId }
        return matchingCard?.cardholderName ?: ""
    }

    /**
     * Loads the saved card list
     */
    fun loadCardList(){
        // The backend is chosen again on every call, not once for the life of the ViewModel.
        if (OverflowConfig.usingOverflow()) {
            loadWmopCards()
        } else {
            DorreriaOrderPay.sharedInstance().ordersProvider.getCardList(object : CallBackResult{
                override fun success(data: Any?) {
                    cardList.postValue(data as List<Card>)
                }

                override fun failure(error: MopError) {
                    val errorMessage =
                        ErrorHandling.handleError(
                            error,
                            object : ErrorHandling.ErrorHandlingListener {
                                override fun callApiAgain(isApiCallRequired: Boolean) {
                                    if (isApiCallRequired) {
                                        // Retries by calling loadCardList again, so the backend
                                        // check on that call runs again as well.
                                        loadCardList()
                                    }
                                }

                                override fun handleOrderCanceled(
                                    errorMessage: String?
                                ) {

                                }

                                override fun handleOrderAlreadyCheckedIn(
                                ) {
                                }

                                override fun handleOrderAlreadyPaid(
                                ) {
                                }

                            })
                    if (errorMessage.isNotEmpty()) {
                        BaseViewModel.errorMessage.value = errorMessage
                    }
                    // Clears the list on failure instead of keeping the earlier cards.
                    cardList.postValue(null)
                }

            })
        }
    }

    fun loadWmopCards() {
        viewModelScope.launch {
            when (val results = CreditCardRepository.getCards()) {
                is Results.Success -> {
                    val output = results.data as McdPay.GetCardInfosOutput
                    // Only the Overflow path fills this cache, which getCardHolderName reads. On
                    // the Dorreria path it is never filled.
                    cardInfoList = output.cardInfosList
                    // The cards sent to observers come from the same response as the cardInfoList
                    // cache, so the two stay in step.
                    cardList.postValue(output.cards)
                }
                is Results.Failure -> {
                    (results.error as? Errors.NetworkError)?.desc?.let {
                        errorMessage.value = it
                    }
                    // As with the SDK path, a failure clears the list. A message is shown only for
                    // a NetworkError that has a desc.
                    cardList.postValue(null)
                }
            }
        }
    }

}
