/*
 * Holds optional ja and en strings and builds the McdDir.Translation proto message from them.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

data class Translation(
    val ja: String? = null,
    val en: String? = null,
) {
    /**
     * Null fields are sent as empty strings, because protobuf builder setters throw on null.
     */
    fun toProto() = McdDir.Translation.newBuilder()
        .setJa(ja ?: "")
        .setEn(en ?: "")
        .build()
}
