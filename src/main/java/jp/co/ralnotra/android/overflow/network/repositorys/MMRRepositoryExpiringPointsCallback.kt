/*
 * Turns the callback-style VMob expiring-points request into a suspending call by resuming the
 * given continuation with Results.Success or Results.Failure.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MMRRepositoryExpiringPointsCallback(
    private val continuation: CancellableContinuation<Results<List<LoyaltyCardExpiringPoints>>>
) : VMob.ResultCallback<List<LoyaltyCardExpiringPoints>> {

    override fun onSuccess(points: List<LoyaltyCardExpiringPoints>) {
        continuation.resume(Results.Success(points))
    }

    override fun onFailure(exception: VMobException?) {
        // A null exception is replaced with a generic VMobException, so Results.Failure always
        // carries a non-null error.
        continuation.resume(Results.Failure(exception ?: VMobException("Unknown error occurred")))
    }
}
