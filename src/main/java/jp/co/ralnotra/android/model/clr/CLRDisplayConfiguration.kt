package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

/**
 * How to display a coupon, e.g. the color to use and the label to display in its tag.
 */
data class CLRDisplayConfiguration(

    @SerializedName("typeText")
    val typeText: String,

    @SerializedName("offerType")
    val offerType: String,

    @SerializedName("offerTypeColor")
    val offerTypeColor: String,

    @SerializedName("productCode")
    val productCode: Int,

    @SerializedName("productCodes")
    val productCodes: List<String>?
){
    /**
     * Returns the price in [typeText] when it is a plain number or a yen amount, otherwise -1.
     */
    fun extractPrice(): Int {
        // Integer.parseInt throws for digit runs beyond Int range, e.g. "99999999999", so the
        // catch returns -1 for them.
        return try {
            val regexInt = Regex("^\\d+$")
            // Accepts both the half-width ¥ and the full-width ￥ sign.
            val regexJpy = Regex("^[¥￥]\\d+$")
            when {
                typeText.matches(regexInt)  -> Integer.parseInt(typeText)
                typeText.matches(regexJpy) -> {
                    // Strips the sign, e.g. "￥350" becomes "350", returning 350.
                    val digits = typeText.replace(Regex("[^0-9]"), "")
                    if (digits.isNotEmpty()) Integer.parseInt(digits) else -1
                }
                else -> -1
            }
        } catch (ex: Exception) {
            -1
        }
    }
}
