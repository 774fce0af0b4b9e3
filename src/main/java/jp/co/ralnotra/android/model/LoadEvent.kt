/*
 * Wraps a load outcome as loading and success flags, an optional error code and message, and a
 * payload. The companion factories build success or failure events, and procResults passes an
 * event to a success or failure callback.
 */
package jp.co.ralnotra.android.model

class LoadEvent<T>(
    val loading: Boolean = false,
    val success: Boolean = false,
    val errorCode: Int? = 0,
    val errorMsg: String? = "",
    val data: T? = null
) {
    companion object {
        fun <T> success(data: T) = LoadEvent(
            success = true,
            data = data
        )

        fun <T> failure(errorMsg: String? = "") = LoadEvent<T>(
            success = false,
            errorMsg = errorMsg
        )

        fun <T> failure(errorCode: Int? = 0, errorMsg: String? = "") = LoadEvent<T>(
            success = false,
            errorCode = errorCode,
            errorMsg = errorMsg
        )

        /**
         * Keeps a payload on a failure, with errorCode and errorMsg left at 0 and empty.
         */
        fun <T> failure(data: T) = LoadEvent(
            success = false,
            data = data
        )

        fun <T> procResults(
            loadEvent : LoadEvent<T>?,
            cb1: (T) -> Unit,
            cb2: ((LoadEvent<T>) -> Unit)?
        ) {
            loadEvent?.run {
                // The success flag alone picks the branch, and a failure with no cb2 is dropped.
                if (success) {
                    @Suppress("UNCHECKED_CAST")
                    cb1(data as T)
                } else if (cb2 != null) {
                    cb2(loadEvent)
                }
            }
        }

        fun <T> whenSuccess(loadEvent: LoadEvent<T>, cb1: ((T) -> Unit)) {
            procResults(loadEvent, cb1, null)
        }
    }
}
