/*
 * Decides each coupon by kind, after first removing MOP-only non-banners when the cached coupon
 * store is disabled. Banners are kept. CLR coupons defer to filterCLRCoupon with the direct-sale
 * and outage results. KODO or "stamp"-tagged coupons need both counter and outage lookups to have
 * succeeded, a counter-listed code, and no outage. Every other coupon is dropped.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.kotlinx.getRealTags
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.model.Coupon

/**
 * [CouponManager.filterCouponListForCLR] の本体。
 */
internal fun filterCouponListForCLRBody(
    couponList: List<Coupon>,
    directSaleProductsResult: CouponManager.RequestProductCodeResult?,
    productOutageListResult: CouponManager.RequestProductCodeResult?,
    counterCouponListResult: CouponManager.RequestProductCodeResult?
): List<Coupon> {
    // Filters a copy; the input list is not modified.
    var filteredCouponList = couponList.toMutableList()
    // A null store means MOP-only coupons are not removed here.
    val couponStore = StoreCache.getCouponStore()
    if (couponStore != null
        && couponStore.isEnabled == false
    ) {
        // Filter Mop Coupon
        filteredCouponList = filteredCouponList.filter { !it.isMopUseOnly || it.isBanner }.toMutableList()
    }
    // バナーは残し、それ以外のクーポンをClrCouponとそれ以外にそれぞれCLR/MOPのロジックでフィルタリング
    filteredCouponList = filteredCouponList
        .filter {
            // Checked first, so a banner that is also a CLR coupon bypasses the CLR rules.
            if (it.isBanner) {
                return@filter true
            } else if (it.isCLRCoupon()) {
                // The counter result is not passed, so CLR coupons are judged without the counter
                // list.
                return@filter CouponManager.filterCLRCoupon(
                    coupon = it,
                    directSaleProductsResult = directSaleProductsResult,
                    productOutageListResult = productOutageListResult,
                )
            } else if (it.isKODO() ||
                it.getRealTags().contains("stamp")
            ) {
                // A missing or errored lookup drops every KODO or stamp coupon instead of keeping
                // it.
                if (counterCouponListResult == null ||
                    counterCouponListResult.isError ||
                    productOutageListResult == null ||
                    productOutageListResult.isError
                ) {
                    // Only this kind of coupon is rejected here; banners were already accepted
                    // above.
                    return@filter false
                } else if (counterCouponListResult.productCodesList
                        .contains(it.productCode) &&
                    !productOutageListResult.productCodesList
                        .contains(it.productCode)
                ) {
                    // 交換所クーポンに含まれていて、品切れしていない場合は true
                    return@filter true
                }
            }

            // Reached by coupons of no handled kind and by KODO or stamp coupons that fail the
            // check. For example, productCode "P" appears in both counter and outage lists, so the
            // coupon is rejected.
            return@filter false
        }
        .toMutableList()

    // Banners keep their relative order with the surviving coupons, since filter preserves order.
    return filteredCouponList
}
