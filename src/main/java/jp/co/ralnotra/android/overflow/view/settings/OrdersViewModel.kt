/*
 * Fetches the user's order history page by page through OrderRepository, as two separate lists.
 * One list holds orders with MDS delivery, and the other holds orders filtered only by status.
 * Each load builds a protobuf request from the current page counter and runs it in viewModelScope.
 * It publishes the converted orders or an error through LiveData, and the status-filtered list
 * also goes to an optional listener. These methods only read the page counters, so callers set
 * them before each call. The top-level functions map SDK history orders into app models, replacing
 * each missing value with a default.
 */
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
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.PaymentType
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrderItem
import jp.co.ralnotra.android.model.CustomerDetails
import jp.co.ralnotra.android.overflow.model.Item
import jp.co.ralnotra.android.overflow.model.OrderTransaction
import jp.co.ralnotra.android.overflow.model.Store

class OrdersViewModel : BaseViewModel() {
    interface LoadOrderListener {
        fun loadOrder(order: List<Order>?, isLoadMore: Boolean)
    }
    /**
     * The MDS request uses half this value, 10 orders per page, while the other list uses the full
     * 20.
     */
    private val defaultPageSize: Int = 20
    /**
     * Set to true when an MDS page fails to load; nothing in this class sets it back.
     */
    val mdsLoadMoreFailed = MutableLiveData<Boolean>()

    /**
     * One-based page to request next for MDS orders; page 1 counts as the first load, and any
     * other page as loading more.
     */
    var mdsOrderPageNum: Int = 1

    /**
     * Each success replaces the value with that page's orders only, so page 2 posts only page-2
     * orders and the observer must append them.
     */
    val mdsOrderList = MutableLiveData<List<MdsOrder>>()

    var currentPageNumber = 1

    fun loadMdsOrderList() {
        // Only the first page shows the loading indicator; later pages load without it.
        if(mdsOrderPageNum == 1) {
            isLoadingDisplay.postValue(true)
        }
        val getHistoryListOrdersInputBuider = McdHist.GetHistoryListOrdersInput.newBuilder().apply {
            pageSize = defaultPageSize / 2
            pageNumber = mdsOrderPageNum
            // The filter keeps only MDS delivery orders in one of four consumer view statuses:
            // authorised, checking in, order confirmed or refunded.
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
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val response =
                OrderRepository.getHistoryListOrders(getHistoryListOrdersInputBuider.build())) {
                is Results.Success -> {

                    val data: McdHist.GetHistoryListOrdersOutput = response.data
                    val mdsOrderList: MutableList<MdsOrder> = arrayListOf()
                    // Orders are converted one by one and keep the order of the response.
                    data.ordersList.forEachIndexed { index, order ->
                        mdsOrderList.add(order.toMdsHistoryOrder())
                    }
                    // The qualifier is needed because the local list of the same name would
                    // otherwise shadow the property.
                    this@OrdersViewModel.mdsOrderList.postValue(mdsOrderList)

                    isLoadingDisplay.postValue(false)
                }
                is Results.Failure -> {
                    // Only a NetworkError yields a message; other failures leave errorMessage
                    // unchanged. Setting value directly relies on viewModelScope running on the
                    // main thread.
                    val errorMsg =
                        (response.error as? Errors.NetworkError)?.desc
                    errorMsg?.let {
                        errorMessage.value = it
                    }
                    isLoadingDisplay.postValue(false)
                    // A failure both hides the loading indicator and flags the load-more failure,
                    // so the UI can stop waiting.
                    mdsLoadMoreFailed.postValue(true)
                }
            }
        }
    }

    // MOP orders
    var orderList = MutableLiveData<List<Order>>()
    /**
     * Requests full pages of 20 orders that are order confirmed or refunded, with no
     * delivery-method filter.
     */
    private fun loadWMopOrders() {
        if (currentPageNumber == 1) {
            isLoadingDisplay.postValue(true)
        }
        val getHistoryListOrdersInputBuider = McdHist.GetHistoryOrdersInput.newBuilder().apply {
            pageSize = defaultPageSize
            pageNumber = currentPageNumber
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
                    // The listener is told this is a load-more for any page other than 1. It
                    // receives the same list that is then posted to orderList.
                    loadOrderListener?.loadOrder(orderList, currentPageNumber != 1)
                    this@OrdersViewModel.orderList.postValue(orderList)
                    isLoadingDisplay.postValue(false)
                }
                is Results.Failure -> {
                    val errorMsg =
                        (response.error as? Errors.NetworkError)?.desc
                    errorMsg?.let {
                        errorMessage.value = it
                    }
                    isLoadingDisplay.postValue(false)
                    mopLoadMoreFailed.postValue(true)
                }
            }
        }
    }
    fun loadOrderList() {
        loadWMopOrders()
    }

    /**
     * Replaces any earlier listener; the view model keeps the reference until another one is set.
     */
    fun seLoadListener(loadOrderListener: LoadOrderListener) {
        this.loadOrderListener = loadOrderListener
    }

    var loadOrderListener: LoadOrderListener? = null
    val mopLoadMoreFailed = MutableLiveData<Boolean>()
}

