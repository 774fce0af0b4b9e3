/*
 * Declares the Retrofit authentication endpoints, each returning an RxJava Observable for its HTTP
 * call. authorizeToken sends an AuthenticationRequest as the JSON body and parses the reply into
 * an Authentication.
 */
package com.dorreria.orderandpay.sdk.authentication.sources

import com.dorreria.orderandpay.sdk.authentication.models.Authentication
import com.dorreria.orderandpay.sdk.authentication.models.DeviceSessionToken
import com.dorreria.orderandpay.sdk.authentication.requests.AuthenticationRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IRemoteAuthenticationSource {

    /**
     * An API call to authorize token.
     * @param request request object
     * @return Observable of [Authentication] object
     */
    @POST("/consumer-security/authorize")
    fun authorizeToken(@Body request : AuthenticationRequest ) : Observable<Authentication>

    /**
     * A null forceFail leaves the fail query parameter out, while the default sends fail=false.
     */
    @GET("/session/token")
    fun deviceSessionToken (@Query(FAIL) forceFail : Boolean? = false) : Observable<DeviceSessionToken>

    /**
     * The body is typed Any, so no model describes its content.
     */
    @GET("/session/token/available")
    fun isDeviceSessionTokenAvailable(@Query(FAIL) forceFail : Boolean? = false) : Observable<Any>

}
