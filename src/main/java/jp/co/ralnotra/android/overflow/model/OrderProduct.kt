/*
 * Pairs a nullable product id with a mutable image string.
 */
package jp.co.ralnotra.android.overflow.model

data class OrderProduct(val id: String? = "",
                  var image: String? = "")
