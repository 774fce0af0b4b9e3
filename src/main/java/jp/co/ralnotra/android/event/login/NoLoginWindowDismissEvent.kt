/*
 * Holds one mutable flag, isCancel, false unless the constructor sets it.
 */
package jp.co.ralnotra.android.event.login

class NoLoginWindowDismissEvent(var isCancel: Boolean = false)
