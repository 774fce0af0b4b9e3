/*
 * Posts a protobuf GetReservationSlots request to a URL built from the store and maps the HTTP
 * reply to Results. A 401 triggers one token refresh and one repeat of the same request. If the
 * repeat fails in any way, it goes to handleError with no further retry. Any exception thrown
 * along the way, including one from the refresh, becomes Results.failure.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.network.MdsReservationClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import jp.co.ralnotra.android.wmop.model.resvUrl
import jp.co.ralnotra.android.wmop.network.Results

/**
 * Repository for reservation API calls.
 */
object MdsReservationRepository : BaseRepository() {

    /**
     * An empty successful body is returned as Success holding the default output instance.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getReservationSlots(
        store: McdDir.Store,
        input: McdResv.GetReservationSlotsInput,
    ): Results<McdResv.GetReservationSlotsOutput> {
        return try {
            val service = MdsReservationClient.service
            // The endpoint path is appended to the base URL derived from the given store.
            val url = store.resvUrl() + "/GetReservationSlots"
            val requestBody = protoToRequestBody(input)

            val response = service.getSlots(url, requestBody)

            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Results.success(body)
                } ?: Results.success(McdResv.GetReservationSlotsOutput.getDefaultInstance())
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Retry once on 401 Unauthorized
                val newToken = AuthenticationManager.refreshWMopToken()
                // If no usable token comes back, the original 401 response is passed to
                // handleError and the request is not retried.
                if (newToken.isNullOrEmpty()) {
                    handleError(response)
                } else {
                    // The retry rebuilds the service, URL and body from scratch, the same way the
                    // first attempt did, instead of reusing the earlier objects.
                    val retryService = MdsReservationClient.service
                    val retryUrl = store.resvUrl() + "/GetReservationSlots"
                    val retryBody = protoToRequestBody(input)
                    val retryResponse = retryService.getSlots(retryUrl, retryBody)
                    if (retryResponse.isSuccessful) {
                        retryResponse.body()?.let { body ->
                            Results.success(body)
                        } ?: Results.success(McdResv.GetReservationSlotsOutput.getDefaultInstance())
                    } else {
                        // A second 401 also ends up here, so the request is retried at most once.
                        handleError(retryResponse)
                    }
                }
            } else {
                handleError(response)
            }
        } catch (e: Exception) {
            Results.failure(e)
        }
    }
}
