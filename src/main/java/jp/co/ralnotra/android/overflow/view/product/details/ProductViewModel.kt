/*
 * Loads product details from the store data provider and turns them into ProductDetail and
 * ProductCombo objects for product screens and offers. Callers must set mcdStore and menu before
 * any fetch; without them the callbacks report failure or return empty results. getProduct,
 * getComboByOffer and getCombo store their results in productDetail and comboFromServer and also
 * pass them to the completion handler. The CLR path works in stages:
 * getCLROfferProductDetailAndCombo fetches every code in parallel through
 * getClrComboProductDetail. It then merges the results into one detail, using prefixed codes and
 * summed discount prices from promotion, and into one combo whose offer maps link each item to its
 * source product.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.viewModelScope
import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.mds.newDeliveryFeeProductDetail
import jp.co.ralnotra.android.model.clr.CLRPromotion
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.ProductNode
import jp.co.ralnotra.android.overflow.model.isDeliveryFeeOffer
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.promotion
import jp.co.ralnotra.android.overflow.model.getReferenceProduct
import jp.co.ralnotra.android.overflow.model.toProductDetail
import jp.co.ralnotra.android.overflow.model.baseProductOfferMap
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.network.repositorys.IStoreDataProvider
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The data provider is a constructor parameter with StoreRepository as the default, so another
 * IStoreDataProvider can be passed in.
 */
