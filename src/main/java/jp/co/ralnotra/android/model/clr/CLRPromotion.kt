/*
 * Parses one promotion XML document into a serializable promotion record, checks it against
 * structural rules for its type, and gives discounted prices for product codes. parseFromXML walks
 * the pull-parser events once. It gathers promotion attributes, product sets, item prices, a sale
 * amount and language texts into local working values, then builds the conditions and actions from
 * them. verifyValidity picks one of two rule checkers by type, and both use the uniqued extension
 * to detect duplicates by comparing sizes. getDiscountPrice and productCodes read each product
 * set's pipe-separated codes, and getDiscountPrice maps a code to its set's alias and then to the
 * matching item price. getDiscountPrice does not call verifyValidity itself.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * CLRPromotion
 * ---------------------------------------------------
 * Represents a single CLR promotion parsed from the
 * <Promotion> root node of a promotion XML.
 *
 * This class is responsible for:
 *  - Parsing <Promotion> → <ProductSets> → <SetItemPrices> (fixed-price deals)
 *  - Verifying the promotion against the rules of its type
 *  - Providing the final discounted price for a given product
 *
 * -----------------------------------------------------------
 *  Supported XML Structure (simplified)
 * -----------------------------------------------------------
 *
 * <Promotion id="..." type="PriceDeal">
 *    <Languages>…</Languages>
 *    <Conditions>
 *        <ProductSets>
 *            <ProductSet alias="A" codes="02318|11690" />
 *        </ProductSets>
 *    </Conditions>
 *    <Actions>
 *        <SetItemPrice item="A" price="200" />
 *    </Actions>
 * </Promotion>
 *
 * -----------------------------------------------------------
 *  Rules for type == "PriceDeal"
 * -----------------------------------------------------------
 *
 * 1) Exactly 1 <ProductSet>, which must be valid
 * 2) Exactly 1 <SetItemPrice>, which must be valid
 * 3) productSet.alias == setItemPrice.item
 * 4) price rules, applied only when price < original price
 *    and original price > 0:
 *        price > 0        → fixed price
 *        price == 0       → free item
 *        price < 0        → original price reduced by abs(price), not below 0
 */
