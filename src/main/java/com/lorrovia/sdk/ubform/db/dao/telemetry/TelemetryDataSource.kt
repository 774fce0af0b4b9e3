/*
 * Keeps a capped SQLite table of telemetry logs and returns every operation as a Flow built with
 * the inTransaction extension. A single insert chains flows in order: it counts the rows, and at
 * the cap it finds the row with the lowest ROWID, deletes it, then inserts. A batch insert runs
 * inside one transaction block and drops the logs that do not fit in the remaining space instead
 * of evicting old rows. Reads emit empty results on errors rather than failing the flow.
 */
package com.lorrovia.sdk.ubform.db.dao.telemetry

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlin.math.min

internal object TelemetryDataSource {

    /**
     * Row cap shared by insert, which evicts the oldest row, and insertMultiple, which truncates
     * the batch.
     */
    private const val MAX_NUMBER_OF_LOGS = 10

    /**
     * Writes with CONFLICT_REPLACE, so a log whose _id already exists replaces that row instead of
     * failing; the flow emits the value returned by the insert.
     */
    private fun insertLog(db: SQLiteDatabase, telemetryLog: TelemetryLog): Flow<Long> {
        val contentValues = ContentValues()
        contentValues.put("_id", telemetryLog.id)
        contentValues.put("log", telemetryLog.log)
        return db.inTransaction {
            it.insertWithOnConflict(
                "telemetry",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    /**
     * Emits true when at least one row with the given _id was removed.
     */
    fun delete(db: SQLiteDatabase, id: String): Flow<Boolean> {
        return db.inTransaction {
            it.delete(
                "telemetry",
                "_id=?",
                arrayOf(id)
            ) > 0
        }
    }

    fun deleteAll(db: SQLiteDatabase): Flow<Int> {
        return db.inTransaction { it.delete("telemetry", null, null) }
    }

    fun getAll(db: SQLiteDatabase): Flow<List<String>> {
        return db.inTransaction {
            db.rawQuery(
                String.format("SELECT %s FROM %s;", "log", "telemetry"),
                null
            )
        }.flatMapConcat { cursor ->
            val list = mutableListOf<String>()
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            // The cursor is closed only after all rows are copied, so the emitted list does not
            // depend on it.
            cursor.close()
            flowOf(list.toList())
        }.catch {
            // Any upstream failure, including in the query itself, yields an empty list.
            emit(listOf())
            flowOf(Unit)
        }
    }

    fun getNumberOfEntries(db: SQLiteDatabase): Flow<Int> {
        return db.inTransaction { DatabaseUtils.queryNumEntries(it, "telemetry").toInt() }
    }

    fun getOldestLog(db: SQLiteDatabase): Flow<TelemetryLog> {
        return db.inTransaction {
            it.rawQuery(
                String.format("SELECT * FROM %s ORDER BY ROWID ASC LIMIT 1;", "telemetry"),
                null
            )
        }.flatMapConcat { cursor ->
            var id: String? = null
            var log: String? = null
            cursor?.let {
                // With an empty table, moveToFirst is false and the result is TelemetryLog(null,
                // null); column 0 is read as the id and column 1 as the log.
                if (it.moveToFirst()) {
                    id = it.getString(0)
                    log = it.getString(1)
                }
                it.close()
            }
            flowOf(TelemetryLog(id, log))
        }.catch {
            // Errors give the same null pair, which insert treats as nothing to evict.
            emit(TelemetryLog(null, null))
        }
    }

    fun insert(db: SQLiteDatabase, log: TelemetryLog): Flow<Long> {
        return getNumberOfEntries(db).flatMapConcat { numberOfEntries ->
            // When the table is full, the oldest log is removed before inserting the new one
            if (numberOfEntries >= MAX_NUMBER_OF_LOGS) {
                // If the oldest row has no id, nothing is deleted or inserted and -1 is emitted.
                getOldestLog(db).flatMapConcat { oldestLogEntry ->
                    oldestLogEntry.id?.let { id -> delete(db, id).flatMapConcat { insertLog(db, log) } }
                        ?: flowOf(-1L)
                }
            } else {
                insertLog(db, log)
            }
        }
    }

    fun insertMultiple(db: SQLiteDatabase, logs: List<TelemetryLog>): Flow<Int> {
        return db.inTransaction { database ->
            val numberOfEntries = DatabaseUtils.queryNumEntries(db, "telemetry").toInt()
            // With 7 rows stored, availableSpace is 3, so for logs A to E only C, D and E are
            // written, in that order.
            val availableSpace = MAX_NUMBER_OF_LOGS - numberOfEntries
            // Only the newest logs that fit in the remaining space are kept, in their original order
            val logsToBeInserted = logs.reversed().subList(0, min(logs.size, availableSpace)).reversed()
            logsToBeInserted.forEach {
                val contentValues = ContentValues()
                contentValues.put("_id", it.id)
                contentValues.put("log", it.log)
                database.insertWithOnConflict(
                    "telemetry",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Counts the logs passed to insertWithOnConflict, not the rows its results report.
            logsToBeInserted.size
        }
    }
}
