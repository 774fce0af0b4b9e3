/*
 * Sends a request through NetworkManager.sendRequest and returns its Result, while also reporting
 * the outcome to an optional ResultCallback. A success value goes to onSuccess, and a failure goes
 * to onFailure as a VMobException. The caller gets the same Result whether or not a callback is
 * given.
 */
package co.braviria.sdk.network

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import kotlin.coroutines.CoroutineContext

internal suspend fun <T : Any> NetworkManager.sendRequestWithCallback(
    request: Request,
    context: CoroutineContext = Dispatchers.IO,
    callback: VMob.ResultCallback<T>?,
): Result<T> =
    this
        .sendRequest<T>(request, context)
        .also {
            if (it.isSuccess) callback?.onSuccess(it.getOrThrow())
            it.exceptionOrNull()?.let { e -> callback?.onFailure(e as VMobException) }
        }

/**
 * Variant for endpoints that return no response body. The callback receives
 * null on success.
 */
internal suspend fun NetworkManager.sendRequestWithVoidResponse(
    request: Request,
    context: CoroutineContext = Dispatchers.IO,
    callback: VMob.ResultCallback<Void>?,
) {
    this
        .sendRequest<Void>(request, context)
        .also {
            // Void has no usable instance, so success is reported as null and the body value is
            // ignored.
            if (it.isSuccess) callback?.onSuccess(null)
            it.exceptionOrNull()?.let { e -> callback?.onFailure(e as VMobException) }
        }
}
