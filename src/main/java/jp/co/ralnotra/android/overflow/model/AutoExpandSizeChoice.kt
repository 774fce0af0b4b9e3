/*
 * Carries a choice code and product code, which Gson maps from the choice_code and product_code
 * keys.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName

class AutoExpandSizeChoice(
    @field:SerializedName("choice_code") val choiceCode: String,
    @field:SerializedName("product_code") val productCode: String
)
