/*
 * Fetches a store's details by id when a list item is clicked and publishes the Store through
 * isStoreDetailsReady. The loading flag is turned on before the request and off when it ends, and
 * mapped error codes are posted on failure.
 */
package jp.co.ralnotra.android.view.mop.store

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener

open class StoreBaseViewModel : BaseApiViewModel(), ItemClickListener {

    var isStoreDetailsReady = MutableLiveData<Store>()

    fun getStoreViewModelForSelectedStoreIndex(storeId: Int) {
        isLoadingDisplay().postValue(true)
        // Both callbacks use postValue, which works from any thread. Success data that is not a
        // Store is dropped, but loading still ends.
        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(storeId, object : CallBackResult {
            override fun success(data: Any?) {
                if (data is Store) {
                    isStoreDetailsReady.postValue(data)
                }
                isLoadingDisplay().postValue(false)

            }

            override fun failure(error: MopError) {
                isLoadingDisplay().postValue(false)
                val errorCode = ErrorHandling.handleError(error)
                // An empty code from handleError posts no message.
                if (errorCode.isNotEmpty()) {
                    errorMessage.postValue(errorCode)
                }
            }
        })
    }

    /**
     * This is empty here, and subclasses of this open class may override it.
     */
    override fun toStoreDetail(store: Store){
    }

    override fun onItemclick(storeId: Int) {
        getStoreViewModelForSelectedStoreIndex(storeId)
    }

}
