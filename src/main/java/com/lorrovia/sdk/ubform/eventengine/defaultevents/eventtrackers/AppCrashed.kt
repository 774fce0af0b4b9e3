/*
 * Installs a process-wide uncaught-exception handler when constructed, which reports an APP_CRASH
 * event to one registered listener, waits 500 ms, then passes the crash on to whatever default
 * handler was installed before.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

internal class AppCrashed {
  /**
   * This runs during field initialization, before init replaces the handler, so it keeps the
   * previous one to chain to; if it is null the crash is not passed on.
   */
  private val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

  private var appCrashListener: ((SystemEventData) -> Unit)? = null
  private val exceptionHandler =
      Thread.UncaughtExceptionHandler { t, e -> handleUncaughtException(this, t, e) }

  companion object {
    private fun handleUncaughtException(
      crash: AppCrashed,
      thread: Thread,
      throwable: Throwable
    ) {
      // Give the listener a short window to handle the crash before passing it on
      runBlocking {
        crash.appCrashListener?.invoke(SystemEventData().apply {
          add("systemEvent", SystemEvent.APP_CRASH)
        })
        // Because this is inside runBlocking, the crashing thread is held for the full 500 ms
        // after the listener returns.
        delay(500)
      }
      crash.defaultExceptionHandler?.uncaughtException(thread, throwable)
    }
  }

  init {
    try {
      Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    } catch (exception: SecurityException) {
      Logger.logError("Exception handler failed to start.")
    }
  }

  fun setOnAppCrashListener(block: (SystemEventData) -> Unit) {
    appCrashListener = block
  }
}
