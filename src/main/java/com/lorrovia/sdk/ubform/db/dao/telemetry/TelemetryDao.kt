/*
 * Declares telemetry log storage; each call returns a Flow emitting its result, such as the oldest
 * log, a success flag, an inserted row id or a count.
 */
package com.lorrovia.sdk.ubform.db.dao.telemetry

import kotlinx.coroutines.flow.Flow

internal interface TelemetryDao {

    fun getOldestTelemetryLog(): Flow<TelemetryLog>

    fun deleteTelemetryLog(id: String): Flow<Boolean>

    fun insertTelemetryLog(log: TelemetryLog): Flow<Long>

    fun getAllTelemetryLog(): Flow<List<String>>

    fun insertMultipleTelemetryLog(logs: List<TelemetryLog>): Flow<Int>

    fun deleteAllTelemetryLog(): Flow<Int>
}
