/*
 * Splits a collection's rewards into display categories and reports them, with the user's cached
 * points, to a weakly held delegate. loadData reads the points from the cached MMRState, reports
 * them first, then builds the categories. In coupon mode, rewards the opted-in user can afford
 * that are also available go in an exchangeable group, and the rest go in an unexchangeable group.
 * Otherwise a single group holds every reward. Empty groups are left out.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.kotlinx.isAvailable
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

class MMRCouponsViewModel(collectionItemData: CollectionItemData?, private val isCouponType: Boolean,delegate: MMRCouponsViewModelDelegate)
    : ViewModel() {

    /**
     * Weak so the view model does not keep the delegate alive; onCleared sets it to null.
     */
    private var _delegate: WeakReference<MMRCouponsViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMRCouponsViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = if (value != null) WeakReference(value) else null
        }

    /**
     * A null collection gives no rewards, so loadData then reports an empty category list.
     */
    private val rewards = collectionItemData?.rewards ?: emptyList()

    /**
     * Reused across calls: each builder clears and returns this same list, so a list already given
     * to the delegate changes on the next loadData.
     */
    private var categories: MutableList<MMRRewardCategory> = mutableListOf()

    private fun getCouponTypeCategories(userPoints: Int): List<MMRRewardCategory> {
        categories.clear()
        val optedIn = MMRState.getCached()?.isOptedIn == true
        var exchangeableRewards = mutableListOf<MMRCat.Reward>()
        if (optedIn) {
            rewards.forEach {
                // With 300 points, an available 200-point reward qualifies, while a 500-point
                // reward or an unavailable one does not.
                if (it.pointsRequired <= userPoints && it.isAvailable()) {
                    exchangeableRewards.add(it)
                }
            }
        }
        var unexchangeableRewards = if (optedIn) {
            // Uses the same test as above, so each reward lands in exactly one group; a user who
            // is not opted in gets every reward here.
            rewards.filterNot { it.pointsRequired <= userPoints && it.isAvailable() }
        } else {
            rewards
        }
        if (exchangeableRewards.isNotEmpty()) {
            categories.add(
                MMRRewardCategory(
                    R.string.mmr_reward_list_state_exchangeable,
                    rewards = exchangeableRewards
                )
            )
        }
        if (unexchangeableRewards.isNotEmpty()) {
            categories.add(
                MMRRewardCategory(
                    R.string.mmr_reward_list_state_unexchangeable, iconResId = R.drawable.ic_mmr_rewards_unexchange,
                    rewards = unexchangeableRewards
                )
            )
        }
        return categories
    }

    private fun getNonCouponTypeCategories(): List<MMRRewardCategory> {
        categories.clear()
        if (rewards.isNotEmpty()) {
            categories.add(MMRRewardCategory(rewards = rewards))
        }
        return categories
    }


    fun loadData() {
        // No cached state means 0 points, which still gets reported.
        val userPoints = MMRState.getCached()?.points ?: 0
        delegate?.vmDidUpdateUserPoints(userPoints)
        val categories = if (isCouponType) {
            getCouponTypeCategories(userPoints)
        } else {
            getNonCouponTypeCategories()
        }
        delegate?.vmDidUpdateCategories(categories)
    }

    override fun onCleared() {
        super.onCleared()
        _delegate = null
    }
}
