/*
 * Holds a slot's minutes and unavailability flag, settable only inside the class, and converts
 * them into a protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdResv

class Slot {
    var minutes : Int? = null
        private set
    var is_unavailable : Boolean? = null
        private set

    /**
     * Unset fields become 0 and false, so an unset slot encodes the same as an available
     * zero-minute slot.
     */
    fun toProto(): McdResv.Slot {
        return McdResv.Slot.newBuilder()
            .setMinutes(minutes ?: 0)
            .setIsUnavailable(is_unavailable ?: false)
            .build()
    }
}
