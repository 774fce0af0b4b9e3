/*
 * Sends protobuf requests to four stamp-card service methods and wraps each reply in a Results
 * value. Every function follows one sequence: build the URL from Endpoint.vlsc plus a service and
 * method path, convert the message with protoToRequestBody, and call the matching
 * VlscCreditCardClient.service method. A successful response becomes a success result, and an
 * error other than 401 goes to handleError. A 401 triggers one token refresh through
 * AuthenticationManager and one retry with the same input. Any exception thrown along the way,
 * including from the refresh, comes back as Results.failure instead of propagating.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite
import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.VlscCreditCardClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import jp.co.ralnotra.android.wmop.network.Results

object VlscCreditCardRepository : BaseRepository() {
    /**
     * If the first call gets a 401, the refresh succeeds and the retry gets a 200, the result is
     * success with the retry body. If the refresh returns null or an empty string after a 401,
     * handleError receives the original 401 response.
     */
    suspend fun vlscCreateCard(input: McdVlsc.CreateCardInput): Results<out MessageLite> {
        return try {
            val url = Endpoint.vlsc + "mcdvlsc.StampCardService/CreateCard"

            val response = VlscCreditCardClient.service.createCard(
                url,
                protoToRequestBody(input)
            )

            if (response.isSuccessful) {
                // A missing body is replaced with Unit, so a success can carry Unit instead of a
                // message; the cast makes this fit the declared return type.
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            } else {
                // Only a 401 gets past this point; every other response has already returned.
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) return handleError(response)
            }

            // The refresh result is only checked for null or emptiness here and is not passed to
            // the retry call.
            val result = AuthenticationManager.refreshWMopToken()

            if (!result.isNullOrEmpty()) {
                // The retry happens only once: a second 401 is handed to handleError and does not
                // start another refresh.
                val retryResults = VlscCreditCardClient.service.createCard(
                    url,
                    protoToRequestBody(input)
                )

                return if (retryResults.isSuccessful) Results.success(
                    (retryResults.body() ?: Unit) as Any
                ) as Results<Nothing> else handleError(retryResults)
            } else return handleError(response)
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    suspend fun vlscFetchCards(): Results<McdVlsc.FetchCardsOutput> {
        return try {
            val url = Endpoint.vlsc + "mcdvlsc.StampCardService/FetchCards"

            // No fields are set on the builder, so an empty FetchCardsInput is sent. It is built
            // again for the retry, giving an equivalent message.
            val input = McdVlsc.FetchCardsInput.newBuilder()

            val response = VlscCreditCardClient.service.fetchCards(
                url,
                protoToRequestBody(input.build())
            )

            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            } else {
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) return handleError(response)
            }

            val result = AuthenticationManager.refreshWMopToken()

            if (!result.isNullOrEmpty()) {
                val retryResults = VlscCreditCardClient.service.fetchCards(
                    url,
                    protoToRequestBody(input.build())
                )

                return if (retryResults.isSuccessful) Results.success(
                    (retryResults.body() ?: Unit) as Any
                ) as Results<Nothing> else handleError(retryResults)
            } else return handleError(response)
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    suspend fun vlscFetchCardsForCouponMenu(): Results<McdVlsc.FetchCardsOutput> {
        return try {
            val url = Endpoint.vlsc + "mcdvlsc.StampCardService/FetchCardsForCouponMenu"

            val input = McdVlsc.FetchCardsInput.newBuilder()

            // This calls the same fetchCards client method as vlscFetchCards and differs only in
            // the URL path, so both return FetchCardsOutput.
            val response = VlscCreditCardClient.service.fetchCards(
                url,
                protoToRequestBody(input.build())
            )

            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            } else {
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) return handleError(response)
            }

            val result = AuthenticationManager.refreshWMopToken()

            if (!result.isNullOrEmpty()) {
                val retryResults = VlscCreditCardClient.service.fetchCards(
                    url,
                    protoToRequestBody(input.build())
                )

                return if (retryResults.isSuccessful) Results.success(
                    (retryResults.body() ?: Unit) as Any
                ) as Results<Nothing> else handleError(retryResults)
            } else return handleError(response)
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    /**
     * The caller's offline-use input is serialized again for the retry, so both attempts send the
     * same message.
     */
    suspend fun vlscUseCard(input: McdVlsc.UseCardOfflineInput): Results<McdVlsc.UseCardOfflineOutput> {
        return try {
            val url = Endpoint.vlsc + "mcdvlsc.StampCardService/UseCardOffline"

            val response = VlscCreditCardClient.service.useCard(
                url,
                protoToRequestBody(input)
            )

            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            } else {
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) return handleError(response)
            }

            val result = AuthenticationManager.refreshWMopToken()

            if (!result.isNullOrEmpty()) {
                val retryResults = VlscCreditCardClient.service.useCard(
                    url,
                    protoToRequestBody(input)
                )

                return if (retryResults.isSuccessful) Results.success(
                    (retryResults.body() ?: Unit) as Any
                ) as Results<Nothing> else handleError(retryResults)
            } else return handleError(response)
        } catch (e: Exception) {
            // Exceptions from the client call, the body conversion or the refresh all end here as
            // a failure result.
            Results.failure(e)
        }
    }
}
