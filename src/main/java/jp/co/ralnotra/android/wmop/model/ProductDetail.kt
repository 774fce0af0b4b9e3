/*
 * Holds a product and its string-keyed component products, settable only within the class, and
 * converts both into a protobuf ProductDetail, substituting default Product messages for missing
 * values.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/** 商品詳細モデルクラス */
class ProductDetail {

    /** 商品 */
    var product: Product? = null
        private set
    /** コンポーネント商品 */
    var componentProducts: Map<String, Product>? = null
        private set

    /** Converts to [McdApi.ProductDetail] */
    fun toProto(): McdApi.ProductDetail {
        val builder = McdApi.ProductDetail.newBuilder()
        // A null product becomes the default instance, since protobuf builder setters throw on
        // null.
        val product = product?.toProto() ?: McdApi.Product.getDefaultInstance()
        // A null map becomes empty, so no component entries are added.
        val componentProducts = this.componentProducts?.mapValues { (_, v) ->
            v?.toProto() ?: McdApi.Product.getDefaultInstance()
        } ?: mapOf()

        return builder
                .setProduct(product)
                .putAllComponentProducts(componentProducts)
                .build()
    }
}
