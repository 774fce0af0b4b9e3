package jp.co.ralnotra.android.event

/**
 * Event emitted when the Stores tab should be reloaded with fresh data.
 */
class ReloadStoresTabEvent
