/*
 * Builds a coroutine block that reports success to the callback with null.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import kotlinx.coroutines.CoroutineScope

internal fun deleteDeviceAccountSuccess(callback: VMob.ResultCallback<Void?>): suspend CoroutineScope.() -> Unit = {
    callback.onSuccess(null)
}
