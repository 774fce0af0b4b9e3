/*
 * Serializable mutable record of a chosen product; @JvmOverloads lets Java callers omit the
 * trailing defaulted parameters. Price is kept as a string, with a separate suffix.
 */
package jp.co.ralnotra.android.view.mop

import java.io.Serializable

data class SelectedProduct @JvmOverloads constructor(var code: Int, var name: String?, var icon: String?,
                           var price: String?, var isOffer: Boolean? = false,
                           var offerInstanceUniqueId: String? = "", var isLasOrder: Boolean = false, var couponId: String? = "") : Serializable {
    var priceSuffix: String? = ""
    var clearCache: Boolean? = null
    var skipFaraway: Boolean? = false
}
