package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.kotlinx.getItemCategory2
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.overflow.utils.appendItemListName
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

object TrackUtil {

    enum class DisplayType(val raw: String) {
        DRIVE_THRU("drive_thru"),
        FRONT_COUNTER("front_counter")
    }

    /**
     * An empty result list logs only the zero-result event. A non-empty one logs the type-based
     * overload first, then view_search_results.
     */
    fun mapSearchResults(activity: Activity?, search_term: String, result: List<String>, type: Int) {
        if (result.isNullOrEmpty()) {
            mapSearchZeroResult(search_term)
        } else {
            mapSearchResults(activity, type)
            Bundle().apply {
                putString("search_term", search_term)
                putString("number_of_results", result.size.toString())
                // All results go into one comma-joined value with no length cap, so a long result
                // list gives a long string.
                putString("search_result", result.joinToString(","))
                logEvent("view_search_results", this)
            }
        }
    }

    fun tapGrillCustomize(category: String?, product: Product?, price: String?) {
        Bundle().apply {
            putString("item_name", product?.localisedName?.menuName)
            // When product is null, Kotlin's nullable toString stores the text "null" here, not an
            // absent value.
            putString("item_id", product?.code.toString())
            putString("item_category2", category)
            putString("price", price)
            putString("currency", "JPY")
            logEvent("customize_item", this)
        }
    }

    /**
     * Item ids from every reservation of every cart are flattened into one comma list. Null data
     * sends an empty string.
     */
    fun displayCouponQrCode(data: List<CLRCart>?, displayType: DisplayType) {
        val bundle = Bundle()
        bundle.putString("coupon", data?.map { cart ->
            cart.reservations.map {
                it.itemId
            }
        }?.flatten()?.joinToString(",") ?: "")
        bundle.putString("display_type", displayType.raw)
        logEvent("display_coupon_qr_code", bundle)
    }

    /**
     * The combo code comes first, then each choice's default product code. Choices without a
     * default product add nothing.
     */
    private fun generateItemId(product: ProductCombo): List<String> {
        val itemList: MutableList<String> = mutableListOf()
        itemList.add(product.code.toString())
        product.choices?.forEach {
            it?.defaultProduct?.let { choice ->
                itemList.add(choice.code.toString())
            }
        }
        return itemList
    }

    fun menuDetailViewItem(product: ProductCombo?, category: String?, value: String?) {
        if (product != null) {
            FirebaseUtil.setUserIdAtFirebaseUserProperty(
                "order_type", getOrderType()
            )
            val bundle = Bundle()
            bundle.putParcelableArray(
                "items", generateItem(product, category, value)
            )
            // A price that is not numeric falls back to 0.0.
            bundle.putDouble("value", value?.toDoubleOrNull() ?: 0.0)
            bundle.putString("currency", "JPY")
            logEvent("view_item", bundle)

            // Snowplow gets the price through toIntOrNull, so "980.5" is 0 here while view_item
            // above gets 980.5.
            SnowplowTracker.trackViewItem(
                0,
                "menu_detail_local",
                product.code.toString(),
                0,
                product.localisedName?.menuName ?: "",
                0,
                "product_item",
                category ?: "",
                cat3Value(product),
                "transactional_item",
                "",
                "",
                value?.toIntOrNull() ?: 0,
                0
            )
        }
    }

    /**
     * Both branches send the same four fields. Only the event name differs.
     */
    fun tapGrillIngredient(product: Product, choice: Product, addIngredient: Boolean) {
        if (addIngredient) {
            Bundle().apply {
                putString("item_name", product.localisedName?.menuName)
                putString("item_id", product.code.toString())
                putString("choice_name", choice.localisedName?.menuName)
                putString("choice_id", choice.code.toString())
                logEvent("add_ingredient_tap", this)
            }
        } else {
            Bundle().apply {
                putString("item_name", product.localisedName?.menuName)
                putString("item_id", product.code.toString())
                putString("choice_name", choice.localisedName?.menuName)
                putString("choice_id", choice.code.toString())
                logEvent("remove_ingredient_tap", this)
            }
        }
    }

