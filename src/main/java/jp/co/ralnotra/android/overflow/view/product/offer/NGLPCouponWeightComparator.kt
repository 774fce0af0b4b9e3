/*
 * Orders coupons by weight from high to low by swapping the arguments to compareValues.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

class NGLPCouponWeightComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Coupon).weight, (o1 as Coupon).weight)
    }

}
