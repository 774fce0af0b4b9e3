/*
 * Maps the protocol's consumer view status onto the SDK order status. The extension sits inside an
 * object, so callers must import it from there.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.commons.OrderStatue

import jp.co.ralnotra.android.wmop.model.proto.McdOrder

object McdOrderConsumerViewStatusExt {

    /**
     * Stored, authorising, authorised and waiting-for-auth all become PENDING. Any status not
     * listed here, including unrecognised values, falls back to CANCELLED.
     */
    fun McdOrder.Order.ConsumerViewStatus.toOrderStatus() = when (this) {
        McdOrder.Order.ConsumerViewStatus.CVS_STORED -> OrderStatue.PENDING
        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED -> OrderStatue.PENDING
        McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISING -> OrderStatue.PENDING
        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE -> OrderStatue.FAILED_CAPTURE
        McdOrder.Order.ConsumerViewStatus.CVS_CHECKING_IN -> OrderStatue.PAID
        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED -> OrderStatue.SENT_TO_FOE
        McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED -> OrderStatue.CANCELLED
        McdOrder.Order.ConsumerViewStatus.CVS_WAITING_FOR_AUTH -> OrderStatue.PENDING
        else -> OrderStatue.CANCELLED
    }
}
