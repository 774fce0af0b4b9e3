/*
 * The two fixed failures that authenticate reports: the OS is unsupported, and the server returned
 * a certificate that fails validation.
 */
package com.aldabex.mobile.auth

sealed class FTRMobileAuthenticationError(override val message: String) : Throwable(message) {
    object AttestationDisabled : FTRMobileAuthenticationError("Authentication disabled")
    object InvalidCertificate : FTRMobileAuthenticationError("Invalid certificate")
}
