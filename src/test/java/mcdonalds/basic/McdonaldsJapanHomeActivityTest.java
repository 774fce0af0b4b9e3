package mcdonalds.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.MaintenanceModeActivity;
import jp.co.ralnotra.android.view.home.MainActivity;
import replacement.crm.CrmServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J1: the launcher runs the start-up against the CRM server and opens MainActivity, or the maintenance page. */
@RunWith(RobolectricTestRunner.class)
public class McdonaldsJapanHomeActivityTest {

    @After
    public void siteBackUp() {
        CrmServer.setAvailable(true);
        CrmServer.setMaintenance(false, false);
    }

    private static Activity launch() throws Exception {
        return Host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), McdonaldsJapanHomeActivity.class));
    }

    /** The next activity the app starts, waiting up to 20 seconds for the start-up's server calls. */
    private static Intent nextStarted() throws InterruptedException {
        for (int second = 0; second < 20; second++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Host.settle(1);
        }
        fail("the launcher started no activity");
        return null;
    }

    @Test
    public void theLauncherRunsTheStartAndOpensMainActivity() throws Exception {
        Activity launcher = launch();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void inMaintenanceTheLauncherOpensTheMaintenancePageInstead() throws Exception {
        CrmServer.setMaintenance(true, false);
        launch();
        Intent next = nextStarted();
        assertEquals(MaintenanceModeActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Host.start(next);
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("メンテナンス中"));
        String loaded = Shadows.shadowOf(Host.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains(CrmServer.start() + "/cfg/maintenance/page"));
    }

    @Test
    public void whenTheCrmServerCannotBeReachedTheLauncherOffersToRetry() throws Exception {
        CrmServer.setAvailable(false);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(Host.texts(dialog.getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.maintenance_error_title)));
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
