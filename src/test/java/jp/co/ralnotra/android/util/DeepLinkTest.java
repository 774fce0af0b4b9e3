package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;
import mcdonalds.basic.McdonaldsJapanHomeActivity;

/** The app's own deep links, opened as Android opens them: a VIEW intent to the launcher, which runs the start. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Activity open(String uri) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setClass(RuntimeEnvironment.getApplication(), McdonaldsJapanHomeActivity.class);
        return Host.follow(Host.start(intent));
    }

    @Test
    public void aLinkToAnotherScreenOpensItOverMainActivity() throws Exception {
        open("mcdonaldsjp://login");
        // On a first start the tutorial opens over it.
        assertEquals(MainActivity.class, Host.opened().get(1));
        assertEquals(LoginActivity.class, Host.opened().get(2));
    }
}
