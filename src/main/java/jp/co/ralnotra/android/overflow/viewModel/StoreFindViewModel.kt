/*
 * Loads the store directory, filters it by visible map region, feature filters, name keyword and
 * favorites, and publishes the results through LiveData and three list adapters. A map move enters
 * through loadStores, which checks the zoom radius and then calls loadDataWithCurrentLocation;
 * that either reuses the repository's cached directory or fetches it, and handleLoadStoreResult
 * posts the stores in the region. fillStoreList then turns stores into sorted, feature-filtered
 * view models for the main list, while searchStore, filteredStores and filterByOriginalStore drive
 * the search list. Shared state includes mcdDir, featureFilters and currentLocation;
 * defaultLocation is the sort reference whenever no current location is known. Heavy work runs on
 * RxJava io schedulers or IO coroutines, and adapter updates return to the main thread.
 */
package jp.co.ralnotra.android.overflow.viewModel

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.job.StoreJob
import jp.co.ralnotra.android.overflow.model.features
import jp.co.ralnotra.android.overflow.model.mopValidStores
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.overflow.view.store.StoresListAdapter
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.co.ralnotra.android.overflow.viewModel.addFavorite as addFavoriteStore
import jp.co.ralnotra.android.overflow.viewModel.checkFavData as checkFavoriteIds
import jp.co.ralnotra.android.overflow.viewModel.removeFavorite as removeFavoriteStore
import unnamed.isFavorite
import unnamed.storeId

class StoreFindViewModel : BaseApiViewModel(), ItemClickListener {
    /**
     * Both thresholds are in metres, because checkMopDistance compares them with
     * Location.distanceBetween results; 2000 applies when isMop is true and 10000 otherwise.
     */
    private val mopFarAwayDistance = 2000
    private val couponFarAwayDistance = 10000
    /**
     * Reference point for tempDistance, which is what lists sort by while currentLocation is still
     * null.
     */
    var defaultLocation = LatLng(35.681367, 139.767152)
    var lastVisibleRegion: VisibleRegion? = null
    /**
     * Baseline radius in metres taken from the first region loadStores measures; 0 means no
     * baseline has been recorded yet.
     */
    var maxRadius = 0
    val stores = MutableLiveData<List<Store>>()
    val storeViewModels = MutableLiveData<List<StoreViewModel>>()
    val searchStores = MutableLiveData<List<Store>>()
    val favStores = MutableLiveData<List<Store>>()
    val searchHistoryList = MutableLiveData<List<String>>()
    val menu = MutableLiveData<MenuType>()

    val storesListAdapter = StoresListAdapter(false, this)
    val favStoresListAdapter = StoresListAdapter(false, this, true)
    val searchStoresListAdapter = StoresListAdapter(true, this)

    var isDataReady = MutableLiveData<Boolean>()
    var isNoFilterResult = MutableLiveData<Boolean>()
    var isSaveStore = MutableLiveData<Boolean>()

    /**
     * Posted with the store whose details should open, either from a map selection or from an
     * adapter callback.
     */
    val isStoreDetailsReady = MutableLiveData<LiveEvent<Store>>()
    val currentLocation = MutableLiveData<LatLng>()
    val trackStoreStr = MutableLiveData<List<String>>()
    val isSearchResultEmpty = MutableLiveData<Boolean>().default(false)
    val isFavResultEmpty = MutableLiveData<Boolean>().default(true)
    val favUpdated = MutableLiveData<Boolean>().default(false)
    val isShowZoomTip = MutableLiveData<Boolean>().default(false)
    var addFavoriteSuccess = MutableLiveData<Boolean>().default(false)
    var favoriteOperationError = MutableLiveData<Boolean>().default(false)
    val mcdStoreLiveData = MutableLiveData<McdDir.Store>()
    var showLastOrder = MutableLiveData<Boolean>()

    var isFav = false
    var isNeedTrack = false

    /** The bottom sheet's last settled state, its state before the current one, and its list flags. */
    val scrollState = MutableLiveData<Int>()
    /**
     * Starts as half-expanded, so the sheet has a previous state before any state change is
     * recorded.
     */
    var preState = BottomSheetBehavior.STATE_HALF_EXPANDED
    var isHiddenLayNearby = false
    var shouldScrollToTop = false

