/*
 * Holds a daypart name with its visible, checkoutable and checkinable interval lists, which only
 * this class can set, and converts them into the matching protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class DaypartAbility internal constructor() {
    var daypart: String? = null
        private set
    var visible: List<Interval>? = null
        private set
    var checkoutable: List<Interval>? = null
        private set
    var checkinable: List<Interval>? = null
        private set

    fun toProto(): McdApi.DaypartAbility {
        // Null fields map to an empty string or empty list, because protobuf builders reject null
        // values.
        return McdApi.DaypartAbility.newBuilder().setDaypart(daypart ?: "")
            .addAllVisible((visible ?: listOf()).map { it.toProto() })
            .addAllCheckoutable((checkoutable ?: listOf()).map { it.toProto() })
            .addAllCheckinable((checkinable ?: listOf()).map { it.toProto() }).build()
    }
}
