/*
 * Wraps a store's protobuf menu and turns its entries into the order SDK's Product, Category and
 * ProductGroup models for display. Most product lookups go through getFullProduct, which checks
 * the time windows in limitedAbilityMap and then merges prices, size variants, set choices, outage
 * state and checkout status into one Product; getProducts builds lists from it and sorts them. The
 * current time comes from MdsUtils.getRightTime with the optional mdsConfig, and the hour of that
 * time picks which category collections are offered. Coupon and outage data are mutable fields
 * that callers set before querying, and they are read again on each call.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.PriceList
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.EdtStore
import jp.co.ralnotra.android.mds.MdsUtils
import jp.co.ralnotra.android.mds.getPrePrice
import jp.co.ralnotra.android.mds.toMdsCoupon
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.view.product.ProductGroup
import jp.co.ralnotra.android.overflow.view.product.offer.GetCouponByRedeemCodeResult
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdApi.Collection
import jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct
import jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants
import jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductOutage
import jp.co.ralnotra.android.wmop.model.proto.McdApi.SetType
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime

/**
 * A non-null mdsConfig is what makes isDelivery return true, and that choice changes which
 * pre-price getFullProduct reads.
 */
class Menu(var menu: McdApi.Menu, val mdsConfig: MdsConfig? = null) {
    var couponMenu: McdCoup.StoreCouponMenu? = null
    var apiStore: McdApi.Store? = null

    /**
     * Assigning this also overwrites the two lists below, so assigning null clears both of them.
     */
    var userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput? = null
        set(value) {
            field = value

            userRemainingCouponIds = field?.remainingCouponIdsList
            remainingUserOwnedCoupons = field?.remainingUserOwnedCouponsList
        }

    /**
     * Derived from userRemainingCouponsOutput, but still writable on its own. The next assignment
     * of that output replaces any value set here.
     */
    var userRemainingCouponIds: List<String>? = null
    var remainingUserOwnedCoupons: List<McdCoup.RewardCoupon>? = null

    /**
     * When null, every product counts as in stock, both in getFullProduct and in the ordering used
     * by getProducts.
     */
    var productOutage: ProductOutage? = null

    var couponIdsMap: Map<Int, String>? = null

    var mmrCouponIdsMap: Map<Int, String>? = null

    /**
     * Built once, from whatever menu holds on first access. Because menu is a var, assigning a new
     * menu later does not refresh this copy.
     */
    val sizeVariants: HashMap<String, SizeVariants> by lazy { // get only on first call
        val result = hashMapOf<String, SizeVariants>()
        with(menu.sizeVariantsMap) {
            entries.forEach {
                result[it.key] = it.value
            }
        }

        result
    }

    /**
     * Returns null when no collection carries a non-empty collectionId, and also when none of them
     * matches the given id.
     */
    private fun getCollection(collectionID: String): Collection? {

        // -1 = Lunch の正時間Collectionの取得で必要なパラメータ
        if (collectionID == "-1") {
            // The id "-1" does not search collectionsList. It reads the lunch collection keyed by
            // today's yyyy-MM-dd date, taken from the adjusted time.
            val currentTimeString = MdsUtils.getRightTime(mdsConfig, DateTime()).toString("yyyy-MM-dd")
            return menu.valueLunchCollectionsMap[currentTimeString]
        }

        val filteredCollections = menu.collectionsList.filter { !it.collectionId.isNullOrEmpty() }
        if (filteredCollections.isEmpty()) return null

        return filteredCollections.find { it.collectionId == collectionID }
    }

    fun isMds3PrStore(): Boolean {
        return EdtStore.is3prStore(mdsConfig?.storeType)
    }

