/*
 * Loads the loyalty card instance and, when asked, the card's expiring points at the same time in
 * the caller's scope, then merges both into one Results. Each child stores its payload in a local
 * variable and any error in a shared AtomicReference. Both children are awaited before those
 * locals are read. A failure in either call makes the whole result a Failure, and thrown
 * exceptions are also turned into VMobException failures.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import co.braviria.sdk.VMobException
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import java.util.concurrent.atomic.AtomicReference
import jp.co.ralnotra.android.mmr.MMRConstants
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchLoyaltyCardInstanceBody(
    shouldFetchExpiringPoints: Boolean
): Results<Pair<LoyaltyAccount?, List<LoyaltyCardExpiringPoints>?>> {
    val errorHolder = AtomicReference<Throwable?>(null)
    var fetchedInstance: LoyaltyAccount? = null
    var expiringPoints: List<LoyaltyCardExpiringPoints>? = null

    try {
        val mmrCardID = Endpoint.mmrCardID

        val cardInstanceDeferred = async {
            when (val instanceResult = MMRRepository.fetchLoyaltyCardInstances(mmrCardID)) {
                is Results.Success -> {
                    fetchedInstance = instanceResult.data
                    // As a side effect, the instance id is also stored in MMRConstants; a success
                    // with null data stores an empty string.
                    MMRConstants.LOYALTY_CARD_INSTANCE_ID = instanceResult.data?.id ?: ""
                }
                is Results.Failure -> {
                    errorHolder.set(instanceResult.error)
                }
            }
        }

        val expiringPointsDeferred = if (shouldFetchExpiringPoints) {
            async {
                when (val pointsResult = MMRRepository.getExpiringPoints(mmrCardID, 30)) {
                    is Results.Success -> expiringPoints = pointsResult.data
                    is Results.Failure -> {
                        // This branch only fills an empty holder, while the instance branch always
                        // overwrites it. So when both calls fail, the instance error is the one
                        // returned, whichever call finishes first.
                        if (errorHolder.get() == null) errorHolder.set(pointsResult.error)
                    }
                }
            }
        } else {
            null
        }

        cardInstanceDeferred.await()
        expiringPointsDeferred?.await()

        // A throwable that is not a VMobException is wrapped in a new VMobException that keeps
        // only its message.
        errorHolder.get()?.let { error ->
            return Results.Failure(error as? VMobException ?: VMobException(error.message))
        }

        return Results.Success(Pair(fetchedInstance, expiringPoints))
    } catch (e: Exception) {
        return Results.Failure(e as? VMobException ?: VMobException(e.message))
    }
}
