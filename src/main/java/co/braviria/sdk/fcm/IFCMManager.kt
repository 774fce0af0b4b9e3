package co.braviria.sdk.fcm

/**
 * In FCMManager, failures are thrown rather than returned as Result.failure.
 */
interface IFCMManager {

    fun getSavedFCMToken(): String?
    suspend fun getOrRegisterFCMToken(): Result<String?>
    suspend fun unregister(): Result<Void?>
}
