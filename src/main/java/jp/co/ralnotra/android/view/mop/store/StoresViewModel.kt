/*
 * Drives a store-finder screen. Map region changes trigger a store query around the region centre,
 * and the results land in `stores`. `fillStoreList` turns them into `StoreViewModel` rows sorted
 * by distance, puts the last-ordered store first, refreshes that store's detail, filters by
 * features and visible bounds, and hands the rows to `storesListAdapter`. Keyword search takes a
 * separate path through `searchStores`, `filterStore` and `searchStoresListAdapter`, with search
 * history loaded and saved through `StoreJob`. Every row builder reads the shared
 * `currentLocation`: when it is set, rows get distances and are sorted; when it is null, rows keep
 * the order the server returned.
 */
package jp.co.ralnotra.android.view.mop.store

import android.annotation.SuppressLint
import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Store

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.job.StoreJob
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener
import jp.co.ralnotra.android.view.mop.utils.default

class StoresViewModel : BaseApiViewModel(), ItemClickListener {
    /**
     * Radius in metres of the first region measured by `loadStores`; it is set only while still 0,
     * and later regions are compared against it to decide whether to show the zoom tip.
     */
    var maxRadius = 0
    /**
     * Assigned only when `getStoreViewModelForSelectedStoreIndex` succeeds; reading it before that
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var store: Store
    /**
     * When non-null, `fillStoreList` drops rows whose coordinates fall outside this region's
     * bounds, except the last-order row.
     */
    var lastVisibleRegion: VisibleRegion? = null
    var defaultLocation = LatLng(35.685, 139.77)
    /**
     * Raw result of the latest region query or single-store lookup; `fillStoreList` and
     * `getDefaultStore` read it.
     */
    val stores: MutableLiveData<List<Store>> = MutableLiveData()
    val storeViewModels: MutableLiveData<List<StoreViewModel>> = MutableLiveData()
    /**
     * Raw keyword-search results, which `filterStore` filters and converts into rows.
     */
    val searchStores: MutableLiveData<List<Store>> = MutableLiveData()
    val searchHistoryList: MutableLiveData<List<String>> = MutableLiveData()
    val menu: MutableLiveData<MenuType> = MutableLiveData()
    /**
     * The boolean separates the map list adapter from the search adapter; both report clicks back
     * to this class.
     */
    val storesListAdapter = StoresListAdapter(false, this)
    val searchStoresListAdapter = StoresListAdapter(true, this)
    var isStoreListReady = MutableLiveData<List<Store>>()
    var isDataReady = MutableLiveData<Boolean>()
    var isNoFilterResult = MutableLiveData<Boolean>()
    var isSaveStore = MutableLiveData<Boolean>()
    val isStoreDetailsReady = MutableLiveData<LiveEvent<Store>>()
    /**
     * Kept private and exposed through `getCurrentLocation`, so the view sets the location that
     * all distance calculations here use.
     */
    private val currentLocation = MutableLiveData<LatLng>()
    /**
     * Store ids, as strings, of each search row left after filtering, posted by `filterStore`.
     */
    val trackStoreStr = MutableLiveData<List<String>>()
    val isSearchResultEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    val isShowZoomTip: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    /**
     * Features the user requires; a store passes only if it has every one. Both `featureFilters()`
     * and `filterStore` read this list.
     */
    val featureFilters = ArrayList<String>()

    /**
     * Keeps a row when the number of its store's features found in the filter equals the filter
     * size. With filters [A, B], a store with [A, B, C] matches 2 of 2 and is kept, while [A, C]
     * matches 1 of 2 and is dropped. An empty filter returns the input unchanged.
     */
    private fun featureFilters(storeVM: ArrayList<StoreViewModel>): List<StoreViewModel> {
        return if (featureFilters.isEmpty()) storeVM else {
            storeVM.filter { storeViewModel ->
                val features = storeViewModel.store.featureList.filter { featureFilters.contains(it) }
                features.size == featureFilters.size
            }
        }
    }

