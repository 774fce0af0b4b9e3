/*
 * Stateless, so the class itself is the whole message to receivers.
 */
package jp.co.ralnotra.android.event

class ProductNotAvailableEvent
