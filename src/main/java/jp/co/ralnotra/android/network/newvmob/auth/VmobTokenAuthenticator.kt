/*
 * Decides, after OkHttp reports an authentication challenge, whether to retry a request with new
 * authorization headers or to fail it with an exception. The server error is parsed through the
 * SDK's handler, and a validator then picks one path: MFA logout, forced JWT migration, expired
 * refresh token, coordinated token refresh, or a plain server error. Refreshes are serialized per
 * authentication type by a fair lock held in the companion, so every instance shares them. A
 * request whose Authorization header already differs from the current one is rebuilt without
 * another refresh.
 */
package jp.co.ralnotra.android.network.newvmob.auth

import co.braviria.sdk.activity.ActivityUtils
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.ErrorResponse
import co.braviria.sdk.network.error.ServerErrorHandler
import jp.co.ralnotra.android.network.newvmob.error.VmobErrorValidator
import jp.co.ralnotra.android.network.newvmob.error.VmobNetworkExceptionFactory
import jp.co.ralnotra.android.network.newvmob.interceptors.HeaderInterceptor
import jp.co.ralnotra.android.network.newvmob.model.RequestMetaData
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * maxCalls bounds the response chain: with the default of 2, the first failure (count 1) may be
 * retried, but a failure of that retry (count 2) returns null.
 */
