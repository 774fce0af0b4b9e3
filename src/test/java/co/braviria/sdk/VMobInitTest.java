/*
 * Exercises the SDK's start-up and the features that depend on it, all against the replacement CRM
 * server. Each SDK call reports through a VMob.ResultCallback that into() turns into a
 * CompletableFuture, and await() pumps the main looper until that future finishes. The SDK's
 * started state and the server's availability are shared by every test in the class. The test that
 * takes the server down brings it back in a finally block, so the tests after it still reach the
 * server.
 */
package co.braviria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.db.activity.ActivityTableHelper;
import co.braviria.sdk.network.AccessTokenUtils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import replacement.crm.CrmServer;

/** Run in name order: the SDK is one per process, so the failing start comes before the ones that succeed. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class VMobInitTest {

    /** The SDK's callbacks come back on the main looper: it is idled until the call ends. */
    private static <T> T await(CompletableFuture<T> call) throws Exception {
        // Allows twenty seconds of real time, pumping the main looper in 50 ms slices with a short
        // sleep between them so background threads can post their results.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!call.isDone() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // A zero timeout never blocks. A finished future gives its value, or throws
        // ExecutionException wrapping the SDK's VMobException. An unfinished one (the deadline
        // passed) throws TimeoutException at once.
        return call.get(0, TimeUnit.SECONDS);
    }

    /**
     * The adapter finishes the future normally on onSuccess and exceptionally on onFailure. Only
     * the first completion counts, so a late second callback is ignored.
     */
    private static <T> VMob.ResultCallback<T> into(CompletableFuture<T> call) {
        return new VMob.ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                call.complete(result);
            }

            @Override
            public void onFailure(VMobException e) {
                call.completeExceptionally(e);
            }
        };
    }

    /** A login result handed on through a parcel keeps the tokens it carries. */
    @Test
    public void aLoginResponseKeepsItsTokensThroughAParcel() {
        LoginResponse login = new LoginResponse();
        login.setAccessToken("Bearer abc");
        login.setJwtAccessToken("jwt");
        // Writes the response, rewinds the parcel to position 0 and reads it back. Without the
        // rewind, createFromParcel would start reading at the end of the written data.
        Parcel parcel = Parcel.obtain();
        login.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LoginResponse restored = LoginResponse.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Bearer abc", restored.getAccessToken());
        // Only checks that the JWT getter returns something after the round trip, not its exact
        // value.
        assertNotNull(restored.getJwtAccessTokenOnly());
    }

    /**
     * Logs one activity normally, which stores it locally, then logs a second one with a callback,
     * which waits for the upload. The count taken between the two must not change after the
     * upload.
     */
    @Test
    public void storedActivitiesStayWhenAForcedOneIsUploaded() throws Exception {
        CompletableFuture<Void> init = new CompletableFuture<>();
        VMob.init(RuntimeEnvironment.getApplication(), into(init));
        await(init);
        ConfigurationUtils.enableActivitiesTracking(true);
        ActivityUtils.logActivity(ActivityFactory.offerImpression(101, "coupon", null));
        // The expected count of 1 means the activity table must be empty before this test logs
        // anything.
        long stored = ActivityTableHelper.count();
        CompletableFuture<Void> sent = new CompletableFuture<>();
        ActivityUtils.logActivity(ActivityFactory.beaconActivity(ActivityType.BEACON_ENTRY, new ArrayList<>()), into(sent));
        await(sent);
        assertEquals(1, stored);
        assertEquals(stored, ActivityTableHelper.count());
        ConfigurationUtils.enableActivitiesTracking(false);
    }

    @Test
    public void theStartRegistersTheDeviceAndItsAnonymousConsumerIsKept() throws Exception {
        CompletableFuture<Void> init = new CompletableFuture<>();
        VMob.init(RuntimeEnvironment.getApplication(), into(init));
        await(init);
        assertTrue(VMob.isInitialized());
        // A successful start must also leave the device registered with the access-token store.
        assertTrue(AccessTokenUtils.getInstance().hasRegisteredDevice());

        // The device's tokens reach its consumer: what is stored is read back.
        Consumer consumer = new Consumer();
        consumer.setFirstName("Hanako");
        CompletableFuture<Void> update = new CompletableFuture<>();
        // The update goes to the server with the device's tokens. Reading the consumer back proves
        // the same first name was stored under that consumer.
        VMob.getInstance().getConsumerManager().updateConsumer(consumer, into(update));
        await(update);
        CompletableFuture<Consumer> read = new CompletableFuture<>();
        VMob.getInstance().getConsumerManager().getConsumer(into(read));
        assertEquals("Hanako", await(read).getFirstName());
    }

    @Test
    public void aStartWhileTheServerIsDownFailsAndTheNextStartSucceeds() throws Exception {
        // Makes the server unreachable. The finally block restores it even when an assertion
        // fails.
        CrmServer.setAvailable(false);
        try {
            CompletableFuture<Void> down = new CompletableFuture<>();
            VMob.init(RuntimeEnvironment.getApplication(), into(down));
            await(down);
            // fail throws AssertionError, which the catch below does not take, so a start that
            // wrongly succeeds ends the test.
            fail("the start succeeded without the server");
        } catch (ExecutionException expected) {
            // After the failed start, the SDK's status must read FAIL.
            assertEquals(VMob.InitStatus.FAIL, VMob.getInitStatus());
        } finally {
            CrmServer.setAvailable(true);
        }
        // A second start in the same process must succeed, so a failed start cannot leave the SDK
        // stuck.
        CompletableFuture<Void> again = new CompletableFuture<>();
        VMob.init(RuntimeEnvironment.getApplication(), into(again));
        await(again);
        assertTrue(VMob.isInitialized());
    }
}
