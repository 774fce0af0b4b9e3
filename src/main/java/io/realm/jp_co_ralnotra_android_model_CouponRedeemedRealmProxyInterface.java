/*
 * Declares the accessor pairs for CouponRedeemed fields. The int fields couponId, couponGenerator,
 * orderNumber and redeemedId cannot be null, while every String field can.
 */
package io.realm;

public interface jp_co_ralnotra_android_model_CouponRedeemedRealmProxyInterface {
    /**
     * couponId and couponGenerator share names and int types with the same pair in the Coupon
     * interface.
     */
    public int realmGet$couponId();
    public void realmSet$couponId(int value);
    public int realmGet$couponGenerator();
    public void realmSet$couponGenerator(int value);
    public String realmGet$couponInstanceId();
    public void realmSet$couponInstanceId(String value);
    public String realmGet$typeText();
    public void realmSet$typeText(String value);
    public String realmGet$redemptionText();
    public void realmSet$redemptionText(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public String realmGet$offerTypeColor();
    public void realmSet$offerTypeColor(String value);
    public int realmGet$orderNumber();
    public void realmSet$orderNumber(int value);
    public int realmGet$redeemedId();
    public void realmSet$redeemedId(int value);
    /**
     * mergedId is a nullable String, like the field of the same name in the Coupon interface.
     */
    public String realmGet$mergedId();
    public void realmSet$mergedId(String value);
}
