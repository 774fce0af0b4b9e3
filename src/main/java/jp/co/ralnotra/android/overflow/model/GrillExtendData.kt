/*
 * Min, default and max grill quantities, stored in a product's menuType as JSON.
 */
package jp.co.ralnotra.android.overflow.model

import java.io.Serializable

data class GrillExtendData(
    var minQuantity: Int?,
    var defaultQuantity: Int?,
    var maxQuantity: Int?
) : Serializable
