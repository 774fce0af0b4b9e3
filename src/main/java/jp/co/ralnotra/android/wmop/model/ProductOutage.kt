/*
 * Carries the product codes of an outage and builds McdApi.ProductOutage from them. Null codes
 * give a message with no codes.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ProductOutage(
    /** 商品の識別コード. */
    val productCodes: List<String>? = null
) {
    fun toProto(): McdApi.ProductOutage {
        return McdApi.ProductOutage.newBuilder()
            .addAllProductCodes(productCodes.orEmpty())
            .build()
    }
}
