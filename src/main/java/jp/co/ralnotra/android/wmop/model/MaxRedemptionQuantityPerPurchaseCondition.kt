/*
 * Holds an optional per-purchase limit and turns it into its McdCoup message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

/**
 * How many of a coupon one purchase may redeem.
 */
class MaxRedemptionQuantityPerPurchaseCondition {
    var maxRedemptionQuantity: Int? = null
        private set

    fun toProto(): McdCoup.MaxRedemptionQuantityPerPurchaseCondition {
        // An unset limit is sent as 0, the same as an explicit 0.
        return McdCoup.MaxRedemptionQuantityPerPurchaseCondition.newBuilder()
            .setMaxRedemptionQuantity(maxRedemptionQuantity ?: 0)
            .build()
    }
}
