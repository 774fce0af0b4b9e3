/*
 * Drives a reward detail screen in one of three modes chosen by loadData: read-only, after
 * exchange when a user reward is known, and before exchange otherwise. Before exchange it sends a
 * placeholder limit, then one computed from login, points state, inventory and the per-user limit.
 * After exchange it computes redeem status, fetching a gift code when needed.
 * exchangeRewardAndGetUserReward either places an order and polls it, or for Plx rewards activates
 * an offer through the loyalty account, then refreshes state and limits. Every result goes to a
 * weakly held delegate from viewModelScope coroutines.
 */
package jp.co.ralnotra.android.view.mmr
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.kotlinx.calcExchangeLimit
import jp.co.ralnotra.android.kotlinx.calcRedeemStatus
import jp.co.ralnotra.android.kotlinx.fixedPartnershipTermsConditionsUrl
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.mmr.MMRConstants
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.getPrice
import jp.co.ralnotra.android.model.clr.toUserReward
import jp.co.ralnotra.android.model.mmr.ButtonCatKey
import jp.co.ralnotra.android.model.mmr.MMRRewardCampaignConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.repositorys.CLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.MMROrd
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns two minutes-since-midnight values into "HH:mm〜HH:mm", leaving out any side whose flag is
 * false. The hour is the value divided by 60 and the minute is the remainder, each padded to two
 * digits. For example, 540 and 1050 with both flags give "09:00〜17:30", start only gives "09:00〜",
 * and no flags give an empty string.
 */
fun formatTimeRange(
    startTimeOfDay: Int,
    endTimeOfDay: Int,
    hasStartTimeOfDay: Boolean,
    hasEndTimeOfDay: Boolean
): String {
    if (!hasStartTimeOfDay && !hasEndTimeOfDay) return ""
    val startStr = if (hasStartTimeOfDay) {
        val startHour = startTimeOfDay / 60
        val startMinute = startTimeOfDay % 60
        "${startHour.toString().padStart(2, '0')}:${startMinute.toString().padStart(2, '0')}"
    } else ""
    val endStr = if (hasEndTimeOfDay) {
        val endHour = endTimeOfDay / 60
        val endMinute = endTimeOfDay % 60
        "${endHour.toString().padStart(2, '0')}:${endMinute.toString().padStart(2, '0')}"
    } else ""
    // The wave dash U+301C goes between the two sides even when one side is empty.
    return "$startStr\u301C$endStr"
}

