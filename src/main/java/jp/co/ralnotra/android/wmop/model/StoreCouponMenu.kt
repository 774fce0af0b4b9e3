/*
 * Packs a coupon collection and its string-keyed coupons into one protobuf store coupon menu
 * message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import java.text.ParseException

/**
 * For debug
 */
@Deprecated(message = "for debug")
class StoreCouponMenu(
    val collection: CoupCollection,
    val coupons: Map<String, Coupon>
) {

    /**
     * Exposes ParseException as a checked exception to Java callers.
     */
    @Throws(ParseException::class)
    fun toProto(): McdCoup.StoreCouponMenu {
        // A null from any nested toProto becomes the default instance, because protobuf builders
        // reject null values; map keys pass through unchanged.
        return McdCoup.StoreCouponMenu.newBuilder()
            .setCollection(collection.toProto() ?: McdCoup.Collection.getDefaultInstance())
            .putAllCoupons(
                coupons
                    .mapValues { it.value.toProto() ?: McdCoup.Coupon.getDefaultInstance() }
            )
            .build()
    }
}