    // The menu itself comes first, followed by one entry per included product
    private fun generateItems(productMenu: ProductMenu?, category: String?, isChoice: Boolean): Array<Bundle> {
        // A null menu gives an empty array, so the caller always receives a non-null items array.
        return productMenu?.let {
            val items: MutableList<Bundle> = mutableListOf()
            Bundle().apply {
                putString("item_name", MenuManger.getDisplayName(productMenu))
                putString("item_id", productMenu.rfm_code)
                putString("item_category", "product_item")
                putString("item_category2", category)
                putString("item_category3", cat3Value(productMenu))
                putString("item_category4", "transactional_item")
                putDouble("price", MenuManger.getDisPlayPrice(productMenu)?.toDoubleOrNull() ?: 0.0)
                putString("currency", "JPY")
                putInt("quantity", 0)
                putString("coupon", "")
                putString("item_variant", "")
                appendItemListName(this, productMenu.rfm_code)
                items.add(this)
            }
            // Set menus list the main course first, then each choice's default product. Other
            // menus list their group entries instead.
            if (isChoice) {
                val products = mutableListOf<ProductMenu>()
                productMenu.main_course?.let { mainCourse ->
                    MenuJob.getMenu(1, mainCourse.toInt())
                        ?.let { product ->
                            products.add(product)
                        }
                }
                productMenu.choices?.let { choices ->
                    val ids = choices.map { it.value.toString() }
                    DatabaseManager.getProductChoices(ids.toTypedArray())?.forEach { defaultChoice ->
                        defaultChoice.defaultProduct?.let {
                            products.add(it)
                        }
                    }

                    for (choiceMenu in products) {
                        Bundle().apply {
                            putString("item_name", MenuManger.getDisplayName(choiceMenu))
                            putString("item_id", choiceMenu.rfm_code)
                            putString(
                                "item_category", "product_item"
                            )
                            putString("item_category2", "")
                            putString("item_category3", "single_item")
                            putString(
                                "item_category4", "non_transactional_item"
                            )
                            // Only the parent entry carries a price. Child entries are always 0.0
                            // and marked non_transactional.
                            putDouble("price", 0.0)
                            putString("currency", "JPY")
                            putInt("quantity", 0)
                            putString("coupon", "")
                            // The parent's display name goes in item_variant so child entries can
                            // be matched to their menu.
                            putString("item_variant", MenuManger.getDisplayName(productMenu))
                            appendItemListName(this, productMenu.rfm_code)
                            items.add(this)
                        }
                    }
                }
            } else {
                // Group entries without a menu are skipped.
                productMenu.group?.list?.forEach { group ->
                    group.menu?.let { menu ->
                        Bundle().apply {
                            putString(
                                "item_name", MenuManger.getDisplayName(menu)
                            )
                            putString("item_id", menu.rfm_code)
                            putString("item_category", "product_item")
                            putString("item_category2", "")
                            putString(
                                "item_category3", "single_item"
                            )
                            putString(
                                "item_category4", "non_transactional_item"
                            )
                            putDouble("price", 0.0)
                            putString("currency", "JPY")
                            putInt("quantity", 0)
                            putString("coupon", "")
                            putString("item_variant", MenuManger.getDisplayName(productMenu))
                            appendItemListName(this, productMenu.rfm_code)
                            items.add(this)
                        }
                    }
                }
            }
            items.toTypedArray()
        } ?: emptyArray()
    }

