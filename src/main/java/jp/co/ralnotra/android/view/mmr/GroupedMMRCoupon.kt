/*
 * Holds coupons under one id, with a count that is stored separately and can change.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.Coupon

data class GroupedMMRCoupon(
    val id: String,
    val coupons: MutableList<Coupon>,
    var count: Int,
)
