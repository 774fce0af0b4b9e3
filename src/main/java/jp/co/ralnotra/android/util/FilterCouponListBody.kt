/*
 * Narrows a coupon list in three stages. MOP-only non-banner coupons go when the cached coupon
 * store is disabled. Only banners remain when either product-code lookup is missing or failed.
 * Otherwise coupons must be on the counter list and not out of stock.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.Coupon

/**
 * [CouponManager.filterCouponList] の本体。
 */
internal fun filterCouponListBody(
    couponList: List<Coupon>,
    counterCouponListResult: CouponManager.RequestProductCodeResult?,
    productOutageListResult: CouponManager.RequestProductCodeResult?
): List<Coupon> {
    // Works on a copy, so the caller's list is left unchanged.
    var filteredCouponList = couponList.toMutableList()
    // With no cached store, the MOP-only filter is skipped entirely.
    val couponStore = StoreCache.getCouponStore()
    if (couponStore != null
        && couponStore.isEnabled == false
    ) {
        // Filter Mop Coupon
        filteredCouponList = filteredCouponList.filter { !it.isMopUseOnly || it.isBanner }.toMutableList()
    }

    // 交換所クーポンリストまたは品切れ情報が取得できていない場合はバナーのみ残す。
    if (counterCouponListResult == null || counterCouponListResult.isError ||
        productOutageListResult == null || productOutageListResult.isError
    ) {
        // Banners survive every stage, so a failed lookup leaves a banner-only list rather than an
        // empty one.
        filteredCouponList = filteredCouponList.filter { it.isBanner }.toMutableList()
        // Returning here skips the counter and outage filters, which would otherwise dereference
        // the null or failed results.
        return filteredCouponList
    }

    // 交換所クーポンリストにあるクーポンだけ表示
    filteredCouponList = CouponManager.filterCounterCouponList(filteredCouponList, counterCouponListResult.productCodesList).toMutableList()

    // 品切れクーポン除外
    filteredCouponList = filteredCouponList.filter { it.isBanner || !productOutageListResult.productCodesList.contains(it.productCode) }.toMutableList()
    // A non-banner survives only if filterCounterCouponList kept it and its productCode is absent
    // from the outage list.
    return filteredCouponList
}
