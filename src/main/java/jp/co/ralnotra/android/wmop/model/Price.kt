package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * One entry of a product's price list, as the menu JSON gives it.
 */
class Price {
    var priceCode: String? = null
        private set
    var price: Int? = null
        private set

    fun toProto(): McdApi.Price {
        return McdApi.Price.newBuilder().setPriceCode(priceCode ?: "").setPrice(price ?: 0).build()
    }
}
