/*
 * Logs a push-received activity when a broadcast carries a numeric "mId" extra and activity
 * tracking is enabled.
 */
package co.braviria.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

public class FCMBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "co.braviria.sdk.fcm.FCMBroadcastReceiver";

    public FCMBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Log activity when a push is received
        String messageIDString = intent.getStringExtra("mId");

        if (messageIDString == null) {
            return;
        }

        int messageID;

        // Integer.valueOf needs a plain integer string: "42" logs message 42, while " 42", "abc"
        // or a value beyond the int range throws, and nothing is logged.
        try {
            messageID = Integer.valueOf(messageIDString);
            if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
                // Log the activity
                ActivityUtils.logActivity(ActivityFactory.pushMessage(
                        messageID,
                        ActivityType.PUSH_MESSAGE_RECEIVED));
            }
        } catch (NumberFormatException e) {
            String.format("GCM message ID '%s' is invalid", messageIDString);
        }
    }
}
