package com.lorrovia.sdk.ubform.utils.ext

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs block in a transaction when the flow is collected and emits its result once the
 * transaction is committed. An exception from block rolls the transaction back and fails the flow.
 */
internal fun <T> SQLiteDatabase.inTransaction(block: (SQLiteDatabase) -> T): Flow<T> = flow {
    val result: T
    beginTransaction()
    try {
        result = block(this@inTransaction)
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
    emit(result)
}
