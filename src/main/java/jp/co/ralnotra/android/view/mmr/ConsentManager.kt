/*
 * Handles consent for MMR. optIn asks the repository to opt the user in, and records agreement to
 * mmrTermsAndServices only when the result reports a new opt-in; any thrown exception is returned
 * as a Failure instead. rejectOptIn runs on a shared main-thread scope: it adds an opt-out tag to
 * the consumer, copies the tag into the local tag cache, and then reports the outcome through the
 * callback.
 */
package jp.co.ralnotra.android.view.mmr

import co.braviria.sdk.VMobException
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ConsentManager {
    /**
     * SupervisorJob stops one failed launch from cancelling the scope for later calls, and
     * Main.immediate means the completion runs on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    suspend fun optIn(
        repository: IMMRRepository = MMRDataSourceManager.getRepository()
    ): Results<OptInStatus> {
        return try {
            val results = repository.optIn()
            // An already-opted-in status or a Failure leaves the recorded consent unchanged.
            if (results is Results.Success && results.data == OptInStatus.NEWLY_OPTED_IN) {
                MMRConsentManager.agree(arrayListOf(ConsentTag.mmrTermsAndServices))
            }
            results
        } catch (e: Exception) {
            // An exception that is not a VMobException is rewrapped, and only its message is kept.
            Results.Failure(e as? VMobException ?: VMobException(e.message))
        }
    }

    fun rejectOptIn(completion: (exception: Exception?) -> Unit) {
        val optOutTags = listOf("MMR_NOT_OPTED_IN")
        scope.launch {
            @Suppress("DEPRECATION")
            when (val results = ConsumerManager.addTags(optOutTags)) {
                is Results.Success -> {
                    val userTags = UserTagCache.userTags
                    // Checking the cache first avoids a duplicate tag and a save that is not
                    // needed.
                    if (!userTags.contains(optOutTags.first())) {
                        userTags.addAll(optOutTags)
                        UserTagCache.asyncSaveUserTags(userTags)
                    }
                    completion(null)
                }
                is Results.Failure -> {
                    val e = results.error as? Exception ?: Exception(results.error)
                    completion(e)
                }
            }
        }
    }
}
