/*
 * Comparator that orders directory stores by distance from the view model's default location,
 * writing each compared store's distance into the shared map; repeated comparisons just overwrite
 * its entry.
 */
package jp.co.ralnotra.android.overflow.viewModel

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class StoreFindViewModelFilterByOriginalStoreSortedByDefaultLocation(
    private val viewModel: StoreFindViewModel,
    private val tempDistanceMap: HashMap<McdDir.Store, Float>
) : Comparator<McdDir.Store> {

    override fun compare(o1: McdDir.Store, o2: McdDir.Store): Int {
        val d1: Float = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o1, viewModel.defaultLocation)
        tempDistanceMap[o1] = d1
        val d2: Float = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o2, viewModel.defaultLocation)
        tempDistanceMap[o2] = d2
        return compareValues(d1, d2)
    }
}
