/*
 * Groups product sets with an optional sale amount into one serializable set of conditions.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable

data class CLRConditions(
    val productSets: List<CLRProductSet>,
    val saleAmount: CLRSaleAmount?,
) : Serializable
