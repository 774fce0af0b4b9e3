/*
 * Forwards a caller-supplied coupon list and counter coupon strings to filterCoupons and returns
 * its result.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.model.Coupon

fun OfferListViewModel.filteredCoupons(allCoupons: List<Coupon>,
                                       counterCoupons: List<String>) = filterCoupons(allCoupons, counterCoupons)
