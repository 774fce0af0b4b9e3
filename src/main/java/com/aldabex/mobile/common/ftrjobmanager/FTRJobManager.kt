/*
 * Runs jobs on the coroutine scope in their options. When isEnabled is true, launch passes the
 * options to async, which builds an FTRJob from their config map and hands its Result to the
 * callbacks. When it is false, launch calls the executable directly. Registered dependencies sit
 * in one map keyed by identifier.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.launch

class FTRJobManager private constructor() {

    companion object {

        @JvmStatic
        val instance = FTRJobManager()
        const val TAG = "FTRJobManager"
    }

    /**
     * Keyed by identifier, so loading a second dependency with the same identifier replaces the
     * first.
     */
    private val dependencyMap: MutableMap<String, Dependable> = mutableMapOf()

    var isEnabled: Boolean = false

    init {
        loadDependency(FTRConnectivityDependency())
        loadDependency(FTRForegroundStateDependency())
    }

    @JvmOverloads
    fun <T> launch(
        options: FTRJobOptions<T>,
        onFailure: ResultCallback<Throwable>? = null,
        onSuccess: ResultCallback<T?>? = null,
    ) {
        if (isEnabled) {
            with(options.coroutineScope) {
                launch {
                    async<T>(options).apply {
                        // A failed Result goes to onFailure; getOrThrow is reached only when
                        // isSuccess, so it cannot throw here.
                        onFailure?.let { callback -> exceptionOrNull()?.let(callback::onCallback) }
                        if (isSuccess) onSuccess?.onCallback(getOrThrow())
                    }
                }
            }
        } else {
            options.coroutineScope.launch {
                runCatching {
                    // With no executable, or a null result, neither callback is called.
                    options.executable?.let { executable ->
                        executable().let { result ->
                            if (result != null) onSuccess?.onCallback(result)
                        }
                    }
                }.onFailure {
                    SDKLogger.e(TAG, "task ${options.tag} error occurred: $it", it, true)
                    onFailure?.onCallback(it)
                }
            }
        }
    }

    /**
     * Exceptions thrown while building or running the job come back as a failed Result instead of
     * propagating.
     */
    suspend fun <T> async(options: JobOptions): Result<T> = runCatching {
        val job = FTRJob<T>(options.asConfigMap())
        job.async()
    }.getOrElse { Result.failure(it) }

    /**
     * Returns a copy, so later loads or unloads do not change it.
     */
    fun dependencies() = dependencyMap.toMap()

    fun loadDependency(dependency: Dependable) {
        dependencyMap[dependency.identifier] = dependency
    }

    fun unloadDependency(dependency: Dependable) {
        // Removes whatever entry has this identifier, even if it is a different instance.
        dependencyMap.remove(dependency.identifier)
    }
}
