package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * Entry point of the feedback/survey SDK, as the app calls it. The vendor's campaign server and
 * form screens are not part of this tree, so no campaign is ever due and no form is shown: this
 * keeps the SDK's state (app id, fragment manager, custom variables, the events sent since the
 * last reset) so that the app's calls run as they would.
 */
object Lorrovia {

    private var appId: String? = null
    private var fragmentManager: WeakReference<FragmentManager>? = null
    private val customVariables = HashMap<String, String>()
    private val sentEvents = mutableListOf<String>()

    val isInitialized: Boolean
        get() = appId != null

    @JvmStatic
    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }

    /**
     * Custom variables go with every later event; a key set again takes the new value.
     */
    @JvmStatic
    fun setCustomVariables(variables: Map<String, String>) {
        customVariables.putAll(variables)
    }

    /**
     * Records the event for the campaigns' targeting; ignored before initialize.
     */
    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        if (!isInitialized) {
            return
        }
        sentEvents.add(event)
    }

    /**
     * Closes the form on screen; as no form is ever shown here, there is none to close.
     */
    @JvmStatic
    fun dismiss(context: Context) = Unit

    /**
     * Forgets the events and custom variables recorded so far, then reports the SDK ready.
     */
    @JvmStatic
    fun resetCampaignData(context: Context, callback: LorroviaReadyCallback?) {
        sentEvents.clear()
        customVariables.clear()
        callback?.onLorroviaInitialized()
    }
}
