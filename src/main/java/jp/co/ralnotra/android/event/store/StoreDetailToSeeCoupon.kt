/*
 * Explicit empty constructor and no fields; the type alone is the signal.
 */
package jp.co.ralnotra.android.event.store

class StoreDetailToSeeCoupon()
