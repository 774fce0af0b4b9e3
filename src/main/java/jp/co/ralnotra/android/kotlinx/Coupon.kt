/*
 * Derives display and classification data for Coupon: tag flags, generator checks, product codes,
 * discount badges and expiry. It also shortens reward end dates against an MMR reward catalog.
 * fetchMmrRewardCatalogForClamp builds the id-keyed map that clampRewardEndDateInPlace reads, so
 * the catalog is fetched first and then applied to each coupon. Both steps fall back to doing
 * nothing: an empty map, or a missing date or reward, leaves endDate unchanged.
 */
package jp.co.ralnotra.android.kotlinx

import io.realm.RealmObject

import java.util.Date

import jp.co.ralnotra.android.job.IDGenJob
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.network.newvmob.repositorys.LoyaltyRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.util.ServiceCircuitBreaker
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.network.Results

import org.joda.time.DateTime

/** 未管理のリワードクーポンに限り、対応するリワードの exchangeEndAt が早ければ endDate をそこまで短縮する。 */
internal fun Coupon.clampRewardEndDateInPlace(rewardsById: Map<Int, MMRCat.Reward>) {
    if (reward != true || RealmObject.isManaged(this)) return
    val currentEnd = endDate ?: return
    val reward = rewardsById[couponId] ?: return
    val endAt = reward.exchangeEndAtSecondsOrNull() ?: return
    // The exchange end is in seconds. Multiplying by 1000L makes the arithmetic Long, so
    // 1700000000 becomes 1700000000000 ms with no Int overflow.
    val linked = java.util.Date(endAt * 1000L)
    // The date is only ever shortened; a later exchange end keeps the current endDate.
    if (linked.before(currentEnd)) {
        endDate = linked
    }
}

/** MMR カードのロイヤルティプログラムからリワードを ID 別のマップで取得する。 */
internal suspend fun fetchMmrRewardCatalogForClamp(
    service: ServiceCircuitBreaker.Service
): Map<Int, MMRCat.Reward> {
    // When the breaker refuses the call, the empty map turns every later clamp into a no-op.
    if (!ServiceCircuitBreaker.shared.allow(service)) return emptyMap()
    return when (val r = LoyaltyRepository.getLoyaltyPrograms(Endpoint.merchantID)) {
        is Results.Success -> {
            // A null result, or no program whose id matches mmrCardID, also yields an empty map.
            // Rewards that toReward maps to null are dropped, and associateBy keeps the last
            // reward for a duplicate id.
            val program = r.data?.firstOrNull { it.id == Endpoint.mmrCardID } ?: return emptyMap()
            val rewards = program.rewards.orEmpty()
            rewards.mapNotNull { it.toReward() }.associateBy { it.id }
        }
        else -> emptyMap()
    }
}

fun Coupon.getProductCodes(): List<String> {
    // Non-CLR coupons use only productCode. CLR coupons fall back to productCode only when
    // productCodes is null or empty. A non-empty list whose values are all empty returns an empty
    // list.
    return if (!isCLRCoupon) {
        listOfNotNull(productCode).filter { it.isNotEmpty() }
    }else{
        productCodes?.takeIf { it.isNotEmpty() }?.map {
            it.value
        }?.filter {
            it.isNotEmpty()
        } ?: listOfNotNull(productCode).filter { it.isNotEmpty() }
    }
}

fun Coupon.getRealTags(): List<String> {
    return tags.map{ it.value }
}

/**
 * Each tag flag is an exact, case-sensitive match on the tag values.
 */
val Coupon.isKODO: Boolean get() = getRealTags().contains("Coupon_Type_KODO")

val Coupon.isMOPExclude: Boolean get() = getRealTags().contains("Coupon_Type_MOP_exclude")

val Coupon.isDelivery: Boolean get() = getRealTags().contains("Delivery")

val Coupon.isDailyAllDay: Boolean get() = getRealTags().contains("Daily_Allday")

val Coupon.isBreakfast: Boolean get() = getRealTags().contains("breakfast")

val Coupon.isDinner: Boolean get() = getRealTags().contains("dinner")

val Coupon.isLunch: Boolean get() = getRealTags().contains("lunch")
 
/**
 * Mutates the coupon in place and returns the same instance so calls can be chained.
 */
fun Coupon.markAsClrMMRCoupon(): Coupon {
    isMMRCoupon = true
    this.offerType = "Reward"
    return this
}

val Coupon.couponBadge: RewardBadge
    get() {
        if (isCLRCoupon) {
            return RewardBadge.None
        }else{
            // A null showDiscountIcon counts as not true, so no badge.
            if (showDiscountIcon != true) {
                return RewardBadge.None
            }
            return priceBadge
        }
    }

val Coupon.priceBadge: RewardBadge
    get() {
        typeText?.let {
            try {
                val value = it.replace("\uffe5", "").toInt()
                val originalValue = originalPrice?.toIntOrNull() ?: 0

                // With no positive original price, the value is shown as a price. With one, 0
                // gives Free, a positive value gives Off, and a negative value gives None; e.g.
                // originalPrice "300" and value 0 give Free.
                return if (originalValue <= 0) {
                    RewardBadge.DiscountedPrice(value)
                } else {
                    when {
                        value == 0 -> RewardBadge.Free
                        value > 0 -> RewardBadge.Off
                        else -> RewardBadge.None
                    }
                }
            } catch (e: Exception) {
                return RewardBadge.None
            }
        }
        return RewardBadge.None
    }

val Coupon.isCreatedByMcdCoupon: Boolean get() {
    couponId
    return instanceId != null && couponId == IDGenJob.couponId(instanceId)
}

val Coupon.isCLRCoupon: Boolean get() = couponGenerator == Coupon.CouponGenerator.CLR_NORMAL || couponGenerator == Coupon.CouponGenerator.CLR_REWARD

val Coupon.isExpired: Boolean
    get() = endDate?.let { DateTime(it).isBefore(DateTime()) } ?: false
