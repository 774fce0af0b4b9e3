/*
 * Runs the account flows: sign-up, email and social login, logout, guest ("skip") user
 * registration, social linking and account deletion, built on AuthManager and ContentsManager
 * callbacks and exposed as suspend functions. Successful logins mostly follow one path: try to log
 * out, authenticate, sync the user config, set login flags, then push it with
 * awaitUpdateWithFelicaInit and call ContentsManager.loginMop. Email login and email sign-up stop
 * by throwing ShouldMFAException. After MFA the caller resumes with reLoginMailAfterMFA or
 * mailSignupAfterMFA. The only shared state is one object-wide coroutine scope used by the
 * Java-facing callback wrapper.
 */
package jp.co.ralnotra.android.network.newvmob

import co.braviria.sdk.VMobException
import co.braviria.sdk.consumer.model.SocialSource
import co.braviria.sdk.network.error.ServerApiException

import com.dorreria.orderandpay.sdk.DorreriaOrderPay

import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.job.AuthJob
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.exception.ServerApiException as AppServerApiException
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.network.vmob.VMobManager
import jp.co.ralnotra.android.network.vmob.model.Consumer4Vmob
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.TwitterAuthorizationInfo

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.jvm.JvmStatic

object AuthFlows {

    private const val TAG = "AuthFlows"
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and Main.immediate runs on
     * the spot when already on the main thread; nothing in this object cancels the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Callback bridge for Java callers: any Exception from the suspend version goes to onFailure,
     * and a null callback just drops the result.
     */
    @JvmStatic
    fun registrationSkipUser(callback: ApiResultCallback<Void?>?) {
        scope.launch {
            try {
                registrationSkipUser()
                callback?.onSuccess(null)
            } catch (e: Exception) {
                callback?.onFailure(e)
            }
        }
    }

    /**
     * Mutates the caller's userConfig. Email sign-up ends by throwing ShouldMFAException(false)
     * once AuthManager.signUp succeeds; only third-party sign-up goes on to sync and push the
     * config here.
     */
    suspend fun signUp(userConfig: JapanUserModel, isThirdPartyLogin: Boolean): JapanUserModel {
        userConfig.connectedFacebook = false
        userConfig.connectedTwitter = false
        userConfig.isNewNGLP2appUser = true
        // The password is left out of the extended data
        val password = userConfig.password
        userConfig.password = null
        val extendedData = Consumer4Vmob.createConsumer(userConfig).extendedData
        // Restored so AuthManager.signUp still receives the password.
        userConfig.password = password
        AuthManager.signUp(userConfig, extendedData, isThirdPartyLogin)

        if (!isThirdPartyLogin) {
            throw AuthJob.ShouldMFAException(false)
        }

        // Profile fields from userConfig overwrite the synced ones, and the notification opt-ins
        // get fixed defaults: the three news flags off, the two push flags on.
        val model = awaitSync().apply {
            couponNews = false
            specialGiftNews = false
            productNews = false
            deprecatedPushMessage = true
            receiveKetchupPushNotifications = true
            isLoggedIn = true
            convertedUser = true
            skip = false
            nickName = userConfig.nickName
            birthDay = userConfig.birthDay
            gender = userConfig.gender
            connectedFacebook = false
            connectedTwitter = false
            isNewNGLP2appUser = true
        }

        // loginMop runs only if the update returns without throwing.
        return awaitUpdateWithFelicaInit(model).also {
            ContentsManager.loginMop()
        }
    }

    /**
     * Never returns a model: it ends with either the mapped login error or ShouldMFAException
     * carrying AuthManager.login's MFA flag.
     */
    suspend fun login(userConfig: JapanUserModel): JapanUserModel {
        // A failed logout does not stop the login
        try {
            logout()
        } catch (e: Exception) {
        }

        val isMfaEnable = try {
            AuthManager.login(userConfig.email, userConfig.password)
        } catch (error: Exception) {
            throw mapLoginError(error)
        }

        // Login always continues with the MFA step
        throw AuthJob.ShouldMFAException(isMfaEnable)
    }

