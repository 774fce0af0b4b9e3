/*
 * Carries three URL strings and copies them unchanged into a new McdRetinaImage.RetinaImage
 * protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage

data class RetinaImage(val url: String,
                       val url2x: String,
                       val url3x: String) {
    /**
     * Each call builds a fresh message, with url2x and url3x going to setUrl2X and setUrl3X.
     */
    fun toProto(): McdRetinaImage.RetinaImage {
        val builder = McdRetinaImage.RetinaImage.newBuilder()
        return builder
            .setUrl(url)
            .setUrl2X(url2x)
            .setUrl3X(url3x)
            .build()
    }
}
