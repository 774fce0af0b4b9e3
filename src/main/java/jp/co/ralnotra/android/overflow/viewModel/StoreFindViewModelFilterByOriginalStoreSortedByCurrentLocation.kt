/*
 * Comparator that orders directory stores by their distance from a given current location. As a
 * side effect of each comparison, it records both stores' distances from the view model's default
 * location in one map, and their current-location distances in the map reached through the lazy
 * holder. Both maps are filled during sorting, so they only hold stores the sort actually
 * compared.
 */
package jp.co.ralnotra.android.overflow.viewModel

import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlin.Lazy

class StoreFindViewModelFilterByOriginalStoreSortedByCurrentLocation(
    private val tempDistanceMap: HashMap<McdDir.Store, Float>,
    private val viewModel: StoreFindViewModel,
    private val currentLocation: LatLng,
    private val distanceMap: Lazy<HashMap<McdDir.Store, Float>>
) : Comparator<McdDir.Store> {

    // Orders by distance from the current location, caching both distances of each compared store
    override fun compare(o1: McdDir.Store, o2: McdDir.Store): Int {
        // The default-location distance is cached first, then d1 is reused for the
        // current-location distance, so only that one decides the order.
        var d1: Float = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o1, viewModel.defaultLocation)
        tempDistanceMap[o1] = d1
        d1 = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o1, currentLocation)
        StoreFindViewModel.filterByOriginalStoreDistanceMap(distanceMap)[o1] = d1
        val d2: Float = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o2, viewModel.defaultLocation)
        tempDistanceMap[o2] = d2
        val d3: Float = StoreFindViewModel.filterByOriginalStoreCalculateDistance(o2, currentLocation)
        StoreFindViewModel.filterByOriginalStoreDistanceMap(distanceMap)[o2] = d3
        // Ascending, e.g. 1.2 against 3.4 gives a negative result and puts o1 first.
        return compareValues(d1, d3)
    }
}
