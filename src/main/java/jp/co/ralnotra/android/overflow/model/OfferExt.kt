/*
 * Extends Offer with an image accessor, an attached CLR promotion and a check for whether its
 * coupon is CLR-generated.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.Offer

import java.util.WeakHashMap

import jp.co.ralnotra.android.model.Coupon.CouponGenerator
import jp.co.ralnotra.android.model.clr.CLRPromotion
import jp.co.ralnotra.android.overflow.view.product.offer.getCoupon

/**
 * Weak keys let an entry disappear once its Offer is no longer strongly held; lookups use Offer's
 * equals and hashCode.
 */
private val offerPromotionMap = WeakHashMap<Offer, CLRPromotion>()

fun Offer.displayImage(): String? {
    return image
}

/**
 * Assigning null removes the entry instead of storing null.
 */
var Offer.promotion: CLRPromotion?
    get() = offerPromotionMap[this]
    set(value) {
        if (value != null) {
            offerPromotionMap[this] = value
        } else {
            offerPromotionMap.remove(this)
        }
    }

/**
 * False when getCoupon returns null.
 */
fun Offer.isClr() = getCoupon()?.run {
    couponGenerator == CouponGenerator.CLR_NORMAL || couponGenerator == CouponGenerator.CLR_REWARD
} ?: false
