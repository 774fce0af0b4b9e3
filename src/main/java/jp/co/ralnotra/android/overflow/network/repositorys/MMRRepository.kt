/*
 * Wraps the rewards-program back ends behind suspend functions that return Results. Most methods
 * build a protobuf input, post it through MMRClient or UserCoupClient to a service path under an
 * Endpoint base, and use map to keep one field of the reply. Points, expiring points and
 * transactions come from the VMob loyalty cards manager, whose callbacks are bridged into
 * coroutines. Opt-in is judged from the consumer's tags: fetchMMRState and optIn read them through
 * ConsumerManager and refresh UserTagCache. Only opted-in users get the parallel account and
 * expiring-points lookup. Promotion banners come from a JSON file chosen by opt-in status and are
 * filtered against the cached tags.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import java.util.Date
import java.util.concurrent.CancellationException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.mmr.FooterLink
import jp.co.ralnotra.android.model.mmr.MMRConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.network.newvmob.repositorys.LoyaltyRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.MMRClient
import jp.co.ralnotra.android.overflow.network.UserCoupClient
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetRewardStatesForUserInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardByIDInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardDownloadUrlInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardGameUrlInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardGiftCodeInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardGiftCodeRedemptionUrlInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardShippingUrlInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.GetUserRewardsInput
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.MaximumExchangesPerUserLimitState
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.Menu
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.UserReward
import jp.co.ralnotra.android.wmop.model.proto.MMROrd.CheckoutOrderInput
import jp.co.ralnotra.android.wmop.model.proto.MMROrd.GetOrderInput
import jp.co.ralnotra.android.wmop.model.proto.MMROrd.Order
import jp.co.ralnotra.android.wmop.model.proto.MMROrd.OrderItem
import jp.co.ralnotra.android.wmop.model.proto.McdConsent.AddMmrUserConsentInput
import jp.co.ralnotra.android.wmop.model.proto.McdConsent.AddMmrUserConsentOutput
import jp.co.ralnotra.android.wmop.model.proto.McdCoup.GetUserCouponByMmrUserRewardIDInput
import jp.co.ralnotra.android.wmop.model.proto.McdCoup.RewardCoupon
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Declares no fields of its own, so calls share no state inside the object. The state they do
 * share is UserTagCache, which fetchMMRState, optIn and the banner filter read or write.
 */
object MMRRepository : BaseRepository(), IMMRRepository {

