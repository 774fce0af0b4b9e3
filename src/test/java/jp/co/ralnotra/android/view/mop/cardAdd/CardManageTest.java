/*
 * Drives the card screens under Robolectric against the pay service and the card token API, which
 * the static helpers call directly over HTTP. The first test stores a card through saveCard, walks
 * from the main screen through the user centre to the card list, deletes the card and then asks
 * the service itself whether any card is left. The two form tests fill the add-card form through
 * its data binding and check either the error dialog or the 3-D Secure screen. post sends a path
 * that starts with "/" to the pay endpoint and any other path to the root that a system property
 * names. Each call carries whatever user token the cache holds at that moment.
 */
package jp.co.ralnotra.android.view.mop.cardAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.databinding.FragmentCardAddNewBinding;
import jp.co.ralnotra.android.view.home.UserCenterActivity;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.wmop.model.proto.McdPay;

@RunWith(RobolectricTestRunner.class)
public class CardManageTest {

    /** The saved cards open from the user centre list the member's card from the pay service, and delete it there. */
    @Test
    public void theSavedCardsListAndDeleteTheMembersCard() throws Exception {
        Activity main = Host.openMain();
        Member.signUp("cards@example.com");
        // The card is stored straight through the services before any screen opens, so the list
        // has a card to show when it first loads.
        saveCard("4111111111111111");
        main.findViewById(R.id.mainLlUser).performClick();
        Activity userCenter = Screens.opened(UserCenterActivity.class);
        userCenter.findViewById(R.id.ucCreditCardEdit).performClick();
        // Gives the card list's load from the pay service time to finish before the screen is
        // looked up.
        Host.settle(3);
        Activity cards = Screens.opened(CardManageActivity.class);
        View list = cards.findViewById(R.id.rvCardList);
        // The list shows a stored number masked down to its last four digits, so 4111111111111111
        // appears as "**** **** **** 1111". On failure the message lists every text the list
        // holds.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("**** **** **** 1111"));

        // Delete opens a confirmation dialog, and tvSure in that dialog confirms it.
        cards.findViewById(R.id.btDelete).performClick();
        Host.settle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSure).performClick();
        Host.settle(3);
        // Checks the service directly with an empty GetCardInfosInput, so the deletion is proven
        // on the server and not only on screen. The call goes through post and so carries the
        // member's token.
        assertEquals(0, McdPay.GetCardInfosOutput.parseFrom(post("/mcdpay.CardService/GetCardInfos",
                McdPay.GetCardInfosInput.getDefaultInstance().toByteArray())).getCardInfosCount());
        // The same list view is read again after the deletion, so this checks its refreshed rows.
        assertFalse(Screens.texts(list).contains("**** **** **** 1111"));
    }

    /** A card number that the card token API turns down ends in the add-card error on the form. */
    @Test
    public void aCardNumberTheTokenApiTurnsDownShowsTheAddCardError() throws Exception {
        // The twelve-digit number is the one the token API refuses, and no member is signed up
        // first.
        Activity add = submitCardForm(Host.openMain(), "4111 1111 1111");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(add.getString(R.string.credit_cards_add_card_error)));
    }

    /** A valid card on the form gets its token and goes on to its 3-D Secure page. */
    @Test
    public void aValidCardOnTheFormGoesOnToItsSecurePage() throws Exception {
        Activity main = Host.openMain();
        Member.signUp("form@example.com");
        submitCardForm(main, "4111 1111 1111 1111");
        Screens.opened(Card3dsAuthenticationActivity.class);
    }

    /**
     * Starts the add screen with two null arguments, fills every field, ticks the agreement, taps
     * save and settles. It returns the screen so that callers can read its string resources.
     */
    private static Activity submitCardForm(Activity main, String number) throws Exception {
        CardAddActivity.Companion.start(main, null, null);
        Activity add = Screens.opened(CardAddActivity.class);
        // The binding is looked up from a view inside the form's layout, with the agreement
        // checkbox as the anchor.
        FragmentCardAddNewBinding form = DataBindingUtil.findBinding(add.findViewById(R.id.agreeCheckbox));
        form.cardNumberInputEditText.setText(number);
        form.editValidityPeriodMonth.setText("12");
        // Expiry and security code are the same for every caller, so only the card number decides
        // the outcome.
        form.editValidityPeriodYear.setText("2030");
        form.editSecurityCode.setText("123");
        form.editCardHolderName.setText("TARO YAMADA");
        ((CheckBox) add.findViewById(R.id.agreeCheckbox)).setChecked(true);
        form.btSaveCardToServer.performClick();
        Host.settle(3);
        return add;
    }

    /** A card saved before: through the card token API, the pay service's registration and its 3-D Secure page. */
    public static void saveCard(String number) throws Exception {
        // Expiry is given here as "12/30", matching the form's month 12 and year 2030.
        String json = "{\"card_number\":\"" + number + "\",\"card_expire\":\"12/30\",\"security_code\":\"123\"}";
        String answer = new String(post("4gtoken", json.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        // The reply's "token" field is the card token that the pay service's registration takes.
        String token = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString();
        McdPay.AddCardWithThreeDSOutput added = McdPay.AddCardWithThreeDSOutput.parseFrom(post("/mcdpay.CardService/AddCardWithThreeDS",
                McdPay.AddCardWithThreeDSInput.newBuilder().setCardToken(token).setCallbackUrl("burgerapp://3ds").build().toByteArray()));
        // The registration's reply carries the URL of the 3-D Secure page, which is opened here.
        HttpURLConnection page = (HttpURLConnection) new URL(added.getThreedsInfo().getRedirectUrl()).openConnection();
        // Without following redirects, the response code is the secure page's own. The assertion
        // requires it to answer with a temporary redirect (302).
        page.setInstanceFollowRedirects(false);
        assertEquals(HttpURLConnection.HTTP_MOVED_TEMP, page.getResponseCode());
    }

    public static byte[] post(String path, byte[] body) throws Exception {
        // "/mcdpay.CardService/GetCardInfos" goes to the pay endpoint plus that path. "4gtoken" is
        // appended to the root property's value with no separator added.
        String url = path.startsWith("/") ? Endpoint.INSTANCE.getPay() + path : System.getProperty(Endpoint.ROOT_PROPERTY) + path;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        // as the app's own calls: its user's token, when it has one
        jp.co.ralnotra.android.overflow.model.WMopToken token = jp.co.ralnotra.android.cache.TokenCache.INSTANCE.getWMopToken();
        // An empty token is skipped, so a caller with no user in the cache sends no Authorization
        // header.
        if (token != null && !token.getToken().isEmpty()) {
            c.setRequestProperty("Authorization", "Bearer " + token.getToken());
        }
        // Writing a request body requires output to be enabled before getOutputStream is called.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // getInputStream throws for an error status, so a failing service call fails the test
        // instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }
}
