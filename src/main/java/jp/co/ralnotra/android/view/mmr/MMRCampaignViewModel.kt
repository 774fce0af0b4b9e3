/*
 * Fetches loyalty points, opt-in state and reward details through the repository and reports each
 * result to a weakly held delegate. Public methods either launch a coroutine on viewModelScope or
 * use getMMRState, and every outcome, success or failure, reaches the delegate as a value plus an
 * optional error. Reward lookups go through getReward, which fills rewardsMap from the menu fetch
 * on first use and serves later lookups from that cache.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.Reward
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MMRCampaignViewModel(
    repository: IMMRRepository = MMRRepository
) : MMRBaseViewModel(repository) {

    /**
     * A weak reference does not keep the delegate alive; once it is collected, the getter returns
     * null and every delegate?. call is skipped.
     */
    private var _delegate: WeakReference<MMRCampaignViewModelDelegate>? = null
    var delegate: MMRCampaignViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = if (value != null) { WeakReference(value) } else null
        }

    /**
     * Reward cache keyed by reward id. It stays empty after a failed load, so the next lookup
     * fetches the menu again.
     */
    private var rewardsMap: Map<Int, Reward> = emptyMap()

    /**
     * Calls the callback once: with the reward, or with null and an error message when the load
     * fails or the id is absent from the map.
     */
    private suspend fun getReward(id: String, callback: (Reward?, String?) -> Unit) {
        // A non-numeric id becomes 0. For example, "abc" maps to 0 and only finds a reward if the
        // map has a key of 0.
        val rewardId = id.toIntOrNull() ?: 0
        if (rewardsMap.isNotEmpty()) {
            val reward = rewardsMap[rewardId]
            if (reward != null) {
                callback(reward, null)
            } else {
                callback(null, "reward not found")
            }
        } else {
            loadRewardsMap { map, error ->
                rewardsMap = map
                if (error != null) {
                    callback(null, error)
                } else {
                    val reward = map[rewardId]
                    if (reward != null) {
                        callback(reward, null)
                    } else {
                        callback(null, "reward not found")
                    }
                }
            }
        }
    }

    private suspend fun loadRewardsMap(callback: (Map<Int, Reward>, String?) -> Unit) {
        when (val response = repository.fetchMmrMenu()) {
            is Results.Success -> {
                callback(response.data.rewardsMap, null)
            }
            is Results.Failure -> {
                callback(emptyMap(), response.error.message)
            }
        }
    }

    fun getLoyaltyCardInstance() {
        viewModelScope.launch {
            when (val response = repository.fetchLoyaltyCardInstance()) {
                is Results.Success -> {
                    // A missing account reports 0 points with no error, the same as a zero
                    // balance.
                    val account: LoyaltyAccount? = response.data.first
                    delegate?.vmDidGetLoyaltyCardInstance(account?.pointsBalance ?: 0, null)
                }
                is Results.Failure -> {
                    delegate?.vmDidGetLoyaltyCardInstance(0, response.error.message)
                }
            }
        }
    }

    fun getOptInStatus() {
        // Without a delegate the flag is false. The delegate's auth answer is passed as
        // getMMRState's first argument.
        val isLowMode = delegate?.vmIsAuthed() ?: false
        getMMRState(isLowMode, true) { state, _, error ->
            delegate?.vmDidGetOptInStatus(state?.isOptedIn ?: false, error)
        }
    }

    fun getRewardToShow(id: String) {
        viewModelScope.launch {
            getReward(id) { reward, error ->
                delegate?.vmDidGetRewardToShow(reward, error)
            }
        }
    }

    /**
     * Fetches the user reward, then resolves its reward id through getReward. rewardType and
     * rewardTypeName are only passed through to the delegate.
     */
    fun getUserRewardToShow(id: String, rewardType: RewardTierType, rewardTypeName: String) {
        viewModelScope.launch {
            when (val response = repository.fetchUserRewardById(id)) {
                is Results.Success -> {
                    val userReward = response.data
                    val rewardId = userReward?.rewardId ?: 0
                    // A null user reward yields id 0, so it takes this branch along with negative
                    // ids. The possibly null userReward is still handed to the delegate.
                    if (rewardId <= 0) {
                        delegate?.vmDidGetUserRewardToShow(
                            null,
                            userReward,
                            rewardType,
                            rewardTypeName,
                            "reward id is invalid"
                        )
                    } else {
                        // The id is turned back into a String because getReward parses its id from
                        // a string.
                        getReward(rewardId.toString()) { reward, error ->
                            delegate?.vmDidGetUserRewardToShow(reward, userReward, rewardType, rewardTypeName, error)
                        }
                    }
                }
                is Results.Failure -> {
                    delegate?.vmDidGetUserRewardToShow(
                        null,
                        null,
                        rewardType,
                        rewardTypeName,
                        response.error.message
                    )
                }
            }
        }
    }

    fun refreshLoyaltyCardInstance() {
        val isLowMode = delegate?.vmIsAuthed() ?: false
        getMMRState(isLowMode, true) { mmrState, _, error ->
            EventBus.getDefault().post(MMRStateChangedEvent())
            delegate?.vmDidRefreshLoyaltyCardInstance(mmrState?.points ?: 0, error)
        }
    }
}
