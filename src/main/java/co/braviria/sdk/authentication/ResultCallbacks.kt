package co.braviria.sdk.authentication

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException

/**
 * Reports success to a callback of a call without a result value.
 */
internal fun VMob.ResultCallback<Void>.dispatchSuccess() = onSuccess(null)

/**
 * Reports a failure to a callback; an error that is no VMobException is wrapped in one.
 */
internal fun <T> VMob.ResultCallback<T>.dispatchFailure(error: Throwable) =
    onFailure(error as? VMobException ?: VMobException(error.message, error))
