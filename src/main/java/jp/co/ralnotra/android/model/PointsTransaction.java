/*
 * Mutable points transaction with ids, card and instance references, request and server Dates,
 * point counts and two nullable Boolean flags. Accessors store and return references as given.
 * clone returns a shallow copy in which the Dates and Strings are the same objects as in the
 * original.
 */
package jp.co.ralnotra.android.model;

import java.util.Date;

public class PointsTransaction implements Cloneable {

    /**
     * Boxed Boolean, so there are three states, with null when never set; unboxing a null result
     * of getCacheTime into a boolean throws NullPointerException.
     */
    private Boolean isCacheTime;
    private Date dateRequested;
    private String encriptId;
    private String extendedData;
    /**
     * Also a Boolean that reads null until set.
     */
    private Boolean fillMultipleCards;
    private String id;
    private int loyaltyCardId;
    private String loyaltyCardInstance;
    private int pointsAllocated;
    private int pointsRequested;
    /**
     * Reads null until set, and the getter hands out the stored Date itself.
     */
    private Date serverTime;

    public Boolean getCacheTime() {
        return isCacheTime;
    }

    public Date getDateRequested() {
        return dateRequested;
    }

    public String getEncriptId() {
        return encriptId;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public Boolean getFillMultipleCards() {
        return fillMultipleCards;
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

    public Date getServerTime() {
        return serverTime;
    }

    public void setCacheTime(Boolean isCacheTime) {
        this.isCacheTime = isCacheTime;
    }

    public void setDateRequested(Date dateRequested) {
        this.dateRequested = dateRequested;
    }

    public void setEncriptId(String encriptId) {
        this.encriptId = encriptId;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    public void setFillMultipleCards(Boolean fillMultipleCards) {
        this.fillMultipleCards = fillMultipleCards;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setLoyaltyCardInstance(String loyaltyCardInstance) {
        this.loyaltyCardInstance = loyaltyCardInstance;
    }

    public void setPointsAllocated(int pointsAllocated) {
        this.pointsAllocated = pointsAllocated;
    }

    public void setPointsRequested(int pointsRequested) {
        this.pointsRequested = pointsRequested;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * super.clone() already copies each field. The assignments repeat that, and they are what fill
     * the fresh object if the fallback branch runs.
     */
    @Override
    public PointsTransaction clone() {
        PointsTransaction object;
        try {
            object = (PointsTransaction) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws CloneNotSupportedException only for classes lacking Cloneable,
            // which this class implements.
            object = new PointsTransaction();
        }

        object.id = this.id;
        object.loyaltyCardId = this.loyaltyCardId;
        object.loyaltyCardInstance = this.loyaltyCardInstance;
        // Example: after clone, calling setTime on the copy's dateRequested also moves the
        // original's, because both hold one Date object; calling setDateRequested with a new Date
        // on the copy does not.
        object.dateRequested = this.dateRequested;
        object.pointsRequested = this.pointsRequested;
        object.pointsAllocated = this.pointsAllocated;
        object.extendedData = this.extendedData;
        object.encriptId = this.encriptId;
        object.serverTime = this.serverTime;
        object.isCacheTime = this.isCacheTime;
        object.fillMultipleCards = this.fillMultipleCards;

        return object;
    }
}
