/*
 * Immutable pair of rewards turned into an McdCoup.AnyReward. Both rewards are non-null, so
 * toProto always sets both fields.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

data class AnyReward(
    val discountedProductReward: DiscountedProductReward,
    val freeDeliveryReward: FreeDeliveryReward
) {
    fun toProto(): McdCoup.AnyReward {
        val builder = McdCoup.AnyReward.newBuilder()
        builder.setDiscountedProductReward(discountedProductReward.toProto())
        builder.setFreeDeliveryReward(freeDeliveryReward.toProto())
        return builder.build()
    }
}
