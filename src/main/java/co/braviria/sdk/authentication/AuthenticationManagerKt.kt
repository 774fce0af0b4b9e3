/*
 * Implements the consumer authentication operations: login variants, sign-up and social session or
 * registration, logout, account deletion, password and MFA flows, social account linking and auth
 * code exchange. Most public methods build a request object, turn it into an OkHttp Request and
 * send it through NetworkManager inside a coroutine on the shared scope, reporting the outcome
 * through an optional ResultCallback. Successful login and sign-up responses pass through
 * handleLoginSuccess or handleSignUpSuccess. These store the returned tokens in AccessTokenUtils
 * before the callback sees the response and, when GCM is enabled, re-link the FCM cross reference.
 * The login state held by AccessTokenUtils gates account deletion, logout and auth code exchange,
 * and a failed guard reports an error without sending any request.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.VMobValidationException
import co.braviria.sdk.activity.ActivityUtils
import co.braviria.sdk.authentication.model.AuthCodeExchangeResponse
import co.braviria.sdk.authentication.model.SocialConnectionInfo
import co.braviria.sdk.authentication.network.AccountDeleteRequest
import co.braviria.sdk.authentication.network.AuthCodeExchangeRequest
import co.braviria.sdk.authentication.network.ConfigureMfaRequest
import co.braviria.sdk.authentication.network.LoginRequest
import co.braviria.sdk.authentication.network.LoginWithMfaRequest
import co.braviria.sdk.authentication.network.PasswordChangeRequest
import co.braviria.sdk.authentication.network.PasswordForgotRequest
import co.braviria.sdk.authentication.network.PasswordResetRequest
import co.braviria.sdk.authentication.network.ResendMfaOtpRequest
import co.braviria.sdk.authentication.network.SendMfaOtpRequest
import co.braviria.sdk.authentication.network.SignUpRequest
import co.braviria.sdk.authentication.network.SocialAccountConnectRequest
import co.braviria.sdk.authentication.network.SocialAccountDisconnectRequest
import co.braviria.sdk.authentication.network.SocialLoginRequest
import co.braviria.sdk.authentication.network.SocialRegistrationRequest
import co.braviria.sdk.authentication.network.SocialSessionRequest
import co.braviria.sdk.authentication.network.VerifyTokenRequest
import co.braviria.sdk.configuration.ConfigurationReader
import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.consumer.model.LoginInfo
import co.braviria.sdk.consumer.model.LoginMfaInfo
import co.braviria.sdk.consumer.model.LoginResponse
import co.braviria.sdk.consumer.model.SignUpInfo
import co.braviria.sdk.consumer.model.SignUpResponse
import co.braviria.sdk.consumer.model.SocialLoginInfo
import co.braviria.sdk.consumer.model.SocialRegistrationInfo
import co.braviria.sdk.consumer.model.SocialSessionInfo
import co.braviria.sdk.consumer.model.SocialSource
import co.braviria.sdk.crossreference.InternalCrossReferencesManager
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.auth.TokenManager
import co.braviria.sdk.network.error.ServerApiException
import co.braviria.sdk.network.error.ServerError
import co.braviria.sdk.network.sendRequestWithVoidResponse

import okhttp3.Request

import java.sql.SQLException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Dependencies are resolved lazily through Koin on first use, so the Koin graph must provide
 * NetworkManager, AccessTokenUtils, TokenManager, InternalCrossReferencesManager and
 * ConfigurationReader before any method that touches them runs.
 */
internal class AuthenticationManagerKt : IAuthenticationManager, KoinComponent {

    private val networkManager: NetworkManager by inject()
    private val accessTokenUtils: AccessTokenUtils by inject()
    private val tokenManager: TokenManager by inject()
    /**
     * The scope is private and never cancelled here, so launched work outlives the caller. Because
     * of its Main dispatcher, code after each suspending send resumes on the main thread, and
     * callbacks from coroutines launched without another dispatcher run there.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val crossReferencesManager: InternalCrossReferencesManager by inject()
    private val configurationReader: ConfigurationReader by inject()

    override fun isLoggedIn() = accessTokenUtils.isLoggedIn()

    /**
     * Shared by both delete entry points. The login-state guard runs first and returns a CONFLICT
     * failure without any network call; for example, isDeviceAccount = true while logged in fails
     * here. The network Result is returned unchanged, and local side effects run only when it
     * succeeded.
     */
    private suspend fun deleteAccount(isDeviceAccount: Boolean, logMessage: String, errorMessage: String): Result<Void?> {
        val isLoggedIn = accessTokenUtils.isLoggedIn()
        // A device account may only be deleted while logged out, a consumer account only while logged in
        if (isDeviceAccount && isLoggedIn || !isDeviceAccount && !isLoggedIn) {
            Timber.e("AuthenticationManager: $logMessage")
            return Result.failure(ServerApiException(ServerError.CONFLICT, errorMessage))
        }
        val request = AccountDeleteRequest().buildOkHttpRequest()
        return networkManager.sendRequest<Void?>(request).also { result ->
            if (result.isSuccess) {
                // Local account state is cleared only after the server confirmed the deletion, so
                // a failed request leaves tokens and cross references untouched.
                accessTokenUtils.handleDeleteAccountAndIsDeviceAccount(isDeviceAccount)
                if (isDeviceAccount) {
                    // A device account drops its cross reference and stops background services. A
                    // deleted consumer account instead re-links the FCM cross reference, and only
                    // when GCM is enabled.
                    crossReferencesManager.deleteCrossReference()
                    ConfigurationUtils.stopBackgroundServices()
                } else {
                    if (configurationReader.isGcmEnabled()) {
                        crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
                    }
                }
            }
        }
    }

