/*
 * Wraps per-day reservation slots and converts them into a GetReservationSlotsOutput message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdResv as McdResvProto

class McdResv(
    /** 日時別の予約枠 */
    val day_slots: Map<String, Resv>? = null
) {
    /**
     * A null map gives an output with no day slots. Keys are kept as they are, and each value is
     * converted by Resv.toProto.
     */
    fun toProto(): McdResvProto.GetReservationSlotsOutput {
        return McdResvProto.GetReservationSlotsOutput.newBuilder()
            .putAllDaySlots(day_slots.orEmpty().mapValues { (_, value) -> value.toProto() })
            .build()
    }
}
