/*
 * Backs a delivery order detail screen. newInstance stores an MdsOrder, and getHistoryOrder then
 * fetches that order's history record by its full order code. On success it keeps the raw proto as
 * historyOrder and a converted Order as order, posts the converted order to historyOrderGet,
 * clears the shared loading flag and starts the drop-off image download into dropOffImageBytes.
 * The display getters read historyOrder and order directly, so until the fetch succeeds they
 * return their fallbacks ("-" or ""). Callers should read them after historyOrderGet emits a
 * non-null value.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType

import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.overflow.model.MdsOrder
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.model.Store
import jp.co.ralnotra.android.overflow.model.toMdsHistoryOrder
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdHist
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.launch

import org.joda.time.DateTime

class MdsOrderDetailViewModel : BaseViewModel() {
    /**
     * Raw history proto, assigned only on a successful fetch; source of delivery status, address,
     * drop-off and amount data.
     */
    private var historyOrder: McdHist.HistoryOrder? = null
    /**
     * Built from historyOrder via toMdsHistoryOrder, not from mdsOrder; drives status, payment
     * type, total and order ids.
     */
    private var order: Order? = null
    /**
     * Set only by newInstance; while it or its order is null, getHistoryOrder does nothing.
     */
    private var mdsOrder: MdsOrder? = null

    var store = MutableLiveData<Store?>()
    /**
     * Receives the converted order on success and null on failure, so observers can tell the two
     * outcomes apart.
     */
    val historyOrderGet = MutableLiveData<Order?>()

    /**
     * Gets a success or failure event per download attempt; nothing is posted when the order has
     * no drop-off image URL.
     */
    val dropOffImageBytes = MutableLiveData<LoadEvent<ByteArray>>()

    /**
     * A refund recorded on the order takes precedence over any delivery status; the return inside
     * let exits the getter directly.
     */
    val orderStatus: String?
        get() = order?.let {
            return if (it.status == OrderStatue.CANCELED_REFUNDED.raw) {
                if(it.orderTransaction.paymentType == OvfPaymentProvider.CASH.raw){
                    MopUtil.getString(R.string.mds_cash_refunded)
                }else{
                    MopUtil.getString(R.string.setting_orders_refunded)
                }
            } else {
                when (historyOrder?.deliveryMethod?.addressDelivery?.deliveryStatus) {
                    // Assigned and approaching-store both show the cooking title, so the driver's
                    // trip to the store is not shown separately.
                    McdOrder.DeliveryStatus.DS_WAITING_FOR_ASSIGNMENT -> MopUtil.getString(R.string.mds_checkin_status_arranging_driver_title)
                    McdOrder.DeliveryStatus.DS_ASSIGNED,
                    McdOrder.DeliveryStatus.DS_APPROACHING_STORE ,-> MopUtil.getString(R.string.mds_checkin_status_cooking_title)
                    McdOrder.DeliveryStatus.DS_PICKED_UP -> MopUtil.getString(R.string.mds_checkin_status_delivering_title)
                    McdOrder.DeliveryStatus.DS_DELIVERED -> MopUtil.getString(R.string.mds_checkin_status_delivered_title)
                    // For a cancelled delivery, CVS_REFUNDED gives the generic refunded text and
                    // any other view status gives the cash-refunded text.
                    McdOrder.DeliveryStatus.DS_CANCELLED -> {
                        if (historyOrder?.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED) {
                            MopUtil.getString(R.string.setting_orders_refunded)
                        } else {
                            MopUtil.getString(R.string.mds_cash_refunded)
                        }
                    }
                    // Any other status, including a missing history record or delivery section,
                    // falls to "-".
                    McdOrder.DeliveryStatus.DS_NONE -> MopUtil.getString(R.string.mds_order_status_processing)
                    else -> "-"
                }
            }
        } ?: "-"

    val orderPickUpType: String?
        get() = order?.let {
            // Only EAT_IN is distinguished; every other order type is labelled takeout.
            return if (it.orderType == OrderType.EAT_IN) {
                MyApplication.getContext().resources.getString(R.string.setting_orders_eatin)
            } else {
                MyApplication.getContext().resources.getString(R.string.setting_orders_takeout)
            }
        } ?: ""

    fun getOrderCode(): String{
        return order?.orderFullId ?: ""
    }

    val edtTitle: String
        get() = historyOrder.let {
            if (it?.deliveryMethod?.addressDelivery?.deliveryStatus == McdOrder.DeliveryStatus.DS_DELIVERED) {
                MopUtil.getString(R.string.mds_estimated_delivery_completed_time)
            } else {
                MopUtil.getString(R.string.mds_estimated_delivery_time)
            }
        }

    fun getOrderId(): String{
        return order?.orderId ?: ""
    }

    val edt: String?
        get() = historyOrder?.deliveryMethod?.addressDelivery?.let { deliveryInfo ->
            try {
                (if (deliveryInfo.hasEstimatedDeliveryAt()) deliveryInfo.estimatedDeliveryAt else null)?.let { timestamp ->
                    val estimatedDeliveryDateTime = DateTime(timestamp.seconds * 1000)

                    // A delivered order shows a single completion time, while any other status
                    // shows a time range joined by "-"; any exception while formatting yields "-".
                    if (deliveryInfo.deliveryStatus == McdOrder.DeliveryStatus.DS_DELIVERED) {
                        MdsUtils.getFullDeliveryCompletedTime(estimatedDeliveryDateTime, MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd))
                    } else {
                        MdsUtils.getFullDeliveryTimeRange(estimatedDeliveryDateTime, MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd), "-")
                    }
                } ?: "-"
            } catch (e: Exception) {
                "-"
            }
        } ?: "-"

    val dropOffChecked: String?
        get() {
            // Cash orders always show the cash note, whatever drop-off setting the history record
            // holds.
            if (order?.orderTransaction?.paymentType == OvfPaymentProvider.CASH.raw) {
                return MopUtil.getString(R.string.mds_checkin_delivered_cash_note)
            }

            return historyOrder?.addressDeliveryUserInfo?.let { userInfo ->
                if (userInfo.hasDropOff()) {
                    MopUtil.getString(R.string.mds_config_checked)
                } else {
                    MopUtil.getString(R.string.mds_config_unchecked)
                }
            } ?: "-"
        }

    /**
     * Returns null until history is loaded or when the record has no delivery address.
     */
    fun getDeliveryDestinationLatLng(): LatLng? {
        return historyOrder?.addressDeliveryUserInfo?.deliveryAddress?.let {
            LatLng(it.latitude, it.longitude)
        }
    }

    fun getDeliveryDestination(): String? {
        return historyOrder?.addressDeliveryUserInfo?.deliveryAddress?.toDisplayName()
    }

    fun hasPreferredDeliveryLocation(): Boolean {
        // Trims first, so a location made only of whitespace counts as absent.
        return historyOrder?.addressDeliveryUserInfo?.dropOff?.deliveryLocation?.trim()
            .isNullOrBlank().not()
    }

    fun getPreferredDeliveryLocation(): String {
        return historyOrder?.addressDeliveryUserInfo?.dropOff?.deliveryLocation?.trim() ?: ""
    }

    fun getPayType(): String? {
        return order?.let {
            // Two types are matched against string literals and the rest against provider raw
            // values; any unmatched type, including an empty one, is shown as free.
            return if(it.orderTransaction.paymentType == "Card"){
                MopUtil.getString(R.string.setting_orders_credit_card)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.LINEPAY.raw){
                MopUtil.getString(R.string.checkout_payment_linepay)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.PAYPAY.raw){
                MopUtil.getString(R.string.checkout_payment_paypay)
            }else if(it.orderTransaction.paymentType == "ApplePay"){
                MopUtil.getString(R.string.checkout_payment_apple_pay)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.DBARAI.raw){
                MopUtil.getString(R.string.checkout_payment_dbaraipay)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.RAKUTENPAY.raw){
                MopUtil.getString(R.string.checkout_payment_rakutenpay)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.AUPAY.raw){
                MopUtil.getString(R.string.checkout_payment_aupay)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.CASH.raw){
                MopUtil.getString(R.string.checkout_payment_cash)
            }else if(it.orderTransaction.paymentType == OvfPaymentProvider.GOOGLEPAY.raw){
                MopUtil.getString(R.string.checkout_payment_googlepay)
            }else{
                MopUtil.getString(R.string.setting_orders_free)
            }
        } ?: ""
    }

    fun getTotalAmount(): String{
        return order?.let{
            // The total is passed through toInt before formatting.
            CommonUtils.getFormattedAmount(it.totalAmount.toInt())
        } ?: ""
    }

    fun getOrderTime(): String?{
        // dateCheckedIn is parsed by the DateTime constructor, so an unparseable value throws and
        // is turned into "-"; a null date also yields "-".
        order?.dateCheckedIn?.let { dateCheckedIn ->
            try{
                val dateTime = DateTime(dateCheckedIn)
                // English uses a month-name pattern with Locale.ENGLISH; otherwise a Japanese
                // year-month-day pattern is used.
                return if(LanguageManager.isEnglish()){
                    dateTime.toString("MMM dd, yyyy",Locale.ENGLISH)
                }else{
                    dateTime.toString("yyyy年MM月dd日")
                }
            }catch (e: Exception){
                return "-"
            }
        }
        return "-"
    }

    fun getSubtotalAmount(): String{
        return historyOrder?.let {
            // A missing delivery section gives 0, which is still formatted, while a missing
            // history record gives "".
            val amount = it.deliveryMethod?.addressDelivery?.productAmount ?: 0
            CommonUtils.getFormattedAmount(amount)
        } ?: ""
    }

    fun getDeliveryFee(): String{
        return historyOrder?.let {
            val fee = it.deliveryMethod?.addressDelivery?.deliveryFee ?: 0
            CommonUtils.getFormattedAmount(fee)
        } ?: ""
    }

    /**
     * Uses the same cash/non-cash split as the refunded branch of orderStatus.
     */
    fun getRefundedText(): String{
        return order?.let {
            return if(it.orderTransaction.paymentType == OvfPaymentProvider.CASH.raw){
                MopUtil.getString(R.string.mds_cash_refunded)
            }else{
                MopUtil.getString(R.string.setting_orders_refunded)
            }
        } ?: ""
    }

    private fun getDropOffImage(imageUrl: String?) {
        // Null or empty URLs return early without posting any event.
        if (imageUrl.isNullOrEmpty()) {
            return
        }

        // Callbacks use postValue, so they are safe whichever thread the download completes on.
        AnyCarryMgr.getDropOffImage(
            imageUrl,
            success = {
                dropOffImageBytes.postValue(
                    LoadEvent.success(it)
                )
            },
            failure = {
                dropOffImageBytes.postValue(
                    LoadEvent.failure()
                )
            }
        )
    }

    fun getHistoryOrder() {
        this.mdsOrder?.let { localOrder ->
            localOrder.order?.let { _ ->
                viewModelScope.launch {
                    // The request uses the full order id of the stored MdsOrder.
                    val builder = McdHist.GetHistoryOrderInput
                        .newBuilder()
                        .setOrderCode(mdsOrder!!.order.orderFullId)
                        .build()

                    val result = OrderRepository.getHistoryOrder(builder)

                    when (result) {
                        is Results.Success -> {
                            // historyOrder is assigned before order and before posting, so getters
                            // read the new data when observers react.
                            historyOrder = result.data.order
                            order = historyOrder?.toMdsHistoryOrder()
                            historyOrderGet.postValue(order)
                            // The shared loading flag is cleared in both the success and failure
                            // branches.
                            BaseViewModel.isLoadingDisplay.postValue(false)

                            // The image download starts only after a successful fetch and only
                            // when a drop-off image URL exists.
                            historyOrder?.addressDeliveryUserInfo?.dropOff?.deliveryLocationImageUrl?.let {
                                getDropOffImage(it)
                            }
                        }
                        is Results.Failure -> {
                            val error = result.error
                            // Only network errors that carry a description set errorMessage; other
                            // failures just post null. Direct assignment works here because
                            // viewModelScope runs on the main dispatcher.
                            if (error is Errors.NetworkError) {
                                error.desc?.let {
                                    errorMessage.value = it
                                }
                            }
                            historyOrderGet.postValue(null)
                            BaseViewModel.isLoadingDisplay.postValue(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Attaches the order to identify; getHistoryOrder must be called afterwards to load
         * anything.
         */
        fun newInstance(mdsOrder: MdsOrder): MdsOrderDetailViewModel {
            val viewModel = MdsOrderDetailViewModel()
            viewModel.mdsOrder = mdsOrder

            return viewModel
        }
    }
}
