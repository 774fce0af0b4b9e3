package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.kotlinx.fetchMmrRewardCatalogForClamp
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

/**
 * COUPON_MOP のサーキットブレーカー枠で MMR リワードカタログを取得する。
 */
private suspend fun rewardCatalogDeferred(): Map<Int, MMRCat.Reward>? =
    fetchMmrRewardCatalogForClamp(ServiceCircuitBreaker.Service.COUPON_MOP)
