/*
 * Looks up a reward definition for each available user reward and hands the resulting list to a
 * weakly held delegate. loadData builds the list in viewModelScope and then calls the delegate
 * once.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MMRUserRewardsViewModel(
  delegate: MMRUserRewardsViewModelDelegate,
  private var _availableUserRewards: List<MMRCat.UserReward>?,
  private var _rewardsMap: Map<Int, MMRCat.Reward>?,
  private var _plxRewardsMap: Map<Int, MMRCat.Reward>?
) : ViewModel() {
  /**
   * Held weakly so this view model does not keep the delegate alive; once it is collected, the
   * getter returns null.
   */
  private var _delegate: WeakReference<MMRUserRewardsViewModelDelegate>? =
    WeakReference(delegate)

  // MARK: - Dependencies
  var delegate: MMRUserRewardsViewModelDelegate?
    get() = _delegate?.get()
    set(value) {
      _delegate = value?.let { WeakReference(it) }
    }

  // MARK: - Load data
  fun loadData() {
    viewModelScope.launch {
      val availableRewardItems = async {
        // A reward id found in neither map is dropped, and the first map wins when both hold the
        // id.
        _availableUserRewards?.mapNotNull {
          (_rewardsMap?.get(it.rewardId) ?: _plxRewardsMap?.get(it.rewardId))?.let { reward ->
            UserRewardItemData(
              reward = reward,
              userReward = it
            )
          }
        }
      }

      // A null source list arrives as an empty list, and nothing is sent once the delegate is
      // gone.
      delegate?.vmDidFetchUserRewards(
        availableRewardItems.await() ?: emptyList()
      )
    }
  }

}
