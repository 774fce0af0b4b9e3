package jp.co.ralnotra.android.view.mmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.kotlinx.MMRCatExtKt;
import jp.co.ralnotra.android.model.mmr.ButtonCatKey;
import jp.co.ralnotra.android.model.mmr.MMRState;
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit;
import jp.co.ralnotra.android.wmop.model.proto.MMRCat;
import replacement.crm.CrmServer;
import replacement.order.MmrDesk;

/**
 * The gates of the rewards: joining needs a logged-in member, exchanging needs the reward's points, on the screen and
 * at the order backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MmrRulesTest {

    @Test
    public void aGuestWhoTapsJoinIsAskedToLogIn() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(3);
        main.findViewById(R.id.btnJoinTap).performClick();
        Host.settle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertNotNull("not the login dialog", dialog.findViewById(R.id.reLoginButton));
    }

    /**
     * The points shown on the detail may be gone when the member exchanges (a refunded purchase took them back): the
     * order backend refuses, the detail tells the member to retry and stays, and nothing is exchanged.
     */
    @Test
    public void anExchangeRefusedForLackOfPointsShowsTheErrorAndExchangesNothing() throws Exception {
        Activity main = Host.openMain();
        String member = MymTabTest.joinedMember(main, "shiro@example.com", 300);
        MMRCat.Reward applePie = MMRCat.Reward.newBuilder().setId(1).setTitle("Apple pie").setPointsRequired(300)
                .setRewardType(MMRCat.RewardType.REWARD_TYPE_COUPON).build();
        Activity detail = Host.start(MMRRewardDetailActivity.Companion.getStartIntent(main, applePie, null));
        MmrDesk.award(member, -300);
        detail.findViewById(R.id.tvRedeem).performClick();
        Host.settle(1);
        MymTabTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.mmr_exchange)).performClick();
        Host.settle(5);
        assertFalse(detail.isFinishing());
        assertNotNull(MymTabTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                detail.getString(R.string.mmr_exchange_error_retry)));
        assertTrue(MmrDesk.rewardIds(member).isEmpty());
    }

    /** While the CRM does not answer, the points history offers a retry, which lists the transactions once it answers. */
    @Test
    public void thePointsHistoryOffersARetryWhileTheCrmIsDown() throws Exception {
        Activity main = Host.openMain();
        MymTabTest.joinedMember(main, "rokuro@example.com", 200);
        Activity history;
        CrmServer.setAvailable(false);
        try {
            main.findViewById(R.id.tvPointHistory).performClick();
            history = Screens.opened(MMRHistoryListActivity.class);
            Screens.texts(history.getWindow().getDecorView());
            assertEquals(View.VISIBLE, history.findViewById(R.id.retryLayout).getVisibility());
        } finally {
            CrmServer.setAvailable(true);
        }
        history.findViewById(R.id.btnRetry).performClick();
        Host.settle(3);
        assertEquals(View.GONE, history.findViewById(R.id.retryLayout).getVisibility());
        assertTrue(Screens.texts(history.findViewById(R.id.viewPager)).toString().contains("200 "));
    }

    /** The member logs out through the app's own flow, so that the tests after it find a guest again. */
    @After
    public void logOut() throws Exception {
        AuthJob.authLogout(RuntimeEnvironment.getApplication());
        Host.settle(3);
    }

    @Test
    public void aRewardNeedsItsPointsToBeExchanged() {
        MMRCat.Reward reward = MMRCat.Reward.newBuilder().setId(2).setPointsRequired(1500)
                .setRewardType(MMRCat.RewardType.REWARD_TYPE_COUPON).build();
        RewardDetailExchangeLimit tooFew = limit(reward, true, 1250);
        assertFalse(tooFew.isRedeemable());
        assertEquals(new ButtonCatKey.InsufficientPoints(250), tooFew.getButtonCatKey());
        RewardDetailExchangeLimit enough = limit(reward, true, 1500);
        assertTrue(enough.isRedeemable());
        assertFalse(limit(reward, false, 5000).isRedeemable());
    }

    private static RewardDetailExchangeLimit limit(MMRCat.Reward reward, boolean optedIn, int points) {
        return MMRCatExtKt.calcExchangeLimit(reward, true, new MMRState(optedIn, points, null, null, null), null, null,
                System.currentTimeMillis());
    }
}
