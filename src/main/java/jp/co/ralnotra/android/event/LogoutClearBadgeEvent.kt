/*
 * Carries nothing, so every instance means the same to receivers.
 */
package jp.co.ralnotra.android.event

class LogoutClearBadgeEvent
