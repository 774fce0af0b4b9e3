package jp.co.ralnotra.android;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.newvmob.AuthFlows;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A member as the app's e-mail sign-up leaves one (AuthFlows.signUp against the CRM replacement): the consumer's
 * tokens are stored and the MFA step, off for a new account, is next. The gates of the order screens
 * (AuthenticationManager.isLoggedIn, LoginChecker) then let it through.
 */
public final class Member {

    private Member() {
    }

    public static void signUp(String email) throws Exception {
        JapanUserModel user = new JapanUserModel();
        user.setEmail(email);
        user.setPassword("Passw0rd-1");
        user.setNickName("Tester");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread signUp = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> AuthFlows.INSTANCE.signUp(user, false, next));
            } catch (Throwable e) {
                // the e-mail sign-up hands over to the MFA step with ShouldMFAException
                if (!(e instanceof AuthJob.ShouldMFAException)) failure.set(e);
            }
        });
        signUp.start();
        while (signUp.isAlive()) Host.settle(1);
        if (failure.get() != null) throw new AssertionError(failure.get());
    }
}
