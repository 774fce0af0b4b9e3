/*
 * Runs account and login operations on a main-thread coroutine scope and reports each outcome by
 * posting an AuthEvent on the default EventBus. Each public entry point takes an AuthEvent whose
 * bundle carries form fields in and results out, and that same bundle is reposted with the result.
 * Methods prefixed "go" fill the bundle with current values or clear fields before a screen is
 * shown. Methods prefixed "do" send changes or credentials to the server. Every outcome ends in
 * onSuccess or onFailure; login-style flows first pass failures through handleLoginFailure, which
 * turns an MFA demand into a goMFA event.
 */
package jp.co.ralnotra.android.job

import android.app.Activity
import android.content.Context
import android.os.Bundle

import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.error.ServerApiException
import co.braviria.sdk.network.error.ServerError

import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.gcm.NotificationUtil
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.network.newvmob.AuthFlows
import jp.co.ralnotra.android.network.newvmob.awaitResult
import jp.co.ralnotra.android.network.newvmob.awaitSuccess
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.FirebaseManager
import jp.co.ralnotra.android.util.TwitterAuthorizationInfo
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.ProductManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object AuthJob {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later operations can
     * still start. Main.immediate starts the coroutine body at once when already on the main
     * thread, so EventBus posts happen there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Caught only in handleLoginFailure, where hasJwtMfaToken becomes the bundle's "enableMFA"
     * flag for the MFA step.
     */
    class ShouldMFAException(@JvmField val hasJwtMfaToken: Boolean) : Exception()

    /**
     * Builds a doLogout event whose eventId and callerEventId are equal, so a successful logout
     * ends in an onSuccess post rather than a callback to another step.
     */
    @JvmStatic
    fun authLogout(context: Context) {
        // Coupon cancellation is not awaited; the logout below starts without waiting for it.
        CouponJob.cancelAllCouponWithCallback(null, null)

        val event = AuthEvent(
            AuthEvent.EventId.doLogout, AuthEvent.EventId.doLogout, AuthEvent.EventType.callback,
            LoginActivity.newStartActivityBundle(AuthEvent.EventId.doDeleteCoupon), null
        )
        doLogout(event)
    }

    /**
     * Loads the current user config, overwrites its profile fields from the bundle, marks it
     * registered and sends it with updateConsumer. Bundle.getInt returns 0 for a missing key, so
     * an absent "gender" or "numberChild" is sent as 0.
     */
    @JvmStatic
    fun doAccountEdit(event: AuthEvent, activity: Activity) {
        scope.launch {
            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            val bundle = event.bundle
            userConfig.nickName = bundle.getString("nickName")
            userConfig.zipCode = bundle.getString("zipCode")
            userConfig.gender = bundle.getInt("gender")
            userConfig.birthDay = bundle.getString("birthDay")
            userConfig.lastName = bundle.getString("lastName")
            userConfig.firstName = bundle.getString("firstName")
            userConfig.numberChild = bundle.getInt("numberChild")
            userConfig.childBirthDay = bundle.getString("childBirthDay")
            userConfig.registered = true

            try {
                awaitResult {
                    ContentsManager.updateConsumer(true, userConfig, it)
                }

                onSuccess(event)
            } catch (e: Exception) {
                onFailure(event, e)
            }
        }
    }

    /**
     * Replaces both userName and email with the bundle's "email" and, once the server accepts the
     * change, rekeys the locally cached last orders from the old address to the new one.
     */
    @JvmStatic
    fun doChangeMail(event: AuthEvent) {
        scope.launch {
            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            // Must be read before the overwrite below, because the cache rekeying needs the
            // previous address.
            val oldEmail = userConfig.email
            val bundle = event.bundle
            userConfig.userName = bundle.getString("email")
            userConfig.email = bundle.getString("email")

            try {
                val json = awaitResult {
                    ContentsManager.updateConsumer(true, userConfig, it)
                }

                // The new key is the email the server returned, not the bundle value. A null old
                // email throws here after the server update has already succeeded, and that
                // exception is reported through onFailure.
                OverFlowCache.updateLastOrder4ChangeEmail(oldEmail!!, json.email)
                ProductManager.updateLastOrder4ChangeEmail(oldEmail, json.email)

                onSuccess(event)
            } catch (e: Exception) {
                onFailure(event, e)
            }
        }
    }

    /**
     * Logs start, completion or failure to both analytics sinks around AuthFlows.deleteAccount,
     * and clears all shown notifications only after the deletion succeeds.
     */
    @JvmStatic
    fun doDeleteAccount(event: AuthEvent) {
        scope.launch {
            ContentsManager.logEvent("Sign Up - unregistration", null)
            FirebaseEvent(FirebaseEvent.ContentType.user, "unsubscribe_id_start").logEvent()

            try {
                AuthFlows.deleteAccount()

                ContentsManager.logEvent("Sign Up - unregistration completed", null)
                FirebaseEvent(FirebaseEvent.ContentType.user, "unsubscribe_id_completed").logEvent()
                NotificationUtil.cancelAllNotifications(MyApplication.getContext())

                onSuccess(event)
            } catch (e: Exception) {
                ContentsManager.logEvent("Sign Up - unregistration failure", null)
                FirebaseEvent(FirebaseEvent.ContentType.user, "unsubscribe_id_failed").logEvent()
                onFailure(event, e)
            }
        }
    }

    /**
     * Completes only through the coupon callback; this method has no failure path of its own.
     */
    @JvmStatic
    fun doDeleteCoupon(event: AuthEvent) {
        CouponJob.cancelAllCouponWithCallback(null) { onSuccess(event) }
    }

    /**
     * Follows the same logging, notification-clearing and reporting sequence as doDeleteAccount,
     * around AuthFlows.logout.
     */
    @JvmStatic
    fun doLogout(event: AuthEvent) {
        scope.launch {
            ContentsManager.logEvent("Sign Up - Logout", null)
            FirebaseEvent(FirebaseEvent.ContentType.user, "logout_id_start").logEvent()

            try {
                AuthFlows.logout()

                ContentsManager.logEvent("Sign Up - Logout completed", null)
                FirebaseEvent(FirebaseEvent.ContentType.user, "logout_id_completed").logEvent()
                NotificationUtil.cancelAllNotifications(MyApplication.getContext())

                onSuccess(event)
            } catch (e: Exception) {
                ContentsManager.logEvent("Sign Up - Logout failure", null)
                FirebaseEvent(FirebaseEvent.ContentType.user, "logout_id_failed").logEvent()
                onFailure(event, e)
            }
        }
    }

    /**
     * The credentials are read from the bundle on the calling thread before the coroutine starts.
     * Missing keys become null.
     */
    @JvmStatic
    fun doReLoginMail(event: AuthEvent) {
        val bundle = event.bundle
        val key = JapanUserModel().apply {
            password = bundle.getString("password", null)
            email = bundle.getString("email", null)
        }

        scope.launch {
            try {
                handleLoginSuccess(event, AuthFlows.login(key))
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }

    /**
     * Two steps: the Twitter authorization is exchanged for credentials, then those credentials
     * are used to log in. A failure in either step, including an MFA demand, goes to
     * handleLoginFailure.
     */
    @JvmStatic
    fun doReLoginTwitter(info: TwitterAuthorizationInfo, event: AuthEvent) {
        scope.launch {
            try {
                val ownerCredentials = AuthFlows.twitterLogin(info)
                val userConfig = AuthFlows.loginWithTwitterAccount(ownerCredentials)

                handleLoginSuccess(event, userConfig)
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }

    /**
     * Signs up with the bundle's nickname, email and password; the false argument distinguishes
     * this path from doRegisterTwitter, which passes true.
     */
    @JvmStatic
    fun doRegisterMail(event: AuthEvent) {
        val bundle = event.bundle
        val key = JapanUserModel().apply {
            nickName = bundle.getString("nickName", null)
            email = bundle.getString("email", null)
            password = bundle.getString("password", null)
        }

        scope.launch {
            try {
                handleLoginSuccess(event, AuthFlows.signUp(key, false))
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }

    /**
     * Reads the Twitter tokens that goRegisterTwitter stored in the bundle. They are kept in
     * locals because they are used twice: in the sign-up key and again in connectTwitterAccount.
     */
    @JvmStatic
    fun doRegisterTwitter(event: AuthEvent) {
        val bundle = event.bundle
        val accessToken = bundle.getString("accessToken", null)
        val thirdPartyUserId = bundle.getString("thirdPartyUserId", null)
        val thirdPartySecret = bundle.getString("thirdPartySecret", null)
        val key = JapanUserModel().apply {
            accessTokenTw = accessToken
            thirdPartyUserIdTw = thirdPartyUserId
            thirdPartySecretTw = thirdPartySecret

            // Only Twitter tokens are sent, so the Facebook token is explicitly cleared.
            accessTokenFb = null

            nickName = bundle.getString("nickName", null)
            email = bundle.getString("email", null)
            password = bundle.getString("password", null)
            birthDay = bundle.getString("birthDay", null)
            gender = bundle.getInt("gender", -1)
        }

        scope.launch {
            try {
                val userConfig = AuthFlows.signUp(key, true)
                AuthFlows.connectTwitterAccount(accessToken, thirdPartyUserId, thirdPartySecret)

                // The connection flag is set locally after connectTwitterAccount succeeds, and the
                // server's returned config, not the local one, is what fills the bundle.
                userConfig.isConnectedTwitter = true
                val updatedConfig = awaitResult {
                    ContentsManager.updateConsumer(true, userConfig, it)
                }

                handleLoginSuccess(event, updatedConfig)
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }

    /**
     * Before saving profile data, checks the first setting from getSettingExtendedData for
     * restricted mode. If it is on, the flow stops with a maintenance failure. A failed lookup, an
     * empty list or a null list skips the check.
     */
    @JvmStatic
    fun doRegisterUserInfo(event: AuthEvent) {
        scope.launch {
            // a failed settings lookup is treated like an empty result
            val extendedData = try {
                awaitResult<List<jp.co.ralnotra.android.model.Setting>> {
                    ContentsManager.getSettingExtendedData(false, it)
                }
            } catch (e: Exception) {
                null
            }

            if (!extendedData.isNullOrEmpty() && extendedData[0].isRestrictedModeOn) {
                // The preference is written only when the mode is on; this branch never stores
                // false.
                ContentsManager.Preference.setRestrictedModeOn(extendedData[0].isRestrictedModeOn)
                // The bundle is replaced rather than amended, so the failure event carries only
                // "webAppUrl" and none of the submitted form fields.
                event.bundle = Bundle().apply {
                    putString("webAppUrl", extendedData[0].maintenanceModeUrl)
                }
                // Wrapping the result as ServerError.MAINTENANCE makes onFailure post the event
                // with underMaintenance set to true.
                onFailure(event, ServerApiException(ServerError.MAINTENANCE, "RestrictedMode"))
                return@launch
            }

            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            // Form values are applied only for a user not yet registered; an already registered
            // user's stored values are sent back unchanged.
            if (!userConfig.registered) {
                val bundle = event.bundle

                userConfig.apply {
                    zipCode = bundle.getString("zipCode", null)
                    gender = bundle.getInt("gender", -1)
                    birthDay = bundle.getString("birthDay", null)
                    registered = true
                }
            }

            FirebaseManager.saveNotificationForDevices(userConfig)

            try {
                awaitResult {
                    ContentsManager.updateConsumer(true, userConfig, it)
                }

                onSuccess(event)
            } catch (e: Exception) {
                onFailure(event, e)
            }
        }
    }

    /**
     * Reports the result of AuthFlows.requestPasswordReset for the bundle's email; a missing email
     * is passed as null.
     */
    @JvmStatic
    fun doRequestResetPassword(event: AuthEvent) {
        val bundle = event.bundle
        scope.launch {
            try {
                val email = bundle.getString("email", null)
                AuthFlows.requestPasswordReset(email)
                onSuccess(event)
            } catch (e: Exception) {
                onFailure(event, e)
            }
        }
    }

    /**
     * The reset request and the registration update are independent. A reset failure is held back
     * until the user config has been marked registered and sent. If the update fails, that error
     * is reported instead. If only the reset fails, the reset error is reported. If both succeed,
     * onSuccess runs.
     */
    @JvmStatic
    fun doRequestResetPassword4Migrate(event: AuthEvent) {
        val bundle = event.bundle
        scope.launch {
            var resetException: Exception? = null

            try {
                val email = bundle.getString("email", null)
                AuthFlows.requestPasswordReset(email)
            } catch (e: Exception) {
                resetException = e
            }

            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            userConfig.apply {
                registered = true
            }

            try {
                awaitResult {
                    ContentsManager.updateConsumer(true, userConfig, it)
                }

                if (resetException == null) {
                    onSuccess(event)
                } else {
                    onFailure(event, resetException)
                }
            } catch (e: Exception) {
                onFailure(event, e)
            }
        }
    }

    /**
     * Prefills the bundle for profile editing from the stored user config. A null gender becomes
     * -1, and numberChild is converted with toInt before it is stored.
     */
    @JvmStatic
    fun goAccountEdit(event: AuthEvent) {
        scope.launch {
            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            val bundle = event.bundle
            bundle.putString("memberId", userConfig.memberId)
            bundle.putString("email", userConfig.email)
            // The old-password field gets a fixed literal rather than any real password, because
            // the config read here supplies none.
            bundle.putString("oldPassword", "zzzzzzzz")

            bundle.putString("nickName", userConfig.nickName)
            bundle.putString("zipCode", userConfig.zipCode)
            bundle.putInt("gender", userConfig.gender ?: -1)
            bundle.putString("birthDay", userConfig.birthDay)
            bundle.putString("lastName", userConfig.lastName)
            bundle.putString("firstName", userConfig.firstName)
            bundle.putInt("numberChild", userConfig.numberChild.toInt())
            bundle.putString("childBirthDay", userConfig.childBirthDay)

            onSuccess(event)
        }
    }

    @JvmStatic
    fun goChangeMail(event: AuthEvent) {
        // Clears the email field so the change-email form starts empty.
        event.bundle.putString("email", null)
        onSuccess(event)
    }

    /**
     * Stores hasJwtMfaToken as "enableMFA" for reLoginMailAfterMFA to read. It posts a goMFA event
     * with EventType.none and keeps the original callerEventId, so the caller is still known when
     * the MFA step finishes.
     */
    private fun goMFA(event: AuthEvent, hasJwtMfaToken: Boolean) {
        val bundle = event.bundle
        bundle.putBoolean("enableMFA", hasJwtMfaToken)

        EventBus.getDefault().post(
            AuthEvent(
                AuthEvent.EventId.goMFA, event.callerEventId,
                AuthEvent.EventType.none, bundle, null
            )
        )
    }

    /**
     * Always clears the password; the email is cleared only when isCleanEmail is true, otherwise
     * the previous email stays for re-entry.
     */
    @JvmStatic
    fun goReLoginMail(event: AuthEvent, isCleanEmail: Boolean) {
        val bundle = event.bundle
        if (isCleanEmail) {
            bundle.putString("email", null)
        }
        bundle.putString("password", null)

        onSuccess(event)
    }

    @JvmStatic
    fun goReLoginTwitter(event: AuthEvent) {
        onSuccess(event)
    }

    /**
     * Prefills only the nickname from the stored config and clears email and password for a fresh
     * mail sign-up.
     */
    @JvmStatic
    fun goRegisterMail(event: AuthEvent) {
        scope.launch {
            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            val bundle = event.bundle
            bundle.putString("nickName", userConfig.nickName)
            bundle.putString("email", null)
            bundle.putString("password", null)

            onSuccess(event)
        }
    }

    /**
     * Probes whether the Twitter account already has a user by trying to log in with it. Success
     * means an account exists: the session is logged out and a failure is reported. Any exception
     * from that login is taken as no existing account, and the Twitter tokens and profile are
     * copied into the bundle under the keys doRegisterTwitter reads.
     */
    @JvmStatic
    fun goRegisterTwitter(info: TwitterAuthorizationInfo, event: AuthEvent) {
        scope.launch {
            var ownerCredentials: JapanUserModel
            try {
                ownerCredentials = AuthFlows.twitterLogin(info)
            } catch (e: Exception) {
                onFailure(event, e)
                return@launch
            }

            try {
                AuthFlows.loginWithTwitterAccount(ownerCredentials)

                try {
                    // Logout errors are ignored so that the failure reported next is always the
                    // existing-account one.
                    AuthFlows.logout()
                } catch (_: Exception) {
                    // No op
                }

                // an existing account is reported as a failure so the caller does not continue registration
                onFailure(event, Exception("Account created (twitter)"))
            } catch (e: Exception) {
                try {
                    val bundle = event.bundle
                    bundle.putString("accessToken", ownerCredentials.accessTokenTw)
                    bundle.putString("thirdPartyUserId", ownerCredentials.thirdPartyUserIdTw)
                    bundle.putString("thirdPartySecret", ownerCredentials.thirdPartySecretTw)

                    ownerCredentials.let {
                        bundle.apply {
                            putString("nickName", it.nickName)
                            putString("email", it.email)
                            // The password is cleared, since Twitter credentials supply none for
                            // the registration form.
                            putString("password", null)
                            putString("birthDay", it.birthDay)
                            putInt("gender", it.gender ?: -1)
                        }
                    }

                    onSuccess(event)
                } catch (e: Exception) {
                    onFailure(event, e)
                }
            }
        }
    }

    @JvmStatic
    fun goRegisterUserInfo(event: AuthEvent) {
        scope.launch {
            val userConfig = awaitSuccess {
                ContentsManager.syncUserConfig(false, it)
            }

            val bundle = event.bundle
            bundle.putString("zipCode", userConfig.zipCode)
            bundle.putInt("gender", userConfig.gender ?: -1)
            bundle.putString("birthDay", userConfig.birthDay)
            bundle.putBoolean("isRegistered", userConfig.registered)

            onSuccess(event)
        }
    }

    @JvmStatic
    fun goRequestResetPassword(event: AuthEvent) {
        onSuccess(event)
    }

    /**
     * Converts an MFA demand into a goMFA event instead of a failure; every other exception is
     * reported through onFailure.
     */
    private fun handleLoginFailure(event: AuthEvent, exception: Exception) {
        if (exception is ShouldMFAException) {
            goMFA(event, exception.hasJwtMfaToken)
        } else {
            onFailure(event, exception)
        }
    }

    /**
     * Copies zipCode, birthDay and gender into the bundle, with a null gender stored as -1, before
     * reporting success.
     */
    private fun handleLoginSuccess(event: AuthEvent, userConfig: JapanUserModel) {
        val bundle = event.bundle
        bundle.putString("zipCode", userConfig.zipCode)
        bundle.putInt("gender", userConfig.gender ?: -1)
        bundle.putString("birthDay", userConfig.birthDay)

        onSuccess(event)
    }

    /**
     * Hands the whole event to AuthFlows, which reads what it needs from it; the result goes
     * through the same success and MFA handling as the other logins.
     */
    @JvmStatic
    fun mailSignupAfterMFA(event: AuthEvent) {
        scope.launch {
            try {
                handleLoginSuccess(event, AuthFlows.mailSignupAfterMFA(event))
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }

    /**
     * Unlike onSuccess, the failure post always keeps the original eventId. underMaintenance is
     * true only for a ServerApiException carrying ServerError.MAINTENANCE.
     */
    private fun onFailure(event: AuthEvent, exception: Exception) {
        val underMaintenance = (
            exception is ServerApiException &&
                exception.error == ServerError.MAINTENANCE
            )

        EventBus.getDefault().post(
            AuthEvent(
                event.eventId, event.callerEventId, AuthEvent.EventType.onFailure,
                event.bundle, exception, underMaintenance
            )
        )
    }

    /**
     * If eventId is X and callerEventId is Y, this posts a callback whose two ids are both Y. If
     * Y's step later calls onSuccess with that event, the ids now match and an onSuccess event is
     * posted, which ends the chain.
     */
    private fun onSuccess(event: AuthEvent) {
        if (event.eventId == event.callerEventId) {
            EventBus.getDefault().post(
                AuthEvent(
                    event.eventId, event.callerEventId, AuthEvent.EventType.onSuccess,
                    event.bundle, null
                )
            )
        } else {
            EventBus.getDefault().post(
                AuthEvent(
                    event.callerEventId, event.callerEventId, AuthEvent.EventType.callback,
                    event.bundle, null
                )
            )
        }
    }

    /**
     * "enableMFA" comes from the bundle set by goMFA. When the key is absent, it defaults to
     * whether a MFA JWT token is currently held, read on the calling thread before the coroutine
     * starts.
     */
    @JvmStatic
    fun reLoginMailAfterMFA(event: AuthEvent) {
        val bundle = event.bundle
        val enableMFA = bundle.getBoolean("enableMFA", AccessTokenUtils.getInstance().mfaJwtToken != null)

        scope.launch {
            try {
                handleLoginSuccess(event, AuthFlows.reLoginMailAfterMFA(enableMFA))
            } catch (e: Exception) {
                handleLoginFailure(event, e)
            }
        }
    }
}
