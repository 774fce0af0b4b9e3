/*
 * Runs authentication calls from the remote source on the IO scheduler and delivers their outcomes
 * to a CallBackResult on the Android main thread. Calls that produce tokens write them into the
 * shared ConfigurationProvider, reached through DorreriaOrderPay.sharedInstance(), so the SDK must
 * be initialized before a result arrives. Errors pass through ServerErrorHander.handle before they
 * reach failure.
 */
package com.dorreria.orderandpay.sdk.authentication

import android.annotation.SuppressLint
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.authentication.requests.AuthenticationRequest
import com.dorreria.orderandpay.sdk.authentication.sources.IRemoteAuthenticationSource
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.ServerErrorHander
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthenticationRepository @Inject constructor(authenticationRemoteSource: IRemoteAuthenticationSource){

    /**
     * The only collaborator. Each method starts a new subscription on it for every call and does
     * not cache earlier results.
     */
    private val remoteSource: IRemoteAuthenticationSource = authenticationRemoteSource

    @SuppressLint("CheckResult")
    fun deviceSessionToken(result: CallBackResult) {

        // The token is stored in configurationProvider and also passed to result.success, so
        // callers can get it from either place.
        remoteSource.deviceSessionToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token ->
                    DorreriaOrderPay.sharedInstance().configurationProvider.deviceSessionToken = token.token
                    // Because the token is stored before success is reported, a callback that
                    // reads configurationProvider already sees the new value.
                    result.success(token)
                }, { e ->
                    result.failure(ServerErrorHander.handle(e))
                })
    }

    @SuppressLint("CheckResult")
    fun isDeviceSessionTokenAvailable(result: CallBackResult) {

        remoteSource.isDeviceSessionTokenAvailable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success is reported as true without inspecting what the source emitted, and
                    // only an error reaches failure.
                    result.success(true)
                }, { e ->
                    result.failure(ServerErrorHander.handle(e))
                })
    }

    @SuppressLint("CheckResult")
    fun deviceSessionToken(forceFail: Boolean?, result: CallBackResult) {

        // forceFail is nullable here, while the provider passes a non-null Boolean. The value goes
        // to the remote source unchanged.
        remoteSource.deviceSessionToken(forceFail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token ->
                    DorreriaOrderPay.sharedInstance().configurationProvider.deviceSessionToken = token.token
                    result.success(token)
                }, { e ->
                    result.failure(ServerErrorHander.handle(e))
                })
    }

    @SuppressLint("CheckResult")
    fun isDeviceSessionTokenAvailable(forceFail: Boolean, result: CallBackResult) {

        remoteSource.isDeviceSessionTokenAvailable(forceFail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    result.success(true)
                }, { e ->
                    result.failure(ServerErrorHander.handle(e))
                })
    }

    @SuppressLint("CheckResult")
    fun authorizeToken(request: AuthenticationRequest, result: CallBackResult) {

        remoteSource.authorizeToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authentication ->

                    DorreriaOrderPay.sharedInstance().configurationProvider.let {

                        // All four fields are written on the main thread before success is
                        // reported. dorreriaToken comes from the request, not the response.
                        it.authentication = authentication
                        it.appToken = authentication.token
                        it.appTokenExpiration = authentication.expiresIn
                        it.dorreriaToken = request.consumerToken
                    }

                    result.success(authentication)
                }, { e ->
                    result.failure(ServerErrorHander.handle(e))
                })

    }
}
