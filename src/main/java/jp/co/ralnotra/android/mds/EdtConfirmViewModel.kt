/*
 * Refreshes the edt of the selected store. updateEdt sends AnyCarryMgr the delivery address from
 * mdsConfig and the store id from apiStore. checkAndPostEdt then finds the matching record, writes
 * its edt into mdsConfig, caches the config and reports the result. updateEdtSuccess carries true
 * on success and false when the request fails, and edtEmptyError signals that no usable record
 * came back.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getAddress1ForRequest
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.joda.time.DateTime

class EdtConfirmViewModel : BaseApiViewModel() {
    /**
     * Both fields must be set before updateEdt; if apiStore is null or mdsConfig has no address,
     * no request is made and nothing is posted.
     */
    var mdsConfig: MdsConfig? = null
    var apiStore: McdApi.Store? = null
    val updateEdtSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val edtEmptyError: MutableLiveData<Boolean> = MutableLiveData()

    private fun checkAndPostEdt(availableStore: AvailableStore) {

        if (!availableStore.records.isNullOrEmpty()) {
            // A record matches when its siteCode equals the store id; a missing match is reported
            // the same way as an empty list.
            val store = availableStore.records.find { it?.siteCode == apiStore!!.store.id }
            if (store == null) {
                edtEmptyError.postValue(true)
                return
            }
            val config = mdsConfig
            if (config != null) {
                config.immediateOrderEdt = store.edt
                // This stores a deadline in epoch millis counted from now: an edt of 25 taken at
                // 12:00 gives 12:25.
                config.estimatedDeliveryOfCreationAt = DateTime().plusMinutes(store.edt!!).millis
                OverFlowCache.saveDeliveryOrderConfig(config)
            }
            updateEdtSuccess.postValue(true)
        } else {
            edtEmptyError.postValue(true)
        }
    }

    fun updateEdt() {
        if (apiStore != null) {
            // The cash-payment choice and the config's store type decide the exclusion flag passed
            // to the request.
            val isCashOnDelivery = Cart.sharedInstance().isMdsOrderCashPaySelected

            mdsConfig?.address?.apply {
                AnyCarryMgr.getAvailableStore(
                    latitude,
                    longitude,
                    apiStore!!.store.id,
                    false,
                    UserTagCache.is3PrExcludedForCheckout(
                        isCashOnDelivery,
                        mdsConfig?.storeType
                    ),
                    prefecture,
                    city,
                    getAddress1ForRequest(),
                    address2,
                    { store ->
                        checkAndPostEdt(store)
                    },
                    {
                        updateEdtSuccess.postValue(false)
                    })
            }
        }
    }
}
