/*
 * Stores RedeemData records as JSON under the redeemData_ prefix, keyed by offer id. A single
 * lazily created instance exposes lookup, listing and bulk removal publicly.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import android.content.Context;

import java.util.List;

/**引換済みクーポンデータDB*/
public class RedeemPrefs extends PrefsBase<RedeemData> {
    private final static String PREFS_KEY_REDEEM_DATA = "redeemData_";

    private static RedeemPrefs sInstance;

    @Override
    protected String getNamePrefix() {
        return PREFS_KEY_REDEEM_DATA;
    }

    @Override
    protected String getIdFromItem(final RedeemData item) {
        // The offer id string is the key, so two records for the same offer overwrite each other.
        return item.getOfferId();
    }

    @Override
    public void put(RedeemData item) {
        super.put(item);
    }

    private RedeemPrefs(final Context context) {
        super(context);
    }

    public static RedeemPrefs getInstance(final Context context) {
        if (sInstance == null) {
            // Not synchronized; the store is built from the application context on the first call.
            sInstance = new RedeemPrefs(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    protected Class<RedeemData> getBaseClassType() {
        return RedeemData.class;
    }

    @Override
    public RedeemData get(String id) {
        return super.get(id);
    }

    @Override
    public List<String> getAllItemIds() {
        return super.getAllItemIds();
    }

    @Override
    public void removeItems(List<String> request) {
        super.removeItems(request);
    }


}
