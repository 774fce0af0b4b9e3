/*
 * Declares Retrofit suspend endpoints that exchange an authorisation code and renew tokens. Each
 * returns a Response, so HTTP error replies come back as values rather than exceptions, and each
 * declares CONSUMER authentication through RequestMeta.
 */
package jp.co.ralnotra.android.network.newvmob.services

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.AccessToken
import jp.co.ralnotra.android.network.newvmob.model.PlxAuthCodeExchangeRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxAuthCodeExchangeResponse
import jp.co.ralnotra.android.network.newvmob.model.RequestMeta
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {
    @POST("oauth2/code")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun exchangeAuthCode(
        @Body body: PlxAuthCodeExchangeRequest
    ): Response<PlxAuthCodeExchangeResponse>

    /**
     * Unlike every other endpoint in these service interfaces, this one declares needRefreshToken
     * = true and needAccessToken = false, so it relies on the refresh token alone.
     */
    @GET("Authorization/AccessToken")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = false,
        needRefreshToken = true
    )
    suspend fun refreshAccessToken(
    ): Response<AccessToken>

    @GET("Authorization/ActivityTokens")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun refreshActivityToken(
    ): Response<AccessToken>

}
