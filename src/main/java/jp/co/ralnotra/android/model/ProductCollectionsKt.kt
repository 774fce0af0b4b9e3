/*
 * Top-level helpers that decide the order of meal-time groups and keep an off-sale snack time
 * group from leading the list.
 */
@file:JvmName("ProductCollectionsKt")

package jp.co.ralnotra.android.model

import jp.co.ralnotra.android.util.MenuTypeTime

/**
 * Puts the current meal time first; only REGULAR and DINNER include SNACK_TIME, and any other time
 * gives an empty list.
 */
fun menuGroupOrder(now: MenuTypeTime) =
    when (now) {
        MenuTypeTime.BREAKFAST -> listOf(MenuTypeTime.BREAKFAST, MenuTypeTime.LUNCH, MenuTypeTime.REGULAR, MenuTypeTime.DINNER)
        MenuTypeTime.LUNCH -> listOf(MenuTypeTime.LUNCH, MenuTypeTime.REGULAR, MenuTypeTime.DINNER, MenuTypeTime.BREAKFAST)
        MenuTypeTime.REGULAR -> listOf(MenuTypeTime.REGULAR, MenuTypeTime.SNACK_TIME, MenuTypeTime.DINNER, MenuTypeTime.BREAKFAST, MenuTypeTime.LUNCH)
        MenuTypeTime.DINNER -> listOf(MenuTypeTime.DINNER, MenuTypeTime.REGULAR, MenuTypeTime.SNACK_TIME, MenuTypeTime.BREAKFAST, MenuTypeTime.LUNCH)
        else -> listOf()
    }

// Moves a leading snack time group that is not on sale to the end
fun List<MenuCollectionGroup>.snackTimeNeverLeads(curTime: Int? = null): List<MenuCollectionGroup> {
    if (firstOrNull()?.type != MenuTypeTime.SNACK_TIME) return this
    // Uses the given curTime, or else the group's own curTime, and returns the list unchanged when
    // isOnSale is true or null.
    if (firstOrNull()?.isOnSale(curTime ?: firstOrNull()?.curTime!!) != false) return this
    // For example, [SNACK_TIME, A, B] becomes [A, B, SNACK_TIME].
    return drop(1).plus(firstOrNull()!!)
}
