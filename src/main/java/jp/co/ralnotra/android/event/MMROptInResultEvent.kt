/*
 * A data class with a mutable flag, so equality and hashing compare that flag.
 */
package jp.co.ralnotra.android.event

data class MMROptInResultEvent(var isAgreed: Boolean)
