/*
 * Maps a product-class string to PRODUCT or VALUE_MEAL, ignoring case.
 */
package com.dorreria.orderandpay.sdk.commons

enum class ProductClass(val raw: String){
    PRODUCT("PRODUCT"),
    VALUE_MEAL("VALUE_MEAL");

    companion object{

        /**
         * Any string matching neither raw defaults to PRODUCT rather than failing.
         */
        fun getOptionTypeByRaw(raw: String): ProductClass{
            return when{
                PRODUCT.raw.equals(raw , true) -> PRODUCT
                VALUE_MEAL.raw.equals(raw , true) -> VALUE_MEAL
                else -> PRODUCT
            }
        }
    }
}
