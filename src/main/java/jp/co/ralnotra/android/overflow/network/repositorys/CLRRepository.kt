/*
 * Wraps each call to the CLR service in a Results value. Each public method builds a request body
 * from its arguments where one is needed, then hands processCLRApiResponse a lambda that calls the
 * Retrofit service. processCLRApiResponse runs that lambda and wraps a successful body in a
 * success result. On any other response it uses handleCLRError, which tries to read a CLRError
 * from the error body and otherwise uses handleError. The lambda can run twice when a 401 leads to
 * a token refresh and a retry, so each lambda must give the same request when repeated. All calls
 * share the one service and gson instance held by this object.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.gson.Gson
import java.net.HttpURLConnection
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.CLRScanCode
import jp.co.ralnotra.android.model.clr.CLRScanCodeType
import jp.co.ralnotra.android.model.clr.CreateReservationRequest
import jp.co.ralnotra.android.model.clr.EmptyRequestBody
import jp.co.ralnotra.android.model.clr.OfferSearchRequestBody
import jp.co.ralnotra.android.model.clr.RequestScanCodeRequest
import jp.co.ralnotra.android.overflow.network.CLRRetrofitClient
import jp.co.ralnotra.android.overflow.network.service.CLRService
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.network.Results
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

object CLRRepository : BaseRepository(), ICLRRepository {
    /**
     * Read from CLRRetrofitClient once, when the object is first initialized, and used for every
     * call after that.
     */
    private val service: CLRService = CLRRetrofitClient.service
    private val gson = Gson()

    override suspend fun requestScanCode(
        cartId: String,
        venueId: String?,
        type: CLRScanCodeType
    ): Results<CLRScanCode> {
        // A null venueId is sent as an empty string, because the request field takes a non-null
        // value.
        val requestBody = RequestScanCodeRequest(
            externalVenueId = venueId ?: "",
            codeType = type.value
        )
        return processCLRApiResponse {
            service.requestScanCode(
                cartId = cartId,
                request = requestBody
            )
        }
    }

    override suspend fun getLastDaysAllCarts(application: CLRApplication): Results<List<CLRCart>> {
        return processCLRApiResponse { service.getLastDaysAllCarts(application.value) }
    }

    override suspend fun getCarts(application: CLRApplication): Results<List<CLRCart>> {
        return processCLRApiResponse { service.getCarts(application.value) }
    }

    override suspend fun deleteCart(id: String): Results<Unit> {
        return processCLRApiResponse { service.deleteCart(id, EmptyRequestBody()) }
    }

    override suspend fun createReservation(
        application: CLRApplication,
        itemId: String,
        itemType: String,
        venueId: String?
    ): Results<CLRReservation> {
        // The reservation item is nested inside the request, and a null venueId again becomes an
        // empty string.
        val request = CreateReservationRequest(
            application = application.value,
            externalVenueId = venueId ?: "",
            reservation = CreateReservationRequest.ReservationItem(
                itemType = itemType,
                itemId = itemId
            )
        )

        return processCLRApiResponse { service.createReservation(request) }
    }

    override suspend fun deleteReservation(cartId: String, reservationId: String): Results<Unit> {
        return processCLRApiResponse { 
            service.deleteReservation(cartId, reservationId, EmptyRequestBody()) 
        }
    }

    override suspend fun getOffer(id: String, storeId: Int, offerInstanceId: String?): Results<CLROffer> {
        return processCLRApiResponse { 
            // storeId is sent as a string, and offerInstanceId is passed on as given, null
            // included.
            service.getOffer(id, storeId.toString(), offerInstanceId) 
        }
    }

    override suspend fun searchOffers(
        ignoreDailyTimeFilter: Boolean?,
        ignoreDayFilter: Boolean?,
        venueIds: List<String>?
    ): Results<CLROfferResult> {
        return processCLRApiResponse {
            // The body is built inside the lambda, so a retry after a 401 builds a fresh body with
            // the same values.
            val requestBody = OfferSearchRequestBody(
                ignoreDailyTimeFilter = ignoreDailyTimeFilter,
                ignoreDayFilter = ignoreDayFilter,
                venueIds = venueIds
            )
            service.searchOffers(requestBody)
        }
    }

    /**
     * This method is not an override, so callers can reach it only through CLRRepository itself
     * and not through ICLRRepository.
     */
    suspend fun getOfferByIdWithoutFilter(id: String, offerInstanceId: String): Results<CLROffer> {
        return processCLRApiResponse { 
            service.getOfferByIdWithoutFilter(id, offerInstanceId) 
        }
    }

    /**
     * It is public because the public inline processCLRApiResponse calls it, and Kotlin forbids a
     * public inline function from calling private members.
     */
    fun <T : Any> handleCLRError(response: Response<T>): Results<T> {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                // Reading string() consumes the error body. If the body is empty, Gson returns
                // null and the !! throws. Both that throw and any parse error are caught here, so
                // the method goes on to handleError.
                val error = gson.fromJson(errorBody.string(), CLRError::class.java)
                return Results.failure(error!!)
            } catch (e: Exception) {
            }
        }
        // Fall back to the generic error handling when the body is not a CLR error
        return handleError(response)
    }

    // On a 401 the token is refreshed once and the request is retried.
    suspend inline fun <reified T : Any> processCLRApiResponse(request: () -> Response<T>): Results<T> {
        // The function is inline with reified T, so the Unit-as-T cast is checked against the real
        // type at each call site.
        return try {
            val response = request()
            if (response.isSuccessful) {
                // A null body becomes Unit. This is the value the Results<Unit> calls such as
                // deleteCart and deleteReservation receive; for a typed call such as getOffer the
                // cast to T fails and the call reports a failure.
                Results.success(response.body() ?: Unit as T)
            } else {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // The refresh counts as a success only when it returns a string that is
                    // neither null nor empty.
                    val refreshSuccess = AuthenticationManager.refreshWMopToken()
                    if (!refreshSuccess.isNullOrEmpty()) {
                        val retryResponse = request()
                        // The retry happens once. A second 401 is not refreshed again and goes
                        // straight to handleCLRError.
                        if (retryResponse.isSuccessful) {
                            Results.success(retryResponse.body() ?: Unit as T)
                        } else {
                            handleCLRError(retryResponse)
                        }
                    } else {
                        // When the refresh fails, the original 401 response is what gets reported.
                        handleCLRError(response)
                    }
                } else {
                    handleCLRError(response)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. This catch
            // must come before the generic Exception catch, since CancellationException is an
            // Exception.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown by the request, the refresh or the retry becomes a failure
            // result instead of propagating to the caller.
            Results.failure(e)
        }
    }
}
