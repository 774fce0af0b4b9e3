/*
 * Turns stamp-card fetch results into loyalty progress and app coupons. getCardData adds up the
 * stamps for one campaign across its in-progress card and its finished cards. getCards keeps only
 * completed cards that are visible and not yet expired, using isExpired. toCoupon copies one
 * card's reward coupon into a Coupon marked as a reward.
 */
package jp.co.ralnotra.android.overflow.model

import java.util.Date
import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.Coupon.CouponState
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import jp.co.ralnotra.android.wmop.util.Timestamps

/**
 * If goal is 5, two cards are COMPLETE or USED and the current card has 3 stamps, the result is
 * 2*5+3 = 13. Finished cards are counted using the current card's required count. With no
 * INCOMPLETE card, goal falls back to 3 and current stamps to 0, so two finished cards give 6.
 */
fun McdVlsc.FetchCardsOutput.getCardData(campaignID: String): LoyaltyCardData {
    // find returns the first match, so if there are several INCOMPLETE cards only the first one's
    // counts are used.
    val current = cardsList.find { it.campaignId == campaignID && it.state == McdVlsc.CardState.INCOMPLETE }
    val rewards = cardsList.filter { it.campaignId == campaignID && (it.state == McdVlsc.CardState.COMPLETE || it.state == McdVlsc.CardState.USED) }
    val goal = current?.requiredStampCount ?: 3
    val currentStamps = current?.currentStampCount ?: 0

    return LoyaltyCardData(
        goal,
        rewards.size * goal + currentStamps
    )
}

fun McdVlsc.FetchCardsOutput.getCards() = cardsList.filter { it.state == McdVlsc.CardState.COMPLETE && !it.isExpired() && it.visible }

fun McdVlsc.Card.isExpired(): Boolean {
    // A card counts as expired only strictly after its expireAt instant, measured against the
    // device clock.
    return System.currentTimeMillis() > Timestamps.toMillis(expireAt)
}

fun McdVlsc.Card.toCoupon(weight: Int): Coupon {
    val self = this
    val coupon = Coupon().apply {
        this.subTitle = self.outputCoupon.subtitle
        this.description = self.outputCoupon.description
        this.termsAndConditions = self.outputCoupon.description
        this.typeText = "${self.outputCoupon.price}"
        this.symbolAfterPrice = self.outputCoupon.symbolAfterPrice
        // These tags are set before the one-time label below is appended, so that label lands
        // after them.
        this.setTagsAsList(null, arrayListOf("stamp", "wmop_stamp", "code_${self.outputCoupon.couponCode}"))
        this.title = self.outputCoupon.title
        this.imageName = self.outputCoupon.imageUrl
        this.productCode = self.outputCoupon.productCode
        this.instanceId = self.cardId
        this.endDate = Date(Timestamps.toMillis(self.expireAt))

        // Only a limitedTimes of exactly 1 gets the one-time label, the tag and the "Gold" colour;
        // any other value leaves all three empty.
        var offerTypeText = if (self.outputCoupon.limitedTimes == 1) MopUtil.getString(R.string.coupon_one_time) else ""
        this.offerType = offerTypeText
        if (offerTypeText.isNotEmpty()) {
            val list = this.couponTags
            list.add(offerTypeText)
            this.couponTags = list
        }
        this.offerTypeColor = if (self.outputCoupon.limitedTimes == 1) "Gold" else ""

        this.reward = true
        this.couponstate = CouponState.Normal
        this.active = self.checkoutable
        // The ID comes from the current time truncated to Int, so each call gives a different ID,
        // which also goes into mergedId.
        this.couponId = (System.currentTimeMillis()).toInt()
        if (self.hasSaleTimeOfDay()) {
            this.dailyStartTime = self.saleTimeOfDay.start
            this.dailyEndTime = self.saleTimeOfDay.end
        }

        this.weight = weight
        // reward was set true above, so the generator is always 1 and mergedId takes the
        // three-part form, e.g. "1:<couponId>:<cardId>".
        this.couponGenerator = if (this.reward) 1 else 0
        this.mergedId = if (this.reward) String.format(Locale.ENGLISH, "%d:%d:%s", this.couponGenerator, this.couponId, this.instanceId)
        else String.format(Locale.ENGLISH, "%d:%d", this.couponGenerator, this.couponId)
        this.originalPrice = "${self.outputCoupon.originalPrice}"
        // The discount is originalPrice minus price, computed as decimal strings, e.g. 500 and 390
        // give 110.
        this.discountAmount = Decimal.sub("${self.outputCoupon.originalPrice}", "${self.outputCoupon.price}")
        this.videoExplanation = self.outputCoupon.description
        // Note and disclaimer take only the Japanese text; only the video title and URL also keep
        // English.
        this.note = self.outputCoupon.tSpecialNote.ja
        this.includesDonation = self.outputCoupon.includesDonation
        this.disclaimer = self.outputCoupon.tDisclaimer.ja
        this.videoTitle = self.outputCoupon.tVideoTitle.ja
        this.englishVideoTitle = self.outputCoupon.tVideoTitle.en
        this.videoUrl = self.outputCoupon.tVideoUrl.ja
        this.englishVideoUrl = self.outputCoupon.tVideoUrl.en
    }
    return coupon
}
