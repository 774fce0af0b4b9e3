/*
 * Answers whether the user has joined the value stamp campaign by checking the cached user tags.
 * It also keeps a flag in the VsCache preference store that suppresses the point prompt.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.util.SpUtil

object ValueStampCache {

    private const val csCacheName = "VsCache"

    const val VS_PARTICIPANT_TAG = "202102_VLMOP_Participant"
    const val VS_TARGETED_TAG = "202102_VLMOP_Target"

    fun hasParticipated(participantTag: String?) =
        UserTagCache.getUserTags().contains(participantTag)

    private const val isNotShowPointPromptNextTime = "isNotShowPointPromptNextTime"
    fun isNotShowPointPromptNextTime(): Boolean {
        // If the preference store is unavailable, the flag reads as unset.
        val cache = SpUtil.get(csCacheName) ?: return false
        return cache.getBoolean(isNotShowPointPromptNextTime, false)
    }
    /**
     * Nothing here writes false, so once set the flag stays true.
     */
    fun setNotShowPointPromptNextTime() {
        SpUtil.cache(csCacheName) {
            putBoolean(isNotShowPointPromptNextTime, true)
        }
    }
}
