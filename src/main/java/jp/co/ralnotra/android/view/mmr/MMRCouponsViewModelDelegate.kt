/*
 * Receives the user's points, then the built reward categories, from loadData.
 */
package jp.co.ralnotra.android.view.mmr

interface MMRCouponsViewModelDelegate {
    fun vmDidUpdateUserPoints(points: Int)
    fun vmDidUpdateCategories(categories: List<MMRRewardCategory>)
}
