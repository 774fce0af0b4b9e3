/*
 * Turns Retrofit calls into Results values for repositories that extend this class. safeApiCall
 * runs the request lambda and retries it once after a token refresh when the response is a 401.
 * Any other non-success response goes to handleError, which builds a NetworkError from a protobuf
 * validation body or the HTTP message, and uses a localized generic text instead when the message
 * is empty or the status is 404 or 5xx. When a service is passed, safeApiCall records its outcome
 * with the circuit breaker. The remaining helpers encode a protobuf message as a request body and
 * map a string result through a transform.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite

import java.net.HttpURLConnection
import jp.co.ralnotra.android.util.ServiceCircuitBreaker
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdValidationError
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.util.LanguageManager

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    /**
     * The request lambda may run twice, so it should issue a new call each time it is invoked.
     */
    suspend inline fun <T : Any> safeApiCall(
        service: ServiceCircuitBreaker.Service? = null,
        request: () -> Response<T>
    ): Results<T> {


        val results: Results<T> = try {
            val response = request()
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit as T)
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {

                // Refresh the token once and retry the request
                val retoken = AuthenticationManager.refreshWMopToken()
                if (retoken.isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val response = request()
                    if (response.isSuccessful) {
                        Results.success(response.body() ?: Unit as T)
                    } else {
                        handleError(response)
                    }
                }

            } else {
                handleError(response)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation does not become a failure result,
            // and the circuit-breaker record below is skipped.
            throw e
        } catch (e: Exception) {
            // Other exceptions from the request or the token refresh become a failure rather than
            // propagating.
            Results.failure(e)
        }
        // Recording happens after the try, so successes, HTTP errors and caught exceptions are all
        // counted.
        if (service != null) {
            ServiceCircuitBreaker.shared.record(service, results)
        }
        return results
    }

    fun <T : Any> handleError(response: Response<T>): Results<T> {
        val httpStatusCode = response.code()
        val errorBody = response.errorBody()
        var errorCode = ""
        var errorMessage: String
        var traceId = ""


        errorMessage = if (errorBody != null) {
            // Only a 422 whose content type equals this media type is parsed as a ValidationError;
            // any other error body falls back to the HTTP reason phrase.
            if (httpStatusCode == 422 && errorBody.contentType() == MediaType.parse("application/x.prottp")) {
                val validationError = try {
                    McdValidationError.ValidationError.parseFrom(errorBody.bytes())
                } catch (e: Exception) {
                    null
                }
                if (validationError != null) {
                    errorCode = validationError.code
                    // defaultViewMsg is used as the displayed message, and msg is the fallback
                    // when it is empty.
                    traceId = validationError.defaultViewMsg
                    if (traceId.isNullOrEmpty()) {
                        traceId = validationError.msg
                    }

                    traceId
                } else {
                    response.message()
                }

            } else {
                response.message()
            }
        } else {
            ""
        }


        // For example, a 503 with a parsed validation message still shows the generic text, while
        // a 422 keeps its own message.
        if (errorMessage.isNullOrEmpty() || httpStatusCode in 500..599 || httpStatusCode == 404) {

            errorMessage = if (LanguageManager.isEnglish()) {
                "An unexpected error occurred. Please try again."
            } else {

                "問題が発生しました。お手数ですが、再度お試しください。"
            }
        }


        // errorCode stays empty unless a validation error was parsed.
        return Results.failure(Errors.NetworkError(httpStatusCode, errorMessage, errorCode))
    }

    fun protoToRequestBody(message: MessageLite): RequestBody {
        val byteArray = message.toByteArray()
        return RequestBody.create(MediaType.parse("application/octet-stream"), byteArray)
    }

    fun <P> repackJsonToProto(
        result: Results<String>,
        transform: (String) -> P
    ): Results<P> {
        // Failures pass through unchanged and transform runs only on success; any exception it
        // throws reaches the caller.
        return when (result) {
            is Results.Success -> {
                Results.success(transform(result.data))
            }
            is Results.Failure -> {
                Results.failure(result.error)
            }
        }
    }
}
