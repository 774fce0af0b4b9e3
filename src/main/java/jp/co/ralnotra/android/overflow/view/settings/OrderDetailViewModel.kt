/*
 * Formats one past order for the order detail screen. The order is private and is only set through
 * newInstance. A model built with the plain constructor returns empty strings, or "-" for the
 * date, from every getter. Each getter reads the order and maps its pickup type, order number,
 * check-in date, payment type and total to localized strings. Strings come from the application
 * context resources or MopUtil.
 */
package jp.co.ralnotra.android.overflow.view.settings

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.commons.OrderType
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.model.Store
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import org.joda.time.DateTime

class OrderDetailViewModel : BaseViewModel() {
    private var order: Order? = null
    var store = MutableLiveData<Store>()

    fun getOrderId(): String? {
        order?.let {
            return it.orderId
        }
        return ""

    }

    /**
     * Eat-in orders show the counter or table-service label, and any other pickup type shows the
     * generic eat-in label. For example, EAT_IN with DT_PICKUP falls through to that eat-in label.
     */
    val orderPickUpType: String?
        get() {
            order?.let {
                if (it.orderType == OrderType.EAT_IN) {
                    when (it.pickupType) {
                        OvfOrderPickupType.FRONT_COUNTER -> {
                            return MyApplication.getContext().getResources()
                                .getString(R.string.checkout_reception_counter)
                        }
                        OvfOrderPickupType.TABLE_SERVICE -> {
                            return MyApplication.getContext().getResources()
                                .getString(R.string.checkout_reception_table_delivery)
                        }
                        else -> {}
                    }
                    return MyApplication.getContext().getResources()
                        .getString(R.string.setting_orders_eatin)
                }

                // Non-eat-in orders map the counter to its in-store label and handle DT_PICKUP and
                // curbside separately; every other value shows the takeout label.
                when (it.pickupType) {
                    OvfOrderPickupType.FRONT_COUNTER -> {
                        return MyApplication.getContext().getResources()
                            .getString(R.string.checkout_reception_counter_instore)
                    }
                    OvfOrderPickupType.DT_PICKUP -> {
                        return MyApplication.getContext().getResources()
                            .getString(R.string.checkout_reception_dt)
                    }
                    OvfOrderPickupType.CURB_SIDE -> {
                        return MyApplication.getContext().getResources()
                            .getString(R.string.checkout_reception_curbside)
                    }
                    else -> {}
                }
                return MyApplication.getContext().getResources()
                    .getString(R.string.setting_orders_takeout)
            }
            return ""
        }

    val orderPickupNumber: String
        get() {
            order?.let {
                return it.displayOrderNumber
            }
            return ""
        }

    /**
     * The date string is parsed by Joda DateTime; a parse failure, a null date and a missing order
     * all show "-".
     */
    val orderTime: String?
        get() {
            order?.let {
                it.dateCheckedIn?.let { dateCheckedIn ->
                    return try {
                        val time = DateTime(dateCheckedIn)
                        if (LanguageManager.isEnglish()) {
                            // English uses an abbreviated month name, day and year; otherwise the
                            // pattern uses the Japanese year, month and day characters with the
                            // default locale.
                            time.toString("MMM dd, yyyy", Locale.ENGLISH)
                        } else {
                            time.toString("yyyy年MM月dd日")
                        }
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }
            return "-"
        }

    val payType: String?
        get() {
            order?.let {
                // Card and Apple Pay match literal strings and the other providers match their raw
                // values. Any value that matches none of them shows the free label.
                return when (it.orderTransaction.paymentType) {
                    "Card" -> {
                        MopUtil.getString(R.string.setting_orders_credit_card)
                    }
                    OvfPaymentProvider.LINEPAY.raw -> {
                        MopUtil.getString(R.string.checkout_payment_linepay)
                    }
                    OvfPaymentProvider.PAYPAY.raw -> {
                        MopUtil.getString(R.string.checkout_payment_paypay)
                    }
                    "ApplePay" -> {
                        MopUtil.getString(R.string.checkout_payment_apple_pay)
                    }
                    OvfPaymentProvider.DBARAI.raw -> {
                        MopUtil.getString(R.string.checkout_payment_dbaraipay)
                    }
                    OvfPaymentProvider.RAKUTENPAY.raw -> {
                        MopUtil.getString(R.string.checkout_payment_rakutenpay)
                    }
                    OvfPaymentProvider.AUPAY.raw -> {
                        MopUtil.getString(R.string.checkout_payment_aupay)
                    }
                    OvfPaymentProvider.GOOGLEPAY.raw -> {
                        MopUtil.getString(R.string.checkout_payment_googlepay)
                    }
                    else -> {
                        MopUtil.getString(R.string.setting_orders_free)

                    }
                }
            }
            return ""
        }

    val totalAmount: String?
        get() {
            order?.let {
                // The total is truncated to Int before formatting, so any fraction is dropped.
                return CommonUtils.getFormattedAmount(it.totalAmount.toInt())
            }
            return ""
        }

    companion object {
        /**
         * The only way to attach an order, since the field is private and has no setter.
         */
        fun newInstance(order: Order): OrderDetailViewModel {
            val orderDetailViewModel = OrderDetailViewModel()
            orderDetailViewModel.order = order
            return orderDetailViewModel
        }
    }
}
