/*
 * Holds one line of a combo order as a mutable, Serializable data class that links a product and
 * its choice to a parent code. Because notes is an Array, the generated equals and hashCode
 * compare it by reference, not by content.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice

import java.io.Serializable

import jp.co.ralnotra.android.model.clr.CLRPromotion

data class ComboItemData(
    val parentCode: Int,
    var itemProduct: Product? = null,
    var productChoice: ProductChoice? = null,
    var isBaseProduct: Boolean = false,
    var isAdditionalChoice: Boolean = false,
    var notes: Array<OrderNode> = arrayOf(),
    var grillItem: List<Product>? = null,
    var choiceIndex: Int? = null,
    var offerProduct: OfferProduct? = null,
    var promotion: CLRPromotion? = null
) : Serializable
