/*
 * Wraps a nullable Int, so equality compares the selectedCat values.
 */
package jp.co.ralnotra.android.event.mds

data class SelectCatEvent(val selectedCat: Int?)
