/*
 * Holds one entry of the list Rewords builds: the loyalty card's index, the coupon id shown for it
 * (null when the card has no counted instance) and the card's expiry flag.
 */
package jp.co.ralnotra.android.view.instantWin.model;

public class RewordInfo {
    Integer index;
    Integer couponId;
    Boolean isExpire;

    public RewordInfo(Integer index, Integer couponId, Boolean isExpire) {
        this.index = index;
        this.couponId = couponId;
        this.isExpire = isExpire;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Boolean getExpire() {
        return isExpire;
    }

    public Integer getIndex() {
        return index;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setExpire(Boolean expire) {
        isExpire = expire;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
