/*
 * Holds the product codes, a store-menu flag and two translated titles of one sub-collection, and
 * toProto copies them into an McdApi.CustomizedCollection.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * A sub-collection of a menu collection, with its own titles.
 */
class CustomizedCollection {
    val productCodes: List<String>? = null
    val displayOnJmaStoreMenu: Boolean? = null
    val tTitle: Translation? = null
    val tSubTitle: Translation? = null

    fun toProto(): McdApi.CustomizedCollection {
        // Null codes add nothing, a null flag becomes false, and a null title becomes the default
        // McdDir.Translation.
        return McdApi.CustomizedCollection.newBuilder()
            .addAllProductCodes(productCodes ?: emptyList())
            .setDisplayOnJmaStoreMenu(displayOnJmaStoreMenu ?: false)
            .setTTitle(tTitle?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTSubTitle(tSubTitle?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .build()
    }
}
