/*
 * Declares the accessor pairs that a proxy for coupon objects must provide: one realmGet$ getter
 * and one realmSet$ setter for each stored field. CouponTimerRealmProxy implements its own
 * interface in the same shape. Code casts a model object to such an interface and calls these
 * methods, as CouponTimerRealmProxy's copy and insert helpers do with theirs, so each field is
 * reached through the pair rather than through the model class itself. The fields cover counters
 * and dates, display texts, a validity window, payment and gift details, store links, weekly
 * scheduling and a linked redemption record.
 */
package io.realm;

import java.util.Date;

import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.RealmInteger;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Store;

/**
 * Properties typed as primitives (boolean, int, double) can never return null, while the boxed
 * ones (Boolean, Integer, Float) can, so callers that unbox values such as active, paymentType or
 * weight must handle null first.
 */
public interface CouponRealmProxyInterface {
    public boolean realmGet$favourite();
    public void realmSet$favourite(boolean value);
    public Date realmGet$mLastRedemptionDate();
    public void realmSet$mLastRedemptionDate(Date value);
    public Date realmGet$mLastBurnDate();
    public void realmSet$mLastBurnDate(Date value);
    public int realmGet$burntCount();
    public void realmSet$burntCount(int value);
    public int realmGet$redemptionCount();
    public void realmSet$redemptionCount(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$instanceId();
    public void realmSet$instanceId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$typeText();
    public void realmSet$typeText(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public String realmGet$imageDescription();
    public void realmSet$imageDescription(String value);
    public String realmGet$imageAltName();
    public void realmSet$imageAltName(String value);
    public String realmGet$imageAltDescription();
    public void realmSet$imageAltDescription(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * tags holds RealmString wrapper objects rather than plain Strings, so each element's text is
     * read through the wrapper.
     */
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    /**
     * active is a boxed Boolean, unlike the primitive favourite, so null is a possible third
     * value.
     */
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    /**
     * reward is a boxed Boolean here but a primitive boolean in CouponRedeemedRealmProxyInterface,
     * so copying it across unboxes and throws NullPointerException on null.
     */
    public Boolean realmGet$reward();
    public void realmSet$reward(Boolean value);
    public String realmGet$contentUrl();
    public void realmSet$contentUrl(String value);
    public String realmGet$kazasuCode();
    public void realmSet$kazasuCode(String value);
    public Date realmGet$lastUpdateDate();
    public void realmSet$lastUpdateDate(Date value);
    public Integer realmGet$paymentType();
    public void realmSet$paymentType(Integer value);
    /**
     * paymentAmount and paymentTaxRate are primitive doubles, so no null reaches callers, unlike
     * paymentType beside them.
     */
    public double realmGet$paymentAmount();
    public void realmSet$paymentAmount(double value);
    public double realmGet$paymentTaxRate();
    public void realmSet$paymentTaxRate(double value);
    public Integer realmGet$redemptionType();
    public void realmSet$redemptionType(Integer value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public String realmGet$offerTypeColor();
    public void realmSet$offerTypeColor(String value);
    /**
     * closestStore links to a whole Store object rather than an id; distanceToClosestStore is a
     * separate Float that may be null.
     */
    public Store realmGet$closestStore();
    public void realmSet$closestStore(Store value);
    public Float realmGet$distanceToClosestStore();
    public void realmSet$distanceToClosestStore(Float value);
    public Date realmGet$giftedDate();
    public void realmSet$giftedDate(Date value);
    public String realmGet$giftSender();
    public void realmSet$giftSender(String value);
    public String realmGet$giftId();
    public void realmSet$giftId(String value);
    public String realmGet$giftBatchId();
    public void realmSet$giftBatchId(String value);
    public boolean realmGet$gift();
    public void realmSet$gift(boolean value);
    public boolean realmGet$giftable();
    public void realmSet$giftable(boolean value);
    public String realmGet$giftMessage();
    public void realmSet$giftMessage(String value);
    public boolean realmGet$premiumPlacement();
    public void realmSet$premiumPlacement(boolean value);
    public String realmGet$termsAndConditions();
    public void realmSet$termsAndConditions(String value);
    public Integer realmGet$couponstate();
    public void realmSet$couponstate(Integer value);
    public Integer realmGet$weight();
    public void realmSet$weight(Integer value);
    /**
     * The daily start and end times are boxed Integers, so either side of the window can be null
     * independently.
     */
    public Integer realmGet$dailyStartTime();
    public void realmSet$dailyStartTime(Integer value);
    public Integer realmGet$dailyEndTime();
    public void realmSet$dailyEndTime(Integer value);
    public Boolean realmGet$availableInAllStores();
    public void realmSet$availableInAllStores(Boolean value);
    public Boolean realmGet$respawning();
    public void realmSet$respawning(Boolean value);
    public Integer realmGet$respawnDaysNumber();
    public void realmSet$respawnDaysNumber(Integer value);
    /**
     * daysOfWeekAvailable and storeIds hold integers wrapped in RealmInteger, while
     * storeExternalIds and categoryTags hold RealmString wrappers.
     */
    public RealmList<RealmInteger> realmGet$daysOfWeekAvailable();
    public void realmSet$daysOfWeekAvailable(RealmList<RealmInteger> value);
    public RealmList<RealmInteger> realmGet$storeIds();
    public void realmSet$storeIds(RealmList<RealmInteger> value);
    public RealmList<RealmString> realmGet$storeExternalIds();
    public void realmSet$storeExternalIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$categoryTags();
    public void realmSet$categoryTags(RealmList<RealmString> value);
    /**
     * Links a single CouponRedeemed object, whose own accessors are declared in
     * CouponRedeemedRealmProxyInterface.
     */
    public CouponRedeemed realmGet$couponRedeemed();
    public void realmSet$couponRedeemed(CouponRedeemed value);
}
