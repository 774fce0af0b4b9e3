/*
 * Callbacks a coupon view model uses to report rewards and ask about authentication.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.MMRState

interface MMRCouponViewModelDelegate {
    fun vmUpdateRewards(mmrState: MMRState?, rewards: List<GroupedMMRCoupon>, error: String?)
    fun vmIsAuthed(): Boolean
}
