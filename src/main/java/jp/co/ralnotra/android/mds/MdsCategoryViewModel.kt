/*
 * Loads a store's delivery menu and publishes its categories with a coupon category inserted, and
 * can refresh the delivery store type. loadData fetches the store first and calls loadStoreMenu
 * only on success, so apiStore is set before the menu is built. loadStoreMenu builds the menu,
 * attaches coupon, remaining-coupon and outage data, then posts the category list. The delivery
 * getters read through mdsConfig and give null or false while it is unset.
 * refreshStoreTypeOnUpdateOrder looks up available stores for the delivery address and, on a
 * late-night match, rewrites the config's store type and posts to updateEdtSuccess.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.stores.models.Category
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.RecordsItem
import jp.co.ralnotra.android.model.mds.getAddress1ForRequest
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.product.CategoryViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MdsCategoryViewModel : CategoryViewModel() {

    var selectedOffer: SelectedProduct? = null

    /**
     * Delivery settings that every getter below reads. They are passed into each new Menu and
     * changed by refreshStoreTypeOnUpdateOrder.
     */
    var mdsConfig: MdsConfig? = null
    val deliveryAddress: Address?
        get() = mdsConfig?.address

    val immediateOrderEdt: Int?
        get() = mdsConfig?.immediateOrderEdt

    val scheduleOrderEdt: Long?
        get() = mdsConfig?.scheduleOrderEdt

    val isImmediateOrder: Boolean
        get() = mdsConfig?.isImmediateOrder ?: false

    val isScheduleOrder: Boolean
        get() = mdsConfig?.isScheduleOrder ?: false

    val isHybridStore: Boolean
        get() = EdtStore.isHybridStore(mdsConfig?.storeType)

    /**
     * Set to true only by the refresh callback, after a matching store is found during late-night
     * hours. This class never sets it to false.
     */
    val updateEdtSuccess = MutableLiveData<Boolean>()
    /**
     * Returns the coupon menu from a successful delivery-coupon request. Returns null when no
     * mcdStore is set or the request fails.
     */
    override suspend fun loadCouponMenu(): McdCoup.StoreCouponMenu? {
        val store = mcdStore ?: return null
        val result = StoreRepository.getStoreDeliveryCouponMenu(store)
        return if (result is Results.Success) result.data as McdCoup.StoreCouponMenu else null
    }

    override fun loadData() {
        // The spinner shown here is hidden by loadStoreMenu or by the failure branch below.
        showLoadingSpinnerByEvent()
        viewModelScope.launch {
            val store = mcdStore ?: return@launch
            when (val result = StoreRepository.getStore(store)) {
                is Results.Success -> {
                    // The safe cast leaves apiStore null on an unexpected payload. In that case
                    // nothing is cached, but the menu still loads.
                    apiStore = result.data as? McdApi.Store
                    apiStore?.let { OverFlowCache.saveApiStore4Delivery(it) }
                    loadStoreMenu(store)
                }

                is Results.Failure -> {
                    hideLoadingSpinnerByEvent()
                    val errorText: String = ErrorHandling.handleError(result.error)
                    showErrorDialog(errorText)
                }

            }
        }
    }

    override fun loadStoreMenu(mcdStore: McdDir.Store) {
        viewModelScope.launch {
            val result = StoreRepository.getStoreDeliveryMenu(mcdStore)
            when (result) {
                is Results.Success -> {
                    val apiMenu: McdApi.Menu? = result.data as? McdApi.Menu
                    if (apiMenu == null) {
                        hideLoadingSpinnerByEvent()
                        return@launch
                    }
                    // The menu takes mdsConfig and the store fetched by loadData. It is then
                    // shared with the cart as the current menu.
                    menu = Menu(apiMenu, mdsConfig)
                    menu!!.apiStore = apiStore
                    Cart.sharedInstance().currentMenu = menu
                    categoryList = menu!!.getCategories() as ArrayList<Category>
                    // An empty category list stops here, before any coupon data is loaded or any
                    // list is posted.
                    if (categoryList.isEmpty()) {
                        hideLoadingSpinnerByEvent()
                        hideLoadingSpinnerByEvent()
                        return@launch
                    }
                    // These four loads run in sequence on the IO dispatcher. The coupon ids map is
                    // built from the coupon menu loaded just before it, so that order must hold.
                    menu!!.couponMenu = withContext(Dispatchers.IO){loadCouponMenu()}
                    menu!!.couponIdsMap = withContext(Dispatchers.IO){buildCouponIdsMap(menu?.couponMenu)}
                    menu!!.userRemainingCouponsOutput = withContext(Dispatchers.IO){loadUserRemainingCouponOutput()}
                    menu!!.productOutage = withContext(Dispatchers.IO){loadProductOutage()}
                    CouponFilterJob.setMdsMenu(menu)

                    // For example, if the default set is at index 2, the coupon category goes in
                    // at index 3 and offerIndex becomes 3. Without a default set it goes in at
                    // index 1. The empty check above ensures index 1 is a valid insert position.
                    val defaultIndex =
                        categoryList.indexOfFirst { it.id == defaultSetId }
                    if (defaultIndex == -1) {
                        // no default set: add coupon category at index 1
                        categoryList.add(1, Utils.couponCategory)
                        offerIndex = 1
                    } else {
                        offerIndex = defaultIndex + 1
                        // insert coupon category right after the default set
                        categoryList.add(offerIndex, Utils.couponCategory)
                    }
                    // Observers receive the list only after the coupon category has been inserted.
                    newCategoryList.postValue(categoryList)
                    hideLoadingSpinnerByEvent()
                }

                is Results.Failure -> {
                    hideLoadingSpinnerByEvent()
                    val errorText: String = ErrorHandling.handleError(result.error)
                    showErrorDialog(errorText)
                }
            }
        }
    }

    // Refresh StoreType For MDS Order -> Aggregation Platform
    fun refreshStoreTypeOnUpdateOrder() {
        // The refresh does nothing without a config, without a fetched store, for orders that are
        // not immediate, or without an address.
        val config = mdsConfig ?: return
        val store = apiStore
        if (store == null || !config.isImmediateOrder) return
        val address: Address = config.address ?: return
        val isCashPaySelected: Boolean = Cart.sharedInstance().isMdsOrderCashPaySelected
        // The success callback looks for the record whose siteCode equals the current store id.
        // The failure callback does nothing.
        AnyCarryMgr.getAvailableStore(
            address.latitude,
            address.longitude,
            store.store.id,
            false,
            UserTagCache.is3PrExcludedForCheckout(isCashPaySelected, config.storeType),
            address.prefecture,
            address.city,
            address.getAddress1ForRequest(),
            address.address2,
            { availableStore ->
                val findStore: RecordsItem? =
                    availableStore.records?.firstOrNull { record -> record?.siteCode == store.store.id }
                // A match outside late-night hours changes nothing. A match with a null storeType
                // keeps the old type but still posts true.
                if (findStore != null && isInMdsLateNightHours()) {
                    findStore.storeType?.let {
                        config.storeType = it
                    }
                    updateEdtSuccess.postValue(true)
                }
            },
            {

            }
        )
    }
}
