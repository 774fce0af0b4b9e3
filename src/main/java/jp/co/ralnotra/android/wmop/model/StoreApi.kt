/*
 * Holds four connection root URLs that only this class can assign, and converts them into the
 * McdDir.StoreApi protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class StoreApi {


    /**
     * 接続先URL
     */
    var catRootUrl: String? = null
        private set

    var ordRootUrl: String? = null
        private set

    var resvRootUrl: String? = null
        private set

    var tidRootUrl: String? = null
        private set

    /**
     * proto class にコンバートします
     * @return proto class
     */
    fun toProto(): McdDir.StoreApi {
        // Each null URL is sent as an empty string, because protobuf string setters throw on null.
        return McdDir.StoreApi.newBuilder()
            .setOrdRootUrl(ordRootUrl ?: "")
            .setCatRootUrl(catRootUrl ?: "")
            .setResvRootUrl(resvRootUrl ?: "")
            .setTidRootUrl(tidRootUrl ?: "")
            .build()
    }

}
