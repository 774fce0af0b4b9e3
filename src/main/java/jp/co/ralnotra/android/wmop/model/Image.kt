/*
 * Holds an optional image packet and size, and converts them into a McdDir.Image protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

data class Image(
    val imagePacket: ImagePacket? = null,
    val width: Int? = null,
    val height: Int? = null
) {
    /**
     * Null fields become defaults, so Image() yields the default packet with width and height 0.
     */
    fun toProto(): McdDir.Image = McdDir.Image.newBuilder()
        .setImagePacket(imagePacket?.toProto() ?: McdDir.ImagePacket.getDefaultInstance())
        .setWidth(width ?: 0)
        .setHeight(height ?: 0)
        .build()

}
