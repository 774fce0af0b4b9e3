/*
 * Holds one menu component's quantities, four optional prices, thresholds, linked product codes
 * and default flag; each field starts null and has a private setter, and toProto turns them into
 * an McdApi.Component.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * A product's composition, choice, can-add, comment or auto-condiment entry, as the menu JSON
 * gives it. Missing values become the proto's defaults.
 */
class Component {
    var productCode: String? = null
        private set
    var minQuantity: Int? = null
        private set
    var maxQuantity: Int? = null
        private set
    var defaultQuantity: Int? = null
        private set
    /**
     * There are four separate prices, the plain and pre prices and their delivery counterparts,
     * and toProto converts each one on its own.
     */
    var price: NullPrice? = null
        private set
    var prePrice: NullPrice? = null
        private set
    var deliveryPrice: NullPrice? = null
        private set
    var deliveryPrePrice: NullPrice? = null
        private set
    var chargeThreshold: Int? = null
        private set
    var refundThreshold: Int? = null
        private set
    var referenceProduct: String? = null
        private set
    var defaultProduct: String? = null
        private set
    var isDefault: Boolean? = null
        private set

    /**
     * Each null maps to the proto default: numbers to 0, strings to empty, isDefault to false and
     * prices to the empty NullPrice, so a component with no maxQuantity gives the same message as
     * one with maxQuantity 0.
     */
    fun toProto(): McdApi.Component {
        return McdApi.Component.newBuilder()
            .setProductCode(productCode ?: "")
            .setMinQuantity(minQuantity ?: 0)
            .setMaxQuantity(maxQuantity ?: 0)
            .setDefaultQuantity(defaultQuantity ?: 0)
            .setPrice(price?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
            .setPrePrice(prePrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
            .setDeliveryPrice(deliveryPrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
            .setDeliveryPrePrice(deliveryPrePrice?.toProto() ?: McdApi.NullPrice.getDefaultInstance())
            .setChargeThreshold(chargeThreshold ?: 0)
            .setRefundThreshold(refundThreshold ?: 0)
            .setReferenceProduct(referenceProduct ?: "")
            .setDefaultProduct(defaultProduct ?: "")
            .setIsDefault(isDefault ?: false)
            .build()
    }
}
