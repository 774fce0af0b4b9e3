/*
 * Robolectric tests that walk the R point card's screens by hand. Each test takes the intent a
 * screen queued on the application's shadow, starts it with Host.start, and hands results back
 * with receiveResult. The tests share process-wide state through ContentsManager's preferences,
 * the RPointCardManager and RPCManager singletons and InitSettings. The last test replaces
 * RPCManager.INSTANCE with a stub that holds barcode callbacks instead of answering them.
 */
package jp.co.ralnotra.android.network.pointcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.valvilio.pointpartner.partnersdk.BarcodeFragment;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.pointpartner.partnersdk.userguide.RPCUserGuideActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCSeiyuTermsAndConditionsWebViewActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

import auth.AuthRequest;
import settings.InitSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The R point card's sign-in, which the card's screen asks for and the vendor's sign-in service refuses, the
 * start-up's user guide, and the card's barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class RPointCardSignInTest {

    @Test
    public void theRefusedSignInClosesTheCardWithNoMemberLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication started = shadowOf(app);
        Activity main = Host.openMain();
        // The app's member is stored as logged in, so the last assertion shows the card's own
        // login stays false even while the app's member is signed in.
        JapanUserModel member = ContentsManager.Preference.getUserConfig();
        member.setLoggedIn(true);
        ContentsManager.Preference.setUserConfig(member);
        // Drops the screens queued while opening main, so the next queued intent is the card's.
        started.clearNextStartedActivities();

        // Each screen queues the next: the card's screen, then the start-up screen, then the
        // vendor's sign-in page, each started from the intent the previous one left.
        PointCardJob.showRPointCard(main, 1);
        Intent toCard = started.getNextStartedActivity();
        Activity card = Host.start(toCard);
        Intent toInit = started.getNextStartedActivity();
        Activity init = Host.start(toInit);
        Intent toSignIn = started.getNextStartedActivity();
        Activity signIn = Host.start(toSignIn);
        assertEquals(RPCBarcodeActivity.class, card.getClass());
        assertEquals(RPCInitActivity.class, init.getClass());
        assertEquals(LoginWebViewActivity.class, signIn.getClass());
        // The sign-in screen already carries RESULT_CANCELED once started, and that is the refusal
        // this test passes back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).getResultCode());

        // the refusal goes back through the start-up screen to the card's screen, which closes
        shadowOf(init).receiveResult(toSignIn, shadowOf(signIn).getResultCode(), null);
        assertTrue(init.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(init).getResultCode());
        shadowOf(card).receiveResult(toInit, shadowOf(init).getResultCode(), null);
        assertTrue(card.isFinishing());
        assertFalse(RPointCardManager.getInstance().isLoggedIn());
    }

    /** The terms screen left for a linked page and come back to reports nothing; closed unaccepted, it says so once. */
    @Test
    public void theTermsScreenReportsTheTermsNotAcceptedOnlyWhenClosed() throws Exception {
        Host.openMain();
        // The manager is initialized first with a listener that ignores every outcome, because
        // only the terms screen's reports are under test.
        RPointCardManager.getInstance().initialize(RuntimeEnvironment.getApplication(),
                new RPointCardManager.RPointCardInitializeListener() {
                    @Override public void onSuccess() {}
                    @Override public void onFailed(int errorCode) {}
                    @Override public void onNotSupported() {}
                });
        List<AuthRequest> reported = new ArrayList<>();
        RPCSeiyuTermsAndConditionsWebViewActivity.setAuthCallback(reported::add);
        ActivityController<RPCSeiyuTermsAndConditionsWebViewActivity> terms =
                Robolectric.buildActivity(RPCSeiyuTermsAndConditionsWebViewActivity.class).setup();
        // Following a linked page and then running the screen through pause, stop, restart and
        // resume stands for leaving and coming back, and no report may come of it.
        terms.get().handleUrl("https://pointcard.valvilio.co.jp/sp/faq/");
        terms.pause().stop().restart().start().resume();
        assertTrue(reported.isEmpty());
        // Only a finish followed by pause and stop makes the screen report, and then with exactly
        // one not-accepted status.
        terms.get().finish();
        terms.pause().stop();
        assertEquals(1, reported.size());
        assertEquals("RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED", reported.get(0).getAuthStatus());
    }

    /** A member who leaves the user guide without agreeing is shown it again at the next start-up. */
    @Test
    public void theUserGuideLeftWithoutAgreeingShowsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication started = shadowOf(app);
        Host.openMain();
        started.clearNextStartedActivities();
        InitSettings.INSTANCE.setUserGuideShown(false);
        RPCManager.INSTANCE.setAccessToken("token", "member");

        // The start-up screen comes from RPCManager's login intent, and the guide is the next
        // screen it queues.
        Activity init = Host.start(RPCManager.INSTANCE.newLoginIntent(app));
        Intent toGuide = started.getNextStartedActivity();
        RPCUserGuideActivity guide = (RPCUserGuideActivity) Host.start(toGuide);
        guide.onButtonClicked(3);
        // The guide's result code and data go back to the start-up screen, which must end
        // canceled.
        shadowOf(init).receiveResult(toGuide, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(init).getResultCode());

        // A second start-up from a fresh login intent must queue the guide again.
        Host.start(RPCManager.INSTANCE.newLoginIntent(app));
        assertEquals(RPCUserGuideActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
    }

    /** A barcode answer that comes after the card's screen has gone is dropped. */
    @Test
    public void theBarcodeAnsweredAfterTheCardHasGoneIsDropped() throws Exception {
        Host.openMain();
        List<BarcodeNumberListener> pending = new ArrayList<>();
        // The stub keeps each barcode callback unanswered, so the test can answer it after the
        // card's screen is destroyed.
        RPCManager.INSTANCE = new RPCManager() {
            @Override public void getBarcodeNumberWithoutCache(BarcodeNumberListener callback) {
                pending.add(callback);
            }
        };
        ActivityController<RPCBarcodeActivity> card = Robolectric.buildActivity(RPCBarcodeActivity.class).setup();
        // commitNow attaches the barcode fragment at once, so its request reaches the stub before
        // the screen goes.
        card.get().getSupportFragmentManager().beginTransaction()
                .add(jp.co.valvilio.pointpartner.partnersdk.R.id.frag_barcode, new BarcodeFragment()).commitNow();
        card.pause().stop().destroy();
        // Each held callback gets both a number and an error, and the test passes only if neither
        // throws once the screen is gone.
        for (BarcodeNumberListener answer : pending) {
            answer.onBarcodeNumber("1234567890123");
            answer.onError(new Exception("late"));
        }
        // Proves at least one request was held, so the late answers above were really delivered.
        assertFalse(pending.isEmpty());
    }
}
