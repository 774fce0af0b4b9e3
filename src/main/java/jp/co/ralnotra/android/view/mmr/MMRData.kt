/*
 * Bundles a reward state, grouped coupons and an error flag into one value.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.MMRState

data class MMRData(
    val mmrState: MMRState?,
    val mmrCoupons: List<GroupedMMRCoupon>,
    val error: Boolean
)
