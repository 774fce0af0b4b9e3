/*
 * Runs a task on the Default dispatcher, suspending the caller and swallowing any Exception the
 * task throws.
 */
package jp.co.ralnotra.android.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun runTaskSafely(crossinline task: () -> Unit) {
    withContext(Dispatchers.Default) {
        try {
            task.invoke()
        } catch (ignored: Exception) { }
    }
}
