/*
 * Acts as a job-manager dependency that tries to leave the authenticator holding a certificate,
 * and a token when tokens are enabled, but never blocks dependent work. isSatisfied returns true
 * on every path. It skips the work when attestation is off, when the OS is unsupported, or when
 * userId or siteId is empty. Otherwise it calls authenticate only when the stored state is
 * incomplete, logs failures and swallows any throwable.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.auth.common.describe
import com.aldabex.mobile.auth.common.isValid
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.Dependable

class FTRAuthenticationDependency(
    private val authenticator: MobileAuthenticator,
    private val authParams: AuthenticationParams
) : Dependable {

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        try {
            if (!authenticator.isAttestationEnabled || !authenticator.isOSSupported) {
                // attestation disabled or not supported by OS -> skip entirely
                return true
            }

            if (!(authParams.userId.isNotEmpty() && authParams.siteId.isNotEmpty())) {
                // mandatory params not complete -> skip authentication
                return true
            }

            // Authenticates unless the stored certificate is valid and, when tokens are enabled, a
            // non-empty token is held. For example, a valid certificate with tokens enabled but a
            // null token still triggers authenticate.
            if (!(authenticator.certificate?.isValid() == true
                        && ((authenticator.isAuthTokenEnabled && !(authenticator.authToken.value.isNullOrEmpty()))
                        || !authenticator.isAuthTokenEnabled))
            ) {
                authenticator.authenticate(authParams).run {
                    onFailure {
                        SDKLogger.e(
                            "FTRAuthenticationDependency",
                            "Authentication failure: ${it.message}",
                            it,
                            authenticator.shouldSendAuthErrors,
                        )
                    }

                    onSuccess {
                        // A successful result can still carry a certificate that fails isValid().
                        // That case is only logged, because the return value is true either way.
                        if (!it.isValid()) {
                            SDKLogger.e(
                                "FTRAuthenticationDependency",
                                "Authentication failure because server returned certificate which is invalid, certificate: ${it.describe()}",
                                null,
                                authenticator.shouldSendAuthErrors
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // nothing to do
        }


        // Attestation or previous attestation is fine, lets continue regardless of the failure to authenticate
        return true
    }

    override val identifier: String
        get() = IDENTIFIER

    companion object {
        const val IDENTIFIER = "authentication_dependency"
    }
}
