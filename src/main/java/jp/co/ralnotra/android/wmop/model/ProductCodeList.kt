/*
 * Holds product codes and converts them into the McdApi.ProductCodeList message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ProductCodeList(
    /** 商品の識別コード. */
    val productCodes: List<String>? = null
) {

    /**
     * A null list becomes an empty repeated field, not an error.
     */
    fun toProto(): McdApi.ProductCodeList {
        return McdApi.ProductCodeList.newBuilder()
            .addAllProductCodes(productCodes.orEmpty())
            .build()
    }
}
