/*
 * Wraps the consumer authentication calls of the repositories (login, social and MFA login,
 * sign-up, password reset, auth-code exchange, account deletion, logout) and turns their Results
 * into returned values, returned Results or thrown exceptions. After a successful login or
 * sign-up, the response tokens are written into the shared AccessTokenUtils singleton, and an FCM
 * cross-reference is then registered without waiting for it. Failures pass through
 * toAuthException, so that callers mostly see a ServerApiException. Logout and consumer-account
 * deletion change the token state first and then recreate the FCM cross-reference. If that step
 * fails, logout restores the previous legacy token. This object holds no state of its own; the
 * login state lives in AccessTokenUtils.
 */
package jp.co.ralnotra.android.network.newvmob

import co.braviria.sdk.JWTUtils.JWTToken
import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.crossreference.CrossReferencesManager
import co.braviria.sdk.crossreference.model.CrossReference
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.error.ServerApiException
import com.aldabex.mobile.fortersdk.AldabexSDK
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.network.newvmob.auth.VmobTokenManager
import jp.co.ralnotra.android.network.newvmob.model.EmailRegistrationRequest
import jp.co.ralnotra.android.network.newvmob.model.AldabexRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxAuthCodeExchangeRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxConfigureMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginWithMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxRegisterRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxSocialLoginRequest
import jp.co.ralnotra.android.network.newvmob.repositorys.AuthRepository
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AuthManager {

    private const val TAG = "AuthManager"

    /**
     * Used as the code of the ServerApiExceptions raised here when the login state is wrong, and
     * compared against the code of failed registrations in signUp.
     */
    private const val HTTP_CONFLICT = 409
    /**
     * Compared as a string with the validation error code of a failed registration to raise
     * SIGNUP_FRAUD.
     */
    private const val ERROR_CODE_FRAUD = "476"

    private const val MSG_LOGOUT_NOT_LOGGED_IN = "You can't logout from a consumer account without being logged in"
    private const val MSG_LOGOUT_XREF_FAILED = "Logout cross-reference recreation failed"
    private const val MSG_DELETE_CONSUMER_NOT_LOGGED_IN =
        "You can't delete a consumer account without being logged in"
    private const val MSG_DELETE_DEVICE_WHILE_LOGGED_IN =
        "You can't delete the device account without logging out from the consumer account first"

    // region Token persistence

    private enum class TokenMode { LOGIN, SIGNUP }

    /**
     * Converts raw response strings into the token objects that AccessTokenUtils stores. Each JWT
     * is wrapped with the same tokenType. A null string gives a null token rather than an empty
     * one.
     */
    private fun persistTokens(
        accessToken: String?,
        tokenType: String?,
        jwtAccessToken: String?,
        jwtRefreshToken: String?,
        jwtActivityToken: String?,
        jwtMfaToken: String?,
        mode: TokenMode
    ) {
        val accessTokenUtils = AccessTokenUtils.getInstance()
        val type = tokenType.orEmpty()
        val jwtAccess = jwtAccessToken?.let { JWTToken(type, it) }
        val jwtRefresh = jwtRefreshToken?.let { JWTToken(type, it) }
        val jwtActivity = jwtActivityToken?.let { JWTToken(type, it) }
        // Unlike the other JWTs, an empty MFA token is also treated as absent, so
        // updateJwtMfaToken receives null and sendMfaOtp later chooses send over resend.
        val jwtMfa = jwtMfaToken?.takeIf { it.isNotEmpty() }?.let { JWTToken(type, it) }
        // Example: type "Bearer" and token "abc" give "Bearer abc". With a null tokenType the type
        // becomes "", and trim turns " abc" into "abc".
        val legacyToken = accessToken?.let { "$type $it".trim() }

        // Mode only picks handleLogin or handleSignup. The MFA and activity token updates below
        // run after either one.
        when (mode) {
            TokenMode.LOGIN -> accessTokenUtils.handleLogin(legacyToken, jwtAccess, jwtRefresh)
            TokenMode.SIGNUP -> accessTokenUtils.handleSignup(legacyToken, jwtAccess, jwtRefresh)
        }
        accessTokenUtils.updateJwtMfaToken(jwtMfa)
        accessTokenUtils.handleJWTActivityTokenWithType(jwtActivity)

        Logger.debug(TAG, "Tokens persisted successfully")
    }

    /**
     * Persist tokens, then register FCM cross-reference.
     * Returns the raw hasJwtMfaToken flag.
     */
    private suspend fun performLogin(
        call: suspend () -> Results<PlxLoginResponse>
    ): Results<Boolean> {
        // The request lambda is invoked exactly once. Repository failures are mapped, but
        // exceptions thrown while persisting are returned as they are.
        return when (val result = call()) {
            is Results.Success -> try {
                val body = result.data
                persistTokens(
                    accessToken = body.accessToken,
                    tokenType = body.tokenType,
                    jwtAccessToken = body.jwtAccessToken,
                    jwtRefreshToken = body.jwtRefreshToken,
                    jwtActivityToken = body.jwtActivityToken,
                    jwtMfaToken = body.jwtMfaToken,
                    mode = TokenMode.LOGIN,
                )
                // Fire-and-forget: the FCM outcome never changes the Results returned here.
                registerFcmCrossReference()
                // The Boolean is the response's hasJwtMfaToken flag, not an indicator that the
                // tokens were stored.
                Results.success(body.hasJwtMfaToken)
            } catch (ex: Exception) {
                Logger.error(TAG, "Login token persistence failed", ex)
                Results.failure(ex)
            }
            is Results.Failure -> {
                Logger.error(TAG, "PLX login failed", result.error)
                // Server failures are normalised here, so unwrap in login and socialLogin only
                // rethrows them.
                Results.failure(result.error.toAuthException())
            }
        }
    }

    /**
     * Returns before the token or cross-reference callbacks run. Any failure in them is only
     * logged or recorded.
     */
    private fun registerFcmCrossReference() {
        // When GCM is disabled, nothing is registered and no listener is attached.
        if (!ConfigurationUtils.isGcmEnabled()) return
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    if (!token.isNullOrEmpty()) {
                        // A null or empty FCM token is skipped silently, with no log entry.
                        CrossReferencesManager.createCrossReference(
                            CrossReference.Type.GCM,
                            token,
                            true,
                            object : VMob.ResultCallback<Void> {
                                override fun onSuccess(result: Void?) {
                                    Logger.debug(TAG, "FCM cross-reference created")
                                }

                                override fun onFailure(error: VMobException?) {
                                    // A failed cross-reference is reported to Crashlytics only.
                                    // The login has already succeeded by this point.
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(Throwable("FCM cross-reference failed: ${error?.message}"))
                                }
                            }
                        )
                    }
                }
                .addOnFailureListener { ex ->
                    Logger.error(TAG, "Failed to get FCM token", ex)
                }
        } catch (ex: Exception) {
            // Catches only synchronous errors from getting the Firebase instance or its token
            // task. Asynchronous failures go to the listener above.
            Logger.error(TAG, "FCM cross-reference error", ex)
        }
    }

    // endregion

    // region FCM cross-reference recreation

    private suspend fun recreateFcmCrossReference(): Boolean = suspendCancellableCoroutine { cont ->
        if (!ConfigurationUtils.isGcmEnabled()) {
            // Disabled GCM counts as success, so logout goes ahead without an FCM cross-reference.
            cont.resume(true)
            // The early return stops the FCM branch from running too and resuming the continuation
            // a second time, which would throw.
            return@suspendCancellableCoroutine
        }
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    if (token.isNullOrEmpty()) {
                        // No token available: treated as success.
                        cont.resume(true)
                        return@addOnSuccessListener
                    }
                    // The caller stays suspended until the server callback resumes it, unlike
                    // registerFcmCrossReference.
                    CrossReferencesManager.createCrossReference(
                        CrossReference.Type.GCM,
                        token,
                        true,
                        object : VMob.ResultCallback<Void> {
                            override fun onSuccess(result: Void?) {
                                Logger.debug(TAG, "FCM cross-reference recreated")
                                cont.resume(true)
                            }

                            override fun onFailure(error: VMobException?) {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Throwable("FCM cross-reference recreate failed: ${error?.message}"))
                                // False here makes logout restore the legacy token and throw.
                                // deleteAccount ignores it.
                                cont.resume(false)
                            }
                        }
                    )
                }
                .addOnFailureListener { ex ->
                    Logger.error(TAG, "Failed to get FCM token", ex)
                    // Failing to get a token counts as failure, whereas an empty token counts as
                    // success.
                    cont.resume(false)
                }
        } catch (ex: Exception) {
            Logger.error(TAG, "FCM cross-reference recreate error", ex)
            // A synchronous error also resumes with false, so the caller is never left suspended.
            cont.resume(false)
        }
    }

    // endregion

    // region Result mapping helpers

    private fun <T> Results<T>.throwIfFailure() {
        // Discards the success value and throws the mapped error for a failure.
        if (this is Results.Failure) throw error.toAuthException()
    }

    /**
     * Does not map the error again, because performLogin has already mapped repository failures. A
     * Throwable that isn't an Exception is wrapped.
     */
    private fun Results<Boolean>.unwrap(): Boolean = when (this) {
        is Results.Success -> data
        is Results.Failure -> throw error as? Exception ?: Exception(error)
    }

    /**
     * Drops the success payload and keeps only the mapped error.
     */
    private fun Results<*>.normalizeVoid(): Results<Unit> = when (this) {
        is Results.Success -> Results.success(Unit)
        is Results.Failure -> Results.failure(error.toAuthException())
    }

    /**
     * Checked in order. For example, an IOException whose cause is a ServerApiException returns
     * that cause, while an IOException with any other cause falls through and is returned
     * unchanged.
     */
    private fun Throwable.toAuthException(): Exception {
        // ServerApiException wrapped as the cause of an IOException
        if (this is IOException) {
            (cause as? ServerApiException)?.let { return it }
        }
        // Already a ServerApiException
        if (this is ServerApiException) return this
        // NetworkError mapped to a ServerApiException carrying code and validation error code
        if (this is Errors.NetworkError) {
            // A null HTTP code becomes -1, desc fills both message fields, and an empty validation
            // code becomes null.
            return ServerApiException(
                code ?: -1,
                desc,
                desc,
                mcdValidationErrorCode.takeIf { it.isNotEmpty() },
            )
        }
        // Any other Exception is returned as is, and a non-Exception Throwable is wrapped.
        return this as? Exception ?: Exception(this)
    }

    // endregion

    // region Public suspend functions

    suspend fun login(username: String?, password: String?): Boolean =
        performLogin { ConsumerRepository.login(PlxLoginRequest(username = username, password = password)) }.unwrap()

    /**
     * The third-party token is sent in the username field. defaultToConsumer is true only when an
     * existing username is given, even if its password is null. Throws on failure through unwrap.
     */
    suspend fun socialLogin(
        socialSource: String?,
        thirdPartyToken: String?,
        existingConsumerUsername: String?,
        existingConsumerPassword: String?,
        allowAutoConsumerCreation: Boolean,
    ): Boolean = performLogin {
        ConsumerRepository.socialLogin(
            PlxSocialLoginRequest(
                socialSource = socialSource,
                username = thirdPartyToken,
                defaultToConsumer = existingConsumerUsername != null,
                defaultToConsumerUsername = existingConsumerUsername,
                defaultToConsumerPassword = existingConsumerPassword,
                allowAutoConsumerCreation = allowAutoConsumerCreation,
            )
        )
    }.unwrap()

    /**
     * Unlike login, returns the Results instead of throwing. The Boolean is again hasJwtMfaToken.
     */
    suspend fun mfaLogin(otp: String): Results<Boolean> =
        performLogin { ConsumerRepository.loginWithMfa(PlxLoginWithMfaRequest(otp = otp)) }

    /**
     * Branches on the MFA token that persistTokens stored. It is null when no login has supplied a
     * non-empty one.
     */
    suspend fun sendMfaOtp(): Results<Unit> {
        // Has jwtMfaToken → resend, otherwise → send
        return if (AccessTokenUtils.getInstance().mfaJwtToken != null) {
            ConsumerRepository.resendMfaOtp()
        } else {
            ConsumerRepository.sendMfaOtp()
        }.normalizeVoid()
    }

    /**
     * Returns nothing on success and throws the mapped exception on failure.
     */
    suspend fun connectSocialAccount(socialSource: String?, credential: String?) {
        ConsumerRepository.connectSocialAccount(socialSource, credential).throwIfFailure()
    }

    /**
     * Precondition: a consumer must be logged in, otherwise the call fails without a request being
     * made. A success without a code is turned into a failure.
     */
    suspend fun exchangeAuthCode(clientId: String, scope: String): Results<String> {
        if (!AccessTokenUtils.getInstance().isLoggedIn) {
            return Results.failure(VMobException("Require consumer sign in to exchange auth code."))
        }
        return when (val result = AuthRepository.exchangeAuthCode(
            PlxAuthCodeExchangeRequest(clientId = clientId, scope = scope)
        )) {
            is Results.Success -> result.data.code?.let { Results.success(it) }
                ?: Results.failure(VMobException("Empty auth code"))
            is Results.Failure -> Results.failure(result.error.toAuthException())
        }
    }

    /**
     * Returns normally only after the tokens are stored in SIGNUP mode. Every failure throws.
     */
    suspend fun signUp(userConfig: JapanUserModel, extendedData: String?, isThirdPartyLogin: Boolean) {
        when (val result = ConsumerRepository.registerByEmail(
            buildRequest(userConfig, extendedData, isThirdPartyLogin)
        )) {
            is Results.Success -> {
                val body = result.data
                persistTokens(
                    accessToken = body.accessToken,
                    tokenType = body.tokenType,
                    jwtAccessToken = body.jwtAccessToken,
                    jwtRefreshToken = body.jwtRefreshToken,
                    jwtActivityToken = body.jwtActivityToken,
                    jwtMfaToken = body.jwtMfaToken,
                    mode = TokenMode.SIGNUP,
                )
                // As in performLogin, the FCM registration is not awaited.
                registerFcmCrossReference()
            }
            is Results.Failure -> {
                Logger.error(TAG, "PLX register failed", result.error)
                val err = result.error
                // Only network errors are sorted into conflict or fraud. Other errors are rethrown
                // unmapped, skipping toAuthException.
                if (err is Errors.NetworkError) {
                    when {
                        // Conflict is checked before the fraud code, so a 409 carrying code "476"
                        // is reported as a conflict. This throws the app's own ServerApiException,
                        // not the one from co.braviria.sdk.
                        err.code == HTTP_CONFLICT -> throw jp.co.ralnotra.android.network.common.exception.ServerApiException(
                            jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.SIGINUP_CONFLICT,
                            Exception(err.desc)
                        )
                        err.mcdValidationErrorCode == ERROR_CODE_FRAUD -> throw jp.co.ralnotra.android.network.common.exception.ServerApiException(
                            jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.SIGNUP_FRAUD,
                            Exception(err.desc)
                        )
                        else -> throw Exception(err.desc)
                    }
                } else {
                    // A Throwable that is not an Exception is wrapped so that it can be thrown as
                    // an Exception.
                    throw (err as? Exception) ?: Exception(err)
                }
            }
        }
    }

    /**
     * Throws the mapped error on failure.
     */
    suspend fun requestPasswordReset(username: String?) {
        ConsumerRepository.requestPasswordReset(username).throwIfFailure()
    }

    /**
     * Arguments are passed by position, in the order otp, channel, enable.
     */
    suspend fun configureMfa(otp: String, channel: String, enable: Boolean): Results<Unit> =
        ConsumerRepository.configureMfa(PlxConfigureMfaRequest(otp, channel, enable)).normalizeVoid()

    /**
     * Preconditions: deleting the consumer account requires being logged in, and deleting the
     * device account requires being logged out. Each violation throws a 409 ServerApiException
     * before any request is made.
     */
    suspend fun deleteAccount(deviceAccount: Boolean) {
        val accessTokenUtils = AccessTokenUtils.getInstance()
        if (!deviceAccount && !accessTokenUtils.isLoggedIn) {
            throw ServerApiException(HTTP_CONFLICT, MSG_DELETE_CONSUMER_NOT_LOGGED_IN, MSG_DELETE_CONSUMER_NOT_LOGGED_IN, null)
        }
        if (deviceAccount && accessTokenUtils.isLoggedIn) {
            throw ServerApiException(HTTP_CONFLICT, MSG_DELETE_DEVICE_WHILE_LOGGED_IN, MSG_DELETE_DEVICE_WHILE_LOGGED_IN, null)
        }

        when (val result = ConsumerRepository.deleteAccount()) {
            is Results.Success -> Unit
            is Results.Failure -> {
                Logger.error(TAG, "PLX delete account failed", result.error)
                throw result.error.toAuthException()
            }
        }

        // Local token state is changed only after the server confirms the deletion, so a failed
        // request leaves it untouched.
        accessTokenUtils.handleDeleteAccountAndIsDeviceAccount(deviceAccount)

        if (deviceAccount) {
            try {
                // A failure to delete the FCM token is logged and does not stop the background
                // services from being stopped.
                FirebaseMessaging.getInstance().deleteToken()
            } catch (ex: Exception) {
                Logger.error(TAG, "FCM token delete failed", ex)
            }
            ConfigurationUtils.stopBackgroundServices()
        } else {
            // The recreate result is ignored here.
            recreateFcmCrossReference()
        }
    }

    /**
     * Requires a logged-in consumer, otherwise throws before anything changes.
     */
    suspend fun logout() {
        val accessTokenUtils = AccessTokenUtils.getInstance()
        if (!accessTokenUtils.isLoggedIn) {
            throw ServerApiException(HTTP_CONFLICT, MSG_LOGOUT_NOT_LOGGED_IN, MSG_LOGOUT_NOT_LOGGED_IN, null)
        }
        // Captured before handleLogout so that it can be restored if the cross-reference step
        // fails.
        val legacyBefore = accessTokenUtils.legacyCurrentToken
        accessTokenUtils.handleLogout()
        // Runs after handleLogout, so the cross-reference is created with the post-logout token
        // state.
        val ok = recreateFcmCrossReference()
        if (!ok) {
            // Rollback legacy token and throw
            accessTokenUtils.updateLegacyCurrentToken(legacyBefore)
            throw ServerApiException(-1, MSG_LOGOUT_XREF_FAILED, MSG_LOGOUT_XREF_FAILED, null)
        }
        if (accessTokenUtils.hasMigratedToJWTAuthentication()) {
            // runCatching swallows any refresh failure, so logout still completes normally.
            runCatching { VmobTokenManager(accessTokenUtils).refreshActivityToken() }
        }
    }

    // endregion

    private fun buildRequest(
        userConfig: JapanUserModel,
        extendedData: String?,
        isThirdPartyLogin: Boolean,
    ): PlxRegisterRequest {
        // The !! operators throw NullPointerException when email or password is missing, before
        // any request is sent.
        val email = userConfig.email!!
        val password = userConfig.password!!
        val birthday = userConfig.birthDay
        // The email registration repeats the email, password and birthday, and adds extendedData.
        val subscription = EmailRegistrationRequest(
            emailAddress = email,
            password = password,
            homeCity = null,
            gender = null,
            dateOfBirth = birthday,
            extendedData = extendedData,
        )
        // The email doubles as the user name.
        return PlxRegisterRequest(
            emailAddress = email,
            username = email,
            password = password,
            gender = null,
            dateOfBirth = birthday,
            emailRegistration = subscription,
            currentMerchantId = Endpoint.getMerchantID(),
            aldabexRequest = if (isThirdPartyLogin) null
            else AldabexRequest(getAldabexToken().orEmpty()),
        )
    }

    /**
     * Returns null on any exception after recording it. buildRequest then sends an AldabexRequest
     * with an empty token, while third-party logins send no AldabexRequest at all.
     */
    private fun getAldabexToken(): String? = try {
        AldabexSDK.getInstance().aldabexToken
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Throwable("Failed to get Aldabex token: ${ex.message}"))
        null
    }
}
