/*
 * Holds one day's reservation slots and converts them into a SlotList message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdResv as McdResvProto

class Resv(
    /** 指定された日時の予約枠 */
    val slots: List<Slot>? = null
) {

    fun toProto(): McdResvProto.SlotList {
        // This local shadows the property so that null becomes an empty list. Each Slot is then
        // converted by its own toProto, in order.
        val slots = slots ?: emptyList()
        return McdResvProto.SlotList.newBuilder()
            .addAllSlots(slots.map { it.toProto() })
            .build()
    }
}
