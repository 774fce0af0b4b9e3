/*
 * Wraps a product code and converts it into the McdCoup.DiscountedProductReward message through
 * that message's builder.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

data class DiscountedProductReward(val productCode: String) {
    fun toProto(): McdCoup.DiscountedProductReward {
        val builder = McdCoup.DiscountedProductReward.newBuilder()
        // Each call builds a new message, setting only the product code.
        return builder
            .setProductCode(productCode)
            .build()
    }
}