    /**
     * Set by updateLastUsedStore and read by hasHead to decide whether the last-order header is
     * shown.
     */
    var lastUsedStoreVm: StoreViewModel? = null

    /**
     * Cached directory, taken from StoreRepository.dir or from a fresh getAllStores call; while it
     * is null, the search, favorite and detail lookups do nothing.
     */
    internal var mcdDir: McdDir.Dir? = null
    /**
     * Position of the first and therefore nearest search result, or null when the search returned
     * nothing.
     */
    var searchCenterLatLng: LatLng? = null

    var validStores: List<Store> = ArrayList()
    /**
     * Returns false until the host replaces it, so favorite toggles in configAdapters do nothing
     * until then.
     */
    var checkLogined: ((String) -> Boolean) = { false }

    /**
     * A store passes only if it carries every feature in featureFilters. For example, filters [A,
     * B] keep a store with [A, B, C] (2 matches out of 2) and drop one with [A, C] (1 out of 2). A
     * null searchStores gives an empty list.
     */
    private fun filterSearchStores() =
        searchStores.value?.let {
            if (featureFilters.isEmpty())
                it
            else
                it.filter { store ->
                    store.featureList.filter { str -> featureFilters.contains(str) }.size == featureFilters.size
                }
        }?.mapTo(arrayListOf()) {
            StoreViewModel.newInstance(
                it
            ).apply {
                // Real distance is loaded only when a location is known, but tempDistance is
                // always loaded, so the fallback sort below always has values.
                currentLocation.value?.let { latLng -> loadDistance(latLng) }
                loadTempDistance(defaultLocation)
            }
        }?.apply {
            // Sorts by tempDistance without a current location and by real distance with one;
            // lists of size 0 or 1 are left as they are.
            if (currentLocation.value == null) {
                if (size > 1) {
                    sortBy { it.tempDistance }
                }
            } else if (size > 1) {
                sortBy { it.distance }
            }
        } ?: arrayListOf()

    /**
     * Produces the same sorted view models as filterSearchStores but without feature filtering,
     * and the result is an ArrayList, which the cast in fillStoreList relies on.
     */
    private fun generateStoreViewModel(listStore: List<Store>?): List<StoreViewModel> = listStore?.mapTo(arrayListOf()) {
        StoreViewModel.newInstance(
            it
        ).apply {
            currentLocation.value?.let { latLng -> loadDistance(latLng) }
            loadTempDistance(defaultLocation)
        }
    }?.apply {
        if (currentLocation.value == null) {
            if (size > 1) {
                sortBy { it.tempDistance }
            }

        } else if (size > 1) {
            sortBy { it.distance }
        }
    } ?: arrayListOf()

    /**
     * Calls back with whether the store counts as too far, plus the distance in metres; without a
     * current location it reports (false, 0f).
     */
    fun checkUserLocation(store: Store, isMop: Boolean = true, callback: (Boolean, Float) -> Unit) {
        currentLocation.value?.let {
            val results = floatArrayOf(0f, 0f)
            Location.distanceBetween(it.latitude, it.longitude, store.latitude, store.longitude, results)
            val tempDistance = results[0]
            callback(checkMopDistance(tempDistance, isMop), tempDistance)
        } ?: callback(false, 0f)
    }

    /**
     * The map holds only the key true, so isMop = true uses the 2000 m rule and false falls
     * through to the 10000 m default. For example, 2500 m gives true for isMop and false
     * otherwise.
     */
    private fun checkMopDistance(tempDistance: Float, isMop: Boolean) =
        hashMapOf(true to (tempDistance >= mopFarAwayDistance)).getOrElse(isMop) {
            tempDistance >= couponFarAwayDistance
        }

    /**
     * Takes half the distance between two opposite corners of the visible region, i.e. half its
     * diagonal; a 3000 m diagonal gives a radius of 1500.
     */
    private fun getRadius(value: VisibleRegion): Double {
        val distanceWidth = FloatArray(1)
        // The variable named farRight holds the far-left corner, which is why the measured span is
        // the diagonal.
        val farRight = value.farLeft
        val nearRight = value.nearRight
        Location.distanceBetween(
            farRight.latitude,
            farRight.longitude,
            nearRight.latitude,
            nearRight.longitude, distanceWidth
        )
        return (distanceWidth[0] / 2).toDouble()
    }

