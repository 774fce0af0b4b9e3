/*
 * Groups a user's coupons for display and loads the reward state, reporting results to a delegate
 * held only weakly. groupCoupon and groupCoupon4Offer drop expired coupons and bundle the rest by
 * sourceCouponId into GroupedMMRCoupon entries. They cache these per meal category ("breakfast",
 * "lunch", "dinner") or in the offer list. loadData asks the base class for the state, passing the
 * delegate's auth flag, and forwards either the state or an emptied result to vmUpdateRewards.
 * hasError combines the last load error with the flag given to the grouping calls.
 */
package jp.co.ralnotra.android.view.mmr

import java.lang.ref.WeakReference
import jp.co.ralnotra.android.kotlinx.isExpired
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

class MMRCouponViewModel @JvmOverloads constructor(
    repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMRCouponViewModelDelegate
) :
    MMRBaseViewModel(repository) {

    var error: String? = null

    /**
     * Held weakly so the view model does not keep the delegate alive, and cleared in onCleared so
     * later callbacks are skipped.
     */
    private var _delegate: WeakReference<MMRCouponViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMRCouponViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            // Assigning null drops the reference instead of wrapping null.
            _delegate = if (value != null) WeakReference(value) else null
        }

    var mmrState: MMRState? = null

    /**
     * Stays null until a grouping method runs, and hasError treats null as false.
     */
    var mmrCouponHasError: Boolean? = null

    var mmrCoupon4Offer: MutableList<GroupedMMRCoupon> = mutableListOf()

    private var mmrCoupon4Breakfast: MutableList<GroupedMMRCoupon> = mutableListOf()
    private var mmrCoupon4Lunch: MutableList<GroupedMMRCoupon> = mutableListOf()
    private var mmrCoupon4Dinner: MutableList<GroupedMMRCoupon> = mutableListOf()

    private var mmrCoupon4BreakfastMap: MutableMap<String, Coupon> = mutableMapOf()
    private var mmrCoupon4LunchMap: MutableMap<String, Coupon> = mutableMapOf()
    private var mmrCoupon4DinnerMap: MutableMap<String, Coupon> = mutableMapOf()

    /**
     * Passed to the delegate on each successful state update; updateAsEmptyRewards resets it to
     * empty.
     */
    private var groupedRewards: List<GroupedMMRCoupon> = emptyList()
    private var exchangeableRewards: List<MMRCat.Reward> = emptyList()

    private fun handleUserRewardsUpdate(mmrState: MMRState) {
        // Clears the error left by an earlier failed load, so hasError reflects this success.
        error = null
        delegate?.vmUpdateRewards(mmrState, groupedRewards, error)
    }

    /**
     * An unknown category gets a fresh list each call, so its groups are returned to the caller
     * but not kept.
     */
    private fun mmrCouponList(category: String): MutableList<GroupedMMRCoupon> {
        return when (category) {
            "breakfast" -> {
                mmrCoupon4Breakfast
            }
            "lunch" -> {
                mmrCoupon4Lunch
            }
            "dinner" -> {
                mmrCoupon4Dinner
            }
            else -> {
                mutableListOf()
            }
        }
    }

    /**
     * Reports an empty reward list with the throwable's message; a throwable without a message, or
     * none at all, leaves error null.
     */
    private fun updateAsEmptyRewards(err: Throwable?, mmrState: MMRState?) {
        error = err?.message
        groupedRewards = emptyList()
        exchangeableRewards = emptyList()
        delegate?.vmUpdateRewards(mmrState, emptyList(), error)
    }

    /**
     * With mmrHasError true it returns empty and leaves the category caches as they were.
     * Otherwise it clears both caches and refills them: the map by instanceId (a repeated id keeps
     * the last coupon) and the list with one group per sourceCouponId. Coupons with a null
     * sourceCouponId enter the map but no group. Example: A1 and A2 from "a", B1 from "b" and an
     * expired A3 give groups a (count 2) and b (count 1).
     */
    fun groupCoupon(coupons: List<Coupon>, category: String, mmrHasError: Boolean): List<GroupedMMRCoupon> {
        mmrCouponHasError = mmrHasError
        if (mmrHasError) {
            return emptyList()
        }
        val mmrCoupons = mutableListOf<GroupedMMRCoupon>()
        val mmrCouponList = mmrCouponList(category)
        val mmrCouponMap = mmrCouponMap(category)
        mmrCouponMap.clear()
        mmrCouponList.clear()
        val filteredCoupons = coupons.filter { !it.isExpired }
        filteredCoupons.forEach { mmrCouponMap[it.instanceId] = it }
        mmrCoupons.addAll(filteredCoupons.groupBy { it.sourceCouponId }
            .mapNotNull { (sourceCouponId, coupons) ->
                sourceCouponId?.let {
                    GroupedMMRCoupon(
                        id = it,
                        coupons = coupons.toMutableList(),
                        count = coupons.size
                    )
                }
            })
        mmrCouponList.addAll(mmrCoupons)
        // Returns the cached list itself, so a later call for the same category changes the list a
        // caller holds.
        return mmrCouponList
    }

    /**
     * Unlike groupCoupon, this regroups even when mmrHasError is true; the flag is only recorded.
     */
    fun groupCoupon4Offer(coupons: List<Coupon>, mmrHasError: Boolean): List<GroupedMMRCoupon> {
        mmrCouponHasError = mmrHasError
        mmrCoupon4Offer.clear()
        val mmrCoupons = mutableListOf<GroupedMMRCoupon>()
        coupons.filter{!it.isExpired}.let {
            mmrCoupons.addAll(it.groupBy { it.sourceCouponId }
                .mapNotNull { (sourceCouponId, coupons) ->
                    sourceCouponId?.let {
                        GroupedMMRCoupon(
                            id = it,
                            coupons = coupons.toMutableList(),
                            count = coupons.size
                        )
                    }
                })
        }
        mmrCoupon4Offer.addAll(mmrCoupons)
        return mmrCoupon4Offer
    }

    fun loadData() {
        // A missing delegate counts as not authenticated. A state takes precedence over an error,
        // and if both are null nothing is reported.
        getMMRState(delegate?.vmIsAuthed() ?: false) { mmrState, _, error ->
            if (mmrState != null) {
                this.mmrState = mmrState
                handleUserRewardsUpdate(mmrState)
            } else if (error != null) {
                updateAsEmptyRewards(error, null)
            }
        }
    }

    /**
     * Unknown categories get a new empty map, so entries written to it are not kept.
     */
    fun mmrCouponMap(category: String): MutableMap<String, Coupon> {
        return when (category) {
            "breakfast" -> {
                mmrCoupon4BreakfastMap
            }
            "lunch" -> {
                mmrCoupon4LunchMap
            }
            "dinner" -> {
                mmrCoupon4DinnerMap
            }
            else -> {
                mutableMapOf()
            }
        }
    }

    val hasError: Boolean
        get() = error != null || mmrCouponHasError == true

    override fun onCleared() {
        super.onCleared()
        // Dropping the delegate after base cleanup makes later load callbacks report to no one.
        _delegate = null
    }
}
