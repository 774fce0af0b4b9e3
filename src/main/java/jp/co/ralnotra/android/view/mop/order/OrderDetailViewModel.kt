/*
 * Exposes one HistoryOrder as display strings for the order detail layout: newInstance attaches
 * the order, and each getter formats one field from it. Without an order, the getters return an
 * empty string, or "-" for the time. A separate call loads store details from the order-and-pay
 * SDK into LiveData.
 */
package jp.co.ralnotra.android.view.mop.order

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.PaymentType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.stores.models.Store
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import org.joda.time.DateTime

class OrderDetailViewModel : BaseViewModel() {
    /**
     * Set only through newInstance; the no-argument constructor leaves it null.
     */
    private var order: HistoryOrder? = null

    var store: MutableLiveData<Store> = MutableLiveData()

    fun getStoreDetail(storeId: Int) {
        // The callback may run off the main thread, so the result is delivered with postValue.
        DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(
            storeId,
            object : CallBackResult {
                override fun success(data: Any?) {
                    // A non-Store result posts null. On failure, the LiveData keeps its previous
                    // value.
                    store.postValue(data as? Store)
                }

                override fun failure(error: MopError) {
                }
            }
        )
    }


    fun getOrderId(): String? {
        order?.run {
            return this.orderId
        }
        return ""
    }

    fun getTotalAmount(): String? {
        order?.run {
            return CommonUtils.getFormattedAmount(
                (this.totalAmount?.toInt()) ?: 0
            )
        }
        return ""
    }

    fun getOrderTime(): String? {
        order?.run {
            dateCheckedIn?.let {
                return try {
                    // Joda's DateTime parses the dateCheckedIn value. Any parse error produces
                    // "-".
                    val date = DateTime(it)
                    if (LanguageManager.isEnglish()) {
                        // English uses an abbreviated month name, day and year; other languages
                        // use the Japanese year, month and day form.
                        date.toString("MMM dd, yyyy", Locale.ENGLISH)
                    } else {
                        date.toString("yyyy年MM月dd日")
                    }
                } catch (e: Exception) {
                    "-"
                }
            }
        }
        return "-"
    }

    fun getPayType(): String? {
        order?.run {
            // Apple Pay and card have their own labels. External providers map to LINE Pay or
            // PayPay, and every other case shows the free label.
            return if (orderTransaction?.paymentType() == PaymentType.APPLE_PAY) {
                MopUtil.getString(R.string.checkout_payment_apple_pay)
            } else if (orderTransaction?.paymentType() == PaymentType.CARD) {
                MyApplication.getContext().resources.getString(R.string.setting_orders_credit_card)
            } else if (orderTransaction?.paymentType() == PaymentType.EXTERNAL_PROVIDER) {
                return when (orderTransaction?.externalProvider() == PaymentProvider.LINEPAY) {
                    true -> MopUtil.getString(R.string.checkout_payment_linepay)
                    else -> {
                        if ((orderTransaction?.externalProvider() ?: null) == PaymentProvider.PAYPAY) {
                            MopUtil.getString(R.string.checkout_payment_paypay)
                        } else {
                            MopUtil.getString(R.string.setting_orders_free)
                        }
                    }
                }
            } else {
                MopUtil.getString(R.string.setting_orders_free)
            }
        }
        return ""
    }

    fun getOrderPickUpType(): String? {
        order?.run {
            // EAT_IN shows the eat-in label; every other order type shows takeout.
            return if (this.orderType() == OrderType.EAT_IN) {
                MyApplication.getContext().resources.getString(R.string.setting_orders_eatin)
            } else {
                MyApplication.getContext().resources.getString(R.string.setting_orders_takeout)
            }
        }
        return ""
    }

    companion object {
        fun newInstance(order: HistoryOrder): OrderDetailViewModel {
            return OrderDetailViewModel().also {
                it.order = order
            }
        }
    }
}
