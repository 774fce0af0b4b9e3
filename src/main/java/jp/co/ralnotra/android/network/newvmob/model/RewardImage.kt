/*
 * Holds one image in a Reward's images list; every value may be null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class RewardImage(
    val type: String? = null,
    val file: String? = null,
    val description: String? = null
)
