/*
 * Returns a coroutine block that completes the callback successfully with a null result.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import kotlinx.coroutines.CoroutineScope

internal fun deleteConsumerAccountSuccess(callback: VMob.ResultCallback<Void?>): suspend CoroutineScope.() -> Unit = {
    callback.onSuccess(null)
}
