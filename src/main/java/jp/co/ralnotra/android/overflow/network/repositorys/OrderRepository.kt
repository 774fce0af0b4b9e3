/*
 * Wraps the order, order-history and TID remote calls in one singleton. Each suspend method builds
 * a URL from the store (or from Endpoint.orderHistory for the history calls), serializes a
 * protobuf input with protoToRequestBody, and calls OrderClient.service. A successful response
 * becomes Results.success. An HTTP 401 triggers AuthenticationManager.refreshWMopToken and a
 * single retry, other failures go to handleError, and thrown exceptions become Results.failure.
 * Three methods instead return the service's Observable unchanged, with no retry and no Results
 * wrapping. The suspend methods share no state with each other; the only ordering they need is
 * that the refresh returns before the retry is sent, which the suspend call provides.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite

import io.reactivex.Observable

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.OrderClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.orderUrl
import jp.co.ralnotra.android.wmop.model.tidUrl
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdHist
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdTid
import jp.co.ralnotra.android.wmop.network.Results

/**
 * A singleton with no fields of its own. Every method builds its URL and request body from its
 * arguments alone, so separate calls share only OrderClient.service and AuthenticationManager.
 */
object OrderRepository : BaseRepository() {
    //region createOrder
    suspend fun createOrder(store : McdApi.Store, order : McdOrder.CreateOrderInput) : Results<out MessageLite> {
        // The try covers the first attempt, the token refresh and the retry. Any Exception thrown
        // by body serialization, the service call or the refresh therefore ends in the catch below
        // instead of reaching the caller.
        return try {
            // The path is appended to the store-specific base from orderUrl(store.store), so a
            // base B gives B/StoreOrder. The response is a var because the retry below overwrites
            // it.
            var response = OrderClient.service.createOrder(orderUrl(store.store) + "/StoreOrder", protoToRequestBody(order))
            if(response.isSuccessful){
                // Any 2xx status counts as success. A null body is replaced with Unit, so a
                // success may carry Unit instead of a message. The value is cast to
                // Results<Nothing> before it is returned as the declared type.
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Reached only when the first attempt returned exactly 401. The coroutine suspends
                // here, so the retry below is sent only after the refresh has returned.
                val token = AuthenticationManager.refreshWMopToken()
                // A null or empty token means no retry. The original 401 response goes to
                // handleError and its result is returned. For example, if the refresh yields null,
                // the call makes one request in total and returns handleError of that first
                // response.
                if(token.isNullOrEmpty()) return handleError(response)

                // The retry repeats the same URL and serializes the input again into a new body.
                // The refreshed token is only checked above and is not passed to this call.
                response = OrderClient.service.createOrder(orderUrl(store.store) + "/StoreOrder", protoToRequestBody(order))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                // Anything other than success on the retry, including a second 401, goes straight
                // to handleError. So there is at most one retry and at most two requests per call.
                return handleError(response)
            }
            // Non-401 failures, for example a 500, end here after a single request and never
            // trigger the token refresh.
            return handleError(response)

        } catch (exception: Exception) {
            // Turns any thrown Exception into a failure value, so callers receive a Results
            // instead of an exception in those cases.
            Results.failure(exception)
        }
    }
    //endregion


    //region getPaidOrder
    fun getPaidOrder(store : McdApi.Store, orderInput: McdOrder.GetPaidOrderInput) : Observable<McdOrder.GetPaidOrderOutput> =
            OrderClient.service.getPaidOrder(orderUrl(store.store) + "/GetPaidOrder", protoToRequestBody(orderInput))
    //endregion

    //region getAuthorisedOrder
    fun getAuthorisedOrder(store : McdApi.Store, orderInput: McdOrder.GetAuthorisedOrderInput) : Observable<McdOrder.GetAuthorisedOrderOutput> =
            OrderClient.service.getAuthorizedOrder(orderUrl(store.store) + "/GetAuthorisedOrder", protoToRequestBody(orderInput))
    //endregion

    //region authoriseOrder

