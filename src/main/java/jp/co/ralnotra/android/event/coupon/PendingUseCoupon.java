/*
 * Identifies a coupon by a sub-category key and two merged ids and, when built from a Coupon, by
 * its product code and dates. toBundle stores it as Gson JSON under the key extraData and
 * fromBundle reads it back. Neither method uses BUNDLE_KEY, and both return null if anything
 * throws.
 */
package jp.co.ralnotra.android.event.coupon;

import android.os.Bundle;

import com.google.gson.Gson;

import jp.co.ralnotra.android.model.Coupon;

public class PendingUseCoupon {

    public static final String BUNDLE_KEY = "mcd:savedInstanceState:PendingUseCoupon";
    /**
     * クーポン種別キー
     */
    private String subCategory;
    private String mergedId1;
    private String mergedId2;
    // The coupon's product code and validity window in milliseconds, to find it again in a
    // reloaded list; null when built from ids alone.
    private String productCode;
    private Long startDateTime;
    private Long endDateTime;

    /**
     * Both merged ids take coupon.getMergedId(). A null coupon throws here, and a null start or
     * end date gives a null Long, not 0.
     */
    public PendingUseCoupon(String subCategory, Coupon coupon) {
        this(subCategory, coupon.getMergedId(), coupon.getMergedId());
        this.productCode = coupon.getProductCode();
        this.startDateTime = coupon.getStartDate() == null ? null : coupon.getStartDate().getTime();
        this.endDateTime = coupon.getEndDate() == null ? null : coupon.getEndDate().getTime();
    }

    public PendingUseCoupon(String subCategory, String mergedId1, String mergedId2) {
        super();
        this.subCategory = subCategory;
        this.mergedId1 = mergedId1;
        this.mergedId2 = mergedId2;
    }

    /**
     * Catching Throwable turns a null bundle and malformed JSON alike into null, and a missing
     * extraData string also yields null, so callers cannot tell these cases apart.
     */
    public static PendingUseCoupon fromBundle(Bundle bundle) {
        try {
            return new Gson().fromJson(bundle.getString("extraData"), PendingUseCoupon.class);
        } catch (Throwable t) {
            return null;
        }
    }

    public String getMergedId1() {
        return mergedId1;
    }
    public String getMergedId2() {
        return mergedId2;
    }
    public String getProductCode() {
        return productCode;
    }

    public Long getStartDateTime() {
        return startDateTime;
    }

    public Long getEndDateTime() {
        return endDateTime;
    }

    public String getSubCategory() {
        return subCategory;
    }
    public void setMergedId1(String mergedId1) {
        this.mergedId1 = mergedId1;
    }
    public void setMergedId2(String mergedId2) {
        this.mergedId2 = mergedId2;
    }
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Gson writes every non-static field, so the product code and dates survive the round trip
     * while the static BUNDLE_KEY is left out.
     */
    public Bundle toBundle() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("extraData", new Gson().toJson(this));
            return bundle;
        } catch (Throwable t) {
            return null;
        }
    }
}
