/*
 * Wraps a single non-null aldabexMobileUid; equality compares that value alone.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class AldabexRequest(
    val aldabexMobileUid: String,
)
