/*
 * Wraps each favorite store in a StoreViewModel, loads its distance from the current location when
 * one is known, and orders the list by that distance.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel

internal fun StoreFindViewModel.buildFavStoreViewModels(favStoresList: List<Store>): List<StoreViewModel> =
    favStoresList.map { store ->
        StoreViewModel.newInstance(store).also { storeViewModel ->
            currentLocation.value?.let { storeViewModel.loadDistance(it) }
        }
    }.sortedBy { it.distance }
