/*
 * Broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is ignored.
 */
package jp.co.ralnotra.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomReferralReceiver extends BroadcastReceiver {
    public CustomReferralReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