class MMRRewardDetailViewModel(
    private var mmrState: MMRState,
    private var reward: MMRCat.Reward,
    repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMRRewardDetailViewModelDelegate,
    private var userReward: MMRCat.UserReward? = null,
    private val campaignConfig: MMRRewardCampaignConfigure? = null
) : MMRBaseViewModel(repository) {

    /**
     * Set to true only by changedToAfterExchangedStatus; nothing in this class reads it or clears
     * it.
     */
    var needBackToExchangedList = false

    /**
     * Filled by calcLimitConditions and passed to calcExchangeLimit. It is null when the reward
     * has no inventory state, or when it has no per-user maximum or the limit request failed.
     */
    private var currentInventoryState: MMRCat.InventoryState? = null
    private var maxExchangesPerUserLimitState: MMRCat.MaximumExchangesPerUserLimitState? = null

    /**
     * Called with true when calcExchangedRewardStatus or calcLimitConditions starts, and with
     * false just before that method reports to the delegate.
     */
    var showLoading: ((isLoading: Boolean) -> Unit)? = null

    /**
     * Weak, so once the delegate is collected every later callback becomes a no-op.
     */
    private var _delegate: WeakReference<MMRRewardDetailViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMRRewardDetailViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = if (value == null) null else WeakReference(value)
        }

    private fun calcExchangedRewardStatus() {
        viewModelScope.launch {
            showLoading?.invoke(true)

            // The delegate supplies the current time; the device clock is used only when there is
            // no delegate.
            val systemTime = delegate?.vmGetCurrentTime() ?: System.currentTimeMillis()
            val redeemStatus = try {
                val giftCode = fetchGiftCodeOrNull()
                reward.calcRedeemStatus(userReward, systemTime, giftCode)
            } catch (e: Exception) {
                reward.calcRedeemStatus(userReward, systemTime)
            }

            showLoading?.invoke(false)
            delegate?.vmDidUpdateDetailAfterExchanged(mmrState, reward, redeemStatus)
        }
    }

    /**
     * Returns a code only for gift-code rewards that have a user reward id and do not hide the
     * code field. A failed request also gives null, so status is then computed without a code.
     */
    private suspend fun fetchGiftCodeOrNull(): String? {
        if (reward.rewardType != MMRCat.RewardType.REWARD_TYPE_GIFT_CODE) return null
        val userRewardId = userReward?.id
        if (userRewardId == null || reward.hideCodeField) return null
        return when (val result = repository.fetchUserRewardGiftCode(userRewardId)) {
            is Results.Success -> result.data
            is Results.Failure -> null
        }
    }

    private fun calcLimitConditions() {
        viewModelScope.launch {
            showLoading?.invoke(true)

            // With no delegate the user counts as logged out.
            val logined = delegate?.vmIsAuthed() ?: false

            // The per-user limit request is started before the inventory state is read and is
            // awaited afterwards.
            val limitStateJob = if (reward.hasMaximumExchangesPerUser()) {
                fetchUserLimitState(reward.id)
            } else {
                null
            }

            currentInventoryState = if (reward.hasInventoryState()) {
                reward.inventoryState
            } else {
                null
            }

            // Null when the reward has no per-user maximum or when the request failed.
            maxExchangesPerUserLimitState = limitStateJob?.await()

            val systemTime = delegate?.vmGetCurrentTime() ?: System.currentTimeMillis()
            val detailExchangeLimit = reward.calcExchangeLimit(
                logined,
                mmrState,
                currentInventoryState,
                maxExchangesPerUserLimitState,
                systemTime
            )

            showLoading?.invoke(false)
            delegate?.vmDidUpdateDetailBeforeExchange(mmrState, reward, detailExchangeLimit)
        }
    }

    /**
     * Maps a failed non-Plx exchange: only the three listed validation codes on a network error
     * become ExchangeError. Any other code or error type becomes UnknownError.
     */
    private fun checkExchangedError(result: Results.Failure): MMRExchangeError = when (val error = result.error) {
        is Errors.NetworkError -> when (error.mcdValidationErrorCode) {
            "ERROR_CODE_OUT_OF_STOCK",
            "ERROR_CODE_INCORRECT_EXCHANGE_TIME",
            "ERROR_CODE_USER_PER_REWARD_EXCEED_LIMIT" -> MMRExchangeError.ExchangeError
            else -> MMRExchangeError.UnknownError
        }
        else -> MMRExchangeError.UnknownError
    }

    /**
     * Maps Plx failures by status: 500 and above become UnknownError and anything lower becomes
     * ExchangeError. For example, 409 gives ExchangeError and 503 gives UnknownError. A network
     * error with no code counts as 0, so it also gives ExchangeError. Other error types give
     * UnknownError.
     */
    private fun checkPlxExchangedError(result: Results.Failure): MMRExchangeError = when (val error = result.error) {
        is Errors.NetworkError -> if ((error.code ?: 0) >= 500) MMRExchangeError.UnknownError else MMRExchangeError.ExchangeError
        is CLRError -> if (error.status >= 500) MMRExchangeError.UnknownError else MMRExchangeError.ExchangeError
        else -> MMRExchangeError.UnknownError
    }

    /**
     * A failed request yields null instead of an error, so calcExchangeLimit then gets no per-user
     * limit state.
     */
    private fun fetchUserLimitState(rewardId: Int): Deferred<MMRCat.MaximumExchangesPerUserLimitState?> = viewModelScope.async {
        return@async when (val result = repository.fetchRewardStatesForUser(rewardId)) {
            is Results.Success -> result.data
            is Results.Failure -> null
        }
    }

    /**
     * Polls the order once a second. A fulfilled order leads to fetching the user reward, and a
     * cancelled order reports ExchangeError. Any other status, including a missing order, waits
     * and polls again. A failed request stops polling with UnknownError. Otherwise polling stops
     * only when viewModelScope is cancelled.
     */
    private fun getOrder(rewardId: Int, orderCode: String) {
        viewModelScope.launch {
            when (val result = repository.fetchOrderByOrderCode(orderCode)) {
                is Results.Success -> when (result.data?.status) {
                    MMROrd.OrderStatus.ORDER_STATUS_FULFILLED -> {
                        // The matched status came from result.data?.status, so data is non-null
                        // here.
                        getUserRewardById(result.data!!.userRewardId)
                    }
                    MMROrd.OrderStatus.ORDER_STATUS_CANCELLED -> {
                        delegate?.vmDidExchangeReward(
                            reward,
                            null,
                            MMRExchangeError.ExchangeError
                        )
                    }
                    else -> {
                        delay(1000L)
                        // Each retry launches a new coroutine and the current one then ends, so
                        // coroutines do not pile up inside each other.
                        getOrder(rewardId, orderCode)
                    }
                }
                is Results.Failure -> {
                    delegate?.vmDidExchangeReward(reward, null, MMRExchangeError.UnknownError)
                }
            }
        }
    }

    private fun getUserRewardById(userRewardId: String) {
        viewModelScope.launch {
            when (val result = repository.fetchUserRewardById(userRewardId)) {
                is Results.Success -> {
                    // The refresh is started before the delegate call and updates the points state
                    // and limits on its own.
                    refreshRewardState()
                    delegate?.vmDidExchangeReward(reward, result.data, null)
                }
                is Results.Failure -> {
                    delegate?.vmDidExchangeReward(reward, null, MMRExchangeError.UnknownError)
                }
            }
        }
    }

    private fun loadDataForReadOnly() {
        viewModelScope.launch {
            delegate?.vmDidUpdateRewardDetailReadOnly(reward)
        }
    }

    /**
     * Forwarded only when a config exists and isReadOnly is false or null; read-only configs go
     * through loadDataForReadOnly instead.
     */
    private fun processCampaignUIConfig() {
        campaignConfig?.let {
            if (it.isReadOnly != true) {
                delegate?.vmDidUpdateCampaignUIConfig(it)
            }
        }
    }

    /**
     * A null or empty URL counts as absent and gives a false flag with a null URL. The detail page
     * URL and the terms URL follow the same rule.
     */
    private fun processDetailPageInfo() {
        val detailLinkable: Boolean = !reward.externalDetailPageUrl.isNullOrEmpty()
        val detailPageUrl: String? = if (detailLinkable) {
            reward.externalDetailPageUrl
        } else {
            null
        }
        val showOfferAndCautions: Boolean = !reward.fixedPartnershipTermsConditionsUrl.isNullOrEmpty()
        val offerAndCautionsUrl: String? = if (showOfferAndCautions) {
            reward.fixedPartnershipTermsConditionsUrl
        } else {
            null
        }
        val isOriginalGoods: Boolean = reward.rewardType == MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS
        delegate?.vmDidUpdateDetailPageInfo(
            detailLinkable,
            detailPageUrl,
            showOfferAndCautions,
            offerAndCautionsUrl,
            isOriginalGoods
        )
    }

    /**
     * Switches to after-exchange mode with the given user reward and recomputes redeem status.
     */
    fun changedToAfterExchangedStatus(userReward: MMRCat.UserReward?) {
        this.userReward = userReward
        this.needBackToExchangedList = true
        calcExchangedRewardStatus()
    }

    /**
     * The rewardId argument is what each request sends. The reward field decides whether the Plx
     * path applies and is what the delegate receives.
     */
    fun exchangeRewardAndGetUserReward(rewardId: Int) {
        viewModelScope.launch {
            if (!reward.isPlxReward()) {
                // Non-Plx path: the exchange returns an order code for getOrder to poll. A direct
                // failure is mapped through checkExchangedError.
                when (val result = repository.exchangeReward(rewardId, Endpoint.mmrCardID.toString())) {
                    is Results.Success -> {
                        getOrder(rewardId, result.data)
                    }
                    is Results.Failure -> {
                        delegate?.vmDidExchangeReward(
                            reward,
                            null,
                            checkExchangedError(result)
                        )
                    }
                }
                return@launch
            }

            // The loyalty card instance id is kept in MMRConstants and shared by all instances, so
            // once it is set, later exchanges skip this request.
            if (MMRConstants.LOYALTY_CARD_INSTANCE_ID.isBlank()) {
                when (val result = repository.fetchLoyaltyAccount(Endpoint.mmrCardID)) {
                    is Results.Success -> MMRConstants.LOYALTY_CARD_INSTANCE_ID = result.data?.id.orEmpty()
                    is Results.Failure -> {
                        delegate?.vmDidExchangeReward(
                            reward,
                            null,
                            checkPlxExchangedError(result)
                        )
                        return@launch
                    }
                }
            }

            // Still blank here means the account came back without an id, which is reported as
            // UnknownError.
            if (MMRConstants.LOYALTY_CARD_INSTANCE_ID.isBlank()) {
                delegate?.vmDidExchangeReward(reward, null, MMRExchangeError.UnknownError)
                return@launch
            }

            // Plx path: activating the offer gives an offer unique instance id. That id is used to
            // fetch the offer, which supplies the price and the user reward.
            when (val activation = ConsumerRepository.offerActivation(MMRConstants.LOYALTY_CARD_INSTANCE_ID, rewardId)) {
                is Results.Success -> {
                    when (val offerResult = CLRRepository.getOfferByIdWithoutFilter(rewardId.toString(), activation.data.offerUniqueInstanceId)) {
                        is Results.Success -> {
                            val clrOffer = offerResult.data as CLROffer
                            // The reward is rebuilt with the offer's price, so the delegate and
                            // the limits recomputed by refreshRewardState both see it.
                            reward = reward.toBuilder().setCouponPrice(clrOffer.getPrice()).build()
                            val plxUserReward = clrOffer.toUserReward()
                            refreshRewardState()
                            delegate?.vmDidExchangeReward(reward, plxUserReward, null)
                        }
                        is Results.Failure -> {
                            delegate?.vmDidExchangeReward(
                                reward,
                                null,
                                checkPlxExchangedError(offerResult)
                            )
                        }
                    }
                }
                is Results.Failure -> {
                    delegate?.vmDidExchangeReward(
                        reward,
                        null,
                        checkPlxExchangedError(activation)
                    )
                }
            }
        }
    }

    /**
     * Read-only wins over a known user reward, and a known user reward wins over before-exchange.
     * Detail page info is sent in all three cases, and it may reach the delegate before the
     * branch's own results.
     */
    fun loadData() {
        viewModelScope.launch {
            when {
                campaignConfig?.isReadOnly == true -> loadDataForReadOnly()
                userReward != null -> loadDataForAfterExchanged()
                else -> loadDataForBeforeExchange()
            }

            processDetailPageInfo()
        }
    }

    fun loadDataForAfterExchanged() {
        calcExchangedRewardStatus()
        processCampaignUIConfig()
    }

    /**
     * A placeholder limit (false, Normal, no entries) goes out first so the delegate has something
     * to show before calcLimitConditions reports the computed limit.
     */
    fun loadDataForBeforeExchange() {
        viewModelScope.launch {
            val initializeExchangeLimit = RewardDetailExchangeLimit(
                false,
                ButtonCatKey.Normal,
                emptyList()
            )
            delegate?.vmDidUpdateDetailBeforeExchange(mmrState, reward, initializeExchangeLimit)

            calcLimitConditions()
            processCampaignUIConfig()
        }
    }

    /**
     * On success a null state is replaced by MMRState(false, 0) and limits are recomputed against
     * the new state. On error the previous state is kept and no limits are sent.
     */
    fun refreshRewardState() {
        viewModelScope.launch {
            val isLogined = delegate?.vmIsAuthed() ?: false
            getMMRState(isLogined, true) { state, categories, error ->
                if (error == null) {
                    this@MMRRewardDetailViewModel.mmrState = state ?: MMRState(false, 0)
                    calcLimitConditions()
                }
            }
        }
    }

    /**
     * Picks the follow-up by reward type: a game or download URL by content type, a redemption
     * page for gift codes, a shipping page for original goods, or a coupon. Each case reports
     * either a target or an error message, never both.
     */
    fun useAfterExchangedReward(userReward: MMRCat.UserReward?) {
        viewModelScope.launch {
            val userRewardId = userReward?.id ?: ""
            when (reward.rewardType) {
                MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> {
                    val digitalContentType = reward.digitalContentType

                    val isGame = digitalContentType == MMRCat.DigitalContentType.DIGITAL_CONTENT_TYPE_GAME

                    val urlResult = if (isGame) {
                        repository.fetchUserRewardGameUrl(userRewardId)
                    } else {
                        repository.fetchUserRewardDownloadUrl(userRewardId)
                    }
                    when (urlResult) {
                        is Results.Success -> {
                            val target = if (isGame) {
                                AfterExchangedRewardType.Game(urlResult.data)
                            } else {
                                AfterExchangedRewardType.Download(urlResult.data)
                            }
                            delegate?.vmDidUseAfterExchangedReward(target, null)
                        }
                        is Results.Failure -> {
                            delegate?.vmDidUseAfterExchangedReward(null, urlResult.errorMsg)
                        }
                    }
                }
                MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> {
                    when (val urlResult = repository.fetchGiftCodeRedemptionUrl(userRewardId)) {
                        is Results.Success -> {
                            val target = AfterExchangedRewardType.WebPage(urlResult.data)
                            delegate?.vmDidUseAfterExchangedReward(target, null)
                        }
                        is Results.Failure -> {
                            delegate?.vmDidUseAfterExchangedReward(
                                null,
                                urlResult.errorMsg
                            )
                        }
                    }
                }
                MMRCat.RewardType.REWARD_TYPE_COUPON -> {
                    if (reward.isPlxReward()) {
                        // Plx coupons are built locally from the user reward id with no request.
                        // Without a user reward the coroutine returns and the delegate is not
                        // called.
                        val plxUserReward = userReward ?: return@launch
                        val coupon = McdCoup.RewardCoupon.newBuilder()
                            .setCouponId(plxUserReward.id)
                            .build()
                        delegate?.vmDidUseAfterExchangedReward(AfterExchangedRewardType.Coupon(coupon), null)
                        return@launch
                    }

                    when (val urlResult = repository.fetchUserCouponByMmrUserRewardId(userRewardId)) {
                        is Results.Success -> {
                            if (urlResult.data != null) {
                                val target = AfterExchangedRewardType.Coupon(urlResult.data!!)
                                delegate?.vmDidUseAfterExchangedReward(target, null)
                            } else {
                                delegate?.vmDidUseAfterExchangedReward(null, "Coupon not found")
                            }
                        }
                        is Results.Failure -> {
                            delegate?.vmDidUseAfterExchangedReward(null, urlResult.errorMsg)
                        }
                    }
                }
                MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> {
                    when (val urlResult =
                        repository.fetchUserRewardShippingUrl(userRewardId)) {
                        is Results.Success -> {
                            val target = AfterExchangedRewardType.WebPage(urlResult.data)
                            delegate?.vmDidUseAfterExchangedReward(target, null)
                        }
                        is Results.Failure -> {
                            delegate?.vmDidUseAfterExchangedReward(null, urlResult.errorMsg)
                        }
                    }
                }
                else -> {
                    delegate?.vmDidUseAfterExchangedReward(null, "Unknown reward type")
                }
            }
        }
    }

}