    /**
     * Makes no AuthManager call and does not push the config; it only stamps the Twitter token,
     * user id, secret and email onto a freshly synced model.
     */
    suspend fun twitterLogin(info: TwitterAuthorizationInfo): JapanUserModel {
        return awaitSync().apply {
            accessTokenTw = info.token
            thirdPartyUserIdTw = info.userId
            thirdPartySecretTw = info.tokenSecret
            email = info.email
        }
    }

    suspend fun loginWithSocialAccount(
        socialSource: SocialSource?,
        accessToken: String?,
        thirdPartyUserId: String?,
        thirdPartySecret: String?,
        userConfig: JapanUserModel
    ): JapanUserModel {
        // A failed logout does not stop the login
        try {
            logout()
        } catch (e: Exception) {
        }

        val socialAccessToken: String? =
            packSocialCredential(socialSource, accessToken, thirdPartyUserId, thirdPartySecret)

        try {
            // socialSource?.toString() sends null as the source name when no source is given.
            AuthManager.socialLogin(socialSource?.toString(), socialAccessToken, null, null, false)
        } catch (error: Exception) {
            throw mapSocialLoginError(error)
        }
        val model = awaitSync().apply {
            isLoggedIn = true
            convertedUser = true
            skip = false

            // A null connectedTwitter on the caller's config keeps the synced value instead of
            // overwriting it.
            if (userConfig.connectedTwitter != null) {
                connectedTwitter = userConfig.connectedTwitter
            }
        }

        return awaitUpdateWithFelicaInit(model).also {
            ContentsManager.loginMop()
        }
    }

    suspend fun loginWithTwitterAccount(userConfig: JapanUserModel): JapanUserModel {
        // Set before delegating so loginWithSocialAccount copies true onto the synced model.
        userConfig.connectedTwitter = true
        return loginWithSocialAccount(
            SocialSource.TWITTER,
            userConfig.accessTokenTw,
            userConfig.thirdPartyUserIdTw,
            userConfig.thirdPartySecretTw,
            userConfig
        )
    }

    suspend fun requestPasswordReset(userName: String?) {
        AuthManager.requestPasswordReset(userName)
    }

    /**
     * Does nothing when not logged in. If AuthManager.logout throws, the order-pay user data is
     * not cleared and no skip user is created.
     */
    suspend fun logout() {
        if (!awaitIsLoggedIn()) return
        AuthManager.logout()
        DorreriaOrderPay.sharedInstance().configurationProvider.clearUserData()
        awaitCreateSkipUser(false)
    }

    /**
     * The local preference is checked first and skips everything when it says logged in. A failed
     * remote logout is only logged, and the skip user is created with isClear true, unlike logout
     * which passes false.
     */
    suspend fun registrationSkipUser() {
        if (ContentsManager.Preference.isLoggedIn()) return
        if (awaitIsLoggedIn()) {
            try {
                AuthManager.logout()
            } catch (e: Exception) {
                Logger.error(TAG, "logout.NOOP(Exception)!!", e)
            }
        }
        awaitCreateSkipUser(true)
    }

    private suspend fun awaitCreateSkipUser(isClear: Boolean) {
        awaitVoid { ContentsManager.createSkipUser(isClear, it) }
    }

