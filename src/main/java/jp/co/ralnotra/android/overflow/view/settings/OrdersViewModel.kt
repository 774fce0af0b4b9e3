package jp.co.ralnotra.android.overflow.view.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.overflow.model.MdsOrder
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toHistoryOrder
import jp.co.ralnotra.android.overflow.model.toMdsHistoryOrder
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdHist
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

/**
 * Loads paged order history separately for MDS and MOP orders.
 */
class OrdersViewModel : BaseViewModel() {
    interface LoadOrderListener {
        fun loadOrder(order: List<Order>?, isLoadMore: Boolean)
    }
    private val defaultPageSize: Int = 20
    val mdsLoadMoreFailed = MutableLiveData<Boolean>()

    /**
     * Page counter for MDS history, starting at 1.
     */
    var mdsOrderPageNum: Int = 1

    val mdsOrderList = MutableLiveData<List<MdsOrder>>()

    var currentPageNumber = 1

    fun loadMdsOrderList() {
        // Only the first page shows the loading indicator. Later pages are load-more requests.
        if(mdsOrderPageNum == 1) {
            isLoadingDisplay().postValue(true)
        }
        val getHistoryListOrdersInputBuider = McdHist.GetHistoryListOrdersInput.newBuilder().apply {
            // MDS pages ask for half the default size, 20 / 2 = 10 orders.
            pageSize = defaultPageSize / 2
            pageNumber = mdsOrderPageNum
            // Only MDS deliveries in authorised, checking-in, confirmed or refunded status are
            // requested.
            filter = McdHist.HistoryOrderFilter.newBuilder()
                .addDeliveryMethodTypes(McdHist.HistoryOrderFilter.DeliveryMethodType.MDS)
                .addAllConsumerViewStatuses(
                    arrayListOf(
                        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED,
                        McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN,
                        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED,
                        McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED
                    )
                ).build()
        }
        viewModelScope.launch {
            when (val response =
                OrderRepository.getHistoryListOrders(getHistoryListOrdersInputBuider.build())) {
                is Results.Success -> {

                    val data: McdHist.GetHistoryListOrdersOutput = response.data
                    val mdsOrderList: MutableList<MdsOrder> = arrayListOf()
                    data.ordersList.forEachIndexed { index, order ->
                        mdsOrderList.add(order.toMdsHistoryOrder())
                    }
                    // Holds only the orders of the requested page, not the pages loaded before it.
                    this@OrdersViewModel.mdsOrderList.postValue(mdsOrderList)

                    isLoadingDisplay().postValue(false)
                }
                is Results.Failure -> {
                    val errorMsg =
                        (response.error as? Errors.NetworkError)?.desc
                    errorMsg?.let {
                        // Set directly rather than posted, since viewModelScope runs on the main
                        // thread.
                        errorMessage.value = it
                    }
                    isLoadingDisplay().postValue(false)
                    // Raised on any failure, including the first page.
                    mdsLoadMoreFailed.postValue(true)
                }
            }
        }
    }

    // MOP orders
    var orderList = MutableLiveData<List<Order>>()
    /**
     * Page counter is currentPageNumber, 20 orders per page.
     */
    private fun loadWMopOrders() {
        if (currentPageNumber == 1) {
            isLoadingDisplay().postValue(true)
        }
        val getHistoryListOrdersInputBuider = McdHist.GetHistoryOrdersInput.newBuilder().apply {
            pageSize = defaultPageSize
            pageNumber = currentPageNumber
            // MOP history covers only confirmed and refunded orders, fewer statuses than MDS.
            addConsumerViewStatuses(McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED)
            addConsumerViewStatuses(McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED)
        }
        viewModelScope.launch {
            when (val response =
                OrderRepository.getHistoryOrders(getHistoryListOrdersInputBuider.build())) {
                is Results.Success -> {

                    val data: McdHist.GetHistoryOrdersOutput = response.data

                    val orderList: MutableList<Order> = arrayListOf()
                    data.ordersList.forEachIndexed { index, order ->
                        val order: Order = order.toHistoryOrder()
                        orderList.add(order)
                    }
                    // isLoadMore is true for every page after the first. The listener is notified
                    // before orderList is posted.
                    loadOrderListener?.loadOrder(orderList, currentPageNumber != 1)
                    this@OrdersViewModel.orderList.postValue(orderList)
                    isLoadingDisplay().postValue(false)
                }
                is Results.Failure -> {
                    val errorMsg =
                        (response.error as? Errors.NetworkError)?.desc
                    errorMsg?.let {
                        errorMessage.value = it
                    }
                    isLoadingDisplay().postValue(false)
                    mopLoadMoreFailed.postValue(true)
                }
            }
        }
    }
    fun loadOrderList() {
        loadWMopOrders()
    }

    /**
     * Holds a single listener. A later call replaces the earlier one.
     */
    fun seLoadListener(loadOrderListener: LoadOrderListener) {
        this.loadOrderListener = loadOrderListener
    }

    var loadOrderListener: LoadOrderListener? = null
    val mopLoadMoreFailed = MutableLiveData<Boolean>()
}
