/*
 * Turns each loyalty card operation into a server request, sends it through the injected
 * NetworkManager inside a coroutine on the main dispatcher, and reports the outcome through a
 * VMob.ResultCallback. Every method follows the same path: it builds the OkHttp request on the
 * caller's thread, launches, and calls sendRequest with the expected body type. On success it
 * adapts the decoded body before calling onSuccess, turning arrays into lists or unwrapping a
 * wrapper object. On failure it casts the throwable to VMobException. addPoints also inspects a
 * successful body and may report it as a conflict instead. The only state shared across calls is
 * the coroutine scope.
 */
package co.braviria.sdk.content.loyaltycard

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList
import co.braviria.sdk.content.loyaltycard.network.ActivateLoyaltyCardInstanceRequest
import co.braviria.sdk.content.loyaltycard.network.AddLoyaltyCardPointsRequest
import co.braviria.sdk.content.loyaltycard.network.GetLoyaltyCardExpiringPointsRequest
import co.braviria.sdk.content.loyaltycard.network.GetLoyaltyCardInstancesByCardIdRequest
import co.braviria.sdk.content.loyaltycard.network.GetLoyaltyCardInstancesRequest
import co.braviria.sdk.content.loyaltycard.network.GetLoyaltyCardPointsTransactionsRequest
import co.braviria.sdk.content.loyaltycard.network.GetLoyaltyCardsRequest
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.error.ServerApiException
import co.braviria.sdk.network.error.ServerError
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoyaltyCardManager : ILoyaltyCardManager, KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a NetworkManager definition must be registered
     * before the first request is sent, not when the manager is constructed.
     */
    private val networkManager: NetworkManager by inject()
    /**
     * One scope serves every call, and launching on Dispatchers.Main means the callback methods
     * are invoked from a main-thread coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun getExpiringPoints(
        loyaltyCardId: Int,
        days: Int,
        callback: VMob.ResultCallback<List<LoyaltyCardExpiringPoints>>
    ) {
        // The request is built before launch, so any exception thrown while building it reaches
        // the caller directly rather than the callback.
        val request =
            GetLoyaltyCardExpiringPointsRequest(loyaltyCardId, days)
                .buildOkHttpRequest()
        scope.launch {
            // The body is decoded as an array and handed on as a list, so an empty array response
            // reaches onSuccess as an empty list, not as a failure.
            networkManager.sendRequest<Array<LoyaltyCardExpiringPoints>>(request).apply {
                onSuccess {
                    callback.onSuccess(it.toList())
                }
                onFailure {
                    // Every failure is passed on only after a cast to VMobException. The other
                    // methods repeat this step.
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    override fun getLoyaltyCardInstances(
        merchantId: Int,
        callback: VMob.ResultCallback<List<LoyaltyCardInstance>>,
    ) {
        val request =
            GetLoyaltyCardInstancesRequest(merchantId)
                .buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<Array<LoyaltyCardInstance>>(request).apply {
                onSuccess {
                    callback.onSuccess(it.toList())
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    override fun getLoyaltyCardInstancesByCardId(
        loyaltyCardId: Int,
        callback: VMob.ResultCallback<List<LoyaltyCardInstance>>,
    ) {
        val request =
            GetLoyaltyCardInstancesByCardIdRequest(loyaltyCardId)
                .buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<Array<LoyaltyCardInstance>>(request).apply {
                onSuccess {
                    callback.onSuccess(it.toList())
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    override fun getLoyaltyCards(
        searchCriteria: LoyaltyCardSearchCriteria,
        callback: VMob.ResultCallback<List<LoyaltyCard>>
    ) {
        // The whole search criteria object goes into the request. The manager itself does not
        // check or filter any field of it.
        val request =
            GetLoyaltyCardsRequest(searchCriteria)
                .buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<Array<LoyaltyCard>>(request).apply {
                onSuccess {
                    callback.onSuccess(it.toList())
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    override fun getPointsTransacations(
        loyaltyCardId: Int,
        startDate: Date?,
        endDate: Date?,
        callback: VMob.ResultCallback<List<PointsTransaction>>
    ) {
        // startDate and endDate may be null. They are passed unchanged to the request, which
        // decides how a missing bound is sent.
        val request =
            GetLoyaltyCardPointsTransactionsRequest(loyaltyCardId, startDate, endDate)
                .buildOkHttpRequest()
        scope.launch {
            // The response is an object that wraps the transactions. Only its pointsTransactions
            // list reaches the callback, and any other fields are dropped.
            networkManager.sendRequest<PointsTransactionList>(request).apply {
                onSuccess {
                    callback.onSuccess(it.pointsTransactions)
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    /**
     * A points request that the server turned down for one of its instances (outcome code 2, e.g. a transaction id
     * it has seen) fails as a conflict with that summary's description.
     */
    override fun addPoints(addPointsInfo: AddPointsInfo, callback: VMob.ResultCallback<LoyaltyCardPoints>) {
        val request = AddLoyaltyCardPointsRequest(addPointsInfo).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<LoyaltyCardPoints>(request).apply {
                onSuccess { points ->
                    val conflict = points.pointCreationSummary?.firstOrNull { it.outcomeCode == 2 }
                    if (conflict != null) {
                        callback.onFailure(ServerApiException(ServerError.CONFLICT, conflict.outcomeDescription))
                    } else {
                        callback.onSuccess(points)
                    }
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }

    override fun activateInstance(loyaltyCardId: Int, callback: VMob.ResultCallback<Void>) {
        val request = ActivateLoyaltyCardInstanceRequest(loyaltyCardId).buildOkHttpRequest()
        scope.launch {
            // Decoding to Void? matches an activation response that carries no body, and success
            // is signalled by passing null to onSuccess.
            networkManager.sendRequest<Void?>(request).apply {
                onSuccess {
                    callback.onSuccess(null)
                }
                onFailure {
                    callback.onFailure(it as VMobException)
                }
            }
        }
    }
}
