/*
 * Declares the realmGet$ and realmSet$ pairs through which a redemption record's fields are read
 * and written, one pair for each stored field. Many fields mirror CouponRealmProxyInterface (ids,
 * gift data, texts, dates, offer type, terms), but this record also carries its own burn and
 * redemption state, an order number, a redemption expiry and a payment provider success URL.
 */
package io.realm;

import java.util.Date;

import jp.co.ralnotra.android.model.RealmInteger;

public interface CouponRedeemedRealmProxyInterface {
    /**
     * couponId and id are both primitive ints, so neither can be null; a missing value shows as a
     * number.
     */
    public int realmGet$couponId();
    public void realmSet$couponId(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$gift();
    public void realmSet$gift(boolean value);
    public String realmGet$giftId();
    public void realmSet$giftId(String value);
    public Date realmGet$giftedDate();
    public void realmSet$giftedDate(Date value);
    public String realmGet$giftBatchId();
    public void realmSet$giftBatchId(String value);
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);
    public String realmGet$couponInstanceId();
    public void realmSet$couponInstanceId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$typeText();
    public void realmSet$typeText(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$kazasuCode();
    public void realmSet$kazasuCode(String value);
    /**
     * burnt is a primitive boolean, while mBurnDate is a Date reference that may be null, so the
     * flag and the date are read separately.
     */
    public boolean realmGet$burnt();
    public void realmSet$burnt(boolean value);
    public Date realmGet$mBurnDate();
    public void realmSet$mBurnDate(Date value);
    public Date realmGet$mRedemptionDate();
    public void realmSet$mRedemptionDate(Date value);
    /**
     * redemptionType is a boxed Integer and may be null, whereas orderNumber below is a primitive
     * int.
     */
    public Integer realmGet$redemptionType();
    public void realmSet$redemptionType(Integer value);
    public String realmGet$redemptionText();
    public void realmSet$redemptionText(String value);
    public String realmGet$redemptionImage();
    public void realmSet$redemptionImage(String value);
    public int realmGet$orderNumber();
    public void realmSet$orderNumber(int value);
    public Date realmGet$lastUpdateDate();
    public void realmSet$lastUpdateDate(Date value);
    /**
     * storeIds uses RealmInteger wrappers, the same element type as the coupon interface's
     * storeIds.
     */
    public RealmList<RealmInteger> realmGet$storeIds();
    public void realmSet$storeIds(RealmList<RealmInteger> value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public String realmGet$offerTypeColor();
    public void realmSet$offerTypeColor(String value);
    public Date realmGet$redemptionExpiryDate();
    public void realmSet$redemptionExpiryDate(Date value);
    public String realmGet$termsAndConditions();
    public void realmSet$termsAndConditions(String value);
    public boolean realmGet$reward();
    public void realmSet$reward(boolean value);
    public String realmGet$paymentProviderSuccessUrl();
    public void realmSet$paymentProviderSuccessUrl(String value);
}
