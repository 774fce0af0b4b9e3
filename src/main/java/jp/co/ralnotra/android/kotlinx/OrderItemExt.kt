/*
 * Classifies order items by their offer: CLR checks read the attached offer, and an item counts as
 * coupon-made when offerId equals the ID IDGenJob derives from offerInstanceUniqueId.
 */
package jp.co.ralnotra.android.kotlinx

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.job.IDGenJob

fun OrderItem.isCLRKodoReward(): Boolean {
  return offer?.isCLRKodoReward() ?: false
}

fun OrderItem.isClrOffer() = offer?.offerType == "CLR" || isCLRKodoReward()

fun OrderItem.isCreatedByMcdCoupon(): Boolean {
  if (offerId != null && offerInstanceUniqueId != null) {
    val couponId = IDGenJob.couponId(offerInstanceUniqueId)
    return offerId == couponId
  }
  return false
}

/**
 * True for every item not matched as coupon-made, including items with a null offerId.
 */
fun OrderItem.isCreatedByPlxOffer(): Boolean {
  return !isCreatedByMcdCoupon()
}
