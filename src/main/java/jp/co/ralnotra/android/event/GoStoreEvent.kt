/*
 * Carries a nullable flag, where the null default differs from an explicit false.
 */
package jp.co.ralnotra.android.event

class GoStoreEvent(var isOffLine:Boolean? = null )
