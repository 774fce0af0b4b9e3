package jp.co.ralnotra.android.network.newvmob

import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the callback passed to block reports a result or a failure.
internal suspend fun <T> awaitResult(
    block: (callback: ApiResultCallback<T>) -> Unit
): T = suspendCancellableCoroutine { continuation ->
    block(object : ApiResultCallback<T> {
        override fun onFailure(exception: Exception) {
            // The exception is rethrown where the caller suspended. Any second callback after a
            // resume throws IllegalStateException.
            continuation.resumeWithException(exception)
        }
        override fun onSuccess(objects: T) {
            // If the coroutine was already cancelled, this resume is ignored and the value is
            // dropped.
            continuation.resume(objects)
        }
    })
}

// Suspends until the success-only callback passed to block delivers a value.
internal suspend fun <T> awaitSuccess(
    block: (callback: ApiSuccessResultCallback<T>) -> Unit
): T = suspendCancellableCoroutine { continuation ->
    block(object : ApiSuccessResultCallback<T> {
        // There is no failure path, so the caller stays suspended until this fires or the
        // coroutine is cancelled.
        override fun onSuccess(result: T) {
            continuation.resume(result)
        }
    })
}

// Suspends until the callback passed to block completes, discarding the Void payload.
internal suspend fun awaitVoid(
    block: (callback: ApiResultCallback<Void>) -> Unit
) = suspendCancellableCoroutine<Unit> { continuation ->
    block(object : ApiResultCallback<Void> {
        override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
        }
        override fun onSuccess(objects: Void?) {
            // A Void payload can only be null, so only completion is passed on.
            continuation.resume(Unit)
        }
    })
}
