/*
 * Turns ProductMenu and ProductAttributes data into display values for menu screens: a price text
 * that may be a range, size/price rows with blank spacer rows, localized note and HTML strings,
 * tier3 price rows and titles, and time-limited offer checks. Each language-dependent getter picks
 * the English field when LanguageManager.isEnglish() is true and the default field otherwise, and
 * falls back to an empty string. getGroupPrice and getTier3GroupPrice both put default sizes
 * first. The tier3 title is cached in a field that is loaded on demand from the first
 * ProductAttributes row in the database.
 */
package jp.co.ralnotra.android.view.menu

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils
import org.joda.time.DateTime

object MenuManger {

    /**
     * Cached tier3 heading; an empty value means not loaded, so a stored heading that is itself
     * empty is fetched from the database again on every getTier3PriceTitle call.
     */
    private var tier3PriceTitle: String = ""

    /**
     * Uses the price range of the group's items when there is one, otherwise the product's own
     * price. For example, prices 300 and 350 give a minimum of 300 and an average of 325, so the
     * result is "300~"; prices 300 and 300 give "300". A null menu gives "0", and any exception is
     * swallowed and also gives "0".
     */
    fun getDisPlayPrice(productMenu: ProductMenu?): String {
        if (productMenu == null) {
            return "0"
        }
        try {
            productMenu.group?.let { group ->
                if (group.list != null && group.list.isNotEmpty()) {
                    // 将list中的price转成Int型，方便进行比较
                    val priceList = group.list.map { item ->
                        item.menu?.price ?: -1
                    }
                    // An item with no menu or no price maps to -1, which becomes the minimum, so a
                    // single unpriced item makes the whole method fall back to productMenu.price.
                    val minPrice = priceList.minOrNull()
                    if (minPrice != null && minPrice != -1) {
                        val avg = priceList.average()
                        // The minimum equals the average only when every price is the same, so no
                        // range marker is needed.
                        if (minPrice.toDouble() == avg) {
                            return minPrice.toString()
                        }
                        return "$minPrice~"
                    } else {
                        return productMenu.price?.toString() ?: "0"
                    }
                } else {
                    return productMenu.price?.toString() ?: "0"
                }
            } ?: kotlin.run {
                // group为空
                return productMenu.price?.toString() ?: "0"
            }
        } catch (e: Exception) {

        }
        return "0"
    }

    /**
     * If any group item has a null or empty realSizeName, the product's own realName is used;
     * otherwise the group's realName is used, including when the group list is empty.
     */
    fun getDisplayName(productMenu: ProductMenu?): String {
        if (productMenu == null) {
            return ""
        }
        productMenu.group?.let { item ->
            for (group in item.list) {
                if (group.realSizeName.isNullOrEmpty()) {
                    return productMenu.realName
                }
            }
            return item.realName
        } ?: kotlin.run {
            return productMenu.realName
        }
    }


    // Default sizes come first
    fun getGroupPrice(productMenu: ProductMenu): ArrayList<MenuGroupPrice> {
        // A "set" product gets one row with the set label and its own price. A product without
        // group items gets one row with the single label.
        val result = arrayListOf<MenuGroupPrice>()
        val context = MyApplication.getContext().resources
        if (productMenu.type == "set") {
            result.add(
                MenuGroupPrice(
                    context.getString(R.string.menu_set),
                    productMenu.price.toString()
                )
            )
            return result
        }

        val group = productMenu.group
        if (group != null && group.list != null && group.list.isNotEmpty()) {
            // Sorting on !is_default puts false before true, so default items come first; sortedBy
            // is stable, so the other items keep their order.
            val groupCopy = group.list.sortedBy {
                !it.is_default
            }
            groupCopy.forEachIndexed { index, item ->
                val price = MenuGroupPrice(
                    String.format(
                        context.getString(R.string.menu_size),
                        item.realSizeName ?: ""
                    ),
                    item.menu?.price?.toString() ?: "0"
                )
                // When there are exactly three sizes, a blank row is always placed before the
                // second entry.
                if (index == 1 && productMenu.group.list.size == 3) {
                    // Insert blank space
                    result.add(MenuGroupPrice("", ""))
                }
                // A blank row goes before the new entry when the previous price text has more than
                // 3 characters (e.g. "1200"), or when this size name has more than 3 characters
                // and the list has an odd number of rows so far.
                if (result.isEmpty()) {
                    result.add(price)
                } else if (result.last().price.length > 3) {
                    // Insert blank space
                    result.add(MenuGroupPrice("", ""))
                    result.add(price)
                } else if ((item.realSizeName?.length ?: 0) > 3 && result.size % 2 != 0) {
                    // Insert blank space
                    result.add(MenuGroupPrice("", ""))
                    result.add(price)
                } else {
                    result.add(price)
                }
            }
            return result
        }
        result.add(
            MenuGroupPrice(
                context.getString(R.string.menu_single),
                productMenu.price.toString()
            )
        )
        return result
    }

