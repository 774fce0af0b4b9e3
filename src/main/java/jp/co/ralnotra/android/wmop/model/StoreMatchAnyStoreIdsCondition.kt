/*
 * A coupon condition that lists the store IDs it applies to, converted into its McdCoup message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class StoreMatchAnyStoreIdsCondition(
    /** 利用可能な店舗を表す識別コード. */
    val storeIds: List<String>? = null
) {
    /**
     * A null storeIds gives a message with no IDs. Order and duplicates pass through unchanged.
     */
    fun toProto(): McdCoup.StoreMatchAnyStoreIdsCondition {
        return McdCoup.StoreMatchAnyStoreIdsCondition.newBuilder()
            .addAllStoreIds(storeIds.orEmpty())
            .build()
    }
}
