/*
 * Groups nullable parent and root codes with a referenced product and an optional offer product,
 * serializable together.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.Product
import java.io.Serializable

data class ProductChoiceExtendData(var parentCode: String?, var rootCode: String?, var referenceProduct : Product?, var offerProduct : OfferProduct? = null) : Serializable {}
