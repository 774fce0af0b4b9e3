/*
 * Declares the Retrofit suspend endpoints for a consumer's account: login, registration, social
 * and MFA flows, password reset, tag values, offers and points, verification tokens and deletion.
 * Each method's RequestMeta names the authentication type and whether the access token is needed,
 * and none asks for the refresh token. login, plxRegister, requestPasswordReset and socialLogin
 * declare DEVICE authentication, loginWithMfa and resendMfaOtp declare MFA_CONSUMER, and the rest
 * declare CONSUMER.
 */
package jp.co.ralnotra.android.network.newvmob.services

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.model.ForceJWTAccessToken
import jp.co.ralnotra.android.network.newvmob.model.ActivationPlxReward
import jp.co.ralnotra.android.network.newvmob.model.CustomerVerificationToken
import jp.co.ralnotra.android.network.newvmob.model.ExpiringPoint
import jp.co.ralnotra.android.network.newvmob.model.OfferActivation
import jp.co.ralnotra.android.network.newvmob.model.PlxAddTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxConfigureMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginWithMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxPasswordResetRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxRedeemedOffer
import jp.co.ralnotra.android.network.newvmob.model.PlxRegisterRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxRegisterResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxRemoveTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxSocialConnectRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxSocialLoginRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxTagsResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxUpdateTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.RedeemOfferRequest
import jp.co.ralnotra.android.network.newvmob.model.RequestMeta
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsumerService {
    /**
     * Returns a ForceJWTAccessToken rather than the AccessToken type that the refresh endpoints in
     * AuthService return.
     */
    @GET("consumers/tokens")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getConsumerTokens(): Response<ForceJWTAccessToken>

    /**
     * POST on consumers/me/tagvalues adds values. removeTags and updateTags PUT to the same path
     * and getTags reads it, so only the HTTP method and the body type tell these four calls apart.
     * The reply comes back as a raw ResponseBody with no model parsed.
     */
    @POST("consumers/me/tagvalues")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun addTags(
        @Body body: PlxAddTagsRequest
    ): Response<ResponseBody>

    /**
     * Declares CONSUMER authentication, whereas loginWithMfa and resendMfaOtp declare
     * MFA_CONSUMER.
     */
    @POST("mfa/configure")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun configureMfa(
        @Body body: PlxConfigureMfaRequest
    ): Response<ResponseBody>

    @PUT("consumers/socialconnection")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun connectSocialAccount(
        @Body body: PlxSocialConnectRequest
    ): Response<ResponseBody>

    /**
     * The request carries no id and no body, so the path alone does not name which consumer is
     * deleted.
     */
    @DELETE("consumers")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun deleteAccount(): Response<ResponseBody>

    /**
     * With numericToken = true the request goes to
     * consumers/me/verificationtoken?numericToken=true.
     */
    @GET("consumers/me/verificationtoken")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    /**
     * A successful response can still carry no token (body() is null then). numericToken is
     * always sent, as either true or false.
     */
    suspend fun getConsumersVerificationToken(
        @Query("numericToken") numericToken: Boolean
    ): Response<CustomerVerificationToken>

    /**
     * Retrofit URL-encodes loyaltyCardId into the path segment and sends the dotted query name as
     * written. For card "A1" and 3 months the request is
     * consumers/loyaltyCards/A1/expiringPointsMonths?expiryMonths.numberOfMonths=3.
     */
    @GET("consumers/loyaltyCards/{loyaltyCardId}/expiringPointsMonths")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getExpiringPointsMonths(
        @Path("loyaltyCardId") loyaltyCardId: String,
        @Query("expiryMonths.numberOfMonths") numberOfMonths: Int
    ): Response<List<ExpiringPoint>>

    @GET("consumers/me/tagvalues")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getTags(): Response<PlxTagsResponse>

    /**
     * Needs no access token. loginWithMfa and socialLogin return the same PlxLoginResponse type,
     * so all three login routes hand back one model.
     */
    @POST("logins")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.DEVICE,
        needAccessToken = false,
        needRefreshToken = false
    )
    suspend fun login(
        @Body body: PlxLoginRequest
    ): Response<PlxLoginResponse>

    /**
     * The path starts with a capital letter. Like every path in these interfaces it has no leading
     * slash, so Retrofit resolves it relative to the base URL's path.
     */
    @POST("LoginWithMFA")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.MFA_CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun loginWithMfa(
        @Body body: PlxLoginWithMfaRequest
    ): Response<PlxLoginResponse>

    /**
     * Retrofit URL-encodes loyaltyCardInstanceId into the path, so "77" gives
     * consumers/loyaltycardinstances/77/offerActivation. The OfferActivation is sent as the body,
     * and an ActivationPlxReward is parsed from the reply.
     */
    @POST("consumers/loyaltycardinstances/{loyaltyCardInstanceId}/offerActivation")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun offerActivation(
        @Path("loyaltyCardInstanceId") loyaltyCardInstanceId: String,
        @Body body: OfferActivation
    ): Response<ActivationPlxReward>

    /**
     * Uses DEVICE authentication without an access token and returns a PlxRegisterResponse, not
     * the login response type.
     */
    @POST("emailRegistrations")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.DEVICE,
        needAccessToken = false,
        needRefreshToken = false
    )
    suspend fun plxRegister(
        @Body body: PlxRegisterRequest
    ): Response<PlxRegisterResponse>

    /**
     * Posts to the redeemedOffers collection and parses a PlxRedeemedOffer from the reply.
     */
    @POST("consumers/redeemedOffers")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun redeemOffer(
        @Body body: RedeemOfferRequest
    ): Response<PlxRedeemedOffer>

    @PUT("consumers/me/tagvalues")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun removeTags(
        @Body body: PlxRemoveTagsRequest
    ): Response<ResponseBody>

    @POST("consumers/resetPassword")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.DEVICE,
        needAccessToken = false,
        needRefreshToken = false
    )
    suspend fun requestPasswordReset(
        @Body body: PlxPasswordResetRequest
    ): Response<ResponseBody>

    /**
     * Neither OTP call sends a body. resendMfaOtp declares MFA_CONSUMER, while sendMfaOtp below
     * declares CONSUMER.
     */
    @POST("mfa/resendotp")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.MFA_CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun resendMfaOtp(): Response<ResponseBody>

    @POST("mfa/sendotp")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun sendMfaOtp(): Response<ResponseBody>

    /**
     * Among the DEVICE endpoints, this is the only one that declares needAccessToken = true.
     */
    @POST("socialLogins")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.DEVICE,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun socialLogin(
        @Body body: PlxSocialLoginRequest
    ): Response<PlxLoginResponse>

    /**
     * Shares its method and path with removeTags. Only the body type, PlxUpdateTagsRequest versus
     * PlxRemoveTagsRequest, tells the two requests apart.
     */
    @PUT("consumers/me/tagvalues")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun updateTags(
        @Body body: PlxUpdateTagsRequest
    ): Response<ResponseBody>
}
