/*
 * Row shape for the telemetry table: an id and its log text, both nullable.
 */
package com.lorrovia.sdk.ubform.db.dao.telemetry

internal data class TelemetryLog(
    val id: String?,
    val log: String?
)
