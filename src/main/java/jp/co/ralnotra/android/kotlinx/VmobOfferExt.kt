/*
 * Converts network reward records into the MMRCat.Reward protobuf and adds helpers for that
 * protobuf's status and terms URL. toReward fills a builder from nullable fields, picks one image
 * and parses the end date with shared parsers.
 */
package jp.co.ralnotra.android.kotlinx

import com.google.protobuf.Timestamp

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.newvmob.model.Reward
import jp.co.ralnotra.android.network.newvmob.model.RewardImage
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage

private const val IMAGE_TYPE_DEFAULT = "Default"
private const val STATUS_ACTIVE = "Active"
const val PLX_SUFFIX = "&is_clr=true"

/**
 * Ordered from most to least specific, because parse ignores trailing text: the offset-free
 * pattern would accept offset inputs but drop the offset. Inputs without an offset are read as
 * Tokyo time.
 */
private val ISO_PARSERS by lazy {
    listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss"
    ).map {
        SimpleDateFormat(it, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }
    }
}

val MMRCat.Reward.fixedPartnershipTermsConditionsUrl: String?
    get() = partnershipTermsConditionsUrl?.removeSuffix(PLX_SUFFIX)

fun Reward.isActive() = status == STATUS_ACTIVE

/**
 * Rewards built by toReward carry only the suffix as their terms URL, so this is true for them,
 * and fixedPartnershipTermsConditionsUrl gives them an empty string.
 */
fun MMRCat.Reward.isPlxReward() = partnershipTermsConditionsUrl.endsWith(PLX_SUFFIX)

/** Returns epoch millis from the first parser that accepts the input, or null. */
private fun parseRedeemableEndDate(raw: String): Long? {
    for (parser in ISO_PARSERS) {
        // Any parse failure moves on to the next pattern, and null comes back only when none
        // accepts.
        try { return parser.parse(raw)?.time } catch (e: Exception) {}
    }
    return null
}

fun Reward.toReward(): MMRCat.Reward? {
    // A missing or non-numeric id drops the whole reward.
    val idInt = id?.toIntOrNull() ?: return null
    val builder = MMRCat.Reward.newBuilder()
        .setId(idInt)
        .setPointsRequired(pointsToRedeem ?: 0)
        .setRewardType(MMRCat.RewardType.REWARD_TYPE_COUPON)
        .setTitle(title ?: "")
        .setDetails(description ?: "")
        .setNotes(termsAndConditions ?: "")
        .setPartnershipTermsConditionsUrl(PLX_SUFFIX)
        .setUsableOneTimePerUser(true)
    // Prefers the image typed Default, else the first; one URL fills both image slots.
    val imageUrl = images
        ?.firstOrNull { it.type == IMAGE_TYPE_DEFAULT }
        ?: images?.firstOrNull()
    imageUrl?.file?.let {
        val image = McdRetinaImage.RetinaImage.newBuilder()
            .setUrl(ContentsManager.getPngImageUrl(it, null, null))
            .build()
        builder.setImageSmall(image)
        builder.setImageLarge(image)
    }
    // Millis are truncated to seconds, so 1700000000999 becomes 1700000000. An unparsable date
    // leaves the end time unset.
    redeemableEndDate?.let { raw ->
        parseRedeemableEndDate(raw)?.let { millis ->
            builder.setExchangeEndAt(Timestamp.newBuilder().setSeconds(millis / 1000L).build())
        }
    }
    dailyStartTime?.let { builder.setStartTimeOfDay(it.toInt()) }
    dailyEndTime?.let { builder.setEndTimeOfDay(it.toInt()) }
    // Stored one day larger than the API's value
    expiresAfterNDays?.let { builder.setUsableDaysSinceExchange(it.toInt() + 1) }
    return builder.build()
}