    /**
     * A non-empty mds_price is returned unchanged and takes precedence; a null or empty one falls
     * back to getDisPlayPrice.
     */
    fun getMdsDisPlayPrice(productMenu: ProductMenu?): String {
        if (productMenu == null) {
            return "0"
        }
        try {
            val mdsPrice = productMenu.mds_price ?: ""
            if (mdsPrice.isEmpty()) {
                return getDisPlayPrice(productMenu)
            }
            return mdsPrice
        } catch (e: Exception) {

        }
        return "0"
    }


    // 商品annotation HTML
    fun getProductAttributesHtml(productAttributes: ProductAttributes?): String? {
        // The return type is nullable, but the elvis operator makes the result an empty string
        // rather than null.
        return if (LanguageManager.isEnglish()) {
            productAttributes?.english_collection_annotation_html ?: ""
        } else {
            productAttributes?.collection_annotation_html ?: ""
        }
    }

    // 商品top Notes HTML
    fun getProductAttributesTopNotesHtml(productAttributes: ProductAttributes?): String? {
        return if (LanguageManager.isEnglish()) {
            productAttributes?.english_collection_top_notes_html ?: ""
        } else {
            productAttributes?.collection_top_notes_html ?: ""
        }
    }

    // 商品Notes
    fun getProductNotes(productMenu: ProductMenu?): String {
        return if (LanguageManager.isEnglish()) {
            productMenu?.english_product_notes ?: ""
        } else {
            productMenu?.product_notes ?: ""
        }
    }


    // 栄養成分Notes
    fun getProductNutrientNotes(productMenu: ProductMenu?): String {
        return if (LanguageManager.isEnglish()) {
            productMenu?.english_nutrient_notes ?: ""
        } else {
            productMenu?.nutrient_notes ?: ""
        }
    }

    // 商品アレルギーNotes
    fun getProductAllergenNotes(productMenu: ProductMenu?): String {
        return if (LanguageManager.isEnglish()) {
            productMenu?.english_allergen_notes ?: ""
        } else {
            productMenu?.allergen_notes ?: ""
        }
    }

    // Tier3の見出し
    fun getProductTier3PriceTitle(productAttributes: ProductAttributes?): String? {
        return if (LanguageManager.isEnglish()) {
            productAttributes?.englishTier3priceTitle ?: ""

        } else {
            productAttributes?.tier3priceTitle ?: ""
        }
    }

    // Default sizes come first
    fun getTier3GroupPrice(productMenu: ProductMenu): ArrayList<MenuGroupPrice> {
        // Rows have an empty label for set and ungrouped products. A set product whose tier3 price
        // is hidden on the detail page yields an empty list. No blank spacer rows are inserted
        // here: every branch of the if chain appends the same row.
        val result = arrayListOf<MenuGroupPrice>()
        val context = MyApplication.getContext().resources
        if (productMenu.type == "set") {
            if (getTier3PriceIsShowInPDP(productMenu)) {
                result.add(
                    MenuGroupPrice(
                        "",
                        productMenu.tier3price.toString()
                    )
                )
                return result
            }
        } else if (productMenu.group != null && productMenu.group.list != null && productMenu.group.list.size != 0) {
            val list = productMenu.group.list.sortedBy {
                !it.is_default
            }
            // Items hidden on the detail page are removed after sorting; an item with a null menu
            // counts as shown and gets the price "0".
            val noDontShowOnProductDetailList =
                list.filter { getTier3PriceIsShowInPDP(it.menu) }

            noDontShowOnProductDetailList.forEachIndexed { index, item ->
                val price = MenuGroupPrice(
                    String.format(
                        context.getString(R.string.menu_size),
                        item.realSizeName ?: ""
                    ),
                    item.menu?.tier3price ?: "0"
                )
                if (result.isEmpty()) {
                    result.add(price)
                } else if (result.last().price.length > 3) {
                    result.add(price)
                } else if ((item.realSizeName?.length ?: 0) > 3 && result.size % 2 != 0) {
                    result.add(price)
                } else {
                    result.add(price)
                }
            }
        } else if (getTier3PriceIsShowInPDP(productMenu)) {
            result.add(
                MenuGroupPrice(
                    "",
                    productMenu.tier3price.toString()
                )
            )
            return result
        }

        return result
    }

