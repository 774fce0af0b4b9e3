/*
 * Gson-mapped response carrying a nullable list of upsell product items, any of which may be null.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class Response(

    @field:SerializedName("upsell_products")
    val upsellProducts: List<UpsellProductsItem?>? = null
)
