package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.jvm.internal.Ref

/**
 * Get CLR coupons
 */
suspend fun OfferListViewModel.loadClr(clrRes: Ref.ObjectRef<Results<Pair<List<Coupon>, List<Coupon>>>>) =
    getCLRCoupons().also { clrRes.element = it } !is Results.Failure
