package co.braviria.sdk.fcm

import co.braviria.sdk.VMob

/**
 * In FCMManager, failures are thrown rather than returned as Result.failure.
 */
interface IFCMManager {

    fun getSavedFCMToken(): String?
    suspend fun getOrRegisterFCMToken(): Result<String?>
    suspend fun unregister(): Result<Void?>

    /**
     * Callback form of getOrRegisterFCMToken, for Java callers such as FCMUtils.
     */
    fun register(callback: VMob.ResultCallback<String>)
}
