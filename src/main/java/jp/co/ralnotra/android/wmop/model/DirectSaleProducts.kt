/*
 * Copies product code strings into McdApi.DirectSaleProducts. When productCodes is null, the
 * message gets no codes instead of failing.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * サービス提供商品コード
 */
class DirectSaleProducts {

    var productCodes: List<String>? = null
        private set

    fun toProto(): McdApi.DirectSaleProducts {
        val builder = McdApi.DirectSaleProducts.newBuilder()
        builder.addAllProductCodes(productCodes ?: emptyList())
        return builder.build()
    }
}
