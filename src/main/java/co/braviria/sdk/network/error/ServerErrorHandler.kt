/*
 * Turns an unsuccessful OkHttp response into a failed Result. Building the handler may first
 * adjust the shared time offset in HeadersUtils, and after that toFailureResult asks
 * parseErrorType to classify the body. parseErrorType reads the body through string() or the Gson
 * converter, and an OkHttp body can be read only once, so classify each response a single time.
 */
package co.braviria.sdk.network.error

import co.braviria.sdk.network.ErrorResponse
import co.braviria.sdk.network.HeadersUtils
import co.braviria.sdk.network.converters.GsonConverterFactory
import co.braviria.sdk.network.response.ResponseType
import okhttp3.Response

internal class ServerErrorHandler(
    private val response: Response
) {

    init {
        // On 401/403 responses the server time header is used to resync the local time offset
        response.headers()["x-vmob-server-request-time-utc"]?.let { dateHeader ->
            val unauthorizedCode = ServerError.UNAUTHORIZED.statusCode
            val forbiddenCode = ServerError.FORBIDDEN.statusCode
            // A null status code on either ServerError entry disables that half of the check. For
            // example, a 403 carrying the header triggers a resync, while a 500 with the same
            // header leaves the offset untouched.
            if ((unauthorizedCode != null && response.code() == unauthorizedCode) ||
                (forbiddenCode != null && response.code() == forbiddenCode)
            ) {
                HeadersUtils.recalculateTimeOffset(dateHeader)
            }
        }
    }

    fun <T> toFailureResult(): Result<T> {
        // Three variants already hold a finished exception. Json holds only the decoded
        // ErrorResponse, so its exception is built here, where the response is available for
        // context.
        return when (val errorType = parseErrorType()) {
            is ServerErrorType.Text -> Result.failure(errorType.exception)
            is ServerErrorType.Json -> Result.failure(
                NetworkExceptionFactory.createFromError(
                    response = response,
                    error = errorType.errorResponse
                )
            )

            is ServerErrorType.Empty -> Result.failure(errorType.exception)
            is ServerErrorType.Unknown -> Result.failure(errorType.exception)
        }
    }

    fun parseErrorType(): ServerErrorType {
        val responseBody = response.body()
        return when (ResponseType.fromBody(responseBody)) {
            ResponseType.TEXT -> {
                // string() drains the body. A missing body, or a null result, falls back to the
                // EMPTY_RESPONSE message, so Text always carries a message.
                val text = responseBody?.string()
                val errorMessage =
                    text
                        ?: NetworkExceptionFactory.ErrorMessage.EMPTY_RESPONSE.raw

                ServerErrorType.Text(
                    exception = NetworkExceptionFactory.createFromMessage(
                        response = response,
                        errorMessage = errorMessage,
                        error = null
                    )
                )
            }

            ResponseType.EMPTY -> {
                ServerErrorType.Empty(
                    exception = NetworkExceptionFactory.createFromMessage(
                        response = response,
                        errorMessage = NetworkExceptionFactory.ErrorMessage.EMPTY_RESPONSE.raw,
                        error = null
                    )
                )
            }

            ResponseType.UNKNOWN -> {
                ServerErrorType.Unknown(
                    exception = NetworkExceptionFactory.createFromMessage(
                        response = response,
                        errorMessage = NetworkExceptionFactory.ErrorMessage.FAILED_TO_PARSE_RESPONSE.raw,
                        error = null
                    )
                )
            }

            ResponseType.JSON -> {
                // A new converter is made on every call. Its date pattern reads timestamps as
                // literal-Z UTC strings inside the error JSON.
                val errorConverter =
                    GsonConverterFactory.create("yyyy-MM-dd'T'HH:mm:ss'Z'", null)
                        .createResponseBodyConverter(
                            ErrorResponse::class.java
                        )
                ServerErrorType.Json(errorConverter.convert(responseBody!!))
            }
        }
    }


    /**
     * Empty, Text and Unknown each wrap a ready exception built from this response, while Json
     * wraps the parsed ErrorResponse for toFailureResult.
     */
    sealed class ServerErrorType {
        data class Empty(val exception: Throwable) : ServerErrorType()
        data class Text(val exception: Throwable) : ServerErrorType()
        data class Json(val errorResponse: ErrorResponse) : ServerErrorType()
        data class Unknown(val exception: Throwable) : ServerErrorType()
    }
}
