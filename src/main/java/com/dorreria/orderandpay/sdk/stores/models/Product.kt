/*
 * Product model that Gson fills from JSON, with several keys mapped to differently named
 * properties. It also derives a typed product class and a numeric eat-in price from the raw
 * fields.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.commons.ProductClass
import java.io.Serializable

data class Product(
    @SerializedName("productCode")
    val code: Int,
    @SerializedName("productImages")
    val images: List<String>,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("productClass")
    internal val productClassRaw: String,
    @SerializedName("inOutage")
    val isOutOfStock: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("priceList")
    val price: List<PriceList>,
    @SerializedName("localisedProductName")
    val localisedName: LocalisedProductName,
    @SerializedName("dayPart")
    val menuType: String,
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("calculatedTotal")
    val calculatedTotal: List<PriceList>,
    @SerializedName("productOptions")
    val options: List<ProductOptions>,
    @SerializedName("additionalChoices")
    val additionalChoices: List<ProductChoice>,
    @SerializedName("priceDifference")
    val priceDifference: List<PriceList>,
    @SerializedName("recommended")
    val isRecommended: Boolean,
    @SerializedName("timeOfDay")
    val timeOfDay: MenuHours
) : Serializable {

    /**
     * Looked up again from the raw string on each read, so nothing is cached.
     */
    val productClass: ProductClass get() = ProductClass.getOptionTypeByRaw(productClassRaw)

    /**
     * Example: entries ("TAKEOUT", 250) and ("EATIN", 300) give 300.0. With no "EATIN" entry, or
     * an empty list, the result is 0.0.
     */
    val doubleEatInPrice: Double
        get() {
            var price = 0.0

            for (priceline in this.price) {
                // The match is exact and case-sensitive. Only the first "EATIN" entry counts,
                // because the loop stops at it.
                if (priceline.priceCode == "EATIN") {
                    price = priceline.price.toDouble()
                    break
                }
            }
            return price
        }
}
