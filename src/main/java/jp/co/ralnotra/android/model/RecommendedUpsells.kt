/*
 * Gson-mapped upsell recommendation holding a comma-separated list of recommendations and a
 * target.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class RecommendedUpsells(

    @field:SerializedName("recommendations")
    val recommendations: String? = null,

    @field:SerializedName("target")
    val target: String? = null
){

    /**
     * Splits on commas and trims each part, so "a, b" gives ["a", "b"]; null gives an empty list,
     * while an empty string gives [""].
     */
    fun getRecommendedUpsellList(): List<String> {
        return if(recommendations != null) {
            recommendations!!.split(",").map {
                return@map it.trim()
            }
        }else{
            arrayListOf()
        }

    }
}
