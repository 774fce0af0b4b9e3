package com.lorrovia.sdk.ubform

import android.util.Log

/**
 * The SDK's log: errors go to the Android log under the tag "Lorrovia".
 */
internal object Logger {
    private const val TAG = "Lorrovia"

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
