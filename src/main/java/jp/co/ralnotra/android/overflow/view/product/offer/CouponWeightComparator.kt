/*
 * Puts coupons in descending weight order; any element that is not a Coupon fails the cast.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

class CouponWeightComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Coupon).weight, (o1 as Coupon).weight)
    }

}
