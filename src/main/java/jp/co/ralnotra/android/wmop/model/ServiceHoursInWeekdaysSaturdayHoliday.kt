/*
 * Holds optional weekday, Saturday and holiday service-hour intervals and converts them into the
 * matching McdDir protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

data class ServiceHoursInWeekdaysSaturdayHoliday(
    val weekdays: Interval? = null,
    val saturday: Interval? = null,
    val holiday: Interval? = null,
) {
    /**
     * Each null interval is written as McdDir.Interval's default instance, so every field is set
     * on the builder.
     */
    fun toProto(): McdDir.ServiceHoursInWeekdaysSaturdayHoliday {
        return McdDir.ServiceHoursInWeekdaysSaturdayHoliday.newBuilder()
            .setWeekdays(weekdays.let { it?.toProto() ?: McdDir.Interval.getDefaultInstance() })
            .setSaturday(saturday.let { it?.toProto() ?: McdDir.Interval.getDefaultInstance() })
            .setHoliday(holiday.let { it?.toProto() ?: McdDir.Interval.getDefaultInstance() })
            .build()
    }
}
