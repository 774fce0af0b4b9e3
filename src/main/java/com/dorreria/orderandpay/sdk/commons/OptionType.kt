/*
 * Option kinds with case-insensitive lookup from their raw names.
 */
package com.dorreria.orderandpay.sdk.commons

private const val SINGLE_RAW_VALUE = "Single"
private const val COMBO_RAW_VALUE = "Combo"
private const val ALTERNATE_SIZE_RAW_VALUE = "AlternateSize"

enum class OptionType(val raw: String) {
    SINGLE(SINGLE_RAW_VALUE),
    COMBO(COMBO_RAW_VALUE),
    ALTERNATE_SIZE(ALTERNATE_SIZE_RAW_VALUE);

    companion object {


        /**
         * Checks AlternateSize, then Combo, ignoring case, and falls back to SINGLE for anything
         * else. So "combo" gives COMBO, and "Extra" gives SINGLE.
         */
        fun getOptionTypeByRaw(raw: String): OptionType {
            return when {
                ALTERNATE_SIZE.raw.equals(raw,true) -> ALTERNATE_SIZE
                COMBO.raw.equals(raw,true) -> COMBO
                else -> SINGLE
            }
        }

    }
}
