/*
 * Constant string tags relating to 3pr, kept in one object.
 */
package jp.co.ralnotra.android.mds

object TagsFor3pr {

    const val REJECTED_3PR = "rejected_3pr"
    const val SUPPRESS_3PR_WARNING = "suppress_3pr_warning"
    const val LAST_ORDER_PAYMENT_IS_CASH = "last_delivery_order_paid_by_cash"
}
