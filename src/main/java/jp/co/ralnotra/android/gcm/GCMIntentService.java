/*
 * Turns incoming cloud messages into status-bar notifications. onHandleIntent drops intents with
 * empty extras or a non-message type and checks the user's stored push setting. It then walks
 * intentAnalyzers in order and uses the first one whose isTarget accepts the intent. That
 * analyzer's title, message, target URL and tracking ID are URL-decoded and passed to
 * generateNotification, which posts a notification that opens the home activity with those values
 * as extras. Analyzers keep the intent and extras from isTarget in fields, so their getters are
 * only valid after isTarget has run on the same intent.
 */
package jp.co.ralnotra.android.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.BaseActivity;

import mcdonalds.basic.McdonaldsJapanHomeActivity;

/**
 * IntentService responsible for handling GCM messages and showing them as
 * notifications.
 *
 */
public class GCMIntentService extends IntentService {

    private static final String TAG = GCMIntentService.class.getName();

    public GCMIntentService() {
        super(GCMIntentService.class.getName());
    }
    /**
     * Order matters here. The first analyzer accepts only intents carrying an mId extra, while the
     * default one accepts everything and so acts as the fallback; listing it first would hide the
     * other. Both analyzers are created per service instance and hold per-intent state. This works
     * because IntentService handles intents one at a time on its worker thread.
     */
    private List<IntentAnalyzer> intentAnalyzers = Arrays.asList(new IntentAnalyzer[] {
        new IntentAnalyzer4VMob(),
        new IntentAnalyzer4Default()
    });

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            if (extras.isEmpty()) { // has effect of unparcelling Bundle
                return;
            } else if (!GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                return;
            }

