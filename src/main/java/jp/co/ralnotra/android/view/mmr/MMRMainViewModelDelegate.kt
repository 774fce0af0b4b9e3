/*
 * Callback interface through which a main view model reports results. Every vmDid method except
 * vmDidOptIn pairs its payload with a nullable error string. The two remaining methods let the
 * view model ask its host whether the user is authed and for the current time.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.FooterLink
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.network.Results

/**
 * Delegate interface for MMRMainViewModel callbacks
 */
interface MMRMainViewModelDelegate {
    fun vmDidUpdateMmrMenu(
        collections: List<MMRCat.Collection>,
        rewardMap: Map<Int, MMRCat.Reward>,
        couponCollectionId: Int,
        gachaGame: MMRCat.GachaGame?,
        error: String?
    )

    fun vmDidUpdateMMRState(state: MMRState?, error: String?)

    fun vmDidUpdatePromotionBanner(
        banners: List<PromotionBanner>,
        isOptedIn: Boolean,
        error: String?
    )

    fun vmDidUpdateFooterLinks(links: List<FooterLink>, error: String?)

    fun vmDidUpdateRewardBanner(banner: RewardBanner?, error: String?)

    fun vmDidUpdateUserRewards(
        availableUserRewards: List<MMRCat.UserReward>,
        rewardsMap: Map<Int, MMRCat.Reward>,
        plxRewardsMap: Map<Int, MMRCat.Reward>,
        error: String?
    )

    /**
     * useAfterExchangedReward calls this exactly once per call. On success redeemType is set and
     * error is null; on any failure redeemType is null and error holds the message.
     */
    fun vmDidUseAfterExchangedReward(
        reward: MMRCat.Reward,
        userReward: MMRCat.UserReward,
        mmrTracks: MMRTracks?,
        redeemType: AfterExchangedRewardType?,
        error: String?
    )

    fun vmDidOptIn(optInStatus: Results<OptInStatus>)

    fun vmIsAuthed(): Boolean

    fun vmGetCurrentTime(): Long
}
