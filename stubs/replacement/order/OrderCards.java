/*
 * Replacement of the order backend's card service (WMOP Pay, <pkg>.CardService) and of the card token API it
 * takes tokens from, for this build; neither can be had. Each user's saved cards are held in memory:
 *   POST {root}4gtoken                              card number, expiry and security code (JSON) give a token
 *   POST .../CardService/AddCardWithThreeDS         a token starts a 3-D Secure registration: its id and page
 *   GET  {root}pay/3ds/{id}                         the card holder passes the page; it sends on to the callback
 *   POST .../CardService/GetAddCardWithThreeDSResult  settled with the new card once the page has been passed
 *   POST .../CardService/GetCardInfos, DeleteCard, UpdateCardInfo
 * No payment is taken: a card is only registered.
 */
package replacement.order;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import jp.co.ralnotra.android.wmop.model.proto.McdPay;

final class OrderCards {

    /** The token API's answer to a card form: a token, or the error the app shows. */
    synchronized JsonObject token(JsonObject in) {
        String number = in.has("card_number") ? in.get("card_number").getAsString() : "";
        String expire = in.has("card_expire") ? in.get("card_expire").getAsString() : "";
        JsonObject out = new JsonObject();
        if (!number.matches("\\d{14,16}") || !expire.matches("\\d{2}/\\d{2,4}")) {
            out.addProperty("status", "failure");
            out.addProperty("code", "E4");
            out.addProperty("message", "The card number or expiry is not valid.");
            return out;
        }
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, new String[]{number, expire});
        out.addProperty("token", token);
        out.addProperty("token_expire_date", "");
        out.addProperty("req_card_number", mask(number));
        out.addProperty("status", "success");
        out.addProperty("code", "success");
        out.addProperty("message", "");
        return out;
    }

    /** A registration waiting for its 3-D Secure page. */
    private static final class Pending {
        final String user;
        final String[] card;
        final String callbackUrl;
        String cardId;

        Pending(String user, String[] card, String callbackUrl) {
            this.user = user;
            this.card = card;
            this.callbackUrl = callbackUrl;
        }
    }

    private final Map<String, String[]> tokens = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Map<String, McdPay.CardInfo>> cards = new HashMap<>();

    private Map<String, McdPay.CardInfo> cardsOf(String user) {
        return cards.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private static McdPay.CardError error(McdPay.CardError.ErrorCode code, String msg) {
        return McdPay.CardError.newBuilder().setCode(code).setMsg(msg).build();
    }

    synchronized McdPay.AddCardWithThreeDSOutput add(String user, McdPay.AddCardWithThreeDSInput in, String root) {
        String[] card = tokens.remove(in.getCardToken());
        McdPay.AddCardWithThreeDSOutput.Builder out = McdPay.AddCardWithThreeDSOutput.newBuilder();
        if (card == null) return out.setCardError(error(McdPay.CardError.ErrorCode.CARD_TOKEN_INVALID, "Unknown card token")).build();
        for (McdPay.CardInfo saved : cardsOf(user).values()) {
            if (saved.getCardNumber().equals(mask(card[0]))) {
                return out.setCardError(error(McdPay.CardError.ErrorCode.CARD_HAS_ALREADY_BEEN_ADDED, "The card is saved already")).build();
            }
        }
        String id = "3ds-" + UUID.randomUUID();
        pending.put(id, new Pending(user, card, in.getCallbackUrl()));
        return out.setThreedsInfo(McdPay.ThreeDSInfo.newBuilder().setThreedsId(id).setRedirectUrl(root + "pay/3ds/" + id)).build();
    }

    /** The 3-D Secure page is passed: the card is saved, and the page sends the holder on to the app's callback. */
    synchronized String pass(String threedsId) {
        Pending p = pending.get(threedsId);
        if (p == null) return null;
        if (p.cardId == null) {
            p.cardId = "card-" + UUID.randomUUID();
            cardsOf(p.user).put(p.cardId, McdPay.CardInfo.newBuilder().setCardId(p.cardId)
                    .setCardNumber(mask(p.card[0])).setCardExpiry(p.card[1]).build());
        }
        return p.callbackUrl;
    }

    synchronized McdPay.GetAddCardWithThreeDSResultOutput result(McdPay.GetAddCardWithThreeDSResultInput in) {
        Pending p = pending.get(in.getThreedsId());
        McdPay.GetAddCardWithThreeDSResultOutput.Builder out = McdPay.GetAddCardWithThreeDSResultOutput.newBuilder();
        if (p == null) return out.setCardError(error(McdPay.CardError.ErrorCode.THREEDS_AUTHENTICATION_FAILED, "No such registration")).build();
        return p.cardId == null ? out.setIsSettled(false).build() : out.setIsSettled(true).setCardId(p.cardId).build();
    }

    synchronized McdPay.GetCardInfosOutput list(String user) {
        return McdPay.GetCardInfosOutput.newBuilder().addAllCardInfos(new ArrayList<>(cardsOf(user).values())).build();
    }

    synchronized void delete(String user, McdPay.DeleteCardInput in) throws OrderBook.Rejected {
        if (cardsOf(user).remove(in.getCardId()) == null) throw new OrderBook.Rejected("CARD_NOT_FOUND", "No such card");
    }

    synchronized McdPay.UpdateCardInfoOutput update(String user, McdPay.UpdateCardInfoInput in) throws OrderBook.Rejected {
        McdPay.CardInfo card = cardsOf(user).get(in.getCardId());
        if (card == null) throw new OrderBook.Rejected("CARD_NOT_FOUND", "No such card");
        card = card.toBuilder().setCardExpiry(in.getCardExpiry()).setCardholderName(in.getCardholderName()).build();
        cardsOf(user).put(card.getCardId(), card);
        return McdPay.UpdateCardInfoOutput.newBuilder().setCardInfo(card).build();
    }

    /** The saved form of a number: its issuer's six digits and its last four. */
    private static String mask(String number) {
        return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }
}
