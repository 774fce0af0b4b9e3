/*
 * Wraps one selected product, which may be null.
 */
package jp.co.ralnotra.android.event.coupon

import jp.co.ralnotra.android.view.mop.SelectedProduct

class CouponToMobileStoreEvent(val selectedProduct: SelectedProduct?)
