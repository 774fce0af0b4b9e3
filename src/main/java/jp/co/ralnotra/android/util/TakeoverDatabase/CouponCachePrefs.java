/*
 * Caches Offer objects as JSON in the shared preference store under the couponData_ prefix, keyed
 * by the offer's id. It widens PrefsBase's listing and bulk removal to public and is reached
 * through one lazily created instance.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import android.content.Context;

import co.braviria.sdk.content.offer.model.Offer;

import java.util.List;

/**クーポンキャッシュデータ保存用*/
public class CouponCachePrefs extends PrefsBase<Offer> {
    private final static String PREFS_KEY_COUPON_DATA = "couponData_";

    private static CouponCachePrefs sInstance;

    protected String getIdFromItem(final Offer item) {
        // The numeric id becomes the key suffix, e.g. id 42 is stored under couponData_42; a null
        // item throws here.
        return String.valueOf(item.getId());
    }

    public void put(Offer item) {
        super.put(item);
    }

    private CouponCachePrefs(final Context context) {
        super(context);
    }

    /**
     * Not synchronized; only the first call's context is used to open and load the store.
     */
    public static CouponCachePrefs getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new CouponCachePrefs(context);
        }
        return sInstance;
    }

    public List<String> getAllItemIds() {return super.getAllItemIds();}

    public List<Offer> getAllItems() {
        return super.getAllItems();
    }


    @Override
    protected String getNamePrefix() {
        return PREFS_KEY_COUPON_DATA;
    }

    @Override
    public void removeItems(List<String> request) {
        super.removeItems(request);
    }

    @Override
    protected Class<Offer> getBaseClassType() {
        return Offer.class;
    }
}
