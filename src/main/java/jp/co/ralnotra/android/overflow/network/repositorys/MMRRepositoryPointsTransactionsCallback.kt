/*
 * Turns the VMob points-transactions callback into a suspending call: each callback outcome
 * resumes the continuation with a Results value.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MMRRepositoryPointsTransactionsCallback(
    private val continuation: CancellableContinuation<Results<List<PointsTransaction>>>
) : VMob.ResultCallback<List<PointsTransaction>> {
    override fun onSuccess(result: List<PointsTransaction>?) {
        // A null list from the SDK is reported as a success with an empty list, so callers never
        // receive a null payload.
        continuation.resume(Results.Success(result ?: emptyList()))
    }

    override fun onFailure(exception: VMobException?) {
        continuation.resume(Results.Failure(exception ?: VMobException("Unknown error occurred")))
    }
}
