/*
 * Retrofit declarations for the cart, reservation, offer and scan-code endpoints. Each is a
 * suspend call that returns the raw Response, so callers check the status and body themselves. The
 * paths are relative, so the base URL of the Retrofit instance that builds this interface decides
 * the host.
 */
package jp.co.ralnotra.android.overflow.network.service

import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.CLRScanCode
import jp.co.ralnotra.android.model.clr.CreateReservationRequest
import jp.co.ralnotra.android.model.clr.EmptyRequestBody
import jp.co.ralnotra.android.model.clr.OfferSearchRequestBody
import jp.co.ralnotra.android.model.clr.RequestScanCodeRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CLRService {

    @GET("carts")
    suspend fun getCarts(@Query("application") application: String = "InStore"): Response<List<CLRCart>>

    /**
     * With its defaults this asks for InStore carts from the last 7 days, inactive ones included;
     * all three values are sent as strings.
     */
    @GET("carts")
    suspend fun getLastDaysAllCarts(@Query("application") application: String = "InStore",
                                    @Query("includeInactive") includeInactive: String = "true",
                                    @Query("lastDays") lastDays: String = "7"): Response<List<CLRCart>>

    @POST("carts/add-reservations")
    suspend fun createReservation(@Body request: CreateReservationRequest): Response<CLRReservation>

    @HTTP(method = "DELETE", path = "carts/{id}", hasBody = true)
    suspend fun deleteCart(@Path("id") id: String, @Body body: EmptyRequestBody):Response<Unit>

    @HTTP(method = "DELETE", path = "carts/{cartId}/reservations/{reservationId}", hasBody = true)
    suspend fun deleteReservation(@Path("cartId") cartId: String,
                                  @Path("reservationId") reservationId: String,
                                  @Body body: EmptyRequestBody):Response<Unit>

    @POST("offers/search")
    suspend fun searchOffers(@Body body: OfferSearchRequestBody): Response<CLROfferResult>

    /**
     * A null offerInstanceId is left out of the query string, so the default call sends only
     * externalVenueIds.
     */
    @GET("offers/{id}")
    suspend fun getOffer(@Path("id") id: String,
                         @Query("externalVenueIds") externalVenueIds: String,
                         @Query("offerInstanceId") offerInstanceId: String? = null): Response<CLROffer>

    /**
     * The two filter flags are fixed in the path template, and Retrofit appends offerInstanceId
     * after them, e.g.
     * offers/42?ignoreDayFilter=true&ignoreDailyTimeFilter=true&offerInstanceId=7.
     */
    @GET("offers/{id}?ignoreDayFilter=true&ignoreDailyTimeFilter=true")
    suspend fun getOfferByIdWithoutFilter(@Path("id") id: String,
                                          @Query("offerInstanceId") offerInstanceId: String): Response<CLROffer>

    @POST("carts/{cartId}/request-scan-code")
    suspend fun requestScanCode(@Path("cartId") cartId: String, @Body request: RequestScanCodeRequest): Response<CLRScanCode>
}
