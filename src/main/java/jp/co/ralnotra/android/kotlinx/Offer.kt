/*
 * Extension helpers that classify an order-and-pay Offer by its type string and instance id, and
 * derive its image URL and expiry. An offer counts as coupon-created when its id equals the coupon
 * id generated from its instance id; every other offer is treated as Plx.
 */
package jp.co.ralnotra.android.kotlinx

import com.dorreria.orderandpay.sdk.stores.models.Offer

import jp.co.ralnotra.android.job.IDGenJob
import jp.co.ralnotra.android.network.common.ContentsManager

import org.joda.time.DateTime

fun Offer.getImageUrl(width: Int, height: Int): String? {
    // Coupon-created offers return their image unchanged, while other offers get a resized PNG
    // URL.
    if (this.isCreatedByMcdCoupon()) {
        return this.image
    }
    return ContentsManager.getPngImageUrl(this.image, width, height)
}

fun Offer.isCLRKodoReward(): Boolean {
    return offerType == "Reward"
            && !offerInstanceUniqueId.isNullOrEmpty()
}

fun Offer.isClrOffer(): Boolean =
    offerType == "CLR" || isCLRKodoReward()

fun Offer.isCreatedByMcdCoupon(): Boolean {
    return offerInstanceUniqueId != null &&
            id == IDGenJob.couponId(offerInstanceUniqueId)
}

val Offer.isExpired: Boolean
    get() = endDate?.let {
        DateTime(it).isBefore(DateTime())
    } == true

val Offer.isPlxOffer: Boolean
    get() = !isCreatedByMcdCoupon()
