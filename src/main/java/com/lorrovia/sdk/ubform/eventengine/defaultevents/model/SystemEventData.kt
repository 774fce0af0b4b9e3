package com.lorrovia.sdk.ubform.eventengine.defaultevents.model

/**
 * What the system event trackers report: named values such as "systemEvent" (a SystemEvent) and
 * "currentTimeMillis", read back through data.
 */
internal class SystemEventData {
    val data: MutableMap<String, Any> = LinkedHashMap()

    /**
     * A key added again takes the new value.
     */
    fun add(key: String, value: Any) {
        data[key] = value
    }
}
