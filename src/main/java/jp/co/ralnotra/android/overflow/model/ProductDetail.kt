/*
 * Builds the data a product detail screen shows from one menu product and a map of products by
 * code: choice lists, size variants, grill options, a combo, kind positions and a total price. A
 * lazily built ProductNode tree mirrors the composition and choice hierarchy with a price on each
 * node. getChoiceCodePath walks that tree to produce OrderNode paths, and calProductPrice checks
 * those paths to decide which quantity to charge. Codes that contain "-" carry a parent code
 * before the dash: safeProduct strips that prefix, and separateProductsMap extracts one parent's
 * products. Every method that receives an OfferProduct uses that extracted map instead of
 * productsMap. Extra choice data is stored in each ProductChoice as JSON, and the extension
 * functions at the end read it back.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.MenuHours
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.PriceList
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.mds.getPrePrice
import jp.co.ralnotra.android.mds.getPrice
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import kotlin.math.abs

/**
 * All three properties are vars, but node below is cached on first access, so reassigning product
 * or productsMap afterwards does not change the tree.
 */
class ProductDetail(
    var menu: Menu,
    var product: McdApi.Product,
    var productsMap: Map<String, McdApi.Product>) {

    /**
     * Recomputed on every read, and rebuilt through a new proto builder whenever any component
     * code contains "-".
     */
    val safeProduct
        get() = getSafeProduct(product)

    /**复杂套餐中的非必选项 code*/
    private var comboChoiceCodes: List<String> = listOf()

    /**
     * Icon put on every unhealthy-drink entry: on the grouped entry from
     * createUnHealthDrinkChoice, and on each item when getChoices runs with selectUnhealthDrink
     * true.
     */
    private val unhealthDrinkImage: String = "https://assets.example/mobile_assets/ico_other_drink.png"

    /**
     * getChoices sorts codes listed here after all others, because indexOf returns -1 for codes
     * that are not listed.
     */
    private val nonChoiceCode = arrayListOf(708001)

    /**
     * Built once from the product and productsMap that exist at first access, and then reused by
     * getChoiceCodePath, compositionProducts and getChoiceSizes for price lookups.
     */
    val node: ProductNode by lazy {
        buildNodes(product, productsMap)
    }

    /** 拼接套餐中CLR子套餐的productCode, 不用全局productsMap code,会冲突*/
    var clrCodes: List<String> = listOf()

    /**
     * When true, getGrills always looks the code up in a map and never uses safeProduct.
     */
    var isClr: Boolean = false

    /**
     * Gathers all five component lists only to test them. An empty product, or one with no dashed
     * code, is returned as the same instance.
     */
    private fun getSafeProduct(product: McdApi.Product): McdApi.Product {
        var components = mutableListOf<McdApi.Component>()
        components.addAll(product.compositionList)
        components.addAll(product.choicesList)
        components.addAll(product.autoCondimentsList)
        components.addAll(product.canAddsList)
        components.addAll(product.commentsList)
        if (components.isEmpty()) {
            return product
        }
        // One dashed code is enough to rewrite every list. For example, "12-345" becomes "345",
        // and codes without a dash are kept.
        val cheeseBurger = components.any { it.productCode.contains("-") }
        return if (cheeseBurger) {
            product.toBuilder()
                .clearComposition()
                .addAllComposition(processComponents(product.compositionList))
                .clearChoices()
                .addAllChoices(processComponents(product.choicesList))
                .clearAutoCondiments()
                .addAllAutoCondiments(processComponents(product.autoCondimentsList))
                .clearCanAdds()
                .addAllCanAdds(processComponents(product.canAddsList))
                .clearComments()
                .addAllComments(processComponents(product.commentsList))
                .build()
        } else {
            product
        }
    }

    /**
     * Forwards to the four-argument overload with no root node, so the search starts from
     * this.node, or from rootChoiceCode if it is found.
     */
    fun getChoiceCodePath(
        code: Int?,
        choicesParentCode: Int? = null,
        rootChoiceCode: Int? = null
    ): Array<OrderNode> {
        return getChoiceCodePath(code, choicesParentCode, null, rootChoiceCode)
    }

    /**
     * Returns the path leaf first: the found node, then each ancestor, and it stops before the
     * root. If the code is not found, it returns an empty array.
     */
    fun getChoiceCodePath(
        code: Int?,
        choicesParentCode: Int? = null,
        rootNode: ProductNode? = null,
        rootChoiceCode: Int? = null
    ): Array<OrderNode> {
        // If the code is null, then return an empty array
        if (code == null) return emptyArray()
        /*func choiceCode获取优先级:
        * 1- rootNode
        * 2- rootChoiceCode code标准化
        * 3- node 为起始node
        */
        val node = (rootNode ?: this.node).run {
            // When rootChoiceCode is not found under the starting node, the search falls back to
            // that node itself rather than failing.
            rootChoiceCode?.let {
                search(it.toString()) ?: this
            } ?: this

        }
        /* func parentChoiceCode获取优先级:
        * 1- choicesParentCode为起始node
        * 2- node 为起始node
        */
        val parentNode = node.search(choicesParentCode?.toString() ?: "") ?: node
        // Start from the choiceNode
        var next: ProductNode? = parentNode.search(code.toString())
        // Build an empty path list
        val path = mutableListOf<OrderNode>()
        // Find all parents and add to the path until no more parents
        while (next != null && next.parent != null) {
            // The loop condition skips the node that has no parent. With the tree root, then
            // choice 100, then item 200, a search for 200 gives [200, 100]. Node codes must parse
            // as Int, or toInt throws.
            path.add(OrderNode(next.code.toInt(), next.type, next.maxQuantity))
            next = next.parent
        }
        // Return the path array
        return path.toTypedArray()
    }

    /**
     * Recurses through composition and choice components only; auto condiments, can-adds and
     * comments get no nodes. Components whose code is missing from the map are skipped together
     * with their subtrees.
     */
    private fun buildNodes(
        product: McdApi.Product,
        productMap: Map<String, McdApi.Product>,
        price: Int = 0,
        maxQuantity: Int = 0,
    ): ProductNode {
        // The root is built with the defaults, so its price and maxQuantity are both 0.
        val node = ProductNode(
            product.productCode,
            price,
            if (product.productClass == "CHOICE") {
                McdOrder.OrderProduct.Type.CHOICE
            } else {
                McdOrder.OrderProduct.Type.PRODUCT
            },
            maxQuantity
        )
        // A child's price is the component's price, or its pre-price when that price is 0. For
        // example, a price of 0 with a pre-price of 120 gives the node 120.
        product.compositionList.forEach {
            productMap[it.productCode]?.let of@ { composeItem ->
                val childNode = buildNodes(
                    composeItem,
                    productMap,
                    it.getPrice(isDelivery()).price
                        .takeIf { it != 0 }
                        ?: run { it.getPrePrice(isDelivery()).price },
                    it.maxQuantity
                )
                node.add(childNode)
            }
        }
        // Choice components are handled the same way as composition components and are added after
        // them, so a node's children list composition entries first.
        product.choicesList.forEach {
            productMap[it.productCode]?.let of@ { choiceItem ->
                val childNode = buildNodes(
                    choiceItem,
                    productMap,
                    it.getPrice(isDelivery()).price
                        .takeIf { it != 0 }
                        ?: run { it.getPrePrice(isDelivery()).price },
                    it.maxQuantity
                )
                node.add(childNode)
            }
        }
        return node
    }

    /**
     * Returns 0.0 when the code is not in the map. Otherwise it returns (own price + the summed
     * prices of all children) times chargeQuantity, recursing with each child's code after its
     * last dash.
     */
    private fun calProductPrice(
        component: McdApi.Component,
        nodes: Array<OrderNode>,
        quantity: Int,
        productsMapParam: Map<String, McdApi.Product> = this.productsMap,
        componentProductCode: String = component.productCode
    ): Double {
        val product = productsMapParam[componentProductCode] ?: return 0.0
        val nodesCode = nodes.map {it.code }
        /**componentCode可能有CLR-前缀*/
        val realQuantity = if (nodesCode.contains(componentProductCode.toIntOrNull() ?: 0)) {
            // The selected quantity counts only when this component's code is on the selected
            // path; otherwise defaultQuantity is used. Codes that do not parse become 0.
            quantity
        } else {
            component.defaultQuantity
        }

        // Only units above chargeThreshold are charged. Quantity 3 with threshold 1 charges 2
        // units, and quantity 1 with threshold 1 charges nothing.
        val chargeQuantity = if (realQuantity > component.chargeThreshold) {
            realQuantity - component.chargeThreshold
        } else {
            0
        }
        // The component's own price is used when it is valid; otherwise the product's price is
        // used.
        val price = if (component.getPrice(isDelivery()).valid)
            component.getPrice(isDelivery()).price else product.getPrice(isDelivery()).price
        // Children use the same nodes and quantity as the parent, and each is multiplied by its
        // own chargeQuantity before the parent multiplies the sum by its own.
        return (product.compositionList + product.choicesList).let {
            val childrenPrice = it.map { childComponent ->
                val childCode = childComponent.productCode.split("-").lastOrNull()
                    ?: childComponent.productCode
                calProductPrice(
                    childComponent,
                    nodes,
                    quantity,
                    productsMapParam,
                    childCode)
            }.sum()
            ((price + childrenPrice) * chargeQuantity)
        }

    }

    /**
     * Each choice component is expanded into the composition products of that choice product, so
     * the options of a choice are its composition.
     */
    private fun choicesProducts(
        product: McdApi.Product,
        selectUnhealthDrink: Boolean = false,
        productsMap: Map<String, McdApi.Product>,
        offerProduct: OfferProduct? = null
    ): List<Product> {
        // Choices missing from productsMap add nothing, and the results keep the order of
        // choicesList.
        val choices = mutableListOf<Product>()
        product.choicesList.forEach { component ->
            productsMap[component.productCode]?.let {
                choices.addAll(compositionProducts(it, productsMap, selectUnhealthDrink, offerProduct))
            }
        }
        return choices
    }

    /**
     * Collapses each size-variant group into one entry and reprices every entry as a difference
     * from the reference price. For example, a reference of 300 and an entry of 350 give 50.
     */
    private fun compactingChoices(
        code: String,
        choices: List<Product>,
        expandAll: Boolean = false,
        productsMap: Map<String, McdApi.Product>? = null
    ): List<Product> {
        val map = productsMap ?: this.productsMap
        val defaultPrice = getReferenceProductPrice(code, choices)
        val result = mutableListOf<Product>()
        val sortedChoicesArr = mutableListOf<String>()
        choices.forEach {
            // When a group's first member is handled, all of that group's size codes are recorded,
            // so later sizes of the same group are skipped unless expandAll is set.
            if (sortedChoicesArr.contains(it.code.toString()) && !expandAll) {
                return@forEach
            }
            var resultProduct: Product? = it
            val sizeVariants = menu.menu.sizeVariantsMap[it.code.toString()]
            // Count only the sizes that resolve to a full product
            val sizesCounts = sizeVariants?.sizesList?.filter { size ->
                menu.getFullProduct(size.productCode, map, null, true) != null
            }?.size ?: 0
            // Only sizes that getFullProduct can resolve are counted, so a group with just one
            // usable size is shown as is.
            if (sizesCounts > 1 && !expandAll) {
                resultProduct = preDisplayChoiceSize(it, choices)
                if (resultProduct != null) {
                    // The entry takes the variant title in the current language in place of its
                    // own name.
                    sortedChoicesArr.addAll(
                        sizeVariants!!.sizesList.map { item -> item.productCode }
                    )
                    val title = if (LanguageManager.isEnglish()) sizeVariants.tName.en else sizeVariants.tName.ja
                    resultProduct = resultProduct.copy(
                        localisedName = LocalisedProductName(title, "", title)
                    )
                }
            }
            // The difference is truncated with toInt. The price list must not be empty, because
            // first() throws on an empty list.
            resultProduct?.let { product ->
                resultProduct = product.copy(
                    price = arrayListOf(
                        PriceList("", (product.price.first().price - defaultPrice).toInt())
                    )
                )
            }
            resultProduct?.let {
                result.add(it)
            }
        }
        return result
    }

    /**根据商品 获取商品的价格**/
    private fun compositionProducts(
        product: McdApi.Product,
        productsMap: Map<String, McdApi.Product>,
        selectUnhealthDrink: Boolean = false,
        offerProduct: OfferProduct? = null
    ): List<Product> {
        // Prices come from the offer product's node when one is given, otherwise from this.node.
        // Components that getFullProduct cannot resolve are dropped.
        val mainProductCode = product.productCode.toIntOrNull()
        val taliFreeChoices = mutableListOf<Product>()
        product.compositionList.forEach {
            val price = if (offerProduct != null) {
                offerProduct.node.search(it.productCode)?.price
            } else {
                node.search(it.productCode)?.price
            }
            menu.getFullProduct(it.productCode, productsMap, price, false, selectUnhealthDrink, false, null, mainProductCode)
                ?.let { takeAwayChoice ->
                    taliFreeChoices.add(takeAwayChoice)
                }
        }
        return taliFreeChoices
    }

    /**
     * Code 0 marks the lack of a default: createProductChoice sets its last flag to
     * defaultProduct.code != 0.
     */
    private fun createEmptyProduct(): Product {
        return Product(
            0,
            arrayListOf(),
            0,
            "",
            false,
            "ACTIVE",
            arrayListOf(),
            LocalisedProductName("", "", ""),
            "",
            0,
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            false,
            MenuHours("", "")
        )
    }

    /**
     * Carries only the given code, which is 0 when the code is null. The node has no children and
     * the Offer is empty, so separateProductsMap(code) is the part that matters to callers.
     */
    private fun createMinimalOfferProduct(code: Int?): OfferProduct {
        return OfferProduct(
            code ?: 0,
            0,
            "",
            0,
            ProductNode(
                "0",
                0,
                McdOrder.OrderProduct.Type.PRODUCT,
                0
            ),
            Offer(
                0,
                "",
                "",
                "",
                "",
                "",
                null,
                null,
                false,
                "",
                0,
                false,
                "",
                ""
            ),
            0
        )
    }

    /**
     * With an offer product, the products come from that parent's separated map. The reference
     * product is stored as JSON extend data, which getReferenceProduct reads back.
     */
    private fun createProductChoice(
        component: McdApi.Component,
        parentCode: String = "",
        offerProduct: OfferProduct? = null
    ): ProductChoice {
        val map = if (offerProduct != null) {
            separateProductsMap(offerProduct.code)
        } else {
            productsMap
        }
        // 3级: 优先取reference 次之safecode
        val reference = menu.getFullProduct(
            component.referenceProduct,
            map,
            component.getPrePrice(isDelivery()).price
        ) ?: run {
            // Fallback for the reference: the first composition item of the safeProductCode
            // product, priced with the component's pre-price.
            val safeCode = component.safeProductCode
            map[safeCode]?.compositionList?.firstOrNull()?.let {
                menu.getFullProduct(it.productCode, map, component.getPrePrice(isDelivery()).price)
            }
        }

        // 默认值增加缺品判断，缺品返回emptyProduct
        val defaultProduct = menu.productOutage?.productCodesList
            ?.takeIf { it.contains(component.defaultProduct) }
            ?.run {
                createEmptyProduct()
            } ?: (
                menu.getFullProduct(
                    component.defaultProduct,
                    map,
                    component.getPrePrice(isDelivery()).price
            ) ?: createEmptyProduct()
        )

        val extendData = ProductChoiceExtendData(
            parentCode,
            "",
            reference
        )
        // safeProductCode must parse as Int, or toInt throws NumberFormatException.
        return ProductChoice(
            component.safeProductCode.toInt(),
            defaultProduct,
            Gson().toJson(extendData),
            false,
            false,
            defaultProduct.code != 0,
        )
    }

    /**
     * Groups the given drinks into one synthetic entry whose options hold only their codes, with
     * empty names.
     */
    private fun createUnHealthDrinkChoice(
        choices: List<Product>,
        code: String
    ): Product {
        val title = if (LanguageManager.isEnglish()) "Other Drinks" else "その他のドリンク"
        val options = ArrayList<ProductOptions>()
        choices.forEach {
            val porductOption: ProductOptions = ProductOptions(
                it.code,
                LocalisedProductName(
                    "",
                    "",
                    ""
                ),
                "",
                ""
            )
            options.add(porductOption)
        }
        // The negated code lets getChoiceSizes recognize this entry: code "123" becomes -123, and
        // getChoiceSizes then calls getChoices("123", true) to list the grouped drinks.
        return Product(
            // unhealth-drink and health-drink has the same parentCode
            -code.toInt(),
            // Unhealth drink icon
            arrayListOf(unhealthDrinkImage),
            0,
            "",
            false,
            "ACTIVE",
            arrayListOf(),
            LocalisedProductName(title, "", title),
            "",
            0,
            arrayListOf(),
            options,
            arrayListOf(),
            arrayListOf(),
            false,
            MenuHours("", "")
        )
    }

    /**
     * Builds choices in the same order as getCombo builds nestChoices: nested choices of
     * composition items first, then top-level choices. kindData indexes into this list.
     */
    private fun getAllChoices(): List<ProductChoice> {
        val map = productsMap
        val choices = mutableListOf<ProductChoice>()
        val compositionProducts = mutableListOf<Product>()
        product.compositionList.forEach {
            repeat(it.maxQuantity) { _ ->
                menu.getFullProduct(it.productCode, map)?.let { composeProduct ->
                    compositionProducts.add(composeProduct)
                }
            }
        }
        // A composition item repeated maxQuantity times contributes its choices once per repeat.
        compositionProducts.forEach {
            val choicesList = map[it.code.toString()]?.choicesList ?: arrayListOf()
            choicesList.forEach { component ->
                repeat(component.maxQuantity) { _ ->
                    val choice = createProductChoice(component, it.code.toString())
                    choices.add(choice)
                }
            }
        }
        // Each top-level choice is repeated maxQuantity times and gets an empty parentCode.
        product.choicesList.forEach {
            repeat(it.maxQuantity) { _ ->
                val choice = createProductChoice(it)
                choices.add(choice)
            }
        }
        return choices
    }

    /**
     * Like getAllChoices, except that each component resolves through the products of its
     * clrParentCode and each choice carries a minimal OfferProduct with that parent code.
     */
    private fun getCLRAllChoices(): List<ProductChoice> {
        val choices = mutableListOf<ProductChoice>()
        val compositionProducts = mutableListOf<Pair<Product, Int?>>()
        product.compositionList.forEach {
            repeat(it.maxQuantity) { _ ->
                val parentCode = it.clrParentCode.toIntOrNull()
                // A clrParentCode that does not parse becomes null, which selects keys that start
                // with "0-".
                val productMap = separateProductsMap(parentCode)
                val safeProductCode = it.safeProductCode
                val product = menu.getFullProduct(safeProductCode, productMap)
                product?.let { composeProduct ->
                    compositionProducts.add(Pair(composeProduct, parentCode))
                }
            }
        }
        compositionProducts.forEach {
            val product = it.first
            val parentCode = it.second
            val productMap = separateProductsMap(parentCode)
            val choicesList = productMap[product.code.toString()]?.choicesList ?: arrayListOf()
            choicesList.forEach { component ->
                repeat(component.maxQuantity) { _ ->
                    val offerProduct = createMinimalOfferProduct(parentCode)
                    val choice = createProductChoice(component, product.code.toString(), offerProduct)
                        .copyWithOfferProduct(offerProduct)
                    choices.add(choice)
                }
            }
        }
        product.choicesList.forEach {
            repeat(it.maxQuantity) { _ ->
                val parentCode = it.clrParentCode.toIntOrNull()
                val offerProduct = createMinimalOfferProduct(parentCode)
                val choice = createProductChoice(it, offerProduct = offerProduct)
                    .copyWithOfferProduct(offerProduct)
                choices.add(choice)
            }
        }
        // Reorders by comboChoiceCodes, which setComboChoiceCodes must set first. Each key
        // "parent-code" moves the first unplaced match forward, so "12-345" moves a choice with
        // offer code 12 and code 345.
        val sortedChoices = mutableListOf<ProductChoice>()
        val processedIndices = mutableSetOf<Int>()
        
        // Keys that match nothing are ignored, and each index is placed at most once.
        comboChoiceCodes.forEach { comboChoiceCode ->
            val matchingIndex = choices.indices.find { index ->
                val choice = choices[index]
                if (choices.indexOf(choice) in processedIndices) {
                    return@find false
                }
                val offerProduct = choice.offerProduct
                val parentCode = offerProduct?.code ?: 0
                val choiceKey = "$parentCode-${choice.code}"
                choiceKey == comboChoiceCode
            } ?: -1
            if (matchingIndex != -1) {
                sortedChoices.add(choices[matchingIndex])
                processedIndices.add(matchingIndex)
            }
        }
        // Choices that no key matched keep their original order after the matched ones.
        choices.forEachIndexed { index, choice ->
            if (index !in processedIndices) {
                sortedChoices.add(choice)
            }
        }
        
        return sortedChoices
    }

    /**
     * Lists a choice's sizes priced relative to the chosen size. A chosen size of 300 and a size
     * of 350 give 50.
     */
    fun getChoiceSizes(choice: Product, offerProduct: OfferProduct? = null): List<Product> {
        val choiceCode = choice.code
        val sizeChoices = mutableListOf<Product>()
        // A negative code comes from createUnHealthDrinkChoice and leads to the grouped drink list
        // rather than to sizes.
        if (choiceCode < 0) {
            val productCode = abs(choiceCode)
            return getChoices(productCode.toString(), true, offerProduct)
        }
        val map = if (offerProduct != null) {
            separateProductsMap(offerProduct.code)
        } else {
            productsMap
        }
        // A choice with no size variants returns an empty list, and sizes that do not resolve are
        // skipped.
        menu.sizeVariants[choiceCode.toString()]?.sizesList?.forEach {
            val price = (offerProduct?.node ?: node).search(it.productCode)?.price
            menu.getFullProduct(it.productCode, map, price, true)
                ?.let { takeAwayChoice ->
                    sizeChoices.add(
                        takeAwayChoice.copy(
                            price = arrayListOf(
                                PriceList(
                                    "",
                                    (takeAwayChoice.price.first().price - choice.price.first().price).toInt()
                                )
                            )
                        )
                    )
                }
        }
        return sizeChoices
    }

    /**
     * Returns an empty list when the code is not in the selected map. Otherwise it gathers
     * composition and choice products and then picks one of three shapes.
     */
    fun getChoices(code: String, selectUnhealthDrink: Boolean = false, offerProduct: OfferProduct? = null): List<Product> {
        val map = if (offerProduct != null) {
            separateProductsMap(offerProduct.code)
        } else {
            productsMap
        }
        val product = map[code] ?: return arrayListOf()
        // This first call prices from this.node and passes no unhealthy-drink flag, while the
        // choicesProducts call receives both.
        val choices = ArrayList(compositionProducts(product, map))
        choices.addAll(choicesProducts(product, selectUnhealthDrink, map, offerProduct))

        val unhealthDrinkCodes = unhealthDrinkCodes(product, map)

        // Selected mode returns only the unhealthy drinks, each with the drink icon, and applies
        // no compacting or relative pricing.
        val compactedChoices = if (selectUnhealthDrink) {
            choices.filter { unhealthDrinkCodes.contains(it.code.toString()) }
                .map {
                    it.copy(images = arrayListOf(unhealthDrinkImage))
                }
                .toMutableList()
        } else if (unhealthDrinkCodes.isNotEmpty()) {
            // The healthy drinks are compacted, and the single grouped unhealthy entry is appended
            // after them.
            val unhealthDrinks = choices.filter { unhealthDrinkCodes.contains(it.code.toString()) }
            val unHealthDrinkChoice = createUnHealthDrinkChoice(unhealthDrinks, code)
            val healthyDrinks = choices.filter { !unhealthDrinkCodes.contains(it.code.toString()) }
            val healthyDrinksChoices = compactingChoices(code, healthyDrinks, productsMap = map).toMutableList()
            healthyDrinksChoices.add(unHealthDrinkChoice)
            healthyDrinksChoices
        } else {
            // When remote config lists this product and choice code, every size is kept
            // (expandAll) and additionalChoices are emptied.
            if (isAutoExpandSizeChoice(code)) {
                val choices = choices.map {
                    // cartName is kept when the normal compacting would leave more than one entry;
                    // otherwise cartName is replaced by variantName.
                    val name = if (compactingChoices(code, choices, productsMap = map).size > 1) {
                        it.localisedName.cartName
                    } else {
                        it.localisedName.variantName
                    }
                    val choices: MutableList<ProductChoice> = mutableListOf()
                    it.copy(
                        localisedName = it.localisedName.copy(cartName = name),
                        additionalChoices = choices
                    )
                }
                compactingChoices(code, choices, true, productsMap = map).toMutableList()
            } else {
                compactingChoices(code, choices, productsMap = map).toMutableList()
            }
        }
        // Both the entries and their additionalChoices are tagged with the offer product in place.
        offerProduct?.let { compactedChoices.forEach {
            it.offerProduct = offerProduct
            it.additionalChoices.forEach {
                it.offerProduct = offerProduct
            }
            } }
        // sortedWith is stable, so all entries keep their order except the codes in nonChoiceCode,
        // which move to the end.
        return compactedChoices
            .sortedWith { o1, o2 -> nonChoiceCode.indexOf(o1.code) - nonChoiceCode.indexOf(o2.code) }
    }

    /**公共商品详情套餐赋值接口**/
    fun getCombo(
        offer: Offer? = null,
        offerImage: String? = null
    ): ProductCombo? {
        // Returns null when neither the offer nor the product resolves. Composition items are
        // repeated maxQuantity times, as in getAllChoices.
        val comboProduct = if (offer != null) {
            menu.getFullOfferProduct(offer, offerImage)
        } else {
            menu.getFullProduct(product.productCode, productsMap)
        } ?: return null
        val composiData = mutableListOf<Product>()
        product.compositionList.forEach {
            repeat(it.maxQuantity) { _ ->
                menu.getFullProduct(it.productCode, productsMap)
                    ?.let { composeProduct ->
                        composiData.add(composeProduct)
                    }
            }
        }

        val nestChoices = mutableListOf<ProductChoice>()
        composiData.forEach {
            val choicesList = productsMap[it.code.toString()]?.choicesList ?: arrayListOf()
            choicesList.forEach { component ->
                repeat(component.maxQuantity) { _ ->
                    nestChoices.add(createProductChoice(component, it.code.toString()))
                }
            }
        }
        product.choicesList.forEach {
            repeat(it.maxQuantity) { _ ->
                nestChoices.add(createProductChoice(it))
            }
        }
        // offer?.id.toString() yields the string "null" when there is no offer.
        return ProductCombo(
            comboProduct.code,
            false,
            comboProduct.images,
            comboProduct.localisedName,
            composiData,
            nestChoices,
            offer?.id.toString(),
            /**
             * 前端自己推算,getCombo在Menu中目前不开放，默认走的productDetail内部套餐逻辑，不会出现OfferProduct
             */
            arrayListOf()
        )
    }

    /**
     * Returns the grill options of a product from the menu's grills map, or an empty list when the
     * product or its grill entry is missing.
     */
    fun getGrills(code: String, offerProduct: OfferProduct? = null): List<Product> {
        val map = if (offerProduct != null) {
            separateProductsMap(offerProduct.code)
        } else {
            productsMap
        }
        // use cheese burger safe product
        val product = if (safeProduct.productCode == code && !isClr) {
            // safeProduct is used here so that dashed component codes match the plain codes in
            // grillsList.
            safeProduct
        } else {
            map[code]
        } ?: return arrayListOf()

        // getGrills takes components from four lists and ignores choicesList.
        val grills = menu.menu.grillsMap[code] ?: return arrayListOf()
        // Product codes that are grill options
        val grillsProducts = grills.grillsList

        // Collect the components that are grill options
        val choices = mutableListOf<McdApi.Component>()
        choices.addAll(product.compositionList.filter { it.productCode in grillsProducts })
        choices.addAll(product.autoCondimentsList.filter { it.productCode in grillsProducts })
        choices.addAll(product.canAddsList.filter { it.productCode in grillsProducts })
        choices.addAll(product.commentsList.filter { it.productCode in grillsProducts })

        val options = mutableListOf<Product>()

        // Each option keeps the component's min, default and max quantities through
        // setGrillExtendData.
        choices.forEach {
            menu.getFullProduct(it.productCode, map, null, false, false, false, it.minQuantity)
                ?.setGrillExtendData(
                    it.minQuantity,
                    it.defaultQuantity,
                    it.maxQuantity
                )?.let { composeProduct ->
                    options.add(composeProduct)
                }
        }
        return options
    }

    /**
     * Every price lookup in this class passes this flag, so delivery and non-delivery prices
     * differ.
     */
    fun isDelivery(): Boolean {
        return this.menu.isDelivery()
    }

    /**
     * 获取第一个套餐选择项指定位置在所有套餐中的 kind 和 index
     * @param choiceIndex 第一个套餐选择项的索引
     * @return KindData 包含 kind 和 index，如果不满足条件则返回 null
     */
    fun kindData(choiceIndex: Int?): KindData?{
        // Returns the 1-based position of the choice among all choices of the same kind, or null
        // when the index is out of range or the kind is KIND_NONE.
        if (choiceIndex == null) return null
        val list = getAllChoices()
        if (choiceIndex < 0 || choiceIndex >= list.size) {
            return null
        }
        val choice = list[choiceIndex]
        // The reference product is preferred; the default product is the fallback. A default of
        // code 0 is looked up as "0".
        val code = choice.getReferenceProduct()?.code ?: choice.defaultProduct?.code ?: return null
        val product = menu.menu.groupMenu.productsMap[code.toString()] ?: return null
        val kind = product.kind
        if (kind == McdApi.Kind.KIND_NONE) return null
        var count = 0
        var indexInKind: Int? = null
        // For choices [drink, side, drink], index 2 gives KindData(drink kind, 2), while index 1
        // gives null because only one side exists.
        list.forEachIndexed { i, choice ->
            val code = choice.getReferenceProduct()?.code ?: choice.defaultProduct?.code
            val product = menu.menu.groupMenu.productsMap[code.toString()]
            if (product?.kind == kind) {
                count++
                if (i == choiceIndex) {
                    indexInKind = count
                }
            }
        }
        // A kind that occurs only once returns null, so a position is reported only when it tells
        // choices apart.
        return if(count > 1 && indexInKind != null) {
            KindData(kind, indexInKind!!)
        }else{
            null
        }
    }

    /**计算CLRchoice 子index*/
    fun kindDataCLR(index: Int, offerProducts: List<OfferProduct>): KindData?{
        // Works like kindData, but over offer products and their reference products. A missing
        // reference is looked up as code 0.
        if (index < 0 || index >= offerProducts.size) {
            return null
        }
        val product = menu.menu.groupMenu.productsMap[
            (offerProducts[index].referenceProduct?.code ?: 0).toString()
        ] ?: return null
        val kind = product.kind
        if(kind == null || kind == McdApi.Kind.KIND_NONE) return null
        var count = 0
        var indexInKind: Int? = null
        offerProducts.forEachIndexed{i, offerProduct ->
            val kindProduct = menu.menu.groupMenu.productsMap[
                (offerProduct.referenceProduct?.code ?: 0).toString()
            ]
            if(kindProduct?.kind == kind) {
                count++
                if (i == index) {
                    indexInKind = count
                }
            }
        }
        return if(count > 1 && indexInKind != null) {
            KindData(kind, indexInKind!!)
        } else {
            null
        }
    }

    /**
     * Only getCLRAllChoices reads these keys, so set them before that ordering is needed.
     */
    fun setComboChoiceCodes(codes: List<String>) {
        comboChoiceCodes = codes
    }

    /**
     * Uses the price of the choice that matches the component's referenceProduct, or else the
     * first choice's price. An empty list gives 0.0, and an empty price list throws.
     */
    private fun getReferenceProductPrice(code: String, choices: List<Product>): Double {
        val component = safeProduct.choicesList.firstOrNull { it.productCode == code }
        val referenceProductCode = component?.referenceProduct
        return if (choices.isNotEmpty()) {
            (choices.firstOrNull { it.code.toString() == referenceProductCode }
                ?.price?.first()
                ?: choices.first().price.first()).price.toDouble()
        } else {
            0.0
        }
    }

    /**
     * 指定商品的指定 choice code 展开展示自动展开
     */
    private fun isAutoExpandSizeChoice(choiceCode: String): Boolean {
        // A missing remote config is treated as false; otherwise an entry must match both this
        // product's code and the choice code.
        return RemoteConfigManager.autoExpandChoices()?.any {
            (it.productCode == product.productCode) && (choiceCode == it.choiceCode)
        } ?: false

    }

    /**
     * Codes missing from the group menu count as non-drinks.
     */
    private fun isDrink(code: String): Boolean {
        val product = this.menu.menu.groupMenu.productsMap[code] ?: return false
        return product.kind == McdApi.Kind.KIND_DRINK
    }

    /**
     * Looks this product up in the group menu and compares its set type. A missing entry gives
     * false.
     */
    private fun isHappySet(): Boolean {
        val product = this.menu.menu.groupMenu.productsMap[this.product.productCode] ?: return false
        return product.setType == McdApi.SetType.SET_TYPE_HAPPY_SET
    }

    /**
     * Picks the size to display for a choice that is out of stock: the available default size first,
     * then any available size, then the first size found in allChoices.
     * @param choice
     * @param allChoices
     * @return Product
     */
    private fun preDisplayChoiceSize(choice: Product, allChoices: List<Product>): Product? {
        // A choice that is not in the outage list is returned unchanged, so the fallbacks below
        // run only for an out-of-stock choice.
        if (!(menu.productOutage?.productCodesList?.contains(choice.code.toString()) ?: false)) {
            return choice
        }
        // all sizes of the choice
        val choices = arrayListOf<McdApi.Menu.SizeVariants.Size>()
        menu.sizeVariants[choice.code.toString()]?.sizesList?.let {
            choices.addAll(it)
        }
        // Limits allChoices to sizes of this choice's variant group. When none are present, null
        // is returned and compactingChoices drops the entry.
        val list = allChoices.filter {
            choices.any { c ->
                c.productCode == it.code.toString()
            }
        }
        // filter available choice
        choices.find { choose ->
            !(menu.productOutage?.productCodesList?.contains(choose.productCode) ?: false) && choose.isDefault
            && list.any { it.code.toString() == choose.productCode }
        }?.let { match ->
            return list.find { it.code.toString() == match.productCode }
        }
        // When no available default size exists, any available size in the list is used; only then
        // does it fall back to the first size, even if that size is out of stock.
        list.find { !(menu.productOutage?.productCodesList?.contains(it.code.toString()) ?: false) }?.let {
            return it
        }
        return list.firstOrNull()
    }

    /**
     * Keeps only the segment after the last dash, so "12-345" becomes "345", and returns
     * components without a dash unchanged.
     */
    private fun processComponents(components: List<McdApi.Component>): List<McdApi.Component> {
        return components.map { component ->
            if (component.productCode.contains("-")) {
                val newCode = component.productCode.split("-").lastOrNull() ?: component.productCode
                component.toBuilder().setProductCode(newCode).build()
            } else {
                component
            }
        }
    }

    /**
     * 根据商品编码分离出指定商品的产品图
     * @param parentCode 商品编码
     * @return HashMap<String, McdApi.Product> 产品图
     */

    private fun separateProductsMap(parentCode: Int?): HashMap<String, McdApi.Product> {
        val productsMap = HashMap<String, McdApi.Product>()
        // Keys starting with "<parent>-" are copied under their last segment. With parent 12, key
        // "12-345" is stored as "345", and a null parent uses "0-". A later key with the same last
        // segment overwrites an earlier one.
        val prefix = (parentCode ?: 0).toString() + "-"
        // Keys without the prefix, including plain codes and other parents' codes, are left out of
        // the new map.
        this.productsMap.filter {
            it.key.startsWith(prefix)
        }.forEach {
            val key = it.key.split("-").lastOrNull() ?: it.key
            productsMap[key] = it.value
        }
        return productsMap
    }

    /**
     * Only products whose choice filtering option is "LEVEL_CHOICE" have unhealthy drinks. Choice
     * products whose choiceCategory is the string "true" contribute their composition codes.
     */
    private fun unhealthDrinkCodes(
        product: McdApi.Product,
        productsMap: Map<String, McdApi.Product>
    ): List<String> {
        // Check for product filtering options and categories and filter drinks
        if (!product.hasChoiceFilteringOption()) return listOf()
        if (product.choiceFilteringOption != "LEVEL_CHOICE") return listOf()
        val unhealthDrinks = mutableListOf<String>()
        product.choicesList.forEach {
            val choice = productsMap[it.productCode]
            if (choice?.choiceCategory == "true") {
                choice.compositionList.forEach {
                    unhealthDrinks.add(it.productCode)
                }
            }
        }
        return unhealthDrinks
    }

    /** 获取需要自动展开的 choice index, 如果不需要自动展开则返回 null */
    fun autoExpandSizeChoiceIndex(): Int? {
        // Auto-expansion applies only to a product with exactly one choice, and then always to
        // index 0.
        if (safeProduct.choicesList.size != 1) {
            return null
        }

        val choice = safeProduct.choicesList.firstOrNull() ?: return null
        return if (isAutoExpandSizeChoice(choice.productCode)) {
            0
        } else {
            null
        }
    }

    /**
     * 选项对应CLR 子项是 offerproduct
     */
    fun calcTotalPrice(selections: HashMap<String, ProductSelection>): Double {
        // The top price is the product's own price when it is valid, else the price of the
        // product's entry in the map, else 0.0.
        val topProductPrice = if (product.getPrice(isDelivery()).valid) {
            product.getPrice(isDelivery()).price
        } else {
            productsMap[product.productCode]?.let { it.getPrice(isDelivery())?.price }
        }
        var total = topProductPrice?.toDouble() ?: 0.0

        val compositionData = mutableListOf<McdApi.Component>()
        compositionData.addAll(product.compositionList)
        compositionData.addAll(product.choicesList)

        // Each composition and choice component adds calProductPrice. With no selection, the path
        // is empty and the default quantity is charged.
        for (component in compositionData) {
            val componentPrice = if (component.productCode.contains("-")) {
                // Dashed selections are keyed by code and refundThreshold: "12-345" with threshold
                // 0 reads "12-345-0", prices "345" from parent 12's products, and builds its path
                // from the offer node.
                val selection = selections[component.productCode + "-" + component.refundThreshold]
                val mainCode = component.productCode.split("-").firstOrNull()?.toIntOrNull()
                val componentProductCode = component.productCode.split("-").lastOrNull() ?: component.productCode
                val productsMap = separateProductsMap(mainCode)
                if (selection == null) {
                    calProductPrice(component, emptyArray(), 0, productsMap, componentProductCode)
                } else {
                    val offerProduct = selection.offerProduct
                    if (offerProduct != null) {
                        val choiceCodePath = getChoiceCodePath(
                            code = selection.code,
                            choicesParentCode = offerProduct.code,
                            rootNode = offerProduct.node,
                        )
                        calProductPrice(component, choiceCodePath, selection.quantity, productsMap, componentProductCode)
                    } else {
                        // The error is logged, and the component is then priced with its default
                        // quantity.
                        Logger.error(
                            "ProductDetail",
                            "CLR multipart component ${component.productCode} has selection but missing offerProduct"
                        )
                        calProductPrice(component, emptyArray(), 0, productsMap, componentProductCode)
                    }
                }
            } else {
                // Plain selections use the product's own code as parent. The product code must
                // parse as Int, or toInt throws.
                val selection = selections[component.productCode]
                if (selection == null) {
                    calProductPrice(component, emptyArray(), 0, productsMap, component.productCode)
                } else {
                    val choiceCodePath = getChoiceCodePath(selection.code, choicesParentCode = product.productCode.toInt())
                    calProductPrice(component, choiceCodePath, selection.quantity, productsMap, component.productCode)
                }
            }
            total += componentPrice
        }

        return total
    }
}

/**
 * A null or empty string gives null, and JSON that does not parse also gives null. A new Gson
 * instance is created on each call.
 */
fun ProductChoice.getExtendData(): ProductChoiceExtendData? {
    return localisedChoiceName?.takeIf {
        it.isNotEmpty()
    }?.let {
        try {
            Gson().fromJson(localisedChoiceName, ProductChoiceExtendData::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Returns the reference product stored by createProductChoice, or null when no extend data exists.
 */
fun ProductChoice.getReferenceProduct(): Product? {
    return getExtendData()?.referenceProduct
}

/**
 * Returns null when the stored parentCode is absent or not numeric, for example the empty string
 * set on top-level choices.
 */
fun ProductChoice.getParentCode(): Int? {
    return getExtendData()?.parentCode?.toIntOrNull()
}

/**
 * Returns null when rootCode is absent or not numeric.
 */
fun ProductChoice.getRootCode(): Int? {
    return getExtendData()?.rootCode?.toIntOrNull()
}
