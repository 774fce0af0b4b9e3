/*
 * Maps a daypart name string to the McdDaypart.Daypart enum and wraps the result in a
 * McdCoup.DaypartCondition.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDaypart

class DaypartCondition {
    var daypart: String? = null
        private set

    @Suppress("SpellCheckingInspection")
    private fun toDaypart(daypart: String?): McdDaypart.Daypart {
        return when (daypart) {
            "DAYPART_BREAKFAST" -> McdDaypart.Daypart.DAYPART_BREAKFAST
            "DAYPART_BREAKFAST_REGULAR" -> McdDaypart.Daypart.DAYPART_BREAKFAST_REGULAR
            "DAYPART_HIRU_MAC" -> McdDaypart.Daypart.DAYPART_HIRU_MAC
            "DAYPART_REGULAR" -> McdDaypart.Daypart.DAYPART_REGULAR
            "DAYPART_YORU_MAC" -> McdDaypart.Daypart.DAYPART_YORU_MAC
            "DAYPART_UNSPECIFIED" -> McdDaypart.Daypart.DAYPART_UNSPECIFIED
            else -> McdDaypart.Daypart.DAYPART_UNSPECIFIED
        }
    }

    fun toProto(): McdCoup.DaypartCondition {
        val builder = McdCoup.DaypartCondition.newBuilder()
        // A value is always set, even when daypart was never assigned.
        builder.setDaypart(toDaypart(daypart))
        return builder.build()
    }
}
