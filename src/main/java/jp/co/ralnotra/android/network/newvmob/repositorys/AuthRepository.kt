/*
 * Sends an auth-code exchange request through AuthClient and wraps the reply in Results: success
 * with the body, the inherited error mapping for non-2xx replies, or a failure for thrown
 * exceptions.
 */
package jp.co.ralnotra.android.network.newvmob.repositorys

import jp.co.ralnotra.android.network.newvmob.clients.AuthClient
import jp.co.ralnotra.android.network.newvmob.model.PlxAuthCodeExchangeRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxAuthCodeExchangeResponse
import jp.co.ralnotra.android.wmop.network.Results

object AuthRepository : BaseVmobRepository() {

    @Suppress("UNCHECKED_CAST")
    suspend fun exchangeAuthCode(request: PlxAuthCodeExchangeRequest): Results<PlxAuthCodeExchangeResponse> {
        return try {
            val response = AuthClient.service.exchangeAuthCode(request)
            if (response.isSuccessful) {
                // An empty body is reported as a success carrying Unit
                Results.success(response.body() ?: Unit) as Results<PlxAuthCodeExchangeResponse>
            } else {
                handleError(response)
            }
        } catch (e: Exception) {
            // Unlike safeApiCall, this catch also turns coroutine cancellation into a failure and
            // records nothing with the circuit breaker.
            Results.failure(e)
        }
    }
}
