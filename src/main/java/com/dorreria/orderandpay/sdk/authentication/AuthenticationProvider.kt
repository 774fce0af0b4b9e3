/*
 * Thin facade over AuthenticationRepository. Each method forwards its arguments and CallBackResult
 * unchanged, so threading, shared-state updates and error mapping all happen in the repository.
 */
package com.dorreria.orderandpay.sdk.authentication

import android.annotation.SuppressLint
import com.dorreria.orderandpay.sdk.authentication.requests.AuthenticationRequest
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import javax.inject.Inject

class AuthenticationProvider @Inject constructor(authenticationRepository: AuthenticationRepository) {

    private val repository: AuthenticationRepository = authenticationRepository

    @SuppressLint("CheckResult")
    fun deviceSessionToken(result: CallBackResult) {

        repository.deviceSessionToken(result)
    }

    @SuppressLint("CheckResult")
    fun isDeviceSessionTokenAvailable(result: CallBackResult) {

        repository.isDeviceSessionTokenAvailable(result)
    }

    /**
     * forceFail is passed through as is, and the remote source decides what it does.
     */
    @SuppressLint("CheckResult")
    fun deviceSessionToken(forceFail: Boolean, result: CallBackResult) {

        repository.deviceSessionToken(forceFail, result)
    }

    @SuppressLint("CheckResult")
    fun isDeviceSessionTokenAvailable(forceFail: Boolean, result: CallBackResult) {

        repository.isDeviceSessionTokenAvailable(forceFail, result)
    }

    /**
     * On success the repository stores the returned authentication in the shared configuration
     * before it calls result.
     */
    fun authorizeToken(request: AuthenticationRequest, result: CallBackResult) {

        repository.authorizeToken(request, result)
    }
}
