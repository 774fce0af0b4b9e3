/*
 * Converts a coupon's id, conditions, reward, view content and optional tag into the
 * McdCoup.Coupon message, delegating each part to its own toProto.
 */
package jp.co.ralnotra.android.wmop.model

import java.text.ParseException
import jp.co.ralnotra.android.wmop.model.proto.McdCoup

/**
 * クーポンを表します
 */
class Coupon(
        val couponId: String,
        val conditions: List<AnyCondition>,
        val reward: AnyReward,
        val viewContent: ViewContent,
        val postPurchaseTag: String? = null
) {

    @Throws(ParseException::class)
    fun toProto(): McdCoup.Coupon {
        // A null postPurchaseTag is written as an empty string, because protobuf string setters
        // reject null.
        val builder = McdCoup.Coupon.newBuilder()
                .setCouponId(couponId)
                .addAllConditions(conditions.map {
                    // Conditions are converted in list order, so the message keeps their order.
                    it.toProto();
                })
                .setReward(reward.toProto())
                .setViewContent(viewContent.toProto())
                .setPostPurchaseTag(postPurchaseTag ?: "")
        return builder.build()
    }
}
