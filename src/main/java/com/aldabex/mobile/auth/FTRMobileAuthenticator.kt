/*
 * Obtains a client certificate from the auth server, signing with a key from FTRKeyStore, stores
 * it in the key store, and then tries to fetch an auth token. Each authenticate call starts two
 * async tasks on one serial scope: the certificate task, whose result is awaited, and a token task
 * that is not awaited. The default scope uses one dedicated thread, so the tasks never run in
 * parallel, though they can interleave at suspension points. The companion keeps one shared
 * instance, built over an mTLS HTTP client.
 */
package com.aldabex.mobile.auth

import android.content.Context
import android.os.Build
import com.aldabex.mobile.auth.common.isValid
import com.aldabex.mobile.auth.keystores.FTRKeyStore
import com.aldabex.mobile.common.BuildUtils
import com.aldabex.mobile.common.MutableListenable
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.NetworkConfiguration
import com.aldabex.mobile.common.network.NetworkHelper
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class FTRMobileAuthenticator internal constructor(
    private val authenticatorSerialScope: CoroutineScope,
    internal val authServerClient: AuthServerClient,
    internal val keysStore: FTRKeyStore
) : MobileAuthenticator {

    /**
     * Builds the network stack from the client certificate: MTLSConfigurator, then
     * MTLSClientFactory, HttpRestfulClient and NetworkHelper, before delegating to the constructor
     * below.
     */
    @Suppress("unused")
    internal constructor(
        context: Context, networkConfiguration: NetworkConfiguration, clientCertificate: ByteArray
    ) : this(
        context, NetworkHelper(networkConfiguration, HttpRestfulClient(MTLSClientFactory(MTLSConfigurator(clientCertificate))))
    )

    /**
     * Each instance built with the default scope gets its own single-thread context, and
     * AuthServerClient shares that same scope.
     */
    internal constructor(
        context: Context,
        networkHelper: NetworkHelper,
        coroutineScope: CoroutineScope = CoroutineScope(newSingleThreadContext("FTRMobileAuthenticator"))
    ) : this(coroutineScope, AuthServerClient(networkHelper, coroutineScope), FTRKeyStore.create(context))

    override var isAttestationEnabled: Boolean = false
    override var isAuthTokenEnabled: Boolean = false
    override var shouldSendAuthErrors: Boolean = false
    /**
     * True only on Android 6.0 (API 23) or newer; authenticate fails with AttestationDisabled when
     * this is false.
     */
    override var isOSSupported: Boolean = BuildUtils.runningOSVersion() >= Build.VERSION_CODES.M
    override var challengeTTLMillis: Long = TimeUnit.MINUTES.toMillis(5)
    override var timeoutRetryCount: Int = 2
    /**
     * Starts as null and is filled by the token task, which only requests a token while this value
     * is null or empty.
     */
    override val authToken: MutableListenable<String?> = MutableListenable(null)

    override val certificate: X509Certificate?
        @Throws(CertificateException::class, KeyStoreException::class)
        get() = keysStore.certificate

    override val signature: Signature
        @Throws(
            CertificateException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            InvalidKeyException::class,
            UnrecoverableKeyException::class,
            SignatureException::class
        )
        get() = keysStore.createSignature()

    /**
     * Replaced with the certificate task on every authenticate call.
     */
    private var authDeferred: Deferred<*>? = null

    /**
     * Creates both tasks on the serial scope's context and then awaits only the certificate task,
     * so this can return before any token is set.
     */
    override suspend fun authenticate(params: AuthenticationParams): Result<X509Certificate> =
        withContext(authenticatorSerialScope.coroutineContext) { authenticate(params, authenticatorSerialScope) }.await()

    override fun cleanup() {
        keysStore.cleanup()
    }

    private fun authenticate(params: AuthenticationParams, serialScope: CoroutineScope): Deferred<Result<X509Certificate>> {
        val task = serialScope.async {
            runCatching {
                // The throw runs only when isOSSupported is false, and runCatching turns it into a
                // failed Result.
                isOSSupported || throw FTRMobileAuthenticationError.AttestationDisabled

                authServerClient.startAuth(params) { keysStore.createSignature() }.let {
                    // A failed check clears the key store before failing, so the certificate
                    // getter no longer returns the rejected state.
                    if (!it.isValid) {
                        // reset certificate in case certificate invalid
                        keysStore.cleanup()
                        throw FTRMobileAuthenticationError.InvalidCertificate
                    }

                    // Stored before it is returned, so the certificate getter and later token
                    // checks read the new certificate.
                    keysStore.certificate = it.certificate
                    it.certificate
                }
            }
        }

        authDeferred = task

        // fetch an auth token once a valid certificate is available
        serialScope.async {
            runCatching {
                val currentToken = authToken.value
                // Reads the key store's certificate at the moment this task runs, and makes no
                // request if a token is already held.
                if (currentToken.isNullOrEmpty() && certificate?.isValid() == true) {
                    authToken.value = authServerClient.fetchAuthToken(params) {
                        keysStore.createSignature()
                    }
                }
            }.onFailure { err ->
                SDKLogger.e("FTRMobileAuthenticator", "failed to fetch auth token: ${err.message}", err, shouldSendAuthErrors)
            }
        }

        return task
    }

    override fun launchAuthenticate(
        coroutineScope: CoroutineScope,
        params: AuthenticationParams,
        onSuccess: (X509Certificate) -> Unit,
        onFailure: (Throwable) -> Unit,
        `finally`: () -> Unit
    ) {
        // Both callbacks run inside the launched coroutine, and finally runs after whichever
        // callback applies.
        coroutineScope.launch {
            authenticate(params).onSuccess { onSuccess(it) }.onFailure { onFailure(it) }
            `finally`()
        }
    }

    companion object {
        /**
         * Volatile so that the unsynchronized getInstance() sees an instance published inside the
         * synchronized block.
         */
        @Volatile
        private var authenticator: MobileAuthenticator? = null

        @JvmStatic fun getInstance(): MobileAuthenticator? = authenticator

        @Suppress("unused") @JvmStatic
        fun getInstance(context: Context, networkConfiguration: NetworkConfiguration, clientCertificate: ByteArray): MobileAuthenticator {
            // Only the first call builds the authenticator; later calls return it and ignore their
            // own context, configuration and certificate.
            return synchronized(this) {
                authenticator ?: FTRMobileAuthenticator(context, networkConfiguration, clientCertificate).also {
                    authenticator = it
                }
            }
        }
    }
}
