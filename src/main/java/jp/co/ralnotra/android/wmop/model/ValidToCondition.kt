/*
 * Converts a coupon's valid-to date string into a ValidToCondition message that holds a protobuf
 * Timestamp.
 */
package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Timestamp

import java.text.ParseException

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class ValidToCondition(
    /** 有効終了日時. */
    val validTo: String? = null
) {
    @Throws(ParseException::class)
    fun toProto(): McdCoup.ValidToCondition {
        // Integer division drops the sub-second part, so 2999 ms gives 2 seconds. A null validTo
        // gives the default Timestamp, and ParseException is declared to callers.
        val timestamp = validTo?.let {
            Timestamp.newBuilder()
                .setSeconds(it.toDate().time / 1000)
                .build()
        } ?: Timestamp.getDefaultInstance()

        return McdCoup.ValidToCondition.newBuilder()
            .setValidTo(timestamp)
            .build()
    }
}
