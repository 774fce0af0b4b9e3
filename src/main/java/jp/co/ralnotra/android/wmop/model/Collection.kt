/*
 * Converts a collection record, whose fields may all be null, into the McdApi.Collection protobuf
 * message, using an empty string, empty list or default Translation for each missing value.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir

class Collection {
    val id: String? = null
    val tName: Translation? = null
    val productCodes: List<String>? = null
    val collectionId: String? = null
    val customizedCollections: List<CustomizedCollection>? = null

    /**
     * Nulls are replaced because generated protobuf setters reject null; nested translations and
     * customized collections are converted through their own toProto calls.
     */
    fun toProto(): McdApi.Collection {
        return McdApi.Collection.newBuilder()
            .setId(id ?: "")
            .setTName(tName?.let { it.toProto() } ?: McdDir.Translation.getDefaultInstance())
            .addAllProductCodes(productCodes ?: emptyList())
            .setCollectionId(collectionId ?: "")
            .addAllCustomizedCollections(
                (customizedCollections ?: emptyList<CustomizedCollection>()).map { it.toProto() }
            )
            .build()
    }
}
