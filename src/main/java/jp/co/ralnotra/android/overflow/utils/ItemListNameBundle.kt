/*
 * Adds the cached item list name for a product to an analytics Bundle, writing an empty string
 * when no name is known.
 */
@file:JvmName("ItemListNameManagerKt")

package jp.co.ralnotra.android.overflow.utils

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase: item list name
 * 寫入product的ItemListName
 */
fun Bundle.appendItemListName(productCode: String?) {
    this.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ItemListNameManager.getItemListName(productCode))
}
