/*
 * Returns a coroutine block that fails the callback, passing a VMobException through unchanged and
 * wrapping any other Throwable in one.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import kotlinx.coroutines.CoroutineScope

internal fun deleteConsumerAccountFailure(callback: VMob.ResultCallback<Void?>, e: Throwable): suspend CoroutineScope.() -> Unit = {
    callback.onFailure(e as? VMobException ?: VMobException(e))
}
