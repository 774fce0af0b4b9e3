package jp.co.ralnotra.android.view.mmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.model.mmr.CollectionItemData;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.overflow.view.product.RewardsConsentDialogFragment;
import jp.co.ralnotra.android.overflow.view.product.RewardsTermsUpdateDialogFragment;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.mmr.widget.CouponCardView;
import jp.co.ralnotra.android.wmop.model.proto.MMRCat;
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation;
import replacement.crm.CrmServer;
import mcdonalds.basic.McdonaldsJapanHomeActivity;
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
        joinedMember(main, "hanako@example.com", 1250);
        assertEquals("1,250", ((TextView) main.findViewById(R.id.tvAvailablePoints)).getText().toString());

        // The member card (the home tab's MMR banner starts it with this intent) shows the code by which a till knows
        // the member.
        Activity card = Host.start(new Intent(main, MemberCardActivity.class));
        String code = new ViewModelProvider((MemberCardActivity) card).get(MemberCardViewModel.class)
                .getVerificationTokenData().getValue();
        assertEquals("hanako@example.com", CrmServer.memberCardHolder(code));
    }

    /**
     * An opted-in member exchanges a reward from the tab's catalogue on its detail screen: the order backend takes the
     * points (through the token that the CRM's authorization code gets from the user service), and the member sees the
     * lower balance and the reward among the member's rewards.
     */
    @Test
    public void aRewardExchangedOnItsDetailCostsItsPointsAndJoinsTheMembersRewards() throws Exception {
        Activity main = Host.openMain();
        String member = joinedMember(main, "goro@example.com", 1250);
        Screens.texts(main.getWindow().getDecorView());
        clickable(withText(main.findViewById(R.id.collectionRv), "Apple pie")).performClick();
        Host.settle(1);
        Activity detail = Screens.opened(MMRRewardDetailActivity.class);
        detail.findViewById(R.id.tvRedeem).performClick();
        Host.settle(1);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.mmr_exchange)).performClick();
        Host.settle(5);
        assertTrue("the detail stays open", detail.isFinishing());
        assertEquals(950, MmrDesk.balance(member));
        assertEquals(Arrays.asList(1), MmrDesk.rewardIds(member));
        // Back on the tab (shown again), the member sees them too.
        main.findViewById(R.id.mainTabTvHome).performClick();
        Host.settle(1);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(5);
        assertEquals("950", ((TextView) main.findViewById(R.id.tvAvailablePoints)).getText().toString());
        assertTrue(Screens.texts(main.findViewById(R.id.userRewardsRv)).contains("Apple pie"));
    }

    /**
     * The points history, opened from its link on the tab, lists the member's transactions of the last six months,
     * newest first; its other tab, the points that expire within three months (a year after they were earned).
     */
    @Test
    public void thePointsHistoryListsTheMembersTransactionsAndExpiringPoints() throws Exception {
        Activity main = Host.openMain();
        String member = joinedMember(main, "jiro@example.com", 400);
        MmrDesk.award(member, 120);
        MmrDesk.award(member, 55, System.currentTimeMillis() - 330L * 24 * 3600 * 1000);
        main.findViewById(R.id.tvPointHistory).performClick();
        Activity history = Screens.opened(MMRHistoryListActivity.class);
        Host.settle(3);
        String texts = Screens.texts(history.findViewById(R.id.viewPager)).toString();
        assertTrue(texts, texts.contains("120 ") && texts.indexOf("120 ") < texts.indexOf("400 "));
        assertEquals("575", ((TextView) history.findViewById(R.id.tvAvailablePoints)).getText().toString());
        assertFalse(texts.contains("55 "));
        clickable(withText(history.findViewById(R.id.magicIndicator), history.getString(R.string.mmr_history_tab_expiring))).performClick();
        Host.settle(3);
        texts = Screens.texts(history.findViewById(R.id.viewPager)).toString();
        assertTrue(texts, texts.contains("55 "));
    }

    /** The consent dialog's terms link opens the terms page, where agreeing joins the member to the rewards. */
    @Test
    public void aMemberJoinsOnTheTermsPageOfTheConsentDialog() throws Exception {
        Activity main = Host.openMain();
        register("saburo@example.com", "Passw0rd!");
        MmrDesk.award(CrmServer.consumerId("saburo@example.com"), 300);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(3);
        main.findViewById(R.id.btnJoinTap).performClick();
        Host.settle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTermsLink).performClick();
        Activity terms = Screens.opened(MMRConsentTermWebActivity.class);
        terms.findViewById(R.id.btnAgreeJoin).performClick();
        Host.settle(3);
        assertTrue("the terms page stays open", terms.isFinishing());
        Shadows.shadowOf(main).receiveResult(terms.getIntent(), Shadows.shadowOf(terms).getResultCode(),
                Shadows.shadowOf(terms).getResultIntent());
        Host.settle(5);
        assertEquals("300", ((TextView) main.findViewById(R.id.tvAvailablePoints)).getText().toString());
    }

    /** A reward collection's screen keeps its collection when it is rotated. */
    @Test
    public void aRewardCollectionKeepsItsTitleWhenTheScreenRotates() throws Exception {
        Activity main = Host.openMain();
        MMRCat.Collection rewards = MMRCat.Collection.newBuilder().setId(2)
                .setTTitle(McdTranslation.Translation.newBuilder().setJa("リワード").setEn("Rewards")).build();
        Intent intent = MMRCouponsActivity.Companion.getStartIntent(main, new CollectionItemData(rewards, Collections.emptyList()));
        ActivityController<MMRCouponsActivity> screen = Robolectric.buildActivity(MMRCouponsActivity.class, intent).setup();
        screen.recreate();
        Host.settle(1);
        List<String> texts = Screens.texts(screen.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("リワード") || texts.contains("Rewards"));
    }

    /** The rewards terms update, agreed on its terms page after the screen has rotated, still reaches its caller. */
    @Test
    public void aTermsUpdateAgreedAfterTheScreenRotatesReachesItsCaller() throws Exception {
        Activity main = Host.openMain();
        MMRCat.Collection rewards = MMRCat.Collection.newBuilder().setId(2)
                .setTTitle(McdTranslation.Translation.newBuilder().setJa("リワード").setEn("Rewards")).build();
        Intent intent = MMRCouponsActivity.Companion.getStartIntent(main, new CollectionItemData(rewards, Collections.emptyList()));
        ActivityController<MMRCouponsActivity> screen = Robolectric.buildActivity(MMRCouponsActivity.class, intent).setup();
        Boolean[] agreed = {null};
        RewardsTermsUpdateDialogFragment.Companion.show(screen.get().getSupportFragmentManager(), result -> {
            agreed[0] = result;
            return Unit.INSTANCE;
        });
        Host.settle(1);
        screen.recreate();
        Host.settle(1);
        ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("RewardsTermsUpdateDialogFragment"))
                .requireDialog().findViewById(R.id.tvTermsLink).performClick();
        Intent terms = Shadows.shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen.get()).receiveResult(terms, Activity.RESULT_OK, new Intent().putExtra("extra_opt_in_success", true));
        Host.settle(1);
        assertEquals(Boolean.TRUE, agreed[0]);
    }

    /** The member's rewards, rotated, are listed again. */
    @Test
    public void theMembersRewardsAreListedAgainAfterTheScreenRotates() throws Exception {
        Activity main = Host.openMain();
        MMRCat.Reward pie = MMRCat.Reward.newBuilder().setId(1).setTitle("Apple pie")
                .setRewardType(MMRCat.RewardType.REWARD_TYPE_COUPON).build();
        MMRUserRewardsActivity.Companion.start(main, Collections.singletonList(MMRCat.UserReward.newBuilder().setRewardId(1).build()),
                Collections.singletonMap(1, pie), Collections.emptyMap());
        ActivityController<MMRUserRewardsActivity> rewards = Robolectric.buildActivity(MMRUserRewardsActivity.class).setup();
        rewards.recreate();
        Host.settle(1);
        assertEquals(1, ((RecyclerView) rewards.get().findViewById(R.id.availableRewardsRv)).getAdapter().getItemCount());
    }

    /** The consent dialog, rotated, joins the member and closes when the member agrees. */
    @Test
    public void theConsentDialogClosesOnceAgreedAfterTheScreenRotates() throws Exception {
        Host.openMain();
        register("shichiro@example.com", "Passw0rd!");
        ActivityController<MMRUserRewardsActivity> screen = Robolectric.buildActivity(MMRUserRewardsActivity.class).setup();
        RewardsConsentDialogFragment.Companion.show(screen.get().getSupportFragmentManager(), null, (ok, status) -> Unit.INSTANCE, null, null);
        Host.settle(1);
        screen.recreate();
        Host.settle(1);
        ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("RewardsConsentDialogFragment"))
                .requireDialog().findViewById(R.id.btnAgreeJoin).performClick();
        Host.settle(3);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("RewardsConsentDialogFragment"));
    }

    /** The terms page, rotated, joins the member and closes when the member agrees on it. */
    @Test
    public void theTermsPageClosesOnceAgreedAfterTheScreenRotates() throws Exception {
        Activity main = Host.openMain();
        register("hachiro@example.com", "Passw0rd!");
        ActivityController<MMRConsentTermWebActivity> terms = Robolectric.buildActivity(MMRConsentTermWebActivity.class,
                MMRConsentTermWebActivity.Companion.getIntent(main, "Terms", Endpoint.getMmrTerms())).setup();
        terms.recreate();
        terms.get().findViewById(R.id.btnAgreeJoin).performClick();
        Host.settle(3);
        assertTrue("the terms page stays open", terms.get().isFinishing());
    }

    /** The gacha deep link opens the rewards tab, which opens the gacha game. */
    @Test
    public void theGachaLinkOpensTheGachaGame() throws Exception {
        Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldsjp://mmr_gacha"))
                .setClass(RuntimeEnvironment.getApplication(), McdonaldsJapanHomeActivity.class));
        Screens.opened(MainActivity.class);
        Host.settle(3);
        Activity game = Screens.opened(MMRCampaignActivity.class);
        assertTrue(game.getIntent().getStringExtra("url").contains("mmr/gacha.html"));
    }

    /** A coupon card with no middle child still draws its card, the notch at its fallback height. */
    @Test
    public void aCouponCardWithoutAMiddleChildStillDrawsItsCard() throws Exception {
        Host.openMain();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponCardView card = new CouponCardView(activity);
        card.addView(new TextView(activity));
        activity.setContentView(card, new ViewGroup.LayoutParams(300, 200));
        Host.settle(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        card.draw(canvas);
        assertFalse("the card's outline is empty", ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPath(1).isEmpty());
    }

    /** A registered member with the given points who has joined the rewards on the tab; the CRM consumer's id. */
    static String joinedMember(Activity main, String email, int points) throws Exception {
        register(email, "Passw0rd!");
        String member = CrmServer.consumerId(email);
        MmrDesk.award(member, points);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(3);
        main.findViewById(R.id.btnJoinTap).performClick();
        Host.settle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgreeJoin).performClick();
        Host.settle(5);
        return member;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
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
