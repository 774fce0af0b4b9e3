/*
 * Represents what an exchanged reward leads to: either a coupon payload, or a URL to open as a
 * download, a game or a web page.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

sealed class AfterExchangedRewardType {
    data class Coupon(val rewardCoupon: McdCoup.RewardCoupon) : AfterExchangedRewardType()
    data class Download(val url: String) : AfterExchangedRewardType()
    data class Game(val url: String) : AfterExchangedRewardType()
    data class WebPage(val url: String) : AfterExchangedRewardType()
}
