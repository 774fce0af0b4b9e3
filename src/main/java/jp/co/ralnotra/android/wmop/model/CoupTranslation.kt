/*
 * Holds the en and ja strings and converts them into a protobuf McdTranslation.Translation
 * message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

data class CoupTranslation(
        val en: String,
        val ja: String
) {
    fun toProto(): McdTranslation.Translation = McdTranslation.Translation.newBuilder().setEn(en).setJa(ja).build()
}
