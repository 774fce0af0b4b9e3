package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.delay

/**
 * FTRJob is a class that represents a job to be executed by the FTRJobManager.
 *
 * @param config the job configuration, holding the tag, the executable, the retry count
 * and the dependencies requirements of the job
 */
class FTRJob<T>(config: Map<String, Any>) {
    /**
     * Keys are read from the map on each access. A missing key throws there.
     */
    val tag: String by config
    val executable: Suspendable<T> by config
    val retryCount: Int by config
    val dependenciesRequirements: Map<String, FTRJobOptions.DependencyRequirement> by config

    // Retries the block up to retryCount times, doubling the delay (in seconds) after each failure.
    private suspend fun <R> doWithRetry(retry: Int = 0, backoffDelay: Long = 2, block: suspend () -> R): R {
        try {
            return block()
        } catch (e: Throwable) {
            // A retryCount of zero or below means a single attempt. The last failure is rethrown
            // unchanged.
            if (retry < retryCount) {
                // Waits 2 s, then 4 s, then 8 s, and so on. With retryCount 3 there are at most 4
                // attempts and 14 s of waiting.
                delay(1000 * backoffDelay)
                return doWithRetry(retry + 1, backoffDelay * 2, block)
            } else {
                throw e
            }
        }
    }

    suspend fun async(): Result<T> {
        // Failures are returned and logged rather than thrown.
        return runCatching {
            FTRJobManager.instance.dependencies().values.forEach { dependency ->
                val mainDependency = dependenciesRequirements[dependency.identifier] ?: return@forEach

                // An unsatisfied dependency is retried, then aborts the remaining checks, so the
                // executable never runs.
                doWithRetry {
                    dependency.isSatisfied(mainDependency.options)
                        .takeIf { it } ?: throw FTRJobManagerError.UnsatisfiedDependency(dependency.identifier, tag)
                }
            }

            doWithRetry { executable.invoke() }
        }.also {
            val error = it.exceptionOrNull()
            if (error != null) {
                SDKLogger.e("FTRJobManager", "task $tag error occurred: $error", error, true)
            }
        }
    }
}
