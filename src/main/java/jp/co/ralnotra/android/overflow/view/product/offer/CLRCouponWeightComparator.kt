/*
 * Sorts coupons heaviest first, because o2's weight is compared before o1's.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

class CLRCouponWeightComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Coupon).weight, (o1 as Coupon).weight)
    }

}
