/*
 * Declares suspending reads and a few actions around loyalty points: expiring points, point
 * transactions, loyalty and stamp accounts, consent, menu, orders, footer links, user rewards and
 * their codes and URLs, opt-in and reward exchange. Each call wraps its payload in Results except
 * fetchMMRConfigure, which returns MMRConfigure directly, so its signature gives no Results
 * failure to check.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import jp.co.ralnotra.android.model.mmr.FooterLink
import jp.co.ralnotra.android.model.mmr.MMRConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.MMROrd
import jp.co.ralnotra.android.wmop.model.proto.McdConsent
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.network.Results

interface IMMRRepository {

    suspend fun fetchExpiringPoints(): Results<List<LoyaltyCardExpiringPoints>>

    suspend fun fetchPromotionBanner(isOptedIn: Boolean): Results<List<PromotionBanner>>

    /**
     * Either date bound may be left out, and both default to null.
     */
    suspend fun fetchPointsTransactions(
        startDate: Long? = null,
        endDate: Long? = null
    ): Results<List<PointsTransaction>>

    /**
     * A successful Results may still hold a null account, so callers check both the outcome and
     * the value.
     */
    suspend fun fetchLoyaltyAccount(
        cardId: Int
    ): Results<LoyaltyAccount?>

    /**
     * Uses the same Int card id and nullable LoyaltyAccount payload as fetchLoyaltyAccount.
     */
    suspend fun fetchStampCard(
        cardId: Int
    ): Results<LoyaltyAccount?>

    /**
     * Pairs the account with a list of expiring points, and either half may be null;
     * shouldFetchExpiringPoints defaults to false.
     */
    suspend fun fetchLoyaltyCardInstance(
        shouldFetchExpiringPoints: Boolean = false
    ): Results<Pair<LoyaltyAccount?, List<LoyaltyCardExpiringPoints>?>>

    suspend fun fetchAddMmrUserConsent(): Results<McdConsent.AddMmrUserConsentOutput>

    suspend fun fetchMmrMenu(): Results<MMRCat.Menu>

    suspend fun fetchOrderByOrderCode(
        orderCode: String
    ): Results<MMROrd.Order>

    suspend fun fetchFooterLinks(): Results<List<FooterLink>>

    suspend fun fetchMMRConfigure(): MMRConfigure

    suspend fun fetchUserRewards(): Results<List<MMRCat.UserReward>>

    suspend fun fetchUserRewardById(
        userRewardId: String
    ): Results<MMRCat.UserReward>

    /**
     * This call and the next four each take the same userRewardId string and return a single
     * String in Results.
     */
    suspend fun fetchUserRewardGiftCode(
        userRewardId: String
    ): Results<String>

    suspend fun fetchUserRewardDownloadUrl(
        userRewardId: String
    ): Results<String>

    suspend fun fetchGiftCodeRedemptionUrl(
        userRewardId: String
    ): Results<String>
    suspend fun fetchUserRewardShippingUrl(
        userRewardId: String
    ): Results<String>

    suspend fun fetchUserRewardGameUrl(
        userRewardId: String
    ): Results<String>

    suspend fun fetchMMRState(): Results<MMRState>

    suspend fun optIn(): Results<OptInStatus>

    /**
     * The key types differ: rewardId is an Int, while loyaltyCardId is a String.
     */
    suspend fun exchangeReward(
        rewardId: Int, loyaltyCardId: String
    ): Results<String>

    /**
     * Keyed by a String reward id, whereas fetchRewardStatesForUser takes the Int rewardId that
     * exchangeReward also uses.
     */
    suspend fun fetchUserCouponByMmrUserRewardId(
        mmrUserRewardId: String
    ): Results<McdCoup.RewardCoupon>

    suspend fun fetchRewardStatesForUser(
        rewardId: Int
    ): Results<MMRCat.MaximumExchangesPerUserLimitState>
}
