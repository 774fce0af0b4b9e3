/*
 * Drives the main MMR screen and sends every result to a weakly held delegate through its vm...
 * callbacks, each carrying data or an error message. loadData cancels any earlier load and, under
 * one supervisor scope, loads footer links, then runs the MMR state and the menu together, then
 * loads user rewards once the menu job ends. The menu step waits for the state because opt-in
 * decides whether PLX rewards are fetched and whether the coupon collection lists PLX reward IDs.
 * The menu load fills rewardsMap, plxRewardsMap and couponCollections, which fetchUserRewards,
 * getCollectionById and getRewardById read afterwards. User rewards combine server rewards with
 * PLX offers, leave out locked-cart and pending-order items, drop used and expired ones and sort
 * the rest by end time.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import jp.co.ralnotra.android.kotlinx.ValidityStatus
import jp.co.ralnotra.android.kotlinx.effectiveEndSeconds
import jp.co.ralnotra.android.kotlinx.exchangeEndAtSecondsOrNull
import jp.co.ralnotra.android.kotlinx.isAvailable
import jp.co.ralnotra.android.kotlinx.toReward
import jp.co.ralnotra.android.kotlinx.validityStatus
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.extractPrice
import jp.co.ralnotra.android.model.clr.toUserReward
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.network.newvmob.repositorys.LoyaltyRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.view.mmr.useAfterExchangedReward as _useReward
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope

/**
 * Keeps the loaded MMR data in mutable fields so that later lookups and the user reward step can
 * reuse what the last menu load produced.
 */
