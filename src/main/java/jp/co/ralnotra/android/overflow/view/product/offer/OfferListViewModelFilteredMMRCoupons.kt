/*
 * Passes the view model's mmrCouponList and the given counter coupons to filterMMRCoupons.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

fun OfferListViewModel.filteredMMRCoupons(counterCoupons: List<String>) = filterMMRCoupons(mmrCouponList, counterCoupons)
