package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * A group product's limited-time offer period; valid tells whether it has one.
 */
class NullTimeLimitedOffer {
    var valid: Boolean? = null
        private set
    var startedAt: String? = null
        private set
    var endedAt: String? = null
        private set

    fun toProto(): McdApi.GroupProduct.NullTimeLimitedOffer = McdApi.GroupProduct.NullTimeLimitedOffer.newBuilder()
        .setValid(valid ?: false)
        .setStartedAt(startedAt ?: "")
        .setEndedAt(endedAt ?: "")
        .build()
}