    /**
     * Returns null when validation fails, when the code is found in neither the given map nor the
     * menu's products, or when groupMenu lacks the code.
     */
    fun getFullProduct(
        code: String,
        productsMap: Map<String, McdApi.Product>? = null,
        price: Int? = null,
        isChoice: Boolean = false,
        selectUnhealthDrink: Boolean = false,
        needValidate: Boolean = true,
        minQuantity: Int? = null, /*グループorセットの数量指定用*/
        choiceParentCode: Int? = null /*セット商品のChoiceの選択品*/
    ): Product? {
        // With needValidate false, a product outside its visible time window is still built.
        if (needValidate && !visibleProduct(code, productsMap, isChoice)) {
            return null
        }

        val productGroup = productsMap ?: menu.productsMap
        // The code is looked up in the caller's map first and then in the menu's own products, so
        // a partial map still resolves.
        var product = productGroup[code] ?: menu.productsMap[code] ?: return null
        val groupProduct = menu.groupMenu.productsMap[code] ?: return null
        val productClass = product.productClass
        val offer = isPeriodLimit(groupProduct)
        // A non-null price overrides only the EATIN entry. The entry with the empty label always
        // keeps the menu's own pre-price.
        val eatInPrice = price ?: product.getPrePrice(isDelivery()).price
        val prices = arrayListOf(PriceList("EATIN", eatInPrice))
        val priceWithout = arrayListOf(PriceList("", product.getPrePrice(isDelivery()).price))
        val alternateSize = arrayListOf<ProductOptions>()
        if (menu.sizeVariantsMap.contains(code)) {
            menu.sizeVariantsMap[code]?.sizesList?.forEach {
                // サイズバリエーション
                if (needValidate && !visibleProduct(it.productCode, productGroup, true)) {
                    return@forEach
                }
                val sizeCode = it.productCode.toInt()
                alternateSize.add(
                    ProductOptions(
                        sizeCode,
                        LocalisedProductName(
                            "",
                            if (LanguageManager.isEnglish) it.tName.en else it.tName.ja,
                            ""
                        ),
                        "AlternateSize",
                        ""
                    )
                )
            }
        }

        // Set only when code is itself one of its own size entries. The title is then the variant
        // group's name and the subtitle is that size's name formatted through R.string.menu_size.
        var sizeVariant: LocalisedProductName? = null
        if (menu.sizeVariantsMap.contains(code)) {
            menu.sizeVariantsMap[code]?.sizesList?.forEach {
                if (it.productCode == code) {
                    sizeVariant = LocalisedProductName(
                        if (LanguageManager.isEnglish) menu.sizeVariantsMap[code]?.tName?.en
                                ?: "" else menu.sizeVariantsMap[code]?.tName?.ja ?: "",
                        MyApplication.getContext().getString(
                            R.string.menu_size,
                            if (LanguageManager.isEnglish) it.tName.en else it.tName.ja
                        ),
                        ""
                    )
                    return@forEach
                }
            }
        }

        // Set Products
        val setProducts: ArrayList<ProductChoice> = arrayListOf()
        for (choices in product.choicesList) {
            // Each choice is added once per unit of maxQuantity, so maxQuantity 2 gives two
            // identical entries. A maxQuantity below 1 makes the range empty, and the choice is
            // skipped.
            for (i in 1..choices.maxQuantity) {
                // A choice code missing from groupMenu falls back to the parent groupProduct. The
                // extension JSON records the parent code and choiceParentCode, or "" when none is
                // given.
                setProducts.add(
                    ProductChoice(
                        choices.productCode.toInt(),
                        (menu.groupMenu.productsMap[choices.productCode] ?: groupProduct).toProduct(),
                        Gson().toJson(
                            ProductChoiceExtendData(
                                product.productCode,
                                choiceParentCode?.toString() ?: "",
                                null
                            )
                        ),
                        false,
                        false,
                        false
                    )
                )
            }
        }

        val isOutOfStock = productOutage?.productCodesList?.contains(code) ?: false
        val categoryIds = getCategories().map { it.id }
        // Takes the first collection that contains the product and belongs to the current
        // daypart's categories; "0" is used when none matches.
        val collection = menu.collectionsList.firstOrNull { it.hasProduct(code) && categoryIds.contains(it.id) }
        val collectionID = collection?.id ?: "0"
        return groupProduct.toProduct(
            productClass,
            offer,
            prices,
            priceWithout,
            alternateSize,
            sizeVariant,
            setProducts,
            isOutOfStock,
            (minQuantity?.toString() ?: collectionID).toInt(),
            selectUnhealthDrink,
            if (checkoutAbleProduct(code, productGroup)) ProductStatus.checkoutable.raw else ProductStatus.noCheckoutable.raw
        )
    }

