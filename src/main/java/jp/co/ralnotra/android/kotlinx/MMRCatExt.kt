/*
 * Extension helpers that turn a catalog reward and a user's redeemed reward into display state.
 * calcExchangeLimit picks one button state in a fixed priority order and, separately, collects
 * condition tags. calcRedeemStatus builds the after-exchange state. validityStatus and
 * validityDateText both use effectiveEndSeconds, so the colour and the date text come from the
 * same end time. state, stateText and isAvailable re-read the clock on every access. Proto times
 * are in seconds and are multiplied by 1000 before being compared with millisecond clocks.
 */
package jp.co.ralnotra.android.kotlinx

import android.content.Context

import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mmr.ButtonCatKey
import jp.co.ralnotra.android.model.mmr.ExchangeCondition
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.AfterExchangedBtnType
import jp.co.ralnotra.android.view.mmr.RedeemStatus
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

/**
 * The button state and the condition list are worked out independently, so condition tags are
 * still returned when canExchange is false.
 */
fun MMRCat.Reward.calcExchangeLimit(
    isLogin: Boolean,
    mmrState: MMRState,
    currentInventoryState: MMRCat.InventoryState?,
    maxExchangesPerUserLimitState: MMRCat.MaximumExchangesPerUserLimitState?,
    currentTime: Long = System.currentTimeMillis()
): RewardDetailExchangeLimit {

    val currentPoint = mmrState.points
    val pointsRequired = this.pointsRequired
    val exchangeConditionList = mutableListOf<ExchangeCondition>()
    // Converts the end time from seconds to milliseconds; if building the DateTime throws,
    // runCatching turns the failure into null and the reward is treated as having no end.
    val endDateTime = runCatching { if (hasExchangeEndAt()) DateTime(exchangeEndAt.seconds * 1000) else null }.getOrNull()

    // The first matching branch wins, so a reward that is both expired and out of stock reports
    // Expired, and stock is checked before the per-user limit.
    val (canExchange, buttonCatKey) = when {
        endDateTime != null && endDateTime.isBefore(currentTime) -> {
            // ①交換期間終了
            false to ButtonCatKey.Expired
        }
        currentInventoryState != null && currentInventoryState.exhausted -> {
            false to when (this.rewardType) {
                MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> ButtonCatKey.OutOfStockGiftCodes
                MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> ButtonCatKey.OutOfStockGoods
                else -> ButtonCatKey.OutOfStock
            }
        }
        maxExchangesPerUserLimitState != null && maxExchangesPerUserLimitState.exhausted -> {
            // ②交換制限到達
            false to ButtonCatKey.MaxLimitReached
        }
        isLogin && mmrState.isOptedIn -> {
            when {
                // With 300 points and 500 required, this gives InsufficientPoints(200); a reward
                // that costs 0 skips this branch and reaches Free even when the point balance is
                // negative.
                currentPoint < pointsRequired && pointsRequired != 0 -> {
                    // ③交換可能だがポイント不足
                    false to ButtonCatKey.InsufficientPoints(pointsRequired - currentPoint)
                }
                pointsRequired == 0 -> {
                    // ⑤無料
                    true to ButtonCatKey.Free
                }
                else -> {
                    // ④交換可能
                    true to ButtonCatKey.Normal
                }
            }
        }
        else -> {
            // ⑥未ログイン/未プログラム参加
            false to ButtonCatKey.NotOptIn
        }
    }

    // 交換商品条件
    when (rewardType) {
        // Conditions here depend only on rewardType; the time condition below is added on top.
        MMRCat.RewardType.REWARD_TYPE_GIFT_CODE,
        MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> {
            // ⑧数量あたり制限
            exchangeConditionList.add(ExchangeCondition.QuantityLimited)
        }
        MMRCat.RewardType.REWARD_TYPE_COUPON -> {
            // Coupons get the MopLimited condition only when they are not Plx rewards.
            if (!this.isPlxReward()) {
                // ⑦同時利用制限
                exchangeConditionList.add(ExchangeCondition.MopLimited)
            }
        }
        MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> {
            // ⑨一度だけ交換可能
            exchangeConditionList.add(ExchangeCondition.OnceLimited)
        }
        else -> {
        }
    }

    // ⑩期間限定
    if (endDateTime != null) {
        // TimeLimited takes the end time in milliseconds, not seconds.
        exchangeConditionList.add(ExchangeCondition.TimeLimited(endDateTime.millis))
    }

    return RewardDetailExchangeLimit(canExchange, buttonCatKey, exchangeConditionList)
}

/**
 * Sets the expiry text and colour only when the user reward has a usable end. The gift code is
 * stored only when the code field is not hidden. Unknown reward types are returned with no button
 * type set.
 */
