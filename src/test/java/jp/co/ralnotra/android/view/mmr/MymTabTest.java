package jp.co.ralnotra.android.view.mmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.network.common.ContentsManager;
import replacement.crm.CrmServer;
import replacement.order.MmrDesk;

/**
 * J5: a member who has earned points joins the rewards programme on the MYM tab (consent) and sees the balance of
 * the points account that the order backend's replacement (MmrDesk) keeps; the member card shows the CRM's code.
 */
@RunWith(RobolectricTestRunner.class)
public class MymTabTest {

    @Test
    public void aMemberJoinsTheRewardsAndSeesThePointsBalance() throws Exception {
        Activity main = Host.openMain();
        register("hanako@example.com", "Passw0rd!");
        MmrDesk.award(CrmServer.consumerId("hanako@example.com"), 1250);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(3);
        main.findViewById(R.id.btnJoinTap).performClick();
        Host.settle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgreeJoin).performClick();
        Host.settle(5);
        assertEquals("1,250", ((TextView) main.findViewById(R.id.tvAvailablePoints)).getText().toString());

        // The member card (the home tab's MMR banner starts it with this intent) shows the code by which a till knows
        // the member.
        Activity card = Host.start(new Intent(main, MemberCardActivity.class));
        String code = new ViewModelProvider((MemberCardActivity) card).get(MemberCardViewModel.class)
                .getVerificationTokenData().getValue();
        assertEquals("hanako@example.com", CrmServer.memberCardHolder(code));
    }

    /** The member logs out through the app's own flow, so that the tests after it find a guest again. */
    @After
    public void logOut() throws Exception {
        AuthJob.authLogout(RuntimeEnvironment.getApplication());
        Host.settle(3);
    }

    /** A member registers by e-mail through the app's own flow (AuthJob), the one-time-code step passed. */
    public static void register(String email, String password) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", "Hanako");
        bundle.putString("email", email);
        bundle.putString("password", password);
        AuthEvent event = new AuthEvent(AuthEvent.EventId.doRegisterMail, AuthEvent.EventType.none, bundle, null);
        AuthJob.doRegisterMail(event);
        Host.settle(3);
        AuthJob.mailSignupAfterMFA(event);
        Host.settle(3);
        assertTrue("not logged in", ContentsManager.Preference.isLoggedIn());
    }
}
