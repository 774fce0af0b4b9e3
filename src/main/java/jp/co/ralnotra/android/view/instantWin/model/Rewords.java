/*
 * Collects, from a list of loyalty cards, the reward coupons and the per-card entries a reward
 * screen can list. The constructor walks the cards in order, wraps each coupon as a RewordCoupon
 * keyed by coupon id, then adds one RewordInfo per instance with a non-zero point balance,
 * pointing at its redeemed coupon. The distinct win tags of the coupons reached this way are
 * gathered at the end. The getters return the live collections.
 */
package jp.co.ralnotra.android.view.instantWin.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardInstance;

public class Rewords {
    Map<Integer /* couponId */, RewordCoupon> rewordCoupons = new HashMap<>();
    List<RewordInfo> rewordCouponIds = new ArrayList<>();
    List<String> winTags = new ArrayList<>();

    public Rewords(List<LoyaltyCard> loyaltyCards, boolean isMonst, int offsetRewordCardsPerPage, RewordCoupon.UpdateRewardTypeListener updateRewardTypeListener) {
        Map<String, Boolean> winTagData = new HashMap<>();

        // Example: offsetRewordCardsPerPage 3 gives endPage 2, so only the card at index 2 is
        // flagged last; the card index i is what RewordCoupon's listener receives as its offset
        // argument.
        int endPage = offsetRewordCardsPerPage - 1;
        int end = loyaltyCards.size() - 1;
        for (int i = 0; i <= end; i++) {
            LoyaltyCard loyaltyCard = loyaltyCards.get(i);

            // Ends up as the last Reward_None coupon on this card, since each later one overwrites
            // the earlier.
            RewordCoupon coffeeUsedReword = null;
            for (Coupon coupon : loyaltyCard.getCoupons()) {
                RewordCoupon coupons = new RewordCoupon(loyaltyCard, coupon, i, endPage == i, updateRewardTypeListener);
                rewordCoupons.put(coupons.getId(), coupons);
                if (coupons.getRewardType() == RewordCoupon.RewardType.Reward_None) {
                    coffeeUsedReword = coupons;
                }
            }

            boolean isEmpty = true;
            for (LoyaltyCardInstance instance : loyaltyCard.getInstances()) {
                // Instances without a point balance are skipped
                if (instance.getPointsBalance() == 0) {
                    continue;
                }
                int couponId = instance.getRedeemedOfferId();
                // An instance with no redeemed id falls back to that Reward_None coupon, and the
                // id is written back into the instance. If the card has no such coupon, the id
                // stays 0 and a placeholder with id 0 is made below.
                if (couponId == 0 && coffeeUsedReword != null) {
                    couponId = coffeeUsedReword.getId();
                    instance.setRedeemedOfferId(couponId);
                }
                // Ids not among any coupon seen so far get a Reward_Unknown placeholder. The map
                // is shared across cards, so an id added by an earlier card is reused as is.
                if (!rewordCoupons.containsKey(couponId)) {
                    RewordCoupon coupons = new RewordCoupon(loyaltyCard, couponId, i, endPage == i, updateRewardTypeListener);
                    rewordCoupons.put(coupons.getId(), coupons);
                }
                RewordCoupon reword = rewordCoupons.get(couponId);

                String winTag = reword.getWinTag();
                if (winTag != null) {
                    winTagData.put(winTag, true);
                }
                rewordCouponIds.add(new RewordInfo(i, reword.getId(), loyaltyCard.isExpire()));
                isEmpty = false;
            }
            // A card with no counted instance still gets one entry with a null coupon id, except
            // when isMonst is set.
            if (isEmpty && !isMonst) {
                rewordCouponIds.add(new RewordInfo(i, null, loyaltyCard.isExpire()));
            }
        }

        // HashMap key order is unspecified, so winTags does not keep the order in which the tags
        // were first met.
        winTags.addAll(winTagData.keySet());
    }

    public List<String> getWinTags() {
        return winTags;
    }

    public List<RewordInfo> getRewordCouponIds() {
        return rewordCouponIds;
    }

    public Map<Integer, RewordCoupon> getRewordCoupons() {
        return rewordCoupons;
    }

    public void setWinTags(List<String> winTags) {
        this.winTags = winTags;
    }

    public void setRewordCouponIds(List<RewordInfo> rewordCouponIds) {
        this.rewordCouponIds = rewordCouponIds;
    }

    public void setRewordCoupons(Map<Integer, RewordCoupon> rewordCoupons) {
        this.rewordCoupons = rewordCoupons;
    }
}
