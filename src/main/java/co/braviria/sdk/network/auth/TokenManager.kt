package co.braviria.sdk.network.auth

import co.braviria.sdk.VMobException
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.authentication.network.ActivityTokenRequest
import co.braviria.sdk.authentication.network.MigrateConsumerToJWTRequest
import co.braviria.sdk.authentication.network.RefreshAccessTokenRequest
import co.braviria.sdk.configuration.SetupManager
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.model.AccessToken
import co.braviria.sdk.network.model.ForceJWTAccessToken
import kotlin.coroutines.coroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches and refreshes tokens through injected Koin components: each method sends a request with
 * networkManager, stores the returned tokens through accessTokenUtils, and turns failures into
 * VMobException.
 */
internal class TokenManager : KoinComponent {

    private val networkManager: NetworkManager by inject()
    private val accessTokenUtils: AccessTokenUtils by inject()
    private val setupManager: SetupManager by inject()

    suspend fun refreshAccessTokenFor(type: RequestAuthenticationType): Result<AccessToken> {
        val request = RefreshAccessTokenRequest(type).buildOkHttpRequest()
        // The caller's coroutine context is passed on, so the request runs under the same context
        // as the caller.
        val refreshResult = networkManager.sendRequest<AccessToken>(request, coroutineContext)

        // On success, the JWT access and refresh tokens for this type are stored before the token
        // is returned.
        refreshResult.getOrNull()?.let {
            accessTokenUtils.handleRefreshJWTTokenWithType(
                type,
                it.getJwtAccessToken(it.tokenType),
                it.getJwtRefreshToken(it.tokenType)
            )
            return Result.success(it)
        }

        refreshResult.exceptionOrNull()?.let { error ->
            // in order to map a custom exception
            (error as? VMobException)?.let {
                return Result.failure(it)
            } ?: return Result.failure(VMobException("refresh access token fail: ${error.message}"))
        }
        // Reached only when the result holds neither a non-null value nor an exception.
        return refreshResult
    }

    suspend fun refreshActivityToken(): Result<AccessToken> {
        val request = ActivityTokenRequest().buildOkHttpRequest()
        val activityTokenResult = networkManager.sendRequest<AccessToken>(request, coroutineContext)

        // Only the response's JWT access token is stored, as the activity token.
        activityTokenResult.getOrNull()?.let { activityTokenResponse ->
            accessTokenUtils.handleJWTActivityTokenWithType(activityTokenResponse.jwtAccessTokenOnly)
            return Result.success(activityTokenResponse)
        }

        activityTokenResult.exceptionOrNull()?.let {
            // Every failure is wrapped here, VMobException included, unlike refreshAccessTokenFor.
            return Result.failure(VMobException("Failed to refresh Activity Token : ${it.message}"))
        }

        return activityTokenResult
    }

    suspend fun forceJwtMigration(): Result<Any> {
        // force migration is for consumer, not anonymous
        if (!accessTokenUtils.isLoggedIn()) {
            return setupManager.doDeviceRegister()
        }

        val request = MigrateConsumerToJWTRequest().buildOkHttpRequest()

        val migrationJwtResult = networkManager.sendRequest<ForceJWTAccessToken>(request, coroutineContext)
        migrationJwtResult.getOrNull()?.let {
            // Migrated tokens are always stored under the CONSUMER type, then the activity token
            // from the same response is stored.
            accessTokenUtils.handleRefreshJWTTokenWithType(
                RequestAuthenticationType.CONSUMER,
                it.jwtAccessToken,
                it.jwtRefreshToken
            )
            accessTokenUtils.handleJWTActivityTokenWithType(it.jwtActivityToken)
            return Result.success(it)
        }

        migrationJwtResult.exceptionOrNull()?.let {
            return Result.failure(VMobException("force JWT Migration fail: ${it.message}"))
        }

        return migrationJwtResult
    }
}
