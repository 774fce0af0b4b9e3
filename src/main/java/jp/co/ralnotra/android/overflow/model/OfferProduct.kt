/*
 * Carries one product chosen within an offer, and Java serialization of it succeeds only if every
 * field's runtime value is serializable.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import java.io.Serializable

/**
 * reservationIds and referenceProduct are mutable, null by default, and can be set after
 * construction.
 */
data class OfferProduct(
    val code: Int,
    val codeIndex: Int,
    val name: String,
    val price: Int,
    val node: ProductNode,
    val offer: Offer,
    val offerId: Int,
    var reservationIds: List<String>? = null,
    var referenceProduct: Product? = null
) : Serializable
