/*
 * Copies the card id, points balance and points allocated from the SDK's loyalty card points
 * object into the app's points model, without conversion.
 */
package jp.co.ralnotra.android.network.vmob.model;

import jp.co.ralnotra.android.model.LoyaltyCardPoints;

public class LoyaltyCardPoints4Vmob extends LoyaltyCardPoints {

  public LoyaltyCardPoints4Vmob(
      co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints loyaltyCardPoints) {
    super();

    setLoyaltyCardId(loyaltyCardPoints.getLoyaltyCardId());
    setPointsBalance(loyaltyCardPoints.getPointsBalance());
    setPointsAllocated(loyaltyCardPoints.getPointsAllocated());
  }

}
