package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * Whether a group product has a detail URL.
 */
class NullUrl {
    var valid: Boolean? = null
        private set

    fun toProto(): McdApi.GroupProduct.NullUrl = McdApi.GroupProduct.NullUrl.newBuilder().setValid(valid ?: false).build()
}
