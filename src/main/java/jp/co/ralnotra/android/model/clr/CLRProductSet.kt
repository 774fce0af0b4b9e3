/*
 * Holds one product set entry, with each field as text, and checks whether it fits a promotion
 * type.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable

data class CLRProductSet (
    val alias: String,
    val codes: String,
    val eligible: Boolean,
    val qty: String,
    val sort: String
) : Serializable {

    /**
     * Rejects an empty alias, empty codes or codes containing "|"; "2forPromotion" also needs a
     * positive qty.
     */
    fun isValid(type: String) : Boolean {
        when {
            this.alias.isEmpty() -> return false
            this.codes.isEmpty() -> return false
            this.codes.contains("|") -> return false
            type == "2forPromotion" -> {
                return (qty.toIntOrNull() ?: 0) > 0
            }
        }

        return true
    }
}
