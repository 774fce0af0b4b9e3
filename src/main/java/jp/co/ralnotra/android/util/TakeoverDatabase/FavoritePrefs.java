/*
 * Stores FavoriteData records as JSON under the favoriteData_ prefix, keyed by each record's mId.
 * A single lazily created instance exposes lookup by id publicly.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import android.content.Context;

/**お気に入りデータDB*/
public class FavoritePrefs extends PrefsBase<FavoriteData> {
    private final static String PREFS_KEY_FAVORITE_DATA = "favoriteData_";

    private static FavoritePrefs sInstance;

    @Override
    protected String getNamePrefix() {
        return PREFS_KEY_FAVORITE_DATA;
    }

    @Override
    protected String getIdFromItem(final FavoriteData item) {
        // The key is mId itself, so records with equal ids overwrite each other in both the map
        // and the file.
        return item.mId;
    }

    @Override
    public void put(FavoriteData item) {
        super.put(item);
    }

    private FavoritePrefs(final Context context) {
        super(context);
    }

    /**
     * Not synchronized; the store is opened and loaded once, on the first call.
     */
    public static FavoritePrefs getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new FavoritePrefs(context);
        }
        return sInstance;
    }

    @Override
    protected Class<FavoriteData> getBaseClassType() {
        return FavoriteData.class;
    }

    @Override
    public FavoriteData get(String id) {
        return super.get(id);
    }
}
