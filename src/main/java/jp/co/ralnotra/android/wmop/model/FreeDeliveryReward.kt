/*
 * Holds no data; toProto always returns an empty McdCoup.FreeDeliveryReward message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class FreeDeliveryReward {
    fun toProto(): McdCoup.FreeDeliveryReward {
        val builder = McdCoup.FreeDeliveryReward.newBuilder()
        return builder.build()
    }
}
