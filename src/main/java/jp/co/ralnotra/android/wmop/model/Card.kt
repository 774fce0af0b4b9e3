package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * A card entry of a directory store; it carries no data the app reads.
 */
class Card {
    fun toProto(): McdDir.Store.Card = McdDir.Store.Card.getDefaultInstance()
}
