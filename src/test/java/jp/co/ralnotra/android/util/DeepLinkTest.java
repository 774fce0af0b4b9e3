/*
 * Opens the app's deep links through the launcher activity, as the system would, and checks where
 * each link lands. open aims a VIEW intent at the launcher class. Host.start runs it, and
 * Host.follow returns the activity the start ends on. Host.opened lists the opened activity
 * classes in start order. The first test marks the tutorial as seen on the SDK's configuration
 * provider; the second leaves it unset.
 */
package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.view.coupon.CouponRootFragment;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;
import mcdonalds.basic.McdonaldsJapanHomeActivity;

/** The app's own deep links, opened as Android opens them: a VIEW intent to the launcher, which runs the start. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Activity open(String uri) throws Exception {
        // setClass sends the link to the launcher class directly, so the launcher's own start code
        // routes it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setClass(RuntimeEnvironment.getApplication(), McdonaldsJapanHomeActivity.class);
        return Host.follow(Host.start(intent));
    }

    @Test
    public void aLinkToATabShowsThatTabInMainActivity() throws Exception {
        // A returning user, whom the first start's tutorial does not cover.
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        Activity top = open("mcdonaldsjp://coupons");
        assertEquals(MainActivity.class, top.getClass());
        boolean shown = false;
        // The tab counts as shown when a CouponRootFragment is among the fragments and not hidden;
        // fragments for other tabs may be present but hidden.
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof CouponRootFragment && !fragment.isHidden();
        }
        assertTrue("the coupon tab is hidden", shown);
    }

    @Test
    public void aLinkToAnotherScreenOpensItOverMainActivity() throws Exception {
        open("mcdonaldsjp://login");
        // On a first start the tutorial opens over it.
        assertEquals(MainActivity.class, Host.opened().get(1));
        assertEquals(LoginActivity.class, Host.opened().get(2));
    }
}
