/*
 * Maps the nearest stack frame outside the com.lorrovia.sdk.ubform package to a TelemetryOrigin
 * telemetry name, falling back to NATIVE when nothing matches.
 */
package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.telemetry.TelemetryOrigin

internal fun getNormalisedOrigin(stackTrace: Array<StackTraceElement> = Throwable().stackTrace): String {
    val events = stackTrace.filter { !it.className.contains("com.lorrovia.sdk.ubform") }
    val checkClass = events.firstOrNull()?.className
    val found = TelemetryOrigin.values().find {
        val className = it.className
        if (className != null && checkClass != null) {
            val elements = checkClass.split('.')
            // Substring match on the simple class name: an origin className "Foo" matches caller
            // "a.b.FooActivity".
            elements.last().contains(className)
        } else {
            false
        }
    }
    return found?.telemetryName ?: TelemetryOrigin.NATIVE.telemetryName
}
