/*
 * Decides whether the stamp feature is enabled for the current user, using remote config and the
 * user's cached tags. If any stamp campaign exists, only the campaign check counts. Otherwise the
 * VLS settings are used: the user needs a matching date window or target tag, and must also pass
 * the participant check.
 */
package jp.co.ralnotra.android.overflow.utils

import android.text.TextUtils
import com.norvenor.common.utils.DateHelper
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.util.RemoteConfigManager

object VsConfig {

    private fun checkParticipantTag(): Boolean {
        val userTags = UserTagCache.getUserTags()
        for (campaign in RemoteConfigManager.getStampCampaigns()) {
            val participantTag = campaign.participant_tag
            // A campaign matches only if the user holds its tag, end_at is set and passes
            // isAfterNow, and start_at is empty or passes isBeforeNow. The first match returns
            // true.
            if (userTags.contains(participantTag) &&
                    !campaign.end_at.isNullOrEmpty() &&
                    (campaign.start_at.isNullOrEmpty() || DateHelper.isBeforeNow(campaign.start_at)) &&
                    DateHelper.isAfterNow(campaign.end_at)) {
                return true
            }
        }
        return false
    }

    private fun isAtExpiration(): Boolean {
        val startDate = RemoteConfigManager.getVLSStartDate()
        val endDate = RemoteConfigManager.getVLSEndDate()
        // With no end date there is no window, even if a start date is set.
        if (TextUtils.isEmpty(endDate)) {
            return false
        }
        if (TextUtils.isEmpty(startDate)) {
            return DateHelper.isAfterNow(endDate)
        }
        return DateHelper.isBeforeNow(startDate) && DateHelper.isAfterNow(endDate)
    }

    fun checkStampIsEnable(): Boolean {
        if (RemoteConfigManager.isStampCampaignExist()) {
            return checkParticipantTag()
        }
        val targetTags: MutableList<String> = ArrayList()
        val participantTags: MutableList<String> = ArrayList()
        val vlsTargetTag = RemoteConfigManager.getVLSTargetTag()
        val vlsParticipantTags = RemoteConfigManager.getVLSParticipantTags()
        if (!TextUtils.isEmpty(vlsTargetTag)) {
            targetTags.add(vlsTargetTag)
        }
        if (vlsParticipantTags.isNotEmpty()) {
            participantTags.addAll(vlsParticipantTags)
        }
        // Either the window or the target tag is enough here, but the participant check below must
        // also pass.
        val isStampValid = isAtExpiration() || UserTagCache.isStampUser(targetTags)
        return isStampValid && UserTagCache.isParticipant(participantTags)
    }
}
