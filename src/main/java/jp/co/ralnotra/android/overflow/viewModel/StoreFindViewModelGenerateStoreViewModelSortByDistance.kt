/*
 * Orders store view models by ascending distance, with compareValues placing a null distance
 * before any value.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.overflow.view.store.StoreViewModel

class StoreFindViewModelGenerateStoreViewModelSortByDistance : Comparator<StoreViewModel> {
    override fun compare(o1: StoreViewModel, o2: StoreViewModel): Int {
        return compareValues(o1.distance, o2.distance)
    }
}
