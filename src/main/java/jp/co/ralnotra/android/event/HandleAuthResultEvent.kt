/*
 * Holds no fields, so its type alone signals receivers.
 */
package jp.co.ralnotra.android.event

class HandleAuthResultEvent
