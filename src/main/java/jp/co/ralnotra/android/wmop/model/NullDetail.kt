package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * Whether a group product has a detail page.
 */
class NullDetail {
    var valid: Boolean? = null
        private set

    fun toProto(): McdApi.GroupProduct.NullDetail = McdApi.GroupProduct.NullDetail.newBuilder().setValid(valid ?: false).build()
}
