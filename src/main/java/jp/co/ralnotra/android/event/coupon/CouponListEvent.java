/*
 * Collects the result of one coupon load: an all-coupons list, many per-category lists including
 * four with an mmr prefix, a CLROffer list, a redeemed list, two PendingUseCoupon slots, an expiry
 * time and four Boolean flags. Every list starts as its own empty ArrayList and every flag as
 * Boolean.FALSE, so a consumer reading a part the producer never filled sees an empty list or
 * false rather than null. Accessors store and return references directly. Nothing here ties the
 * category lists to couponList, so the producer must keep them in step.
 */
package jp.co.ralnotra.android.event.coupon;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.clr.CLROffer;

public class CouponListEvent extends BaseEvent {
    /**
     * One of two PendingUseCoupon slots, the other being pendingUseCoupon below. Both start null
     * and have separate accessors, so setting one leaves the other untouched.
     */
    private PendingUseCoupon targetCoupon;

    /**
     * Nothing partitions coupons between this list and the category lists, so the same coupon can
     * appear here and in one or more of them.
     */
    private List<Coupon> couponList = new ArrayList<>(); // すべてのクーポン
    /**
     * Redeemed entries use the CouponRedeemed model, so they live apart from every Coupon list.
     */
    private List<CouponRedeemed> couponRedeemedList = new ArrayList<>();
    private List<Coupon> regularCouponList = new ArrayList<>(); // レギュラークーポン
    private List<Coupon> happyMealCouponList = new ArrayList<>(); // ハッピーセットクーポン
    private List<Coupon> breakfastCouponList = new ArrayList<>(); // 朝マックレギュラークーポン
    private List<Coupon> snackCouponList = new ArrayList<>(); // おやつクーポン
    private List<Coupon> myCouponList = new ArrayList<>(); // マイクーポン
    /**
     * This list has no label comment; its accessors are named getKodoCouoponList and
     * setKodoCouoponList, spelled as the field is.
     */
    private List<Coupon> kodoCouoponList = new ArrayList<>();
    private List<Coupon> lunchCouponList = new ArrayList<>(); // ランチクーポン

    /**
     * These lists carry no label comment but follow the same empty-by-default rule.
     */
    private List<Coupon> dinnerCouponList = new ArrayList<>();
    private List<Coupon> stampCouponList = new ArrayList<>();
    private List<Coupon> recommendedCouponList = new ArrayList<>(); // おすすめクーポン
    private List<Coupon> deliveryCouponList = new ArrayList<>(); // 出前クーポン
    /**
     * The mmr-prefixed lists are separate fields from the unprefixed breakfast, lunch, dinner and
     * happy meal lists. Filling lunchCouponList leaves mmrLunchCouponList empty, and the reverse.
     */
    private List<Coupon> mmrBreakfastCouponList = new ArrayList<>();
    private List<Coupon> mmrLunchCouponList = new ArrayList<>();
    private List<Coupon> mmrDinnerCouponList = new ArrayList<>();
    private List<Coupon> mmrHappyMealCouponList = new ArrayList<>();

    /**
     * Holds CLROffer objects rather than Coupon, so it is set and read apart from every coupon
     * list.
     */
    private List<CLROffer> clrOfferList = new ArrayList<>();
    private PendingUseCoupon pendingUseCoupon;
    /**
     * A raw long with no unit fixed here; it reads 0 until set, the same as an explicit 0.
     */
    private long couponExpireTime;
    /**
     * The flags are boxed Boolean starting at FALSE, but each setter accepts null. Once null is
     * set, unboxing a getter result, as in if (getMmrHasError()), throws NullPointerException,
     * while Boolean.TRUE.equals(getMmrHasError()) gives false.
     */
    private Boolean normalCouponHasError = Boolean.FALSE;
    private Boolean mmrHasError = Boolean.FALSE;
    private Boolean clrCouponHasError = Boolean.FALSE;
    /**
     * Kept apart from the three error flags; it starts FALSE and changes only through
     * setCircuitSkipped.
     */
    private Boolean circuitSkipped = Boolean.FALSE;

    /**
     * Getters return the stored list itself, so adding to or clearing a returned list changes what
     * every later reader of this event sees.
     */
    public List<Coupon> getBreakfastCouponList() {
        return breakfastCouponList;
    }

    public Boolean getCircuitSkipped() {
        return circuitSkipped;
    }

    public Boolean getClrCouponHasError() {
        return clrCouponHasError;
    }

    public List<CLROffer> getClrOfferList() {
        return clrOfferList;
    }

