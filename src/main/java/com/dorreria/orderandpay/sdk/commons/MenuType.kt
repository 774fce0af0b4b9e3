/*
 * Menu types whose raw strings end in _MENU, with lookup from either the suffixed or the bare
 * name.
 */
package com.dorreria.orderandpay.sdk.commons

private const val MENU_RAW_VALUE = "_MENU"
private const val BREAKFAST_RAW_VALUE = "BREAKFAST$MENU_RAW_VALUE"
private const val DAY_RAW_VALUE = "DAY$MENU_RAW_VALUE"

enum class MenuType(val raw: String) {
    BREAKFAST(BREAKFAST_RAW_VALUE),
    DAY(DAY_RAW_VALUE);

    /**
     * Removes the _MENU suffix, so BREAKFAST_MENU gives BREAKFAST, which is also a key in mapping.
     */
    fun forOrder(): String {
        return raw.replace(MENU_RAW_VALUE,"")
    }

    companion object {



        val mapping = hashMapOf(
            BREAKFAST_RAW_VALUE to BREAKFAST,
            "BREAKFAST" to BREAKFAST,
            DAY_RAW_VALUE to DAY,
            "DAY" to DAY
        )
    }
}
