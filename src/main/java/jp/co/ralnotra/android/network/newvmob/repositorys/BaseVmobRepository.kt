/*
 * Turns Retrofit responses into Results for Vmob repositories. safeApiCall runs the request
 * lambda, wraps a successful body (or Unit when empty) as success, passes non-2xx replies to
 * handleError, and can record the outcome with the shared circuit breaker.
 */
package jp.co.ralnotra.android.network.newvmob.repositorys

import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.ServiceCircuitBreaker
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

open class BaseVmobRepository {

    /**
     * Reads the error body once as JSON, taking its error and errorCode fields. A body that fails
     * to parse leaves both empty, and an empty message then falls back to the HTTP reason phrase.
     */
    open fun <T> handleError(response: Response<T>): Results<T> {
        val code = response.code()
        var message = ""
        var errorCode = ""
        val errorBody = response.errorBody()
        errorBody?.let { body ->
            try {
                val json = body.string()
                val jsonObject = JSONObject(json)
                message = jsonObject.optString("error", "")
                errorCode = jsonObject.optString("errorCode", "")
            } catch (_: Exception) {
            }
            if (message.isEmpty()) {
                message = response.message()
            }
        }

        val isServerError = code in 500..599
        // Example: a 503 with error "busy" and any 404 both get the generic English or Japanese
        // message, while a 400 keeps the server text. errorCode is kept in every case.
        if (message.isEmpty() || isServerError || code == 404) {
            message = if (LanguageManager.isEnglish()) {
                "An unexpected error occurred. Please try again."
            } else {
                "問題が発生しました。お手数ですが、再度お試しください。"
            }
        }

        return Results.failure(
            Errors.NetworkError(
                code,
                message,
                errorCode
            )
        )
    }

    @JvmName("handleErrorOf")
    fun <T> Response<T>.handleError(): Results<T> = handleError(this)

    @Suppress("UNCHECKED_CAST")
    suspend inline fun <T> safeApiCall(
        service: ServiceCircuitBreaker.Service? = null,
        request: () -> Response<T>
    ): Results<T> {
        val results: Results<T> = try {
            val response = request()
            if (response.isSuccessful) {
                // An empty body is reported as a success carrying Unit
                Results.success((response.body() ?: Unit) as T)
            } else {
                handleError(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Results.failure(e)
        }
        // Both successes and failures reach the circuit breaker, but only when a service is
        // passed.
        service?.let { ServiceCircuitBreaker.shared.record(it, results) }
        return results
    }
}
