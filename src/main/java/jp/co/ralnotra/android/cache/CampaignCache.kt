/*
 * Keeps two JSON lists in the campaign_cache store: campaign tags, each pairing a tag with one
 * product code, and plain recover tag strings. Every change is a read-modify-write: the current
 * list is loaded and decoded with Gson, filtered or extended, then encoded and written back whole.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.util.SpUtil

object CampaignCache {
    private const val CAMPAIGN_CACHE = "campaign_cache"
    private const val CAMPAIGN_TAGS = "campaign_tags"
    private const val CAMPAIGN_RECOVER_TAGS = "campaign_recover_tags"

    private val gson = Gson()

    fun asyncCampaignTags(tags: List<CampaignTag>) {
        SpUtil.asyncCache(CAMPAIGN_CACHE) { putString(CAMPAIGN_TAGS, gson.toJson(tags)) }
    }

    fun removeTags(tags: List<String>) {
        val currentTags = getCampaignTags()
        // Drops every entry whose tag is listed, so all product-code entries of one tag go
        // together.
        val newTags = currentTags.filterNot { tags.contains(it.tag) }
        asyncCampaignTags(newTags)
    }

    fun removeRecoverTags(tags: List<String>) {
        val currentTags = getRecoverTags()
        val newTags = currentTags.filterNot { tags.contains(it) }
        saveRecoverTags(newTags)
    }

    fun saveRecoverTags(tags: List<String>) {
        SpUtil.asyncCache(CAMPAIGN_CACHE) { putString(CAMPAIGN_RECOVER_TAGS, gson.toJson(tags)) }
    }

    fun saveCampaignTag(tag: String, productCode: String) {
        val currentTags = getCampaignTags()
        val existingTag = currentTags.find { it.tag == tag }
        // A tag already present is never added again, even with different product codes.
        if (existingTag == null) {
            if (productCode.contains(",")) {
                // For example "A, B,," becomes one entry for A and one for B; blank pieces are
                // dropped.
                val productCodeList = productCode.split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }

                productCodeList.map {
                    currentTags.add(CampaignTag(tag, it))
                }
            } else {
                // An empty product code is stored as "~".
                currentTags.add(CampaignTag(tag, productCode.ifEmpty { "~" }))
            }

            asyncCampaignTags(currentTags)
        }
    }

    fun getCampaignTags(): MutableList<CampaignTag> {
        val value = SpUtil.get(CAMPAIGN_CACHE)?.getString(CAMPAIGN_TAGS, "")
        // A missing, null or blank value yields a new empty list, which saveCampaignTag can add
        // to.
        return if (value.isNullOrBlank()) {
            ArrayList()
        } else {
            val type = object : TypeToken<List<CampaignTag>>() {}.type
            gson.fromJson(value, type)
        }
    }

    fun getRecoverTags(): List<String> {
        val value = SpUtil.get(CAMPAIGN_CACHE)?.getString(CAMPAIGN_RECOVER_TAGS, "")
        return if (value.isNullOrBlank()) {
            ArrayList()
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson(value, type)
        }
    }
}
