/*
 * Mutable holder pairing a loyaltyCardId with its allocated points and points balance, all plain
 * ints read and set without validation.
 */
package jp.co.ralnotra.android.model;

public class LoyaltyCardPoints {
    /**
     * Each field reads 0 until its setter runs, card id included.
     */
    protected int loyaltyCardId;
    protected int pointsAllocated;
    protected int pointsBalance;

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public int getPointsAllocated() {
        return pointsAllocated;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public void setLoyaltyCardId(final int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setPointsAllocated(final int pointsAllocated) {
        this.pointsAllocated = pointsAllocated;
    }

    public void setPointsBalance(final int pointsBalance) {
        this.pointsBalance = pointsBalance;
    }
}
