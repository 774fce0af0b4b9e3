/*
 * Part of the order replacement (OrderServer): the value stamp cards (Endpoint.vlsc, mcdvlsc.StampCardService), each
 * member's cards of each stamp campaign, in memory.
 *   POST {vlsc}mcdvlsc.StampCardService/CreateCard      the member joins a campaign: an empty card of it
 *   POST {vlsc}mcdvlsc.StampCardService/FetchCards, FetchCardsForCouponMenu   the member's cards (McdVlsc)
 * stamp(member, campaign) is the till's side: a purchase stamps the member's open card of the campaign; a card that
 * reaches the campaign's stamps is complete (its reward coupon shows among the member's coupons) and a new card opens.
 * The member is the subject ("sub") of the order-backend token the call carries.
 */
package replacement.order;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.co.ralnotra.android.wmop.model.proto.McdVlsc;

public final class OrderStampCards {

    /** The stamp campaigns: id, stamps a card needs, days a card lasts, the reward coupon's title and code. */
    private static final Object[][] CAMPAIGNS = {
            {"ValueLunch_2102", 4, 90, "Value lunch set", "VL2102"},
    };

    private static final Map<String, List<McdVlsc.Card>> cards = new HashMap<>();

    private OrderStampCards() {
    }

    /** A purchase of the campaign's at the till: a stamp on the member's open card of it (the member joined it). */
    public static synchronized void stamp(String member, String campaignId) {
        List<McdVlsc.Card> held = cards.getOrDefault(member, new ArrayList<>());
        for (int i = 0; i < held.size(); i++) {
            McdVlsc.Card card = held.get(i);
            if (card.getCampaignId().equals(campaignId) && card.getState() == McdVlsc.CardState.INCOMPLETE) {
                McdVlsc.Card.Builder stamped = card.toBuilder().setCurrentStampCount(card.getCurrentStampCount() + 1);
                if (stamped.getCurrentStampCount() >= stamped.getRequiredStampCount()) {
                    held.set(i, stamped.setState(McdVlsc.CardState.COMPLETE).setCheckoutable(true).build());
                    held.add(open(campaign(campaignId)));
                } else {
                    held.set(i, stamped.build());
                }
                return;
            }
        }
        throw new IllegalStateException(member + " has not joined " + campaignId);
    }

    static synchronized MessageLite call(String call, String member, byte[] body) throws IOException {
        switch (call) {
            case "StampCardService/CreateCard": {
                Object[] campaign = campaign(McdVlsc.CreateCardInput.parseFrom(body).getCampaignId());
                List<McdVlsc.Card> held = cards.computeIfAbsent(member, m -> new ArrayList<>());
                for (McdVlsc.Card card : held) {
                    if (card.getCampaignId().equals(campaign[0]) && card.getState() == McdVlsc.CardState.INCOMPLETE) {
                        return McdVlsc.CreateCardOutput.newBuilder().setCardId(card.getCardId()).build();
                    }
                }
                McdVlsc.Card card = open(campaign);
                held.add(card);
                return McdVlsc.CreateCardOutput.newBuilder().setCardId(card.getCardId()).build();
            }
            case "StampCardService/FetchCards":
            case "StampCardService/FetchCardsForCouponMenu":
                return McdVlsc.FetchCardsOutput.newBuilder().addAllCards(cards.getOrDefault(member, new ArrayList<>())).build();
            default:
                return null;
        }
    }

    private static Object[] campaign(String campaignId) {
        for (Object[] campaign : CAMPAIGNS) {
            if (campaign[0].equals(campaignId)) return campaign;
        }
        throw new IllegalStateException("no stamp campaign " + campaignId);
    }

    private static McdVlsc.Card open(Object[] campaign) {
        long expiry = System.currentTimeMillis() / 1000 + (Integer) campaign[2] * 24L * 3600;
        return McdVlsc.Card.newBuilder()
                .setCardId(UUID.randomUUID().toString())
                .setCampaignId((String) campaign[0])
                .setRequiredStampCount((Integer) campaign[1])
                .setState(McdVlsc.CardState.INCOMPLETE)
                .setExpireAt(Timestamp.newBuilder().setSeconds(expiry))
                .setVisible(true)
                .setOutputCoupon(McdVlsc.Coupon.newBuilder().setTitle((String) campaign[3]).setCouponCode((String) campaign[4]))
                .build();
    }
}
