/*
 * Holds an outcome as Success with data or Failure with a Throwable; the factories return the base
 * type.
 */
package jp.co.ralnotra.android.wmop.network

sealed class Results<out T> {

    companion object {

        fun <T> success(result: T): Results<T> = Success(result)

        fun <T> failure(error: Throwable): Results<T> = Failure(error)
    }

    /**
     * A success's data goes through transform; a failure passes through unchanged.
     */
    inline fun <R> map(transform: (T) -> R): Results<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }

    data class Success<out T>(val data: T) : Results<T>()

    /**
     * Typed as Results<Nothing>, so with out T one Failure fits any Results<T>, which lets map
     * return it unchanged.
     */
    data class Failure(val error: Throwable) : Results<Nothing>()
}
