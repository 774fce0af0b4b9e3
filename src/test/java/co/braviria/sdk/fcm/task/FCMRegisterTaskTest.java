/*
 * Runs FCMRegisterTask where the token fetch cannot succeed and checks that the failure reaches
 * the callback with a cause attached. Success completes the future exceptionally with the token as
 * the AssertionError message, so the final get throws. The loop pumps the main looper for up to
 * twenty seconds, the same way the other tests wait. If no callback arrives, get with a zero
 * timeout throws TimeoutException.
 */
package co.braviria.sdk.fcm.task;

import static org.junit.Assert.assertNotNull;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FCMRegisterTaskTest {

    /** Without Play services (as here) the token fetch fails; the caller learns why. */
    @Test
    public void aFailedTokenFetchReportsItsCause() throws Exception {
        CompletableFuture<VMobException> failure = new CompletableFuture<>();
        new FCMRegisterTask(new VMob.ResultCallback<String>() {
            @Override
            public void onSuccess(String token) {
                failure.completeExceptionally(new AssertionError(token));
            }

            @Override
            public void onFailure(VMobException e) {
                failure.complete(e);
            }
        }).execute();
        long deadline = System.currentTimeMillis() + 20_000;
        while (!failure.isDone() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNotNull(failure.get(0, TimeUnit.SECONDS).getCause());
    }
}