    /**
     * A null list yields an empty result. Distances are loaded only when a location is known, and
     * rows are sorted ascending by distance only when there is a location and at least two rows.
     */
    private fun generateStoreViewModel(stores: List<Store>?): List<StoreViewModel> {
        val results = arrayListOf<StoreViewModel>()
        stores?.forEach { store ->
            val storeViewModel = StoreViewModel.newInstance(store)
            currentLocation.value?.let { location ->
                storeViewModel.loadDistance(location)
            }
            results.add(storeViewModel)
        }
        if (currentLocation.value != null && results.size > 1) {
            results.sortBy { it.distance }
        }
        return results
    }

    /**
     * Returns at most one store: the cached last order's store when the user is logged in and the
     * cache has one, otherwise an empty list.
     */
    private fun getLastOrderStore(): ArrayList<Store>? {
        return if (AuthenticationManager.isLoggedIn()) {
            val stores = arrayListOf<Store>()
            ProductManager.getCacheLastOrder()?.store?.let { stores.add(it) }
            stores
        } else {
            arrayListOf()
        }
    }

    /**
     * Half the distance from the far-left to the near-right corner, in metres;
     * `Location.distanceBetween` writes it into `result[0]`. A 2000 m diagonal gives 1000.0.
     */
    private fun getRadius(visibleRegion: VisibleRegion): Double {
        val result = FloatArray(1)
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        Location.distanceBetween(
            farLeft.latitude,
            farLeft.longitude,
            nearRight.latitude,
            nearRight.longitude,
            result
        )
        return (result[0] / 2).toDouble()
    }

    /**
     * Wraps the detail callback in an `Observable`. When a last-order store exists, it fetches
     * fresh detail for the row at index 0 and replaces that row with a `LASTORDER` row carrying a
     * distance. If the data is not a `Store`, the list is emitted unchanged. With no last order,
     * the list is emitted at once. A failure sends `fillStoreList` into its error branch.
     */
    private fun getStoreDetail(storesViewModel: List<StoreViewModel>): Observable<List<StoreViewModel>> {
        return Observable.create { emitter ->
            val lastStoreObj = getLastOrderStore()
            if (!lastStoreObj.isNullOrEmpty()) {
                DorreriaOrderPay.sharedInstance().storesProvider
                    .getStroreDetail(storesViewModel[0].storeId, object : CallBackResult {
                        override fun success(data: Any?) {
                            (data as? Store)?.apply {
                                val lastStoreViewModel = StoreViewModel.newInstance(this)
                                lastStoreViewModel.storeType = StoreViewModel.StoreType.LASTORDER
                                currentLocation.value?.let { location ->
                                    lastStoreViewModel.loadDistance(location)
                                }
                                (storesViewModel as MutableList<StoreViewModel>)[0] =
                                    lastStoreViewModel
                                emitter.onNext(storesViewModel)
                            } ?: emitter.onNext(storesViewModel)
                            emitter.onComplete()
                        }

                        override fun failure(error: MopError) {
                            emitter.onError(Exception(error.errorMessage))
                            emitter.onComplete()
                        }
                    })
            } else {
                emitter.onNext(storesViewModel)
                emitter.onComplete()
            }
        }
    }

    /**
     * Queries with an empty keyword around the given centre and radius in metres. On success the
     * list is published to both `stores` and `isStoreListReady`, and `isDataReady` is set.
     */
    private fun loadDataWithCurrentLocation(currentLocation: LatLng?, radius: Int) {
        isLoadingDisplay.postValue(true)
        DorreriaOrderPay.sharedInstance().storesProvider
            .getAllStores(
                "",
                currentLocation?.latitude,
                currentLocation?.longitude,
                radius,
                100,
                1,
                object : CallBackResult {
                    override fun success(data: Any?) {
                        val stores = data as List<Store>
                        this@StoresViewModel.stores.value = stores
                        isStoreListReady.value = stores
                        isDataReady.value = true
                        isLoadingDisplay.postValue(false)
                    }

                    override fun failure(error: MopError) {
                        isLoadingDisplay.postValue(false)
                        val message = ErrorHandling.handleError(error)
                        // An empty message from `ErrorHandling` suppresses the error post, but the
                        // loading indicator has already been hidden.
                        if (message.isEmpty()) return
                        errorMessage.postValue(message)
                    }
                })
    }

