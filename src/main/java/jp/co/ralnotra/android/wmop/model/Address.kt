/*
 * Holds prefecture, city and town values and converts them to an McdZipCode.Address protobuf
 * message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class Address {
    var city: String? = null
        private set
    var pref: String? = null
        private set
    var town: String? = null
        private set

    /**
     * Nulls become empty strings, as protobuf string setters reject null.
     */
    fun toProto(): McdZipCode.Address =
        McdZipCode.Address.newBuilder().apply {
            pref = this@Address.pref.orEmpty()
            city = this@Address.city.orEmpty()
            town = this@Address.town.orEmpty()
        }.build()

}
