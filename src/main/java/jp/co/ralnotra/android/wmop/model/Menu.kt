/*
 * Holds nullable menu data and converts it to McdDir protobuf messages; Product.toProto calls
 * Images.toProto, which calls Image.toProto, so a product converts as one nested tree.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class Menu {

    // The directory's menu carries no fields of its own
    fun toProto(): McdDir.Menu = McdDir.Menu.getDefaultInstance()

    class Product {
        var productCode: String? = null

        // A null price is sent as 0, so on the wire it cannot be told apart from a price of zero.
        var price: Int? = null

        var name: String? = null

        var images: Images? = null

        var isCoupon: Boolean? = null

        var tName: Translation? = null

        class Images {
            var small: Image? = null

            /**
             * A null small image is sent as an empty Image message rather than left out.
             */
            fun toProto(): McdDir.Menu.Product.Images = McdDir.Menu.Product.Images.newBuilder()
                .setSmall(small?.toProto() ?: McdDir.Image.getDefaultInstance())
                .build()
        }

        // Missing fields are sent as their protobuf defaults.
        fun toProto(): McdDir.Menu.Product = McdDir.Menu.Product.newBuilder()
                .setImages(images?.toProto() ?: McdDir.Menu.Product.Images.getDefaultInstance())
                .setProductCode(productCode ?: "")
                .setPrice(price ?: 0)
                .setName(name ?: "")
                .setTName(tName?.toProto() ?: McdDir.Translation.getDefaultInstance())
                .setIsCoupon(isCoupon ?: false)
                .build()
    }
}
