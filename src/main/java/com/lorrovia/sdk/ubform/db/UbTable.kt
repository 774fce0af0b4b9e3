package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow

/**
 * A table of the SDK's database: its name, the statements that create and drop it (format
 * strings whose placeholders generateCreateQuery and generateDropQuery fill), and what runs when
 * the database is created or upgraded.
 */
internal interface UbTable {
    val tableName: String
    val createQuery: String
    val dropQuery: String

    fun onCreate(sqLiteDatabase: SQLiteDatabase): Flow<Unit>

    fun onUpgrade(sqLiteDatabase: SQLiteDatabase): Flow<Unit>

    fun generateCreateQuery(): String

    fun generateDropQuery(): String
}
