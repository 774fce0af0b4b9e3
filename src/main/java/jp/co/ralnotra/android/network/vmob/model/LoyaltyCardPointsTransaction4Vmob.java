/*
 * Copies the id, card, instance, request date, requested and allocated points and extended data of
 * one SDK points transaction into the app's transaction model.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.loyaltycard.model.PointsTransaction;

import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;

public class LoyaltyCardPointsTransaction4Vmob extends LoyaltyCardPointsTransaction {

  public LoyaltyCardPointsTransaction4Vmob(PointsTransaction pointsTransaction) {
    super();

    setId(pointsTransaction.getId());
    setLoyaltyCardId(pointsTransaction.getLoyaltyCardId());
    setLoyaltyCardInstance(pointsTransaction.getLoyaltyCardInstance());
    setDateRequested(pointsTransaction.getDateRequested());
    setPointsRequested(pointsTransaction.getPointsRequested());
    setPointsAllocated(pointsTransaction.getPointsAllocated());
    // Unlike the card conversion, extended data is passed on as received rather than parsed.
    setExtendedData(pointsTransaction.getExtendedData());
  }

}
