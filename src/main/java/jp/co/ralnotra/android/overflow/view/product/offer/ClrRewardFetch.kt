/*
 * Suspends while it calls fetchMmrRewardCatalogForClamp with the OFFER_MOP circuit-breaker
 * service, and returns that call's Int-keyed MMRCat.Reward map as it is.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.kotlinx.fetchMmrRewardCatalogForClamp
import jp.co.ralnotra.android.util.ServiceCircuitBreaker
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

internal suspend fun fetchClrRewards(): Map<Int, MMRCat.Reward> {
    return fetchMmrRewardCatalogForClamp(ServiceCircuitBreaker.Service.OFFER_MOP)
}