            Logger.error(TAG, "onHandleIntent -> " + intent);
            JapanUserModel japanUserModel = ContentsManager.Preference.getUserConfig();
            // The push setting is a nullable Boolean. Null counts as disabled, so only an explicit
            // true lets notifications through. Checking null first avoids unboxing a null.
            if (japanUserModel.getDeprecatedPushMessage() != null && japanUserModel.getDeprecatedPushMessage()) {

                for (IntentAnalyzer intentAnalyzer:intentAnalyzers) {
                    // isTarget must run before any getter, because it stores the intent and extras
                    // that the getters read.
                    if (!intentAnalyzer.isTarget(intent)) {
                        continue;
                    }
                    String title = intentAnalyzer.getTitle();
                    String message = intentAnalyzer.getMessage();
                    String trackingId = intentAnalyzer.getTrackingId();
                    String targetUrl = intentAnalyzer.getTargetUrl();
                    Logger.error(TAG, "title -> " + title);
                    Logger.error(TAG, "message -> " + message);
                    Logger.error(TAG, "targetUrl -> " + targetUrl);
                    Logger.error(TAG, "trackingId -> " + trackingId);

                    try {
                        // Each non-null value is URL-decoded, so both "%20" and "+" become spaces;
                        // for example "Big+Sale%21" becomes "Big Sale!". A malformed escape such
                        // as "%zz" throws IllegalArgumentException, which skips the notification
                        // for this intent.
                        message = (message == null) ? message : URLDecoder.decode(message, "utf-8");
                        title = (title == null) ? title : URLDecoder.decode(title, "utf-8");
                        targetUrl = (targetUrl == null) ? targetUrl : URLDecoder.decode(targetUrl, "utf-8");
                        trackingId = (trackingId == null) ? trackingId : URLDecoder.decode(trackingId, "utf-8");

                        Logger.error(TAG, "title(decode) -> " + title);
                        Logger.error(TAG, "message(decode) -> " + message);
                        Logger.error(TAG, "targetUrl(decode) -> " + targetUrl);
                        Logger.error(TAG, "trackingId(decode) -> " + trackingId);
                        GCMIntentService.generateNotification(this, generateUniqueID(), message, title, targetUrl, trackingId);
                    } catch (UnsupportedEncodingException e) {
                        // エンコード方式が間違っているため処理なし
                        Logger.error(TAG, "Unsupported encoding while receiving push message", e);
                    } catch (IllegalArgumentException e) {
                        // URLエンコードできない文字が含まれている場合の処理
                        Logger.error(TAG, "Illegal URL encoded character sequence", e);
                    }
                    // Stops after the first matching analyzer whether or not decoding succeeded,
                    // so a message is shown at most once and the fallback analyzer is not tried as
                    // a second chance.
                    break;
                }

            } else {
                Logger.debug(TAG, "Notification was received, but delivery was disabled by user");
            }
        } finally {
            // Releases the wake lock that startWakefulService took in the receiver. Doing it in
            // finally covers the early returns and any exception; without it the device could stay
            // awake.
            GCMBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Builds and posts one notification that shows the message collapsed and in full through
     * BigTextStyle. Tapping it launches the home activity with trackingId, title, message and
     * targetUrl packed by BaseActivity.newStartActivityBundle. Null strings are passed along as
     * they are.
     */
    public static void generateNotification (Context context, int notificationId, String message, String title, String targetUrl, String trackingId) {

        // created the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(title)
            .setContentText(message);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setSmallIcon(R.drawable.ic_notification);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        Intent toLaunch = new Intent(Intent.ACTION_MAIN);
        toLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
        toLaunch.setClassName(context.getPackageName(), McdonaldsJapanHomeActivity.class.getName());
        // NEW_TASK is required when starting an activity from a non-activity context such as this
        // service. CLEAR_TASK removes the existing task so the home activity opens as its only
        // activity.
        toLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        toLaunch.putExtras(BaseActivity.newStartActivityBundle(trackingId, title, message, targetUrl));

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its extras are replaced by the latest values.
        PendingIntent intentBack = PendingIntent.getActivity(context, 0, toLaunch, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intentBack);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has shown before posting, so at most one is visible
        // at a time. That visible notification is always the newest, which matches the shared
        // PendingIntent whose extras also belong to the newest.
        notificationManager.cancelAll();
        notificationManager.notify(notificationId, builder.build());
    }

    private static int generateUniqueID() {
        // Millisecond time reduced modulo Integer.MAX_VALUE always fits in an int. For example
        // 4294967296 ms gives 4294967296 - 2 × 2147483647 = 2. IDs repeat after about 24.8 days,
        // and two calls in the same millisecond give the same ID.
        return (int) (new Date().getTime() % Integer.MAX_VALUE);
    }

    /**
     * Base class for reading one payload format. Subclasses override isTarget to accept or reject
     * an intent and must call super first so that intent and bundle are set for the getters.
     */
    abstract class IntentAnalyzer {
        protected Bundle bundle;
        protected Intent intent;

        public IntentAnalyzer() {
        }

        /**
         * Stores the intent and its extras, which may be null, then accepts unconditionally;
         * subclasses narrow this.
         */
        public boolean isTarget(Intent intent) {
            this.intent = intent;
            this.bundle = intent.getExtras();
            return true;
        }
        public abstract String getTitle();
        public abstract String getMessage();
        public abstract String getTargetUrl();
        public abstract String getTrackingId();
    }

    /**
     * vMobで使用される通知
     */
    class IntentAnalyzer4VMob extends IntentAnalyzer {

        /**
         * Extra keys of this payload format; the presence of sTrackingKey is what identifies it.
         */
        protected static final String sTrackingKey = "mId";
        protected static final String sMessageKey = "notificationText";
        protected static final String sTitleKey = "notificationTitle";
        protected static final String sExtrasKey = "offerId";

        public IntentAnalyzer4VMob() {
        }

        @Override
        public boolean isTarget(Intent intent) {
            if (!super.isTarget(intent)) {
                return false;
            }
            // Without extras the intent can't be this format. Returning false here also keeps the
            // getters from reading a null bundle.
            if (bundle == null) {
                return false;
            }
            Set<String> keys = bundle.keySet();
            List<String> keysOfVMob = Arrays.asList(new String[] {
                sTrackingKey
            });
            for (String key:keysOfVMob) {
                if (keys.contains(key)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getTitle() {
            return bundle.getString(sTitleKey);
        }

        @Override
        public String getMessage() {
            return bundle.getString(sMessageKey);
        }

        @Override
        public String getTargetUrl() {
            String offerId = bundle.getString(sExtrasKey);
            // A missing offer, or an offer ID of "0", yields an empty URL. Otherwise a coupon deep
            // link is built with the app's URL scheme from resources; for example offerId "42"
            // gives scheme + "://coupons/?couponId=42".
            return (offerId == null || offerId.equals("0")) ? "" : MyApplication.getContext().getResources().getString(R.string.urlScheme) + "://coupons/?couponId=" + offerId;
        }

        @Override
        public String getTrackingId() {
            // Normalizes mId to an integer string: "123" stays "123" and "007" becomes "7". A
            // missing or non-numeric value such as "abc" or " 12" gives "-1".
            Integer trackingId = -1;
            String mId = bundle.getString(sTrackingKey);
            if (mId != null) {
                try {
                    trackingId = Integer.parseInt(mId);
                } catch (NumberFormatException ignore) {
                }
            }
            return trackingId.toString();
        }
    }

    /**
     * デフォルトの通知
     */
    class IntentAnalyzer4Default extends IntentAnalyzer {
        /**
         * Keys of the fallback format. Unlike the other analyzer's getters, these are read
         * straight from the stored intent, not from the bundle.
         */
        protected static final String sTrackingKey = "";
        protected static final String sMessageKey = "message";
        protected static final String sTitleKey = "title";
        protected static final String sExtrasKey = "view";

        public IntentAnalyzer4Default() {
        }

        @Override
        public boolean isTarget(Intent intent) {
            // Accepts every intent, which makes this the last-resort entry in intentAnalyzers.
            return super.isTarget(intent);
        }

        @Override
        public String getTitle() {
            return intent.getStringExtra(sTitleKey);
        }

        @Override
        public String getMessage() {
            return intent.getStringExtra(sMessageKey);
        }

        @Override
        public String getTargetUrl() {
            return intent.getStringExtra(sExtrasKey);
        }

        @Override
        public String getTrackingId() {
            return intent.getStringExtra(sTrackingKey);
        }
    }
}
