/*
 * Signs the device in to Firebase Auth anonymously and syncs device state into a Firestore "users"
 * document keyed by the Analytics app instance id. That state is the FCM token, notification
 * permission, trimmed device id and push settings. TokenCache keeps the last value written, so a
 * write happens only when a value changes. A failed write clears the cached value so that a later
 * call tries again. It also looks up one pending in-app message for today from "in_app_messages"
 * and marks it displayed before handing it to the caller. Once a message has been marked, fetching
 * stops for the rest of the day.
 */
package jp.co.ralnotra.android.util

import androidx.core.app.NotificationManagerCompat

import co.braviria.sdk.util.Utils

import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.toObject

import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.cache.AppMessageCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.overflow.model.OtherConst
import jp.co.ralnotra.android.overflow.utils.TimeUtil

object FirebaseManager {

    /**
     * Token sync runs first. The campaign copy of the token is saved at once, whatever happens
     * with sign-in or Firestore.
     */
    fun auth(fcmToken: String) {
        anonymouslyAuth(fcmToken)
        TokenCache.saveFcmTokenForCampaign(fcmToken)
    }

    /**
     * If a user is already signed in, this returns without syncing the device id. The sync runs
     * only after a fresh anonymous sign-in succeeds.
     */
    fun auth() {
        if (FirebaseAuth.getInstance().currentUser != null) return

        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                saveDeviceIdAndUserId()
            }
        }
    }

    /**
     * 　匿名認証
     */
    private fun anonymouslyAuth(fcmToken: String) {
        // A token that differs from the cached one triggers a full sync. An unchanged token only
        // rechecks permission and device id, and both of those have their own change checks.
        if (TokenCache.token != fcmToken) {
            // The token is cached before the asynchronous work. If that work fails, removeToken
            // undoes it so the next call with the same token counts as new again.
            TokenCache.saveToken(fcmToken)

            if (FirebaseAuth.getInstance().currentUser != null) {
                saveFcmTokenForDevices(fcmToken)
                saveNotificationPermission()
                saveDeviceIdAndUserId()
                return
            }

            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    saveFcmTokenForDevices(fcmToken)
                    saveNotificationPermission()
                    saveDeviceIdAndUserId()
                } else {
                    TokenCache.removeToken()
                }
            }
            return
        }

        saveNotificationPermission()
        saveDeviceIdAndUserId()
    }

    /**
     * This may return null. Callers compare it with "!= true", so null counts as disabled.
     */
    private fun checkPushIsEnabled(): Boolean? {
        return ContentsManager.Preference.getUserConfig().receiveKetchupPushNotifications
    }

    @Suppress("RedundantIf")
    private fun isFetchMessage(): Boolean {
        // A value of 0 means no fetch has been recorded yet.
        val lastFetchTime = AppMessageCache.getLastFetchTime()
        if (lastFetchTime == 0L) {
            return true
        } else {
            val fetchInterval = RemoteConfigManager.getInAppNotificationFirestoreCacheTime()
            // The interval is in minutes. For example, 30 gives 30 * 60 * 1000 = 1,800,000 ms, so
            // a fetch is allowed once more than 30 minutes have passed.
            if (System.currentTimeMillis() - lastFetchTime > fetchInterval * 60 * 1000) {
                return true
            } else {
                return false
            }
        }
    }

    private fun isFetchMessageToday(): Boolean {
        // No stored date means a message has never been marked displayed, so fetching is allowed.
        val lastFetchDate = AppMessageCache.getLastFetchDate() ?: return true
        val today = TimeUtil.todayDate()
        return lastFetchDate != today
    }

    private fun saveDeviceIdAndUserId() {
        // This does nothing unless TrackUtil returns a non-empty user id.
        TrackUtil.getUserId()?.takeIf { it.isNotEmpty() }?.let { userId ->
            var deviceIdPiece = ""
            try {
                val deviceId = Utils.getEncryptedDeviceId()
                if (deviceId != null) {
                    // keep only the last 36 characters of the device id
                    deviceIdPiece =
                        if (deviceId.length > 36) deviceId.substring(deviceId.length - 36, deviceId.length)
                        else deviceId

                }
            } catch (e: Exception) {
                // The failure is recorded and the method goes on with deviceIdPiece still empty.
                FirebaseCrashlytics.getInstance().recordException(Exception("saveDeviceIdAndUserId failed message = ${e.message}"))
            }
            // The cache is written before the Firestore update, and failure removes it so the next
            // call retries. An unchanged id skips the write.
            if (TokenCache.deviceId != deviceIdPiece) {
                TokenCache.saveDeviceId(deviceIdPiece)

                FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (!task.result.isNullOrBlank()) {
                            task.result?.let { appInstanceId ->

                                var map = hashMapOf<String, Any>()
                                map["firebase_user_id"] = userId
                                map["device_id"] = deviceIdPiece

                                val ref = FirebaseFirestore.getInstance().collection("users").document(appInstanceId)
                                // update fails if the document does not exist yet.
                                // saveFcmTokenForDevices creates it with a merge.
                                ref.update(map)
                                        .addOnFailureListener {
                                            TokenCache.removeDeviceId()
                                        }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the FCM token of this device to Firestore
     */
    private fun saveFcmTokenForDevices(fcmToken: String) {
        // An empty token is neither written nor rolled back.
        if (fcmToken.isEmpty()) return

        FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (!task.result.isNullOrBlank()) {
                    task.result?.let { deviceId ->

                        val map = hashMapOf<String, Any>()
                        map["device_token"] = fcmToken
                        map["platform"] = "android"

                        // set with merge creates the document and keeps its other fields, which
                        // is why anonymouslyAuth runs this before the update calls.
                        FirebaseFirestore.getInstance().collection("users").document(deviceId).set(map, SetOptions.merge())
                            .addOnFailureListener {
                                TokenCache.removeToken()
                            }
                    }
                }
            }
        }
    }

    /**
     * The callback gets null only when the query succeeds with no documents. On a query failure, a
     * null snapshot or a parse error, it is never called.
     */
    fun fetchAppMessage(callback: (AppMessage?) -> Unit) {
        // The checks run in order from cheapest to costliest. The time check comes last because it
        // reads remote config.
        if (FirebaseAuth.getInstance().currentUser == null) return
        if (checkPushIsEnabled() != true) return
        if (!LanguageManager.isJp()) return // in-app messages are only fetched in Japanese
        if (!isFetchMessageToday()) return
        if (!isFetchMessage()) return

        FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                val deviceId = it.result
                if (!deviceId.isNullOrBlank()) {
                    // The fetch time is stored before the query runs. A failed query still waits
                    // out the full interval before the next try.
                    AppMessageCache.saveLastFetchTime(System.currentTimeMillis())
                    // The query selects messages for this instance id that are scheduled for today
                    // and not yet displayed. It orders them by highest value, then oldest
                    // created_at, and keeps one.
                    FirebaseFirestore.getInstance().collection("in_app_messages")
                        .whereEqualTo("user_pseudo_id", deviceId)
                        .whereArrayContains("display_dates", TimeUtil.todayDate())
                        .whereEqualTo("displayed_at", null)
                        .orderBy("value", Query.Direction.DESCENDING)
                        .orderBy("created_at")
                        .limit(1)
                        .get()
                        .addOnSuccessListener { snapshots ->
                            if (snapshots == null) {
                                FirebaseCrashlytics.getInstance().recordException(Throwable("Fetch in app message error: QuerySnapshot is null"))
                            } else {
                                if(snapshots.documents.isEmpty()){
                                    //no message to show
                                    callback.invoke(null)
                                } else {
                                    // Because of limit(1), this loop handles at most one document.
                                    for (document in snapshots.documents) {
                                        try {
                                            val message = document.toObject<AppMessage>()
                                            if (message != null) {
                                                // The document id is copied in so that
                                                // updateAppMessage can address the same document.
                                                message.id = document.id
                                                updateAppMessage(message, callback)
                                            }
                                        } catch (e: Exception) {
                                            FirebaseCrashlytics.getInstance().recordException(Throwable("Fetch in app message error: document.toObject<AppMessage>()  ${e.message}"))
                                        }
                                    }
                                }

                            }
                        }
                        .addOnFailureListener { exception ->
                            FirebaseCrashlytics.getInstance().recordException(Throwable("Fetch in app message error: ${exception.message}"))
                        }
                }
            }
        }
    }

    /**
     * Request an ID token from firebase auth
     * @param successHandler The block to execute when the ID token has been retrieved successfully with the ID token as a parameter
     * @param errorHandler The block to execute when the ID token could not be retrieved
     */
    fun requestIdToken(successHandler: (String) -> Unit, errorHandler: () -> Unit) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // getIdToken(true) forces a refresh. When no user is signed in, neither handler is called.
        firebaseUser?.getIdToken(true)?.addOnCompleteListener {
            // A token counts as valid only if the task succeeded and the token is non-null and
            // non-empty. Anything else goes to errorHandler.
            val idToken = if (it.isSuccessful) it.result?.token else null
            if (it.isSuccessful && idToken != null && idToken.isNotEmpty()) {
                successHandler(idToken)
            } else {
                errorHandler()
            }
        }
    }

    fun saveAppInstanceId() {
        FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (!task.result.isNullOrBlank()) {
                    task.result?.let { deviceId ->
                        OtherConst.fbInstanceId = deviceId
                    }
                }
            }
        }
    }

    fun saveNotificationForDevices(userConfig: JapanUserModel?) {
        FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (!task.result.isNullOrBlank()) {
                    task.result?.let { deviceId ->
                        val map = hashMapOf<String, Any>()
                        // A null config writes true for both flags.
                        map["receive_plx_push_notifications"] = userConfig?.deprecatedPushMessage ?: true
                        map["receive_ketchup_push_notifications"] = userConfig?.receiveKetchupPushNotifications ?: true

                        FirebaseFirestore.getInstance().collection("users").document(deviceId).update(map)
                            .addOnFailureListener {
                                // A failure clears the cached FCM token. The next auth(fcmToken)
                                // then runs the full sync again, including this document's token.
                                TokenCache.removeToken()
                            }
                    }
                }
            }
        }
    }

    /**
     * notification_permission
     */
    fun saveNotificationPermission() {
        // The permission is stored as the string "allow" or "decline", depending on whether
        // notifications are currently enabled.
        val newNotificationPermission = if (NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled()) "allow" else "decline"

        if (TokenCache.notificationPermission != newNotificationPermission) {
            // The cache is updated before the write and removed if the write fails, so an
            // unchanged state is not sent again until the write succeeds.
            TokenCache.saveNotificationPermission(newNotificationPermission)

            FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (!task.result.isNullOrBlank()) {
                        task.result?.let { deviceId ->
                            val map = hashMapOf<String, Any>()
                            map["notification_permission"] = newNotificationPermission
                            FirebaseFirestore.getInstance().collection("users").document(deviceId).update(map)
                                    .addOnFailureListener {
                                        TokenCache.removeNotificationPermission()
                                    }
                        }
                    }
                }
            }
        }
    }

    fun updateAppMessage(appMessage: AppMessage?, callback: (AppMessage) -> Unit) {
        // A null message is ignored and the callback is not called.
        if (appMessage == null) return
        val db = FirebaseFirestore.getInstance()
        // The local copy gets the device time for the callback, while Firestore stores the server
        // timestamp.
        appMessage.displayed_at = Timestamp.now()
        // This update takes the message out of the "displayed_at == null" query, so it is not
        // fetched again.
        db.collection("in_app_messages").document(appMessage.id)
            .update("displayed_at", FieldValue.serverTimestamp())
            .addOnSuccessListener {
                // Marking today's date here stops further fetches for the day. If the update
                // fails, neither this nor the callback runs.
                AppMessageCache.saveLastFetchDate(TimeUtil.todayDate())
                callback.invoke(appMessage)
            }
    }

}