    // A failed check counts as not logged in
    private suspend fun awaitIsLoggedIn(): Boolean = suspendCancellableCoroutine { cont ->
        VMobManager.getInstance().isLoggedIn(object : ApiResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) = cont.resume(result)
            override fun onFailure(exception: Exception) = cont.resume(false)
        })
    }

    suspend fun connectTwitterAccount(
        thirdPartyToken: String?,
        thirdPartyUserId: String?,
        thirdPartySecret: String?
    ){
        connectSocialAccount(
            SocialSource.TWITTER,
            thirdPartyToken,
            thirdPartyUserId,
            thirdPartySecret
        )
    }

    /**
     * Uses the same credential packing as loginWithSocialAccount, so Twitter gets the combined
     * string and other sources the bare token.
     */
    suspend fun connectSocialAccount(socialSource: SocialSource?, thirdPartyToken: String?, thirdPartyUserId: String?, thirdPartySecret: String?){
        val socialAccessToken = packSocialCredential(socialSource, thirdPartyToken, thirdPartyUserId, thirdPartySecret)
        AuthManager.connectSocialAccount(socialSource?.toString(), socialAccessToken)
    }

    /**
     * Makes no AuthManager call; it marks the synced model as logged in with the given MFA setting
     * and pushes it.
     */
    suspend fun reLoginMailAfterMFA(enableMFA: Boolean): JapanUserModel {
        val model = awaitSync().apply {
            isLoggedIn = true
            convertedUser = true
            skip = false
            connectedTwitter = false
            this.enableMFA = enableMFA
        }

        return awaitUpdateWithFelicaInit(model).also {
            ContentsManager.loginMop()
        }
    }

    /**
     * The bundle must carry "nickName", "email" and "password" keys; a missing key yields null.
     * Only nickName is copied onto the model. birthDay and gender are never set on the wrapper, so
     * the synced values stay whenever the wrapper's are null.
     */
    suspend fun mailSignupAfterMFA(event: AuthEvent): JapanUserModel {
        val model = awaitSync()
        val data = event.bundle
        val wrapper = JapanUserModel().apply {
            nickName = data.getString("nickName", null)
            email = data.getString("email", null)
            password = data.getString("password", null)
        }

        model.apply {
            couponNews = false
            specialGiftNews = false
            productNews = false
            deprecatedPushMessage = true
            receiveKetchupPushNotifications = true
            isLoggedIn = true
            convertedUser = true
            skip = false
            nickName = wrapper.nickName
            birthDay = wrapper.birthDay ?: birthDay
            gender = wrapper.gender ?: gender
            connectedFacebook = false
            connectedTwitter = false
            isNewNGLP2appUser = true
        }

        return awaitUpdateWithFelicaInit(model).also {
            ContentsManager.loginMop()
        }
    }

    /**
     * The remote delete runs only when logged in, but the local flags are cleared either way
     * before registrationSkipUser, whose first check reads
     * ContentsManager.Preference.isLoggedIn().
     */
    suspend fun deleteAccount() {
        if (awaitIsLoggedIn()) {
            AuthManager.deleteAccount(false)
        }

        ContentsManager.Preference.getUserConfig().apply {
            isLoggedIn = false
            isRegistered = false
        }.run { ContentsManager.Preference.setUserConfig(this) }

        registrationSkipUser()
    }

    // Twitter credentials are sent as "userId:token:secret"
    private fun packSocialCredential(socialSource: SocialSource?, token: String?, userId: String?, secret: String?) =
        when (socialSource) {
            // For example, userId "42", token "t" and secret "s" give "42:t:s"; a null part is
            // rendered as the text null by the string template.
            SocialSource.TWITTER -> "$userId:$token:$secret"
            else                 -> token
        }

    /**
     * Order matters: a ServerApiException with status 400 is wrapped in VMobExceptionNoRetry with
     * SIGINUP_CONFLICT before the VMobException pass-through is tried. Any other exception becomes
     * a VMobException with the same message and the original as cause.
     */
    private fun mapLoginError(exception: Exception): Exception =
        when {
            exception is ServerApiException && exception.statusCode == 400 ->
                VMobExceptionNoRetry(
                    AppServerApiException(AppServerApiException.ExceptionReason.SIGINUP_CONFLICT, exception)
                )
            exception is VMobException -> exception
            else                       -> VMobException(exception.message, exception)
        }

    /**
     * Status 409 maps to LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT without the no-retry wrapper that
     * mapLoginError adds, and other errors are treated as in mapLoginError.
     */
    private fun mapSocialLoginError(exception: Exception): Exception =
        when {
            exception is ServerApiException && exception.statusCode == 409 ->
                AppServerApiException(AppServerApiException.ExceptionReason.LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT, exception)
            exception is VMobException -> exception
            else                       -> VMobException(exception.message, exception)
        }

    /**
     * Passes false as syncUserConfig's first argument on every sync in this object.
     */
    private suspend fun awaitSync(): JapanUserModel =
        awaitSuccess<JapanUserModel> { ContentsManager.syncUserConfig(false, it) }

    private suspend fun awaitUpdateWithFelicaInit(userConfig: JapanUserModel): JapanUserModel =
        awaitResult<JapanUserModel> { ContentsManager.updateConsumer4NGLP2WithFelicaInit(true, userConfig, it) }

}