    /**
     * A non-null item logs two events for the same price: Mds_addToCart with a flat id list, then
     * add_to_cart with item bundles. A null item logs nothing.
     */
    fun mdsAddToCart(orderItem: OrderItem?) {
        orderItem?.let {
            val itemPrice = Cart.sharedInstance().getSingleCartItemPrice(orderItem)
            Bundle().apply {
                putString(
                    "screen_name", "menu_delivery_detail"
                )
                putDouble("value", itemPrice)
                putString("currency", "JPY")
                val items = generateItemId(orderItem)
                putString("item_id", items.joinToString(",").limit100())
                logEvent("Mds_addToCart", this)
            }
        }

        orderItem?.let {
            val itemPrice = Cart.sharedInstance().getSingleCartItemPrice(orderItem)
            Bundle().apply {
                putParcelableArray(
                    "items", generateItems(
                        orderItem, null, false, "mds"
                    )
                )
                putDouble("value", itemPrice)
                putString("currency", "JPY")
                logEvent("add_to_cart", this)
            }
        }
    }

    // Repeats the item's product codes, including grill and set items, once per quantity
    private fun generateItemId(orderItem: OrderItem, quantity: Int = 1): List<String> {
        val itemList: MutableList<String> = mutableListOf()
        for (i in 0 until quantity) {
            itemList.add(orderItem.productCode.toString())
            orderItem.grillItems?.forEach { grillItem ->
                itemList.add(grillItem.productCode.toString())
            }
            orderItem.items?.forEach { items ->
                itemList.add(items.productCode.toString())
                items.grillItems?.forEach { grillItem ->
                    itemList.add(grillItem.productCode.toString())
                }
            }
        }
        return itemList
    }

    /**
     * This builds the same parent-then-children shape as generateItems, from a ProductCombo. Only
     * the parent is priced, from value, with 0.0 when value is not numeric.
     */
    fun generateItem(product: ProductCombo, category: String?, value: String?): Array<Bundle> {
        val items: MutableList<Bundle> = mutableListOf()
        Bundle().apply {
            putString("item_name", product.localisedName?.menuName)
            putString("item_id", product.code.toString())
            putString("item_category", "product_item")
            putString("item_category2", category)
            putString("item_category3", cat3Value(product))
            putString("item_category4", "transactional_item")
            putDouble("price", value?.toDoubleOrNull() ?: 0.0)
            putString("currency", "JPY")
            putInt("quantity", 0)
            putString("coupon", "")
            putString("item_variant", "")
            appendItemListName(this, product.code.toString())
            items.add(this)
        }
        // Null choices and choices without a default product are skipped.
        product.choices?.forEach {
            it?.defaultProduct?.let { choice ->
                Bundle().apply {
                    putString("item_name", choice.localisedName?.menuName)
                    putString("item_id", choice.code.toString())
                    putString("item_category", "product_item")
                    putString("item_category2", "")
                    putString("item_category3", "single_item")
                    putString(
                        "item_category4", "non_transactional_item"
                    )
                    putDouble("price", 0.0)
                    putString("currency", "JPY")
                    putInt("quantity", 0)
                    putString("coupon", "")
                    putString("item_variant", product.localisedName?.menuName)
                    appendItemListName(this, product.code.toString())
                    items.add(this)
                }
            }
        }
        return items.toTypedArray()
    }

    /**
     * This always returns a single entry with quantity 1, and index is sent as text.
     */
    private fun generateItem(reward: MMRCat.Reward?, userReward: Boolean, tracks: MMRTracks?): Array<Bundle> {
        val items: MutableList<Bundle> = mutableListOf()
        Bundle().apply {
            putString("item_id", reward?.productCode ?: "")
            putString("item_name", reward?.title ?: "")
            putString("index", (tracks?.index ?: 0).toString())
            putString(
                "item_category", if (userReward) {
                    "reward-active"
                } else {
                    "reward"
                }
            )
            putString(
                "item_category2", reward?.getItemCategory2() ?: ""
            )
            putString("item_category3", cat3Value(reward))
            putString("item_list_name", tracks?.itemListName ?: "")
            // Active rewards report the coupon price and other rewards report the points required.
            // Both are sent as strings, so a null reward gives "null".
            putString(
                "price", if (userReward) {
                    reward?.couponPrice.toString()
                } else {
                    reward?.pointsRequired.toString()
                }
            )
            putInt("quantity", 1)
            items.add(this)
        }
        return items.toTypedArray()
    }

