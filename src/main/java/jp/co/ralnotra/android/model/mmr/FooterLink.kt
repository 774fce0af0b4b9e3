/*
 * Holds a footer link's title and URL, with an optional resource id that defaults to null.
 */
package jp.co.ralnotra.android.model.mmr

data class FooterLink(
    val title: String,
    val url: String,
    val resId: Int? = null
)