/**
 * Checks the transaction's payment type in a fixed order: Apple Pay gives the literal "ApplePay",
 * a card gives CARD.raw, and an external provider gives the raw LINEPAY or PAYPAY value. A null
 * transaction, any other type, or any other provider gives an empty string.
 */
fun getPaymentType(order: HistoryOrder): String {
    if (order.orderTransaction?.paymentType() == PaymentType.APPLE_PAY) {
        return "ApplePay"
    }
    if (order.orderTransaction?.paymentType() == PaymentType.CARD) {
        return PaymentType.CARD.raw
    }
    if (order.orderTransaction?.paymentType() == PaymentType.EXTERNAL_PROVIDER) {
        if (order.orderTransaction?.externalProvider() == PaymentProvider.LINEPAY) {
            return PaymentProvider.LINEPAY.raw
        }
        if (order.orderTransaction?.externalProvider() ?: null == PaymentProvider.PAYPAY) {
            return PaymentProvider.PAYPAY.raw
        }
    }
    return ""
}

/**
 * Copies the item field by field and converts nested sub-items and grill items recursively. A null
 * nested list becomes an empty list, a null name becomes an empty string, and a null offerId
 * becomes 0.
 */
fun HistoryOrderItem.toItem(): Item {
    val productItem = Item()
    productItem.productCode = productCode
    productItem.productName = productName ?: ""
    productItem.quantity = quantity
    productItem.unitPrice = unitPrice
    productItem.subItems = arrayListOf<Item>().apply { items?.map { add(it.toItem()) } }
    productItem.grills = arrayListOf<Item>().apply { grillItems?.map { add(it.toItem()) } }
    productItem.lineTotal = lineTotal
    productItem.offerId = offerId ?: 0
    return productItem
}

/**
 * Builds an app Order in which every nullable source value gets a default. Strings become empty,
 * numbers become 0, and a missing order type becomes EAT_IN. The transaction, customer and store
 * are always created, even when the source has none.
 */
fun HistoryOrder.toOrder(): Order {
    val mcdOrder = Order()
    mcdOrder.orderFullId = orderFullId ?: ""
    mcdOrder.orderId = orderId ?: ""
    mcdOrder.consumerId = consumerId ?: ""
    mcdOrder.dateCheckedIn = dateCheckedIn ?: ""
    mcdOrder.timeZoneId = timeZoneId ?: ""
    mcdOrder.totalAmount = totalAmount ?: 0.0
    mcdOrder.status = status()?.raw ?: ""
    mcdOrder.displayOrderNumber = displayOrderNumber ?: ""
    mcdOrder.orderType = orderType() ?: OrderType.EAT_IN
    val orderTransaction = OrderTransaction()
    orderTransaction.cardNumber = this.orderTransaction?.cardNumber ?: ""
    // The provider's raw name is stored on its own, apart from the payment-type label that
    // getPaymentType computes for the next field.
    orderTransaction.externalProvider = this.orderTransaction?.externalProvider()?.raw ?: ""
    orderTransaction.paymentType = getPaymentType(this)
    mcdOrder.orderTransaction = orderTransaction
    val customerDetails = CustomerDetails()
    customerDetails.emailAddress = this.customerDetails?.emailAddress ?: ""
    customerDetails.firstName = this.customerDetails?.firstName ?: ""
    // The language is always left empty, whatever the source customer details contain.
    customerDetails.language = ""
    customerDetails.lastName = this.customerDetails?.lastName ?: ""
    mcdOrder.customerDetails = customerDetails
    val mcdStore = Store()
    mcdStore.id = store?.id ?: 0
    mcdStore.name = store?.name ?: ""
    mcdStore.address = store?.address ?: ""
    mcdStore.phone = store?.phone ?: ""
    mcdStore.email = store?.email ?: ""
    mcdStore.city = store?.city ?: ""
    mcdStore.zipCode = store?.zipCode ?: ""
    mcdStore.latitude = store?.latitude ?: 0.0
    mcdStore.longitude = store?.longitude ?: 0.0
    mcdOrder.store = mcdStore
    mcdOrder.items = arrayListOf<Item>().apply { items?.map { add(it.toItem()) } }
    return mcdOrder
}
