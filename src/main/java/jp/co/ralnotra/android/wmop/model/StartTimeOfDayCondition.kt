/*
 * Holds an optional start time of day and converts it into the McdCoup protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class StartTimeOfDayCondition {

    fun toProto(): McdCoup.StartTimeOfDayCondition {
        // A null startTimeOfDay is written as 0, so unset and zero look identical in the message.
        return McdCoup.StartTimeOfDayCondition.newBuilder()
            .setStartTimeOfDay(startTimeOfDay ?: 0)
            .build()
    }

    // Populated externally (e.g. by deserialization); no public setter.
    var startTimeOfDay: Int? = null
        private set
}
