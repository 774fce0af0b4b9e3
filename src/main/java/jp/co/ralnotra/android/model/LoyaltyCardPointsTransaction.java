/*
 * Mutable record of a points request: a String id, a loyaltyCardId, the instance as a String, the
 * request Date, points requested and allocated, and extendedData as a String. It has the same
 * fields as PointsTransaction minus encriptId, isCacheTime, fillMultipleCards and serverTime, and
 * it has no clone.
 */
package jp.co.ralnotra.android.model;

import java.util.Date;

public class LoyaltyCardPointsTransaction {
    /**
     * Returned and stored by reference, so a Date changed in place after setDateRequested also
     * changes here.
     */
    private Date dateRequested;
    private String extendedData;
    private String id;
    private int loyaltyCardId;
    private String loyaltyCardInstance;
    /**
     * Allocated and requested are independent ints; nothing ties one to the other or rejects
     * negatives.
     */
    private int pointsAllocated;
    private int pointsRequested;

    public Date getDateRequested() {
        return dateRequested;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public String getId() {
        return id;
    }

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public String getLoyaltyCardInstance() {
        return loyaltyCardInstance;
    }

    public int getPointsAllocated() {
        return pointsAllocated;
    }

    public int getPointsRequested() {
        return pointsRequested;
    }

    public void setDateRequested(final Date dateRequested) {
        this.dateRequested = dateRequested;
    }

    public void setExtendedData(final String extendedData) {
        this.extendedData = extendedData;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLoyaltyCardId(final int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setLoyaltyCardInstance(final String loyaltyCardInstance) {
        this.loyaltyCardInstance = loyaltyCardInstance;
    }

    public void setPointsAllocated(final int pointsAllocated) {
        this.pointsAllocated = pointsAllocated;
    }

    public void setPointsRequested(final int pointsRequested) {
        this.pointsRequested = pointsRequested;
    }

}
