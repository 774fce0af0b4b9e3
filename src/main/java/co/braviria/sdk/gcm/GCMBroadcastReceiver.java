/*
 * Records a "push message received" activity for an incoming GCM message, using the numeric ID in
 * its "mId" extra. A missing or non-numeric ID is logged as a warning and the message is dropped.
 * A valid ID is logged only while activity tracking is enabled.
 */
package co.braviria.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * GCM push message broadcast receiver. Triggered when a push message is received from GCM. Handles logging of
 * 'push message received' activity.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

    private static final String logTag = GCMBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String messageId = intent.getStringExtra("mId");

        Log.d(logTag, "GCM message received, message ID: " + messageId);

        if (messageId == null) {
            Log.w(logTag, "Not logging push message received activity because the GCM message doesn't contain an ID");
            return;
        }

        int pushId = -1;
        try {
            // For example "42" gives 42, while "abc", "" or a value outside the int range throws
            // NumberFormatException and returns early.
            pushId = Integer.valueOf(messageId);
        } catch (NumberFormatException ex) {
            Log.w(logTag, String.format("GCM message ID '%s' is invalid", messageId), ex);
            return;
        }

        // The tracking setting is checked only after the ID has been validated, so bad IDs are
        // warned about even when tracking is off.
        if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
            ActivityUtils.logActivity(ActivityFactory.pushMessage(pushId, ActivityType.PUSH_MESSAGE_RECEIVED));
        }
    }

}
