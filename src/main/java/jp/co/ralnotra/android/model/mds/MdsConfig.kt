/*
 * Bundles an address, order items, and delivery timing and status flags into one mutable
 * Parcelable; the two derived flags are recomputed from the timing fields on each read.
 */
package jp.co.ralnotra.android.model.mds

import android.os.Parcelable
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import kotlinx.android.parcel.Parcelize

@Parcelize
class MdsConfig(
    val address: Address,
    var immediateOrderEdt: Int? = 0,
    var estimatedDeliveryOfCreationAt: Long?=0,
    var scheduleOrderEdt: Long? = 0,
    var isDropOff: Boolean = false,
    var preferredDeliveryLocation: String? = null,
    var estimatedDeliveryAt: Long? = 0,
    var isAuthorized: Boolean = false,
    var orderItems: List<OrderItem> = ArrayList(),
    var isDelivering: Boolean = false,
    var isLessThan100: Boolean = false,
    var hasDeliveryFeeCoupon: Boolean = false,
    var fcmToken: String? = null,
    var storeType: String?=null
) : Parcelable {
    /**
     * Null, zero or negative gives false; for example, 15 gives true.
     */
    val isImmediateOrder: Boolean
        get() = immediateOrderEdt?.run { this > 0 } ?: false

    /**
     * Uses the same positive-only rule on the Long schedule value.
     */
    val isScheduleOrder: Boolean
        get() = scheduleOrderEdt?.run { this > 0 } ?: false
}
