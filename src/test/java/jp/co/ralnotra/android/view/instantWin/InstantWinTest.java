package jp.co.ralnotra.android.view.instantWin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig;
import jp.co.ralnotra.android.view.instantWin.coffeestamp.CSMainActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;
import jp.co.ralnotra.android.view.instantWin.gotouchi.GIWActivity;
import jp.co.ralnotra.android.view.instantWin.gotouchi.GIWBarcodeFragment;
import jp.co.ralnotra.android.view.instantWin.pad.PIWActivity;
import jp.co.ralnotra.android.view.instantWin.pad.PIWResultFragment;
import jp.co.ralnotra.android.view.instantWin.sqexdq.SIWActivity;
import jp.co.ralnotra.android.view.instantWin.sqexdq.SIWResultFragment;
import jp.co.ralnotra.android.view.instantWin.sqexdq.SIWTutorialImagesFragment;
import jp.co.ralnotra.android.view.instantWin.valuestamp.VSMainActivity;
import jp.co.ralnotra.android.view.instantWin.valuestamp.VSTermsVm;
import jp.co.ralnotra.android.view.mmr.MymTabTest;
import replacement.cms.CmsServer;
import replacement.crm.CrmServer;
import replacement.order.OrderStampCards;

/**
 * The campaign screens from their entry: an instant-win game played to its result, which adds the play's point to the
 * member's card on the CRM replacement, and the value stamp card, which counts the stamps the member's purchases gave.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantWinTest {

    /**
     * A member opens the PAD campaign: the tutorial shows the campaign's terms (from its storage), agreeing leads to
     * the game's top, and a play runs to the result screen while the CRM's card of the campaign takes the point.
     */
    @Test
    public void aMemberPlaysTheGameToItsResultAndTheCardTakesThePoint() throws Exception {
        Host.openMain();
        MymTabTest.register("pad.player@example.com", "Passw0rd!");
        Activity game = Host.start(new Intent(RuntimeEnvironment.getApplication(), PIWActivity.class));
        assertTrue(Screens.texts(game.getWindow().getDecorView())
                .contains("One play per member a day while the campaign runs. Rewards are coupons in the app."));
        game.findViewById(R.id.agreeButton).performClick();
        Host.settle(3);
        game.findViewById(R.id.runInstantWinButton).performClick();
        // the play's animation runs (its movie fails to load here, which skips it) before the result shows
        for (int second = 0; second < 30 && !(result(game) instanceof PIWResultFragment); second++) {
            Host.settle(1);
        }
        assertTrue(result(game) instanceof PIWResultFragment);
        assertEquals(1, CrmServer.loyaltyCardPoints(CrmServer.consumerId("pad.player@example.com"), 9101));
    }

    /**
     * A member opens the Sqexdq campaign and agrees to its terms; a play draws the card's point, the monster appears,
     * the member casts its spell, goes on from the reward and reaches the trailer screen.
     */
    @Test
    public void aMemberPlaysSqexdqToItsResultAndTheCardTakesThePoint() throws Exception {
        Host.openMain();
        MymTabTest.register("sqexdq.player@example.com", "Passw0rd!");
        Activity game = Host.start(new Intent(RuntimeEnvironment.getApplication(), SIWActivity.class));
        game.findViewById(R.id.agreeButton).performClick();
        Host.settle(3);
        game.findViewById(R.id.runInstantWinButton).performClick();
        // each button shows, with its action set, once the run screen's images and messages before it have played
        for (int button : new int[] {R.id.castSpell1Button, R.id.footerNextButton, R.id.nextButton}) {
            for (int second = 0; second < 30 && !shown(game, button); second++) {
                Host.settle(1);
            }
            game.findViewById(button).performClick();
            Host.settle(1);
        }
        assertTrue(result(game) instanceof SIWResultFragment);
        assertEquals(1, CrmServer.loyaltyCardPoints(CrmServer.consumerId("sqexdq.player@example.com"), 9301));
    }

    /**
     * A member opens the Gotouchi campaign, agrees and scans the codes on two trays: each scan ends in the success
     * dialog, the CRM's card keeps the scans as digits of its points, and the top screen marks both codes found.
     */
    @Test
    public void aMemberScansTwoTrayCodesAndTheTopMarksBothFound() throws Exception {
        Host.openMain();
        MymTabTest.register("gotouchi.player@example.com", "Passw0rd!");
        Activity game = Host.start(new Intent(RuntimeEnvironment.getApplication(), GIWActivity.class));
        game.findViewById(R.id.agreeButton).performClick();
        Host.settle(3);
        // a device with a back camera, the camera allowed
        Host.addBackCamera(game);
        Shadows.shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Method scanned = GIWBarcodeFragment.class.getDeclaredMethod("onScanned", String.class);
        scanned.setAccessible(true);
        String[][] scans = {{"GTC001", "You found the first code"}, {"GTC002", "You found the second code"}};
        for (String[] scan : scans) {
            game.findViewById(R.id.footerRunButton).performClick();
            Host.settle(3);
            // the camera's find
            scanned.invoke(result(game), scan[0]);
            Host.settle(3);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(scan[1]));
            dialog.getActionButton(DialogAction.NEGATIVE).performClick();
            Host.settle(3);
        }
        assertEquals(221, CrmServer.loyaltyCardPoints(CrmServer.consumerId("gotouchi.player@example.com"), 9501));
        assertEquals(View.VISIBLE, game.findViewById(R.id.eventCode1ActiveImage).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.eventCode2ActiveImage).getVisibility());
    }

    /**
     * A member joins the value lunch stamp campaign (as its terms screen does) and buys six value lunches: the card
     * screen shows the second card and the entrance to the coupon the full card gave.
     */
    @Test
    public void theValueStampCardCountsTheStampsOfTheMembersPurchases() throws Exception {
        Host.openMain();
        MymTabTest.register("vs.member@example.com", "Passw0rd!");
        new VSTermsVm().vlscCreateCard("202102_VLMOP_Participant", "ValueLunch_2102");
        Host.settle(3);
        for (int purchase = 0; purchase < 6; purchase++) {
            OrderStampCards.stamp(CrmServer.consumerId("vs.member@example.com"), "ValueLunch_2102");
        }
        ValuedLunchConfig config = new Gson().fromJson(
                "{\"lcpf\":\"ValueLunch_2102\",\"products\":[2001],\"main\":{\"required_stamps\":4,\"card_unit\":\"枚目\"}}", ValuedLunchConfig.class);
        Activity card = Host.start(new Intent(RuntimeEnvironment.getApplication(), VSMainActivity.class)
                .putExtra(VSMainActivity.VS_CONFIG, config));
        assertEquals("2 枚目", ((TextView) card.findViewById(R.id.cardNumber)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.couponViewGroup).getVisibility());
    }

    /** A Sqexdq tutorial page whose image file is missing still ends its loading. */
    @Test
    public void aSqexdqTutorialPageWithAMissingImageEndsItsLoading() throws Exception {
        Host.openMain();
        MymTabTest.register("sqexdq.tutorial@example.com", "Passw0rd!");
        FragmentActivity game = (FragmentActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), SIWActivity.class));
        IWBaseFragment top = (IWBaseFragment) game.getSupportFragmentManager().findFragmentByTag("Fragment1st");
        ArrayList<String> images = new ArrayList<>(Collections.singletonList("/missing/tutorial1.png"));
        game.getSupportFragmentManager().beginTransaction().add(R.id.container, SIWTutorialImagesFragment.newInstance(
                top.getEvent(), R.layout.fragment_sqexdq_instant_win_tutorial_images, 0, images)).commitNow();
        Host.settle(2);
        assertEquals(View.GONE, game.findViewById(R.id.bm_loading_container).getVisibility());
    }

    /** The coffee stamp card's screen stays, its product list as it was, when the campaign's file has no list. */
    @Test
    public void theCoffeeStampScreenStaysWhenItsProductFileHasNoList() throws Exception {
        Host.openMain();
        JsonObject held = CmsServer.section("campaigns/coffee-stamp-card");
        JsonObject none = new JsonObject();
        none.add("products", JsonNull.INSTANCE);
        CmsServer.publish("campaigns/coffee-stamp-card", none);
        // as Android would crash the app: what the app leaves unhandled reaches the main thread's handler
        List<Throwable> unhandled = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> unhandled.add(e));
        try {
            Host.start(new Intent(RuntimeEnvironment.getApplication(), CSMainActivity.class));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            CmsServer.publish("campaigns/coffee-stamp-card", held);
        }
        assertEquals(Collections.emptyList(), unhandled);
    }

    private static boolean shown(Activity game, int id) {
        View view = game.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners();
    }

    private static Fragment result(Activity game) {
        return ((FragmentActivity) game).getSupportFragmentManager().findFragmentByTag("Fragment2nd");
    }

    /** The member logs out through the app's own flow, so that the test after it finds a guest again. */
    @After
    public void logOut() throws Exception {
        AuthJob.authLogout(RuntimeEnvironment.getApplication());
        Host.settle(3);
    }
}
