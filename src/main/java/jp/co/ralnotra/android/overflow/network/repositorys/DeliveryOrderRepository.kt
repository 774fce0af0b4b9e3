/*
 * Sends delivery-order requests as protobuf bodies to endpoints formed from
 * store.store.deliveryOrderUrl() plus an operation name. The suspend methods all follow one
 * pattern: send through OrderClient.service, wrap a successful body in Results.success, and on
 * HTTP 401 call AuthenticationManager.refreshWMopToken and send the same request once more. Any
 * other failed response goes to handleError from BaseRepository, and any thrown exception becomes
 * Results.failure. The Observable methods only build the path and body and return the service's
 * stream, with no token refresh or error mapping. The object keeps no state of its own between
 * calls.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite

import io.reactivex.Observable

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.network.OrderClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.deliveryOrderUrl
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results

/**
 * A singleton, so all callers share these methods; protoToRequestBody and handleError come from
 * BaseRepository.
 */
object DeliveryOrderRepository : BaseRepository() {

    /**
     * Every outcome is returned as a Results value rather than thrown. For example, a first
     * response of 403 skips the refresh and goes straight to handleError, while 401 followed by a
     * refreshed token and a 500 from the second call goes to handleError with the second response.
     */
    suspend fun cancelOrder(store: McdApi.Store, order: McdOrder.CancelOrderInput): Results<McdOrder.CancelOrderOutput> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/CancelOrder"
            val body = protoToRequestBody(order)
            val result = service.cancelOrder(path, body)

