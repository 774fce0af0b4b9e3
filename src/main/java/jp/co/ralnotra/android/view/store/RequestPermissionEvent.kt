/*
 * Carries the GPS dialog's isAutoRequest flag to EventBus subscribers.
 */
package jp.co.ralnotra.android.view.store

data class RequestPermissionEvent(val isAutoRequest:Boolean = false)
