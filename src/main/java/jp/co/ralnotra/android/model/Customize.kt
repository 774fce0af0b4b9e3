/*
 * A Realm-stored customization group whose titles switch with the display language and whose
 * products are stored as ids. products() resolves those ids through DatabaseManager into
 * ProductMenu objects in stored order.
 */
package jp.co.ralnotra.android.model

import io.realm.RealmList
import io.realm.RealmObject

import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.util.LanguageManager

open class Customize: RealmObject() {
    var title: String? = null

    var sub_title: String? = null

    var english_title: String? = null
    var english_sub_title: String? = null
    /**
     * Holds ids matched against ProductMenu.id when products() is called.
     */
    var products: RealmList<RealmInteger>? = null

    /**
     * Replaces the null initializers so a new object starts with empty titles.
     */
    init {
        title = ""
        english_title = ""
        sub_title = ""
        english_sub_title = ""
    }

    // Title in the current display language
    val realTitle: String?
        get() = if (LanguageManager.isEnglish()) english_title else title

    val realSubTitle: String?
        get() = if (LanguageManager.isEnglish()) english_sub_title else sub_title

    override fun toString(): String {
        return "Customize{" +
                "title='" + title + '\''.toString() +
                ", sub_title='" + sub_title + '\''.toString() +
                ", products=" + products +
                '}'.toString()
    }

    fun products() : List<ProductMenu>? {
        return getProductList(this.products)
    }

    /**
     * Returns null when no id list is stored. Ids with no matching menu entry are dropped, so [3,
     * 7] with only 7 found gives [menu 7].
     */
    private fun getProductList(realmList: RealmList<RealmInteger>?) : List<ProductMenu>? {
        if (realmList == null) {
            return null
        }
        val targetIds = toArray(realmList)
        val allProductList = DatabaseManager.getMenuList(targetIds)

        // Keep the order of the stored ids
        val newProductList = ArrayList<ProductMenu>()
        targetIds.forEach() {
            val targetId = it!!
            // The !! throws if getMenuList returned null.
            val productMenu = allProductList!!.find { it.id == targetId }
            if (productMenu != null) {
                newProductList?.add(productMenu)
            }
        }
        return newProductList
    }

    /**
     * Copies each wrapped value in order, nulls included.
     */
    fun toArray(productMenuIds: List<RealmInteger>) : Array<Int?> {
        val list = ArrayList<Int?>()
        val it = productMenuIds.iterator()
        while (it.hasNext()) {
            list.add(it.next().value)
        }

        return list.toTypedArray()

    }
}
