/*
 * Holds a price label and its unformatted price string, used by both price adapters.
 */
package jp.co.ralnotra.android.view.menu

data class MenuGroupPrice(var priceType: String, var price: String)
