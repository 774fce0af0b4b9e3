/*
 * Runs three token refresh calls on the IO dispatcher, each fetching tokens through
 * VmobRefreshClient and passing them to the injected AccessTokenUtils for storage. Each call
 * follows the same path: capture the logout epoch, make the request, and on a successful response
 * with a body re-check the epoch before saving anything. A bumpLogoutEpoch call between request
 * and save therefore discards the tokens. Results come back as Result values rather than thrown
 * exceptions, with non-success HTTP codes reported as IOException and other failures as
 * VMobException.
 */
package jp.co.ralnotra.android.network.newvmob.auth

import co.braviria.sdk.VMobException
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.model.AccessToken
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import jp.co.ralnotra.android.network.newvmob.clients.VmobRefreshClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * VMob Token Manager
 *
 * handle Token Lifecycle:
 * 1. Force JWT Migration
 * 2. Access Token Refresh - CONSUMER type token refresh
 * 3. Activity Token Refresh - Activity token refresh
 */
class VmobTokenManager(private val accessTokenUtils: AccessTokenUtils) {

    /**
     * Because it lives in the companion, the epoch is shared by every instance of the manager and
     * by any other caller of these functions.
     */
    companion object {
        /**
         * Monotonic counter bumped on every logout. A token refresh captures it at its
         * start and, after the network response, re-checks it before persisting. If the
         * counter advanced while the refresh was in flight, the stale token is dropped
         * instead of being saved.
         */
        private val logoutEpoch = AtomicInteger(0)

        /** Invalidates any in-flight token refresh. */
        fun bumpLogoutEpoch() {
            logoutEpoch.incrementAndGet()
        }

        /**
         * Callers read this before starting a request and later pass the value to isStaleSince.
         */
        fun currentLogoutEpoch(): Int = logoutEpoch.get()

        /**
         * Uses inequality, not greater-than, so a captured 3 counts as stale once the counter
         * reads 4 or any other value.
         */
        fun isStaleSince(epoch: Int): Boolean = epoch != logoutEpoch.get()
    }

    /**
     * Force JWT Migration
     */
    suspend fun forceJwtMigration(isLoggedIn: Boolean): Result<Any> =
        withContext(Dispatchers.IO) {
            // Checked before any network work, so a logged-out caller gets a failure without a
            // request being sent.
            if (!isLoggedIn) {
                return@withContext Result.failure(VMobException("forceJwtMigration: user not logged in"))
            }
            try {
                // Captured before the request so a logout that happens while the call is in flight
                // is detected afterwards.
                val epochAtStart = currentLogoutEpoch()
                val response = VmobRefreshClient.consumerService.getConsumerTokens()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Placed after the body is confirmed but before either save, so a logout
                        // leaves both the consumer tokens and the activity token unsaved.
                        if (isStaleSince(epochAtStart)) {
                            return@withContext Result.failure(VMobException("force JWT migration aborted: logged out during refresh"))
                        }
                        accessTokenUtils.handleRefreshJWTTokenWithType(
                            RequestAuthenticationType.CONSUMER,
                            body.getJwtAccessToken(),
                            body.getJwtRefreshToken()
                        )
                        // The activity token comes from the same response and is saved after the
                        // consumer tokens; an exception from either save is turned into a failure
                        // by the catch below.
                        accessTokenUtils.handleJWTActivityTokenWithType(body.getJwtActivityToken())
                        Result.success(body)
                    } else {
                        Result.failure(VMobException("Force JWT migration response body is null"))
                    }
                } else {
                    // A non-success status is returned as IOException rather than VMobException,
                    // keeping HTTP errors distinguishable from body or persistence failures.
                    Result.failure(IOException("Failed to force JWT migration: HTTP ${response.code()}"))
                }
            } catch (e: Throwable) {
                Result.failure(VMobException("force JWT Migration fail: ${e.message}", e))
            }
        }

    /**
     * Refresh Access Token for CONSUMER type
     */
    suspend fun refreshAccessTokenFor(authType: RequestAuthenticationType): Result<AccessToken> {
        return withContext(Dispatchers.IO) {
            try {
                // Returns before capturing the epoch or touching the network. Because this is an
                // explicit return, the VMobException does not pass through the catch.
                if (authType != RequestAuthenticationType.CONSUMER) {
                    return@withContext Result.failure(VMobException("Only CONSUMER type needs to refresh access token, got: $authType"))
                }
                val epochAtStart = currentLogoutEpoch()
                val authService = VmobRefreshClient.authService
                val response = authService.refreshAccessToken()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        if (isStaleSince(epochAtStart)) {
                            return@withContext Result.failure(VMobException("refresh aborted: logged out during refresh"))
                        }
                        // The token type read from the body selects which access and refresh token
                        // values are extracted.
                        val tokenType = body.getTokenType()
                        val jwtAccessToken = body.getJwtAccessToken(tokenType)
                        val jwtRefreshToken = body.getJwtRefreshToken(tokenType)
                        accessTokenUtils.handleRefreshJWTTokenWithType(authType, jwtAccessToken, jwtRefreshToken)
                        Result.success(body)
                    } else {
                        Result.failure(VMobException("Refresh token response body is null"))
                    }
                } else {
                    Result.failure(IOException("Failed to refresh Access Token: HTTP ${response.code()}"))
                }
            } catch (e: Throwable) {
                // An existing VMobException is passed through unchanged and anything else is
                // wrapped. The other two methods wrap every throwable.
                Result.failure(e as? VMobException ?: VMobException("refresh access token fail: ${e.message}", e))
            }
        }
    }

    /**
     * Refresh Activity Token
     */
    suspend fun refreshActivityToken(): Result<AccessToken> = withContext(Dispatchers.IO) {
        try {
            val epochAtStart = currentLogoutEpoch()
            val authService = VmobRefreshClient.authService
            val response = authService.refreshActivityToken()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    if (isStaleSince(epochAtStart)) {
                        return@withContext Result.failure(VMobException("activity token refresh aborted: logged out during refresh"))
                    }
                    // Only the access token from this response is saved, as the activity token; no
                    // refresh token is read or stored here.
                    accessTokenUtils.handleJWTActivityTokenWithType(body.getJwtAccessTokenOnly())
                    Result.success(body)
                } else {
                    Result.failure(VMobException("Activity token response body is null"))
                }
            } else {
                Result.failure(IOException("Failed to refresh Activity Token: HTTP ${response.code()}"))
            }
        } catch (e: Throwable) {
            Result.failure(VMobException("Failed to refresh Activity Token: ${e.message}", e))
        }
    }
}
