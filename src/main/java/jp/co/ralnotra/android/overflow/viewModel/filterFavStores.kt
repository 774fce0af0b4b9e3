/*
 * Keeps only the stores whose ID is in the favorite list and orders them by their position in that
 * list.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.model.realId

/**
 * A store's ID is its realId when present, otherwise its numeric id as text.
 */
internal fun filterFavStores(storesList: List<Store>, favIds: List<String>): List<Store> =
    storesList.filter { favIds.contains(it.realId ?: it.id.toString()) }
        .sortedBy { favIds.indexOf(it.realId ?: it.id.toString()) }