    /**
     * Moves the keyword to the front, removes its older copy and caps the list at five by dropping
     * the last entry. For [a,b,c,d,e], adding "c" gives [c,a,b,d,e]; adding "f" gives [f,a,b,c,d],
     * with "e" dropped. Requires `searchHistoryList` to already hold an `ArrayList`, which
     * `getStoreSearchHistory` seeds.
     */
    fun addSearchHistory(keywords: String) {
        val historyList = searchHistoryList.value as ArrayList
        if (historyList.contains(keywords)) {
            historyList.remove(keywords)
        }
        historyList.add(0, keywords)
        if (historyList.size > 5) {
            historyList.removeAt((historyList.size - 1))
        }
        searchHistoryList.postValue(historyList)
    }

    @SuppressLint("CheckResult")
    fun fillStoreList() {
        // Builds rows from `stores` on the io thread, adds the last-order row, refreshes index 0
        // through `getStoreDetail`, then filters, and delivers the result on the main thread.
        val observable = Observable.just(arrayListOf<StoreViewModel>())
            .subscribeOn(Schedulers.io())
            .map {
                val items = generateStoreViewModel(stores.value).toMutableList()
                val lastOrderStore = getLastOrderStore()
                if (items.isNotEmpty()) {
                    items[0].apply {
                        // The first row is the nearest only when rows were sorted by distance, so
                        // it is marked `NEAREST` only when a location exists.
                        if (currentLocation.value != null) {
                            storeType = StoreViewModel.StoreType.NEAREST
                        }

                        // The last-order store is prepended as its own row only when its id
                        // differs from the first row's. If it is the same store, no row is added
                        // here, and `getStoreDetail` later turns that first row into the
                        // `LASTORDER` row.
                        lastOrderStore?.firstOrNull { store -> store.id != storeId }?.let { store ->
                            val lastStoreViewModel = StoreViewModel.newInstance(store)
                            lastStoreViewModel.storeType = StoreViewModel.StoreType.LASTORDER
                            currentLocation.value?.let { location ->
                                lastStoreViewModel.loadDistance(location)
                            }
                            items.add(0, lastStoreViewModel)
                        }
                    }
                } else {
                    // With no nearby rows, the last-order store becomes the only row.
                    lastOrderStore?.firstOrNull()?.let { lastStore ->
                        val lastStoreViewModel = StoreViewModel.newInstance(lastStore)
                        lastStoreViewModel.storeType = StoreViewModel.StoreType.LASTORDER
                        currentLocation.value?.let { location ->
                            lastStoreViewModel.loadDistance(location)
                        }
                        items.add(0, lastStoreViewModel)
                    }
                }
                // Keeps the first row for each `storeId`, so a `LASTORDER` row at index 0 wins
                // over a later row for the same store.
                items.distinctBy {
                    it.storeId
                }
            }
            .flatMap {
                getStoreDetail(it)
            }
            .map {
                // Applies the feature rule, then keeps `LASTORDER` rows always, every row when no
                // region is recorded, and otherwise only rows inside the recorded bounds.
                val items = (featureFilters(it as ArrayList) ?: arrayListOf()).filter { storeVM ->
                    if (lastVisibleRegion == null) true else if (storeVM.storeType == StoreViewModel.StoreType.LASTORDER) true else lastVisibleRegion!!.latLngBounds.contains(
                        LatLng(storeVM.store.latitude, storeVM.store.longitude)
                    )
                }
                items
            }.observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({
            // The adapter receives the location before the items, so rows it binds can use it;
            // `isNoFilterResult` becomes true when nothing survives filtering.
            currentLocation.value?.let { location ->
                storesListAdapter.setCurrentLocation(location)
            }
            this.storeViewModels.value = it
            storesListAdapter.updateItems(it)
            isNoFilterResult.postValue(it.isEmpty())
        },
            {
                // Any failure in the chain, including a detail fetch error, empties the list and
                // reports no result.
                storesListAdapter.updateItems(arrayListOf())
                isNoFilterResult.postValue(true)
            })
    }

