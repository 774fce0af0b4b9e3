package jp.co.ralnotra.android.wmop.model

/**
 * A daily sale window in minutes from midnight.
 */
class TimeOfDay {
    var start: Int? = null
        private set
    var end: Int? = null
        private set
}
