/*
 * Runs the SDK start-up sequence: it first obtains the server configuration, taking the cached
 * copy unless a refresh is forced or the validator reports it stale, and otherwise fetching and
 * caching a fresh one. It then ensures the device holds a registration by logging in with the
 * encrypted device credentials and handing the returned token to the token utilities. When GCM is
 * enabled it then registers the FCM token and links the cross reference. Errors travel as Result
 * failures carrying VMobException, and two CompletableFuture wrappers expose both entry points to
 * Java callers.
 */
package co.braviria.sdk.configuration

import co.braviria.sdk.VMobException
import co.braviria.sdk.authentication.network.DeviceLoginRequest
import co.braviria.sdk.configuration.model.ServerConfiguration
import co.braviria.sdk.configuration.network.ConfigurationGetRequest
import co.braviria.sdk.crossreference.InternalCrossReferencesManager
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.model.AccessToken
import co.braviria.sdk.network.request.RequestValidator
import co.braviria.sdk.util.Utils
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SetupManager : KoinComponent {

    /**
     * Koin injects these lazily, so each is resolved from the container on first use rather than
     * when the manager is constructed.
     */
    private val networkManager: NetworkManager by inject()
    private val accessTokenUtils: AccessTokenUtils by inject()
    private val configurationReader: ConfigurationReader by inject()
    private val crossReferencesManager: InternalCrossReferencesManager by inject()


    /**
     * Fetches the server configuration, using the cached one when it is still valid.
     *
     * If the device has not yet been registered, it registers it with the device credentials.
     *
     * @return the result of the request containing the server configuration.
     */
    suspend fun continueSDKInit(): Result<ServerConfiguration> {
        Timber.tag("SetupManager").i("continue SDK initialization")
        // Passing false lets a valid cached configuration skip the network entirely.
        val configResult = getServerConfiguration(false)
        return if (configResult.isSuccess) {
            val serverConfiguration = configResult.getOrThrow()
            if (accessTokenUtils.hasRegisteredDevice()) {
                // Even an already registered device repeats the FCM step on every start, subject
                // to the GCM flag.
                registerFcmAndLinkCrossReferenceIfNeeded()
                Result.success(serverConfiguration)
            } else {
                doDeviceRegister().onSuccess {
                    Timber.tag("SetupManager").i("Device Registration successful")
                    registerFcmAndLinkCrossReferenceIfNeeded()
                }.onFailure {
                    // This return exits continueSDKInit from inside the inline onFailure lambda,
                    // so the success line below runs only when registration succeeded.
                    return wrapAsFailure(it, "VMob Device Registration failed")
                }
                Result.success(serverConfiguration)
            }
        } else {
            // The result is known to be a failure here, so onFailure always takes the early return
            // with a wrapped error.
            configResult.onFailure {
                return wrapAsFailure(it, "VMob Configuration loading failed")
            }
        }
    }

    private suspend fun registerFcmAndLinkCrossReferenceIfNeeded() {
        // When GCM is disabled the whole FCM and cross-reference step is skipped silently and
        // reports nothing.
        if (ConfigurationUtils.isGcmEnabled().not()) return

        Timber.tag("SetupManager").i("Registering FCM token and linking it to VMob Cross Reference")
        crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
    }

    suspend fun doDeviceRegister(): Result<AccessToken> {
        val username = Utils.getEncryptedDeviceUsername()
        val password = Utils.getEncryptedDevicePassword()

        // The first argument is the literal grant type, paired with the encrypted username and
        // password.
        val loginInfo = DeviceLoginRequest.DeviceLoginInfo(
            "password",
            userName = username,
            password = password
        )

        val request = DeviceLoginRequest(
            loginInfo = loginInfo
        ).buildOkHttpRequest()

        Timber.tag("SetupManager").d("register device")

        val result = networkManager.sendRequest<AccessToken>(request)
        return if (result.isSuccess) {
            result.getOrThrow().also { accessToken: AccessToken ->
                Timber.tag("SetupManager").i("successfully registered device")
                // The token is handed on before the success result is returned, so callers see
                // success only after registration has been handled.
                accessTokenUtils.handleDeviceRegistration(accessToken)
            }.let { Result.success(it) }
        } else {
            result.onFailure { error ->
                return Result.failure(VMobException("Device login failed : ${error.message}"))
            }
        }
    }

    /**
     * Retrieves the server configuration.
     *
     * If a refresh is not forced and a cached configuration is available and still valid, it is returned.
     * Otherwise, a new configuration is fetched from the server,
     * saved, and returned.
     *
     * @return the result of the request containing the server configuration.
     */
    suspend fun getServerConfiguration(forceRefresh: Boolean): Result<ServerConfiguration> {
        // The request is built before any cache check because RequestValidator needs it to judge
        // staleness.
        val serverConfigRequest = ConfigurationGetRequest().buildOkHttpRequest()

        val storedServerConfig = configurationReader.readCachedConfiguration()

        // Use local config if force refresh is not requested.
        if (!forceRefresh && storedServerConfig != null && !RequestValidator(
                request = serverConfigRequest,
                configurationReader = configurationReader,
                accessTokenUtils = accessTokenUtils
            ).isServerConfigStale()
        ) {
            Timber.tag("SetupManager").d("Use cached config")
            return Result.success(storedServerConfig)
        }

        Timber.tag("SetupManager").d("Fetching configuration from server")

        val newServerConfigResult = networkManager.sendRequest<ServerConfiguration>(request = serverConfigRequest)
        return if (newServerConfigResult.isSuccess) {
            val configuration = newServerConfigResult.getOrThrow()
            // The configuration is cached before it is returned, so the next non-forced call can
            // reuse it while it is still valid.
            ConfigurationUtils.cacheServerConfiguration(configuration)
            Result.success(configuration)
        } else {
            newServerConfigResult.onFailure {
                return Result.failure(VMobException("Backend returned empty config data : ${it.message}"))
            }
        }
    }

    /**
     * Java sees this member extension as setup(scope) on a SetupManager instance.
     */
    @JvmName("setup")
    fun CoroutineScope.continueSDKInitKt(): CompletableFuture<ServerConfiguration> {
        return future {
            // getOrThrow turns a failed Result into an exception, which completes the future
            // exceptionally with that VMobException.
            continueSDKInit().getOrThrow()
        }
    }

    fun CoroutineScope.getServerConfigurationKt(forceRefresh: Boolean): CompletableFuture<ServerConfiguration> {
        return future {
            getServerConfiguration(forceRefresh).getOrThrow()
        }
    }

    // Keeps a VMobException cause as it is, otherwise wraps the error with the given message.
    private fun wrapAsFailure(error: Throwable, message: String): Result<Nothing> {
        // A cause that is already a VMobException is passed up unchanged. Any other error becomes
        // a new VMobException whose text is the message plus the localized message, for example
        // "VMob Configuration loading failed : timeout".
        val cause = if (error.cause is VMobException) {
            error.cause!!
        } else {
            VMobException("$message : ${error.localizedMessage}")
        }
        return Result.failure(cause)
    }
}
