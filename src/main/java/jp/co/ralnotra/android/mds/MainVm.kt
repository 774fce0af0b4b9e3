/*
 * Drives the delivery store-selection screen. It loads saved addresses, validates a chosen
 * address's coordinates through AnyCarryMgr, then reloads the EDT-available stores and the full
 * delivery directory. Results are published through LiveData, some wrapped in LoadEvent.
 * findSlotsOrDeliveredStores reads both store sets from MdsStoresCache. The isToChooseSlot flag
 * switches between an immediate-delivery path, which posts to deliveredStoreList, and a
 * reservation path, which queries slots and posts to slotsStoreList. The class clears the EDT part
 * of MdsStoresCache but never writes to the cache itself. Rx subscriptions are held in a
 * CompositeDisposable that is cleared in onCleared.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.cache.SpCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.AnnouncementList
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.RespCode
import jp.co.ralnotra.android.model.mds.checkTodayIsAvailable
import jp.co.ralnotra.android.model.mds.getAddress1ForRequest
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.model.mds.isMdsSupported
import jp.co.ralnotra.android.model.mds.scheduledOrderEnabled
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.overflow.network.repositorys.AddressRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MdsReservationRepository
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainVm: ViewModel() {

    /**
     * Set to false by showLoadingDisableButton and back to true by hideLoadingEnableButton.
     */
    val orderButtonEnable = MutableLiveData<Boolean>()
    val displayLoadingView = MutableLiveData<Boolean>()
    /**
     * Only ever posted false, when coordinate validation fails or errors.
     */
    val latlngAvailable = MutableLiveData<Boolean>()

    val addressList = MutableLiveData<LoadEvent<List<McdDyAddr.IdAddress>>>()
    /**
     * Assigned with setValue from the AnyCarryMgr callbacks, so those callbacks must arrive on the
     * main thread.
     */
    val edtListGet = MutableLiveData<LoadEvent<AvailableStore>>()
    val allStoreGet = MutableLiveData<LoadEvent<McdDir.Dir>>()
    val deliveredStoreList = MutableLiveData<List<EdtStore>>()
    val slotsStoreList = MutableLiveData<List<EdtStore>>()
    val announcementList = MutableLiveData<LoadEvent<AnnouncementList>>()

    /**
     * Serves both as the number of leading stores kept by regroupSlotsStoreList and as the most
     * extra non-3PR stores it appends.
     */
    val maxStoreIdIndex = 2

    var currentLocation: LatLng? = null
    /**
     * When true, store lists are built for reservation slots instead of immediate delivery;
     * resetActionWhenFailedOrDone clears it.
     */
    var isToChooseSlot: Boolean = false

    private val disposables = CompositeDisposable()

    /** region Init Data */
    fun fetchAddressList() {
        // Uses setValue, so fetchAddressList must be called on the main thread; the spinner is
        // hidden after either result branch.
        displayLoadingView.value = true
        viewModelScope.launch {
            when (val result = AddressRepository.getAddresses(McdDyAddr.GetAddressesInput.newBuilder().build())) {
                is Results.Success -> {
                    val addresses = result.data
                    // viewModelScope runs on the main dispatcher by default, so setValue is
                    // allowed here.
                    addressList.value = LoadEvent.success(addresses.idAddressesList)
                }
                is Results.Failure -> addressList.value = LoadEvent.failure(result.error.message)
            }
            displayLoadingView.postValue(false)
        }
    }

    private fun getAllStores() {
        // When the cache already holds all stores, no request is made and allStoreGet receives
        // nothing.
        if (!MdsStoresCache.hasAllStores()) {
            viewModelScope.launch {
                when (val result = StoreRepository.getAllDeliveryStores()) {
                    is Results.Success -> {
                        val allStore = result.data as McdDir.Dir
                        allStoreGet.postValue(LoadEvent.success(allStore))
                    }
                    is Results.Failure -> allStoreGet.postValue(LoadEvent.failure(result.error.message))
                }
            }
        }
    }

    /** Clears the cached EDT stores, then reloads them together with all delivery stores. */
    private fun getEdtStoreAndAllStores(selectedAddress: Address) {
        // The EDT entries are cleared before the new request, so stale stores from a previous
        // address are not reused.
        MdsStoresCache.clearEdtStore()
        getEdtStoreFromAnyCarry(selectedAddress)
        getAllStores()
    }

    fun hasAvailableSlot(slotsList: List<McdResv.Slot>, date: String, availableToday: Boolean? = true): Boolean {
        // True only when at least one slot is not marked unavailable and checkTodayIsAvailable
        // accepts the date. For example, slots [unavailable, available] passes the first check;
        // all-unavailable slots fail whatever the date.
        return slotsList.firstOrNull { !it.isUnavailable } != null && checkTodayIsAvailable(date, availableToday)
    }

    /** 先頭2店舗のどちらかが3PR店舗の場合、先頭2店舗に加えて、残りから3PR以外の店舗を最大2店舗取り出す。 */
    private fun regroupSlotsStoreList(storeList: List<EdtStore>, callback: (List<EdtStore>) -> Unit) {
        // Example: [3PR A, B, 3PR C, D, E] keeps A and B, skips C, then takes D and E, giving [A,
        // B, D, E]. If neither head store is 3PR, the result is [A, B]. Lists of two or fewer
        // stores pass through unchanged.
        if(storeList.size > maxStoreIdIndex) {
            if(storeList[0].is3prStore() || storeList[1].is3prStore()) {
                val result: MutableList<EdtStore> = mutableListOf()
                val remainStores: MutableList<EdtStore> = mutableListOf()
                run loop@{
                    storeList.forEachIndexed { index, edtStore ->
                        if(index < maxStoreIdIndex) {
                            result.add(edtStore)
                        } else {

                            if(!edtStore.is3prStore()) {
                                remainStores.add(edtStore)
                            }
                        }

                        // Checked after every element, but remainStores only grows from index 2
                        // on, so iteration stops once two extra non-3PR stores are collected.
                        if(remainStores.size == maxStoreIdIndex) {
                            return@loop
                        }
                    }
                }
                callback(result + remainStores)
            } else {
                callback(storeList.subList(0, maxStoreIdIndex))
            }
        } else {
            callback(storeList)
        }
    }

    /** endregion */

    fun checkUserBlocked(): Boolean {
        return UserTagCache.contains("delivery-blocked")
    }

    /** Returns true when the address is 500 m or more away from the current location. */
    @Suppress("SameParameterValue")
    fun checkUserLocation(addr: Address, callback: (Boolean) -> Unit) {
        currentLocation?.let {
            // distanceBetween writes the distance in metres to index 0; the second element
            // receives the initial bearing, which is unused.
            val result = floatArrayOf(0f, 0f)
            Location.distanceBetween(it.latitude, it.longitude, addr.latitude, addr.longitude, result)
            // Example: an address 499 m away gives false; one 500 m away gives true.
            callback(result[0] >= 500)
        }?: callback.invoke(false)
    }

    fun findSlotsOrDeliveredStores() {
        // Both cache values are snapshotted on the calling thread before the IO coroutine starts.
        val allStore = MdsStoresCache.dir
        val edtAvailableStore = MdsStoresCache.edtAvailableStore
        viewModelScope.launch(Dispatchers.IO) {
            // The slot path keeps every record with an edt and a site code. The immediate path
            // also requires availableToday == true, and during late-night hours it drops records
            // for which isNon3prStore is true.
            val records = if(isToChooseSlot) {
                edtAvailableStore?.records?.filter {
                    it?.edt != null && it.siteCode != null
                }
            } else {
                edtAvailableStore?.records?.filter {
                    it?.edt != null && it.siteCode != null && it.availableToday == true
                }.let {
                    if(isInMdsLateNightHours()) {
                        it?.filter { and ->
                            !EdtStore.isNon3prStore(and?.storeType)
                        }
                    } else {
                        it
                    }
                }
            }?.sortedBy {
                it?.edt
            }

            var edtStoreList: List<EdtStore>? = null
            // If the directory is not cached, nothing is posted to either list.
            allStore?.let {
                // The directory is written to StoreRepository.deliveryDir before
                // getDeliveryDirStore is called for each site code.
                StoreRepository.deliveryDir = allStore

                edtStoreList = records?.mapNotNull {
                    // Records whose site code finds no directory store also drop out through the
                    // null result.
                    if(it == null) return@mapNotNull null

                    it.siteCode?.let { siteCode ->
                        StoreRepository.getDeliveryDirStore(siteCode, true)
                    }?.let { mdsStore ->
                        if(isToChooseSlot && mdsStore.scheduledOrderEnabled()) {
                            EdtStore(mdsStore, it.edt, it.availableToday, it.storeType)
                        } else if(mdsStore.isMdsSupported && mdsStore.isInMcDeliveryBusinessHours()) {
                            EdtStore(mdsStore, it.edt, it.availableToday, it.storeType)
                        } else {
                            null
                        }
                    }
                }

                if(isToChooseSlot) {
                    findSlotsAvailableStoreList(edtStoreList)
                } else {
                    deliveredStoreList.postValue(edtStoreList)
                }
            }
        }
    }

    fun findSlotsAvailableStoreList(storeList: List<EdtStore>?) {
        storeList?.let {
            regroupSlotsStoreList(storeList) { newStoreList ->
                runBlocking {
                    val storeListEtd = newStoreList
                        .mapNotNull { edtStore ->
                            edtStore.store?.let {
                                // Each store's slot request starts as its own async job, so all
                                // requests are in flight before the first await.
                                async {
                                    MdsReservationRepository.getReservationSlots(it, McdResv.GetReservationSlotsInput.newBuilder().setStoreId(it.id).build())
                                }
                            }
                        }
                        .map { it.await() }
                        .mapIndexed { index, it ->
                            val edtStore = newStoreList[index]
                            val availableToday = edtStore.availableToday
                            when (it) {
                                is Results.Success -> {
                                    // A store qualifies if any day key has a non-empty slot list
                                    // that passes hasAvailableSlot, with that day's key used as
                                    // the date.
                                    it.data.daySlotsMap.filter { v ->
                                        val slots = v.value?.slotsList
                                        !slots.isNullOrEmpty() && hasAvailableSlot(slots, v.key, availableToday)
                                    }.isNotEmpty()
                                }
                                is Results.Failure -> false
                            }
                        }
                        .mapIndexed { index, b ->
                            if (b) newStoreList[index] else null
                        }
                        .filterNotNull()
                    // Posted from a background thread with postValue, keeping the regrouped order
                    // minus stores without bookable slots.
                    slotsStoreList.postValue(storeListEtd)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getEdtStoreFromAnyCarry(address: Address) {
        // Passes the slot-mode flag and the user's 3PR-exclusion tag so the store search matches
        // the current flow.
        AnyCarryMgr.getAvailableStore(address.latitude, address.longitude, isToChooseSlot, UserTagCache.is3PrExcluded(),
            address.prefecture, address.city, address.getAddress1ForRequest(), address.address2, {
                edtListGet.value = LoadEvent.success(it)
            }, {
                edtListGet.value = LoadEvent.failure(it.message)
            }
        )
    }

    fun getMDSAnnouncementList(cacheFresh: Boolean) {
        val cache = SpCache.getCache("mds_announce_cache", AnnouncementList::class.java)
        // A fresh-cache request is served from SharedPreferences only if an entry exists;
        // otherwise it falls through to the network.
        if(cacheFresh && cache != null) {
            announcementList.postValue(LoadEvent(success = true, data = cache))
            return
        }
        MopApi.cmsApi.getMDSAnnouncementList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stored with the response's updateDate alongside the payload.
                SpCache.saveCache("mds_announce_cache", it?.updateDate, it)
                announcementList.postValue(LoadEvent(success = true, data = it))
            }, {
                announcementList.postValue(LoadEvent(errorMsg = it.message))
            }).let { disposables.add(it) }
    }

    fun hideLoadingEnableButton() {
        displayLoadingView.postValue(false)
        orderButtonEnable.postValue(true)
    }

    fun showLoadingDisableButton() {
        displayLoadingView.postValue(true)
        orderButtonEnable.postValue(false)
    }

    fun resetActionWhenFailedOrDone() {
        // Called on every validation failure, so a failed slot attempt returns the screen to
        // immediate-delivery mode.
        if(isToChooseSlot) isToChooseSlot = false
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @SuppressLint("CheckResult")
    fun validateAddress(address: Address) {
        // The button stays disabled on success, because loading continues into the store fetch and
        // is not hidden here.
        showLoadingDisableButton()
        AnyCarryMgr.validateLatLng(address.latitude, address.longitude, { it: RespCode ->
            if(it.isOK()) {
                // A valid position triggers the EDT and all-store reload for this address.
                getEdtStoreAndAllStores(address)
            } else {
                hideLoadingEnableButton()
                resetActionWhenFailedOrDone()
                latlngAvailable.postValue(false)
            }
        }, {
            hideLoadingEnableButton()
            resetActionWhenFailedOrDone()
            latlngAvailable.postValue(false)
        })
    }

    /**
     * Parses a fixed JSON of five records that share one site code and an edt of 0, with varying
     * 3pr_store flags and store_type values, into an AvailableStore.
     */
    fun mockData(): AvailableStore {
        val mockStr = "{\n" +
                "  \"records\": [\n" +
                "    {\n" +
                "      \"site_code\": \"12603\",\n" +
                "      \"edt\": 0,\n" +
                "      \"available_today\": true,\n" +
                "      \"3pr_store\": true,\n" +
                "      \"store_type\": \"mds_3pr\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"site_code\": \"12603\",\n" +
                "      \"edt\": 0,\n" +
                "      \"available_today\": true,\n" +
                "      \"3pr_store\": false,\n" +
                "      \"store_type\": \"non_3pr\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"site_code\": \"12603\",\n" +
                "      \"edt\": 0,\n" +
                "      \"available_today\": true,\n" +
                "      \"3pr_store\": false,\n" +
                "      \"store_type\": \"mds_3pr\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"site_code\": \"12603\",\n" +
                "      \"edt\": 0,\n" +
                "      \"available_today\": true,\n" +
                "      \"3pr_store\": false,\n" +
                "      \"store_type\": \"hybrid_3pr\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"site_code\": \"12603\",\n" +
                "      \"edt\": 0,\n" +
                "      \"available_today\": true,\n" +
                "      \"3pr_store\": false,\n" +
                "      \"store_type\": \"non_3pr\"\n" +
                "    }\n" +
                "  ]\n" +
                "}"
        return Gson().fromJson(
            mockStr,
            AvailableStore::class.java
        )
    }
}
