/*
 * Copies product code strings into McdApi.CounterCoupons. A null list gives a message with no
 * codes instead of failing.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class CounterCoupons {
    var productCodes: List<String>? = null
        private set

    fun toProto(): McdApi.CounterCoupons {
        val builder = McdApi.CounterCoupons.newBuilder()
        builder.addAllProductCodes(productCodes ?: emptyList<String>())
        return builder.build()
    }
}
