package com.lorrovia.sdk.ubform.telemetry

/**
 * Where a call into the SDK came from, as telemetry names it. className is part of the simple
 * class name of the integration's calling class; NATIVE, a direct call from the app, has none.
 */
internal enum class TelemetryOrigin(val className: String?, val telemetryName: String) {
    NATIVE(null, "native")
}
