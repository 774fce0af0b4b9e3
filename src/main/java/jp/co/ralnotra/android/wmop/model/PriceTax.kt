/*
 * Holds a price's tax rule, tax code and entry as strings and turns them into the McdApi.PriceTax
 * protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class PriceTax {
    /**
     * Private setters mean only code inside this class can change these fields.
     */
    var rule: String? = null
        private set

    var taxCode: String? = null
        private set

    var entry: String? = null
        private set

    // Missing values are sent as empty strings.
    fun toProto(): McdApi.PriceTax {
        return McdApi.PriceTax.newBuilder()
            .setTaxCode(taxCode ?: "")
            .setRule(rule ?: "")
            .setEntry(entry ?: "")
            .build()
    }
}
