/*
 * Mutable holder for one reward's redemption state; every field is optional, and isGoods defaults
 * to false.
 */
package jp.co.ralnotra.android.view.mmr

class RedeemStatus(
    var rewardId: Int? = null,
    var userRewardId: String? = null,
    var expireMsg: String? = null,
    var expireColorIsRed: Boolean? = null, // expireMsg red color
    var giftCode: String? = null,
    var afterExchangedBtnType: AfterExchangedBtnType? = null,
    var isGoods: Boolean = false,
)