    @SuppressLint("CheckResult")
    fun filterStore() {
        // Applies the same all-features rule as `featureFilters()` to `searchStores`, builds rows
        // with distances, and sorts them when a location exists and there are two or more rows.
        // The ids are posted for tracking on the io thread, before the switch to the main thread.
        val observable = Observable.just(featureFilters)
            .subscribeOn(Schedulers.io())
            .map {
                val list = arrayListOf<StoreViewModel>()
                val finalFilteredList = if (featureFilters.isEmpty()) {
                    searchStores.value
                } else {
                    searchStores.value?.filter { store ->
                        val features = store.featureList.filter { featureFilters.contains(it) }
                        features.size == featureFilters.size
                    }
                }

                finalFilteredList?.forEach { store ->
                    val storeViewModel = StoreViewModel.newInstance(store)
                    currentLocation.value?.let { location ->
                        storeViewModel.loadDistance(location)
                    }
                    list.add(storeViewModel)
                }
                if (currentLocation.value != null && list.size > 1) {
                    list.sortBy { it.distance }
                }
                list
            }
            .doOnNext { list ->
                val storeIds = arrayListOf<String>()
                list.forEach {
                    storeIds.add(it.storeId.toString())
                }
                trackStoreStr.postValue(storeIds)
            }
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({
            searchStoresListAdapter.updateItems(it)
            isSearchResultEmpty.postValue(it.isEmpty())
        },
            {
                isSearchResultEmpty.postValue(true)
            })
    }

    fun getCurrentLocation(): MutableLiveData<LatLng> {
        return currentLocation
    }

    /**
     * If the configured default store's id matches a loaded store, the configured default is
     * overwritten with the full loaded `Store` before the result is built. Both paths return
     * `newInstanceOfDefaultStore()`.
     */
    fun getDefaultStore(): StoreViewModel? {
        val defaultStoreId = DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
        defaultStoreId?.let { id ->
            stores.value?.forEach { store ->
                if (id.id == store.id) {
                    DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = store
                    return StoreViewModel.newInstanceOfDefaultStore()
                }
            }
        }
        return StoreViewModel.newInstanceOfDefaultStore()
    }

