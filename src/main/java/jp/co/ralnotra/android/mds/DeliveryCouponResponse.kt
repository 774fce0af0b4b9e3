/*
 * Maps a delivery Coupon into the app's coupon model, copying its text, time, media and pricing
 * fields. Start and expiry dates that fail to parse become null, and every converted coupon gets
 * the single tag "delivery". The active flag is worked out from today's start and end times of day
 * when this runs, so it reflects the moment of conversion.
 */
package jp.co.ralnotra.android.mds

import io.realm.RealmList

import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon.CouponGenerator
import jp.co.ralnotra.android.model.RealmString
import jp.co.ralnotra.android.overflow.utils.TimeUtil
import jp.co.ralnotra.android.util.Decimal

import org.joda.time.DateTime

/**
 * Converts a delivery coupon into the app's coupon model.
 */
fun Coupon.toCoupon(): jp.co.ralnotra.android.model.Coupon {
    val coupon = jp.co.ralnotra.android.model.Coupon()
    if (id != null)
        coupon.couponId = id
    coupon.productCode = rfmCode

    coupon.title = this.title
    coupon.subTitle = this.subtitle
    coupon.description = this.subtitle
    coupon.termsAndConditions = this.description
    coupon.daypart = this.dayPart
    coupon.startDate = this.startTime?.let { time ->
        try {
            DateTime.parse(time).toDate()
        } catch (e: Exception) {
            null
        }
    }
    coupon.endDate = this.expiryTime?.let { time ->
        try {
            DateTime.parse(time).toDate()
        } catch (e: Exception) {
            null
        }
    }
    coupon.start_time_of_day = this.startTimeOfDay
    coupon.end_time_of_day = this.endTimeOfDay
    coupon.tags = RealmList(RealmString().apply { value = "delivery" })

    val startTime = coupon.start_time_of_day?.run { TimeUtil.toTodayTime(this) }
    val deadline = coupon.end_time_of_day?.run { TimeUtil.toTodayTime(this) }

    // A start time of day later than now makes the coupon inactive, and so does an end time
    // earlier than now. A missing bound is ignored, so with both null the coupon is active.
    coupon.active = if (startTime != null && startTime.isAfterNow) false else if (deadline != null && deadline.isBeforeNow) false else true
    coupon.couponGenerator = CouponGenerator.VMOB_NORMAL
    // Joins generator and coupon id with a colon; the English locale keeps the digits ASCII.
    coupon.mergedId = String.format(Locale.ENGLISH, "%d:%d", coupon.couponGenerator, coupon.couponId)

    coupon.imageName = this.image
    this.price?.apply { coupon.typeText = toInt().toString() }
    // A missing or non-numeric quantity counts as 0 and gives an empty offer text. A count of 1
    // picks the singular string and anything above 1 the plural one. A negative count matches no
    // branch and leaves offerType unset.
    val count = this.maxQuantityPerPurchase?.toIntOrNull() ?: 0

    when {
        count == 0 -> {
            coupon.offerType = ""
        }
        count == 1 -> {
            coupon.offerType = MyApplication.getContext().getString(R.string.coupon_use_per_visit_s, count)
        }
        count > 1 -> {
            coupon.offerType = MyApplication.getContext().getString(R.string.coupon_uses_per_visit_s, count)
        }
    }
    coupon.videoUrl = this.videoUrl
    coupon.videoTitle = this.videoTitle
    coupon.englishVideoUrl = this.videoUrlEn
    coupon.englishVideoTitle = this.videoTitleEn
    coupon.disclaimer = this.disclaimer
    coupon.includesDonation = this.includesDonation
    coupon.videoExplanation = this.description
    coupon.note = this.note

    coupon.discountAmount = Decimal.sub(this.originalPrice.toString(), this.price.toString())
    coupon.originalPrice = this.originalPrice.toString()

    return coupon
}