    /**
     * Sends an empty GetUserRewardsInput and keeps only the reward list from the reply. An
     * exception thrown while building the request or making the call becomes a Failure instead of
     * reaching the caller.
     */
    override suspend fun fetchUserRewards(): Results<MutableList<UserReward>> = try {
        safeApiCall {
            MMRClient.service.getUserRewards(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewards",
                body = protoToRequestBody(GetUserRewardsInput.newBuilder().build()))
        }.map {
            it.userRewardsList
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchMMRConfigure(): MMRConfigure {
        // Makes no network call. The bonus is read from RemoteConfigManager.mmrInitialBouns and
        // the second constructor argument is left null.
        return MMRConfigure(bonus = RemoteConfigManager.mmrInitialBouns, null)
    }

    /**
     * Always succeeds with the same two links. Each link carries both a literal title and a string
     * resource id, so callers can choose either one.
     */
    override suspend fun fetchFooterLinks() = Results.Success(
        arrayListOf(
            FooterLink(title = "My バーガー リワードについて詳しく知る",
                url = Endpoint.mmrLearnMore,
                resId = R.string.mmr_learn_more_link_title),
            FooterLink(title = "利用規約",
                url = Endpoint.mmrTerms,
                resId = R.string.mmr_terms_tip_protocol)))

    /**
     * Unlike the POST-style calls here, this one sends no protobuf body. It also has no
     * surrounding try/catch, so anything thrown outside safeApiCall reaches the caller.
     */
    override suspend fun fetchMmrMenu(): Results<Menu> = safeApiCall {
        MMRClient.service.getMmrMenu(url = "${Endpoint.mmrMenu}/menu")
    }

    override suspend fun fetchAddMmrUserConsent(
    ): Results<AddMmrUserConsentOutput> = try {
        // Sends an empty AddMmrUserConsentInput and returns the whole output unchanged.
        safeApiCall {
            MMRClient.service.addMmrUserConsent(url = "${Endpoint.mmrConsent}/mcdconsent.UserConsentService/AddMmrUserConsent",
                body = protoToRequestBody(AddMmrUserConsentInput.newBuilder().build()))
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun exchangeReward(rewardId: Int, loyaltyCardId: String): Results<String> = try {
        // Only the reward id goes into the checkout order. The loyaltyCardId parameter is accepted
        // but not placed in the request.
        val input = CheckoutOrderInput.newBuilder()
            .setOrderItem(
                OrderItem.newBuilder()
                    .setRewardId(rewardId)
                    .build()
            )
            .build()
        safeApiCall {
            MMRClient.service.exchangeReward(url = "${Endpoint.mmrOrd}/mmrord.UserOrderService/CheckoutOrder",
                body = protoToRequestBody(input)
            )
        }.map {
            // The caller gets the order code, which is the key fetchOrderByOrderCode expects.
            it.orderCode
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchUserRewardById(
        userRewardId: String,
    ): Results<UserReward> = try {
        // Looks up one of the user's rewards by its string id and returns only the nested
        // UserReward.
        safeApiCall {
            MMRClient.service.getUserRewardByID(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardByID",
                body = protoToRequestBody(
                    GetUserRewardByIDInput.newBuilder().setId(userRewardId).build()
                ))
        }.map {
            it.userReward
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchOrderByOrderCode(orderCode: String): Results<Order> = try {
        // The order code passed in is typically the one returned by exchangeReward.
        val input = GetOrderInput.newBuilder().setOrderCode(orderCode).build()
        safeApiCall {
            MMRClient.service.getMMROrder(url = "${Endpoint.mmrOrd}/mmrord.UserOrderService/GetOrder",
                body = protoToRequestBody(input))
        }.map {
            it.order
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchUserCouponByMmrUserRewardId(mmrUserRewardId: String): Results<RewardCoupon> = try {
        val input = GetUserCouponByMmrUserRewardIDInput.newBuilder().setMmrUserRewardId(mmrUserRewardId)
            .build()
        safeApiCall {
            // Goes to the coupon client rather than MMRClient, and resolves the coupon tied to a
            // reward the user already holds.
            UserCoupClient.service.getUserCouponByMmrUserRewardID(
                url = "${Endpoint.userCoupon}mcdcoupon.UserCouponService/GetUserCouponByMmrUserRewardID",
                body = protoToRequestBody(input)
            )
        }.map {
            it.userOwnedCoupon
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchRewardStatesForUser(rewardId: Int): Results<MaximumExchangesPerUserLimitState> = try {
        safeApiCall {
            // The reward id here is the Int catalogue id, not the string user-reward id used by
            // the gift-code and URL lookups. Only the state1 field of the reply is kept.
            MMRClient.service.getRewardStatesForUser(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetRewardStatesForUser",
                body = protoToRequestBody(
                    GetRewardStatesForUserInput.newBuilder().setRewardId(rewardId).build()
                ))
        }.map {
            it.state1
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchUserRewardGiftCode(userRewardId: String): Results<String> = try {
        safeApiCall {
            // Gets the gift code and keeps only its string. The redemption, download, game and
            // shipping lookups below follow the same pattern, each keeping a single URL field.
            MMRClient.service.getUserRewardGiftCode(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardGiftCode",
                body = protoToRequestBody(
                    GetUserRewardGiftCodeInput.newBuilder().setId(userRewardId).build()
                ))
        }.map {
            it.giftCode
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchGiftCodeRedemptionUrl(userRewardId: String): Results<String> = try {
        safeApiCall {
            MMRClient.service.getUserRewardGiftCodeRedemptionUrl(
                url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardGiftCodeRedemptionUrl",
                body = protoToRequestBody(
                    GetUserRewardGiftCodeRedemptionUrlInput.newBuilder().setId(userRewardId).build()
                )
            )
        }.map {
            it.redemptionUrl
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchUserRewardDownloadUrl(userRewardId: String): Results<String> = try {
        safeApiCall {
            MMRClient.service.getUserRewardDownloadUrl(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardDownloadUrl",
                body = protoToRequestBody(
                    GetUserRewardDownloadUrlInput.newBuilder().setId(userRewardId).build()
                ))
        }.map {
            it.downloadUrl
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchUserRewardGameUrl(userRewardId: String): Results<String> = try {
        safeApiCall {
            MMRClient.service.getUserRewardGameUrl(url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardGameUrl",
                body = protoToRequestBody(
                    GetUserRewardGameUrlInput.newBuilder().setId(userRewardId).build()
                ))
        }.map {
            it.gameUrl
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchExpiringPoints(): Results<List<LoyaltyCardExpiringPoints>> = try {
        (getExpiringPoints(Endpoint.mmrCardID, 30)).map { expiringPoints ->
            expiringPoints ?: listOf()
        }
    } catch (exception: Exception) {
        Results.Failure(exception as? VMobException ?: VMobException(exception.message))
    }


    override suspend fun fetchPointsTransactions(
        startDate: Long?,
        endDate: Long?,
    ): Results<List<PointsTransaction>> = try {
        // Epoch-millisecond bounds are turned into java.util.Date values, and a null bound is
        // passed on as null.
        getPointsTransactions(cardId = Endpoint.mmrCardID,
            startDate = startDate?.let(::Date),
            endDate = endDate?.let(::Date)).map {
            // Transactions that allocate zero points are dropped. For allocations of 50, 0 and
            // -20, only 50 and -20 are kept, so deductions stay in the list.
            it.filter { transaction ->
                transaction.pointsAllocated != 0
            }
        }
    } catch (exception: Exception) {
        Results.Failure(exception as? VMobException ?: VMobException(exception.message))
    }


    override suspend fun fetchUserRewardShippingUrl(userRewardId: String): Results<String> = try {
        safeApiCall {
            MMRClient.service.getUserRewardShippingUrl(
                url = "${Endpoint.mmrCat}/mmrcat.UserRewardService/GetUserRewardShippingUrl",
                body = protoToRequestBody(
                    GetUserRewardShippingUrlInput.newBuilder().setId(userRewardId).build()
                )
            )
        }.map {
            it.shippingUrl
        }
    } catch (exception: Exception) {
        Results.Failure(exception)
    }

    override suspend fun fetchPromotionBanner(isOptedIn: Boolean): Results<List<PromotionBanner>> {
        // The file name depends only on isOptedIn and is appended to a fixed host.
        val url = "https://www.burger-shop.example/" + when {
            isOptedIn -> "api/v1/after_optin_bonus_banners.json"
            else -> "api/v1/before_optin_bonus_banners.json"
        }
        return safeApiCall {
            MopApi.cmsApi.getMmrPromotionBanner(url)
        }.map { promotionBannerResp ->
            var banners: List<PromotionBanner> = emptyList()
            // Only the first bonus_banners group is used. A null or empty response, or a null
            // banners field, leaves the list empty.
            val bonusBanner = promotionBannerResp.bonus_banners
            if (!bonusBanner.isNullOrEmpty()) {
                banners = bonusBanner[0].banners ?: banners
            }
            // Only filter if at least one banner has segmentation tags
            val hasTargetedBanners = banners.any {
                !it.include_tags.isNullOrEmpty() || !it.exclude_tags.isNullOrEmpty()
            }
            if (hasTargetedBanners) {
                // Tags are loaded only when at least one banner is targeted. A logged-out user
                // gets an empty tag list. That user then loses every banner with include tags but
                // keeps banners that only have exclude tags.
                val userTags = getUserTagsForBannerSegmentation()
                banners = banners.filter { banner ->
                    isBannerVisibleForUser(banner, userTags)
                }
            }
            banners
        }
    }

    override suspend fun fetchMMRState(): Results<MMRState> {
        return try {
            when (val tagsResult = ConsumerManager.getTags()) {
                is Results.Success -> {
                    // The cache is refreshed from the server on every call, whether or not the
                    // user has opted in.
                    UserTagCache.asyncSaveUserTags(tagsResult.data)
                    if (!tagsResult.data.contains("MMR_OPTED_IN")) {
                        // Without the opt-in tag no account lookup is made, and a not-opted-in
                        // state with zero is returned straight away.
                        Results.Success(MMRState(false, 0))
                    } else {
                        // Expiring points are always requested here. If the account lookup fails,
                        // map passes that Failure through unchanged, without converting it to a
                        // VMobException.
                        fetchLoyaltyCardInstance(true).map {
                            val account = it.first
                            val expiringPoints = it.second
                            // The state is stamped with an expiry time in epoch milliseconds. For
                            // example, a cache setting of 300 seconds gives cachedExpiryAt = now +
                            // 300000. A missing account counts as a zero balance.
                            val accountStatus =
                                MMRState.newOptInFromBalanceAndExpirePoints(pointsBalance = account?.pointsBalance
                                    ?: 0, expiringPoints).copy(cachedExpiryAt = System.currentTimeMillis() + RemoteConfigManager.mmrStateCacheSeconds * 1000)
                            // This is a non-local return from fetchMMRState out of the map lambda,
                            // so the success result skips the rest of the try expression.
                            return Results.Success(accountStatus)
                        }
                    }
                }
                is Results.Failure -> {
                    // The tag error is thrown only so the catch below can wrap it in a
                    // VMobException.
                    throw tagsResult.error
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the catch-all cannot turn a cancelled coroutine into an
            // ordinary Failure result.
            if (exception is CancellationException) throw exception
            return Results.Failure(exception as? VMobException ?: VMobException(exception.message))
        }
    }


    override suspend fun fetchLoyaltyAccount(cardId: Int): Results<LoyaltyAccount?> {
        // Both fetchLoyaltyAccount and fetchStampCard delegate here with no other change, so they
        // differ only in which card id the caller passes.
        return fetchLoyaltyCardInstances(cardId)
    }

    override suspend fun fetchStampCard(cardId: Int): Results<LoyaltyAccount?> {
        return fetchLoyaltyCardInstances(cardId)
    }

    suspend fun fetchLoyaltyCardInstances(cardId: Int): Results<LoyaltyAccount?> {
        // Loads every loyalty account for the merchant, then keeps the first one whose programId
        // equals cardId. The result is null when the account list is null or nothing matches. For
        // example, with programs 7 and 12 and cardId 12, the account for program 12 is returned.
        return LoyaltyRepository.getLoyaltyAccounts(Endpoint.merchantID, cardId).map {
            val accounts = it
            accounts?.firstOrNull {
                it.programId == cardId
            }
        }
    }

    suspend fun getExpiringPoints(cardId: Int, expiringWithinDays: Int): Results<List<LoyaltyCardExpiringPoints>?> = try {
        // Suspends until the SDK callback fires. Each callback path resumes the continuation with
        // a Result, so SDK errors come back as values rather than exceptions. The list type is
        // nullable because onSuccess may deliver null.
        suspendCancellableCoroutine<Results<List<LoyaltyCardExpiringPoints>?>> { continuation ->
            VMob.getInstance().loyaltyCardsManager.getExpiringPoints(cardId, expiringWithinDays,
                object : VMob.ResultCallback<List<LoyaltyCardExpiringPoints>> {
                    override fun onSuccess(result: List<LoyaltyCardExpiringPoints>?) {
                        continuation.resume(Results.Success(result))
                    }

                    override fun onFailure(exception: VMobException) {
                        continuation.resume(Results.Failure(exception))
                    }
                })
        }
    } catch (exception: Exception) {
        Results.Failure(exception as? VMobException ?: VMobException(exception.message))
    }

    private suspend fun getPointsTransactions(
        cardId: Int,
        startDate: Date? = null,
        endDate: Date? = null,
    ): Results<List<PointsTransaction>> = try {
        // Same callback bridge as getExpiringPoints, but here the success result is declared
        // non-null. The SDK method name is spelled getPointsTransacations.
        suspendCancellableCoroutine<Results<List<PointsTransaction>>> { continuation ->
            VMob.getInstance().loyaltyCardsManager.getPointsTransacations(cardId, startDate, endDate,
                object : VMob.ResultCallback<List<PointsTransaction>> {
                    override fun onSuccess(result: List<PointsTransaction>) {
                        continuation.resume(Results.Success(result))
                    }

                    override fun onFailure(exception: VMobException) {
                        continuation.resume(Results.Failure(exception))
                    }
                })
        }
    } catch (exception: Exception) {
        Results.Failure(exception as? VMobException ?: VMobException(exception.message))
    }

    // Loads the MMR account and, when requested, its expiring points in parallel
    override suspend fun fetchLoyaltyCardInstance(shouldFetchExpiringPoints: Boolean): Results<Pair<LoyaltyAccount?, List<LoyaltyCardExpiringPoints>>> =
        coroutineScope {
            // Both lookups start at once inside coroutineScope, so the total wait is roughly the
            // slower of the two rather than their sum. If either child throws, the scope cancels
            // the other.
            val accountDeferred = async { fetchLoyaltyCardInstances(Endpoint.mmrCardID) }
            val expiringPointsDeferred = async {
                // A null result here is treated like a failure below, which yields an empty list.
                if (shouldFetchExpiringPoints) fetchExpiringPoints() else null
            }
            // The account result decides the outcome. A failed expiring-points lookup is
            // downgraded to an empty list, while a failed account lookup fails the whole call. If
            // the account lookup fails, the points job is not awaited, but coroutineScope still
            // waits for it to finish before returning.
            when (val accountResult = accountDeferred.await()) {
                is Results.Success -> {
                    val expiringPoints = when (val pointsResult = expiringPointsDeferred.await()) {
                        is Results.Success -> pointsResult.data
                        else -> emptyList()
                    }
                    Results.Success(Pair(accountResult.data, expiringPoints))
                }
                is Results.Failure -> Results.Failure(accountResult.error)
            }
        }

    override suspend fun optIn(): Results<OptInStatus> {
        // This check runs before any network call, so a logged-out user never reaches
        // ConsumerManager.
        if (!AuthenticationManager.isLoggedIn()) {
            return Results.Failure(VMobException("User is not logged in"))
        }

        when (val tagsResult = ConsumerManager.getTags()) {
            is Results.Success -> {
                // The server tags are cached before the opt-in check, so the cache is current even
                // when the method returns early.
                UserTagCache.asyncSaveUserTags(tagsResult.data)
                if (tagsResult.data.contains("MMR_OPTED_IN")) {
                    return Results.Success(OptInStatus.ALREADY_OPTED_IN)
                }
            }
            is Results.Failure -> {
                return Results.Failure(tagsResult.error)
            }
        }

        val mmrOptInTags = listOf("MMR_OPTED_IN")
        // The tag is only added after confirming it is absent, so a repeat call returns
        // ALREADY_OPTED_IN and makes no second addTags request.
        return when (val result = ConsumerManager.addTags(mmrOptInTags)) {
            is Results.Success -> {
                // The cached collection is changed in place. The contains check stops a second
                // copy of the tag being added when the cache already has it.
                val currentTags = UserTagCache.userTags
                if (!currentTags.contains(mmrOptInTags.first())) {
                    currentTags.addAll(mmrOptInTags)
                    UserTagCache.asyncSaveUserTags(currentTags)
                }
                // Without a saved user config the email falls back to an empty string, and the
                // opt-in is still recorded.
                val email = ContentsManager.Preference.getUserConfig()?.email ?: ""
                MMRState.rewardCachedMarkOptIn(email)
                Results.Success(OptInStatus.NEWLY_OPTED_IN)
            }
            is Results.Failure -> {
                // Errors that are not VMobException are wrapped in one, keeping the same error
                // type as the early returns above.
                Results.Failure(result.error as? VMobException ?: VMobException(result.error.message))
            }
        }
    }

    private fun getUserTagsForBannerSegmentation(): List<String> {
        // Only cached tags are used, so banner filtering makes no network request. The cache is as
        // fresh as the last fetchMMRState or optIn call.
        if (!AuthenticationManager.isLoggedIn()) return emptyList()
        return UserTagCache.userTags
    }

    /**
     * Determines whether a promotion banner is visible for the given user based on
     * segmentation tags.
     *
     * Rules:
     * - If include_tags is non-empty: user must have at least one matching tag.
     * - If exclude_tags is non-empty: user must NOT have any matching tag.
     * - Both conditions can apply together: user needs at least one include tag AND no exclude tags.
     * - If both are empty or null: banner is shown to everyone.
     */
    internal fun isBannerVisibleForUser(banner: PromotionBanner, userTags: List<String>): Boolean {
        val includeTags = banner.include_tags
        if (!includeTags.isNullOrEmpty()) {
            // For example, include tags [A, B] and user tags [B, C] give a match on B, so checking
            // goes on to the exclude tags.
            val hasMatchingIncludeTag = includeTags.any { tag -> userTags.contains(tag) }
            if (!hasMatchingIncludeTag) return false
        }
        val excludeTags = banner.exclude_tags
        if (!excludeTags.isNullOrEmpty()) {
            // Continuing that example, exclude tags [C] match the user's C, so the banner is
            // hidden even though its include tags passed.
            val hasMatchingExcludeTag = excludeTags.any { tag -> userTags.contains(tag) }
            if (hasMatchingExcludeTag) return false
        }
        return true
    }

}
