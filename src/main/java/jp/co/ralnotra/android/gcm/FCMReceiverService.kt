/*
 * Rewrites incoming FCM intents before the Firebase SDK handles them and routes data messages
 * onward. handleIntent first runs takeEtaPushFromSdk on the raw intent. For a push whose deeplink,
 * as sent or URL-decoded, is recognised by MdsEtaNotificationManager, that step removes the
 * display-flag keys and copies title, body and image into app data keys, so the app renders the
 * push itself. Only then does the rewritten intent go to super.handleIntent. onMessageReceived
 * drops messages carrying the uninstall-tracking key and passes the rest to NotificationUtil.
 */
package jp.co.ralnotra.android.gcm

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URLDecoder
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager
import jp.co.ralnotra.android.util.Logger

class FCMReceiverService : FirebaseMessagingService() {

    /**
     * The rewrite must come before super.handleIntent, because the superclass reads the same
     * extras.
     */
    override fun handleIntent(intent: Intent) {
        takeEtaPushFromSdk(intent)
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            // ignore uninstall-tracking messages
            return
        }

        NotificationUtil.onMessageReceived(this, remoteMessage)
    }

    /**
     * A token refresh is only logged here.
     */
    override fun onNewToken(newToken: String) {
        Logger.error(LOG_TAG, "onNewToken")
    }

    companion object {
        const val LOG_TAG = "~!MCD(GCM2FCM)"

        val DATA_KEY_DEEPLINK = "deeplink"

        val DATA_KEY_EXTENDED = "ed"

        val DISPLAY_FLAG_KEYS = listOf("gcm.n.e", "gcm.notification.e")
        val TITLE_KEYS = listOf("gcm.n.title", "gcm.notification.title")
        val BODY_KEYS = listOf("gcm.n.body", "gcm.notification.body")
        val IMAGE_KEYS = listOf("gcm.n.image", "gcm.notification.image")

        val DATA_KEY_TITLE = "notificationTitle"
        val DATA_KEY_TEXT = "notificationText"
        val DATA_KEY_TRACKING = "mId"
        val DATA_KEY_IMAGE = "image"
        val TRACKING_ID_FALLBACK = "messageId"

        /**
         * Existing non-empty values under the target key are kept. Otherwise the first non-empty
         * value among the source keys, in list order, is copied. For example, a title present only
         * under "gcm.notification.title" ends up under notificationTitle. If no source key has a
         * value, nothing is written.
         */
        private fun copyFirst(extras: Bundle, from: List<String>, to: String) {
            if (!extras.getString(to).isNullOrEmpty()) return
            val value = from.asSequence()
                .map { extras.getString(it) }
                .firstNotNullOfOrNull { if (it.isNullOrEmpty()) null else it }
                ?: return
            extras.putString(to, value)
        }

        private fun isEtaPush(extras: Bundle): Boolean {
            val deeplink = extras.getString(DATA_KEY_DEEPLINK) ?: return false
            if (MdsEtaNotificationManager.isEtaDeeplink(deeplink)) return true
            // the deeplink may arrive URL-encoded, so try the decoded version too
            val decoded = runCatching {
                URLDecoder.decode(deeplink, "utf-8")
            }.getOrNull() ?: return false
            // The decoded check only runs when decoding changed the string, so a plain deeplink is
            // not tested twice. A decode that throws makes the push count as not ETA.
            return decoded != deeplink && MdsEtaNotificationManager.isEtaDeeplink(decoded)
        }

        /**
         * Strips the display flag out of an incoming ETA push so the app renders it itself.
         *
         * @return the keys that were stripped, empty when nothing was touched.
         */
        @JvmStatic
        internal fun takeEtaPushFromSdk(intent: Intent): List<String> {
            // A missing bundle, a non-ETA deeplink, or an exception while reading extras all
            // return an empty list and leave the intent unchanged. Exceptions are logged.
            val extras = runCatching {
                intent.extras?.takeIf { isEtaPush(it) }
            }.getOrElse {
                Logger.error(LOG_TAG, "could not read the extras of an incoming push", it)
                null
            } ?: return emptyList()

            val extended = extras.getString(DATA_KEY_EXTENDED)
            // A non-empty "ed" value makes the whole push stay with the SDK untouched.
            if (!extended.isNullOrEmpty()) {
                Logger.error(LOG_TAG, "ETA push also carries `$DATA_KEY_EXTENDED`, leaving it to the SDK")
                return emptyList()
            }

            // Only the flag keys actually present are kept, in DISPLAY_FLAG_KEYS order, and that
            // same list is returned to the caller.
            val flags = DISPLAY_FLAG_KEYS.filter(extras::containsKey)
            if (flags.isEmpty()) {
                Logger.error(LOG_TAG, "ETA push carries no display flag, leaving it as is")
                return emptyList()
            }

            flags.forEach(extras::remove)
            copyFirst(extras, TITLE_KEYS, DATA_KEY_TITLE)
            copyFirst(extras, BODY_KEYS, DATA_KEY_TEXT)
            copyFirst(extras, IMAGE_KEYS, DATA_KEY_IMAGE)
            // An absent or empty mId is filled with the literal "messageId".
            if (extras.getString(DATA_KEY_TRACKING).isNullOrEmpty()) {
                extras.putString(DATA_KEY_TRACKING, TRACKING_ID_FALLBACK)
            }

            // This puts the edited bundle onto the intent that super.handleIntent later reads.
            intent.replaceExtras(extras)
            Logger.error(LOG_TAG, "ETA push: dropped $flags so the app renders it itself")
            return flags
        }
    }

}
