/*
 * Converts a RequestMeta annotation into a RequestMetaData by copying its three fields unchanged.
 */
@file:JvmName("RequestMetaKt")

package jp.co.ralnotra.android.network.newvmob.model

fun RequestMeta.toRequestMetaData(): RequestMetaData {
    return RequestMetaData(
            authenticationType,
            needAccessToken,
            needRefreshToken
    )
}