fun MMRCat.Reward.calcRedeemStatus(
    userReward: MMRCat.UserReward?,
    currentTime: Long,
    giftCode: String? = null,
): RedeemStatus {
    val redeemStatus = RedeemStatus(id, userReward?.id)

    if (userReward != null && userReward.hasUsableEndAt()) {
        // This is non-null only for Plx rewards, so only those rewards cap the usable end at the
        // exchange end.
        val exchangeEndSeconds = exchangeEndAtSecondsOrNull()
        val status = userReward.validityStatus(currentTime, exchangeEndSeconds)
        redeemStatus.expireMsg = userReward.validityDateText(exchangeEndSeconds)
        redeemStatus.expireColorIsRed = status.isDarkRed()
    }

    return when (rewardType) {
        MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> {
            if (hideCodeField) {
                redeemStatus.apply { afterExchangedBtnType = AfterExchangedBtnType.GiftCodeHideCode }
            } else {
                redeemStatus.apply {
                    afterExchangedBtnType = AfterExchangedBtnType.GiftCode
                    this.giftCode = giftCode
                }
            }
        }
        MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> {
            redeemStatus.apply { afterExchangedBtnType = AfterExchangedBtnType.OriginalGoods }
        }
        MMRCat.RewardType.REWARD_TYPE_COUPON -> {
            redeemStatus.apply { afterExchangedBtnType = AfterExchangedBtnType.MopCoupon }
        }
        MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> {
            redeemStatus.apply { afterExchangedBtnType = AfterExchangedBtnType.Download }
        }
        else -> redeemStatus
    }
}

/**
 * 報酬アイテムの状態を計算する
 */
private fun MMRCat.Reward.calculateUnavailableState(
    currentTime: Long = System.currentTimeMillis(),
    inventoryState: MMRCat.InventoryState? = null
): RewardItemUnavailableState = when {
    // Expiry is checked before stock, so an expired reward that is also exhausted reports
    // ExchangePeriodExpired.
    checkExpirationStatus(currentTime) -> RewardItemUnavailableState.ExchangePeriodExpired
    checkInventoryStatus(inventoryState) -> RewardItemUnavailableState.OutOfStock
    else -> RewardItemUnavailableState.Available
}

/**
 * 報酬の有効期限状態をチェック
 */
private fun MMRCat.Reward.checkExpirationStatus(currentTime: Long): Boolean {
    if (hasExchangeEndAt()) {
        // Seconds to milliseconds; the check is strict, so at exactly the end millisecond the
        // reward is not yet expired.
        val exchangeEndAt = this.exchangeEndAt.seconds * 1000
        if (currentTime > exchangeEndAt) {
            return true
        }
    }

    return false
}

/**
 * 報酬の在庫状態をチェック
 */
private fun MMRCat.Reward.checkInventoryStatus(inventoryState: MMRCat.InventoryState?): Boolean {
    return inventoryState != null && inventoryState.exhausted == true
}

fun MMRCat.Reward.customizedCtaLabel(): String =
    tCustomizedCtaLabel.run { if (LanguageManager.isJp()) ja else en }

/**
 * Returns the earlier of the usable end and the exchange end. For example, usable 2000 and
 * exchange 1500 give 1500, and a null exchange end gives 2000.
 */
fun MMRCat.UserReward.effectiveEndSeconds(exchangeEndAtSeconds: Long?): Long {
    val usable = usableEndAt.seconds
    return exchangeEndAtSeconds?.let { minOf(usable, it) } ?: usable
}

fun MMRCat.Reward.exchangeEndAtSecondsOrNull(): Long? =
    if (isPlxReward() && hasExchangeEndAt()) exchangeEndAt.seconds else null

/**
 * The checks run in order: Plx rewards, a hidden icon or no coupon price give None. Otherwise a
 * price of 0 gives Free, a positive price gives Off, and a negative price gives None.
 */
fun MMRCat.Reward.getBadge(): RewardBadge = when {
    isPlxReward() -> RewardBadge.None
    !showDiscountIcon -> RewardBadge.None
    !hasCouponPrice() -> RewardBadge.None
    couponPrice == 0 -> RewardBadge.Free
    couponPrice > 0 -> RewardBadge.Off
    else -> RewardBadge.None
}

/**
 * Returns an empty string rather than null when the image is absent.
 */
val MMRCat.Reward.imageLargeURL: String
    get() = if (hasImageLarge()) this.imageLarge.url else ""

val MMRCat.Reward.imageSmallURL: String
    get() = if (hasImageSmall()) this.imageSmall.url else ""

