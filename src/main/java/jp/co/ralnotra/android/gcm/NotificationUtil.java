/*
 * Turns incoming Firebase Cloud Messaging data messages into Android notifications that open the
 * app's home activity carrying the message's tracking id, title, text and target URL. The
 * RemoteMessage entry point copies any notification payload into the data map, drops messages with
 * no data or with an excluded key, and hands the map to the private overload. That overload picks
 * the first IntentAnalyzer that accepts the map, URL-decodes its fields, optionally loads an image
 * on the main thread, and then posts through generateNotification or generateNotificationOld as a
 * remote config flag chooses. The two generators build the same notification but differ in id,
 * tag, pending-intent request code and whether earlier notifications are cleared first.
 */
package jp.co.ralnotra.android.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager;
import jp.co.ralnotra.android.overflow.view.order.PaymentProviderAuthViewActivity;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.RemoteConfigManager;
import jp.co.ralnotra.android.view.BaseActivity;

import mcdonalds.basic.McdonaldsJapanHomeActivity;

/**
 * All members are static and the class keeps no mutable state of its own; apart from
 * notifications, its only side effect is the MyApplication flag set in checkMDSOrder.
 */
public class NotificationUtil {

    /**
     * Entry point for one received message. A message whose data map is null or empty returns at
     * once, even if it carries a notification payload. Otherwise a notification payload is written
     * into the data map under the IntentAnalyzer4VMob keys, so that analyzer claims the message.
     */
    static void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        String senderId = remoteMessage.getFrom();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            String notificationTitle = notification.getTitle();
            String notificationBody = notification.getBody();
            Uri notificationImageUrl = notification.getImageUrl();
            if (notificationImageUrl != null) {
                String notificationImageUrlStr = notificationImageUrl.toString();
                if (!TextUtils.isEmpty(notificationImageUrlStr)) {
                    data.put(IntentAnalyzer4VMob.sImageUrlKey, notificationImageUrlStr);
                }
            }
            // Title and body are put even when null, overwriting any data values already stored
            // under those keys.
            data.put(IntentAnalyzer4VMob.sTitleKey, notificationTitle);
            data.put(IntentAnalyzer4VMob.sMessageKey, notificationBody);
            // Only a missing or empty mId is replaced; an existing one is kept. The fallback is
            // not numeric, so getTrackingId later turns it into -1.
            if (TextUtils.isEmpty(data.get(IntentAnalyzer4VMob.sTrackingKey))) {
                data.put(IntentAnalyzer4VMob.sTrackingKey, IntentAnalyzer4VMob.sTrackingIdFallback);
            }
        }

        Logger.error(TAG, "FCM:senderId -> " + senderId);

        if (!isNotTarget(data.keySet())) {
            Logger.error(TAG, "FCM:onMessageReceived -> " + (new Gson()).toJson(data));
            NotificationUtil.onMessageReceived(context, data);
        }
    }

    /**
     * Log tag for every log call in this class; all logging goes through Logger.error whatever its
     * severity.
     */
    private static final String TAG = "~!MCD(GCM2FCM)";
    /**
     * Shows at most one notification per message: analyzers are tried in list order and the loop
     * breaks after the first one whose isTarget accepts the map. IntentAnalyzer4VMob needs an mId
     * key, while IntentAnalyzer4Default always accepts, so it catches everything else; putting it
     * first would hide the VMob format.
     */
    private static void onMessageReceived(Context context, Map<String, String> data) {
        try {
            List<IntentAnalyzer> analyzers = Arrays.asList(
                    new IntentAnalyzer4VMob(),
                    new IntentAnalyzer4Default());
            for (final IntentAnalyzer ia : analyzers) {
                // isTarget also stores the map in the analyzer, so the getters below only work
                // after it.
                if (ia.isTarget(data)) {
                    String title = ia.getTitle();
                    String message = ia.getMessage();
                    String trackingId = ia.getTrackingId();
                    String targetUrl = ia.getTargetUrl();
                    String image = ia.getImage();
                    Logger.error(TAG, "title -> " + title);
                    Logger.error(TAG, "message -> " + message);
                    Logger.error(TAG, "targetUrl -> " + targetUrl);
                    Logger.error(TAG, "trackingId -> " + trackingId);
                    {
                        // Title and message escape every % as %25 before decoding, so literal
                        // percent signs survive while + still becomes a space: "50%+off" becomes
                        // "50%25+off" and decodes to "50% off".
                        if (message != null) message = URLDecoder.decode(message.replaceAll("%", "%25"), "utf-8");
                        if (title != null) title = URLDecoder.decode(title.replaceAll("%", "%25"), "utf-8");
                        // URL, tracking id and image are decoded as they are, so %2F becomes / and
                        // a malformed escape such as a trailing % throws IllegalArgumentException,
                        // ending handling of the whole message in the catch below with nothing
                        // posted.
                        if (targetUrl != null) targetUrl = URLDecoder.decode(targetUrl, "utf-8");
                        if (trackingId != null) trackingId = URLDecoder.decode(trackingId, "utf-8");
                        if (image != null) image = URLDecoder.decode(image, "utf-8");
                        Logger.error(TAG, "title(decode) -> " + title);
                        Logger.error(TAG, "message(decode) -> " + message);
                        Logger.error(TAG, "targetUrl(decode) -> " + targetUrl);
                        Logger.error(TAG, "trackingId(decode) -> " + trackingId);
                    }
                    // Copied into finals because the anonymous Runnable and Target below can only
                    // capture effectively final locals.
                    final String decodedTitle = title;
                    final String decodedMessage = message;
                    final String decodedTargetUrl = targetUrl;
                    final String decodedTrackingId = trackingId;
                    final String decodedImage = image;

                    // The ETA extras come from the decoded URL; a null result is how the
                    // generators tell an ordinary push from an ETA one. handleForegroundPush runs
                    // before any notification is built, with or without an image.
                    final Bundle etaExtras = MdsEtaNotificationManager.etaNotificationExtras(decodedTargetUrl);
                    MdsEtaNotificationManager.handleForegroundPush(decodedTargetUrl, etaExtras);
                    if (decodedImage != null && !decodedImage.isEmpty()) {
                        // The image load and its Target callbacks are posted to the main looper,
                        // so in this branch the notification appears asynchronously after this
                        // method has returned.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                ImageUtil.noCacheLoad(null, Uri.parse(decodedImage), new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        if (RemoteConfigManager.INSTANCE.skipNotificationChange()) {
                                            // The loaded bitmap becomes both the big picture and
                                            // the collapsed large icon in the generator.
                                            showLegacyNotification(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, bitmap, etaExtras);
                                        } else {
                                            showNotification(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, bitmap, etaExtras);
                                        }
                                    }

                                    // Only ETA messages survive a failed image load; any other
                                    // message whose image fails is dropped without a notification
                                    // or a log entry.
                                    @Override
                                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                        // The image is optional for ETA notifications: if loading fails,
                                        // the ETA notification is still posted without it.
                                        if (MdsEtaNotificationManager.isEtaDeeplink(decodedTargetUrl)) {
                                            Logger.error(TAG, "ETA push image load failed, posting without it", e);
                                            if (RemoteConfigManager.INSTANCE.skipNotificationChange()) {
                                                showLegacyNotification(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, null, etaExtras);
                                            } else {
                                                showNotification(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, null, etaExtras);
                                            }
                                        }
                                    }

                                    // No placeholder is shown; the notification waits for
                                    // onBitmapLoaded or onBitmapFailed.
                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    }
                                });
                            }
                        });
                    } else {
                        // Without an image the generator runs synchronously on the caller's thread
                        // with a null bitmap, which selects BigTextStyle.
                        if (RemoteConfigManager.INSTANCE.skipNotificationChange()) {
                            generateNotificationOld(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, null, etaExtras);
                        } else {
                            generateNotification(context, decodedMessage, decodedTitle, decodedTargetUrl, decodedTrackingId, null, etaExtras);
                        }
                    }
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support; this catch exists for the
            // checked exception URLDecoder.decode declares.
            Logger.error(TAG, "Unsupported encoding while receiving push message", e);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, "Illegal URL encoded character sequence", e);
        }
    }

    /**
     * Package-level wrapper that lets the image callback reach the private current generator.
     */
    static void showNotification(Context context, String message, String title, String targetUrl, String trackingId, Bitmap bitmap, Bundle etaExtras) {
        generateNotification(context, message, title, targetUrl, trackingId, bitmap, etaExtras);
    }

    /**
     * Package-level wrapper for the private old generator, used when the remote config flag asks
     * to skip the notification change.
     */
    static void showLegacyNotification(Context context, String message, String title, String targetUrl, String trackingId, Bitmap bitmap, Bundle etaExtras) {
        generateNotificationOld(context, message, title, targetUrl, trackingId, bitmap, etaExtras);
    }

    /*************************************************************************/
    // ↓Foreground notification generator↓
    /*************************************************************************/
    public static void cancelAllNotifications(Context context) {
        // A null context is a no-op, and any Throwable from the manager is logged rather than
        // thrown.
        try {
            if (context != null) {
                NotificationManagerCompat.from(context).cancelAll();
            }
        } catch (Throwable t) {
            Logger.error(TAG, "cancelAll", t);
        }
    }

    /**
     * Sets MyApplication.isContinueMDSOrderFromPaymentProviderPage when the latest activity is
     * PaymentProviderAuthViewActivity showing a delivery order and the push targets the delivery
     * deep link compared below. This method only sets the flag to true and never clears it. Only
     * generateNotification calls it; the old generator does not.
     */
    private static void checkMDSOrder(String targetUrl) {
        try {
            Activity activity = DumbActivityLifecycleCallbacks.getInstance().latestActivity();
            if ((activity instanceof PaymentProviderAuthViewActivity)
                    && ((PaymentProviderAuthViewActivity) activity).isDeliveryOrder()) {
                // The comparison is exact, so a trailing slash or query string does not match. A
                // null targetUrl throws here and is only logged by the catch below, leaving the
                // flag unchanged.
                if (targetUrl.equals("mcdonaldsjp://delivery"))
                    MyApplication.isContinueMDSOrderFromPaymentProviderPage = true;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Derives an id from day of month and time to the second, formatted ddHHmmss with Locale.US so
     * the digits are ASCII. The 31st at 23:59:59 gives 31235959, which fits in an int; leading
     * zeros drop, so the 5th at 12:00:00 gives 5120000. The same value recurs every month on that
     * day and time.
     */
    public static int createId() {
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
    }

    /**
     * Registers the channel whose id, read from the same string resource, both generators post to.
     * Creating a channel whose id already exists does not reset its importance, lights or
     * vibration, so repeated calls are harmless. Any Throwable, including one from the
     * NotificationChannel constructor, is swallowed.
     */
    public static void createNotificationChannels(Context context) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            /***********************************/
            // create android channel
            /***********************************/
            NotificationChannel channel = new NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    "デフォルト",
                    importance);
            channel.enableLights(true);
            channel.enableVibration(true);

            if (nm != null) {
                nm.createNotificationChannel(channel);
            }
        } catch (Throwable th) {
            // ignore
        }
    }

    /**
     * Current generator: each post gets a time-based id from createId, or the ETA id under the
     * mds_eta tag, so notifications stack rather than replace each other. The id doubles as the
     * PendingIntent request code, so each notification keeps its own extras under
     * FLAG_UPDATE_CURRENT.
     */
    private static void generateNotification(Context context,
                                             String message,
                                             String title,
                                             String targetUrl,
                                             String trackingId,
                                             Bitmap bitmap,
                                             Bundle etaExtras) {
        /***********************************/
        // create builder
        /***********************************/
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getString(R.string.default_notification_channel_id))
                .setContentTitle(title)
                .setContentText(message);

        /***********************************/
        // create large icon
        /***********************************/
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // The launcher icon is the default large icon; a pushed image replaces it below.
        builder.setLargeIcon(largeBitmap);

        /***********************************/
        // create small icon
        /***********************************/
        builder.setSmallIcon(R.drawable.ic_notification_new);

        /***********************************/
        // create style
        /***********************************/
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(bitmap);
            // Passing null to bigLargeIcon hides the large icon when expanded so only the big
            // picture shows, while the collapsed view shows the pushed image as its large icon.
            style.bigLargeIcon((Bitmap) null);
            builder.setLargeIcon(bitmap);
            builder.setStyle(style);
        } else {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            // BigTextStyle lets a long message expand past one line when the notification is
            // opened out.
            style.bigText(message);
            builder.setStyle(style);
        }

        int notificationId = createId();
        String notificationTag = null;
        if (etaExtras != null) {
            // For ETA pushes MdsEtaNotificationManager supplies the id, receiving the time-based
            // id as its second argument. The mds_eta tag keeps these ids apart from untagged ones,
            // because the manager matches notifications by tag and id together.
            notificationId = MdsEtaNotificationManager.etaNotificationId(etaExtras, notificationId);
            notificationTag = "mds_eta";
        }

        /***********************************/
        // create intent
        /***********************************/
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(context.getPackageName(), McdonaldsJapanHomeActivity.class.getName());
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // with it clears any existing task so the home activity starts fresh with these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Runs at post time, so it checks the activity in front when the push arrives, not when
        // the user taps.
        NotificationUtil.checkMDSOrder(targetUrl);

        {
            // ETA extras are added after the standard bundle, so any key they share overrides the
            // standard value.
            Bundle bundle = BaseActivity.newStartActivityBundle(trackingId , title, message, targetUrl);
            if (etaExtras != null) {
                // carry the ETA extras into the launch intent
                bundle.putAll(etaExtras);
            }
            intent.putExtras(bundle);
        }

        /***********************************/
        // create pending intent
        /***********************************/
        // FLAG_UPDATE_CURRENT: 既存のものを更新, FLAG_IMMUTABLE: 改変を防ぐ
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        /***********************************/
        // set sound
        /***********************************/
        builder.setDefaults(Notification.DEFAULT_SOUND);

        /***********************************/
        // automatically removes
        /***********************************/
        builder.setAutoCancel(true);

        // Also attach the ETA extras to the notification itself.
        if (etaExtras != null) builder.addExtras(etaExtras);

        /***********************************/
        // show notification
        /***********************************/
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A later post with the same tag and id replaces this one, so two ETA pushes given the
        // same ETA id update a single notification.
        notificationManager.notify(notificationTag, notificationId, builder.build());
    }

    /**
     * Old generator: same content and launch intent as generateNotification, but it keeps only one
     * notification. Request code 0 makes every post reuse one PendingIntent whose extras
     * FLAG_UPDATE_CURRENT overwrites, and it posts under a fixed id from resources after
     * cancelling all. It ignores the ETA id and tag and skips checkMDSOrder.
     */
    private static void generateNotificationOld(Context context,
                                                String message,
                                                String title,
                                                String targetUrl,
                                                String trackingId,
                                                Bitmap bitmap,
                                                Bundle etaExtras) {
        /***********************************/
        // create builder
        /***********************************/
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getString(R.string.default_notification_channel_id))
                .setContentTitle(title)
                .setContentText(message);

        /***********************************/
        // create large icon
        /***********************************/
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(largeBitmap);

        /***********************************/
        // create small icon
        /***********************************/
        builder.setSmallIcon(R.drawable.ic_notification_new);

        /***********************************/
        // create style
        /***********************************/
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(bitmap);
            style.bigLargeIcon((Bitmap) null);
            builder.setLargeIcon(bitmap);
            builder.setStyle(style);
        } else {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            builder.setStyle(style);
        }

        /***********************************/
        // create intent
        /***********************************/
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(context.getPackageName(), McdonaldsJapanHomeActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        {
            Bundle bundle = BaseActivity.newStartActivityBundle(trackingId, title, message, targetUrl);
            if (etaExtras != null) {
                // carry the ETA extras into the launch intent
                bundle.putAll(etaExtras);
            }
            intent.putExtras(bundle);
        }

        /***********************************/
        // create pending intent
        /***********************************/
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        /***********************************/
        // set sound
        /***********************************/
        builder.setDefaults(Notification.DEFAULT_SOUND);

        /***********************************/
        // automatically removes
        /***********************************/
        builder.setAutoCancel(true);

        // Also attach the ETA extras to the notification itself.
        if (etaExtras != null) builder.addExtras(etaExtras);

        /***********************************/
        // show notification
        /***********************************/
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // cancelAll runs before notify and removes every notification this app shows, including
        // those from generateNotification; if cancelling fails, the error is logged and the post
        // still happens.
        int notificationId = context.getResources().getInteger(R.integer.notification_id_default);
        try {
            notificationManager.cancelAll();
        } catch (Throwable t) {
            Logger.error(TAG, "cancelAll", t);
        }
        // Posted without a tag, so the mds_eta tag from generateNotification never applies here.
        notificationManager.notify(notificationId, builder.build());
    }
    /*************************************************************************/
    // ↑Foreground notification generator↑
    /*************************************************************************/

    // Messages carrying any of these keys are not shown by this class.
    private static boolean isNotTarget(Set<String> set) {
        // Matching is on key presence only and values are never read, so even an empty value under
        // one of these keys excludes the message.
        for (final String key : Arrays.asList("et_send_type_extra", "et_open_type_extra", "_c",
                "content-available", "alert")) {
            if (set.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /*************************************************************************/
    // ↓IntentAnalyzer↓
    /*************************************************************************/
    static abstract class IntentAnalyzer {
        /**
         * Set by isTarget and read by every getter, so isTarget must be called before any getter
         * on the same instance.
         */
        protected Map<String, String> data;

        public abstract String getImage();

        public abstract String getMessage();

        public abstract String getTargetUrl();

        public abstract String getTitle();

        public abstract String getTrackingId();

        /**
         * Stores the map and accepts it unconditionally; subclasses call this first to record the
         * map before adding their own checks.
         */
        public boolean isTarget(Map<String, String> data) {
            this.data = data;
            return true;
        }
    }

    /**
     * Fallback format reading plain image, message, title and view keys; the view value is passed
     * on as the target URL without change.
     */
    static class IntentAnalyzer4Default extends IntentAnalyzer {
        static final String sImageUrlKey = "image";
        static final String sExtrasKey = "view";
        static final String sMessageKey = "message";
        static final String sTitleKey = "title";
        static final String sTrackingKey = "";

        @Override
        public String getImage() {
            return data.get(sImageUrlKey);
        }

        @Override
        public String getMessage() {
            return data.get(sMessageKey);
        }

        @Override
        public String getTargetUrl() {
            return data.get(sExtrasKey);
        }

        @Override
        public String getTitle() {
            return data.get(sTitleKey);
        }

        @Override
        public String getTrackingId() {
            return data.get(sTrackingKey);
        }

        @Override
        public boolean isTarget(Map<String, String> data) {
            return super.isTarget(data);
        }
    }

    /**
     * Format identified by an mId key; notification payloads are rewritten into this shape by the
     * RemoteMessage entry point.
     */
    static class IntentAnalyzer4VMob extends IntentAnalyzer {
        static final String sImageUrlKey = "image";
        static final String sExtrasKey = "offerId";
        static final String sExtendedDataKey = "ed";
        static final String sExtendedDeepLink = "deeplink";
        static final String sExtendedDataDeepLinkKey = "url_scheme";
        static final String sMessageKey = "notificationText";
        static final String sTitleKey = "notificationTitle";
        static final String sTrackingKey = "mId";
        /**
         * Not a map key: it is the value stored under mId when a notification payload lacks one.
         */
        static final String sTrackingIdFallback = "messageId";

        @Override
        public String getImage() {
            return data.get(sImageUrlKey);
        }

        @Override
        public String getMessage() {
            return data.get(sMessageKey);
        }

        @Override
        public String getTargetUrl() {
            // Resolves the target in priority order: a string url_scheme inside the JSON under ed,
            // then the deeplink value, then a coupon URL built from offerId, else the empty
            // string. When ed is non-empty, deeplink is never consulted, even if ed has no usable
            // url_scheme.
            String targetUrlFromED = data.get(sExtendedDataKey);
            String targetUrlFromDeepLink = data.get(sExtendedDeepLink);
            if (!TextUtils.isEmpty(targetUrlFromED)) {
                try {
                    // Gson parses into a map of Objects, so url_scheme must be a JSON string; a
                    // number or object fails the instanceof check. Malformed JSON, or JSON null
                    // that leaves the map null, throws into the catch and falls through to
                    // offerId.
                    Map<String, Object> uri = new Gson().fromJson(targetUrlFromED, Map.class);
                    if (uri.containsKey(sExtendedDataDeepLinkKey)) {
                        Object s = uri.get(sExtendedDataDeepLinkKey);
                        if (s instanceof String) {
                            return (String) s;
                        }
                    }
                } catch (Exception e) {
                    // fall back to the coupon URL
                }
            } else if (!TextUtils.isEmpty(targetUrlFromDeepLink)) {
                return targetUrlFromDeepLink;
            }

            String result = data.get(sExtrasKey);
            // An offerId of 0 or empty means no coupon. For offerId 123 the result is the app's
            // urlScheme resource followed by ://coupons/?couponId=123.
            if (result != null && !result.equals("0") && !result.equals("")) {
                return MyApplication.getContext().getResources().getString(R.string.urlScheme)
                        + "://coupons/?couponId=" + result;
            } else {
                // Returns the empty string rather than null, and that is what the decode step and
                // the generators receive.
                return "";
            }
        }

        @Override
        public String getTitle() {
            return data.get(sTitleKey);
        }

        @Override
        public String getTrackingId() {
            // Normalises mId through int parsing: 42 stays 42 and 042 becomes 42, while an absent,
            // non-numeric or out-of-int-range value such as the messageId fallback gives -1.
            Integer result = -1;
            String id = data.get(sTrackingKey);
            if (id != null) {
                try {
                    result = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
            return result.toString();
        }

        @Override
        public boolean isTarget(Map<String, String> data) {
            // super.isTarget records the map before the checks below run.
            if (!super.isTarget(data)) {
                return false;
            } else if (data == null) {
                return false;
            }

            // check tracking id existence
            Set<String> set = data.keySet();
            // Looping over a one-element list amounts to a containsKey check for mId; its value
            // may be anything, even empty.
            for (String key : Collections.singletonList(sTrackingKey)) {
                if (set.contains(key)) {
                    return true;
                }
            }
            return false;
        }
    }
    /*************************************************************************/
    // ↑IntentAnalyzer↑
    /*************************************************************************/
}
