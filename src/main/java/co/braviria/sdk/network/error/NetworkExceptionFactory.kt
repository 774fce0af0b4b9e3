/*
 * Builds ServerApiException objects from an HTTP response. Each exception gets the status code and
 * the request URL. When the request tag is a RequestMetaData, it also gets that tag's short code.
 * One path takes a given message text, and the other takes its texts from the parsed error body.
 */
package co.braviria.sdk.network.error

import co.braviria.sdk.network.ErrorResponse
import co.braviria.sdk.network.request.RequestMetaData

import okhttp3.Response

internal object NetworkExceptionFactory {
    /* Error messages */
    enum class ErrorMessage(val raw: String) {
        FAILED_TO_PARSE_RESPONSE("Could not parse JSON response obtained from the backend, which contains the error details"),
        EMPTY_RESPONSE("No Server Message"),
        EXPIRED_REFRESH_TOKEN("Expired Refresh Token, The user needs to login again"),
        EXPIRED_MFA_TOKEN("Expired MFA Token, The user needs to login again")
    }

    fun createFromMessage(response: Response, errorMessage: String, error: ErrorResponse?): ServerApiException {
        // A tag of any other type, or no tag, gives null meta and so a null short code.
        val meta = response.request().tag() as? RequestMetaData<*>
        /* Retrieving url of the request */
        val url = response.request().url().toString()
        /* Retrieving the short code from the tag of the request */
        val shortCode = meta?.shortCode
        // The same text fills both message fields, and a sub error code is carried over only when
        // an error body was given.
        val exception = ServerApiException(response.code(), errorMessage, errorMessage, error?.subErrorCode)
        exception.setUrl(url)
        exception.apiShortCode = shortCode
        return exception
    }

    fun createFromError(response: Response, error: ErrorResponse): ServerApiException {
        // The first text is the error field, and the second is the description, falling back to
        // error when the description is null.
        val exception = ServerApiException(response.code(), error.error,
                (if (error.errorDescription != null) error.errorDescription else error.error),
                error.subErrorCode)

        val meta = response.request().tag() as? RequestMetaData<*>

        exception.setUrl(response.request().url().toString())
        exception.apiShortCode = meta?.shortCode
        return exception
    }
}
