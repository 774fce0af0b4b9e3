/*
 * Maps a coupon condition that has no fields to its message form.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class RedemptionOneTimePerUserCondition {
    /**
     * Returns the shared default instance, because the condition carries no data.
     */
    fun toProto(): McdCoup.RedemptionOneTimePerUserCondition {
        return McdCoup.RedemptionOneTimePerUserCondition.getDefaultInstance()
    }
}