    fun getTier3Price(productMenu: ProductMenu): String {
        // Tier3価格
        return CommonUtils.getFormattedAmountWithLastSymbol(productMenu.tier3price)

    }

    /**
     * A null menu or a missing flag counts as not hidden, so the price is shown.
     */
    fun getTier3PriceIsShowInPDP(productMenu: ProductMenu?): Boolean {
        val dontShowOnProductDetail = productMenu?.tier3PriceDontShowOnProductDetail ?: false
        return !dontShowOnProductDetail
    }

    fun getTier3PriceIsShowInPLP(productMenu: ProductMenu?): Boolean {
        val dontShowOnProductCard = productMenu?.tier3PriceDontShowOnProductCard ?: false
        return !dontShowOnProductCard

    }

    /**
     * Loads the heading on first use and on later calls while it is still empty.
     */
    fun getTier3PriceTitle(): String {
        // 空の場合はまだ初期化されていない
        if (tier3PriceTitle.isEmpty())
            intoProductTier3PriceTitle()
        return tier3PriceTitle
    }

    // Tier3価格の見出しを初期化する
    fun intoProductTier3PriceTitle() {
        // A failed database load or language lookup leaves the heading empty, so the next
        // getTier3PriceTitle call retries.
        try {
            tier3PriceTitle =
                getProductTier3PriceTitle(DatabaseManager.loadFirst(ProductAttributes::class.java)) ?: ""
        } catch (e: Exception) {
            tier3PriceTitle = ""
        }
    }

    // 是否限制一段時間
    fun isPeriodLimit(productMenu: ProductMenu): Boolean {
        // With no start and no end this returns false, while isAvailable returns true for the same
        // menu; true here means a window is set and the current time falls inside it.
        if ((productMenu.time_limited_offer_started_at.isNullOrEmpty()) && (productMenu.time_limited_offer_ended_at.isNullOrEmpty())) {
            // 沒有開始和結束時間 不限期
            return false
        }
        return isAvailable(productMenu)
    }

    // 是否在期限內
    fun isAvailable(productMenu: ProductMenu): Boolean {

        // The current time is read once and used for every comparison below.
        val date = DateTime()

        // Limited start time
        if ((productMenu.time_limited_offer_started_at.isNullOrEmpty()) && (productMenu.time_limited_offer_ended_at.isNullOrEmpty())) {
            // 沒有開始和結束時間 默認有效
            return true
        } else if (!productMenu.time_limited_offer_started_at.isNullOrEmpty() && !productMenu.time_limited_offer_ended_at.isNullOrEmpty()) {
            // 都不為空
            return Utils.isBetween(
                productMenu.time_limited_offer_started_at, productMenu.time_limited_offer_ended_at
            )
        } else if (!productMenu.time_limited_offer_started_at.isNullOrEmpty()) {
            // 只有開始，沒有結束
            return date.isAfter(DateTime(productMenu.time_limited_offer_started_at))
        } else if (!productMenu.time_limited_offer_ended_at.isNullOrEmpty()) {
            // 只有結束，沒有開始
            return date.isBefore(DateTime(productMenu.time_limited_offer_ended_at))
        }

        return true
    }

    /**
     * The tier3 price shows on the product list only when it is not flagged hidden there and its
     * formatted text is not empty.
     */
    fun isShowTier3PriceInPlp(productMenu: ProductMenu) =
        MenuManger.getTier3PriceIsShowInPLP(productMenu) && MenuManger.getTier3Price(productMenu).isNotEmpty()
}
