package jp.co.ralnotra.android.view.mmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.kotlinx.MMRCatExtKt;
import jp.co.ralnotra.android.model.mmr.ButtonCatKey;
import jp.co.ralnotra.android.model.mmr.MMRState;
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit;
import jp.co.ralnotra.android.wmop.model.proto.MMRCat;

/** The gates of the rewards: joining needs a logged-in member, exchanging needs the reward's points. */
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
