/*
 * Posts a notification that opens DiagnosticsActivity in a new task when tapped. Each call creates
 * or refreshes the notification channel before posting, because the builder refers to that channel
 * by the same id. The PendingIntent request code and the notification id both come from the
 * current time in milliseconds.
 */
package co.braviria.sdk.debug;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import co.braviria.sdk.R;

import java.util.Date;

/**
 * Shows simple notifications for the SDK.
 **/

public class NotificationUtils
{
    public static void showNotification(Context context, String contentTitle, String contentText)
    {
        Intent notificationIntent = new Intent(context, DiagnosticsActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current millis modulo Integer.MAX_VALUE gives a non-negative int that changes
        // between calls. As a result, each notification gets its own PendingIntent instead of
        // replacing one made with the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (new Date().getTime() % Integer.MAX_VALUE), notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so this line
        // is repeated on every call without piling up channels.
        NotificationChannel notificationChannel = new NotificationChannel("DorreriaSDK", "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableVibration(false);
        notificationManager.createNotificationChannel(notificationChannel);

        // The channel id here must equal the one created above, or the notification has no channel
        // to post to.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DorreriaSDK");

        builder.setSmallIcon(R.drawable.ic_stat_dorreria)
                .setAutoCancel(true)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        // The id is computed the same way but from a fresh Date. Notifications posted in different
        // milliseconds therefore stack rather than replacing each other.
        notificationManager.notify((int) (new Date().getTime() % Integer.MAX_VALUE), builder.build());
    }

}
