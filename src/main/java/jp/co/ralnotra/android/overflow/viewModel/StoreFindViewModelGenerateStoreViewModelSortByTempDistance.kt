/*
 * Orders store view models by ascending temporary distance, with compareValues placing a null
 * before any value.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.overflow.view.store.StoreViewModel

class StoreFindViewModelGenerateStoreViewModelSortByTempDistance : Comparator<StoreViewModel> {
    override fun compare(o1: StoreViewModel, o2: StoreViewModel): Int {
        return compareValues(o1.tempDistance, o2.tempDistance)
    }
}