    private fun getProducts(
        codes: List<String>?,
        needValidate: Boolean = true,
        isUpsell: Boolean = false
    ): List<Product>? {
        // A null code list gives null rather than an empty list. Callers such as categoryProducts
        // pass that null through unchanged.
        if (codes == null) return null

        val products: ArrayList<Product> = arrayListOf()

        for (productCode in codes) {
            // Codes whose product cannot be built are left out silently, so the result can be
            // shorter than codes.
            var product = getFullProduct(productCode, needValidate = needValidate)
            val sizesList =
                menu.sizeVariantsMap[productCode]?.sizesList

            // Upsell lists keep each product's own price. Other lists show the first size's price,
            // and if that size fails validation the price becomes one PriceList with that size
            // code and 0.
            if (!isUpsell && sizesList != null && sizesList.size > 0) {
                // 先頭サイズの価格を表示価格にする
                product = product?.let {
                    val sizePrice = getFullProduct(
                        sizesList[0].productCode,
                        needValidate = needValidate
                    )?.price ?: arrayListOf(PriceList(sizesList[0].productCode, 0))
                    it.copy(price = sizePrice)
                }
            }

            product?.also {
                products.add(it)
            }
        }
        // Sorts by a descending score: +100 when checkoutable, +10 when not in productOutage, +1
        // when recommended. For example, a checkoutable in-stock item (110) comes before a
        // recommended, checkoutable, out-of-stock one (101). The sort is stable, so ties keep the
        // order of codes.
        return products.sortedWith(
            Comparator { o1, o2 ->
                -(((if (o1.isRecommended) 1 else 0) + (productOutage?.productCodesList?.contains("${o1.code}")
                    ?.takeIf { it }?.let { 0 } ?: 10) + (if (o1.status == ProductStatus.checkoutable.raw) 100 else 0))
                        - ((if (o2.isRecommended) 1 else 0) + (productOutage?.productCodesList?.contains("${o2.code}")
                    ?.takeIf { it }?.let { 0 } ?: 10) + (if (o2.status == ProductStatus.checkoutable.raw) 100 else 0)))
            }
        )
    }

    /**
     * Returns true only when the offer is flagged valid and now falls inside its bounds. A missing
     * start or end leaves that side open, and both bounds are inclusive.
     */
    private fun isPeriodLimit(groupProduct: GroupProduct): Boolean {
        if (!groupProduct.timeLimitedOffer.valid) return false
        val startedAt = groupProduct.timeLimitedOffer.startedAt
        val endedAt = groupProduct.timeLimitedOffer.endedAt
        // With both bounds empty, a valid flag alone does not mark the product as time-limited.
        if ((startedAt.isNullOrEmpty() && endedAt.isNullOrEmpty())) return false
        val currentDateTime = MdsUtils.getRightTime(mdsConfig, DateTime())
        if (!startedAt.isNullOrEmpty()) {
            if (!endedAt.isNullOrEmpty()) {
                val isAfterStartedAt =
                    currentDateTime.compareTo(DateTime(startedAt)) >= 0
                val isBeforeEndedAt =
                    currentDateTime.compareTo(DateTime(endedAt)) <= 0
                return isAfterStartedAt && isBeforeEndedAt
            }
            return DateTime(startedAt).compareTo(currentDateTime) <= 0
        }
        return DateTime(endedAt).compareTo(currentDateTime) >= 0
    }

