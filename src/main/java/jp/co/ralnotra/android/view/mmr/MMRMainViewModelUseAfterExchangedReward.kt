/*
 * Extension on MMRMainViewModel that turns an already exchanged reward into the next action for
 * the UI. It chooses a repository call by reward type and reports the outcome through
 * delegate.vmDidUseAfterExchangedReward. Every branch ends in exactly one delegate call, either
 * with an AfterExchangedRewardType and a null error or with a null type and an error message. The
 * delegate is reached through a safe call, so when it is null the result is dropped.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg

/**
 * Suspends while the repository call runs. The PLX coupon path and unknown reward types finish
 * without any repository call.
 */
suspend fun MMRMainViewModel.useAfterExchangedReward(
    reward: MMRCat.Reward,
    userReward: MMRCat.UserReward,
    mmrTracks: MMRTracks?
) {
    // A null id is replaced so that every repository call receives a non-null argument.
    val userRewardId = userReward.id ?: ""

    when (reward.rewardType) {
        MMRCat.RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> {
            // Game content fetches a game URL and maps to Game; every other digital content type
            // fetches a download URL and maps to Download.
            val isGame = reward.digitalContentType == MMRCat.DigitalContentType.DIGITAL_CONTENT_TYPE_GAME
            val result = if (isGame) {
                repository.fetchUserRewardGameUrl(userRewardId)
            } else {
                repository.fetchUserRewardDownloadUrl(userRewardId)
            }
            when (result) {
                is Results.Success -> {
                    val redeemType = if (isGame) {
                        // The URL payload is cast to String and wrapped by kind, so the delegate
                        // can tell a game link from a download link.
                        AfterExchangedRewardType.Game(result.data as String)
                    } else {
                        AfterExchangedRewardType.Download(result.data as String)
                    }
                    delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, redeemType, null)
                }
                is Results.Failure -> {
                    delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, result.errorMsg)
                }
            }
        }

        MMRCat.RewardType.REWARD_TYPE_GIFT_CODE -> {
            when (val result = repository.fetchGiftCodeRedemptionUrl(userRewardId)) {
                is Results.Success -> {
                    delegate?.vmDidUseAfterExchangedReward(
                        reward, userReward, mmrTracks,
                        AfterExchangedRewardType.WebPage(result.data as String),
                        null
                    )
                }
                is Results.Failure -> {
                    delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, result.errorMsg)
                }
            }
        }

        MMRCat.RewardType.REWARD_TYPE_COUPON -> {
            // isPlxReward splits coupon rewards. PLX ones are built locally with no network call,
            // while the rest are looked up through the repository.
            if (reward.isPlxReward()) {
                // PLX rewards are used directly as a coupon keyed by the user reward id
                val coupon = McdCoup.RewardCoupon.newBuilder()
                    .setCouponId(userReward.id)
                    .build()
                delegate?.vmDidUseAfterExchangedReward(
                    reward, userReward, mmrTracks,
                    AfterExchangedRewardType.Coupon(coupon),
                    null
                )
            } else {
                when (val result = repository.fetchUserCouponByMmrUserRewardId(userRewardId)) {
                    is Results.Success -> {
                        val coupon = result.data
                        // A successful lookup may still carry no coupon, and that case is reported
                        // with the error "Coupon not found".
                        if (coupon != null) {
                            delegate?.vmDidUseAfterExchangedReward(
                                reward, userReward, mmrTracks,
                                AfterExchangedRewardType.Coupon(coupon),
                                null
                            )
                        } else {
                            delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, "Coupon not found")
                        }
                    }
                    is Results.Failure -> {
                        delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, result.errorMsg)
                    }
                }
            }
        }

        MMRCat.RewardType.REWARD_TYPE_ORIGINAL_GOODS -> {
            // Original goods resolve to a shipping URL delivered as a WebPage, the same type that
            // gift codes use.
            when (val result = repository.fetchUserRewardShippingUrl(userRewardId)) {
                is Results.Success -> {
                    delegate?.vmDidUseAfterExchangedReward(
                        reward, userReward, mmrTracks,
                        AfterExchangedRewardType.WebPage(result.data as String),
                        null
                    )
                }
                is Results.Failure -> {
                    delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, result.errorMsg)
                }
            }
        }

        else -> {
            // Any other reward type ends with an error and makes no repository call.
            delegate?.vmDidUseAfterExchangedReward(reward, userReward, mmrTracks, null, "Unknown reward type")
        }
    }
}