/**
 * Maps the reward type to a fixed category slug; unlisted types give an empty string.
 */
val MMRCat.Reward.itemCategory2: String
    get() = when (rewardType) {
        MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> "gift-code"
        MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> "physical-good"
        MMRCat.RewardType.REWARD_TYPE_COUPON -> "food"
        MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> "digital-download"
        else -> ""
    }

/**
 * 報酬アイテムの現在の状態を取得する
 */
val MMRCat.Reward.state: RewardItemUnavailableState
    get() {
        // Passes null when no inventory state is set, so the stock check reports in stock instead
        // of reading a default message's exhausted flag.
        val inventoryState = if (this.hasInventoryState()) this.inventoryState else null
        return calculateUnavailableState(
            currentTime = System.currentTimeMillis(),
            inventoryState = inventoryState
        )
    }

/**
 * 報酬アイテムの現在の状態を表す文言を取得する
 */
val MMRCat.Reward.stateText: String?
    get() {
        val inventoryState = if (this.hasInventoryState()) this.inventoryState else null
        val state = calculateUnavailableState(
            currentTime = System.currentTimeMillis(),
            inventoryState = inventoryState
        )
        // Uses the application context, so this getter can be read without an Activity context.
        return state.getStatusText(MyApplication.getContext(), rewardType)
    }

/**
 * 報酬アイテムが利用可能かどうかをチェックする
 */
fun MMRCat.Reward.isAvailable(): Boolean = state == RewardItemUnavailableState.Available

/**
 * A non-empty custom tag label in the current language wins; otherwise the generic string resource
 * for the reward type is used.
 */
fun MMRCat.Reward.rewardTag(context: Context): String {
    val customizedTagTexts = tCustomizedTagLabel
    val tag = if (LanguageManager.isJp()) customizedTagTexts.ja else customizedTagTexts.en
    if (tag.isNotEmpty()) {
        return tag
    }

    return when (rewardType) {
        MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> context.getString(R.string.reward_type_gift_code)
        MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> context.getString(R.string.reward_type_original_goods)
        MMRCat.RewardType.REWARD_TYPE_COUPON -> context.getString(R.string.reward_type_coupon)
        MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> context.getString(R.string.reward_type_digital_download)
        else -> ""
    }
}

/**
 * Formats the effective end date in the Asia/Tokyo zone with the resource date pattern and an
 * English locale. If the resource lookup or the formatting throws, it falls back to month and day
 * text in Japanese.
 */
fun MMRCat.UserReward.validityDateText(exchangeEndAtSeconds: Long? = null): String {
    if (!hasUsableEndAt()) return ""
    val tokyoTimeZone = DateTimeZone.forID("Asia/Tokyo")
    val endDate = DateTime(effectiveEndSeconds(exchangeEndAtSeconds) * 1000, tokyoTimeZone)
    return try {
        val context = MyApplication.getContext()
        val dateStr = endDate.toString(context.getString(R.string.mmr_reward_expire_date_format), Locale.ENGLISH)
        context.getString(R.string.mmr_reward_expire_s, dateStr)
    } catch (e: Exception) {
        val month = endDate.monthOfYear
        val day = endDate.dayOfMonth
        "${month}月${day}日まで"
    }
}

fun MMRCat.UserReward.validityStatus(currentTime: Long, exchangeEndAtSeconds: Long? = null): ValidityStatus {
    // A used reward reports Used even when it has no usable end.
    if (state1?.used == true) return ValidityStatus.Used
    if (!hasUsableEndAt()) return ValidityStatus.NoValidity
    val nowSeconds = currentTime / 1000
    val endSeconds = effectiveEndSeconds(exchangeEndAtSeconds)
    // Both values are whole seconds, so an end equal to the current second already counts as
    // Expired.
    if (endSeconds <= nowSeconds) return ValidityStatus.Expired
    val tokyoTimeZone = DateTimeZone.forID("Asia/Tokyo")
    val now = DateTime(currentTime, tokyoTimeZone)
    val endDate = DateTime(endSeconds * 1000, tokyoTimeZone)
    // Compares calendar days at the start of day in Tokyo, so the hours left do not matter. For
    // example, now on day 1 at 10:00 and end on day 3 at 09:00 give 2, which returns
    // ValidForDays(3) because today is counted.
    val daysUntil = Days.daysBetween(now.withTimeAtStartOfDay(), endDate.withTimeAtStartOfDay()).days
    return when (daysUntil) {
        0 -> ValidityStatus.ValidUntilToday
        1 -> ValidityStatus.ValidUntilTomorrow
        else -> ValidityStatus.ValidForDays(daysUntil + 1)
    }
}
