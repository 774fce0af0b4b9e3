package com.lorrovia.sdk.ubform

/**
 * Told when the feedback SDK is ready to take events.
 */
interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