    private fun visibleProduct(code: String, productsMap: Map<String, McdApi.Product>?, isChoice: Boolean): Boolean {
        // For choices, a code absent from a supplied map is hidden before any time check runs.
        if (isChoice && productsMap != null && productsMap[code] == null) {
            return false
        }

        val currentDateTime = MdsUtils.getRightTime(mdsConfig, DateTime())
        // Minutes since midnight, so 13:05 becomes 785. Windows include their start minute and
        // exclude their end minute.
        val currentTime = currentDateTime.hourOfDay().get() * 60 + currentDateTime.minuteOfHour().get()
        val timePast =
            menu.limitedAbilityMap[currentDateTime.toString("yyyy-MM-dd")] ?: return false
        return timePast.abilityMap[code]?.visibleList?.any { currentTime >= it.start && currentTime < it.end }
            ?: false
    }

    /**
     * productsMap is not read here. Only the checkoutable windows for today's date decide the
     * result.
     */
    fun checkoutAbleProduct(code: String, productsMap: Map<String, McdApi.Product>?): Boolean {
        val currentDateTime = MdsUtils.getRightTime(mdsConfig, DateTime())
        val currentTime = currentDateTime.hourOfDay().get() * 60 + currentDateTime.minuteOfHour().get()
        val timePast =
            menu.limitedAbilityMap[currentDateTime.toString("yyyy-MM-dd")] ?: return false
        return timePast.abilityMap[code]?.checkoutableList?.any { currentTime >= it.start && currentTime < it.end }
            ?: false
    }

    /**
     * Groups left with no products after validation are omitted. Titles are Japanese when
     * LanguageManager.isJp holds and English otherwise.
     */
    fun categoryCustomizedProductGroups(categoryId: String, needValidate: Boolean = true): List<ProductGroup>? {
        val collection = getCollection(categoryId)
        val customizedCollections = arrayListOf<ProductGroup>()

        // カテゴリー内にcustomized collectionが不要な場合はfilterで除外
        collection?.customizedCollectionsList
            ?.filter { it.displayOnJmaStoreMenu && it.productCodesCount > 0 }
            ?.forEach { collection ->
                val products = getProducts(collection.productCodesList, needValidate) ?: return@forEach
                if (products.isNotEmpty()) {
                    if (LanguageManager.isJp) {
                        customizedCollections.add(
                            // 和名
                            ProductGroup(
                                collection.tTitle.ja,
                                collection.tSubTitle.ja,
                                products
                            )
                        )
                    } else {
                        customizedCollections.add(
                            // 英名
                            ProductGroup(
                                collection.tTitle.en,
                                collection.tSubTitle.en,
                                products
                            )
                        )
                    }
                }
            }
        return customizedCollections
    }

    /**
     * Returns null when categoryId matches no collection, because getProducts receives a null code
     * list.
     */
    fun categoryProducts(categoryId: String, needValidate: Boolean = true): List<Product>? {
        val collection = getCollection(categoryId)

        return getProducts(collection?.productCodesList, needValidate)
    }

    /**
     * Category order follows getDaypartCollectionTypes. Types with no matching collection are
     * skipped, and the id of each category is the type's raw value as a string.
     */
    fun getCategories(): List<Category> {
        val collectionTypes = getDaypartCollectionTypes()
        val categories = arrayListOf<Category>()
        collectionTypes.forEach { collectionType ->
            var collection: Collection? = null

            //正時間の取得
            if (collectionType == CollectionType.valueLunch) {
                val currentTimeString = MdsUtils.getRightTime(mdsConfig, DateTime()).toString("yyyy-MM-dd")
                // Today's lunch collection is listed only when it has at least one product code.
                collection = menu.valueLunchCollectionsMap[currentTimeString]?.let {
                    if (it.productCodesList != null && it.productCodesList.size > 0) {
                        it
                    } else {
                        null
                    }
                }
            } else {
                val filteredCollections = menu.collectionsList.filter { !it.collectionId.isNullOrEmpty() }
                collection = if (filteredCollections.isNotEmpty()) {
                    filteredCollections.find { it.collectionId == "${collectionType.raw}" }
                } else {
                    null
                }
            }

            if (collection != null) {
                categories.add(
                    Category(
                        "${collectionType.raw}",
                        if (LanguageManager.isEnglish) collection.tName.en else collection.tName.ja,
                        "",
                        "",
                        null,
                        false,
                        ""
                    )
                )
            }
        }
        // The result is never null. It is empty when no collection matches.
        return categories.ifEmpty { arrayListOf() }
    }

