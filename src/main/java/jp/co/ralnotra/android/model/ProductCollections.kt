/*
 * Realm-stored product collection that holds per-meal-time lists of menu ids plus custom groups,
 * and turns them into display groups. productGroups resolves each id list into ProductMenu records
 * through DatabaseManager and wraps each list in a MenuCollectionGroup with a localized title and
 * hint. It then orders the groups by the current meal time from TimeUtil, appends custom groups
 * and snack time, and drops empty groups. On weekends and holidays it also drops lunch, and
 * snackTimeNeverLeads then moves a leading snack group that is not on sale to the end.
 */
package jp.co.ralnotra.android.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.TimeUtil

open class ProductCollections(
    @PrimaryKey @Required
    var id: String = "",
    var name: String = "",
    var english_name: String = "",
    var print_index: String = "",
    var english_notation_html:String = "",
    var breakfast: RealmList<RealmInteger>? = null,
    var lunch: RealmList<RealmInteger>? = null,
    var regular: RealmList<RealmInteger>? = null,
    var recommended: Boolean = false,
    var dinner: RealmList<RealmInteger>? = null,
    var snack_time: RealmList<RealmInteger>? = null,
    var customize: RealmList<Customize>? = null
) : RealmObject() {
    /**
     * Each of these derived lists queries the database again on every access, and is null when its
     * id list is null.
     */
    private val breakfastProducts: List<ProductMenu>?
        get() = getProductList(breakfast)

    private val lunchProducts: List<ProductMenu>?
        get() = getProductList(lunch)

    private val regularProducts: List<ProductMenu>?
        get() = getProductList(regular)

    private val dinnerProducts: List<ProductMenu>?
        get() = getProductList(dinner)

    private val snackTimeProducts: List<ProductMenu>?
        get() = getProductList(snack_time)

    /**
     * Chooses english_name when LanguageManager reports English, otherwise name.
     */
    val realName: String
        get() = if (LanguageManager.isEnglish()) english_name else name

    /**
     * Returns null for a null id list, otherwise the stored menus in id order; for example, ids
     * [3, 1, 7] with only menus 1 and 3 stored give [menu 3, menu 1].
     */
    fun getProductList(productMenuIds: RealmList<RealmInteger>?): List<ProductMenu>? {
        if (productMenuIds == null) return null
        val ids = toArray(productMenuIds)
        val productMenus =  DatabaseManager.getMenuList(ids)
        val list = mutableListOf<ProductMenu>()
        // Keep the order of the ids, skipping ids without a stored menu
        ids.forEach { id ->
            productMenus!!.find { id == it.id }?.let { menu -> list.add(menu) }
        }
        return list
    }

    /**
     * Builds one group per meal time, orders them, and filters them, so the result holds only
     * groups that have products.
     */
    fun productGroups(): List<MenuCollectionGroup>? {
        val list = mutableListOf<MenuCollectionGroup>()
        MyApplication.getContext().resources.let { resource ->
            val groups = mapOf(
                MenuTypeTime.BREAKFAST to
                        MenuCollectionGroup(
                            resource.getString(R.string.menu_group_breakfast),
                            resource.getString(R.string.menu_group_breakfast_hint),
                            breakfastProducts,
                            MenuTypeTime.BREAKFAST),
                MenuTypeTime.LUNCH to
                        MenuCollectionGroup(
                            resource.getString(R.string.menu_group_lunch),
                            resource.getString(R.string.menu_group_lunch_hint),
                            lunchProducts,
                            MenuTypeTime.LUNCH),
                MenuTypeTime.REGULAR to MenuCollectionGroup(
                    resource.getString(R.string.menu_group_regular),
                    resource.getString(R.string.menu_group_regular_hint),
                    regularProducts,
                    MenuTypeTime.REGULAR),
                MenuTypeTime.DINNER to MenuCollectionGroup(
                    resource.getString(R.string.menu_group_dinner),
                    resource.getString(R.string.menu_group_dinner_hint),
                    dinnerProducts,
                    MenuTypeTime.DINNER),
                MenuTypeTime.SNACK_TIME to MenuCollectionGroup(
                    resource.getString(R.string.menu_group_snack_time),
                    resource.getString(R.string.menu_group_snack_time_hint),
                    snackTimeProducts,
                    MenuTypeTime.SNACK_TIME)
            )
            // At LUNCH the final order is LUNCH, REGULAR, DINNER, BREAKFAST, then custom groups,
            // then SNACK_TIME; an unmatched time gives an empty order, leaving only custom groups
            // and snack time.
            val order = menuGroupOrder(TimeUtil.getMenuTypeTime())
            order.forEach { time ->
                groups[time]?.let { list.add(it) }
            }
            // Custom groups come after the ordered time groups and use their own localized titles
            // and products.
            customize?.forEach {
                list.add(MenuCollectionGroup(it.realTitle, it.realSubTitle, it.products(), MenuTypeTime.CUSTOMIZE))
            }
            // Snack time is appended last whenever the current order leaves it out, as at
            // BREAKFAST and LUNCH.
            if (!order.contains(MenuTypeTime.SNACK_TIME)) {
                list.add(groups[MenuTypeTime.SNACK_TIME]!!)
            }

            // On weekends and holidays the lunch group is hidden
            return list.filter {
                // The lunch group is recognized by comparing its title with the localized lunch
                // string, and groups with null or empty product lists are dropped.
                if (TimeUtil.isWeeken() || TimeUtil.isHolidays()) {
                    (it.products?.size ?: 0) > 0 && it.title != resource.getString(R.string.menu_group_lunch)
                } else {
                    (it.products?.size ?: 0) > 0
                }
            }.snackTimeNeverLeads()
        }
    }

    /**
     * Unwraps each RealmInteger into a plain Int array, keeping the list order.
     */
    fun toArray(productMenuIds: List<RealmInteger>): Array<Int> {
        return productMenuIds.mapTo(mutableListOf()) { it.value }.toTypedArray()
    }
}
