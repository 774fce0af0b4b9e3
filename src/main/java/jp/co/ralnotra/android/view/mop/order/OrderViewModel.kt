/*
 * Fetches order history from the SDK's ordersProvider page by page, 20 orders per request. Each
 * page goes to a single LoadOrderListener and is also posted to the orderList LiveData.
 * currentPageNumber starts at 1 and advances only after a successful page, so repeated
 * loadOrderList calls walk forward through the history, and a failed page is requested again on
 * retry.
 */
package jp.co.ralnotra.android.view.mop.order

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder

import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling

class OrderViewModel : BaseViewModel() {
    private val defaultPageSize: Int = 20
    var currentPageNumber: Int = 1
    var orderList: MutableLiveData<List<HistoryOrder>> = MutableLiveData()
    var loadOrderListener: LoadOrderListener? = null
    fun loadOrderList() {
        // The loading indicator is posted only for the first page; later pages rely on the list's
        // load-more footer.
        if (currentPageNumber == 1) isLoadingDisplay().postValue(true)
        DorreriaOrderPay.sharedInstance().ordersProvider.getOrderHistory(
            currentPageNumber,
            defaultPageSize,
            object : CallBackResult {
                override fun success(data: Any?) {
                    // The callback data has to be an ArrayList of HistoryOrder for this cast to
                    // succeed.
                    data as ArrayList<HistoryOrder>
                    // isLoadMore is computed before the increment below, so page 1 is reported as
                    // a fresh list and every later page as more rows. The counter advances even
                    // when the page is empty.
                    loadOrderListener?.loadOrder(data, currentPageNumber != 1)
                    orderList.postValue(data)
                    isLoadingDisplay().postValue(false)
                    currentPageNumber++
                }

                // The page counter is left unchanged, so callApiAgain re-requests the same page.
                override fun failure(error: MopError) {
                    isLoadingDisplay().postValue(false)
                    errorMessage.value = error.message
                    ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                        override fun handleOrderAlreadyPaid() {

                        }

                        override fun handleOrderAlreadyCheckedIn() {

                        }

                        override fun handleOrderCanceled(message: String?) {

                        }

                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired) loadOrderList()
                        }
                    }).takeIf { it.isNotEmpty() }?.let {
                        errorMessage.value = it
                    }
                }

            })
    }

    interface LoadOrderListener {
        fun loadOrder(order: List<HistoryOrder>?, isLoadMore: Boolean)
    }

    /**
     * Holds a single listener; a second call replaces the first one.
     */
    fun seLoadListener(loadOrderListener: LoadOrderListener) {
        this.loadOrderListener = loadOrderListener
    }
}
