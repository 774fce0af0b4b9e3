package scratch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import jp.co.ralnotra.android.Host;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6590);
        here.setLongitude(139.7010);
        Shadows.shadowOf(lm).simulateLocation(here);
        Activity a = Host.start(new Intent(app, jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity.class).putExtra("PARAM_NAME_IS_OFFLINE", 0));
        Host.settle(6);
        System.out.println("== texts " + Host.texts(a.getWindow().getDecorView()));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        System.out.println("== next " + next);
    }
}