    /**
     * CouponFilterJob is asked first and couponMenu second. When neither finds the print code, a
     * default GetCouponByRedeemCodeResult is returned.
     */
    fun getCouponByPrintCode(printCode: String): GetCouponByRedeemCodeResult {
        val coupon = CouponFilterJob.getDisplayedCoupon(printCode, true)
            ?: couponMenu?.couponsMap?.values?.find { it.couponCode == printCode }
            ?: return GetCouponByRedeemCodeResult()

        // Carries the converted coupon along with the results of the consumed, outage and checkout
        // checks for it.
        return GetCouponByRedeemCodeResult(
            coupon.toMdsCoupon(),
            isOneTimeCouponConsumed(coupon),
            isCouponOutage(coupon),
            isCouponCheckoutAble(coupon),
        )
    }

    /**
     * 店舗保有のDaypart Collection Typeを取得
     * @return CollectionType[]
     */
    fun getDaypartCollectionTypes(): Array<CollectionType> {

        // Encodes the time as hour*100 + minute, so 10:45 becomes 1045, falls in 1030..1359, and
        // adds valueLunch. Times from 00:00 to 04:59 reach the else branch.
        val currentTime = MdsUtils.getRightTime(mdsConfig, TimeUtil.currentTime)

        val currentTimeInt =
            (currentTime.hourOfDay * 100) + currentTime.minuteOfHour

        return when (currentTimeInt) {
            in 500..1029 -> {
                arrayOf(
                    CollectionType.featured,
                    CollectionType.valueSets,
                    CollectionType.alaCarte,
                    CollectionType.sides,
                    CollectionType.sweets,
                    CollectionType.beverages,
                    CollectionType.happySets,
                    CollectionType.mcCafe
                )
            }
            in 1030..1359 -> {
                arrayOf(
                    CollectionType.featured,
                    CollectionType.valueLunch,
                    CollectionType.valueSets,
                    CollectionType.alaCarte,
                    CollectionType.sides,
                    CollectionType.sweets,
                    CollectionType.beverages,
                    CollectionType.happySets,
                    CollectionType.mcCafe
                )
            }
            in 1400..1659 -> {
                arrayOf(
                    CollectionType.featured,
                    CollectionType.valueSets,
                    CollectionType.alaCarte,
                    CollectionType.sides,
                    CollectionType.sweets,
                    CollectionType.beverages,
                    CollectionType.happySets,
                    CollectionType.mcCafe
                )
            }
            in 1700..2359 -> {
                arrayOf(
                    CollectionType.featured,
                    CollectionType.yoruMac,
                    CollectionType.valueSets,
                    CollectionType.alaCarte,
                    CollectionType.sides,
                    CollectionType.sweets,
                    CollectionType.beverages,
                    CollectionType.happySets,
                    CollectionType.mcCafe
                )
            }
            else -> {
                arrayOf(
                    CollectionType.featured,
                    CollectionType.valueSets,
                    CollectionType.alaCarte,
                    CollectionType.sides,
                    CollectionType.sweets,
                    CollectionType.beverages,
                    CollectionType.happySets,
                    CollectionType.mcCafe
                )
            }
        }
    }

    /**
     * Returns null when the code has no size variants or when none of its sizes is flagged as the
     * default.
     */
    fun getDefaultSizeCode(code: String): String? {
        return menu.sizeVariantsMap[code]?.sizesList?.firstOrNull { it.isDefault }?.productCode
    }

    fun hasHappySetProduct(productCodes: List<String>?): Boolean {
        if (productCodes.isNullOrEmpty()) {
            return false
        }
        // Returns on the first product whose setType is SET_TYPE_HAPPY_SET. Codes missing from
        // groupMenu are skipped.
        for (code in productCodes) {
            val product = menu.groupMenu.productsMap[code]
            if (product?.setType != null && product.setType == SetType.SET_TYPE_HAPPY_SET) {
                return true
            }
        }
        return false
    }

