package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

/**
 * Pairs a translated name with an ordered list of coupon ids.
 */
class CoupCollection(
        val tName: CoupTranslation,
        val couponIds: List<String>
) {
    /**
     * A null from tName.toProto() becomes the default Translation instance, since protobuf
     * builders reject null message fields.
     */
    fun toProto(): McdCoup.Collection = McdCoup.Collection.newBuilder()
            .setTName(tName.toProto() ?: McdTranslation.Translation.getDefaultInstance())
            .addAllCouponIds(couponIds)
            .build()
}
