/*
 * Links this device's FCM token to a GCM-type cross reference and turns the callback-based create
 * call into a suspend Result that holds the token. deleteCrossReference only unregisters FCM and
 * does not contact the cross-reference service.
 */
package co.braviria.sdk.crossreference

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.crossreference.model.CrossReference
import co.braviria.sdk.fcm.FCMManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class InternalCrossReferencesManager : KoinComponent {

    private val fcmManager: FCMManager by inject()

    suspend fun getOrRegisterFcmTokenAndLinkCrossReference(): Result<String> {
        val fcmToken = fcmManager.getOrRegisterFCMToken().getOrNull()

        // A failed token lookup becomes null through getOrNull, so it fails here the same way an
        // empty token does, with no network call.
        if (fcmToken.isNullOrEmpty()) {
            return Result.failure(VMobException("Cannot create cross references because of the failure of FCM registration"))
        } else {
            val TAG = "InternalCrossReferencesManager"

            Timber.tag(TAG).i("Register FCM token with CrossReference")
            // The caller stays suspended until one of the callbacks fires. The manager fires
            // neither when no Koin context exists.
            return suspendCoroutine { continuation ->
                CrossReferencesManager.createCrossReference(CrossReference.Type.GCM, fcmToken, true, object : VMob.ResultCallback<Void> {
                    override fun onFailure(exception: VMobException?) {
                        // A null exception, such as a failure that is not a VMobException, is
                        // replaced with a generic one.
                        continuation.resume(
                                Result.failure(exception ?: VMobException("Failed to Create Cross Reference"))
                        )
                    }

                    override fun onSuccess(result: Void?) {
                        continuation.resume(
                                Result.success(fcmToken)
                        )
                        Timber.tag(TAG).d("Successfully registered device with CrossReference")
                    }
                })
            }
        }
    }

    suspend fun deleteCrossReference() {
        fcmManager.unregister()
    }
}
