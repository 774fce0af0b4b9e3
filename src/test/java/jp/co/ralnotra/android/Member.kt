package jp.co.ralnotra.android

import jp.co.ralnotra.android.job.AuthJob
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.network.newvmob.AuthFlows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * A member as the app's e-mail sign-up leaves one (AuthFlows.signUp against the CRM replacement): the consumer's
 * tokens are stored and the MFA step, off for a new account, is next. The gates of the order screens
 * (AuthenticationManager.isLoggedIn, LoginChecker) then let it through.
 */
object Member {

    @JvmStatic
    fun signUp(email: String) {
        val user = JapanUserModel().apply {
            this.email = email
            password = "Passw0rd-1"
            nickName = "Tester"
        }
        val signUp = GlobalScope.async(Dispatchers.IO) {
            try {
                AuthFlows.signUp(user, false)
            } catch (next: AuthJob.ShouldMFAException) {
                // the e-mail sign-up hands over to the MFA step here
            }
        }
        while (!signUp.isCompleted) Host.settle(1)
        signUp.getCompletionExceptionOrNull()?.let { throw it }
    }
}
