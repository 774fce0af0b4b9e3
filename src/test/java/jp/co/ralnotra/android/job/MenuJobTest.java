package jp.co.ralnotra.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.model.ProductMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.cms.CmsServer;

/** MenuJob.syncMenu against the CMS replacement: what it fetches and what it keeps. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Host.settle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Until the server has had no calls for six seconds (the syncs of earlier tests in this process ended). */
    private static void quiet() throws InterruptedException {
        for (int calls = -1; calls != CmsServer.fetches(null); ) {
            calls = CmsServer.fetches(null);
            Host.settle(6);
        }
    }

    private static String name(int id) {
        ProductMenu menu = MenuJob.getMenu(1, id);
        return menu == null ? null : menu.realmGet$print_name();
    }

    @Test
    public void aSyncFetchesOnlyTheSectionsThatChangedSinceTheLastOne() throws Exception {
        quiet();
        JsonObject held = CmsServer.section("product_menu");
        String first = held.getAsJsonArray("product_menu").get(0).getAsJsonObject().get("print_name").getAsString();
        MenuJob.syncMenu();
        await(() -> first.equals(name(1001)));
        int menus = CmsServer.fetches("product_menu"), allergens = CmsServer.fetches("allergens");

        // lastupdate.json unchanged: the menu and the allergens are not fetched again.
        int lastUpdates = CmsServer.fetches("lastupdate");
        MenuJob.syncMenu();
        await(() -> CmsServer.fetches("lastupdate") > lastUpdates);
        Host.settle(1);
        assertEquals(menus, CmsServer.fetches("product_menu"));

        // The menu published anew: only it is fetched again, and the database holds the new one.
        JsonObject changed = held.deepCopy();
        changed.getAsJsonArray("product_menu").get(0).getAsJsonObject().addProperty("print_name", "トリプルバーガー");
        CmsServer.publish("product_menu", changed);
        try {
            MenuJob.syncMenu();
            await(() -> "トリプルバーガー".equals(name(1001)));
            assertEquals(menus + 1, CmsServer.fetches("product_menu"));
            assertEquals(allergens, CmsServer.fetches("allergens"));
        } finally {
            CmsServer.publish("product_menu", held);
        }
    }

    @Test
    public void aFinishedSyncHandsBackItsPermit() throws Exception {
        quiet();
        int lastUpdates = CmsServer.fetches("lastupdate");
        MenuJob.syncMenu();
        await(() -> CmsServer.fetches("lastupdate") > lastUpdates);
        await(() -> MenuJob.getCallMutex().availablePermits() == 1);
    }
}
