/*
 * Runs the multi-factor authentication steps: logging in with a one-time code, asking for a code
 * to be sent, and setting up MFA for a mail address. Each step launches a coroutine that calls
 * AuthManager and reports the outcome through the caller's callbacks. checkOTP sends a logout
 * event when a login is still flagged as waiting for OTP. The companion holds one shared instance,
 * so callers that use it share one coroutine scope.
 */
package jp.co.ralnotra.android.overflow.utils

import co.braviria.sdk.VMobException
import co.braviria.sdk.network.error.ServerApiException
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.network.newvmob.AuthManager
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MFAManager {

    enum class ErrorType(var value: String) {
        InvalidOTP("471"),
        Locked("472"),
        BadToken("457"),
        MFATokenExpired("458");
    }

    enum class MfaSourceType(var value: String) {
        RegisterMail("RegisterMail"),
        ReLoginMail("ReLoginMail"),
        ChangeMail("ChangeMail");
    }

    /**
     * SupervisorJob stops one failed launch from cancelling the others, and Main.immediate runs
     * callbacks on the main thread, starting at once when already on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun checkOTP() {
        // Returns early when the user is not logged in, so no logout is posted for a signed-out
        // user.
        AuthenticationManager.isLoggedIn().let {
            if (it.not()) {
                return
            }
        }
        // The flag is cleared after posting, so the logout event fires only once per flagged
        // start.
        if (AppCache.isStartOTP) {
            AuthEvent.EventId.doLogout.also { event ->
                EventBus.getDefault().post(
                        AuthEvent(
                                event,
                                AuthEvent.EventType.none,
                                LoginActivity.newStartActivityBundle(event),
                                null
                        )
                )
            }
            AppCache.isStartOTP = false
        }
    }

    fun loginWithMFAOtp(otpCode: String, success: () -> Unit = {}, fail: (VMobException?) -> Unit = {}) {
        scope.launch {
            // The session is marked logged in before success runs, so the callback already sees
            // that state. A failure passes on its error only when it is a VMobException, otherwise
            // null.
            when (val results = AuthManager.mfaLogin(otp = otpCode)) {
                is Results.Success -> {
                    AuthenticationManager.markLoggedIn()
                    success.invoke()
                }
                is Results.Failure -> fail.invoke(results.error as? VMobException)
            }
        }
    }

    fun sendMFAToken(success: (() -> Unit)?, fail: (String) -> Unit = { }) {
        scope.launch {
            // On failure the callback gets the server error code, or an empty string when the
            // error is not a ServerApiException or has no code.
            when (val results = AuthManager.sendMfaOtp()) {
                is Results.Success -> {
                    success?.invoke()
                }
                is Results.Failure -> fail.invoke((results.error as? ServerApiException)?.errorCode.orEmpty())
            }
        }
    }

    /**
     * Configures MFA for the given mail address using the entered OTP code.
     */
    fun verifyAndConfigureMfaWithToken(otpCode: String, mail: String, enable: Boolean = true, success: () -> Unit = {}, fail: (VMobException?) -> Unit = {}) {
        scope.launch {
            when (val results = AuthManager.configureMfa(otpCode, mail, enable)) {
                is Results.Success -> {
                    success()
                }
                is Results.Failure -> {
                    fail(results.error as? VMobException)
                }
            }
        }
    }


    companion object {
        val shared = MFAManager()
    }
}
