/*
 * Holds one offer instance identifier as an immutable, non-null string.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class ActivationPlxReward(
    val offerUniqueInstanceId: String,
)
