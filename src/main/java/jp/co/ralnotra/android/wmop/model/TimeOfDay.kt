package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * A daily sale window in minutes from midnight.
 */
class TimeOfDay {
    var start: Int? = null
        private set
    var end: Int? = null
        private set

    fun toProto(): McdApi.TimeOfDay = McdApi.TimeOfDay.newBuilder().setStart(start ?: 0).setEnd(end ?: 0).build()
}
