/*
 * Gathers an offer's id, product code, name and image URL under fixed JSON keys for Gson.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

open class OfferRequest(
    @SerializedName("offerId") val offerId: Int,
    @SerializedName("productCode") val productCode: Int,
    @SerializedName("offerName") val offerName: String,
    @SerializedName("imageUrl") val imageUrl: String
) {

    companion object {
        /**
         * Always builds the base OfferRequest, never a subclass of this open class, so subclasses
         * need their own construction path.
         */
        fun newInstance(
            offerId: Int,
            productCode: Int,
            offerName: String,
            imageUrl: String
        ) = OfferRequest(offerId, productCode, offerName, imageUrl)
    }
}