class MMRMainViewModel(
    repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMRMainViewModelDelegate,
    internal val clrRepository: ICLRRepository? = null,
) : MMRBaseViewModel(repository) {
    /**
     * Held weakly so the view model does not keep the delegate alive. The delegate property
     * replaces this reference, and onCleared drops it.
     */
    private var delegateRef: WeakReference<MMRMainViewModelDelegate>? =
        WeakReference(delegate)

    /**
     * Job of the most recent loadData call. It is cancelled before a new load starts, so two loads
     * never write the shared fields at the same time.
     */
    private var loadDataJob: Job? = null

    /**
     * Last state delivered by getMMRState, and null until the first one arrives. A null value
     * counts as not opted in, and it also decides whether a state failure is reported.
     */
    private var mmrState: MMRState? = null

    /**
     * Error from the latest menu load. It is reset at the start of loadMmrMenu, and
     * fetchUserRewards skips the network while it is non-empty.
     */
    internal var errorMsg: String? = null

    /**
     * Banners from the last successful fetch. A failed fetch leaves the earlier list in place.
     */
    internal var promotionBanners: List<PromotionBanner> = emptyList()

    // Collection data
    private var couponCollections: List<MMRCat.Collection> = emptyList()

    /**
     * Rewards by ID from the last successful menu, emptied when the menu fails. isDataLoaded
     * depends only on this map.
     */
    var rewardsMap: Map<Int, MMRCat.Reward> = emptyMap()

    // Available user rewards
    var availableUserRewards: List<MMRCat.UserReward> = emptyList()

    // PLX rewards and user rewards
    var plxRewardsMap: MutableMap<Int, MMRCat.Reward> = mutableMapOf()
    /**
     * PLX user rewards keyed by ID, rebuilt from every offer on each successful fetch, including
     * offers that are later left out as locked.
     */
    var plxUserRewardsMap: Map<String, MMRCat.UserReward> = mutableMapOf()

    // Gson for parsing PLX displayConfiguration
    private val gson: Gson by lazy { Gson() }

    /**
     * Loads footer links, MMR state, menu and user rewards
     */
    fun loadData() {
        // Cancelling also stops the coroutines of the previous load. Coroutines that
        // fetchUserRewards or loadMMRState started in viewModelScope keep running.
        loadDataJob?.cancel()
        loadDataJob =
            viewModelScope.launch {
                // A supervisor scope keeps one failing child, such as the menu, from cancelling
                // its siblings.
                supervisorScope {
                    try {
                        // Awaited before the other steps start. loadFooterLinks turns a repository
                        // failure into a delegate callback.
                        loadFooterLinks()

                        // 1. Load MMR State
                        val mmrStateDeferred =
                            async {
                                // The catch inside async lets the deferred complete normally, so
                                // the await in loadMmrMenu does not rethrow. The menu then
                                // continues with whatever mmrState holds.
                                try {
                                    loadMMRState()
                                } catch (e: Exception) {
                                    // Cancellation is rethrown so that cancelling loadDataJob
                                    // still stops this child.
                                    if (e is CancellationException) throw e

                                    // Only update failure state if we don't have a cached value to show
                                    if (mmrState == null) {
                                        // A failure is reported only when no earlier state is
                                        // stored. Otherwise the screen keeps the state it already
                                        // shows.
                                        delegate?.vmDidUpdateMMRState(null, e.message)
                                    }
                                }
                            }

                        // 2. Load MMR Menu/Collections
                        val mmrMenuJob = launch { loadMmrMenu(mmrStateDeferred) }
                        // An exception thrown out of loadMmrMenu is reported in the same form as a
                        // repository failure: empty collections and rewards with
                        // couponCollectionId -1.
                        mmrMenuJob.invokeOnCompletion {
                            if (it != null && it !is CancellationException) {
                                delegate?.vmDidUpdateMmrMenu(
                                    emptyList(),
                                    emptyMap(),
                                    -1,
                                    null,
                                    it.message
                                )
                            }
                        }

                        // 3. Load user rewards once the menu is loaded
                        launch {
                            try {
                                // join waits for the menu whether it succeeded or failed, and it
                                // does not rethrow the menu's exception. The fields read on the
                                // next line therefore reflect that menu attempt.
                                mmrMenuJob.join()
                                // A menu failure leaves errorMsg set, so fetchUserRewards reports
                                // that error without calling the network.
                                fetchUserRewards(rewardsMap, plxRewardsMap, errorMsg)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                // An exception here still sends the delegate an empty list, so the
                                // user reward state is always updated.
                                updateUserRewardsState(
                                    emptyList(),
                                    rewardsMap,
                                    plxRewardsMap,
                                    e.message
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Other failures are swallowed so that the load ends quietly, while
                        // cancellation still propagates.
                        if (e is CancellationException) throw e
                    }
                }
            }
    }

    /**
     * Load user rewards (opted-in and authenticated users only).
     *
     * Merges the user rewards with the PLX offers, leaves out offers that are locked
     * in a cart or pending in an order, drops used and expired ones and sorts the
     * rest by their end time.
     */
    internal fun fetchUserRewards(
        rewardsMap: Map<Int, MMRCat.Reward>,
        plxRewardsMap: MutableMap<Int, MMRCat.Reward>,
        error: String?,
    ) {
        // The network is used only when the user is authenticated (a missing delegate counts as
        // not), opted in, the menu has rewards and there is no menu error. For example, a menu
        // error "x" sends an empty list with error "x".
        if (delegate?.vmIsAuthed() != true ||
            mmrState?.isOptedIn != true ||
            rewardsMap.isEmpty() ||
            error.isNullOrEmpty().not()
        ) {
            // The current maps are still passed, so the delegate can resolve rewards even when the
            // list is empty.
            updateUserRewardsState(emptyList(), rewardsMap, plxRewardsMap, error)
            return
        }

        // Launched directly in viewModelScope, so cancelling loadDataJob does not cancel this
        // fetch.
        viewModelScope.launch {
            // Fetch PLX offers, user rewards and carts in parallel
            val plxDeferred = async {
                fetchUserRewardsPlxDeferred(this@MMRMainViewModel)
            }
            val userRewardsDeferred = async {
                fetchUserRewardsUserRewardsDeferred(this@MMRMainViewModel)
            }
            val cartsDeferred = async {
                fetchUserRewardsCartsDeferred(this@MMRMainViewModel)
            }

            // All three requests run at once. Only the PLX and user reward results must succeed; a
            // cart failure is tolerated.
            val clrOfferResult = plxDeferred.await()
            val userRewardsResultRaw = userRewardsDeferred.await()
            val cartsResult = cartsDeferred.await()

            if (clrOfferResult is Results.Success && userRewardsResultRaw is Results.Success) {
                val lockedItemIds = mutableListOf<String>()
                // When carts fail, no item is treated as locked.
                if (cartsResult is Results.Success) {
                    // Only carts in the LOCKED state count. The item ID of every reservation in
                    // them is collected and compared with coupon IDs below.
                    cartsResult.data
                        .filter { it.state == CLRCartState.LOCKED.value }
                        .forEach { cart ->
                            cart.reservations.forEach { reservation ->
                                lockedItemIds.add(reservation.itemId)
                            }
                        }
                }

                // fillPlxRewardFields updates plxRewardsMap as a side effect before each offer
                // becomes a user reward.
                val plxCoupons =
                    clrOfferResult.data.offers.map { clrOffer ->
                        fillPlxRewardFields(clrOffer, plxRewardsMap)
                        clrOffer.toUserReward()
                    }

                // associateBy keeps the last coupon when two offers share an ID.
                plxUserRewardsMap = plxCoupons.associateBy { it.id }

                val availablePlxCoupons = plxUserRewardsMap.values.filter { coupon ->
                    coupon.id !in lockedItemIds
                }

                // Stored as a set, so each coupon is checked without scanning a list.
                val currentPendingIds = OffersManager.getPendingOrderRewardInstanceIds().toSet()

                // Keeps only the coupons whose IDs are not pending in an order.
                val pendingOrderRewards = availablePlxCoupons.filterNot { coupon ->
                    coupon.id in currentPendingIds
                }

                // Server user rewards come first, followed by the remaining PLX coupons. No
                // duplicates are removed.
                val allUserRewards = (userRewardsResultRaw.data + pendingOrderRewards)

                if (allUserRewards.isEmpty()) {
                    updateUserRewardsState(emptyList(), rewardsMap, plxRewardsMap, null)
                    return@launch
                }

                // The delegate's clock is used when available. Without a delegate, the system time
                // in milliseconds is used.
                val currentTime = delegate?.vmGetCurrentTime() ?: System.currentTimeMillis()
                val validRewards =
                    allUserRewards.filter { userReward ->
                        val reward = rewardsMap[userReward.rewardId]
                            ?: plxRewardsMap[userReward.rewardId]
                        // The reward is looked up in the menu map first, then in the PLX map. If
                        // neither has it, no exchange end time is passed.
                        val status =
                            userReward.validityStatus(
                                currentTime = currentTime,
                                exchangeEndAtSeconds = reward?.exchangeEndAtSecondsOrNull(),
                            )
                        status != ValidityStatus.Used && status != ValidityStatus.Expired
                    }

                // Returns the user reward's effective end in seconds, capped by the matching
                // reward's exchange end time when one is found.
                fun cappedEndSeconds(
                    r: MMRCat.UserReward,
                    rewardsMap: Map<Int, MMRCat.Reward>,
                    plxRewardsMap: Map<Int, MMRCat.Reward>
                ): Long {
                    val reward = rewardsMap[r.rewardId] ?: plxRewardsMap[r.rewardId]
                    return r.effectiveEndSeconds(reward?.exchangeEndAtSecondsOrNull())
                }

                val sortedRewards =
                    validRewards.sortedWith(
                        Comparator { reward1, reward2 ->
                            val date1 = cappedEndSeconds(reward1, rewardsMap, plxRewardsMap)
                            val date2 = cappedEndSeconds(reward2, rewardsMap, plxRewardsMap)

                            // An end of 0 sorts last, equal ends sort by descending ID, and
                            // everything else sorts by ascending end. For example, ends 100, 0 and
                            // 50 sort as 50, 100, 0.
                            when {
                                date1 == 0L && date2 == 0L -> 0
                                date1 == 0L -> 1
                                date2 == 0L -> -1
                                date1 != date2 -> date1.compareTo(date2)
                                else -> reward2.id.compareTo(reward1.id)
                            }
                        },
                    )

                updateUserRewardsState(
                    sortedRewards,
                    rewardsMap,
                    plxRewardsMap,
                    null,
                )
            } else {
                // A user reward failure takes precedence over a PLX failure for the message.
                // Either way the delegate gets an empty list.
                val errorMessage =
                    when {
                        userRewardsResultRaw is Results.Failure -> {
                            userRewardsResultRaw.errorMsg
                        }

                        clrOfferResult is Results.Failure -> {
                            clrOfferResult.error.message.orEmpty()
                        }

                        else -> ""
                    }
                updateUserRewardsState(emptyList(), rewardsMap, plxRewardsMap, errorMessage)
            }
        }
    }

    /**
     * Fill plxRewardsMap with displayConfiguration info (couponPrice, showDiscountIcon)
     * taken from the PLX offer.
     */
    private fun fillPlxRewardFields(
        clrOffer: CLROffer,
        plxRewardsMap: MutableMap<Int, MMRCat.Reward>
    ) {
        // A non-numeric offer ID becomes 0, which only takes effect if plxRewardsMap has a reward
        // with ID 0.
        val rewardId = clrOffer.id.toIntOrNull() ?: 0

        // Update existing reward in plxRewardsMap with displayConfiguration info
        plxRewardsMap[rewardId]?.let { reward ->
            val builder = reward.toBuilder()

            try {
                // Removes the literal two-character escape text (backslash followed by r and n, or
                // backslash and t) before the JSON is parsed.
                val normalized =
                    clrOffer.displayConfiguration
                        .replace("\\r\\n", "")
                        .replace("\\t", "")
                // A parse failure is caught below, so one bad offer does not stop the others.
                val config = gson.fromJson(normalized, CLROffer.DisplayConfiguration::class.java)

                // Set couponPrice from displayConfig
                builder.couponPrice = config.extractPrice()

                // Set showDiscountIcon from displayConfiguration.showStamp
                builder.showDiscountIcon = config.showStamp
            } catch (e: Exception) {
                // If parsing fails, report it and keep the reward as it is
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Throwable("displayConfiguration formate error", e)
                    )
            }

            // The rebuilt reward is written back every time. When parsing fails, any field set
            // before the failure is kept.
            plxRewardsMap[rewardId] = builder.build()
        }
    }

    /**
     * MMR statusを更新し、delegateに通知（内部用ヘルパー）
     */
    private fun handleMMRStateUpdate(updatedState: MMRState) {
        // Stored before notifying, so later opt-in checks see the same state the delegate
        // received.
        mmrState = updatedState
        delegate?.vmDidUpdateMMRState(updatedState, null)
    }

    /**
     * Load footer links from repository
     */
    internal suspend fun loadFooterLinks() {
        // A failure sends an empty list together with the error message.
        when (val result = repository.fetchFooterLinks()) {
            is Results.Success -> {
                val footerLinks = result.data
                delegate?.vmDidUpdateFooterLinks(footerLinks.toMutableList(), null)
            }

            is Results.Failure -> {
                delegate?.vmDidUpdateFooterLinks(emptyList(), result.error.message)
            }
        }
    }

    /**
     * Load MMR state from repository
     */
    internal suspend fun loadMMRState() {
        // Turns the callback API into a suspend call. It never throws for a failed load; failures
        // are reported to the delegate instead, and the call resumes only while the continuation
        // is still active.
        return suspendCancellableCoroutine { continuation ->
            getMMRState(
                isLogin = delegate?.vmIsAuthed() ?: false,
                forceRefresh = true,
            ) { updatedState, _, error ->
                if (updatedState != null) {
                    handleMMRStateUpdate(updatedState)
                } else if (error != null && MMRState.getCached() == null) {
                    delegate?.vmDidUpdateMMRState(null, error.message)
                }

                // Load promotion banner asynchronously after MMR State
                // Fire-and-forget: runs in background while loadMMRState continues to next step
                loadPromotionBannerData()

                // The check keeps the call from resuming a continuation that was already
                // cancelled.
                if (continuation.isActive) {
                    continuation.resume(Unit) { }
                }
            }
        }
    }

    /**
     * Load MMR menu and collections
     */
    internal suspend fun loadMmrMenu(mmrStateDeferred: Deferred<Unit>) {
        // Cleared first so that an earlier error does not block the user reward fetch after this
        // load succeeds.
        errorMsg = null

        // Requested before waiting on the state, so the menu and state requests overlap.
        val menuResult = repository.fetchMmrMenu()

        // Wait for MMRState to complete before checking opt-in status
        mmrStateDeferred.await()

        // A missing state counts as not opted in.
        val isOptedIn = mmrState?.isOptedIn == true

        // Load PLX rewards before processing (if opted in)
        if (!isOptedIn) {
            // When the user is not opted in, all PLX rewards are discarded.
            plxRewardsMap = mutableMapOf()
        } else {
            when (
                val clrResult =
                    LoyaltyRepository.getLoyaltyPrograms(
                        Endpoint.merchantID
                    )
            ) {
                is Results.Success -> {
                    // Takes the rewards of the program whose ID is Endpoint.mmrCardID and drops
                    // any that toReward maps to null. If no program matches, the current map is
                    // left unchanged.
                    val clrReward =
                        clrResult.data
                            ?.firstOrNull { loyaltyProgram ->
                                loyaltyProgram.id == Endpoint.mmrCardID
                            }?.rewards
                            ?.mapNotNull { loyaltyReward ->
                                loyaltyReward.toReward()
                            }
                    clrReward?.let { rewards ->
                        plxRewardsMap = rewards.associateBy { it.id }.toMutableMap()
                    }
                }

                is Results.Failure -> {
                    // Keep the current PLX rewards
                }
            }
        }

        if (menuResult is Results.Success) {
            val menu = menuResult.data
            rewardsMap = menu.rewardsMap
            // takeIf is needed because a protobuf getter returns a default instance when the field
            // is unset.
            val gachaGame = menu.takeIf { it.hasGachaGame() }?.gachaGame
            val rawCollections = menu.collectionsList

            val (allCollections, allRewards) =
                mergeAndSortCollections(
                    rawCollections,
                    menu.rewardsMap,
                    plxRewardsMap,
                    menu.couponCollectionId,
                    isOptedIn,
                )

            // Saved for getCollectionById. When the user is opted in, the coupon collection holds
            // PLX reward IDs.
            couponCollections = allCollections

            delegate?.vmDidUpdateMmrMenu(
                allCollections,
                allRewards,
                menu.couponCollectionId,
                gachaGame,
                error = null,
            )

            // A banner is shown only when the gacha game has an entry banner. An unusable URL
            // becomes an empty string.
            if (gachaGame != null) {
                delegate?.vmDidUpdateRewardBanner(
                    if (gachaGame.hasEntryBanner()) {
                        RewardBanner(
                            imageURL = safeURL(gachaGame.entryBanner.url)?.toString().orEmpty(),
                            title = gachaGame.title,
                            points = gachaGame.pointsRequired,
                        )
                    } else {
                        null
                    },
                    error = null,
                )
            } else {
                delegate?.vmDidUpdateRewardBanner(
                    banner = null,
                    error = null,
                )
            }
        } else if (menuResult is Results.Failure) {
            // Clearing rewardsMap makes isDataLoaded false. plxRewardsMap keeps whatever the step
            // above loaded.
            couponCollections = emptyList()
            rewardsMap = emptyMap()

            errorMsg = menuResult.errorMsg
            // Uses the same empty shape as the exception path in loadData, with couponCollectionId
            // -1.
            delegate?.vmDidUpdateMmrMenu(
                collections = emptyList(),
                rewardMap = emptyMap(),
                couponCollectionId = -1,
                gachaGame = null,
                error = errorMsg,
            )

            delegate?.vmDidUpdateRewardBanner(
                banner = null,
                error = null,
            )
        }
    }

    private suspend fun loadPromotionBanner() {
        // Opt-in is read when the request is made; a missing state counts as false.
        val in_opt = mmrState?.isOptedIn ?: false

        when (val result = repository.fetchPromotionBanner(in_opt)) {
            is Results.Success -> {
                promotionBanners = result.data
                // The same opt-in flag is passed on, so the delegate knows which banner set it
                // received.
                delegate?.vmDidUpdatePromotionBanner(
                    result.data,
                    in_opt,
                    null
                )
            }

            is Results.Failure -> {
                delegate?.vmDidUpdatePromotionBanner(emptyList(), in_opt, result.errorMsg)
            }
        }
    }

    /**
     * Load promotion banner data
     */
    private fun loadPromotionBannerData() {
        // Not tied to loadDataJob, so a new loadData does not cancel a banner fetch that is
        // already running.
        viewModelScope.launch {
            loadPromotionBanner()
        }
    }

    /**
     * Merge and sort collections, combining reward maps
     */
    private fun mergeAndSortCollections(
        collections: List<MMRCat.Collection>,
        menuRewards: Map<Int, MMRCat.Reward>,
        plxRewards: Map<Int, MMRCat.Reward>,
        couponCollectionId: Int,
        isOptedIn: Boolean,
    ): Pair<List<MMRCat.Collection>, Map<Int, MMRCat.Reward>> {
        // On a shared ID, the PLX reward replaces the menu reward.
        val allRewardsMap = menuRewards + plxRewards
        val plxRewardIds = plxRewards.keys.toList()

        val processedCollections =
            collections.mapNotNull { collection ->
                // MMRに登録済 かつ couponCollectionIdに一致するセクションは、PLXのリワードIDをリワードリストとして使う
                val allRewardIds =
                    if (isOptedIn &&
                        collection.id ==
                        couponCollectionId
                    ) {
                        // For an opted-in user, the coupon collection lists every PLX reward
                        // instead of its own IDs.
                        plxRewardIds
                    } else {
                        collection.rewardIdsList
                    }

                // CollectionのRewardListを参照して、リワードリストを取得する
                val collectionRewards =
                    allRewardIds.mapNotNull { rewardId ->
                        allRewardsMap[rewardId]
                    }

                // rewardsのListを参照して、Exchangeableなリワードを先頭に表示するようにリワードリストを並び替える
                val sortedRewards = sortRewardsByAvailability(collectionRewards)

                // IDs that no map resolves were dropped above. For example, IDs [1, 9] with only 1
                // known become [1].
                val sortedRewardIds = sortedRewards.map { it.id }

                // Collections with no resolvable rewards are left out of the result entirely.
                if (sortedRewardIds.isEmpty()) {
                    null
                } else {
                    // 並び替えたリワードリストを含める
                    collection
                        .toBuilder()
                        .clearRewardIds()
                        .addAllRewardIds(sortedRewardIds)
                        .build()
                }
            }

        // The merged map is returned as well, so rewards that appear only in PLX can still be
        // resolved.
        return processedCollections to allRewardsMap
    }

    /**
     * Parse URL safely
     */
    private fun safeURL(raw: String?): java.net.URL? {
        if (raw == null) return null

        var s = raw.trim()
        if (s.isEmpty()) return null

        // The http prefix also covers https. A protocol-relative URL starting with // gets https,
        // and anything else, such as a path starting with a single slash, is rejected.
        if (s.startsWith("http")) {
            // ok
        } else if (s.startsWith("//")) {
            s = "https:$s"
        } else {
            return null
        }

        // A malformed URL gets a second try with the form-encoded string. Any failure there
        // returns null.
        return try {
            URL(s)
        } catch (_: MalformedURLException) {
            try {
                URL(URLEncoder.encode(s, "UTF-8"))
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Sort rewards so that available ones come first
     */
    private fun sortRewardsByAvailability(rewards: List<MMRCat.Reward>): List<MMRCat.Reward> {
        // partition keeps the original order within each group. For example, [A unavailable, B
        // available, C available] becomes [B, C, A].
        val (available, unAvailable) = rewards.partition { it.isAvailable() }
        return available + unAvailable
    }

    /**
     * Update user rewards state and notify delegate
     */
    private fun updateUserRewardsState(
        available: List<MMRCat.UserReward>,
        rewardsMap: Map<Int, MMRCat.Reward>,
        plxRewardsMap: Map<Int, MMRCat.Reward>,
        error: String?,
    ) {
        // Stored before notifying, so the exposed list matches what the delegate last received.
        availableUserRewards = available
        delegate?.vmDidUpdateUserRewards(
            available,
            rewardsMap,
            plxRewardsMap,
            error,
        )
    }

    /**
     * Get collection by ID
     */
    fun getCollectionById(
        id: String,
        completion: (CollectionItemData?, String?) -> Unit,
    ) {
        // A non-numeric ID becomes 0. Only collections kept by the last successful menu load are
        // searched.
        val collectionId = id.toIntOrNull() ?: 0

        val collection =
            couponCollections.find { it.id == collectionId }

        if (collection == null) {
            completion(null, "Collection not found for ID: $id")
            return
        }

        // Reward IDs are looked up in the menu map first, then in the PLX map. IDs found in
        // neither are skipped.
        val collectionRewards =
            collection.rewardIdsList.mapNotNull { rewardId ->
                rewardsMap[rewardId] ?: plxRewardsMap[rewardId]
            }

        // The collection exists, but none of its IDs resolve to a reward.
        if (collectionRewards.isEmpty()) {
            completion(null, "No rewards found for collection ID: $id")
            return
        }

        completion(CollectionItemData(collection, collectionRewards), null)
    }

    /**
     * Get reward by ID
     */
    fun getRewardById(
        id: String,
        completion: (MMRCat.Reward?, String?) -> Unit,
    ) {
        // A non-numeric ID becomes 0 and is looked up in the menu map first, then in the PLX map.
        val rewardId = id.toIntOrNull() ?: 0
        val reward = rewardsMap[rewardId] ?: plxRewardsMap[rewardId]

        if (reward != null) {
            completion(reward, null)
        } else {
            completion(null, "Reward not found for ID: $id")
        }
    }

    /**
     * Check if data is loaded
     */
    fun isDataLoaded(): Boolean {
        // Becomes true after a menu with at least one reward loads, and false again after a menu
        // failure.
        return rewardsMap.isNotEmpty()
    }

    var delegate: MMRMainViewModelDelegate?
        get() = delegateRef?.get()
        set(value) {
            // Each assignment wraps the new delegate in a fresh weak reference. Assigning null
            // clears it.
            delegateRef = value?.let { WeakReference(it) } ?: run { null }
        }

    /**
     * Opt-in to MMR
     */
    fun optIn() {
        viewModelScope.launch {
            // The delegate hears the outcome before any reload starts.
            val results = ConsentManager.optIn(repository)

            delegate?.vmDidOptIn(results)

            if (results is Results.Success) {
                // On success the cache is marked opted in and everything is reloaded, so the PLX
                // rewards and user rewards get loaded.
                MMRState.updateCache(MMRState(true, 0))
                loadData()
            }
        }
    }

    /**
     * Handle banner page selection
     */
    fun onBannerPageSelected(position: Int) {
        viewModelScope.launch {
            onBannerPageSelectedAction(this@MMRMainViewModel, position)
        }
    }

    fun useAfterExchangedReward(
        reward: MMRCat.Reward,
        userReward: MMRCat.UserReward,
        mmrTracks: MMRTracks?,
    ) {
        viewModelScope.launch {
            // The alias makes this call reach the imported top-level function instead of this
            // member of the same name, which would otherwise call itself.
            _useReward(
                reward = reward,
                userReward = userReward,
                mmrTracks = mmrTracks,
            )
        }
    }

    // Clean up delegate reference when viewModel is cleared
    override fun onCleared() {
        super.onCleared()
        // Drops the delegate so nothing is sent to it after the view model is cleared.
        delegateRef = null
    }
}
