/*
 * Extension helpers that read protocol menu data and convert it into the ordering SDK's product,
 * price and detail models. Component codes are split on dashes, collection membership and
 * recommendation are looked up by code, and the current app language picks which name is shown.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.MenuHours
import com.dorreria.orderandpay.sdk.stores.models.PriceList
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * split always returns at least one element, so "123-456" gives "123" and a dash-free "789" gives
 * "789".
 */
val McdApi.Component.clrParentCode get() = productCode.split("-").firstOrNull() ?: ""

/**
 * Takes the part after the last dash, so "123-456" gives "456" and "789" stays "789".
 */
val McdApi.Component.safeProductCode get() = productCode.split("-").lastOrNull() ?: productCode

/**
 * True when the code is listed directly, or when any customized collection with
 * displayOnJmaStoreMenu set lists it. Customized collections without that flag are ignored.
 */
fun McdApi.Collection.hasProduct(productCode: String) = productCodesList.contains(productCode) ||
        customizedCollectionsList
            .filter { col -> col.displayOnJmaStoreMenu }
            .filter { col -> col.productCodesList.contains(productCode) }
            .isNotEmpty()

val McdApi.Product.isCombo
    get() = productClass == "VALUE_MEAL"

val McdApi.Product.isProduct
    get() = productClass == "PRODUCT"

/**
 * Looks for the first collection whose English name is exactly "Recommended". Returns false when
 * there is no such collection or it does not list the code.
 */
fun McdApi.Menu.isRecommended(groupProduct: McdApi.GroupProduct) = collectionsList
    .firstOrNull { col -> col.tName.en == "Recommended" }
    ?.productCodesList
    ?.contains(groupProduct.productCode) ?: false

/**
 * Same test as isCombo, under another name.
 */
val McdApi.Product.isSet get() = isCombo

fun McdApi.Price.toPrice(): PriceList = PriceList(priceCode, price)

/**
 * Null arguments become empty or false values. Menu type "DAY_MENU", a zero, an empty price list
 * and empty MenuHours are always fixed.
 */
fun McdApi.GroupProduct.toProduct(
    productClass: String? = null,
    recommended: Boolean? = null,
    priceList: List<PriceList> = mutableListOf(),
    calculatedTotal: List<PriceList> = mutableListOf(),
    productOptions: List<ProductOptions> = mutableListOf(),
    localisedProductName: LocalisedProductName? = null,
    additionalChoices: List<ProductChoice> = mutableListOf(),
    outage: Boolean? = null,
    categoryId: Int = 0,
    selectUnhealthDrink: Boolean = false,
    status: String = "ACTIVE"
): Product {
    // Images are kept in size order: small, middle, large.
    val imageSet = mutableListOf<String>().also { it.add(image.small); it.add(image.middle); it.add(image.large) }
    val name = if (LanguageManager.isEnglish()) tName.en else tName.ja
    // Overrides the given localised name with the product's own name in the current language
    val localisedName = if (selectUnhealthDrink) {
        // The menu name is replaced too, not only the cart name.
        localisedProductName?.copy(menuName = name, cartName = name)
    } else {
        // Only the cart name is replaced; the menu name from the given value is kept.
        localisedProductName?.copy(cartName = name)
    }
    // productCode must be numeric, because toInt throws NumberFormatException otherwise. With no
    // localised name given, one is built from the chosen name and an empty string.
    return Product(
        productCode.toInt(),
        imageSet,
        categoryId,
        productClass ?: "",
        outage ?: false,
        status,
        priceList,
        localisedName ?: LocalisedProductName(name, "", name),
        "DAY_MENU",
        0,
        calculatedTotal,
        productOptions,
        additionalChoices,
        mutableListOf<PriceList>(),
        recommended ?: false,
        MenuHours("", "")
    )
}

fun McdApi.ProductDetail.toProductDetail(menu: Menu) = ProductDetail(
    menu = menu,
    product = product,
    productsMap = componentProductsMap
)

/**
 * Codes that getFullProduct cannot resolve are dropped. Sorting on the negated flag puts
 * recommended products first, because false sorts before true, and the stable sort keeps menu
 * order within each group.
 */
fun McdApi.Collection.validProducts(menu: Menu) = productCodesList
    .map { menu.getFullProduct(it) }
    .filterNotNull()
    .sortedWith{ first, second -> compareValues(first.isRecommended.not(), second.isRecommended.not()) }
