/*
 * Holds a list of coupons, the CLR offers kept alongside them, and an error flag.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.clr.CLROffer

data class CLRCouponResult(
    val coupons: List<Coupon>,
    val originalOffers: List<CLROffer>,
    val isError: Boolean
)