class VmobTokenAuthenticator(
    private val accessTokenUtils: AccessTokenUtils,
    private val tokenManager: VmobTokenManager,
    private val maxCalls: Int = 2
) : Authenticator {

    companion object {
        /**
         * A caller that cannot take the lock within this wait checks once more for a refresh by
         * another thread and otherwise gives up.
         */
        private const val REFRESH_LOCK_WAIT_MS = 20_000L
        /**
         * One lock per authentication type, so a DEVICE refresh never blocks a CONSUMER or
         * ACTIVITY refresh.
         */
        private val refreshLocks = ConcurrentHashMap<RequestAuthenticationType, ReentrantLock>()

        private fun refreshLockFor(authType: RequestAuthenticationType): ReentrantLock {
            // computeIfAbsent is atomic, so concurrent callers get the same lock; the fair lock is
            // granted in arrival order.
            return refreshLocks.computeIfAbsent(authType) { ReentrantLock(true) }
        }

        /**
         * Double-checked refresh that returns onRefreshed's request when a token is fresh, or null
         * when the lock times out without a refresh or refresh reports false.
         */
        internal fun coordinatedRefresh(
            authType: RequestAuthenticationType,
            waitMs: Long,
            alreadyRefreshed: () -> Boolean,
            refresh: () -> Boolean,
            onRefreshed: () -> Request?
        ): Request? {
            // Fast path that needs no lock when another caller has already refreshed.
            if (alreadyRefreshed()) return onRefreshed()

            val lock = refreshLockFor(authType)
            val acquired = try {
                lock.tryLock(waitMs, TimeUnit.MILLISECONDS)
            } catch (_: InterruptedException) {
                // Restores the interrupt flag for callers and treats the interruption as a
                // timeout.
                Thread.currentThread().interrupt()
                false
            }

            if (!acquired) {
                return if (alreadyRefreshed()) onRefreshed() else null
            }

            try {
                // Rechecks under the lock, because the thread that held it before may have
                // finished the refresh while this one waited.
                if (alreadyRefreshed()) return onRefreshed()
                return if (refresh()) onRefreshed() else null
            } finally {
                // Unlocks in finally, so a throwing refresh cannot leave other waiters blocked
                // until they time out.
                lock.unlock()
            }
        }
    }

    // Any failure other than an IOException is wrapped into one
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            authenticateInternal(route, response)
        } catch (e: IOException) {
            // IOExceptions pass through unchanged, so callers see only IOException from here.
            throw e
        } catch (e: Throwable) {
            throw IOException(e.message, e)
        }
    }

    private fun authenticateInternal(route: Route?, response: Response): Request? {
        val metaData = RequestMetaData.fromRequest(response.request())
        // Requests that declare they need no access token get no retry; untagged requests (null
        // metadata) continue.
        if (metaData != null && !metaData.needAccessToken) return null

        // generateSequence counts this response and its priors.
        if (responseCount(response) >= maxCalls) return null

        // The SDK's error parsing is reached reflectively by its member name
        return when (val errorty = ServerErrorHandler::class.java.getDeclaredMethod("a")
            .invoke(ServerErrorHandler(response)) as ServerErrorHandler.ServerErrorType) {
            is ServerErrorHandler.ServerErrorType.Empty -> throw try {
                // For the Empty case the exception built by the SDK handler is thrown, so no retry
                // happens.
                errorty.exception
            } catch (e: Throwable) {
                throw e
            }

            is ServerErrorHandler.ServerErrorType.Json -> {
                // Pulls the parsed ErrorResponse out of the Json case for the validator.
                val errorResponse = ServerErrorHandler.ServerErrorType.Json::class.java
                    .getDeclaredMethod("a").invoke(errorty) as ErrorResponse
                val validator = VmobErrorValidator(
                    response.code(),
                    errorResponse,
                    accessTokenUtils
                )
                val metaData = RequestMetaData.fromRequest(response.request())
                when {
                    // MFA failure logs the user out: activity clearing is best effort, the logout
                    // epoch is bumped before handleLogout, and EXPIRED_MFA_TOKEN is thrown without
                    // the error body.
                    validator.isMfaAuthorizationFailed() -> {
                        try {
                            ActivityUtils.clearActivities()
                        } catch (_: Throwable) {
                        }
                        VmobTokenManager.bumpLogoutEpoch()
                        accessTokenUtils.handleLogout()

                        throw VmobNetworkExceptionFactory.createServerApiException(
                            response,
                            VmobNetworkExceptionFactory.ErrorMessage.EXPIRED_MFA_TOKEN.raw,
                            null
                        )
                    }
                    // Only requests that carry an authentication type can be refreshed; all others
                    // fail with the server error below.
                    metaData?.authenticationType != null -> {
                        when {
                            validator.shouldMigrateToJwtAuthentication() -> {
                                try {
                                    // runBlocking holds this OkHttp thread until migration
                                    // finishes; a failed Result is rethrown and authenticate turns
                                    // it into an IOException.
                                    runBlocking {
                                        tokenManager.forceJwtMigration(
                                            accessTokenUtils.isLoggedIn()
                                        )
                                    }.getOrElse { throw it }
                                    rebuildWithFreshAuth(response, metaData)
                                } catch (e: Throwable) {
                                    throw e
                                }
                            }

                            else -> {
                                val authenticationType = metaData.authenticationType

                                when {
                                    validator.isJwtRefreshTokenExpired() -> {
                                        // An expired refresh token cannot be recovered here, so
                                        // the owner is notified and the request fails instead of
                                        // being retried.
                                        accessTokenUtils.handleExpiredRefreshToken(authenticationType)
                                        throw VmobNetworkExceptionFactory.createServerApiException(
                                            response,
                                            VmobNetworkExceptionFactory.ErrorMessage.EXPIRED_REFRESH_TOKEN.raw,
                                            errorResponse
                                        )
                                    }

                                    validator.isJwtAccessTokenExpired() ||
                                        validator.isNeedsToRefresh(authenticationType) -> {
                                        // The header the failed request was sent with, compared
                                        // later to spot a refresh done by another thread.
                                        val staleAuth = response.request().header(
                                            "Authorization"
                                        )
                                        val refreshed = coordinatedRefresh(
                                            authType = authenticationType,
                                            waitMs = REFRESH_LOCK_WAIT_MS,
                                            alreadyRefreshed = {
                                                isTokenAlreadyRefreshed(metaData, staleAuth)
                                            },
                                            refresh = {
                                                val result = runBlocking {
                                                    // DEVICE and CONSUMER share one refresh call and
                                                    // ACTIVITY has its own; any other type yields null,
                                                    // refresh reports false and the request fails below.
                                                    when (authenticationType) {
                                                        RequestAuthenticationType.DEVICE,
                                                        RequestAuthenticationType.CONSUMER ->
                                                            tokenManager.refreshAccessTokenFor(
                                                                authenticationType
                                                            )

                                                        RequestAuthenticationType.ACTIVITY ->
                                                            tokenManager.refreshActivityToken()

                                                        else -> null
                                                    }
                                                } ?: return@coordinatedRefresh false
                                                result.exceptionOrNull()?.let { throw it }
                                                true
                                            },
                                            onRefreshed = {
                                                rebuildWithFreshAuth(response, metaData)
                                            }
                                        )
                                        // Null means the lock timed out without a refresh, the
                                        // type is unsupported, or refresh returned false.
                                        if (refreshed != null) refreshed
                                        else throw VmobNetworkExceptionFactory.createServerApiException(
                                            response,
                                            errorResponse
                                        )
                                    }

                                    else -> {
                                        throw VmobNetworkExceptionFactory.createServerApiException(
                                            response,
                                            errorResponse
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        throw VmobNetworkExceptionFactory.createServerApiException(
                            response,
                            errorResponse
                        )
                    }
                }
            }

            is ServerErrorHandler.ServerErrorType.Text -> {
                throw try {
                    errorty.exception
                } catch (e: Throwable) {
                    throw e
                }
            }

            is ServerErrorHandler.ServerErrorType.Unknown -> {
                throw try {
                    errorty.exception
                } catch (e: Throwable) {
                    throw e
                }
            }
        }
    }

    private fun isTokenAlreadyRefreshed(
        metaData: RequestMetaData,
        staleAuth: String?
    ): Boolean {
        // Header set the current token would produce for this request.
        val currentAuth = HeaderInterceptor.processAuthorization(metaData)[
            "Authorization"
        ]
        // With stale "A" and current "B" this is true; if either is null it is false, which forces
        // a real refresh.
        return staleAuth != null && currentAuth != null && staleAuth != currentAuth
    }

    private fun rebuildWithFreshAuth(response: Response, metaData: RequestMetaData): Request {
        val newRequestBuilder = response.request().newBuilder()
        // Removing before adding replaces each header instead of sending both old and new values.
        HeaderInterceptor.processAuthorization(metaData).forEach { (key, value) ->
            newRequestBuilder.removeHeader(key)
            newRequestBuilder.addHeader(key, value)
        }
        return newRequestBuilder.build()
    }

    /**
     * Counts the response and its prior responses, so the first failure counts as 1.
     */
    private fun responseCount(response: Response) =
        generateSequence(response) { it.priorResponse() }.count()
}
