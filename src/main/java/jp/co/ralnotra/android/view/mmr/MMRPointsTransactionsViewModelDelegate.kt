/*
 * Callbacks for MMRPointsTransactionsViewModel: the points state, possibly twice per initial load
 * (cached, then refreshed), and each page or failure, with isLoadingMore marking later pages.
 */
package jp.co.ralnotra.android.view.mmr

import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import jp.co.ralnotra.android.model.mmr.MMRState

interface MMRPointsTransactionsViewModelDelegate {
    /**
     * 更新 Points 信息
     */
    fun vmDidUpdatePoints(state: MMRState?)

    /**
     * 更新 Points 和交易记录
     */
    fun vmDidUpdatePointsAndTransactions(
        transactions: List<PointsTransaction>,
        error: String?,
        isLoadingMore: Boolean
    )
}
