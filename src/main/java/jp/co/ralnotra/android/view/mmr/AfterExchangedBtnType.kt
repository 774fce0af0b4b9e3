/*
 * Maps each button shown after an exchange to the string resource used for its label.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.R

/**
 * resId refers to an R.string entry and stays the same for each constant.
 */
enum class AfterExchangedBtnType(
    val resId: Int
) {
    MdsCoupon(resId = R.string.mmr_reward_btn_mds_delivery),
    MopCoupon(resId = R.string.mmr_mobile_order),
    GiftCode(resId = R.string.mmr_reward_btn_discount_code),
    GiftCodeHideCode(resId = R.string.mmr_reward_btn_gift_code_hide),
    Download(resId = R.string.mmr_download),
    OriginalGoods(resId = R.string.mmr_proceed_to_delivery)
}
