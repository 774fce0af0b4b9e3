/*
 * Holds up to three image URL variants and converts them into the protobuf McdDir.ImagePacket
 * message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

data class ImagePacket(
    val url3x: String? = null,
    val url2x: String? = null,
    val url: String? = null
) {

    /**
     * Each null URL becomes an empty string, because generated protobuf setters do not accept
     * null.
     */
    fun toProto(): McdDir.ImagePacket =
        McdDir.ImagePacket.newBuilder()
            .setUrl3X(url3x ?: "")
            .setUrl2X(url2x ?: "")
            .setUrl(url ?: "")
            .build()

}
