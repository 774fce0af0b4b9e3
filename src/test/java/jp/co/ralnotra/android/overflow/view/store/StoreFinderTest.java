/*
 * Tests the store finder on screen and at the data level, and provides helpers that other screen
 * tests use to reach it. at grants the location permissions and feeds a GPS fix through
 * Robolectric shadows. It must run before the main screen opens so the finder searches around that
 * point. names reads back only the store names a list shows. The second test converts directory
 * JSON that has only an id and a name into its proto form.
 */
package jp.co.ralnotra.android.overflow.view.store;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.wmop.model.Dir;
import jp.co.ralnotra.android.wmop.model.proto.McdDir;
import jp.co.ralnotra.android.wmop.util.GsonObj;

@RunWith(RobolectricTestRunner.class)
public class StoreFinderTest {

    /** The store finder lists the order server's directory stores on the map around the device's location. */
    @Test
    public void theStoreFinderListsTheDirectorysStoresAroundTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        at(app, 35.6590, 139.7010);
        Activity main = Host.openMain();
        ProductManager.INSTANCE.checkOrder(main, null, false, false, false, false);
        Activity finder = Screens.opened(StoreFinderActivity.class);
        Host.settle(3);
        // names keeps only texts ending in 店, so a list of exactly one name means the finder shows
        // this one store.
        assertEquals(Arrays.asList("渋谷駅前店"), names(finder.findViewById(R.id.storeLayout)));
    }

    /** A directory store sent without an address, cards or business hours still reaches the finder. */
    @Test
    public void aDirectoryStoreWithoutAddressCardsOrHoursIsConverted() {
        String json = "{\"stores\":[{\"id\":\"13001\",\"name\":\"渋谷駅前店\"}]}";
        // Gson parses into the Dir model and toProto converts it; the conversion must not fail on
        // the absent address, cards and hours.
        McdDir.Dir dir = GsonObj.INSTANCE.getGson().fromJson(json, Dir.class).toProto();
        assertEquals("渋谷駅前店", dir.getStores(0).getName());
    }

    /** The device is at the given place, and the app may read it. */
    public static void at(Application app, double latitude, double longitude) {
        // Both fine and coarse location are granted, so the app's check passes whichever
        // permission it asks for.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // The GPS provider is enabled first so that the simulated fix below is reported as that
        // provider's location.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        Shadows.shadowOf(locations).simulateLocation(here);
    }

    /** The store names a store list shows. */
    static List<String> names(ViewGroup list) throws InterruptedException {
        // Scans the texts under the list's first child and keeps those ending in 店, which drops
        // the rows' other texts.
        List<String> names = new ArrayList<>();
        for (String text : Screens.texts(list.getChildAt(0))) {
            if (text.endsWith("店")) names.add(text);
        }
        return names;
    }
}
