/*
 * Carries one mutable flag, false unless the sender sets it.
 */
package jp.co.ralnotra.android.event

class GoHomeEvent(var isMdsCancelOrder: Boolean = false)