    /**
     * On success `stores` is replaced by a one-element list; on failure `isDataReady` is set to
     * false after any message is posted.
     */
    fun getStoreDetailsFromStoreId(storeId: Int) {
        isLoadingDisplay.postValue(true)
        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(storeId, object : CallBackResult {
            override fun failure(error: MopError) {
                isLoadingDisplay.postValue(false)
                val errorMsg = ErrorHandling.handleError(error)
                if (errorMsg.isNotEmpty()) {
                    errorMessage.postValue(errorMsg)
                }
                isDataReady.value = false
            }

            override fun success(data: Any?) {
                stores.value = listOf(data as Store)
                isDataReady.value = true
                isLoadingDisplay.postValue(false)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun getStoreSearchHistory() {
        // Seeds an empty `ArrayList` first, so `addSearchHistory` can cast the value before the
        // `StoreJob` load finishes; an error leaves this empty list in place.
        searchHistoryList.postValue(arrayListOf())
        val observable = Observable.just(searchHistoryList)
            .subscribeOn(Schedulers.io())
            .map {
                StoreJob.getStoreSearchHistory()
            }
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({
            searchHistoryList.postValue(it)
        },
            {
                // Errors are ignored.
            })
    }

    /**
     * On success the fetched store is kept in `store` and posted once as a `LiveEvent`. Data that
     * is not a `Store` posts nothing but still hides the loading indicator.
     */
    fun getStoreViewModelForSelectedStoreIndex(storeId: Int) {
        isLoadingDisplay.postValue(true)
        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(storeId, object : CallBackResult {
            override fun failure(error: MopError) {
                isLoadingDisplay.postValue(false)
                val errorMsg = ErrorHandling.handleError(error)
                if (errorMsg.isNotEmpty()) {
                    errorMessage.postValue(errorMsg)
                }
            }

            override fun success(data: Any?) {
                (data as? Store)?.apply {
                    store = this
                    isStoreDetailsReady.postValue(LiveEvent(store))
                }

                isLoadingDisplay.postValue(false)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadStores(visibleRegion: VisibleRegion) {
        val observable = Observable.just(visibleRegion)
            .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe {
            val latLngBounds = visibleRegion.latLngBounds
            val mLatLng = latLngBounds.center
            // The query centre is the bounds' centre, while the radius comes from the region's
            // corners.
            val radius = getRadius(it)
            // If the first region measures 1200 m, `maxRadius` becomes 1200. A later 1231 m region
            // exceeds it by 31, so the tip is shown and no query runs; a 1230 m region queries
            // with radius 1230.
            if (maxRadius == 0) {
                maxRadius = radius.toInt()
            }
            // Show the zoom tip when the radius grows more than 30 m beyond the first one.
            if ((radius.toInt() - maxRadius) > 30) {
                isShowZoomTip.postValue(true)
            } else {
                isShowZoomTip.postValue(false)

                // Runs only when the tip is hidden; the radius is truncated to whole metres.
                loadDataWithCurrentLocation(mLatLng, radius.toInt())
            }
        }
    }

    /**
     * The id is ignored; only a save signal is posted.
     */
    override fun onItemclick(storeId: Int) {
        isSaveStore.postValue(true)
    }

    @SuppressLint("CheckResult")
    fun saveStoreSearchHistory() {
        // Writes the current history through `StoreJob` on the io thread; both the result and any
        // error are discarded.
        val observable = Observable.just(searchHistoryList)
            .subscribeOn(Schedulers.io())
            .map {
                searchHistoryList.value?.let { it1 ->
                    StoreJob.saveStoreSearchHistory("", it1)
                }
                Unit
            }
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({

        },
            {

            })
    }

    fun searchStore(searchStoreName: String) {
        // Normalises the keyword with `MopUtil.formattedKeyword`. The search adapter is cleared
        // before the blank check, so old results disappear even for blank input, which then
        // returns without a query.
        val fullWidthStoreName = MopUtil.formattedKeyword(searchStoreName)
        searchStoresListAdapter.updateItems(arrayListOf())
        if (fullWidthStoreName.trim().isEmpty()) return
        isLoadingDisplay.postValue(true)

        // Location and radius are passed as null, so this search is not bound to the map area.
        DorreriaOrderPay.sharedInstance().storesProvider
            .getAllStores(
                fullWidthStoreName,
                null,
                null,
                null,
                100,
                1,
                object : CallBackResult {
                    override fun success(data: Any?) {
                        val stores = data as List<Store>
                        searchStores.value = stores
                        // Applies the current feature filters to the new results and refreshes the
                        // search adapter.
                        filterStore()
                        isLoadingDisplay.postValue(false)
                        if (stores.isEmpty()) {
                            // Zero results are tracked with the normalised keyword.
                            TrackUtil.mapSearchZeroResult(fullWidthStoreName)
                        }
                    }

                    override fun failure(error: MopError) {
                        isLoadingDisplay.postValue(false)
                        val message = ErrorHandling.handleError(error)
                        if (message.isEmpty()) return
                        errorMessage.postValue(message)
                    }
                })
    }

    /**
     * Posts the given store as a detail event directly, without the network fetch that
     * `getStoreViewModelForSelectedStoreIndex` performs.
     */
    override fun toStoreDetail(store: Store) {
        isStoreDetailsReady.postValue(LiveEvent(store))
    }
}