    /**
     * Keeps directory stores whose position lies inside lastVisibleRegion, or all of them when no
     * region is known, and posts them because this runs on an IO coroutine. If mcdDir is null
     * nothing is posted, and updateFavStores then returns early too.
     */
    private fun handleLoadStoreResult() {
        configAdapters()
        mcdDir?.mopValidStores()?.filter {
            lastVisibleRegion == null || lastVisibleRegion?.latLngBounds?.contains(
                LatLng(it.latitude, it.longitude)
            ) == true
        }?.map { it.toStore(false) }?.let {
            stores.postValue(it)
            isDataReady.postValue(true)
        }

        updateFavStores()
    }

    /**
     * An existing mcdDir is never replaced by the repository's copy; it is only filled when empty.
     * A failed fetch posts nothing, but the loading flag is still cleared.
     */
    private fun loadDataWithCurrentLocation() {
        isLoadingDisplay().postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            StoreRepository
                .takeIf { it.dir != null }?.let {
                    if (mcdDir == null) {
                        mcdDir = it.dir
                    }
                    handleLoadStoreResult()
                    isLoadingDisplay().postValue(false)
                    return@launch
                }

            when (val result = StoreRepository.getAllStores()) {
                is Results.Success -> {
                    mcdDir = result.data as McdDir.Dir
                    // Writes the fetched directory back to the repository so later loads take the
                    // early-return path above.
                    StoreRepository.dir = this@StoreFindViewModel.mcdDir
                    handleLoadStoreResult()
                }
                is Results.Failure -> {}
            }
            isLoadingDisplay().postValue(false)
        }
    }


    /**
     * Only failures are reported, through favoriteOperationError; this method does not set
     * addFavoriteSuccess.
     */
    fun addFavorite(storeId: String) {
        viewModelScope.launch {
            try {
                addFavoriteStore(storeId)
            } catch (e: Exception) {
                favoriteOperationError.postValue(true)
            }
        }
    }

    /**
     * Moves a repeated keyword to the front and caps the history at five entries; [a,b,c,d,e] plus
     * "f" becomes [f,a,b,c,d]. The list is changed in place, so searchHistoryList must already
     * hold an ArrayList, as getStoreSearchHistory provides.
     */
    fun addSearchHistory(keywords: String) {
        val list = searchHistoryList.value as ArrayList<String>
        if (list.contains(keywords))
            list.remove(keywords)

        list.add(0, keywords)
        if (list.size > 5) {
            list.removeAt(list.size - 1)
        }
        searchHistoryList.postValue(list)
        saveStoreSearchHistory()
    }

    /**
     * The callback runs on the main dispatcher, and any thrown error is reported as false.
     */
    fun checkFavData(callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                checkFavoriteIds(callback)
            } catch (e: Throwable) {
                callback.invoke(false)
            }
        }
    }

    /**
     * The other two adapters are redrawn so their favorite markers reflect the emptied list.
     */
    fun clearFavs() {
        favStores.postValue(arrayListOf())
        isFavResultEmpty.postValue(true)
        favStoresListAdapter.updateItems(arrayListOf())
        storesListAdapter.notifyDataSetChanged()
        searchStoresListAdapter.notifyDataSetChanged()
    }

    /**
     * The emitted empty list only starts the chain. On io it builds view models from stores,
     * removes duplicate ids and applies featureFilters, and the adapter and LiveData updates
     * happen on the main thread. On error the list is cleared and reported as having no results.
     */
    @SuppressLint("CheckResult")
    fun fillStoreList() {
        Observable.just(arrayListOf<Store>())
            .subscribeOn(Schedulers.io())
            .map { _ ->
                featureFilters(initStoreVms(stores.value) as ArrayList<StoreViewModel>)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentLocation.value?.let {
                    storesListAdapter.currentLocation = it
                }

                // storeViewModels is set synchronously before hasHead runs, so the header check
                // compares against the new list.
                updateLastUsedStore(featureFilters)
                storeViewModels.value = it
                storesListAdapter.updateItems(it)
                isNoFilterResult.postValue(it.isEmpty())
                showLastOrder.postValue(hasHead())
            }, {
                storesListAdapter.updateItems(arrayListOf())
                isNoFilterResult.postValue(true)
                showLastOrder.postValue(hasHead())
            })
    }

    /**
     * Shared by all filter paths; callers change this list and then rerun a filter method.
     */
    val featureFilters = arrayListOf<String>()

    @SuppressLint("CheckResult")
    fun filterByOriginalStore(originalStores: List<McdDir.Store>) {
        Observable.just(featureFilters)
            .subscribeOn(Schedulers.io())
            .map { _ -> filterByOriginalStoreList(originalStores) }
            .doOnNext { list ->
                trackStoreStr.postValue(list.map {
                    it.storeId.toString()
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                searchStoresListAdapter.updateItems(it)
                storeViewModels.value = it
                this.searchCenterLatLng = it.firstOrNull()?.storeLatLang
                isSearchResultEmpty.postValue(it.isEmpty())
            }, {
                isSearchResultEmpty.postValue(true)
            })
    }

    /**
     * Keeps stores having every selected feature, sorts them by distance to the current location
     * or else to defaultLocation, and returns view models for at most the first 100.
     */
    private fun filterByOriginalStoreList(originalStores: List<McdDir.Store>): List<StoreViewModel> {
        val vms = arrayListOf<StoreViewModel>()

        val filteredStores = if (featureFilters.isEmpty()) {
            originalStores
        } else {
            originalStores.filter { store ->
                store.details.features().filter {
                    featureFilters.contains(it)
                }.size == featureFilters.size
            }
        }
        val distancesHashMap = HashMap<McdDir.Store, Float>(filteredStores.count())
        // Created lazily, so this map exists only when a current location makes it needed.
        val distancesMap by lazy { HashMap<McdDir.Store, Float>(filteredStores.count()) }

        // Both maps are filled as a side effect of the sort selectors and keyed by store. A
        // selector may run more than once per store, which rewrites the same value.
        val location = currentLocation.value
        // With a known location, sort by distance to it; otherwise by distance to the default location
        val sorted = location?.let { latLng ->
            filteredStores.sortedBy { store ->
                distancesHashMap[store] = filterByOriginalStoreCalculateDistance(store, defaultLocation)
                filterByOriginalStoreCalculateDistance(store, latLng).also { distancesMap[store] = it }
            }
        } ?: filteredStores.sortedBy { store ->
            filterByOriginalStoreCalculateDistance(store, defaultLocation).also { distancesHashMap[store] = it }
        }

        val isSortedByDistance = location != null
        // Only the 100 nearest stores become view models.
        val take = sorted.take(100)
        take.forEach { store ->
            val openToPublic = StoreViewModel.newInstance(store.toStore(false))
            if (isSortedByDistance) {
                // Real distance is set only when a location was used for sorting; otherwise it
                // keeps the view model's own value.
                openToPublic.distance = distancesMap[store] ?: 0f
            }
            openToPublic.tempDistance = distancesHashMap[store] ?: 0f
            vms.add(openToPublic)
        }
        return vms
    }

    @SuppressLint("CheckResult")
    fun filterStore() {
        Observable.just(featureFilters)
            .subscribeOn(Schedulers.io())
            .map { _ -> filterSearchStores() }
            .doOnNext { list ->
                trackStoreStr.postValue(list.map {
                    it.storeId.toString()
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                searchStoresListAdapter.updateItems(it)
                storeViewModels.value = it
                this.searchCenterLatLng = it.firstOrNull()?.storeLatLang
                isSearchResultEmpty.postValue(it.isEmpty())
            }, {
                isSearchResultEmpty.postValue(true)
            })
    }

    /**
     * The lookup runs on IO, and the result is posted even when it is null.
     */
    fun findMcdStore(store: Store) {
        viewModelScope.launch {
            val mcdStore = withContext(Dispatchers.IO) {
                findMcdStoreFor(store)
            }
            mcdStoreLiveData.postValue(mcdStore)
        }
    }

    /**
     * If stores contains the SDK configuration's current default store id, that entry replaces the
     * configured default, and the returned view model is built afterwards.
     */
    fun getDefaultStore(): StoreViewModel? {
        val userDefaultStore = DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
        if (userDefaultStore != null && stores.value != null) {
            stores.value!!.firstOrNull { userDefaultStore.id == it.id }?.let {
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = it
            }
        }
        return StoreViewModel.newInstanceOfDefaultStore()
    }

    fun getStoreDetail(storeId: Int, loadResult: (McdDir.Store?) -> Unit) {
        viewModelScope.launch {
            loadStoreDetail(storeId, loadResult)
        }
    }

    @SuppressLint("CheckResult")
    fun getStoreSearchHistory() {
        val historyList = arrayListOf<String>()
        searchHistoryList.postValue(historyList)

        Observable.just(searchHistoryList)
            .subscribeOn(Schedulers.io())
            .map { _ ->
                StoreJob.getStoreSearchHistory()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                searchHistoryList.postValue(it)
            }, {
            })
    }


    /**
     * The directory is searched by comparing the id as a string; tracking and the details event
     * happen only if a store matches, and the loading flag is cleared either way.
     */
    fun getStoreViewModelForSelectedStoreIndex(storeId: Int) {
        isLoadingDisplay().postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mcdDir?.let {
                    it.storesList.firstOrNull { store -> store.details.id == storeId.toString() }
                }
            }.apply {
                this?.toStore()?.let {
                    TrackUtil.mapSelectStoreDetails(it.storeId(), it.isFavorite(), "map")
                    isStoreDetailsReady.postValue(LiveEvent(it))
                }
            }
            isLoadingDisplay().postValue(false)
        }
    }

    @SuppressLint("CheckResult")
    fun loadStores(visibleRegion: VisibleRegion, isSearchMode: Boolean = false) {
        Observable.just(visibleRegion)
            .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                val radius = getRadius(it)
                if (maxRadius == 0) maxRadius = radius.toInt()
                if ((radius.toInt() - maxRadius) > 30) {
                    isShowZoomTip.postValue(true)
                } else {
                    if (isShowZoomTip.value == true) {
                        // Reposting the same list when the tip goes away makes observers redraw.
                        storeViewModels.postValue(storeViewModels.value)
                    }
                    isShowZoomTip.postValue(false)
                    if (isSearchMode) return@subscribe
                    loadDataWithCurrentLocation()
                }
            }
    }

    /**
     * Hides the loading indicator so it does not stay visible after the view model is cleared.
     */
    override fun onCleared() {
        hideLoading()
        super.onCleared()
    }

    /**
     * Passing null removes the selection callback from all three adapters.
     */
    fun onCouponStoreSelected(selected: ((StoreViewModel) -> Unit)? = null) {
        storesListAdapter.couponStoreSelected = selected
        favStoresListAdapter.couponStoreSelected = selected
        searchStoresListAdapter.couponStoreSelected = selected
    }

    /**
     * The store id is ignored; every click only raises isSaveStore.
     */
    override fun onItemclick(storeId: Int) {
        isSaveStore.postValue(true)
    }

    /**
     * Unlike addFavorite, errors here are not caught or reported through favoriteOperationError.
     */
    fun removeFavorite(storeId: String) {
        viewModelScope.launch {
            removeFavoriteStore(storeId)
        }
    }

    @SuppressLint("CheckResult")
    fun saveStoreSearchHistory() {
        // The history is copied on the calling thread before switching to io, so later changes to
        // the list do not affect what is saved.
        val history = searchHistoryList.value?.toList()
        Observable.just(searchHistoryList)
            .subscribeOn(Schedulers.io())
            .map { _ ->
                history?.let {
                    StoreJob.saveStoreSearchHistory("", it)
                }
                Unit
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
    }

    /**
     * The search list is cleared first, and a blank keyword with no feature filters stops there.
     * Without a directory, it is fetched before filtering. With a directory, the loading flag is
     * cleared as soon as filtering is launched, not when it finishes.
     */
    fun searchStore(keywords: String) {
        val keyword = MopUtil.formattedKeyword(keywords)
        searchStoresListAdapter.updateItems(arrayListOf())

        if (keyword.trim().isEmpty()
            && featureFilters.isEmpty()
        ) {
            return
        }

        isLoadingDisplay().postValue(true)
        if (mcdDir == null) {
            viewModelScope.launch(Dispatchers.Main) {

                when (val result = StoreRepository.getAllStores()) {
                    is Results.Success -> {
                        mcdDir = result.data as McdDir.Dir
                        mcdDir?.let {
                            filteredStores(keyword)
                        }
                    }
                    is Results.Failure -> {}
                }
                isLoadingDisplay().postValue(false)

            }
        } else {
            filteredStores(keyword)
            isLoadingDisplay().postValue(false)
        }
    }

    /**
     * Keeps stores whose name contains the keyword, with a case-sensitive match, then passes them
     * to filterByOriginalStore for feature filtering and sorting.
     */
    private fun filteredStores(keyword: String) {
        mcdDir?.let { dir ->
            viewModelScope.launch(Dispatchers.Main) {
                val matchedStores = withContext(Dispatchers.IO) {
                    dir.mopValidStores().filter { it.details.name.contains(keyword) }
                }
                filterByOriginalStore(matchedStores)
            }
        }
    }

    /**
     * Adapter callback that opens details for the given store.
     */
    override fun toStoreDetail(store: Store) {
        isStoreDetailsReady.postValue(LiveEvent(store))
    }

    /**
     * Runs only when a directory is loaded: valid stores, favorite ids and the filtered favorites
     * are each computed on IO. The raw favorite stores go to favStores, while the adapter gets
     * view models sorted like the other lists, and the other two adapters are redrawn for their
     * favorite markers.
     */
    fun updateFavStores() {
        viewModelScope.launch(Dispatchers.Main) {

            (mcdDir ?: return@launch).let { lastMcdDir ->
                val storeList = withContext(Dispatchers.IO) {
                    loadValidStores(lastMcdDir)
                }
                val favIds = withContext(Dispatchers.IO) {
                    fetchFavoriteStoreIds()
                }
                val favStoresList = withContext(Dispatchers.IO) {
                    filterFavStores(storeList, favIds)
                }

                val favVms = withContext(Dispatchers.IO) {
                    val favStoreList = favStoresList.map {
                        StoreViewModel.newInstance(
                            it
                        ).apply {
                            currentLocation.value?.let { latLng -> loadDistance(latLng) }
                            loadTempDistance(defaultLocation)
                        }
                    }.toMutableList()
                    if (currentLocation.value == null) {
                        if (favStoreList.size > 1) {
                            favStoreList.sortBy { it.tempDistance }
                        }
                    } else if (favStoreList.size > 1) {
                        favStoreList.sortBy { it.distance }
                    }

                    favStoreList
                }

                favStores.postValue(favStoresList)
                favStoresListAdapter.updateItems(favVms)
                storesListAdapter.notifyItemRangeChanged(0, storesListAdapter.itemCount)
                searchStoresListAdapter.notifyItemRangeChanged(
                    0,
                    searchStoresListAdapter.itemCount
                )
                isFavResultEmpty.postValue(favStoresList.isEmpty())
                favUpdated.postValue(true)
            }
        }
    }

    /**
     * Does nothing without a current location; otherwise it caches the store nearest to that
     * location, and an empty or missing store list caches nothing.
     */
    fun updateNearestStore() {
        viewModelScope.launch(Dispatchers.Main) {
            currentLocation.value.let { nl ->
                if (nl == null) return@launch
                val storeVms = withContext(Dispatchers.IO) {
                    stores.value?.map { store ->
                        StoreViewModel.newInstance(store).apply { loadDistance(nl) }
                    }?.sortedBy { it.distance }
                }
                if (!storeVms.isNullOrEmpty()) {
                    StoreCache.setNearestStore(storeVms[0].store)
                }
            }
        }
    }

    /**
     * distinctBy keeps the first view model for each id, which after sorting is the nearest one.
     */
    private fun initStoreVms(stores: List<Store>?): List<StoreViewModel> =
        generateStoreViewModel(stores)
            .distinctBy {
                it.storeId
            }

    /**
     * Uses the cached last order only for logged-in users, preferring OverFlowCache over
     * ProductManager. Its store becomes the header only if it has every requested feature;
     * otherwise the header is cleared.
     */
    private fun updateLastUsedStore(featureList: List<String> = arrayListOf()) {
        val lastOrder =
            if (AuthenticationManager.isLoggedIn()) {
                OverFlowCache.cacheLastOrder ?: ProductManager.getCacheLastOrder()
            } else {
                null
            }

        lastOrder?.store?.let { store ->
            val lastUsed = StoreViewModel.newInstance(store).apply {
                storeType = StoreViewModel.StoreType.LASTORDER
                currentLocation.value?.let { latLng -> loadDistance(latLng) }
            }
            if (featureList.isEmpty() ||
                store.featureList.filter {
                    featureList.contains(it)
                }.size == featureList.size
            ) {
                lastUsedStoreVm = lastUsed
                storesListAdapter.updateLastUsedStore(lastUsedStoreVm)
                return
            }
        }

        lastUsedStoreVm = null
        storesListAdapter.updateLastUsedStore(lastUsedStoreVm)

    }

    /**
     * Shows the header when a last-used store exists and the list is empty, its first store is a
     * different one, or no location is known. If the nearest store is the last-used store and a
     * location is known, it returns false.
     */
    private fun hasHead(): Boolean {
        return when {
            lastUsedStoreVm == null -> false
            storeViewModels.value.isNullOrEmpty() -> true
            storeViewModels.value?.get(0)?.storeId != lastUsedStoreVm?.storeId ||
                    currentLocation.value == null -> true
            else -> false
        }
    }

    /**
     * Applies the same every-feature rule as the other filters to view models; it shares its name
     * with the featureFilters property it reads.
     */
    private fun featureFilters(storeViewModelList: ArrayList<StoreViewModel>): List<StoreViewModel> {
        if (featureFilters.isEmpty()) return storeViewModelList

        return storeViewModelList.filter {
            it.store.featureList.filter { str ->
                featureFilters.contains(str)
            }.size == featureFilters.size
        }
    }

    companion object {
        // Metres from the location to the store
        fun filterByOriginalStoreCalculateDistance(store: McdDir.Store, latLng: LatLng): Float {
            // The first slot receives the distance; the second has room for the bearing that
            // distanceBetween also writes.
            val results = floatArrayOf(0f, 0f)
            Location.distanceBetween(latLng.latitude, latLng.longitude, store.latitude, store.longitude, results)
            return results[0]
        }

        /**
         * Reading value forces the lazy map to be created.
         */
        fun filterByOriginalStoreDistanceMap(distanceMap: Lazy<HashMap<McdDir.Store, Float>>): HashMap<McdDir.Store, Float> =
            distanceMap.value
    }

    /**
     * Installs the favorite check on the main and search adapters and the toggle on all three. A
     * toggle does nothing unless checkLogined accepts the store. Removing asks for confirmation in
     * the latest activity before tracking and removing, while adding happens at once.
     */
    private fun configAdapters() {
        val favorited: (String) -> Boolean = { id ->
            !favStores.value.isNullOrEmpty() && favStores.value?.firstOrNull { it.storeId() == id } != null
        }

        val onToggleFavorite: ((StoreViewModel, Boolean, String) -> Unit) = { store, isFavorite, tag ->
                if (checkLogined.invoke(store.rawStoreId)) {
                    if (isFavorite) {
                        DialogUtils.deleteFavoriteAlert(DumbActivityLifecycleCallbacks.getInstance().latestActivity()) {
                            TrackUtil.removeStoreFavorite(store.rawStoreId, tag)
                            removeFavorite(store.rawStoreId)
                        }
                    } else {
                        TrackUtil.addStoreFavorite(store.rawStoreId, tag)
                        addFavorite(store.rawStoreId)
                    }
                }
            }
        storesListAdapter.isFavorited = favorited
        searchStoresListAdapter.isFavorited = favorited
        storesListAdapter.toggleFavorite = onToggleFavorite
        favStoresListAdapter.toggleFavorite = onToggleFavorite
        searchStoresListAdapter.toggleFavorite = onToggleFavorite
    }
}
