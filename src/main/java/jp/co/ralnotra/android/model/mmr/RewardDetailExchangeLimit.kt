/*
 * Holds a redeemable flag, a ButtonCatKey and an ordered list of ExchangeCondition values.
 */
package jp.co.ralnotra.android.model.mmr

data class RewardDetailExchangeLimit(
    val isRedeemable: Boolean,
    val buttonCatKey: ButtonCatKey,
    val conditions: List<ExchangeCondition>,
)
