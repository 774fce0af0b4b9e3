/*
 * Callbacks through which MMRRewardDetailViewModel reports to its screen and reads two inputs from
 * it. The update methods carry data for the read-only, before-exchange and after-exchange modes,
 * plus page links and the campaign config. vmDidExchangeReward ends an exchange attempt with a
 * null error on success or an MMRExchangeError otherwise. vmDidUseAfterExchangedReward gives
 * either a target or an error message. vmGetCurrentTime and vmIsAuthed are read when redeem status
 * and exchange limits are computed.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.MMRRewardCampaignConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

interface MMRRewardDetailViewModelDelegate {
    /**
     * 更新奖励详情
     */
    fun vmDidUpdateRewardDetailReadOnly(reward: MMRCat.Reward)

    /**
     * 兑换前更新详情
     */
    fun vmDidUpdateDetailBeforeExchange(
        state: MMRState,
        reward: MMRCat.Reward,
        exchangeLimit: RewardDetailExchangeLimit
    )

    /**
     * 更新详情页信息
     */
    fun vmDidUpdateDetailPageInfo(
        hasDetailPage: Boolean,
        detailPageUrl: String?,
        hasPartnershipTermsUrl: Boolean,
        partnershipTermsUrl: String?,
        isGoods: Boolean
    )

    /**
     * 兑换后更新
     */
    fun vmDidUpdateDetailAfterExchanged(
        state: MMRState,
        reward: MMRCat.Reward,
        redeemStatus: RedeemStatus
    )

    /**
     * 使用兑换后的奖励
     */
    fun vmDidUseAfterExchangedReward(
        redeemType: AfterExchangedRewardType?,
        error: String?
    )

    /**
     * 兑换奖励结果
     */
    fun vmDidExchangeReward(
        reward: MMRCat.Reward,
        userReward: MMRCat.UserReward?,
        error: MMRExchangeError?
    )

    /**
     * 更新 Campaign UI 配置
     */
    fun vmDidUpdateCampaignUIConfig(campaignConfig: MMRRewardCampaignConfigure)
    /**
     * 获取当前时间
     */
    fun vmGetCurrentTime(): Long

    /**
     * 判断用户是否已登录
     */
    fun vmIsAuthed(): Boolean
}