    override fun deleteDeviceAccount(callback: VMob.ResultCallback<Void>) {
        // The work runs on IO and hops to Main for each callback. Success and failure are
        // exclusive because exceptionOrNull is null exactly when the result succeeded.
        scope.launch(Dispatchers.IO) {
            deleteAccount(
                isDeviceAccount = true,
                logMessage = "Trying to delete device account being logged in as a consumer, so ignoring call...",
                errorMessage = "You can't delete the device account without logging out from the consumer account first")
                .also { result ->
                    if (result.isSuccess) {
                        withContext(Dispatchers.Main) { callback.dispatchSuccess() }
                    }
                }.exceptionOrNull()?.let { exception ->
                    withContext(Dispatchers.Main) {
                        callback.dispatchFailure(
                            exception
                        )
                    }
                }
        }
    }

    override fun deleteConsumerAccount(callback: VMob.ResultCallback<Void>) {
        // Same flow as deleteDeviceAccount with the guard inverted, so this call fails unless a
        // consumer is logged in.
        scope.launch(Dispatchers.IO) {
            deleteAccount(
                isDeviceAccount = false,
                logMessage = "Trying to delete consumer account without being logged in, so ignoring call...",
                errorMessage = "You can't delete a consumer account without being logged in")
                .also { result ->
                    if (result.isSuccess) {
                        withContext(Dispatchers.Main) { callback.dispatchSuccess() }
                    }
                }.exceptionOrNull()?.let { exception ->
                    withContext(Dispatchers.Main) {
                        callback.dispatchFailure(
                            exception
                        )
                    }
                }
        }
    }

    /**
     * Tokens are stored in order: the access token and the JWT access and refresh tokens derived
     * from tokenType, then the MFA token, then the activity token. The return inside apply exits
     * the whole function, so the FCM re-link is skipped when GCM is disabled.
     */
    private suspend fun handleLoginSuccess(response: LoginResponse) {
        response.apply {
            accessTokenUtils.handleLogin(
                accessToken,
                getJwtAccessToken(tokenType),
                getJwtRefreshToken(tokenType),
            )
            accessTokenUtils.updateJwtMfaToken(jwtMfaToken)
            accessTokenUtils.handleJWTActivityTokenWithType(jwtActivityToken)
            if (!configurationReader.isGcmEnabled()) return
            crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
        }
    }

    /**
     * Mirrors handleLoginSuccess but records the tokens through handleSignup. It is shared by
     * signUp, socialSessionRequest and socialRegistrationRequest.
     */
    private suspend fun handleSignUpSuccess(response: SignUpResponse) {
        response.apply {
            accessTokenUtils.handleSignup(
                accessToken,
                getJwtAccessToken(tokenType),
                getJwtRefreshToken(tokenType),
            )
            accessTokenUtils.updateJwtMfaToken(jwtMfaToken)
            accessTokenUtils.handleJWTActivityTokenWithType(jwtActivityToken)
            if (!configurationReader.isGcmEnabled()) return
            crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
        }
    }

    override fun loginWithSocialAccount(
        socialLoginInfo: SocialLoginInfo,
        callback: VMob.ResultCallback<LoginResponse>?
    ) {
        // Stored activities are cleared synchronously on the caller's thread before the request is
        // sent. An SQLException is only logged, so the login still proceeds; other exception types
        // are not caught here.
        try {
            ActivityUtils.deleteAllActivities()
        }catch (sqlException: SQLException){
            Timber.e(sqlException, "Error while deleting or opening DB")
        }

        sendLoginRequest(
            SocialLoginRequest(socialLoginInfo).buildOkHttpRequest(),
            callback
        )
    }

