/*
 * Adds the suppress_3pr_warning tag through ConsumerManager and records it in UserTagCache only
 * when the call returns Results.Success. Any other result leaves the cache unchanged.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.wmop.network.Results

internal suspend fun updateSupress3PrWarningTag() {
    val response = ConsumerManager.updateTags(listOf("suppress_3pr_warning"), emptyList())
    if (response is Results.Success) {
        UserTagCache.addOnlyOne("suppress_3pr_warning")
    }
}
