/*
 * Routes crash, exit and launch events from the two trackers to one subscriber: initialize
 * registers its three private handlers, and each passes event data unchanged to the listener set
 * by subscribeToAll.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData

internal class SystemEventTracker(
  private val appStateChanged: AppStateChanged,
  private val appCrashed: AppCrashed
) {

  private var allEventsListener: ((SystemEventData) -> Unit)? = null

  private fun onAppCrashed(systemEventData: SystemEventData) {
    // The listener is read when the event arrives, so subscribeToAll may come before or after
    // initialize; with no subscriber the event is dropped.
    allEventsListener?.invoke(systemEventData) ?: return
  }

  private fun onAppExit(systemEventData: SystemEventData) {
    allEventsListener?.invoke(systemEventData) ?: return
  }

  private fun onAppLaunch(systemEventData: SystemEventData) {
    allEventsListener?.invoke(systemEventData) ?: return
  }

  fun initialize() {
    appCrashed.setOnAppCrashListener(::onAppCrashed)
    appStateChanged.setOnAppExitListener(::onAppExit)
    appStateChanged.setOnAppLaunchListeners(::onAppLaunch)
  }

  fun subscribeToAll(block: (SystemEventData) -> Unit) {
    allEventsListener = block
  }
}
