/*
 * Declares the Retrofit HTTP endpoints for saved payment cards and for the order lifecycle:
 * submitting, paying, authorizing, cancelling, checking in, fetching and listing history. Each
 * call takes the full Authorization header value from the caller and returns an RxJava Observable
 * of the decoded response model. Path segments and query names come partly from the constants in
 * IRemoteOrdersSourceKt, because annotation arguments must be compile-time constants. Every order
 * action after submission is addressed through a fullOrderId path segment.
 */
package com.dorreria.orderandpay.sdk.orders.sources

import com.dorreria.orderandpay.sdk.orders.models.AuthorizePaymentProviderResponse
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.CardAdd
import com.dorreria.orderandpay.sdk.orders.models.CardUpdate
import com.dorreria.orderandpay.sdk.orders.models.FullOrder
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.orders.models.Order

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Interface exposing the orders related endpoints
 * and the models sent to and received from them.
 */
interface IRemoteOrdersSource {

    @GET("/order/v3/payments")
    fun getCardList(@Header("Authorization") appTokenAuthorizationHeader: String): Observable<List<Card>>

    @POST("/order/v3/payments")
    fun addCard(@Header("Authorization") appTokenAuthorizationHeader: String,
                @Body cardAdd: CardAdd): Observable<Card>

    @PUT("/order/v3/payments/{$PARAM_CARD_ID}")
    fun updateCard(@Header("Authorization") appTokenAuthorizationHeader: String,
                   @Path(PARAM_CARD_ID) cardId: String,
                   @Body cardUpdate: CardUpdate): Observable<Card>

    /**
     * Returns a card list rather than the deleted card.
     */
    @DELETE("/order/v3/payments/{$PARAM_CARD_ID}")
    fun deleteCard(@Header("Authorization") appTokenAuthorizationHeader: String,
                   @Path(PARAM_CARD_ID) cardId: String): Observable<List<Card>>

    @POST("/order/v3/orders")
    fun submitOrder(@Header("Authorization") appTokenAuthorizationHeader: String,
                    @Body order: Order): Observable<FullOrder>

    /**
     * cardId defaults to null, and Retrofit leaves out a query parameter whose value is null, so
     * the request carries no cardId at all in that case.
     */
    @PUT("/order/v3/orders/{fullOrderId}/pay")
    fun pay(@Header("Authorization") appTokenAuthorizationHeader: String,
            @Path("fullOrderId") fullOrderId: String,
            @Query("cardId") cardId: String? = null): Observable<FullOrder>

    /**
     * Unlike pay, this call takes cardId as required, and its response is decoded as Order rather
     * than FullOrder. forceFail is sent only when it is non-null.
     */
    @POST("/order/v3/CreditCard/{fullOrderId}/authorize")
    fun authorizeCreditCardPayment(@Header("Authorization") appTokenAuthorizationHeader: String,
                                   @Path("fullOrderId") fullOrderId: String,
                                   @Query(PARAM_CARD_ID) cardId: String,
                                   @Query(PARAM_FORCE_FAIL) forceFail: String? = null): Observable<Order>

    @PUT("/order/v3/orders/{fullOrderId}/cancel")
    fun cancelOrder(@Header("Authorization") appTokenAuthorizationHeader: String,
                    @Path("fullOrderId") fullOrderId: String): Observable<FullOrder>

    /**
     * The payment provider is a path segment. tableNumber and parkingLotNumber are nullable, so
     * either one is dropped from the query string when it is null.
     */
    @PUT("/order/v3/{paymentProvider}/{fullOrderId}/checkin")
    fun checkIn(@Header("Authorization") appTokenAuthorizationHeader: String,
                @Path("paymentProvider") paymentProvider: String,
                @Path("fullOrderId") fullOrderId: String,
                @Query(PARAM_PICKUP_TYPE) pickupType: String,
                @Query(PARAM_ORDER_TYPE) orderType: String,
                @Query(PARAM_TABLE_NUMBER) tableNumber: Int?,
                @Query(PARAM_PARKING_LOT_NUMBER) parkingLotNumber: Int?,
                @Query(PARAM_FORCE_FAIL) forceFail: String? = null): Observable<FullOrder>

    /**
     * Each entry of queryParams becomes its own query parameter, so the caller chooses which keys
     * the provider receives.
     */
    @POST("/order/v3/{provider}/{fullOrderId}/authorize")
    fun authorizeExternalPayment(@Header("Authorization") appTokenAuthorizationHeader: String,
                                 @Path("provider") provider: String,
                                 @Path("fullOrderId") fullOrderId: String,
                                 @QueryMap queryParams: Map<String, String>): Observable<AuthorizePaymentProviderResponse>

    @GET("/order/v3/orders/{fullOrderId}")
    fun getFullOrder(@Header("Authorization") appTokenAuthorizationHeader: String,
                     @Path("fullOrderId") fullOrderId: String): Observable<FullOrder>

    /**
     * The page query names are capitalised ("PageNumber", "PageSize"), unlike the other parameter
     * names in this interface.
     */
    @GET("/order/v3/orders/history")
    fun getOrderHistory(@Header("Authorization") appTokenAuthorizationHeader: String,
                        @Query(PARAM_PAGE_NUMBER) pageNumber: Int,
                        @Query(PARAM_PAGE_SIZE) pageSize: Int): Observable<List<HistoryOrder>>
}