    /**
     * Depends only on whether mdsConfig is present. isDeliveryNow and isDeliveryScheduled also
     * return false without it.
     */
    fun isDelivery(): Boolean {
        if (mdsConfig == null) {
            return false
        }
        return true
    }

    fun isDeliveryNow(): Boolean {
        if (mdsConfig == null) {
            return false
        }
        return mdsConfig.isImmediateOrder
    }

    fun isDeliveryScheduled(): Boolean {
        if (mdsConfig == null) {
            return false
        }
        return mdsConfig.isScheduleOrder
    }

    /**
     * グリル商品ならtrue, グリル以外ならfalse
     * @param code: 商品コード
     * @return グリル判定のための判定結果
     */
    fun isGrillProduct(code: Int?): Boolean {
        val code = code ?: return false

        // grillsMap uses string keys, so the integer code is converted before the lookup.
        return menu.grillsMap.keys.contains(code.toString())
    }

    /**
     * Null or empty input gives an empty list. The remaining products keep their own prices and
     * are filtered to checkoutable, in-stock items.
     */
    fun recommendUpsellProducts(codes: List<String>?): List<Product>? {
        if (codes.isNullOrEmpty()) {
            return arrayListOf()
        }
        return getProducts(codes, isUpsell = true)?.filter {
            it.status == ProductStatus.checkoutable.raw && !it.isOutOfStock
        }
    }

    fun relatedProductsWith(productCode: String): List<Product>? {
        // A product with no related-sets entry gives an empty list. Otherwise the set codes are
        // validated, sorted and filtered like upsells, but priced with their first size.
        val codes = menu.relatedSetsMap[productCode]?.setsList ?: arrayListOf()
        if (codes.size > 0) {
            return getProducts(codes)?.filter {
                it.status == ProductStatus.checkoutable.raw && !it.isOutOfStock
            }
        }
        return arrayListOf()
    }

    /**
     * The image falls back from offerImage to the offer's own image and then to "". The offer name
     * is used for both languages.
     */
    fun Offer.toMenuProduct(offerImage: String?): GroupProduct {
        val product = GroupProduct.newBuilder().also {
            it.productCode = "$code"
            it.image = GroupProduct.Image.newBuilder().also {
                it.small = offerImage ?: image ?: ""
            }.build()
            it.tName = McdDir.Translation.newBuilder().also {
                it.en = name
                it.ja = name
            }.build()
        }.build()

        return product
    }

    fun getFullOfferProduct(offer: Offer, offerImage: String?): Product? {
        val menuProduct = offer.toMenuProduct(offerImage)
        return menuProduct.toProduct()
    }

    /**
     * Null or empty codes, codes missing from groupMenu, and any exception during the lookup all
     * give "".
     */
    fun getSymbolAfterPrice(productCode: String?): String {
        productCode?.takeIf { it.isNotEmpty() }?.let {
            return try {
                menu.groupMenu.productsMap[productCode]?.symbolAfterPrice.orEmpty()
            } catch (exception: Exception) {
                ""
            }
        }

        return ""
    }

    /**
     * An offer is shown only if it is both visible and checkoutable under the key "/coupons/<id>".
     * It reads the device clock directly rather than MdsUtils.getRightTime, and its ranges include
     * the end minute.
     */
    fun visibleOffer(offer: Offer): Boolean {
        val currentDateTime = DateTime()
        val currentTime = currentDateTime.hourOfDay().get() * 60 + currentDateTime.minuteOfHour().get()
        val timePast =
            menu.limitedAbilityMap[currentDateTime.toString("yyyy-MM-dd")] ?: return false
        val isVisible = timePast.abilityMap["/coupons/${offer.id}"]?.visibleList?.any { currentTime in (it.start..it.end) }
            ?: false
        val isCheckoutAble = timePast.abilityMap["/coupons/${offer.id}"]?.checkoutableList?.any { currentTime in (it.start..it.end) }
            ?: false

        return isVisible && isCheckoutAble
    }
}
