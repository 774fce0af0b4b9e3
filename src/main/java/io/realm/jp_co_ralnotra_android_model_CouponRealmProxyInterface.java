/*
 * Declares the accessor pairs through which Coupon fields are read and written, one getter and one
 * setter per field. The types show which values may be absent: String, Date, Integer and Boolean
 * fields can hold null, while the int fields couponId and couponGenerator cannot. Lists of strings
 * appear as RealmList of RealmString objects, and couponRedeemed links to a single CouponRedeemed
 * object.
 */
package io.realm;

import java.util.Date;

import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.RealmString;

public interface jp_co_ralnotra_android_model_CouponRealmProxyInterface {
    /**
     * instanceId is a String, while couponId below is a primitive int, so any code reading
     * couponId always gets a number and never null.
     */
    public String realmGet$instanceId();
    public void realmSet$instanceId(String value);
    public int realmGet$couponId();
    public void realmSet$couponId(int value);
    public int realmGet$couponGenerator();
    public void realmSet$couponGenerator(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$typeText();
    public void realmSet$typeText(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public String realmGet$offerTypeColor();
    public void realmSet$offerTypeColor(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$disclaimer();
    public void realmSet$disclaimer(String value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public String realmGet$termsAndConditions();
    public void realmSet$termsAndConditions(String value);
    /**
     * startDate and endDate are Date objects and may be null; code comparing them with the current
     * time must handle that case.
     */
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    /**
     * couponstate is a boxed Integer, so unboxing it straight into an int throws
     * NullPointerException when the field is unset.
     */
    public Integer realmGet$couponstate();
    public void realmSet$couponstate(Integer value);
    public String realmGet$sourceCouponId();
    public void realmSet$sourceCouponId(String value);
    public String realmGet$mergedId();
    public void realmSet$mergedId(String value);
    /**
     * Each product code is wrapped in a RealmString element; the list itself, not a single String,
     * is what the setter replaces.
     */
    public RealmList<RealmString> realmGet$productCodes();
    public void realmSet$productCodes(RealmList<RealmString> value);
    public String realmGet$discountAmount();
    public void realmSet$discountAmount(String value);
    public Boolean realmGet$includesDonation();
    public void realmSet$includesDonation(Boolean value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public String realmGet$imageAltName();
    public void realmSet$imageAltName(String value);
    public String realmGet$video1();
    public void realmSet$video1(String value);
    public String realmGet$video2();
    public void realmSet$video2(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$videoTitle();
    public void realmSet$videoTitle(String value);
    public String realmGet$videoExplanation();
    public void realmSet$videoExplanation(String value);
    public String realmGet$englishVideoUrl();
    public void realmSet$englishVideoUrl(String value);
    public String realmGet$englishVideoTitle();
    public void realmSet$englishVideoTitle(String value);
    public String realmGet$OriginalPrice();
    public void realmSet$OriginalPrice(String value);
    public String realmGet$symbolAfterPrice();
    public void realmSet$symbolAfterPrice(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    /**
     * max_quantity_per_purchase keeps its underscored name; as an Integer it may be null, as may
     * dailyStartTime and dailyEndTime below.
     */
    public Integer realmGet$max_quantity_per_purchase();
    public void realmSet$max_quantity_per_purchase(Integer value);
    public Integer realmGet$dailyStartTime();
    public void realmSet$dailyStartTime(Integer value);
    public Integer realmGet$dailyEndTime();
    public void realmSet$dailyEndTime(Integer value);
    /**
     * active is a boxed Boolean with three states, true, false and null; a plain if on it throws
     * when the value is null.
     */
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    /**
     * tags and couponTags are two separate lists of RealmString, each read and replaced through
     * its own accessor pair.
     */
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$couponTags();
    public void realmSet$couponTags(RealmList<RealmString> value);
    /**
     * start_time_of_day and end_time_of_day are Strings, kept apart from the Integer
     * dailyStartTime and dailyEndTime fields above.
     */
    public String realmGet$start_time_of_day();
    public void realmSet$start_time_of_day(String value);
    public String realmGet$end_time_of_day();
    public void realmSet$end_time_of_day(String value);
    public String realmGet$daypart();
    public void realmSet$daypart(String value);
    /**
     * weight and subWeight are nullable Integers, so a sort that compares them has to place null
     * values itself.
     */
    public Integer realmGet$weight();
    public void realmSet$weight(Integer value);
    public Integer realmGet$subWeight();
    public void realmSet$subWeight(Integer value);
    public Boolean realmGet$reward();
    public void realmSet$reward(Boolean value);
    /**
     * couponRedeemed is a link to another model object rather than a copied value, and it may be
     * null.
     */
    public CouponRedeemed realmGet$couponRedeemed();
    public void realmSet$couponRedeemed(CouponRedeemed value);
    public Boolean realmGet$showDiscountIcon();
    public void realmSet$showDiscountIcon(Boolean value);
}
