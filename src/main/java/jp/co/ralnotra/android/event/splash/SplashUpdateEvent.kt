/*
 * Carries one flag, cacheFresh, which is false unless the sender sets it.
 */
package jp.co.ralnotra.android.event.splash

data class SplashUpdateEvent(val cacheFresh: Boolean = false)
