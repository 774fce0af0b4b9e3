/*
 * Holds a product reference with a store id, code and optional offer flag.
 */
package jp.co.ralnotra.android.view.mop

data class AppLinkProduct(
    var storeId: Int,
    var code: Int,
    var isOffer: Boolean? = false
)
