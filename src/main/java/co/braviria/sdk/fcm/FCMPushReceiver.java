/*
 * Logs a push-received activity for a broadcast that has an "mId" extra, when activity tracking is
 * enabled. Any id that is not plain digits is first turned into -1.
 */
package co.braviria.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

public class FCMPushReceiver extends BroadcastReceiver {

    private static final String TAG = "co.braviria.sdk.fcm.FCMPushReceiver";

    public FCMPushReceiver() {
    }

    /**
     * Trims the id and returns it, or "-1" if it has a non-digit character or is empty; the empty
     * check is needed because TextUtils.isDigitsOnly returns true for an empty string. For
     * example, " 42 " gives "42" and "4a" gives "-1". The id must not be null.
     */
    public String getNumericMessageID(String id){
        String cleanedId = id.trim();
        if (!TextUtils.isDigitsOnly(cleanedId) || cleanedId.isEmpty()) {
            cleanedId = "-1";
        }
        return cleanedId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Log activity when a push is received
        String messageIDString = intent.getStringExtra("mId");

        if (messageIDString == null) {
            return;
        }

        int messageID;

        try {
            // A non-numeric id is logged as message -1; only an all-digit id too large for int
            // still throws, and then nothing is logged.
            messageID = Integer.valueOf(getNumericMessageID(messageIDString));
            if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
                // Log the activity
                ActivityUtils.logActivity(ActivityFactory.pushMessage(
                        messageID,
                        ActivityType.PUSH_MESSAGE_RECEIVED));
            }
        } catch (NumberFormatException e) {
            String.format("FCM message ID '%s' is invalid", messageIDString);
        }
    }
}
