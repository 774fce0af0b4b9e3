package jp.co.ralnotra.android.overflow.view.store;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;

@RunWith(RobolectricTestRunner.class)
public class StoreFinderTest {

    @Test
    public void theStoreTabListsTheDirectorysStores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6590);
        here.setLongitude(139.7010);
        Shadows.shadowOf(lm).simulateLocation(here);
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvStore).performClick();
        Host.settle(8);
        List<String> texts = Host.texts(main.getWindow().getDecorView());
        System.out.println("== texts " + texts);
        assertTrue(texts.toString(), texts.contains("渋谷駅前店"));
    }
}
