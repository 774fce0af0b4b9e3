/*
 * Looks up the stored Coupon whose couponId equals an offer's id.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.Coupon

/**
 * Get coupon by offer id
 */
fun Offer.getCoupon(): Coupon? {
    return try {
        DatabaseManager.load(Coupon::class.java).find {
            it.couponId == id
        }
    } catch (e: Exception) {
        // Any exception while loading coupons gives null, the same as when no coupon matches.
        null
    }
}
