/*
 * Keeps a map from product code to item list name in memory and fills it from SharedPreferences
 * the first time it is read while empty. Each add loads the stored map, updates it and writes the
 * whole map back as JSON asynchronously. clear empties only the memory copy, so the next read
 * loads the stored data again.
 */
package jp.co.ralnotra.android.overflow.utils

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import jp.co.ralnotra.android.util.SpUtil

/**
 * ItemListName管理
 * 紀錄每個product的ItemListName，並快取於SharedPreferences
 */
object ItemListNameManager {

    private val itemListNameMap = mutableMapOf<String, String>()  // ProductCode, item_list_name
    private const val ITEM_LIST_NAME_CACHE = "ItemListNameCache"
    private const val keyItemListName = "KeyItemListName"

    fun addItemListName(productCode: String, itemListName: String) {
        // Load the persisted map first so that the rewrite below keeps its entries.
        getItemListName(null)
        itemListNameMap[productCode] = itemListName

        SpUtil.asyncCache(ITEM_LIST_NAME_CACHE) {
            it.putString(keyItemListName, Gson().toJson(itemListNameMap, object : TypeToken<Map<String, String?>?>() {}.type))
        }
    }

    fun clear() {
        itemListNameMap.clear()
    }

    fun getItemListName(productCode: String?) :String{
        // The reload runs whenever the map is empty, so when nothing is stored every call reads
        // the preferences again.
        if(itemListNameMap.isEmpty()) {
            val spu = SpUtil.get(ITEM_LIST_NAME_CACHE)
            val mapString= spu?.getString(keyItemListName, "")
            // Malformed JSON is swallowed and leaves the map as it was.
            try {
                val map = Gson().fromJson<Map<String, String>>(
                    mapString, object : TypeToken<Map<String?, String?>?>() {}.type
                )

                if(!map.isNullOrEmpty()) {
                    itemListNameMap.putAll(map)
                }
            } catch (e: Exception) {
            }
        }

        if(productCode.isNullOrEmpty()) {
            return ""
        }

        return itemListNameMap[productCode] ?: ""
    }
}
