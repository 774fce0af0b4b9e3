/*
 * An empty class with no state, so only its type carries meaning.
 */
package jp.co.ralnotra.android.event.mds

class ResetDeliveryOrderEvent
