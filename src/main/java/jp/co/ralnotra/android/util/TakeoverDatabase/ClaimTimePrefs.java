/*
 * Keeps a single Long timestamp in the shared preference store through PrefsBase and reads it back
 * as -1 when none is stored. A nested broadcast receiver wipes the stored value and then notifies
 * local listeners with BROADCAST_RESET_CLAIM_TIME.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**タイマーデータDB*/
public class ClaimTimePrefs extends PrefsBase<Long> {
    private static ClaimTimePrefs sInstance;
    private final static String PREFS_KEY_CLAIM_DATA = "claimTimeData";
    public final static String BROADCAST_RESET_CLAIM_TIME = "reset_claim_time";

    @Override
    protected String getNamePrefix() {
        return PREFS_KEY_CLAIM_DATA;
    }

    /**
     * Every item maps to the same constant id, so each put overwrites the one stored value.
     */
    @Override
    protected String getIdFromItem(final Long item) {
        return "";
    }

    @Override
    public void put(Long item) {
        super.put(item);
    }

    @Override
    protected Class<Long> getBaseClassType() {
        return Long.class;
    }

    public long get() {
        // getIdFromItem ignores its argument, so passing null just yields the shared id.
        final Long value = super.get(getIdFromItem(null));
        return value != null ? value : -1;
    }
    public ClaimTimePrefs(Context context) {
        super(context);
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public synchronized static ClaimTimePrefs getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new ClaimTimePrefs(context);
        }
        return sInstance;
    }


    public static class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A fresh instance removes the prefixed keys from the store before any receiver is
            // notified.
            new ClaimTimePrefs(context).clear();
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(BROADCAST_RESET_CLAIM_TIME);
            // Delivered only to receivers registered with LocalBroadcastManager in this process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }

}
