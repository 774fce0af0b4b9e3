/*
 * Has no state; its type alone is the information it carries.
 */
package jp.co.ralnotra.android.event.store

class NearbyStoreEvent
