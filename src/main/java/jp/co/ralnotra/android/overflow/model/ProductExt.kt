/*
 * Attaches OfferProduct values and per-combo offer maps to SDK product objects without changing
 * those classes, by keeping them in side tables that hold the object weakly. Product and
 * ProductCombo entries live in WeakHashMaps, so lookup follows the keys' equals and hashCode,
 * while choice entries live in a list matched by identity. Each setter stores a non-null value and
 * drops the entry for null.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * An entry goes once its Product key is garbage collected, since WeakHashMap holds no strong
 * reference to the key.
 */
private val productOfferProductMap = WeakHashMap<Product, OfferProduct>()

/**
 * 商品に関するOfferProduct
 */
var Product.offerProduct: OfferProduct?
    get() = productOfferProductMap[this]
    set(value) {
        if (value != null) {
            productOfferProductMap[this] = value
        } else {
            productOfferProductMap.remove(this)
        }
    }

private val productComboOfferProductMap = WeakHashMap<ProductCombo, OfferProduct>()

/**
 * 商品コンボに関するOfferProduct
 */
var ProductCombo.offerProduct: OfferProduct?
    get() = productComboOfferProductMap[this]
    set(value) {
        if (value != null) {
            productComboOfferProductMap[this] = value
        } else {
            productComboOfferProductMap.remove(this)
        }
    }

/**
 * Held weakly and matched by identity, so an entry goes once its choice is unreachable. The getter
 * prefers an offer embedded in localisedChoiceName over one stored here.
 */
private val productChoiceOfferProductMap = mutableListOf<Pair<WeakReference<ProductChoice>, OfferProduct>>()
/**
 * 商品オプションに関するOfferProduct
 */
var ProductChoice.offerProduct: OfferProduct?
    get() = getExtendData()?.offerProduct ?: productChoiceOfferProductMap.firstOrNull { it.first.get() === this }?.second
    set(value) {
        // Purges every pair whose choice was collected and any earlier pair for this choice, so
        // the list keeps at most one entry per choice and the getter's first match is the only
        // one.
        productChoiceOfferProductMap.removeAll { it.first.get().let { choice -> choice == null || choice === this } }
        if (value != null) {
            productChoiceOfferProductMap.add(WeakReference(this) to value)
        }
    }

/**
 * コピーしてOfferProductを変更する
 */
fun ProductChoice.copyWithOfferProduct(offerProduct: OfferProduct?): ProductChoice {
    // Keeps the other extend fields when present; otherwise the three leading fields start as
    // null.
    val extendData = getExtendData()?.copy(offerProduct = offerProduct) ?: ProductChoiceExtendData(null, null, null, offerProduct)

    // The copy carries the offer as JSON in localisedChoiceName, so its getter finds it without
    // the side list; the remaining fields are passed through unchanged.
    return ProductChoice(
        code = code,
        defaultProduct = defaultProduct,
        localisedChoiceName = Gson().toJson(extendData),
        isHidden = isHidden,
        shouldAppendToOrderBase = shouldAppendToOrderBase,
        preselectDefaultProduct = preselectDefaultProduct
    )
}

private val productComboBaseProductOfferMap = WeakHashMap<ProductCombo, Map<Int, OfferProduct?>>()
/**
 * 商品コンボのBaseProductに対するOffer
 */
var ProductCombo.baseProductOfferMap: Map<Int, OfferProduct?>?
    get() = productComboBaseProductOfferMap[this]
    set(value) {
        if (value != null) {
            productComboBaseProductOfferMap[this] = value
        } else {
            productComboBaseProductOfferMap.remove(this)
        }
    }

private val productComboChoiceOfferMap = WeakHashMap<ProductCombo, Map<Int, OfferProduct?>>()
/**
 * 商品コンボのChoiceに対するOffer
 */
var ProductCombo.choiceOfferMap: Map<Int, OfferProduct?>?
    get() = productComboChoiceOfferMap[this]
    set(value) {
        if (value != null) {
            productComboChoiceOfferMap[this] = value
        } else {
            productComboChoiceOfferMap.remove(this)
        }
    }
