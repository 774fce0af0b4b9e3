package jp.co.ralnotra.android.view.mmr

/**
 * Takes minutes since midnight and gives zero-padded HH:mm joined by a wave dash. For example, 570
 * and 1290 give "09:30〜21:30".
 */
fun formatTimeRange(
    startTimeOfDay: Int,
    endTimeOfDay: Int,
    hasStartTimeOfDay: Boolean,
    hasEndTimeOfDay: Boolean
): String {
    // If only one bound is present, the other side is left blank, as in "09:30〜".
    if (!hasStartTimeOfDay && !hasEndTimeOfDay) return ""
    val startStr = if (hasStartTimeOfDay) {
        val startHour = startTimeOfDay / 60
        val startMinute = startTimeOfDay % 60
        "${startHour.toString().padStart(2, '0')}:${startMinute.toString().padStart(2, '0')}"
    } else ""
    val endStr = if (hasEndTimeOfDay) {
        val endHour = endTimeOfDay / 60
        val endMinute = endTimeOfDay % 60
        "${endHour.toString().padStart(2, '0')}:${endMinute.toString().padStart(2, '0')}"
    } else ""
    return "$startStr\u301C$endStr"
}
