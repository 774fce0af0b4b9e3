package jp.co.ralnotra.android.model

/**
 * A simple model class that saves to inform the UI
 * that the Update date has changed!
 *
 * @property cacheFresh - flag that indicates cache retrieval
 */
data class AnnounceUpdateEvent @JvmOverloads constructor(val cacheFresh: Boolean = false)
