/*
 * Holds a nullable price and validity flag and converts them to the protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class NullPrice {
    var price: Int? = null
        private set
    var valid: Boolean? = null
        private set

    fun toProto(): McdApi.NullPrice {
        // Nulls become false and 0, as the builder setters take non-null values.
        return McdApi.NullPrice.newBuilder().setValid(valid ?: false).setPrice(price ?: 0).build()
    }
}
