/*
 * Maps a raw event string to EARLY or LATE, trimmed and ignoring case; an unknown or null string
 * gives null.
 */
package jp.co.ralnotra.android.mds

enum class MdsEtaEventType(val value: String) {
    EARLY("early_delivery"),
    LATE("late_delivery");

    companion object {
        fun from(raw: String?): MdsEtaEventType? {
            return values().find { it.value.equals(raw?.trim(), ignoreCase = true) }
        }
    }
}
