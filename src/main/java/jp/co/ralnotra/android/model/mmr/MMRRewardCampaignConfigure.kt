/*
 * Parcelable settings for a reward campaign screen: a read-only flag, tier, type name and
 * close-callback flag, all nullable.
 */
package jp.co.ralnotra.android.model.mmr

import android.os.Parcelable
import jp.co.ralnotra.android.view.mmr.RewardTierType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MMRRewardCampaignConfigure(
    val isReadOnly: Boolean? = false,
    val rewardTierType: RewardTierType? = null,
    val rewardTypeName: String? = null,
    val closeCallBack: Boolean? = false
) : Parcelable
