/*
 * Loads a product collection on an IO thread and publishes it to productCondition as soon as it is
 * fetched. It then builds the menu list: it removes unavailable products, drops groups left empty,
 * applies snackTimeNeverLeads, and puts banner groups for the current daypart ahead of the product
 * groups. The finished list goes to productGroupList, so observers get productCondition before the
 * group list.
 */
package jp.co.ralnotra.android.view.menu

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.MenuCollectionGroup
import jp.co.ralnotra.android.model.ProductCollections
import jp.co.ralnotra.android.model.snackTimeNeverLeads
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel

class MenuViewModel : BaseApiViewModel() {
    var productGroupList = MutableLiveData<List<MenuCollectionGroup>>()
    var productCondition = MutableLiveData<ProductCollections?>()

    @SuppressLint("CheckResult")
    fun getMenuProductGroups(productCollectionsId: String) {
        Observable
            .just(productCollectionsId)
            .subscribeOn(Schedulers.io())
            .map { MenuJob.getProductCollections(it).also { pc -> productCondition.postValue(pc) } }
            .map { productCollections ->
                productCollections.productGroups()?.also {
                    // Each group's product list is replaced in place, so the objects inside
                    // productCondition also lose their unavailable products.
                    it.forEach { g ->
                        g.products = g.products?.filter { p -> MenuManger.isAvailable(p) }
                    }
                }
                    ?.filter { ((it.products?.size ?: 0) > 0) }
                    ?.snackTimeNeverLeads()
                    ?.let { addBannerToGroup(productCollectionsId, it) } ?: listOf()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                productGroupList.postValue(it)
            }, {
            })
    }

    private fun addBannerToGroup(productCollectionsId: String, group: List<MenuCollectionGroup>): List<MenuCollectionGroup> {
        // Takes the first banner set whose collection_id matches. If none matches, banners is null
        // and only product groups are returned.
        val banners = MenuJob.getAppMenuBanners()!!.firstOrNull { it.collection_id == productCollectionsId }
        // Banners come first, then product groups: 2 current banners and 3 groups give 5 entries,
        // with the banners at index 0 and 1.
        return toMenuCollectionGroup(filterByDate(banners?.banners)).toMutableList().also { it.addAll(group) }
    }

    private fun filterByDate(bannerList: RealmList<MenuBanner>?): RealmList<MenuBanner>? {
        // A null or empty input comes back unchanged, so toMenuCollectionGroup returns an empty
        // list for it.
        if (bannerList.isNullOrEmpty()) return bannerList
        val copy = RealmList<MenuBanner>()
        for (banner in bannerList) {
            when {
                banner.daypart == "24h" -> {
                    copy.add(banner)
                }
                banner.daypart == "breakfast" && TimeUtil.getMenuTypeTime() == MenuTypeTime.BREAKFAST -> {
                    copy.add(banner)
                }
                // "regular" banners show during both REGULAR and LUNCH, while "lunch" banners show
                // only during LUNCH. A banner with any other daypart string is dropped.
                banner.daypart == "regular" && (TimeUtil.getMenuTypeTime() == MenuTypeTime.REGULAR || TimeUtil.getMenuTypeTime() == MenuTypeTime.LUNCH) -> {
                    copy.add(banner)
                }
                banner.daypart == "lunch" && TimeUtil.getMenuTypeTime() == MenuTypeTime.LUNCH -> {
                    copy.add(banner)
                }
                banner.daypart == "dinner" && TimeUtil.getMenuTypeTime() == MenuTypeTime.DINNER -> {
                    copy.add(banner)
                }
            }
        }
        return copy
    }

    private fun toMenuCollectionGroup(bannerList: RealmList<MenuBanner>?): List<MenuCollectionGroup> {
        if (bannerList.isNullOrEmpty()) return listOf()
        // Each banner becomes its own group, in the banners' order.
        return bannerList.mapTo(mutableListOf()) { MenuCollectionGroup(2, it) }
    }
}
