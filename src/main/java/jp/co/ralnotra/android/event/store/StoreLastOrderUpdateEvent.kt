/*
 * Holds no data; receivers can only react to its type.
 */
package jp.co.ralnotra.android.event.store

class StoreLastOrderUpdateEvent
