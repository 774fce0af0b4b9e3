/*
 * Maps each redeem-button state to a string resource and resolves its label; only
 * InsufficientPoints carries data, a point count formatted into its string, while every other case
 * is a singleton whose resource is used unchanged.
 */
package jp.co.ralnotra.android.model.mmr

import android.content.Context
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

sealed class ButtonCatKey(val stringResId: Int) {
    object Expired : ButtonCatKey(R.string.mmr_reward_detail_service_end)
    object MaxLimitReached : ButtonCatKey(R.string.mmr_reward_detail_max_reached)
    object Free : ButtonCatKey(R.string.mmr_reward_detail_free)
    object OutOfStock : ButtonCatKey(R.string.mmr_reward_detail_outofstock)
    data class InsufficientPoints(val points: Int) :
        ButtonCatKey(R.string.mmr_reward_detail_not_enough_point_s)

    object OutOfStockGoods : ButtonCatKey(R.string.mmr_reward_detail_outofstock_goods)
    object OutOfStockGiftCodes : ButtonCatKey(R.string.mmr_monthly_limit_reached)
    object NotOptIn : ButtonCatKey(R.string.mmr_reward_detail_not_opt_in)
    object Normal : ButtonCatKey(R.string.mmr_redeem)

    fun getDisplayText(context: Context): String {
        /**
         * Only this case passes a format argument: for example, points 1500 becomes "1500", goes
         * through getFormattedAmount, and the result fills the resource's placeholder.
         */
        return if (this is InsufficientPoints) {
            context.getString(
                stringResId,
                CommonUtils.getFormattedAmount(points.toString())
            )
        } else {
            context.getString(stringResId)
        }
    }

}
