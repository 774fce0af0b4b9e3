package jp.co.ralnotra.android.wmop.network

sealed class Results<out T> {

    companion object {

        fun <T> success(result: T): Results<T> = Success(result)

        fun <T> failure(error: Throwable): Results<T> = Failure(error)
    }

    data class Success<out T>(val data: T) : Results<T>()

    /**
     * Failure extends Results<Nothing>, and out T lets it stand in for any Results<T>.
     */
    data class Failure(val error: Throwable) : Results<Nothing>()
}
