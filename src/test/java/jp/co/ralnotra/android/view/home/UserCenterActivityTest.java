/*
 * One Robolectric test drives the user centre from the main screen. It turns the push switch off
 * and checks the CRM tags for the current token, then opens the terms item and checks the web page
 * it starts. The helper openMain marks the tutorial as seen before opening the app.
 */
package jp.co.ralnotra.android.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.braviria.sdk.network.AccessTokenUtils;
import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.webview.WebViewActivity;
import replacement.crm.CrmServer;

/** J11: the user centre that MainActivity's user icon opens: the push switch's CRM tags and the terms page. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @Test
    public void thePushSwitchSetsTheCrmTagsAndTheTermsItemOpensTheTermsPage() throws Exception {
        Activity main = openMain();
        main.findViewById(R.id.mainLlUser).performClick();
        Activity userCenter = Host.follow(main);
        CompoundButton push = userCenter.findViewById(R.id.enableNotificationSwitch);
        // The switch is first brought to on, so the next click always turns it off, whatever state
        // earlier tests left.
        if (!push.isChecked()) {
            push.performClick();
            Host.settle();
        }
        push.performClick();
        Host.settle();
        Set<String> tags = CrmServer.tags(AccessTokenUtils.getCurrentToken());
        // Turning push off must leave only the disabled tag, not both tags.
        assertTrue(tags.toString(), tags.contains("push_messages_disabled"));
        assertFalse(tags.contains("push_messages_enabled"));

        userCenter.findViewById(R.id.tvInformationTerms).performClick();
        Activity page = Host.follow(userCenter);
        assertEquals(WebViewActivity.class, page.getClass());
        // The terms page gets its URL from the webAppUrl extra, which must equal the app's terms
        // string.
        assertEquals(page.getString(R.string.setting_url_terms_and_condition), page.getIntent().getStringExtra("webAppUrl"));
    }

    /** MainActivity as a returning user opens it, the first-run tutorial seen. */
    private static Activity openMain() throws Exception {
        // The flag is set before Host.openMain so that the main screen already sees the tutorial
        // as done when it opens.
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        return Host.openMain();
    }
}
