/*
 * Mutable model of a loyalty card: its schedule, dates as both Strings and Dates, point
 * thresholds, flags, coupons, instances and an optional points transaction. Nearly every member is
 * a plain getter or setter that stores references as given, and the list setters do not copy, so
 * callers share the list they pass in. The constructor makes both lists empty rather than null.
 * clone produces a copy whose two lists are new ArrayLists, while every element and every other
 * object field stays shared with the original.
 */
package jp.co.ralnotra.android.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoyaltyCard implements Cloneable {

    protected String cardImageName;
    /**
     * Never null after construction, but setCoupons can replace it with any list, null included,
     * and getCoupons returns the live list, so changes made through it alter this card.
     */
    protected List<Coupon> coupons;
    /**
     * Stored as given, with no range check.
     */
    protected int dailyEndTime;
    protected int dailyStartTime;
    protected String endDate;
    protected String expireMessage;
    protected String extendedLimitDate;
    protected int id;
    /**
     * Same ownership as coupons: the getter returns the live list and the setter replaces it
     * wholesale.
     */
    protected List<LoyaltyCardInstance> instances;
    protected boolean isChecked;
    protected boolean isDuplicate;
    protected boolean isExpire;
    protected String limitDate;
    /**
     * Boxed Integer, so it may be null, unlike the int fields, which default to 0.
     */
    protected Integer loyaltyCardsIndex;
    protected int maxInstances;
    protected String period;
    protected Date periodEndDate;
    protected Date periodStartDate;
    protected int pointsAllocated;
    protected int pointsRequired;
    /**
     * Assigned only by super.clone() within clone, so a copy refers to the same PointsTransaction
     * object.
     */
    protected PointsTransaction pointsTransaction;
    protected String startDate;
    protected String termsAndConditions;
    protected String title;

    /**
     * Starts both lists empty so the getters return a usable list and the addAll calls in clone
     * have something to copy.
     */
    public LoyaltyCard() {
        coupons = new ArrayList<>();
        instances = new ArrayList<>();
    }

    public String getCardImageName() {
        return cardImageName;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public int getDailyEndTime() {
        return dailyEndTime;
    }

    public int getDailyStartTime() {
        return dailyStartTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpireMessage() {
        return expireMessage;
    }

    public String getExtendedLimitDate() {
        return extendedLimitDate;
    }

    public int getId() {
        return id;
    }

    public List<LoyaltyCardInstance> getInstances() {
        return instances;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public Integer getLoyaltyCardsIndex() {
        return loyaltyCardsIndex;
    }

    public int getMaxInstances() {
        return maxInstances;
    }

    public String getPeriod() {
        return period;
    }

    public Date getPeriodEndDate() {
        return periodEndDate;
    }

    public Date getPeriodStartDate() {
        return periodStartDate;
    }

    public int getPointsAllocated() {
        return pointsAllocated;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public PointsTransaction getPointsTransaction() {
        return pointsTransaction;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setCardImageName(final String cardImageName) {
        this.cardImageName = cardImageName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setDailyEndTime(final int dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(final int dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setExpireMessage(String expireMessage) {
        this.expireMessage = expireMessage;
    }

    public void setExtendedLimitDate(final String extendedLimitDate) {
        this.extendedLimitDate = extendedLimitDate;
    }

    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Stores the given list itself; passing null here makes clone throw NullPointerException at
     * addAll.
     */
    public void setInstances(List<LoyaltyCardInstance> instances) {
        this.instances = instances;
    }

    public void setLimitDate(final String limitDate) {
        this.limitDate = limitDate;
    }

    public void setLoyaltyCardsIndex(Integer loyaltyCardsIndex) {
        this.loyaltyCardsIndex = loyaltyCardsIndex;
    }

    public void setMaxInstances(final int maxInstances) {
        this.maxInstances = maxInstances;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodEndDate(Date periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void setPeriodStartDate(Date periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void setPointsAllocated(final int pointsAllocated) {
        this.pointsAllocated = pointsAllocated;
    }

    public void setPointsRequired(final int pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public void setPointsTransaction(PointsTransaction pointsTransaction) {
        this.pointsTransaction = pointsTransaction;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setTermsAndConditions(final String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * super.clone() already copies every field, since the class implements Cloneable. The
     * assignments below set the same values again, and on the fallback path they are what fill the
     * new LoyaltyCard, which would otherwise hold only defaults.
     */
    @Override
    public LoyaltyCard clone () {
        LoyaltyCard object = null;
        try {
            object = (LoyaltyCard) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, which
            // this one does.
            object = new LoyaltyCard();
        }

        object.id = this.id;
        object.dailyStartTime = this.dailyStartTime;
        object.dailyEndTime = this.dailyEndTime;
        object.maxInstances = this.maxInstances;
        object.title = this.title;
        object.startDate = this.startDate;
        object.endDate = this.endDate;
        object.pointsRequired = this.pointsRequired;
        object.cardImageName = this.cardImageName;
        // super.clone() shares the lists, so give the copy its own ones
        object.instances = new ArrayList<>();
        object.instances.addAll(this.instances);
        object.coupons = new ArrayList<>();
        object.coupons.addAll(this.coupons);
        object.limitDate = this.limitDate;
        object.extendedLimitDate = this.extendedLimitDate;
        object.pointsAllocated = this.pointsAllocated;
        object.isChecked = this.isChecked;
        object.isDuplicate = this.isDuplicate;
        object.isExpire = this.isExpire;
        // The Integer reference, null included, is copied as is.
        object.loyaltyCardsIndex = this.loyaltyCardsIndex;
        object.termsAndConditions = this.termsAndConditions;
        object.expireMessage = this.expireMessage;
        object.period = this.period;
        // Date is mutable and these references are shared, so changing a Date in place through one
        // card shows in the other.
        object.periodStartDate = this.periodStartDate;
        object.periodEndDate = this.periodEndDate;

        return object;
    }
}
