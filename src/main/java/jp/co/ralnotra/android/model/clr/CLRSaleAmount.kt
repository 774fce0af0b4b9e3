/*
 * Holds sale-amount flags and a whole-number minimum, and can go through Java serialization.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable

data class CLRSaleAmount(
        val includeEligible: Boolean,
        val includeNonProduct: Boolean,
        val includePromotional: Boolean,
        val minimum: Int,
        val preTaxValidation: Boolean) : Serializable
