/*
 * Top-level functions, named FTRJobManagerKt for Java callers, that forward to the shared
 * FTRJobManager instance.
 */
@file:JvmName("FTRJobManagerKt")

package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback

suspend fun <T> asyncJob(options: FTRJobOptions<T>) = FTRJobManager.instance.async<T>(options)

fun <T> launchJob(
    options: FTRJobOptions<T>,
    onFailure: ResultCallback<Throwable>? = null,
    onSuccess: ResultCallback<T?>? = null,
) = FTRJobManager.instance.launch(options, onFailure, onSuccess)
