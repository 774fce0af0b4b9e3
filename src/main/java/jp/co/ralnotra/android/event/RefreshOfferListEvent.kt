/*
 * Carries an optional mutable id, null by default when none is given.
 */
package jp.co.ralnotra.android.event

class RefreshOfferListEvent(var orderItemId: Int? = null)
