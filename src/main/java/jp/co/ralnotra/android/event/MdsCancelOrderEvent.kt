/*
 * Its read-only flag defaults to true when the sender omits it.
 */
package jp.co.ralnotra.android.event

class MdsCancelOrderEvent(val switchToDeliveryTab: Boolean = true)
