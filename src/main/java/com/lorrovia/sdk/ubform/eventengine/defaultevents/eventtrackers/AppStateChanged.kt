/*
 * Derives app launch and exit events from activity lifecycle callbacks by keeping a set of hash
 * codes of activities started, resumed, paused or created since they were last stopped or
 * destroyed. A launch fires when a callback finds the set empty and launchTriggered is false. An
 * exit fires when onActivityStopped empties the set outside a configuration change, which also
 * clears launchTriggered so the next activity can launch again.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent

internal class AppStateChanged : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  /**
   * Hash codes are stored, so repeated callbacks for one activity collapse into a single entry;
   * for example, start, resume and pause of activity A leave size 1.
   */
  private val activeActivities: MutableSet<Int> = LinkedHashSet()
  private var launchTriggered = false
  /**
   * Set by onConfigurationChanged and consumed by the very next onActivityStopped, so only that
   * one stop skips the exit check.
   */
  private var configChangeInProgress = false
  private var paused = false

  private var appLaunchListener: ((SystemEventData) -> Unit)? = null
  private var appExitListener: ((SystemEventData) -> Unit)? = null

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // The emptiness check must come before the add, otherwise no callback would ever see an empty
    // set.
    if (activeActivities.size == 0) triggerAppLaunch()
    activeActivities.add(activity.hashCode())
    paused = false
  }

  override fun onActivityDestroyed(activity: Activity) {
    activeActivities.remove(activity.hashCode())
  }

  override fun onActivityPaused(activity: Activity) {
    if (activeActivities.size == 0) triggerAppLaunch()
    activeActivities.add(activity.hashCode())
    paused = true
  }

  override fun onActivityResumed(activity: Activity) {
    if (activeActivities.size == 0) triggerAppLaunch()
    activeActivities.add(activity.hashCode())
    paused = false
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
    if (activeActivities.size == 0) triggerAppLaunch()
    activeActivities.add(activity.hashCode())
    paused = false
  }

  override fun onActivityStopped(activity: Activity) {
    // Removal comes first, so stopping the last tracked activity leaves the set empty for the exit
    // check below.
    activeActivities.remove(activity.hashCode())
    if (configChangeInProgress) {
      // Ignore any state changes triggered by configuration changes.
      configChangeInProgress = false
    } else if (activeActivities.isEmpty()) {
      // No activities left: the app is treated as exited. The next activity callback
      // with no tracked activities triggers a new launch.
      launchTriggered = false
      appExitListener?.invoke(SystemEventData().apply {
        add("systemEvent", SystemEvent.APP_EXIT)
        add("currentTimeMillis", System.currentTimeMillis())
      })
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    // This only counts while some activity is tracked and the last callback was not a pause.
    if (activeActivities.size > 0 && !paused) configChangeInProgress = true
  }

  override fun onLowMemory() {}
  override fun onTrimMemory(level: Int) {}

  fun setOnAppExitListener(block: (SystemEventData) -> Unit) {
    appExitListener = block
  }

  fun setOnAppLaunchListeners(block: (SystemEventData) -> Unit) {
    appLaunchListener = block
  }

  fun triggerAppLaunch(manual: Boolean = false) {
    // A manual call is ignored while activities are tracked. For example, with an empty set and
    // launchTriggered false, it fires once, and a later lifecycle callback then adds its activity
    // without firing again.
    if (manual && activeActivities.size > 0) return
    if (launchTriggered) return
    launchTriggered = true
    appLaunchListener?.invoke(SystemEventData().apply {
      add("systemEvent", SystemEvent.APP_LAUNCH)
      add("currentTimeMillis", System.currentTimeMillis())
    })
  }
}
