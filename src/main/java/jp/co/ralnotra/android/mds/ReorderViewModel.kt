/*
 * Finds which delivery stores can take an immediate reorder for a chosen address.
 * switchToImmediateOrder first validates the address coordinates, then starts two fetches without
 * waiting for either: stores with delivery times from AnyCarryMgr, and the full delivery store
 * directory, which is skipped when already cached. Both results are stored in MdsStoresCache, and
 * each success calls findDeliveredStores. Results and failures reach the UI through LiveData
 * posts.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getAddress1ForRequest
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.model.mds.isMdsSupported
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReorderViewModel : BaseApiViewModel() {

    var mdsConfig: MdsConfig? = null
    val deliveredStoreList = MutableLiveData<List<EdtStore>?>()
    val latlngAvailable = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()


    /**
     * Does nothing unless the cache reports full data, so a call from the first fetch to finish
     * may have no effect.
     */
    private fun findDeliveredStores() {
        if (MdsStoresCache.hasFullData()) {
            val dir = MdsStoresCache.dir
            val edtStore = MdsStoresCache.edtAvailableStore
            viewModelScope.launch(Dispatchers.IO) {
                val storeRecordList = edtStore?.records?.filter {
                    // Keeps records that have a delivery time and site code and are available
                    // today, then sorts them by delivery time ascending, e.g. edt 30 and 15 come
                    // out as 15, 30.
                    it?.edt != null && it.siteCode != null && it.availableToday == true
                }?.sortedBy {
                    it?.edt
                }
                // Without a directory nothing is posted; with one, it is set on the repository
                // before getDeliveryDirStore is called for each site code.
                dir ?: return@launch
                StoreRepository.deliveryDir = dir
                if (storeRecordList == null) {
                    deliveredStoreList.postValue(null)
                    return@launch
                }
                var edtStoreList = mutableListOf<EdtStore>().apply {
                    storeRecordList.forEach {
                        val store = it?.siteCode?.let { siteCode ->
                            StoreRepository.getDeliveryDirStore(siteCode)
                        }
                        // A record is dropped when its site code finds no store, the store lacks
                        // MDS support, or it is outside delivery hours; kept stores stay in
                        // delivery-time order.
                        if (store?.isMdsSupported == true && store.isInMcDeliveryBusinessHours()) {
                            add(
                                EdtStore(
                                    store = store,
                                    edt = it.edt,
                                    storeType = it.storeType,
                                    availableToday = it.availableToday
                                )
                            )
                        }
                    }
                }
                deliveredStoreList.postValue(edtStoreList)
            }
        }
    }

    private fun getAllStores(success: () -> Unit, failure: () -> Unit) {
        // The network call is made only when the cache lacks the full store list; otherwise
        // success runs at once.
        if (!MdsStoresCache.hasAllStores()) {
            viewModelScope.launch {
                when (val response = StoreRepository.getAllDeliveryStores()) {
                    is Results.Success -> {
                        val data = response.data
                        MdsStoresCache.dir = data as McdDir.Dir
                        success()
                    }
                    is Results.Failure -> failure()
                }
            }
        } else {
            success()
        }
    }

    private fun getEdtStoreAndAllStores(selectedAddress: Address) {
        // Each failing fetch posts networkError, so if both fail it is posted twice.
        MdsStoresCache.clearEdtStore()
        getEdtStoreFromAnyCarry(selectedAddress, {
            findDeliveredStores()
        }, {
            networkError.postValue(true)
        })
        getAllStores({
            findDeliveredStores()
        }, {
            networkError.postValue(true)
        })
    }

    private fun getEdtStoreFromAnyCarry(address: Address, success: () -> Unit, failure: () -> Unit) {
        // On success the returned store data is cached before success runs.
        AnyCarryMgr.getAvailableStore(address.latitude,
            address.longitude,
            isScheduledOrder = false,
            useMds = UserTagCache.isReject3PrUser(),
            prefecture = address.prefecture,
            city = address.city,
            address1 = address.getAddress1ForRequest(),
            address2 = address.address2,
            {
                MdsStoresCache.edtAvailableStore = it
                success()
            },
            {
                failure()
            })
    }

    private fun validateAddress(address: Address, success: () -> Unit, failure: () -> Unit) {
        AnyCarryMgr.validateLatLng(address.latitude,
            address.longitude,
            {
                // A non-OK result and a request failure both end in failure, so the caller cannot
                // tell them apart.
                if (it.isOK())
                    success()
                else
                    failure()
            }, {
            failure()
        })
    }

    fun switchToImmediateOrder(address: Address) {
        validateAddress(address, {
            getEdtStoreAndAllStores(address)
        }, {
            // Only false is posted; a valid address goes on to the store fetches instead.
            latlngAvailable.postValue(false)
        })
    }
}
