/*
 * Sends an HTTP request on a coroutine dispatcher, first running the setup steps the request
 * needs, and returns the outcome as a Result. sendRequest asks a RequestValidator about each step
 * in a fixed order: server configuration, device registration, access token refresh, then activity
 * token refresh. The first failing step ends the call with its failure, and the request is never
 * sent. executeRequest then runs the call, hands successful responses to ServerResponseHandler and
 * error responses to ServerErrorHandler, and wraps unexpected exceptions in VMobException.
 */
package co.braviria.sdk.network

import co.braviria.sdk.VMobException
import co.braviria.sdk.configuration.ConfigurationReader
import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.configuration.SetupManager
import co.braviria.sdk.crossreference.InternalCrossReferencesManager
import co.braviria.sdk.network.auth.TokenManager
import co.braviria.sdk.network.error.NetworkExceptionFactory
import co.braviria.sdk.network.error.ServerApiException
import co.braviria.sdk.network.error.ServerErrorHandler
import co.braviria.sdk.network.request.RequestMetaData
import co.braviria.sdk.network.request.RequestValidator
import co.braviria.sdk.network.response.ServerResponseHandler
import java.io.EOFException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NetworkManager(
    private val okHttpClient: OkHttpClient,
    private val configurationReader: ConfigurationReader,
    private val accessTokenUtils: AccessTokenUtils
) : KoinComponent {

    private val setupManager: SetupManager by inject()
    private val tokenManager: TokenManager by inject()
    private val crossReferencesManager: InternalCrossReferencesManager by inject()

    suspend fun <T> sendRequest(
        request: Request,
        dispatcher: CoroutineContext = Dispatchers.IO
    ): Result<T> {
        return withContext(dispatcher) {
            // A new validator is built per call, so each check reads the current configuration and
            // token state.
            val requestValidator = RequestValidator(
                request,
                configurationReader,
                accessTokenUtils
            )
            // Every request must carry a RequestMetaData tag; a missing or differently typed tag
            // makes this cast throw before any step runs, outside the Result.
            val requestMetaData = request.tag() as RequestMetaData<*>

            if (requestValidator.isServerConfigStale()) {
                Timber.tag(TAG).i("chaining service configuration fetch before processing ${requestMetaData.requestClass}")
                // forceRefresh is false, so the setup manager decides whether a new fetch is
                // actually made.
                val serviceConfigResult = setupManager.getServerConfiguration(
                    forceRefresh = false
                )
                if (serviceConfigResult.isFailure) {
                    return@withContext Result.failure(serviceConfigResult.exceptionOrNull()!!)
                }
            }

            if (requestValidator.needsDeviceRegistration()) {
                Timber.tag(TAG).i("chaining device registration before processing ${requestMetaData.requestClass}")
                val deviceRegisterResult = setupManager.doDeviceRegister()
                if (deviceRegisterResult.isSuccess) {
                    val accessToken = deviceRegisterResult.getOrNull()
                    // The new access token is stored before the later token checks run, so those
                    // checks see the registered device; the non-null assertion relies on a
                    // successful registration always holding a token.
                    accessTokenUtils.handleDeviceRegistration(accessToken!!)
                    // Linking is skipped when the request itself creates a cross reference. Its
                    // outcome is not checked, so it never stops the request.
                    if (!requestValidator.isCrossReferenceCreateRequest() && ConfigurationUtils.isGcmEnabled()) {
                        Timber.tag(TAG).i("chained FCM registration with cross reference update")
                        crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
                    }
                }

                if (deviceRegisterResult.isFailure) {
                    return@withContext Result.failure(deviceRegisterResult.exceptionOrNull()!!)
                }
            }

            // A null type means no access token refresh is needed for this request.
            val authenticationType = requestValidator.resolveAuthenticationType()
            authenticationType?.let {
                Timber.tag(TAG).i("chaining token refresh before processing ${requestMetaData.requestClass}")
                val tokenRefreshFor = tokenManager.refreshAccessTokenFor(it)
                if (tokenRefreshFor.isFailure) {
                    return@withContext Result.failure(tokenRefreshFor.exceptionOrNull()!!)
                }
            }

            if (requestValidator.needsActivityJwtRefresh()) {
                Timber.tag(TAG).i("chaining activity token refresh before processing ${requestMetaData.requestClass}")
                val tokenRefreshFor = tokenManager.refreshActivityToken()
                if (tokenRefreshFor.isFailure) {
                    return@withContext Result.failure(tokenRefreshFor.exceptionOrNull()!!)
                }
            }

            // The companion function has no enclosing instance, so the manager is passed in to
            // reach its client.
            return@withContext executeRequest(this@NetworkManager, request)
        }
    }

    private companion object {
        private const val TAG = "NetworkManager"

        fun <T> executeRequest(
            networkManager: NetworkManager,
            request: Request
        ): Result<T> {
            return runCatching {
                // execute() blocks the thread, which is why the whole chain runs on the given
                // dispatcher, IO by default.
                val response = networkManager.okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    return@runCatching ServerResponseHandler(response).convertBody<T>()
                } else {
                    // getOrThrow rethrows the error handler's failure so recoverCatching below
                    // sees it like any other exception.
                    return@runCatching ServerErrorHandler(response).toFailureResult<T>().getOrThrow()
                }
            }.recoverCatching {
                // Wrap unexpected errors in VMobException; API and SDK errors pass through unchanged
                if (it !is ServerApiException && it !is VMobException) {
                    // An EOFException gets the fixed parse-failure message instead of its own; any
                    // other exception keeps its message and is kept as the cause.
                    throw if (it is EOFException) {
                        VMobException(
                            NetworkExceptionFactory.ErrorMessage.FAILED_TO_PARSE_RESPONSE.raw,
                            it
                        )
                    } else {
                        VMobException(
                            it.message,
                            it
                        )
                    }
                } else {
                    throw it
                }
            }
        }
    }
}
