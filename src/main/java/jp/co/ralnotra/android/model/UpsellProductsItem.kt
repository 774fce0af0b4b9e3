/*
 * Gson pair of a target and its recommendations, both kept as nullable strings.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class UpsellProductsItem(

	@field:SerializedName("recommendations")
	val recommendations: String? = null,

	@field:SerializedName("target")
	val target: String? = null
)
