/*
 * Gets the device's Firebase messaging token, keeps it in shared preferences, and clears it on
 * unregister. Firebase task listeners are turned into suspend functions with suspendCoroutine.
 * Each success path writes or removes the stored key before resuming, so getSavedFCMToken matches
 * the last completed call. register runs the suspend call in a main-dispatcher coroutine for
 * callback users.
 */
package co.braviria.sdk.fcm

import co.braviria.sdk.VMob
import co.braviria.sdk.util.SharedPreferencesUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FCMManager: IFCMManager {

    private val tag = FCMManager::class.java.name

    /**
     * Continuations resume on the main dispatcher, so register's callback runs on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override suspend fun getOrRegisterFCMToken(): Result<String?> = suspendCoroutine { cont ->
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { result ->
                Timber.tag(tag).d("Successfully registered device with FCM")
                // Stored before resuming, so the saved token is already updated when the caller
                // continues.
                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN, result.token)
                cont.resume(Result.success(result.token))
            }
            .addOnFailureListener { e ->
                Timber.tag("FCMManager").e(e, "Failed to register device with FCM")
                // The failure is rethrown to the caller rather than returned as a Result
                cont.resumeWith(Result.failure(e))
            }
    }

    /**
     * Runs getOrRegisterFCMToken on the main scope and reports the token, or its failure as an
     * FCMException, to the callback.
     */
    override fun register(callback: VMob.ResultCallback<String>) {
        coroutineScope.launch {
            // Both the thrown failure and any Result.failure reach the second branch, where they
            // are wrapped in FCMException.
            runCatching { getOrRegisterFCMToken().getOrThrow() }.fold(
                { token -> callback.onSuccess(token) },
                { e -> callback.onFailure(FCMException(e)) }
            )
        }
    }

    /**
     * Reads only the stored value and makes no Firebase call.
     */
    override fun getSavedFCMToken(): String? =
        SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN)

    override suspend fun unregister(): Result<Void?> = suspendCoroutine { cont ->
        FirebaseInstallations.getInstance().delete().addOnSuccessListener { void ->
            Timber.tag(tag).d("Successfully unregistered device with FCM")
            // Cleared before resuming, so no stale token is read once unregister returns.
            SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN)
            cont.resume(Result.success(void))
        }.addOnFailureListener { e ->
            Timber.tag("FCMManager").e(e, "Failed to unregister device with FCM")
                // The failure is rethrown to the caller rather than returned as a Result
                cont.resumeWith(Result.failure(e))
        }
    }
}
