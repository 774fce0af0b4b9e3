/*
 * Declares an empty class; an instance carries only its type, no fields.
 */
package jp.co.ralnotra.android.event.mds

class RefreshPendingOrderEvent
