/*
 * Picks a failure's text: a NetworkError's desc, else the throwable's message, else an empty
 * string.
 */
@file:JvmName("ResultsKt")

package jp.co.ralnotra.android.wmop.network

/**
 * Kotlin extensions functions for [Results]
 */
val Results.Failure.errorMsg: String
    get() {
        return if (error is Errors.NetworkError) {
            error.desc
        } else error.message ?: ""
    }
