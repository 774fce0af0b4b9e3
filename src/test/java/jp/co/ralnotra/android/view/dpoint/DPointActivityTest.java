package jp.co.ralnotra.android.view.dpoint;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Screens;

/** The d POINT link: the screen opens the point service's authorization page in its web view. */
@RunWith(RobolectricTestRunner.class)
public class DPointActivityTest {

    /** Each authorization request carries its own nonce, so that a response to an earlier one cannot be replayed. */
    @Test
    public void eachAuthorizationRequestCarriesItsOwnNonce() throws Exception {
        Host.openMain();
        DPointActivity.Companion.connectDPoint();
        String first = nonce(Screens.opened(DPointActivity.class));
        DPointActivity.Companion.connectDPoint();
        String second = nonce(Screens.opened(DPointActivity.class));
        assertNotEquals(first, second);
    }

    private static String nonce(Activity screen) {
        DPointWebFragment web = (DPointWebFragment) ((DPointActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(DPointWebFragment.class.getSimpleName());
        return Uri.parse(Shadows.shadowOf(web.getBinding().webView).getLastLoadedUrl()).getQueryParameter("nonce");
    }
}
