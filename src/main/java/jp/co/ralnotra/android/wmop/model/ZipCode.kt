/*
 * Holds a postal code and its addresses, and builds a protobuf Zipcode message from them,
 * converting each address with its own toProto.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class ZipCode {
    var zipcode: String? = null
        private set

    var addresses: List<Address>? = null
        private set

    /**
     * Null fields become an empty string and an empty address list, because protobuf builder
     * setters reject null.
     */
    fun toProto(): McdZipCode.Zipcode = McdZipCode.Zipcode.newBuilder()
            .setZipcode(zipcode ?: "")
            .addAllAddresses((addresses ?: emptyList()).map { it.toProto() })
            .build()
}