    override fun verifyPasswordWithToken(token: String, callback: VMob.ResultCallback<Void>?) {
        val body = VerifyTokenRequest.RequestBody(token)
        val request = VerifyTokenRequest(body).buildOkHttpRequest()
        // The callback is handed to sendRequestWithVoidResponse, which reports the outcome; with a
        // null callback the result goes unobserved.
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    override fun requestPasswordReset(
        username: String,
        callback: VMob.ResultCallback<Void>?,
    ) {
        // The action is a fixed value for every password reset request, whatever the username.
        val body = PasswordForgotRequest.RequestBody(
            username,
            action = "emailPasswordReset"
        )
        val request = PasswordForgotRequest(body).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    /**
     * The verification token and new password go into one body; no login-state check is made
     * first.
     */
    override fun resetPassword(
        verificationToken: String,
        newPassword: String,
        callback: VMob.ResultCallback<Void>?,
    ) {
        val body = PasswordResetRequest.RequestBody(verificationToken, newPassword)
        val request = PasswordResetRequest(body).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    /**
     * Unlike resetPassword, the request carries the current password instead of a verification
     * token.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        callback: VMob.ResultCallback<Void>?,
    ) {
        val body = PasswordChangeRequest.RequestBody(currentPassword, newPassword)
        val request = PasswordChangeRequest(body).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    override fun connectSocialAccount(
        socialConnectionInfo: SocialConnectionInfo,
        callback: VMob.ResultCallback<Void>?
    ) {
        // The connect and disconnect calls leave local token state untouched, whatever the server
        // returns.
        val request = SocialAccountConnectRequest(socialConnectionInfo).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    override fun disconnectSocialAccount(
        socialSource: SocialSource,
        callback: VMob.ResultCallback<Void>?
    ) {
        val request = SocialAccountDisconnectRequest(socialSource).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    override fun exchangeAuthCode(
        clientId: String,
        scope: String,
        callback: VMob.ResultCallback<AuthCodeExchangeResponse>?
    ) {
        // This guard runs synchronously on the caller's thread. With no logged-in consumer,
        // onFailure receives an unauthorized_consumer validation error at once and nothing is
        // sent.
        if (!accessTokenUtils.isLoggedIn()) {
            VMobValidationException("unauthorized_consumer", "Require consumer sign in to exchange auth code.").also {
                callback?.onFailure(it)
            }
            return
        }
        // grantType and responseType are fixed for every exchange; only clientId and scope come
        // from the caller.
        val body = AuthCodeExchangeRequest.RequestBody(
            grantType = "authorization_code",
            responseType = "code",
            clientId = clientId,
            scope = scope,
            codeChallenge = "",
        )
        val request = AuthCodeExchangeRequest(body).buildOkHttpRequest()
        // The this qualifier is required because the String parameter named scope shadows the
        // coroutine scope field.
        this.scope.launch {
            networkManager.sendRequest<AuthCodeExchangeResponse>(request).also { result ->
                if (result.isSuccess) {
                    callback?.onSuccess(result.getOrThrow())
                }
            }.exceptionOrNull()?.let { exception ->
                callback?.onFailure(
                    exception as VMobException
                )
            }
        }
    }

    override fun signUp(signUpInfo: SignUpInfo, callback: VMob.ResultCallback<SignUpResponse>?) {
        // A successful response is passed to handleSignUpSuccess, which suspends until the tokens
        // are stored, so onSuccess fires only after the signed-up state is saved.
        val request = SignUpRequest(signUpInfo).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<SignUpResponse>(request).also { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { response ->
                        handleSignUpSuccess(response)
                        callback?.onSuccess(response)
                    }
                }
            }.exceptionOrNull()?.let { exception ->
                callback?.onFailure(
                    exception as VMobException
                )
            }
        }
    }

    override fun socialSessionRequest(
        socialSessionInfo: SocialSessionInfo,
        callback: VMob.ResultCallback<SignUpResponse>?
    ) {
        // Treated as a sign-up: the response type is SignUpResponse and success stores the tokens
        // through handleSignUpSuccess.
        val request = SocialSessionRequest(socialSessionInfo).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<SignUpResponse>(request).also { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { response ->
                        handleSignUpSuccess(response)
                        callback?.onSuccess(response)
                    }
                }
            }.exceptionOrNull()?.let { exception ->
                callback?.onFailure(
                    exception as VMobException
                )
            }
        }
    }

    override fun socialRegistrationRequest(
        socialRegistrationInfo: SocialRegistrationInfo,
        callback: VMob.ResultCallback<SignUpResponse>?
    ) {
        // Same result handling as signUp and socialSessionRequest; only the request object
        // differs.
        val body = SocialRegistrationRequest(socialRegistrationInfo)
        val request = body.buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequest<SignUpResponse>(request).also { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { response ->
                        handleSignUpSuccess(response)
                        callback?.onSuccess(response)
                    }
                }
            }.exceptionOrNull()?.let { exception ->
                callback?.onFailure(
                    exception as VMobException
                )
            }
        }
    }

    /**
     * Common path for login, loginWithMFAOtp and loginWithSocialAccount. handleLoginSuccess
     * suspends until the tokens are stored and, with GCM enabled, the FCM re-link finishes; only
     * then does onSuccess fire.
     */
    private fun sendLoginRequest(
        request: Request,
        callback: VMob.ResultCallback<LoginResponse>?,
    ) {
        scope.launch {
            networkManager.sendRequest<LoginResponse>(request).also { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { response ->
                        handleLoginSuccess(response)
                        callback?.onSuccess(response)
                    }
                }
            }.exceptionOrNull()?.let { exception ->
                callback?.onFailure(
                    exception as VMobException
                )
            }
        }
    }

    override fun login(loginInfo: LoginInfo, callback: VMob.ResultCallback<LoginResponse>?) {
        sendLoginRequest(LoginRequest(loginInfo).buildOkHttpRequest(), callback)
    }

    override fun loginWithMFAOtp(
        loginInfo: LoginMfaInfo,
        callback: VMob.ResultCallback<LoginResponse>?,
    ) {
        sendLoginRequest(LoginWithMfaRequest(loginInfo).buildOkHttpRequest(), callback)
    }

    /**
     * When not logged in, a CONFLICT error is logged and reported synchronously, and no local
     * state changes.
     */
    override fun logout(callback: VMob.ResultCallback<Void>?) {
        if (!accessTokenUtils.isLoggedIn()) {
            ServerApiException(
                ServerError.CONFLICT,
                "You can't logout from a consumer account without being logged in"
            ).also {
                Timber.e(it)
                callback?.onFailure(it)
            }
            return
        }
        // The legacy token is captured before handleLogout clears state, so it can still be
        // restored if the later re-link fails.
        val legacyToken = accessTokenUtils.getLegacyCurrentToken()
        accessTokenUtils.handleLogout()
        // With GCM disabled, logout is complete once local state is cleared, and success is
        // reported synchronously on the caller's thread.
        if (!configurationReader.isGcmEnabled()) {
            callback?.onSuccess(null)
            return
        }
        // The outcome depends only on the re-link Result. When the app has migrated to JWT, an
        // activity token refresh is attempted, and runCatching swallows its errors, so it never
        // turns a successful logout into a failure.
        scope.launch(Dispatchers.IO) {
            crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
                .also { result ->
                    if (result.isSuccess) {
                        if (accessTokenUtils.hasMigratedToJWTAuthentication()) {
                            runCatching {
                                tokenManager.refreshActivityToken()
                            }
                        }
                        callback?.onSuccess(null)
                    }
                }.exceptionOrNull()?.let { exception ->
                    // Restore the previous token so the session is not left half logged out
                    accessTokenUtils.updateLegacyCurrentToken(legacyToken)
                    // The raw exception is wrapped in a new VMobException before it is passed to
                    // onFailure.
                    callback?.onFailure(VMobException(exception))
                }
        }
    }

    /**
     * There is no login check and no callback. Local state is cleared immediately, then up to two
     * independent coroutines run in no guaranteed order: the activity token refresh, whose errors
     * are discarded, and the FCM re-link, whose Result is ignored.
     */
    override fun logoutSilently() {
        accessTokenUtils.handleLogout()

        if (accessTokenUtils.hasMigratedToJWTAuthentication()) {
            scope.launch {
                runCatching { tokenManager.refreshActivityToken() }
            }
        }
        scope.launch {
            if (!configurationReader.isGcmEnabled()) return@launch
            crossReferencesManager.getOrRegisterFcmTokenAndLinkCrossReference()
        }
    }

    override fun verifyAndConfigureMfaWithToken(
        token: String,
        type: String,
        enableMFA: Boolean,
        callback: VMob.ResultCallback<Void>?,
    ) {
        // The body carries the token, the MFA type and the enable flag together, so the same call
        // both verifies the token and turns MFA on or off.
        val body = ConfigureMfaRequest.RequestBody(token, type, enableMFA)
        val request = ConfigureMfaRequest(body).buildOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

    override fun sendMfaToken(
        callback: VMob.ResultCallback<Void>?,
    ) {
        // The endpoint is chosen by whether an MFA JWT token is already stored. For example, a
        // null token selects SendMfaOtpRequest, and any non-null value selects
        // ResendMfaOtpRequest.
        val request = if (accessTokenUtils.getMfaJwtToken() == null) {
            SendMfaOtpRequest().buildOkHttpRequest()
        } else {
            ResendMfaOtpRequest().buildOkHttpRequest()
        }
        scope.launch {
            networkManager.sendRequestWithVoidResponse(request, callback = callback)
        }
    }

}
