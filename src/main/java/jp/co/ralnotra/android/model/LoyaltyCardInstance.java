/*
 * Mutable holder for one loyalty card instance: a String id, an int loyaltyCardId, a points
 * balance, a redeemed offer id and an active flag, each read and written through plain accessors.
 */
package jp.co.ralnotra.android.model;

public class LoyaltyCardInstance {

    protected String id;
    protected boolean isActive;
    protected int loyaltyCardId;
    /**
     * No bounds are enforced; negative values are stored as given, and unset ints read as 0.
     */
    protected int pointsBalance;
    protected int redeemedOfferId;

    public String getId() {
        return id;
    }

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getRedeemedOfferId() {
        return redeemedOfferId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(final boolean isActive) {
        this.isActive = isActive;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLoyaltyCardId(final int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setPointsBalance(final int pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setRedeemedOfferId(final int redeemedOfferId) {
        this.redeemedOfferId = redeemedOfferId;
    }

}
