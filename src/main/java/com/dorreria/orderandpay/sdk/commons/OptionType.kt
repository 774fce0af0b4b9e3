package com.dorreria.orderandpay.sdk.commons

enum class OptionType(val raw: String) {
    SINGLE(OptionType.SINGLE_RAW_VALUE),
    COMBO(OptionType.COMBO_RAW_VALUE),
    ALTERNATE_SIZE(OptionType.ALTERNATE_SIZE_RAW_VALUE);

    companion object {

        private const val SINGLE_RAW_VALUE = "Single"
        private const val COMBO_RAW_VALUE = "Combo"
        private const val ALTERNATE_SIZE_RAW_VALUE = "AlternateSize"

        /**
         * Case-insensitive. Any unmatched string, including an empty one, falls back to SINGLE, so
         * an unknown value reads as SINGLE.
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
