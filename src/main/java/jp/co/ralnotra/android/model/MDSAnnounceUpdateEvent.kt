/*
 * Creating this event stores its cacheFresh flag through SpCache.
 */
package jp.co.ralnotra.android.model

import jp.co.ralnotra.android.cache.SpCache

data class MDSAnnounceUpdateEvent(val cacheFresh: Boolean = false) {
    init {
        SpCache.setMdsAnnounceFresh(cacheFresh)
    }
}
