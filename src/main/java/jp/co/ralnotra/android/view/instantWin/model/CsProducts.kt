/*
 * Holds product ids read from the JSON field "products" and turns them into ProductMenu entries
 * with a single DatabaseManager.getMenuList query. Ids with no matching menu are dropped.
 */
package jp.co.ralnotra.android.view.instantWin.model

import com.google.gson.annotations.SerializedName
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.ProductMenu

data class CsProducts(
    @SerializedName("products")
    val products: List<Int> = listOf(),
) {
    fun getProductList(): List<ProductMenu>? {
        return products
            ?.let { list ->
                val productMenuList = DatabaseManager.getMenuList(list.toTypedArray())
                val arrayList = arrayListOf<ProductMenu>()
                // Walking the ids rather than the query result keeps the input order. For example,
                // ids [5, 3] give menu 5 then menu 3, and a repeated id adds its menu twice.
                list.forEach { i ->
                    productMenuList.find { it.id == i }?.let { arrayList.add(it) }
                }
                arrayList
            }
    }
}
