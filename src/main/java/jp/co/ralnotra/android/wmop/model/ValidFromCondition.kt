/*
 * Converts a coupon's valid-from date string into a ValidFromCondition message that holds a
 * protobuf Timestamp.
 */
package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Timestamp

import java.text.ParseException

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class ValidFromCondition(
    /** 有効開始日時. */
    val validFrom: String? = null
) {

    @Throws(ParseException::class)
    fun toProto(): McdCoup.ValidFromCondition {
        // toDate's milliseconds are divided by 1000, so 1500 ms becomes 1 second and nanos stay 0.
        // A null string gives the default Timestamp. ParseException is declared to callers.
        val timestamp = validFrom?.let {
            Timestamp.newBuilder()
                .setSeconds(it.toDate().time / 1000)
                .build()
        } ?: Timestamp.getDefaultInstance()

        return McdCoup.ValidFromCondition.newBuilder()
            .setValidFrom(timestamp)
            .build()
    }
}