            if (result.isSuccessful) {
                // A success with no body is wrapped as Unit. The cast lets one expression serve
                // the declared return type. This early return skips the 401 branch below.
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            // On 401 the token is refreshed and the request is sent once more
            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Runs only after a 401, so at most one refresh and one resend happen per call; a
                // second 401 is not retried again.
                val newToken = AuthenticationManager.refreshWMopToken()
                // A null or empty token means the refresh gave nothing usable, so the original 401
                // response is handed to handleError without a resend.
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    // The path and body are built again from the same store and input, so the
                    // resent request matches the first one.
                    val result2 = OrderClient.service.cancelOrder("${store.store.deliveryOrderUrl()}/CancelOrder", protoToRequestBody(order))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    // The value of handleError becomes the value of the whole try expression, and
                    // so the method's result.
                    handleError(result2)
                }
            } else {
                // Any failed status other than 401 goes here, without a refresh.
                handleError(result)
            }
        } catch (ex: Exception) {
            // Covers exceptions thrown anywhere in the try block, including while building the
            // path or body, while sending, or while refreshing the token.
            Results.failure(ex)
        }
    }

    /**
     * Same send, refresh and resend flow as cancelOrder, aimed at the CheckIfThreeDSRequired
     * operation.
     */
    suspend fun checkIfThreeDSRequired(store: McdApi.Store, input: McdOrder.CheckIfThreeDSRequiredInput): Results<McdOrder.CheckIfThreeDSRequiredOutput> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/CheckIfThreeDSRequired"
            val body = protoToRequestBody(input)
            val result = service.checkIfThreeDSRequired(path, body)

            if (result.isSuccessful) {
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    val result2 = OrderClient.service.checkIfThreeDSRequired("${store.store.deliveryOrderUrl()}/CheckIfThreeDSRequired", protoToRequestBody(input))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Posts to the CheckoutOrder operation. The result is typed as the general MessageLite rather
     * than a specific output message.
     */
    suspend fun createOrder(
        store: McdApi.Store, order: McdOrder.CreateOrderInput
    ): Results<MessageLite> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/CheckoutOrder"
            val body = protoToRequestBody(order)
            val result = service.createOrder(path, body)

            if (result.isSuccessful) {
                // A null body on success becomes Results.success(Unit), as in the other suspend
                // methods.
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    val result2 = OrderClient.service.createOrder("${store.store.deliveryOrderUrl()}/CheckoutOrder", protoToRequestBody(order))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Uses service.confirmOrder with the FulfilOrder path, on both the first send and the resend
     * after a 401.
     */
    suspend fun fulfilOrder(
        store: McdApi.Store, orderInput: McdOrder.FulfilOrderInput
    ): Results<McdOrder.FulfilOrderOutput> {
        return try {
            val service = OrderClient.service

            val path = "${store.store.deliveryOrderUrl()}/FulfilOrder"
            val body = protoToRequestBody(orderInput)
            // Both this call and the resend go through the same service method, so a change to the
            // endpoint here must be matched on the retry line.
            val result = service.confirmOrder(path, body)

            if (result.isSuccessful) {
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    val result2 = OrderClient.service.confirmOrder("${store.store.deliveryOrderUrl()}/FulfilOrder", protoToRequestBody(orderInput))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }

        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Returns the service's Observable as is, so errors, including 401, arrive through the
     * caller's subscription with no refresh. Anything thrown while building the URL or body
     * escapes directly.
     */
    fun getAuthorisedOrder(
        store: McdApi.Store,
        orderInput: McdOrder.GetAuthorisedOrderInput
    ): Observable<McdOrder.GetAuthorisedOrderOutput> {
        val service = OrderClient.service
        return service.getAuthorizedOrder(
            url = "${store.store.deliveryOrderUrl()}/GetAuthorisedOrder",
            body = protoToRequestBody(orderInput)
        )
    }

    /**
     * Like getAuthorisedOrder, with no try block and no refresh, aimed at
     * GetDeliveryCancelledOrder.
     */
    fun getDeliveryCancelledOrder(
        store: McdApi.Store, orderInput: McdOrder.GetDeliveryCancelledOrderInput
    ): Observable<McdOrder.GetDeliveryCancelledOrderOutput> {
        val service = OrderClient.service
        return service.getDeliveryCancelledOrder(
            url = "${store.store.deliveryOrderUrl()}/GetDeliveryCancelledOrder",
            body = protoToRequestBody(orderInput)
        )
    }

    /**
     * Returns the GetDeliveryOrder stream unchanged. Error handling and any retry are left to the
     * subscriber.
     */
    fun getDeliveryOrder(
        store: McdApi.Store,
        orderInput: McdOrder.GetDeliveryOrderInput
    ): Observable<McdOrder.GetDeliveryOrderOutput> {
        val service = OrderClient.service
        return service.getDeliveryOrder(
            url = "${store.store.deliveryOrderUrl()}/GetDeliveryOrder",
            body = protoToRequestBody(orderInput)
        )
    }

    /**
     * Calls service.getDeliveryStatus with the GetDeliveryUpdate path. As with the other
     * Observable methods, nothing here reacts to a 401.
     */
    fun getDeliveryUpdate(
        store: McdApi.Store,
        orderInput: McdOrder.GetDeliveryUpdateInput
    ): Observable<McdOrder.GetDeliveryUpdateOutput> {
        val service = OrderClient.service
        return service.getDeliveryStatus(
            url = "${store.store.deliveryOrderUrl()}/GetDeliveryUpdate",
            body = protoToRequestBody(orderInput)
        )
    }

    /**
     * Same single-refresh flow as cancelOrder, aimed at GetOrderStatus. Each call to this method
     * can trigger its own token refresh if it gets a 401.
     */
    suspend fun getOrderStatus(
        store: McdApi.Store, orderInput: McdOrder.GetOrderStatusInput
    ): Results<McdOrder.GetOrderStatusOutput> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/GetOrderStatus"
            val body = protoToRequestBody(orderInput)
            val result = service.getOrderStatus(path, body)

            if (result.isSuccessful) {
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            // Only the exact code 401 triggers a refresh. A 403 or any 5xx goes straight to
            // handleError.
            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    val result2 = OrderClient.service.getOrderStatus("${store.store.deliveryOrderUrl()}/GetOrderStatus", protoToRequestBody(orderInput))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Returns the GetWaitingForAuthOrder stream unchanged, with the same error handling as the
     * other Observable methods.
     */
    fun getWaitingForAuthOrder(
        store: McdApi.Store,
        orderInput: McdOrder.GetWaitingForAuthOrderInput
    ): Observable<McdOrder.GetWaitingForAuthOrderOutput> {
        val service = OrderClient.service
        return service.getWaitingForAuthOrder(
            url = "${store.store.deliveryOrderUrl()}/GetWaitingForAuthOrder",
            body = protoToRequestBody(orderInput)
        )
    }

    /**
     * Posts to the PushAuthorisationNotification operation using the same single-refresh flow. A
     * 401 followed by a failed refresh reports the first response.
     */
    suspend fun postPaymentResultRequest(
        store: McdApi.Store, orderInput: McdOrder.PushAuthorisationNotificationInput
    ): Results<McdOrder.PushAuthorisationNotificationOutput> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/PushAuthorisationNotification"
            val body = protoToRequestBody(orderInput)
            val result = service.postPaymentResultRequest(path, body)

            if (result.isSuccessful) {
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    // The resend rebuilds both the URL and the body from orderInput, so they match
                    // the first request.
                    val result2 = OrderClient.service.postPaymentResultRequest("${store.store.deliveryOrderUrl()}/PushAuthorisationNotification", protoToRequestBody(orderInput))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Same flow as the other suspend methods, aimed at UpdateOrderMessagingToken. On success the
     * body, or Unit if it is absent, is wrapped as the result.
     */
    suspend fun updateOrderMessagingToken(store: McdApi.Store, input: McdOrder.UpdateOrderMessagingTokenInput): Results<McdOrder.UpdateOrderMessagingTokenOutput> {
        return try {
            val service = OrderClient.service
            val path = "${store.store.deliveryOrderUrl()}/UpdateOrderMessagingToken"
            val body = protoToRequestBody(input)
            val result = service.updateOrderMessagingToken(path, body)

            if (result.isSuccessful) {
                return Results.success(result.body() ?: Unit) as Results<Nothing>
            }

            // After a 401, a non-empty refreshed token leads to exactly one resend, and that
            // resend's response decides the result.
            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (newToken.isNullOrEmpty()) {
                    handleError(result)
                } else {
                    val result2 = OrderClient.service.updateOrderMessagingToken("${store.store.deliveryOrderUrl()}/UpdateOrderMessagingToken", protoToRequestBody(input))
                    if (result2.isSuccessful) {
                        return Results.success(result2.body() ?: Unit) as Results<Nothing>
                    }
                    handleError(result2)
                }
            } else {
                handleError(result)
            }
        } catch (ex: Exception) {
            // Exceptions from either the first send or the resend end up here as Results.failure.
            Results.failure(ex)
        }
    }

}
