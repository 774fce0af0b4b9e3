/*
 * Fieldless class: any two instances hold identical content, and only the type matters.
 */
package jp.co.ralnotra.android.event.store

class StoreFavoriteUpdatedEvent
