/*
 * Defines the telemetry table by filling table and column names into SQL templates. Creation and
 * upgrade each run through inTransaction, which yields the returned Flow.
 */
package com.lorrovia.sdk.ubform.db.dao.telemetry

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.db.UbTable
import com.lorrovia.sdk.ubform.utils.ext.inTransaction
import kotlinx.coroutines.flow.Flow

internal class TelemetryTable : UbTable {
    override val tableName: String = TABLE_NAME

    /**
     * Filled in order as table, id, log, this gives CREATE TABLE IF NOT EXISTS telemetry (_id
     * VARCHAR PRIMARY KEY, log VARCHAR);
     */
    override val createQuery: String = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    override val dropQuery: String = "DROP TABLE IF EXISTS %s"

    override fun onCreate(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.inTransaction { it.execSQL(generateCreateQuery()) }
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        // Drop must run before create, since IF NOT EXISTS would otherwise keep the old table. Any
        // stored logs are lost on upgrade.
        return sqLiteDatabase.inTransaction {
            it.execSQL(generateDropQuery())
            it.execSQL(generateCreateQuery())
        }
    }

    override fun generateCreateQuery(): String {
        return String.format(createQuery, tableName, COLUMN_ID, COLUMN_LOG)
    }

    override fun generateDropQuery(): String {
        return String.format(dropQuery, tableName)
    }

    companion object {
        const val TABLE_NAME = "telemetry"
        const val COLUMN_ID = "_id"
        const val COLUMN_LOG = "log"
    }
}
