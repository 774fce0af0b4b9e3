/*
 * Holds a product's codes, prices and component lists, and turns them into an McdApi.Product
 * protobuf message. Every property has a private setter, so code outside the class can only read
 * it; toProto converts each nested Price, NullPrice and Component through that type's own toProto.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class Product {
    var productCode: String? = null
        private set
    var productClass: String? = null
        private set
    var dayPart: String? = null
        private set
    var priceList: List<Price>? = null
        private set
    /**
     * A null value here is sent as McdApi.NullPrice.getDefaultInstance(), not left unset.
     */
    var price: NullPrice? = null
        private set
    var prePrice: NullPrice? = null
        private set
    var deliveryPrice: NullPrice? = null
        private set
    var deliveryPrePrice: NullPrice? = null
        private set
    var choiceFilteringOption: String? = null
        private set
    var choiceCategory: String? = null
        private set
    var composition: List<Component>? = null
        private set
    var choices: List<Component>? = null
        private set
    var canAdds: List<Component>? = null
        private set
    var comments: List<Component>? = null
        private set
    var autoCondiments: List<Component>? = null
        private set

    fun toProto(): McdApi.Product {
        // Protobuf setters throw on null, so every null falls back to a default: a null string
        // becomes "", and a null list adds no entries. A null productCode therefore reads back as
        // "", the same as an empty code.
        val builder =
            McdApi.Product.newBuilder()
                .setProductCode(productCode ?: "")
                .setProductClass(productClass ?: "")
                .setDayPart(dayPart ?: "")
                .addAllPriceList((priceList ?: listOf()).map { it.toProto() })
                .setPrice(price?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
                .setPrePrice(prePrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
                .setDeliveryPrice(deliveryPrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
                .setDeliveryPrePrice(deliveryPrePrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
                .setChoiceFilteringOption(choiceFilteringOption ?: "")
                .setChoiceCategory(choiceCategory ?: "")
                .addAllComposition((composition ?: listOf()).map { it.toProto() })
                .addAllChoices((choices ?: listOf()).map { it.toProto() })
                .addAllCanAdds((canAdds ?: listOf()).map { it.toProto() })
                .addAllComments((comments ?: listOf()).map { it.toProto() })
                .addAllAutoCondiments((autoCondiments ?: listOf()).map { it.toProto() })

        // The built message is immutable and reflects the property values at the moment of this
        // call.
        return builder.build()
    }
}