    private fun generateItem(groupedCoupon: GroupedMMRCoupon?, tracks: MMRTracks?): Array<Bundle> {
        val items: MutableList<Bundle> = mutableListOf()
        // first() throws on an empty coupons list. A null group or null list leaves id and name
        // empty.
        val coupon = groupedCoupon?.coupons?.first()
        Bundle().apply {
            putString("item_id", coupon?.productCode ?: "")
            putString("item_name", coupon?.title ?: "")
            putString("index", (tracks?.index ?: 0).toString())
            putString(
                "item_category", "reward-active"
            )
            putString(
                "item_category2", "food"
            )
            putString(
                "item_category3", "single_item"
            )
            putString("item_list_name", tracks?.itemListName ?: "")
            putDouble(
                "price", getCouponPrice(coupon?.typeText)?.toDoubleOrNull() ?: 0.0
            )
            // Quantity is the number of coupons in the group, or 0 when the group is missing.
            putInt("quantity", groupedCoupon?.count ?: 0)
            items.add(this)
        }
        return items.toTypedArray()
    }

    /**
     * Value is display price times count, e.g. 390 × 3 = 1170.0. A missing or non-numeric price
     * gives 0.0.
     */
    fun menuProductConfirm(productMenu: ProductMenu?, count: Int, category: String?) {
        // This bundle is only filled after the first event is sent, so the two events never share
        // a bundle.
        val bundle = Bundle()
        val value = MenuManger.getDisPlayPrice(productMenu)?.toDoubleOrNull()
        Bundle().apply {
            putString("screen_name", AnalyticsConstant.EventScreenName.MENU_ORDER_LIST_MODIFIER)
            putDouble(DorreriaAnalyticsConstants.EVENT_VALUE, (value ?: 0.0) * count)
            putString(DorreriaAnalyticsConstants.EVENT_CURRENCY, SDKConstants.CURRENCY_JPY)
            // The menu code is repeated once per count, e.g. count 3 gives "A,A,A". A null menu
            // repeats "null".
            val items = Array(count) { _ ->
                productMenu?.rfm_code.toString()
            }.toList()
            putString(DorreriaAnalyticsConstants.EVENT_ITEM_IDS, limit100Id(items.joinToString(",")))
            logEvent(DorreriaAnalyticsConstants.ACTION_MDS_ADD_TO_CART, this)
        }
        // Items are built with isChoice true, so set menus expand to their main course and default
        // choices.
        bundle.putParcelableArray(
            DorreriaAnalyticsConstants.EVENT_ITEMS, generateItems(
                productMenu, category, true
            )
        )
        bundle.putDouble(DorreriaAnalyticsConstants.EVENT_VALUE, (value ?: 0.0).times(count))
        bundle.putString(DorreriaAnalyticsConstants.EVENT_CURRENCY, SDKConstants.CURRENCY_JPY)
        logEvent(DorreriaAnalyticsConstants.ACTION_ADD_TO_CART, bundle)
    }

    /**
     * The event name comes from type. Carts with any missing subtotal link add 0.0, and null data
     * sends 0.0.
     */
    fun trackViewCart(data: List<CLRCart>?, type: String) {
        val bundle = Bundle()
        bundle.putDouble(
            DorreriaAnalyticsConstants.EVENT_VALUE, data.orEmpty().sumOf {
                it.summary?.summaryTotal?.subTotal?.amount ?: 0.0
            }
        )
        bundle.putString(DorreriaAnalyticsConstants.EVENT_CURRENCY, SDKConstants.CURRENCY_JPY)
        logEvent(type, bundle)
    }

    private const val CATEGORY_COUPONS = "coupons"
}
