/*
 * Turns the menu's CouponFilterJob MDS displayed coupons into Coupons and drops those whose
 * toMdsCoupon gives null; returns null when the lookup returns null.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.mds.toMdsCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.overflow.model.Menu

internal fun Menu.productListCoupons(): List<Coupon>? =
    CouponFilterJob.getMdsDisplayedCoupons(this)?.mapNotNull { it.toMdsCoupon() }
