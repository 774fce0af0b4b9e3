/*
 * Decides how to answer an authentication challenge that OkHttp passes to this Authenticator. It
 * reads the server's JSON error body and lets ErrorValidator classify it. Depending on the case,
 * it forces logout, migrates the JWT, gives up on an expired refresh token, or refreshes the
 * access token for the request's auth type. When token work succeeds, the original request is
 * returned with SDK headers re-added so OkHttp retries it. Otherwise an exception is thrown. Token
 * calls run inside runBlocking, so they hold the OkHttp calling thread until they finish.
 */
package co.braviria.sdk.network.auth

import co.braviria.sdk.activity.ActivityUtils
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.error.ErrorValidator
import co.braviria.sdk.network.error.NetworkExceptionFactory
import co.braviria.sdk.network.error.ServerErrorHandler
import co.braviria.sdk.network.interceptors.addSdkHeaders
import co.braviria.sdk.network.request.RequestMetaData
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TokenAuthenticator :
    Authenticator,
    KoinComponent {
    private val tokenManager: TokenManager by inject()
    private val accessTokenUtils: AccessTokenUtils by inject()

    private val maxAttempts = 2

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // The count includes the current response. A first 401 gives 1, so a retry is allowed. A
        // 401 on that retry gives 2, so null is returned and OkHttp hands back the failed
        // response.
        val priorResponseCount = generateSequence(response) { it.priorResponse() }.count()
        if (priorResponseCount >= maxAttempts) return null

        val errorHandler = ServerErrorHandler(response)
        // Only a JSON error body lets authentication continue. Empty, text and unknown bodies end
        // the call with the handler's exception.
        val parsedError =
            when (val errorType = errorHandler.parseErrorType()) {
                is ServerErrorHandler.ServerErrorType.Empty -> throw errorType.exception
                is ServerErrorHandler.ServerErrorType.Unknown -> throw errorType.exception
                is ServerErrorHandler.ServerErrorType.Text -> throw errorType.exception
                is ServerErrorHandler.ServerErrorType.Json -> errorType.errorResponse
            }

        val errorValidator = ErrorValidator(response.code(), parsedError, accessTokenUtils)

        if (errorValidator.isMfaTokenForcedLogout) {
            // Failure to clear activities is ignored so that logout still runs.
            runCatching { ActivityUtils.clearActivities() }
            accessTokenUtils.handleLogout()
            throw NetworkExceptionFactory.createFromMessage(
                response,
                NetworkExceptionFactory.ErrorMessage.EXPIRED_MFA_TOKEN.raw,
                null,
            )
        }

        // JWT token unauthorized: force the migration and retry.
        if (errorValidator.isJwtTokenUnauthorized) {
            runBlocking { tokenManager.forceJwtMigration() }
                .onSuccess { return response.request().addSdkHeaders(accessTokenUtils) }
                .onFailure { throw it }
        }

        // Without RequestMetaData in the tag and an auth type in it, there is no way to pick a
        // token to refresh, so the parsed server error is thrown.
        val metaData = response.request().tag() as? RequestMetaData<*> ?: throw NetworkExceptionFactory.createFromError(response, parsedError)
        val authType = metaData.authType ?: throw NetworkExceptionFactory.createFromError(response, parsedError)

        // This check comes before the access-token branch, so no refresh is attempted once the
        // refresh token itself has expired.
        if (errorValidator.isRefreshTokenExpired) {
            accessTokenUtils.handleExpiredRefreshToken(authType)
            throw NetworkExceptionFactory.createFromMessage(
                response,
                NetworkExceptionFactory.ErrorMessage.EXPIRED_REFRESH_TOKEN.raw,
                parsedError,
            )
        }

        // Access token expired for this operation — refresh and retry
        if (errorValidator.isJwtTokenExpired || errorValidator.isTokenExpiredFor(metaData.authType)) {
            // Auth types other than these three make the block yield null. The ?.also step is then
            // skipped, and control falls through to the final throw.
            runBlocking {
                when (authType) {
                    RequestAuthenticationType.ACTIVITY -> {
                        tokenManager.refreshActivityToken()
                    }
                    RequestAuthenticationType.DEVICE -> {
                        tokenManager.refreshAccessTokenFor(authType)
                    }
                    RequestAuthenticationType.CONSUMER -> {
                        tokenManager.refreshAccessTokenFor(authType)
                    }
                    else -> null
                }
            }?.also { result ->
                result
                    .onSuccess { return response.request().addSdkHeaders(accessTokenUtils) }
                    .onFailure { throw it }
            }
        }

        // Reached when no case applies, or when the refresh was skipped for the auth type.
        throw NetworkExceptionFactory.createFromError(response, parsedError)
    }
}