class ProductViewModel(private val dataProvider: IStoreDataProvider = StoreRepository) :
    BaseViewModel() {

    /**
     * Overwritten by each successful getProduct, getComboByOffer and getCombo call; the CLR path
     * returns its merged detail through the handler and leaves this field unchanged.
     */
    var productDetail: ProductDetail? = null
    var product: Product? = null
    /**
     * Needed to convert every fetched McdApi.ProductDetail; it is read when a fetch completes, not
     * when the call is made.
     */
    var menu: Menu? = null

    /**
     * Read inside each coroutine; when it is null, the handler gets a failure value and no request
     * is sent.
     */
    var mcdStore: McdApi.Store? = null

    /**
     * CLR promotion used when calculating discount prices.
     */
    var promotion: CLRPromotion? = null

    /**
     * Holds the last combo built by getComboByOffer or getCombo; it is set to null when the
     * detail's getCombo returns null.
     */
    var comboFromServer: ProductCombo? = null

    /**
     * Get product detail from store.
     * @param productCode product code.
     * @param completionHandler callback function after product arrived.
     */
    fun getProduct(productCode: Int?, completionHandler: (Boolean) -> Unit) {
        // A null code is reported synchronously on the caller's thread, before any coroutine
        // starts.
        if (productCode == null) {
            completionHandler(false)
            return
        }

        viewModelScope.launch {
            // With no store set, or when menu is null after success, the handler reports failure.
            val mcdStore = mcdStore ?: run {
                completionHandler(false)
                return@launch
            }
            when (val productResult =
                dataProvider.getProductDetail(mcdStore, productCode)) {
                is Results.Success -> {
                    // The success payload is cast directly to McdApi.ProductDetail before
                    // conversion with the current menu.
                    val product = productResult.data as McdApi.ProductDetail
                    this@ProductViewModel.menu?.let { menu ->
                        productDetail = product.toProductDetail(menu)
                        completionHandler(true)
                    } ?: completionHandler(false)
                }
                is Results.Failure -> {
                    completionHandler(false)
                }
            }
        }
    }

    fun getComboByOffer(
        offer: Offer,
        completionHandler: (ProductCombo?) -> Unit
    ) {

        // A delivery-fee offer is built locally from the offer itself, with no network call. The
        // check only passes with a non-null menu, so the following let runs and the handler is
        // called.
        if (menu?.isDeliveryFeeOffer(offer.offerInstanceUniqueId) == true) {
            menu?.let { menu ->
                productDetail =
                    offer.newDeliveryFeeProductDetail().toProductDetail(menu)
                comboFromServer = productDetail?.getCombo(offer, null)
                completionHandler(comboFromServer)
            }
            return
        }
        // Any other offer is fetched by offer.code, then converted and turned into a combo for
        // that offer.
        viewModelScope.launch {
            val mcdStore = mcdStore ?: run {
                completionHandler(null)
                return@launch
            }
            when (val productResult = dataProvider.getProductDetail(mcdStore, offer.code)) {
                is Results.Success -> {
                    val product = productResult.data as McdApi.ProductDetail
                    menu?.let { menu ->
                        productDetail = product.toProductDetail(menu)
                        comboFromServer = productDetail?.getCombo(offer, null)
                        completionHandler(comboFromServer)
                    } ?: completionHandler(null)
                }

                is Results.Failure -> completionHandler(null)
            }
        }
    }

    fun getCLROfferProductDetailAndCombo(
        offer: Offer,
        productCodes: List<String>,
        completionHandler: (ProductDetail?, ProductCombo?) -> Unit
    ) {
        // Runs after all product codes are fetched; an empty list means there were no codes, no
        // store, or at least one fetch failed.
        getClrComboProductDetail(productCodes) { mcdDetails ->
            if (mcdDetails.isEmpty()) {
                completionHandler(null, null)
                return@getClrComboProductDetail
            }

            // Reports failure early when no menu is set, instead of relying on the merge helpers'
            // empty fallbacks.
            menu ?: run {
                completionHandler(null, null)
                return@getClrComboProductDetail
            }

            // Copies the view model's promotion onto the offer, because
            // mergeMcdDetailsToProductDetail reads offer.promotion to fill clrCodes.
            promotion?.let {
                offer.promotion = it
            }

            // error is non-null when menu is missing or any product has no discount price, for
            // example when the promotion is not valid.
            val (detail, error) = mergeMcdDetailsToProductDetail(offer, mcdDetails)
            if (error != null) {
                completionHandler(null, null)
                return@getClrComboProductDetail
            }

            val combo = mergeMcdDetailsToCombo(offer, mcdDetails)
            // Each choice code is prefixed with the code of the OfferProduct mapped at its index,
            // with 0 when none is mapped. For example, OfferProduct code 1234 and choice code 56
            // give "1234-56".
            val choiceProductCodes = combo.choices?.mapIndexed { offerIdx, choice ->
                val offerProductCode = combo.choiceOfferMap?.get(offerIdx)?.code ?: 0
                "${offerProductCode}-${choice.code}"
            }
            detail?.setComboChoiceCodes(choiceProductCodes ?: emptyList())
            completionHandler(detail, combo)
        }
    }

    /**
     * Builds one combo out of a list of McdApi.ProductDetail.
     *
     * Each detail becomes a sub-combo (value meals use their own combo, other products
     * become a combo of the product and its additional choices); the sub-combos are then merged.
     */
    private fun mergeMcdDetailsToCombo(
        offer: Offer,
        mcdDetails: List<McdApi.ProductDetail>
    ): ProductCombo {

        // With no menu, an empty placeholder combo is returned with code 0, empty names and no
        // products.
        val menu = this.menu ?: return ProductCombo(
            code = 0,
            isOutOfStock = false,
            images = emptyList(),
            localisedName = LocalisedProductName(
                variantName = "",
                menuName = "",
                cartName = ""
            ),
            baseProducts = emptyList(),
            choices = emptyList(),
            offerId = "",
            calculatedComboPrice = emptyList()
        )

        val mobileProductDetails = mutableListOf<ProductDetail>()
        mcdDetails.forEach { mobileProductDetails.add(it.toProductDetail(menu)) }

        val subCombos = mutableListOf<ProductCombo>()
        // Uses the offer's 600x600 image URL, falls back to offer.image, and finally to an empty
        // string.
        val imageUrl =
            (offer.getImageUrl(600, 600) ?: offer.image).orEmpty()
        mobileProductDetails.forEach { detail ->
            if (detail.product.productClass == "VALUE_MEAL") {
                detail.getCombo(offer, imageUrl)?.let { productCombo ->
                    subCombos.add(
                        ProductCombo(
                            code = detail.product.productCode.toInt(),
                            isOutOfStock = productCombo.isOutOfStock,
                            images = productCombo.images,
                            localisedName = productCombo.localisedName,
                            baseProducts = productCombo.baseProducts,
                            choices = productCombo.choices,
                            offerId = productCombo.offerId,
                            calculatedComboPrice = productCombo.calculatedComboPrice
                        )
                    )
                }
            } else {
                // Any other product becomes its own base product, resolved through the menu with a
                // map holding just itself; if resolution yields null, the sub-combo has no base
                // products.
                val baseProduct: Product? =
                    menu.getFullProduct(
                        detail.product.productCode, mapOf(
                            detail.product.productCode to detail.product
                        )
                    )
                val baseProducts: MutableList<Product> = baseProduct?.let { arrayListOf(it) } ?: mutableListOf()
                val additionalChoices = mutableListOf<ProductChoice>()
                // The product is resolved again here only to collect its additional choices; an
                // empty list adds nothing.
                menu.getFullProduct(
                    detail.product.productCode, mapOf(
                        detail.product.productCode to detail.product
                    )
                )?.let {
                    if (it.additionalChoices.isNotEmpty()) {
                        additionalChoices.addAll(it.additionalChoices)
                    }
                }
                // This sub-combo gets empty names and is never marked out of stock; only its image
                // and offer id come from the offer.
                val productCombo = ProductCombo(
                    code = detail.product.productCode.toInt(),
                    isOutOfStock = false,
                    images = arrayListOf(imageUrl),
                    localisedName = LocalisedProductName(
                        variantName = "",
                        menuName = "",
                        cartName = ""
                    ),
                    baseProducts = baseProducts,
                    choices = additionalChoices,
                    offerId = offer.id.toString(),
                    calculatedComboPrice = emptyList()
                )
                subCombos.add(productCombo)
            }
        }
        // Sub-combos and converted details are passed in the same order, so mergeProductCombos can
        // pair them by index.
        return mergeProductCombos(subCombos, mobileProductDetails, offer)
    }

    /**
     * Builds the OfferProduct that ties a base product or choice back to its sub-combo. Its price
     * is always 0, and a null offer is replaced by a placeholder Offer with offerId 0.
     */
    fun convertProductComboToOfferProduct(
        codeIndex: Int,
        referenceProduct: Product? = null,
        combo: ProductCombo,
        productDetail: ProductDetail,
        offer: Offer?
    ): OfferProduct {
        return OfferProduct(
            code = combo.code,
            codeIndex = codeIndex,
            name = combo.localisedName.menuName,
            price = 0,
            node = productDetail.node,
            offer = offer ?: Offer(0, "", "", "", "", "", null, null, false, "", 0, false, "", ""),
            offerId = offer?.id ?: 0,
            referenceProduct = referenceProduct
        )
    }

    private fun mergeProductCombos(
        combos: List<ProductCombo>,
        productDetails: List<ProductDetail>,
        offer: Offer?
    ): ProductCombo {
        // An empty combo list yields a blank combo with code 0 and no products.
        val firstCombo = combos.firstOrNull() ?: return ProductCombo(
            code = 0,
            isOutOfStock = false,
            images = emptyList(),
            localisedName = LocalisedProductName(
                variantName = "",
                menuName = "",
                cartName = ""
            ),
            baseProducts = emptyList(),
            choices = emptyList(),
            calculatedComboPrice = emptyList(),
            offerId = ""
        )
        val baseProducts = mutableListOf<Product>()
        val baseProductsOfferMap = mutableMapOf<Int, OfferProduct>()
        // baseProductIdx counts across all combos, so each key is the product's position in the
        // merged baseProducts list. For example, sub-combos with 1 and 2 base products give keys
        // 0, 1 and 2, mapped to the OfferProducts of combos 0, 1 and 1.
        var baseProductIdx = 0
        combos.forEachIndexed { index, combo ->
            val baseProductList = combo.baseProducts
            // Sub-combos are paired with productDetails by index; a sub-combo with no matching
            // detail gets no map entries.
            if (index < productDetails.size) {
                val offerProduct =
                    convertProductComboToOfferProduct(index, combo = combo, productDetail = productDetails[index], offer = offer)
                baseProductList.forEach { baseProduct ->
                    baseProductsOfferMap[baseProductIdx] = offerProduct
                    baseProductIdx++
                    baseProduct.offerProduct = offerProduct
                }
            }
            baseProducts.addAll(baseProductList)
        }

        val choices = mutableListOf<ProductChoice>()
        val choicesOfferMap = mutableMapOf<Int, OfferProduct>()
        // choiceIdx also counts across all combos. getCLROfferProductDetailAndCombo later reads
        // choiceOfferMap by this index to prefix each choice code.
        var choiceIdx = 0
        combos.forEachIndexed { index, combo ->
            if (index < productDetails.size) {
                combo.choices.forEach { choice ->
                    val offerProduct =
                        convertProductComboToOfferProduct(
                            index,
                            referenceProduct = choice.getReferenceProduct(),
                            combo = combo,
                            productDetail = productDetails[index],
                            offer = offer
                        )
                    choicesOfferMap[choiceIdx] = offerProduct
                    choiceIdx++
                    choice.offerProduct = offerProduct
                }
            }
            choices.addAll(combo.choices)

        }

        // The merged combo takes its names and offer id from the offer and its images from the
        // first sub-combo only.
        val newCombo = ProductCombo(
            code = 0,
            isOutOfStock = false,
            images = firstCombo.images,
            localisedName = LocalisedProductName(
                variantName = offer?.name.orEmpty(),
                menuName = offer?.name.orEmpty(),
                cartName = offer?.name.orEmpty()
            ),
            baseProducts = baseProducts,
            choices = choices,
            offerId = offer?.id?.toString().orEmpty(),
            calculatedComboPrice = emptyList()
        )
        newCombo.baseProductOfferMap = baseProductsOfferMap
        newCombo.choiceOfferMap = choicesOfferMap
        newCombo.offerProduct = OfferProduct(
            code = if (combos.size == 1) combos.first().code else 0,
            codeIndex = 0,
            name = "",
            price = 0,
            node = if (productDetails.isNotEmpty()) productDetails.first()
                .node else ProductNode("", 0, McdOrder.OrderProduct.Type.PRODUCT, 0),
            offer = offer ?: Offer(0, "", "", "", "", "", null, null, false, "", 0, false, "", ""),
            offerId = offer?.id ?: 0
        )
        return newCombo
    }

    /**
     * Merges several product details into one CLR product detail: component and choice codes
     * are prefixed with their product code and the price is the sum of the discount prices.
     */
    private fun mergeMcdDetailsToProductDetail(
        offer: Offer,
        mcdDetails: List<McdApi.ProductDetail>
    ): Pair<ProductDetail?, String?> {
        // With no menu, a placeholder detail is returned together with an error message, so the
        // caller treats the result as a failure.
        val menu = menu ?: return ProductDetail(
            menu = Menu(McdApi.Menu.getDefaultInstance()),
            product = McdApi.Product.getDefaultInstance(),
            productsMap = emptyMap()
        ) to "Menu is null"

        val mobileProductDetails = mutableListOf<ProductDetail>()
        mcdDetails.forEach { mobileProductDetails.add(it.toProductDetail(menu)) }

        // Component products from all details are pooled into one map; when two details share a
        // key, the later detail wins.
        val mobileProducts = mutableMapOf<String, McdApi.Product>()
        mcdDetails.forEach { detail ->
            detail.componentProductsMap.forEach { (key, component) ->
                mobileProducts[key] = component
            }
        }
        // The first fetched detail serves as the base, with its component products replaced by the
        // pooled map. This needs a non-empty list, which the caller ensures by stopping on an
        // empty result.
        val newDetail: ProductDetail = mcdDetails.first().toBuilder().run {
            clearComponentProducts()
            putAllComponentProducts(mobileProducts)
            build()
        }.toProductDetail(menu)

        val components = mutableListOf<McdApi.Component>()
        val choices = mutableListOf<McdApi.Component>()

        // Sum of each product's discount price. For example, products priced 300 and 200 with
        // discount prices 250 and 0 give a total of 250.
        var totalPrice = 0
        mobileProductDetails.forEachIndexed { index, detail ->
            val productCode = detail.product.productCode
            val standardPrice = detail.product.price.price
            // Because forEachIndexed is inline, this return leaves the whole function as soon as
            // any product has no discount price.
            val discountPrice = calcDiscountPrice(productCode, standardPrice)
                ?: return newDetail to "Can't get discount price for product $productCode"
            totalPrice += discountPrice

            detail.product.compositionList
                .forEach { component ->
                    val newComponent =
                        component.toBuilder().run {
                            // Prefixing with the owning product's code keeps components of
                            // different products apart. For example, component 5 of product 1234
                            // becomes "1234-5".
                            setProductCode("${productCode}-${component.productCode}")
                            // When the discount price is 0, the component gets chargeThreshold
                            // 1000.
                            if (discountPrice == 0) {
                                chargeThreshold = 1000
                            }
                            // refundThreshold holds the index of the source detail in mcdDetails.
                            refundThreshold = index
                            build()
                        }
                    components.add(newComponent)
                }

            detail.product.choicesList.forEach { component ->
                val newComponent =
                    component.toBuilder().run {
                        // Choices follow the same prefixing and threshold rules as the composition
                        // components above.
                        setProductCode("${productCode}-${component.productCode}")
                        if (discountPrice == 0) {
                            chargeThreshold = 1000
                        }
                        refundThreshold = index
                        build()
                    }
                choices.add(newComponent)
            }
        }

        val products = mutableMapOf<String, McdApi.Product>()
        mobileProductDetails
            .forEach { detail ->
                val productCode = detail.product.productCode
                // Each product is stored under "code-code", and every product in its productsMap
                // under "code-key", matching the prefixed component and choice codes.
                products["$productCode-$productCode"] = detail.product

                detail.productsMap.forEach {
                    val key = it.key
                    val product = it.value
                    val designatedKey = "$productCode-$key"
                    products[designatedKey] = product
                }
            }

        newDetail.productsMap = products
        // The base product's composition, choices and price are replaced: the new price is
        // totalPrice and is marked valid.
        newDetail.product = newDetail.product.toBuilder().run {
            clearComposition()
            addAllComposition(components)
            clearChoices()
            addAllChoices(choices)
            price = newDetail.product.price.toBuilder().run {
                price = totalPrice
                valid = true
                build()
            }
            build()
        }
        // Marks the result as a CLR detail and takes its CLR codes from the offer's promotion, or
        // an empty list when the offer has none.
        newDetail.isClr = true
        newDetail.clrCodes = offer.promotion?.productCodes() ?: mutableListOf()

        return newDetail to null
    }

    fun getClrComboProductDetail(
        productCodes: List<String>,
        completionHandler: (List<McdApi.ProductDetail>) -> Unit
    ) {
        // An empty code list is answered synchronously with an empty result.
        if (productCodes.isEmpty()) {
            completionHandler(emptyList())
            return
        }

        viewModelScope.launch {
            val products = try {
                val mcdStore = mcdStore ?: run {
                    completionHandler(emptyList())
                    return@launch
                }
                // Starts one parallel fetch per code. A fetch yields null on failure, on any
                // exception, including a code that is not a number, or on a payload that is not a
                // ProductDetail.
                val deferreds =
                    productCodes.map { productCode ->
                        async {
                            try {
                                when (val productResult =
                                    dataProvider.getProductDetail(
                                        mcdStore,
                                        productCode.toInt()
                                    )) {
                                    is Results.Success -> {
                                        productResult.data as? McdApi.ProductDetail
                                    }
                                    is Results.Failure -> {
                                        null
                                    }
                                }
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                deferreds.awaitAll()
            } catch (e: Exception) {
                completionHandler(emptyList())
                return@launch
            }
            try {
                val filteredProducts = products.filterNotNull()
                // The result is all-or-nothing: if 3 codes were requested and only 2 details
                // arrived, the handler gets an empty list.
                if (filteredProducts.size == productCodes.size) {
                    completionHandler(filteredProducts)
                } else {
                    completionHandler(emptyList())
                }
            } catch (e: Exception) {
                completionHandler(emptyList())
            }
        }
    }

    /**
     * Returns null unless promotion is set and passes verifyValidity; otherwise it returns the
     * promotion's price for this code and original price.
     */
    fun calcDiscountPrice(code: String, originPrice: Int): Int? {
        return if (promotion?.verifyValidity() == true) {
            promotion?.getDiscountPrice(code, originPrice)
        } else null
    }

    /**
     * Fetches a combo directly by its product code; unlike getComboByOffer, the combo is built
     * with no offer.
     */
    fun getCombo(
        comboCode: Int,
        completionHandler: (ProductCombo?) -> Unit
    ) {
        viewModelScope.launch {
            val mcdStore = mcdStore ?: run {
                completionHandler(null)
                return@launch
            }
            when (val productResult = dataProvider.getProductDetail(
                mcdStore,
                comboCode
            )) {
                is Results.Success -> {
                    val product = productResult.data as McdApi.ProductDetail
                    menu?.let { menu ->
                        productDetail = product.toProductDetail(menu)
                        comboFromServer = productDetail?.getCombo()
                        completionHandler(comboFromServer)
                    } ?: completionHandler(null)
                }

                is Results.Failure -> completionHandler(null)
            }
        }
    }
}
