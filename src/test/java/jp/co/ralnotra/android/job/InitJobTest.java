/*
 * Drives InitJob.initMain against the CRM server's replacement and checks which InitEvent it
 * answers with, and what it leaves in the restricted-mode preference, for each mix of server flags
 * and stored user. The check helper starts the job and pumps the main looper until the callback
 * fires. The member helper rewrites the stored user before the next check. Steps run in order and
 * build on each other: the flag one check sets is what a later assertion expects to see cleared.
 */
package jp.co.ralnotra.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import replacement.crm.CrmServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start's maintenance rules, read from the CRM server's configuration. */
@RunWith(RobolectricTestRunner.class)
public class InitJobTest {

    @After
    public void siteBackUp() {
        // Clears both server flags so the next test in the process does not start under
        // maintenance.
        CrmServer.setMaintenance(false, false);
    }

    /** InitJob's answer for the site's current state, as the launcher's start asks for it. */
    private static InitEvent check() throws InterruptedException {
        AtomicReference<InitEvent> answer = new AtomicReference<>();
        InitJob.initMain(true, answer::set);
        // Polls at most 200 rounds of 100 ms of looper time plus 100 ms of real sleep, about 20 s
        // of wall time; a callback that never fires returns null, and the caller's getEventId then
        // throws.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The real sleep gives the job's other threads time to post back; idling the looper
            // only runs what is already queued.
            Thread.sleep(100);
        }
        return answer.get();
    }

    private static void member(boolean registered) {
        // Reads, changes and writes back the stored user so its other fields survive; with skip
        // off and logged in on, registered is the only thing that differs between checks.
        JapanUserModel user = ContentsManager.Preference.getUserConfig();
        user.setSkip(false);
        user.setLoggedIn(true);
        user.setRegistered(registered);
        ContentsManager.Preference.setUserConfig(user);
    }

    @Test
    public void inRestrictedModeOnlyARegisteredMemberGoesOn() throws Exception {
        CrmServer.setMaintenance(false, true);
        InitEvent guest = check();
        assertEquals(InitEvent.EventId.goMaintenance, guest.getEventId());
        assertTrue(guest.getBundle().getString("webAppUrl").endsWith("/cfg/maintenance/page"));
        // A user turned away does not get the restricted flag.
        assertFalse(ContentsManager.Preference.isRestrictedModeOn());

        // Logged in but not registered is still sent to maintenance, like the guest.
        member(false);
        assertEquals(InitEvent.EventId.goMaintenance, check().getEventId());

        member(true);
        assertEquals(InitEvent.EventId.leaveMaintenance, check().getEventId());
        // Only a registered member let through restricted mode sets the flag, which the last step
        // expects to see cleared.
        assertTrue(ContentsManager.Preference.isRestrictedModeOn());

        // Maintenance holds back members too; once it ends, the restricted flag is cleared.
        CrmServer.setMaintenance(true, false);
        assertEquals(InitEvent.EventId.goMaintenance, check().getEventId());
        CrmServer.setMaintenance(false, false);
        assertEquals(InitEvent.EventId.leaveMaintenance, check().getEventId());
        assertFalse(ContentsManager.Preference.isRestrictedModeOn());
    }
}
