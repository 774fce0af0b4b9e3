/*
 * Carries a coupon plus three optional status flags, and each field is null when no value is
 * supplied.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

data class GetCouponByRedeemCodeResult(
    val coupon: Coupon? = null,
    val oneTimeCouponConsumed: Boolean? = null,
    val outOfStock: Boolean? = null,
    val checkoutable: Boolean? = null
)
