/*
 * Splits milliseconds into Timestamp seconds and nanos, and joins them back.
 */
package jp.co.ralnotra.android.wmop.util

import com.google.protobuf.Timestamp

/** Conversions between protobuf Timestamps and epoch milliseconds. */
object Timestamps {

    /**
     * floorDiv and floorMod keep nanos non-negative: -1500 ms becomes seconds -2 and nanos
     * 500000000.
     */
    @JvmStatic
    fun fromMillis(millis: Long): Timestamp = Timestamp.newBuilder()
        .setSeconds(Math.floorDiv(millis, 1000L))
        .setNanos((Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
        .build()

    /**
     * Nanos below a whole millisecond are dropped.
     */
    @JvmStatic
    fun toMillis(timestamp: Timestamp): Long = timestamp.seconds * 1000L + timestamp.nanos / 1_000_000
}
