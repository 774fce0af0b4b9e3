package jp.co.ralnotra.android.mds

import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.stores.models.Category
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.model.mds.isInMopOpeningHours
import jp.co.ralnotra.android.overflow.view.product.ProductGroup
import jp.co.ralnotra.android.overflow.view.product.ProductListViewModel
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun ProductListViewModel.addBannersToGroupsHead(
    categoryId: String?,
    productGroupList: MutableList<ProductGroup>
) {
    val bannerInfo = MenuJob.getMdsStoreMenuBanners() ?: ArrayList()
    val categorizedBanners = ArrayList<MdsStoreMenuBanner>()
    bannerInfo.forEach {
        if (it.mds_collections.indexOf(categoryId) >= 0) {
            categorizedBanners.add(it)
        }
    }
    // Keep only banners whose daypart matches the current menu time (breakfast, regular, dinner)
    val filteredBanners = filterByDate(categorizedBanners, this.mdsConfig)
    // If no banners match, no banner groups are added and the list is left as is.
    val bannerProductGroups = filteredBanners.toProductGroups()
    // Banners go at index 0, so they appear ahead of every product group and keep their filtered
    // order.
    productGroupList.addAll(0, bannerProductGroups)
}

private fun filterByDate(
    categorizedBanners: List<MdsStoreMenuBanner>?,
    mdsConfig: MdsConfig?
): List<MdsStoreMenuBanner>? {
    // Banners with no daypart matching the current menu time are dropped.
    if (!categorizedBanners.isNullOrEmpty()) {
        val filteredList = ArrayList<MdsStoreMenuBanner>()
        categorizedBanners.forEach {
            if (it.daypart.indexOf("breakfast") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.BREAKFAST) {
                // if breakfast, then breakfast MdsProductGroup
                filteredList.add(it)
            } else if (it.daypart.indexOf("regular") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.REGULAR) {
                // if regular, then regular MdsProductGroup
                filteredList.add(it)
            } else if (it.daypart.indexOf("dinner") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.DINNER) {
                // if dinner, then dinner MdsProductGroup
                filteredList.add(it)
            }
        }
        return filteredList
    } else {
        // A null or empty list is passed through unchanged.
        return categorizedBanners
    }
}

fun ProductListViewModel.loadMdsData(
    category: Category,
    isSwitchShops: Boolean = false,
    store: McdApi.Store?
) {
    categoryName.value = category.name
    categoryId = category.id
    this.store = store
    viewModelScope.launch {
        // Skip reloading when products are already loaded for this shop; a shop switch always
        // forces a fresh load. The category and store fields above are still updated either way.
        if (this@loadMdsData.productList != null && !isSwitchShops) {
            return@launch
        }
        val menu = this@loadMdsData.menu ?: return@launch
        // Products are validated for a scheduled order, or when the store is open right now:
        // delivery hours for a delivery cart, mobile-order hours otherwise. A null store gives
        // false unless the order is scheduled.
        val needValidate = this@loadMdsData.mdsConfig?.isScheduleOrder() == true || if (Cart.sharedInstance()
                .isDeliveryOrder()
        ) store?.store?.isInMcDeliveryBusinessHours() == true else store?.store?.isInMopOpeningHours() == true

        this@loadMdsData.productList = withContext(Dispatchers.IO) {
            menu.categoryProducts(this@loadMdsData.categoryId.orEmpty(), needValidate)
        }
        val productGroups = withContext(Dispatchers.IO) {
            menu.categoryCustomizedProductGroups(this@loadMdsData.categoryId.orEmpty(), needValidate)
        }
        this@loadMdsData.productGroupList = ArrayList()
        // The flat product list becomes the first group only when it has items, ahead of the
        // customized groups.
        this@loadMdsData.productList?.takeIf { it.isNotEmpty() }
            ?.let { this@loadMdsData.productGroupList?.add(ProductGroup(productList = it)) }
        productGroups?.let {
            this@loadMdsData.productGroupList?.addAll(it)
        }
        this@loadMdsData.productGroupList?.let {
            addBannersToGroupsHead(this@loadMdsData.categoryId, it)
        }

        //add info of original price
        withContext(Dispatchers.IO) {
            // Only non-empty original prices are stored, keyed by product code string.
            this@loadMdsData.productGroupList?.map { it.productList }
                ?.forEach { productList ->
                    productList?.forEach { productMds ->
                        MenuJob.getProductMenu(
                            1,
                            productMds.code.toString()
                        )?.original_price?.takeIf { it.isNotEmpty() }?.let { price ->
                            this@loadMdsData.originalPricesMap[productMds.code.toString()] = price
                        }
                    }
                }
        }
        // The UI is notified only after the groups, banners and original prices are all in place.
        callUiWhenApiCallFinishedEvent()
    }
}

// Banners to Groups for display
private fun List<MdsStoreMenuBanner>?.toProductGroups():
        List<ProductGroup> {
    return if (!this.isNullOrEmpty()) {
        this.map { ProductGroup(position = 2, mdsBanner = it) }
    } else {
        emptyList()
    }
}