    suspend fun authoriseOrder(store : McdApi.Store, orderInput: McdOrder.AuthoriseOrderInput) : Results<McdOrder.AuthoriseOrderOutput> {
        // Same flow as createOrder, but it uses the /AuthoriseOrder path and the service method
        // authorizedOrder. Its declared result type is Results<McdOrder.AuthoriseOrderOutput>.
        return try {

            var response = OrderClient.service.authorizedOrder(orderUrl(store.store) + "/AuthoriseOrder", protoToRequestBody(orderInput))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                // With no usable token, the first 401 response is what handleError receives.
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.authorizedOrder(orderUrl(store.store) + "/AuthoriseOrder", protoToRequestBody(orderInput))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            // Non-401 failures are not retried.
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region getWaitingForAuthOrder
    fun getWaitingForAuthOrder(store : McdApi.Store, orderInput: McdOrder.GetWaitingForAuthOrderInput) : Observable<McdOrder.GetWaitingForAuthOrderOutput> =
            OrderClient.service.getWaitingForAuthOrder(orderUrl(store.store) + "/GetWaitingForAuthOrder", protoToRequestBody(orderInput))
    //endregion

    //region getBuzzerOrderInfo
    suspend fun getBuzzerOrderInfo(store : McdApi.Store, input: McdOrder.GetOrderBuzzerNotificationInput) : Results<McdOrder.GetOrderBuzzerNotificationOutput> {
        // Same single-retry flow, posted to /GetOrderBuzzerNotification through
        // service.buzzerOrderInfo.
        return try {
            var response = OrderClient.service.buzzerOrderInfo(orderUrl(store.store) + "/GetOrderBuzzerNotification", protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                // A null or empty refresh result stops here with handleError of the first
                // response.
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.buzzerOrderInfo(orderUrl(store.store) + "/GetOrderBuzzerNotification", protoToRequestBody(input))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            // Unlike the sibling methods, this catch uses an explicit return. The result is the
            // same failure value either way.
            return Results.failure(exception)
        }
    }
    //endregion

    //region cancelOrder
    suspend fun cancelOrder(store : McdApi.Store, order : McdOrder.CancelOrderInput) : Results<McdOrder.CancelOrderOutput> {
        return try {
            // Posts the CancelOrderInput to /CancelOrder under the store's order base. It uses the
            // same success, 401 and other-status branching as createOrder.
            var response = OrderClient.service.cancelOrder(orderUrl(store.store) + "/CancelOrder", protoToRequestBody(order))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                // After a successful refresh, the same cancel input is sent again under the same
                // URL.
                response = OrderClient.service.cancelOrder(orderUrl(store.store) + "/CancelOrder", protoToRequestBody(order))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion
    
    //region getHistoryListOrders
    suspend fun getHistoryListOrders(input: McdHist.GetHistoryListOrdersInput): Results<McdHist.GetHistoryListOrdersOutput> {
        return try {
            // History calls take no store. The URL is Endpoint.orderHistory followed by a fully
            // qualified service path, so one base serves GetHistoryListOrders, GetHistoryOrder and
            // GetHistoryOrders.
            var response = OrderClient.service.getHistoryListOrders(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryListOrders", protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The history base relies on the same refreshWMopToken refresh as the store-based
                // calls.
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.getHistoryListOrders(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryListOrders", protoToRequestBody(input))
                if(response.isSuccessful){
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            // Any non-success, non-401 status from the history list call goes to handleError after
            // one request.
            return handleError(response)
        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region getHistoryOrder
    suspend fun getHistoryOrder(input: McdHist.GetHistoryOrderInput): Results<McdHist.GetHistoryOrderOutput> {
        return try {
            // Single-order history lookup. It differs from getHistoryOrders below only in its
            // input and output types, the service method and the last path segment.
            var response = OrderClient.service.getHistoryOrder(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryOrder",  protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                // The retry rebuilds both the URL string and the body from the same input.
                response = OrderClient.service.getHistoryOrder(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryOrder",  protoToRequestBody(input))
                if(response.isSuccessful){
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region getHistoryOrders
    suspend fun getHistoryOrders(input: McdHist.GetHistoryOrdersInput): Results<McdHist.GetHistoryOrdersOutput> {
        return try {
            // Posts GetHistoryOrdersInput to the GetHistoryOrders method path on the history base.
            var response = OrderClient.service.getHistoryOrders(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryOrders", protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.getHistoryOrders(Endpoint.orderHistory + "/mcdord.HistoryOrderService/GetHistoryOrders",  protoToRequestBody(input))
                if(response.isSuccessful){
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                // A second failure, whatever its status, is handed to handleError without a
                // further retry.
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region fulfilOrder
    suspend fun fulfilOrder(store : McdApi.Store, orderInput: McdOrder.FulfilOrderInput) : Results<McdOrder.FulfilOrderOutput> {
        return try {

            // Fulfilment posts to /FulfilOrder through the service method named confirmOrder.
            var response = OrderClient.service.confirmOrder(orderUrl(store.store) + "/FulfilOrder", protoToRequestBody(orderInput))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                // Without a fresh token, the fulfil request is not sent a second time.
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.confirmOrder(orderUrl(store.store) + "/FulfilOrder", protoToRequestBody(orderInput))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region getOrder
    suspend fun getOrder(store : McdApi.Store, orderInput: McdOrder.GetOrderInput) : Results<McdOrder.GetOrderOutput> {
        return try {
            // Fetches one order through /GetOrder under the store's order base, with the same
            // one-retry-on-401 flow.
            var response = OrderClient.service.getOrder(orderUrl(store.store) + "/GetOrder", protoToRequestBody(orderInput))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                // A null or empty token returns handleError of the first 401 response.
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.getOrder(orderUrl(store.store) + "/GetOrder", protoToRequestBody(orderInput))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region loadTIDToken
    suspend fun loadTIDToken(store : McdApi.Store, input: McdTid.GetUserPosIdTokenInput) : Results<McdTid.GetUserPosIdTokenOutput> {
        return try {
            // The base comes from tidUrl instead of orderUrl, making this the only store-based
            // call here on a different base. The GetUserPosIdToken path is appended to it.
            var response = OrderClient.service.loadTIDToken(tidUrl(store.store) + "/GetUserPosIdToken", protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Even for the TID base, the token refreshed after a 401 is the one from
                // refreshWMopToken.
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                response = OrderClient.service.loadTIDToken(tidUrl(store.store) + "/GetUserPosIdToken", protoToRequestBody(input))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            // Non-401 failures from the TID call are passed to handleError unchanged.
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region postPaymentResultRequest
    suspend fun postPaymentResultRequest(store : McdApi.Store, orderInput: McdOrder.PushAuthorisationNotificationInput) : Results<McdOrder.PushAuthorisationNotificationOutput> {
        return try {
            // The payment result is posted to /PushAuthorisationNotification.
            var response = OrderClient.service.postPaymentResultRequest(orderUrl(store.store) + "/PushAuthorisationNotification", protoToRequestBody(orderInput))
            if(response.isSuccessful){
                return Results.success(
                        response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                // If the first attempt got a 401 and the refresh succeeded, the same notification
                // input is sent a second time.
                response = OrderClient.service.postPaymentResultRequest(orderUrl(store.store) + "/PushAuthorisationNotification", protoToRequestBody(orderInput))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            Results.failure(exception)
        }
    }
    //endregion

    //region validateOfferCart
    suspend fun validateOfferCart(store : McdApi.Store, input: McdOrder.ValidateOfferCartInput) : Results<McdOrder.ValidateOfferCartOutput> {
        return try {
            // Posts ValidateOfferCartInput to /ValidateOfferCart under the store's order base. The
            // success value is whatever body the service returns, or Unit when that body is null.
            var response = OrderClient.service.validateOfferCart(orderUrl(store.store) + "/ValidateOfferCart", protoToRequestBody(input))
            if(response.isSuccessful){
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }
            // On 401, refresh the token and retry once
            if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val token = AuthenticationManager.refreshWMopToken()
                if(token.isNullOrEmpty()) return handleError(response)

                // The retry uses the same URL and a freshly serialized body from the same input.
                response = OrderClient.service.validateOfferCart(orderUrl(store.store) + "/ValidateOfferCart", protoToRequestBody(input))
                if (response.isSuccessful) {
                    return Results.success(response.body() ?: Unit) as Results<Nothing>
                }
                return handleError(response)
            }
            return handleError(response)

        } catch (exception: Exception) {
            // Exceptions from either attempt or from the refresh become a failure value, as in the
            // other suspend methods.
            Results.failure(exception)
        }
    }
    //endregion

}
