/*
 * Builds a coroutine block reporting device-account deletion failure, keeping VMobException errors
 * as they are and wrapping any other Throwable.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import kotlinx.coroutines.CoroutineScope

internal fun deleteDeviceAccountFailure(callback: VMob.ResultCallback<Void?>, e: Throwable): suspend CoroutineScope.() -> Unit = {
    callback.onFailure(e as? VMobException ?: VMobException(e))
}
