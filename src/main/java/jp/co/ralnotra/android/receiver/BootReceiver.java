/*
 * On every broadcast it receives, deletes all stored CouponRedeemed and CouponTimer records
 * through DatabaseManager, logging any exception as a warning instead of propagating it.
 */
package jp.co.ralnotra.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.util.Logger;

public class BootReceiver extends BroadcastReceiver {
    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Both deletes share one try block, so if the first throws, the CouponTimer records
            // are left in place.
            DatabaseManager.removeAll(CouponRedeemed.class);
            DatabaseManager.removeAll(CouponTimer.class);
        } catch (Exception e) {
            Logger.warn("BootReceiver", e.getMessage());
        }
    }
}
