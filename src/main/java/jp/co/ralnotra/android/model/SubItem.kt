/*
 * Gson-mapped order line with product code, name, quantity and unit price, made Serializable so it
 * can be passed whole.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubItem(

	@field:SerializedName("customizations")
	val customizations: List<Any?>? = null,

	@field:SerializedName("productCode")
	val productCode: Int = 0,

	@field:SerializedName("productName")
	val productName: String = "",

	@field:SerializedName("quantity")
	val quantity: Int = 0,

	@field:SerializedName("unitPrice")
	val unitPrice: Double = 0.0
) : Serializable
