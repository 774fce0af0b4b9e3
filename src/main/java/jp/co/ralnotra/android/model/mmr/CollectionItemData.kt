/*
 * Pairs one MMRCat.Collection with a list of MMRCat.Reward entries.
 */
package jp.co.ralnotra.android.model.mmr

import jp.co.ralnotra.android.wmop.model.proto.MMRCat

data class CollectionItemData(
    val collection: MMRCat.Collection,
    val rewards: List<MMRCat.Reward>
)
