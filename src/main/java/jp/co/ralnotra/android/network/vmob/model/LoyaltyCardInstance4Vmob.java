/*
 * Copies id, card id, redeemed offer id and points balance from one SDK card instance into the app
 * model; the card conversion builds one per instance.
 */
package jp.co.ralnotra.android.network.vmob.model;

import jp.co.ralnotra.android.model.LoyaltyCardInstance;

public class LoyaltyCardInstance4Vmob extends LoyaltyCardInstance {

  public LoyaltyCardInstance4Vmob(
      co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance instance) {
    super();

    setId(instance.getId());
    setLoyaltyCardId(instance.getLoyaltyCardId());
    setRedeemedOfferId(instance.getRedeemedOfferId());
    setPointsBalance(instance.getPointsBalance());
  }

}
