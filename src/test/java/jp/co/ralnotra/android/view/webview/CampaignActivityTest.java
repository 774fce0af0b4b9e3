package jp.co.ralnotra.android.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.braviria.sdk.network.AccessTokenUtils;
import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import replacement.crm.CrmServer;

/**
 * J12: the web pages and the campaign page opened by the app's deep links, the campaign page's JavaScript bridge
 * against the CRM replacement, and the domain gate that Remote Config's allow lists set.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

    private static final String CAMPAIGN = "https://campaign.example/spring";

    @Test
    public void aWebviewLinkOpensItsPageInTheAppBrowser() throws Exception {
        allow("valid_webview_domains", "pages.example");
        Activity main = openMain();
        link("mcdonaldsjp://webview?url=" + Uri.encode("https://pages.example/faq"));
        Activity page = Host.follow(main);
        assertEquals(WebViewShareActivity.class, page.getClass());
        Uri shown = Uri.parse(webView(page).getUrl());
        assertEquals("pages.example/faq", shown.getHost() + shown.getPath());
    }

    @Test
    public void aCampaignLinksExtraParamsFollowItsPagesOwnQuery() throws Exception {
        Activity main = openMain();
        allow("valid_campaign_domains", "campaign.example");
        link("mcdonaldsjp://campaign?name=Spring&url=" + Uri.encode(CAMPAIGN + "?lang=ja")
                + "&extra_url_params=" + Uri.encode("src=push"));
        Activity campaign = Host.follow(main);
        assertEquals(CAMPAIGN + "?lang=ja&src=push", campaign.getIntent().getStringExtra("url"));
    }

    @Test
    public void theCampaignBridgeSetsAndFetchesTheUsersCrmTags() throws Exception {
        Activity campaign = openCampaign(openMain());
        WebView web = webView(campaign);
        assertEquals("campaign.example", Uri.parse(web.getUrl()).getHost());

        post(web, "{\"message\":\"setTag\",\"name\":\"cpn_spring\"}");
        assertTrue(CrmServer.tags(AccessTokenUtils.getCurrentToken()).contains("cpn_spring"));
        post(web, "{\"message\":\"fetchUserTags\",\"force\":\"true\"}");
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("didFetchUserTags") && reply.contains("cpn_spring"));
    }

    @Test
    public void aPageAskingForTheFirebaseIdTokenGetsTheRefusal() throws Exception {
        WebView web = webView(openCampaign(openMain()));
        post(web, "{\"message\":\"fetchIdToken\",\"force\":\"true\"}");
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("didFetchIdTokenError") && reply.contains("request idToken failed"));
    }

    @Test
    public void pagesOutsideTheAllowedCampaignDomainsGetNeitherTheScreenNorTheBridge() throws Exception {
        Activity main = openMain();
        allow("valid_campaign_domains", "campaign.example");
        link("mcdonaldsjp://campaign?url=" + Uri.encode("https://elsewhere.example/x"));
        Host.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        WebView web = webView(openCampaign(main));
        web.loadUrl("https://elsewhere.example/x");
        post(web, "{\"message\":\"setTag\",\"name\":\"cpn_elsewhere\"}");
        assertFalse(CrmServer.tags(AccessTokenUtils.getCurrentToken()).contains("cpn_elsewhere"));
    }

    /** MainActivity, then the campaign deep link to an allowed page, as a banner or a push gives it. */
    private static Activity openCampaign(Activity main) throws Exception {
        allow("valid_campaign_domains", "campaign.example");
        link("mcdonaldsjp://campaign?name=Spring&url=" + Uri.encode(CAMPAIGN));
        Activity campaign = Host.follow(main);
        assertEquals(CampaignActivity.class, campaign.getClass());
        return campaign;
    }

    /** The app's deep link, as a banner or a push hands it on; the app posts its screen event half a second later. */
    private static void link(String url) throws Exception {
        ScreenTransitionUtil.onClickThroughUrl(url, false);
        Host.settle(1);
    }

    /** Sets the Remote Config list as the console would, for the in-app defaults to give. */
    private static void allow(String key, String domain) throws Exception {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(key, "[\"" + domain + "\"]");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        Host.settle(1);
    }

    /** A page's message to the bridge the app registers as JMAHandler, as the page's script sends it. */
    private static void post(WebView web, String message) throws Exception {
        ((CampaignActivity.JsBridge) shadowOf(web).getJavascriptInterface("JMAHandler")).postMessage(message);
        Host.settle(2);
    }

    private static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /** MainActivity as a returning user opens it, the first-run tutorial seen. */
    private static Activity openMain() throws Exception {
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        return Host.openMain();
    }
}
