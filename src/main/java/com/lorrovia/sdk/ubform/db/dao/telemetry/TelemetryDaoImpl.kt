/*
 * Implements the telemetry DAO by passing its held database to the matching TelemetryDataSource
 * method and returning that method's Flow unchanged.
 */
package com.lorrovia.sdk.ubform.db.dao.telemetry

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow

/**
 * One database handle serves every call. The data source receives it with each call rather than
 * keeping it.
 */
internal class TelemetryDaoImpl(
    private val db: SQLiteDatabase,
    private val telemetryDataSource: TelemetryDataSource
) : TelemetryDao {

    override fun deleteAllTelemetryLog(): Flow<Int> {
        return telemetryDataSource.deleteAll(db)
    }

    override fun deleteTelemetryLog(id: String): Flow<Boolean> {
        return telemetryDataSource.delete(db, id)
    }

    override fun getAllTelemetryLog(): Flow<List<String>> {
        return telemetryDataSource.getAll(db)
    }

    override fun getOldestTelemetryLog(): Flow<TelemetryLog> {
        return telemetryDataSource.getOldestLog(db)
    }

    override fun insertMultipleTelemetryLog(logs: List<TelemetryLog>): Flow<Int> {
        return telemetryDataSource.insertMultiple(db, logs)
    }

    override fun insertTelemetryLog(log: TelemetryLog): Flow<Long> {
        return telemetryDataSource.insert(db, log)
    }
}