data class CLRPromotion(
    val exclusive: Boolean,
    val id: String,
    val type: String,
    val redemptionMode: String,
    val countTowardsPromotionLimit: Boolean?,
    val languages: List<CLRLanguage>,
    val conditions: CLRConditions,
    val actions: CLRActions
) : Serializable {

    companion object {

        private const val TAG = "CLR_Order_Debug"

        /**
         * Kotlin's split matches this separator as a literal string, not as a regex, so
         * "02318|11690" splits into two codes; calcDiscountPriceForPriceDeal and productCodes both
         * rely on it.
         */
        private const val CODES_SEPARATOR = "|"

        /**
         * parseFromXML()
         * -------------------------------------------------------
         * Parses the <Promotion> root node from XML.
         *
         * XML expected:
         * ```
         * <Promotion id="xxx" type="PriceDeal">
         *     <ProductSets>
         *         <ProductSet alias="" codes="" />
         *     </ProductSets>
         *     <Actions>
         *         <SetItemPrice item="" price="" />
         *     </Actions>
         * </Promotion>
         * ```
         *
         * @param xml CLR XML content (single promotion)
         * @return the parsed promotion, or null when it has no id or parsing fails
         */
        @Suppress("UNUSED_VARIABLE")
        fun parseFromXML(xml: String): CLRPromotion? {
            // Any exception thrown while setting up the factory, reading the input or building the
            // objects is caught below and becomes a null result, so malformed XML never reaches
            // the caller as an exception.
            return try {

                xml.length

                val xmlPullParserFactory =
                    XmlPullParserFactory
                        .newInstance()

                with(xmlPullParserFactory) {
                    // With document type declaration processing and validation both switched off,
                    // only the elements handled in the loop below shape the result.
                    setFeature(
                        "http://xmlpull.org/v1/doc/features.html#process-docdecl",
                        false
                    )
                    setFeature(
                        "http://xmlpull.org/v1/doc/features.html#validation",
                        false
                    )
                    // Namespaces are off, so parser.name is the raw tag name including any prefix,
                    // and the matches below compare against unprefixed names only.
                    isNamespaceAware = false
                }

                val parser = xmlPullParserFactory.newPullParser()
                parser.setInput(StringReader(xml))

                // The loop advances only through parser.next(), which reports start tags, end
                // tags, text and end of document, so comments and processing instructions never
                // reach the when branches; the initial START_DOCUMENT event matches no branch.
                var eventType = parser.eventType

                /* ---------------------------------------------------------
                   Working values during parsing
                   --------------------------------------------------------- */
                var promotionId = ""
                // These keep their defaults when an attribute is absent: empty strings, exclusive
                // false and countTowardsPromotionLimit null. If more than one Promotion start tag
                // appears, the last value read wins.
                var promotionType = ""
                var redemptionMode = ""
                var exclusive = false
                var countTowardsPromotionLimit: Boolean? = null

                val languages = mutableListOf<CLRLanguage>()
                val productSets = mutableListOf<CLRProductSet>()
                val setItemPrices = mutableListOf<CLRSetItemPrice>()
                // Stays null unless a SaleAmount element is seen; with several, the last one
                // replaces the earlier ones.
                var saleAmount: CLRSaleAmount? = null

                // A Language element's attributes and child texts collect here between its start
                // tag and its end tag, where they are combined into one CLRLanguage.
                var languagesCode = ""
                var languagesParent = ""
                var languagesName = ""
                var languageDisplayName = ""
                var shortDescription = ""
                var longDescription = ""
                // Text buffer for the element opened most recently; TEXT events fill it, and the
                // end tags of Name, ShortDescription and LongDescription read it.
                val innerText = StringBuilder()

                /* ---------------------------------------------------------
                   Main parsing loop
                   --------------------------------------------------------- */
                while (eventType != XmlPullParser.END_DOCUMENT) {

                    when (eventType) {

                        XmlPullParser.START_TAG -> {

                            // Clearing at every start tag means the buffer holds only text seen
                            // since the latest element opened; for <Name>Sale</Name> it holds
                            // "Sale" when the Name end tag arrives.
                            innerText.clear()

                            // Element names are matched anywhere in the tree, whatever the parent,
                            // so each ProductSet or SetItemPrice is collected wherever it is
                            // nested, in document order.
                            when (parser.name) {

                                "Promotion" -> {
                                    // Attributes are read by index and matched by name, so their
                                    // order in the tag does not matter. toBoolean() gives true
                                    // only for "true" in any letter case; any other value, such as
                                    // "yes", gives false rather than null.
                                    for (idx in 0 until parser.attributeCount) {
                                        when (parser.getAttributeName(idx)) {

                                            "exclusive" ->
                                                exclusive =
                                                    parser.getAttributeValue(idx).toBoolean()

                                            "countTowardsPromotionLimit" ->
                                                countTowardsPromotionLimit =
                                                    parser.getAttributeValue(idx).toBoolean()

                                            "id" ->
                                                promotionId =
                                                    parser.getAttributeValue(idx)

                                            "type" ->
                                                promotionType =
                                                    parser.getAttributeValue(idx)

                                            "redemptionMode" ->
                                                redemptionMode =
                                                    parser.getAttributeValue(idx)
                                        }
                                    }
                                }


                                "ProductSet" -> {
                                    var alias = ""
                                    var codes = ""
                                    var qty = ""
                                    var sort = ""
                                    var eligible = false

                                    // qty and sort are kept as raw strings here; giving them any
                                    // numeric meaning is left to CLRProductSet.
                                    for (idx in 0 until parser.attributeCount) {
                                        when (parser.getAttributeName(idx)) {
                                            "qty" -> qty = parser.getAttributeValue(idx)
                                            "sort" -> sort = parser.getAttributeValue(idx)
                                            "alias" -> alias = parser.getAttributeValue(idx)
                                            "codes" -> codes = parser.getAttributeValue(idx)
                                            "eligible" -> eligible =
                                                parser.getAttributeValue(idx).toBoolean()
                                        }
                                    }
                                    // Each ProductSet element adds one entry, so duplicates are
                                    // kept here and only rejected later by the count and alias
                                    // rules of the verifiers.
                                    productSets.add(CLRProductSet(alias, codes, eligible, qty, sort))
                                }

                                "SetItemPrice" -> {
                                    // limit defaults to 0, and it also becomes 0 when
                                    // discountLimit is not an integer, for example "5.5" or an
                                    // empty value.
                                    var item = ""
                                    var price = ""
                                    var limit = 0



                                    for (idx in 0 until parser.attributeCount) {
                                        when (parser.getAttributeName(idx)) {

                                            "price" -> price = parser.getAttributeValue(idx)

                                            "item" -> item = parser.getAttributeValue(idx)


                                            "discountLimit" ->
                                                limit = parser.getAttributeValue(idx)
                                                    .toIntOrNull() ?: 0
                                        }
                                    }
                                    // price is stored as text and only turned into a number in
                                    // calcDiscountPriceForPriceDeal, where a non-integer price
                                    // gives no discount.
                                    setItemPrices.add(CLRSetItemPrice(item, price, limit))
                                }

                                "SaleAmount" -> {

                                    // minimum falls back to 0 when it is missing or not an
                                    // integer; the include and preTaxValidation flags follow the
                                    // same toBoolean rule as the promotion attributes.
                                    var minimum = 0
                                    var includeEligible = false
                                    var includeNonProduct = false
                                    var includePromotional = false
                                    var preTaxValidation = false

                                    for (idx in 0 until parser.attributeCount) {
                                        when (parser.getAttributeName(idx)) {

                                            "preTaxValidation" -> {
                                                preTaxValidation = parser.getAttributeValue(idx).toBoolean()
                                            }

                                            "minimum" -> minimum = parser.getAttributeValue(idx).toIntOrNull() ?: 0

                                            "includeEligible" -> {
                                                includeEligible = parser.getAttributeValue(idx).toBoolean()
                                            }
                                            "includePromotional" -> {
                                                includePromotional = parser.getAttributeValue(idx).toBoolean()
                                            }

                                            "includeNonProduct" -> {
                                                includeNonProduct = parser.getAttributeValue(idx).toBoolean()
                                            }
                                        }
                                    }
                                    saleAmount =
                                        CLRSaleAmount(
                                            includeEligible = includeEligible,
                                            includeNonProduct = includeNonProduct,
                                            includePromotional = includePromotional,
                                            minimum = minimum,
                                            preTaxValidation = preTaxValidation
                                        )
                                }

                                "Language" -> {
                                    for (idx in 0 until parser.attributeCount) {
                                        when (parser.getAttributeName(idx)) {
                                            "name" -> languagesName = parser.getAttributeValue(idx)
                                            "code" -> languagesCode = parser.getAttributeValue(idx)
                                            "parent" -> languagesParent =
                                                parser.getAttributeValue(idx)
                                        }
                                    }
                                    // The three text fields are reset at each Language start, so
                                    // one language's Name or descriptions cannot carry over into
                                    // the next when a child element is missing.
                                    languageDisplayName = ""
                                    shortDescription = ""
                                    longDescription = ""
                                }
                            }
                        }

                        // Exit tag
                        XmlPullParser.END_TAG -> {
                            // End tags commit values. The child texts copy the buffer into the
                            // working fields, and the Language end tag snapshots all six fields
                            // into a new CLRLanguage, so Name and the descriptions must close
                            // before their Language closes.
                            when (parser.name) {

                                "Language" -> {
                                    languages.add(
                                        CLRLanguage(
                                            languagesCode,
                                            languagesParent,
                                            languagesName,
                                            languageDisplayName,
                                            shortDescription,
                                            longDescription
                                        )
                                    )
                                }

                                "Name" -> {
                                    languageDisplayName = innerText.toString()
                                }

                                "ShortDescription" -> {
                                    shortDescription = innerText.toString()
                                }

                                "LongDescription" -> {
                                    longDescription = innerText.toString()
                                }
                            }
                        }

                        // Parse text
                        XmlPullParser.TEXT -> {
                            // Text is trimmed before it is appended, so indentation and line
                            // breaks around an element's text are dropped, and whitespace-only
                            // text adds nothing.
                            parser.text.trim().also(innerText::append)
                        }
                    }

                    eventType = parser.next()
                }

                // -----------------------------------------------------------
                // Return parsed promotion (may not be fully valid yet)
                // -----------------------------------------------------------
                if (promotionId.isNotEmpty()) {
                    // Only a non-empty id produces a result; a well-formed document whose
                    // Promotion has no id gives null. The lists are passed on exactly as
                    // collected, so the result may still fail verifyValidity.
                    val conditions = CLRConditions(
                        productSets = productSets,
                        saleAmount = saleAmount
                    )

                    val actions = CLRActions(
                        setItemPrices = setItemPrices
                    )

                    CLRPromotion(
                        exclusive = exclusive,
                        id = promotionId,
                        type = promotionType,
                        redemptionMode = redemptionMode,
                        countTowardsPromotionLimit = countTowardsPromotionLimit,
                        languages = languages,
                        conditions = conditions,
                        actions = actions
                    ).also { promotion ->
                        """
                            ✅ [CLR-DEBUG-4] Promotion parsed successfully:
                               - Type: ${promotion.type}
                               - ID: ${promotion.id}
                               - RedemptionMode: ${promotion.redemptionMode}
                               - ProductSets count: ${promotion.conditions.productSets.size}
                            """.trimIndent()
                        promotion.conditions.productSets.forEachIndexed { index, productSet ->
                            """
                               - ProductSet[$index]:
                                 - Alias: ${productSet.alias}
                                 - Codes: ${productSet.codes}
                                 - Quantity: ${productSet.qty}
                            """.trimIndent()
                        }
                        promotion.actions.setItemPrices.size.also {
                            promotion.actions.setItemPrices.forEachIndexed { index, setItemPrice ->
                                """
                                   - Action[$index] SetItemPrice:
                                     - Item: ${setItemPrice.item}
                                     - Price: ${setItemPrice.price}
                                """.trimIndent()
                            }
                        }
                    }

                } else {
                    null
                }
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    /**
     * Resolves a code to its product set, then to the set's alias, the matching item price and
     * finally a number, returning null at the first missing link. Only the first matching product
     * set and the first item price with that alias are used. Example: codes "02318|11690", alias
     * "A" and SetItemPrice item "A" with price "200", looked up with code "11690" and originPrice
     * 300, gives 200.
     */
    private fun calcDiscountPriceForPriceDeal(
        code: String,
        originPrice: Int
    ): Int? {

        // Step 1 → find productSet whose codes contain the given code
        val set =
            conditions.productSets.firstOrNull {
                // Compares the given code against each trimmed part of the split codes attribute,
                // so "02318" matches "02318|11690".
                it.codes.split(CODES_SEPARATOR).any { part -> part.trim() == code }
            }

        // Step 2 → take the alias of the matched productSet
        val alias =
            set?.alias ?: return null

        // Step 3 → find setItemPrice by item == alias
        val priceTag =
            actions.setItemPrices
                .firstOrNull {
                    it.item == alias
                }
        // Step 4 → parse price
        val priceText =
            priceTag?.price
                ?: return null

        // toIntOrNull accepts a leading sign, so "-50" parses, while "199.5" or an empty price
        // gives null and therefore no discount.
        val priceValue =
            priceText.toIntOrNull()
                ?: return null

        val discountPrice = priceValue

        // A discount applies only when the listed price is below the original and the original is
        // positive. Price 350 against 300 gives null, and any price against an original of 0 gives
        // null; a negative price always passes this test when the original is positive.
        if (discountPrice >= originPrice || originPrice <= 0) {
            return null
        }

        // must be lower than original price
        if (priceValue == 0) return 0
        // A positive price replaces the original outright; 200 against 300 returns 200.
        if (priceValue > 0) {
            return if (discountPrice < originPrice) {
                priceValue
            } else {
                null
            }
        }

        // A negative price is subtracted from the original and clamped at zero. For example, -50
        // against 300 gives 250, and -500 against 300 gives -200, which is returned as 0.
        return if (priceValue < 0) {
            val newPrice = originPrice + priceValue
            if (newPrice > 0) newPrice else 0
        } else {
            originPrice
        }
    }

    /**
     * Checks the PriceDeal shape: exactly one product set and exactly one item price, each passing
     * its own isValid and linked by the same alias. The checks run in that order and stop at the
     * first failure.
     */
    private fun verifyPriceDeal(): Boolean {
        // Rule #2 productSets.size == 1
        val productSet = conditions.productSets

        if (productSet.size != 1) {
            return false
        }

        val productSetSingle = productSet.first()

        // The product set is checked with the "PriceDeal" type name, so its validity rules may
        // differ by promotion type.
        if (!productSetSingle.isValid("PriceDeal")) {
            return false
        }

        // Rule #3 setItemPrices.size == 1
        val setItemPrices = actions.setItemPrices

        if (setItemPrices.size != 1) {
            return false
        }

        val setItemPriceSingle = setItemPrices.first()

        if (!setItemPriceSingle.isValid()) {
            return false
        }

        // Rule #4 productSet.alias == setItemPrice.item
        val alias = productSetSingle.alias

        val item = setItemPriceSingle.item

        // The comparison is exact and case-sensitive, so alias "A" with item "a" fails.
        return alias == item
    }

    /**
     * Checks the 2forPromotion shape: any positive number of product sets and item prices, all
     * valid, with unique aliases and unique items, and every alias matched by an item price. Extra
     * items with no product set are allowed, so aliases A,B with items A,B,C pass, while aliases
     * A,A fail.
     */
    private fun verify2ForPromotion(): Boolean {

        // Rule #1 conditions.productSets is not empty
        val productSets = conditions.productSets

        if (productSets.isEmpty()) {
            return false
        }
        // Rule #2 productSets.size == count of elements where element.isValid() == true
        val productSetsCount = productSets.count { it.isValid("2forPromotion") }

        if (productSetsCount != productSets.size) {
            return false
        }
        // Rule #3 length(productSets) == length(DISTINCT-UNIQUE(productSets)) - alias field of ProductSet is DISTINCT-UNIQUE
        val productSetsAliases = productSets.map { it.alias }

        // uniqued drops repeats, so comparing its size with the original size detects duplicates;
        // ["A","B","A"] gives 2 against 3 and fails.
        val productSetsRefinedAliases = productSetsAliases.uniqued()

        if (productSetsRefinedAliases.size != productSets.size) {
            return false
        }
        // Rule #4 actions.setItemPrices is not empty
        val setItemPrices = actions.setItemPrices

        if (setItemPrices.isEmpty()) {
            return false
        }
        // Rule #5 setItemPrices.size == count of elements where element.isValid() == true
        val setItemsPricesCount = setItemPrices.count { it.isValid() }

        if (setItemsPricesCount != setItemPrices.size) {
            return false
        }
        // Rule #6 length(setItemPrices) == length(DISTINCT-UNIQUE(setItemPrices)) - item field of SetItemPrice is DISTINCT-UNIQUE
        val setItemPricesItems = setItemPrices.map { it.item }

        val setItemPricesRefinedItems = setItemPricesItems.uniqued()

        if (setItemPricesRefinedItems.size != setItemPrices.size) {
            return false
        }

        // Rule #7 Check overlapping productSet.alias with setItemPrice.item
        val setItemPricesItemsRefined = setItemPrices.map { it.item }

        // The return false inside forEach leaves verify2ForPromotion itself, so the check ends at
        // the first alias that has no matching item.
        productSets.forEach {
            if (!setItemPricesItemsRefined.contains(it.alias)) {
                return false
            }
        }
        return true
    }

    /**
     * Only the type decides whether a price is calculated, and both accepted types use the same
     * lookup. A promotion of any other type, for example "Bundle", returns null for every code.
     */
    fun getDiscountPrice(
        code: String,
        originPrice: Int
    ): Int? {
        if (type != "PriceDeal" && type != "2forPromotion") {
            return null
        }
        return calcDiscountPriceForPriceDeal(code, originPrice)
    }

    /**
     * Flattens every product set's codes in set order, trimming each part and dropping empty ones,
     * so "02318| 11690||" yields ["02318","11690"]. A code shared by two sets appears twice.
     */
    fun productCodes(): List<String> =
        ArrayList<String>().apply {
            // step #1 productSet.forEach
            conditions.productSets.forEach {
                // step #2 if codes available add to code collection
                if (it.codes.isNotEmpty()) {
                    addAll(
                        it.codes.split(CODES_SEPARATOR).map {
                            it.trim()
                        }.filter {
                            it.isNotEmpty()
                        }
                    )
                }
            }
        }

    /**
     * Any type other than these two exact, case-sensitive names counts as invalid, so an unknown
     * or empty type always returns false.
     */
    fun verifyValidity(): Boolean {
        // step#1 verify if is PriceDeal
        if (type == "PriceDeal") {
            return verifyPriceDeal()
        }
        // step#2 verify if is 2forPromotion
        if (type == "2forPromotion") {
            return verify2ForPromotion()
        }
        return false
    }
}

/**
 * Returns the distinct elements in first-seen order, comparing with equals and hashCode; [B, A, B]
 * gives [B, A]. verify2ForPromotion uses it to detect duplicate aliases and items.
 */
fun <T> List<T>.uniqued(): List<T> {
    val collected = LinkedHashSet<T>()
    val filtered = ArrayList<T>()

    for (item in this) {
        // LinkedHashSet.add returns false for an element already present, so each value is copied
        // to the result once, at its first occurrence.
        if (collected.add(item)) {
            filtered.add(item)
        }
    }
    return filtered
}
