package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * The app-level events that the system event trackers report.
 */
internal enum class SystemEvent {
    APP_LAUNCH,
    APP_EXIT,
    APP_CRASH
}
