/*
 * Suspending extension that returns the view model's getNGLPCoupons result directly.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

internal suspend fun OfferListViewModel.loadNglpCoupons(): List<Coupon> = getNGLPCoupons()
