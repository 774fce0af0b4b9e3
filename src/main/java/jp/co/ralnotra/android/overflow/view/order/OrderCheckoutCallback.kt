/*
 * Handles the checkout blocker's check-in date result: outside the window it opens the waiting
 * screen for a result, passing the interval start; otherwise it checks and submits the order.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.content.Intent
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.wmop.model.proto.McdDir

class OrderCheckoutCallback(private val activity: OrderCheckoutActivity): CheckoutBlocker.Callback2 {
    override fun onOutOfCheckInDate(outOfCheckInDate: Boolean, interval: McdDir.Interval?) {
        if (outOfCheckInDate) {
            val intent = Intent(activity, CheckoutWaitingActivity::class.java)
            // When the interval is null, the extra is stored as null.
            intent.putExtra("check_in_start", interval?.start)
            activity.startActivityForResult(intent, CheckoutWaitingActivity.REQ_CODE)
        } else {
            activity.checkAndSubmitOrder()
        }
    }
}
