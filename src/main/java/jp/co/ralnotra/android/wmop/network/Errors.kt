/*
 * Sealed throwable family whose one case holds a network failure's code and texts.
 */
package jp.co.ralnotra.android.wmop.network

/**
 * Common Errors
 */
sealed class Errors : Throwable() {

    data class NetworkError(val code: Int? = -1, val desc: String = "", val mcdValidationErrorCode: String = "") : Errors()
}