    public long getCouponExpireTime() {
        return couponExpireTime;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public List<CouponRedeemed> getCouponRedeemedList() {
        return couponRedeemedList;
    }

    public List<Coupon> getDeliveryCouponList() {
        return deliveryCouponList;
    }

    public List<Coupon> getDinnerCouponList() {
        return dinnerCouponList;
    }

    public List<Coupon> getHappyMealCouponList() {
        return happyMealCouponList;
    }

    public List<Coupon> getKodoCouoponList() {
        return kodoCouoponList;
    }

    public List<Coupon> getLunchCouponList() {
        return lunchCouponList;
    }

    public List<Coupon> getMmrBreakfastCouponList() {
        return mmrBreakfastCouponList;
    }

    public List<Coupon> getMmrDinnerCouponList() {
        return mmrDinnerCouponList;
    }

    public List<Coupon> getMmrHappyMealCouponList() {
        return mmrHappyMealCouponList;
    }

    public Boolean getMmrHasError() {
        return mmrHasError;
    }

    public List<Coupon> getMmrLunchCouponList() {
        return mmrLunchCouponList;
    }

    public List<Coupon> getMyCouponList() {
        return myCouponList;
    }

    public Boolean getNormalCouponHasError() {
        return normalCouponHasError;
    }

    public PendingUseCoupon getPendingUseCoupon() {
        return pendingUseCoupon;
    }

    public List<Coupon> getRecommendedCouponList() {
        return recommendedCouponList;
    }

    public List<Coupon> getRegularCouponList() {
        return regularCouponList;
    }

    public List<Coupon> getSnackCouponList() {
        return snackCouponList;
    }

    public List<Coupon> getStampCouponList() {
        return stampCouponList;
    }

    public PendingUseCoupon getTargetCoupon() {
        return targetCoupon;
    }

    /**
     * Setters replace the field outright. Passing null makes the matching getter return null from
     * then on, losing the empty default.
     */
    public void setBreakfastCouponList(List<Coupon> breakfastCouponList) {
        this.breakfastCouponList = breakfastCouponList;
    }

    public void setCircuitSkipped(Boolean circuitSkipped) {
        this.circuitSkipped = circuitSkipped;
    }

    public void setClrCouponHasError(Boolean clrCouponHasError) {
        this.clrCouponHasError = clrCouponHasError;
    }

    public void setClrOfferList(List<CLROffer> clrOfferList) {
        this.clrOfferList = clrOfferList;
    }

    public void setCouponExpireTime(long couponExpireTime) {
        this.couponExpireTime = couponExpireTime;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public void setCouponRedeemedList(List<CouponRedeemed> couponRedeemedList) {
        this.couponRedeemedList = couponRedeemedList;
    }

    public void setDeliveryCouponList(List<Coupon> deliveryCouponList) {
        this.deliveryCouponList = deliveryCouponList;
    }

    public void setDinnerCouponList(List<Coupon> dinnerCouponList) {
        this.dinnerCouponList = dinnerCouponList;
    }

    public void setHappyMealCouponList(List<Coupon> happyMealCouponList) {
        this.happyMealCouponList = happyMealCouponList;
    }

    public void setKodoCouoponList(List<Coupon> kodoCouoponList) {
        this.kodoCouoponList = kodoCouoponList;
    }

    public void setLunchCouponList(List<Coupon> lunchCouponList) {
        this.lunchCouponList = lunchCouponList;
    }

    public void setMmrBreakfastCouponList(List<Coupon> mmrBreakfastCouponList) {
        this.mmrBreakfastCouponList = mmrBreakfastCouponList;
    }

    public void setMmrDinnerCouponList(List<Coupon> mmrDinnerCouponList) {
        this.mmrDinnerCouponList = mmrDinnerCouponList;
    }

    public void setMmrHappyMealCouponList(List<Coupon> mmrHappyMealCouponList) {
        this.mmrHappyMealCouponList = mmrHappyMealCouponList;
    }

    public void setMmrHasError(Boolean mmrHasError) {
        this.mmrHasError = mmrHasError;
    }

    public void setMmrLunchCouponList(List<Coupon> mmrLunchCouponList) {
        this.mmrLunchCouponList = mmrLunchCouponList;
    }

    public void setMyCouponList(List<Coupon> myCouponList) {
        this.myCouponList = myCouponList;
    }

    public void setNormalCouponHasError(Boolean normalCouponHasError) {
        this.normalCouponHasError = normalCouponHasError;
    }

    public void setPendingUseCoupon(PendingUseCoupon pendingUseCoupon) {
        this.pendingUseCoupon = pendingUseCoupon;
    }

    public void setRecommendedCouponList(List<Coupon> recommendedCouponList) {
        this.recommendedCouponList = recommendedCouponList;
    }

    public void setRegularCouponList(List<Coupon> regularCouponList) {
        this.regularCouponList = regularCouponList;
    }

    public void setSnackCouponList(List<Coupon> snackCouponList) {
        this.snackCouponList = snackCouponList;
    }

    public void setStampCouponList(List<Coupon> stampCouponList) {
        this.stampCouponList = stampCouponList;
    }

    public void setTargetCoupon(PendingUseCoupon targetCoupon) {
        this.targetCoupon = targetCoupon;
    }
}
