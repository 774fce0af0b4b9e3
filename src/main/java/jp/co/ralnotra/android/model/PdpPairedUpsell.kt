/*
 * Merges the recommended upsell lists of the requested targets into one list with no duplicates.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

data class PdpPairedUpsell(
    @SerializedName("upsell_products") val upsellProducts : List<RecommendedUpsells>? = null
) {
    fun getRecommendedUpsells(targets: List<String>) : List<String> {
        val list = mutableListOf<String>()
        targets.forEach { target ->
            upsellProducts?.firstOrNull { it?.target == target }?.let {
                list.addAll(it.getRecommendedUpsellList())
            }
        }
        // Keeps the first occurrence, so lists [x,y] and [y,z] give [x,y,z].
        return list.distinct().toList()
    }
}
