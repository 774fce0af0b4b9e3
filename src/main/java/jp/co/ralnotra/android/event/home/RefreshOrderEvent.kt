/*
 * An empty class; an instance carries no data, only its type.
 */
package jp.co.ralnotra.android.event.home

class RefreshOrderEvent
