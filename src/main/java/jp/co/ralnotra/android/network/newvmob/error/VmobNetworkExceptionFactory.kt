/*
 * Builds a ServerApiException from an OkHttp response. It copies the response's status code and
 * request URL, and adds either a message from the caller or the server's parsed error body.
 * ErrorMessage holds fixed message texts.
 */
package jp.co.ralnotra.android.network.newvmob.error

import co.braviria.sdk.network.ErrorResponse
import co.braviria.sdk.network.error.ServerApiException

object VmobNetworkExceptionFactory {
    enum class ErrorMessage(val raw: String) {
        FAILED_TO_PARSE_RESPONSE("Could not parse JSON response obtained from the backend, which contains the error details"),
        EMPTY_RESPONSE("No Server Message"),
        EXPIRED_REFRESH_TOKEN("Expired Refresh Token, The user needs to login again"),
        EXPIRED_MFA_TOKEN("Expired MFA Token, The user needs to login again")
    }

    fun createServerApiException(
        response: okhttp3.Response,
        errorMessage: String,
        errorResponse: ErrorResponse?
    ): ServerApiException {
        val url = response.request().url().toString()
        // The caller's text fills both the second and third constructor arguments. The sub-error
        // code is kept only when a body was parsed.
        val e = ServerApiException(
            response.code(),
            errorMessage,
            errorMessage,
            errorResponse?.subErrorCode
        )
        e.setUrl(url)
        return e
    }

    fun createServerApiException(response: okhttp3.Response, error: ErrorResponse): ServerApiException {
        val httpErrorCode = response.code()
        val serverCode = error.error
        // Falls back to the error field when no description is given, so both text arguments can
        // then be equal.
        val msg = error.errorDescription ?: error.error
        val ex = ServerApiException(
            httpErrorCode,
            serverCode,
            msg,
            error.subErrorCode
        )
        val url = response.request().url().toString()
        ex.setUrl(url)
        return ex
    }
}
