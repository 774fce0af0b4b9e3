package jp.co.ralnotra.android.util

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.overflow.utils.appendItemListName
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

// Builds analytics bundles for items, screens and deep links and sends them to the tracking services.
object TrackUtil {

    // region add_to_cart

    private var isSentAddToCart: Boolean = false
    private var isSentMenuCTA: Boolean = false


    private fun generateItemId(orderItems: List<OrderItem>): List<String> {
        val ids = ArrayList<String>()
        for (product in orderItems) {
            ids.addAll(generateItemId(product))
        }
        return ids
    }

    /**
     * A null news item gives an empty item array, not a placeholder bundle.
     */
    private fun generateItems(news: News?): Array<Bundle> {
        if (news == null) {
            return emptyArray()
        }
        val items = ArrayList<Bundle>()
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, news.title)
        item.putString(FirebaseAnalytics.Param.ITEM_ID, news.id.toString())
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "news")
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "")
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
        item.putDouble("price", 0.0)
        item.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        item.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
        item.putString(FirebaseAnalytics.Param.COUPON, "")
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        items.add(item)
        return items.toTypedArray()
    }

    fun displayCouponQrCode(data: List<CouponRedeemed>?, containsHM: Boolean) {
        logEvent("display_coupon_qr_code", Bundle().apply {
            // Coupon ids are comma-joined; null data gives an empty string.
            putString(FirebaseAnalytics.Param.COUPON, data?.map { it.couponId }?.joinToString(",") ?: "")
        })
        AdjustTracker.trackCouponClickDisplayQrCode(containsHM)
    }

    /**
     * The first bundle is the product itself. Each non-null additional choice that has a default
     * product adds one zero-price "non_transactional_item" sub-item, with the parent's name as its
     * variant. A product with two such choices gives three bundles.
     */
    fun generateItem(product: Product, category: String? = null): Array<Bundle> {
        val items = ArrayList<Bundle>()
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.localisedName?.menuName)
        item.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            product.code.toString()
        )
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "product_item")
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, category)
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, cat3Value(product))
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "transactional_item")
        // A price string that does not parse as a number is reported as 0.0.
        item.putDouble("price", getProductPrice(product).toDoubleOrNull() ?: 0.0)
        item.putString(FirebaseAnalytics.Param.CURRENCY, "JPY" )
        item.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
        item.putString(FirebaseAnalytics.Param.COUPON, "")
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        // The list name is looked up by product code, the same key mdsTapItem registers through
        // ItemListNameManager.
        item.appendItemListName(product.code.toString())
        items.add(item)
        product.additionalChoices?.filterNotNull()?.forEach {
            it.defaultProduct?.let { addChoice ->
                val subItem = Bundle()
                subItem.putString(FirebaseAnalytics.Param.ITEM_NAME, addChoice.localisedName?.menuName)
                subItem.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    addChoice.code.toString()
                )
                subItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "product_item")
                subItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
                subItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
                subItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
                subItem.putDouble("price", 0.0)
                subItem.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
                subItem.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
                subItem.putString(FirebaseAnalytics.Param.COUPON, "")
                subItem.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    product.localisedName?.menuName
                )
                subItem.appendItemListName(product.code.toString())
                items.add(subItem)

            }
        }
        return items.toTypedArray()
    }

    // region custom_events

    fun logEvent(eventName: String) {
        FirebaseUtil.logEventAtFirebaseAnalytics(eventName)
    }

    /*
     * View map
     */
    fun mapSearchResults(activity: Activity?, type: Int = 2) {
        // Only type 2 counts as mop; every other value is treated as coupon.
        val isMop = type == 2
        val orderType = if (isMop) "mop" else "coupon"
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", orderType)
        setCurrentScreen(activity, if (isMop) "map_mop_search_results" else "coupon_map_search_results")
        logEvent("view_map", Bundle().apply {
            putString("order_type", orderType)
        })
    }

    /*
     * Menu Delivery: Add to cart
     */
    fun mdsAddToCart(orderItem: OrderItem?, category: String?, value: String?) {
        // Two events are sent for one add-to-cart: the custom "Mds_addToCart" with joined item
        // ids, and the standard ADD_TO_CART with item bundles. Both use the same value, which is
        // 0.0 when it does not parse.
        if (orderItem != null) {
            logEvent("Mds_addToCart", Bundle().apply {
                putString("screen_name", "menu_delivery_detail")
                putDouble(
                    "value",
                    value?.toDoubleOrNull() ?: 0.0
                )
                putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
                putString("item_id", generateItemId(orderItem).joinToString(",").limit100())
            })

            // The flag passed to Adjust is true only when the category is exactly "hm".
            AdjustTracker.trackMdsAddToCart(category == "hm")
            SnowplowTracker.trackMdsSelectAddToCart("menu_delivery_detail", category, orderItem)
        }

        if (orderItem != null) {
            logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    generateItems(orderItem, offerVariant = "mds")
                )
                putDouble(FirebaseAnalytics.Param.VALUE, value?.toDoubleOrNull() ?: 0.0)
                putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            })
        }

    }

    /*
     * Menu Delivery: Tap item
     */
    fun mdsTapItem(product: Product?, category: String?) {
        if (product != null) {
            // A null category gives the name "items_delivery_".
            ItemListNameManager.addItemListName(product.code.toString(), "items_delivery_${category ?: ""}")
            logEvent("Mds_tapItem", Bundle().apply {
                putString("screen_name", "menu_delivery_${category ?: ""}")
                putString("item_list_name", "items_delivery_${category ?: ""}")
                putString("item_id", generateItemId(product).joinToString(",").limit100())
            })
        }
    }

    /*
     * View MenuDetail
     */
    fun menuDetailViewItem(product: Product?, category: String?, value: String?) {
        if (product != null) {
            FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", getOrderType())
            logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    generateItem(product, category)
                )
                // An unparsable value falls back to the product price, then to 0.0.
                putDouble(FirebaseAnalytics.Param.VALUE, value?.toDoubleOrNull() ?: (getProductPrice(product).toDoubleOrNull() ?: 0.0))
                putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            })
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
                getProductPrice(product).toIntOrNull() ?: 0,
                0
            )
        }
    }
    /*
     * Tap Grill "카테고리 명" 아이템 카스터마이징
     */
    fun tapGrillCustomize(category: String?, product: ProductCombo?, price: String?) {
        logEvent("customize_item", Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, product?.localisedName?.menuName)
            // With a null product this records the string "null" as the item id.
            putString(FirebaseAnalytics.Param.ITEM_ID, product?.code.toString())
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, category)
            putString(FirebaseAnalytics.Param.PRICE, price)
            putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        })
    }

    /*
     * 그릴 커스터마이징 화면 "재료_추가" 버튼 클릭시
     */
    fun tapGrillIngredient(product: ProductCombo, choice: Product, addIngredient: Boolean) {
        // The add or remove flag chooses the event name; the parameters are the same for both.
        val eventType = if (addIngredient) "add_ingredient_tap" else "remove_ingredient_tap"
        logEvent(eventType, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.localisedName?.menuName)
            putString(FirebaseAnalytics.Param.ITEM_ID, product.code.toString())
            putString("choice_name", choice.localisedName?.menuName)
            putString("choice_id", choice.code.toString())
        })
    }

    /*
     * Track DeepLink
     */

    fun trackDeepLink(url: String) {
        // A URL that fails to parse is dropped silently and nothing is tracked.
        val uri: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return
        }
        trackDeepLink(uri)
    }

    fun trackDeepLink(uri: Uri) {
        val utmParams = listOf(
            "utm_campaign",
            "utm_source",
            "utm_medium",
            "utm_term",
            "utm_content",
            "referral_url",
            "_ga"
        ).map { key: String ->
            key to uri.getQueryParameter(key)
        }.toMap()
        // referral_url and _ga are left out of the attribution string but still go into the event
        // below.
        val utmParamsForFirebaseUserProp = utmParams.filter { entry: Map.Entry<String, String?> -> entry.key != "referral_url" && entry.key != "_ga" }

        // The attribution string keeps the five utm keys in list order (toMap preserves it). A
        // value that is null, empty or 100 or more characters long becomes "n/a", and underscores
        // become hyphens. For example, utm_campaign=spring_sale and utm_source=line, with nothing
        // else, give "link~spring-sale~line~n/a~n/a~n/a".
        val attrValue = "link~" + utmParamsForFirebaseUserProp.values
            .joinToString("~") {
                (if (it != null && 0 < it.length && it.length < 100) it else "n/a").replace(
                    '_',
                    '-'
                )
            }

        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenStr(attrValue))
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_medium", utmParams["utm_medium"])
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_source", utmParams["utm_source"])
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_campaign", utmParams["utm_campaign"])

        logEvent("deeplink_referral", Bundle().apply {
            putString("utm_medium", utmParams["utm_medium"])
            putString("utm_source", utmParams["utm_source"])
            putString("utm_campaign", utmParams["utm_campaign"])
            putString("utm_term", utmParams["utm_term"])
            putString("utm_content", utmParams["utm_content"])
            putString("referral_url", utmParams["referral_url"])
            // The _ga parameter is reported under the name web_user_id.
            putString("web_user_id", utmParams["_ga"])
        })

        SnowplowTracker.trackDeepLinkReceived(
            uri.toString(),
            utmParams["referral_url"] ?: "",
            uri.host ?: "",
        )
    }

    /**
     * Every exception is swallowed, so logging never throws to the caller. A null bundle still
     * reaches FirebaseUtil before keySet()!! throws inside the try.
     */
    fun logEvent(eventName: String, eventParams: Bundle?) {
        try {
            FirebaseUtil.logEventAtFirebaseAnalytics(eventName, eventParams)
            var b = "Params: "
            eventParams?.keySet()!!.forEach { key ->
                val value = eventParams.get(key)
                if (value is Array<*>) {
                    b = "$b$key : [${value.map { item ->
                        (if (item is Bundle) item.keySet().map { "$it:${item.get(it)} " } else emptyList()).joinToString(" ")
                    }.joinToString("] [")}]"
                } else {
                    b = "$b$key : ${eventParams.get(key)} "
                }
            }
        } catch (e: Exception) {
        }
    }
    // endregion

    private fun generateItemId(product: ProductMenu): List<String> {
        val ids = ArrayList<String>()
        // A null rfm_code becomes the string "null" here, while mdsTapItem registers the list name
        // under "" for the same product.
        ids.add(product.rfm_code.toString())
        return ids
    }

    /**
     * The product code comes first, then the default product code of each non-null choice, in
     * order. For example, ["1000", "2001"].
     */
    private fun generateItemId(product: Product): List<String> {
        val ids = ArrayList<String>()
        ids.add(product.code.toString())
        product.additionalChoices?.filterNotNull()?.forEach {
            it.defaultProduct?.let { addChoice ->
                ids.add(addChoice.code.toString())
            }
        }
        return ids
    }

    /*
     * Menu Delivery: Tap item
     */
    fun mdsTapItem(product: ProductMenu?, category: String?) {
        if (product != null) {
            ItemListNameManager.addItemListName(product.rfm_code ?: "", "items_delivery_${category ?: ""}")
            logEvent("Mds_tapItem", Bundle().apply {
                putString("screen_name", "menu_delivery_${category ?: ""}")
                putString("item_list_name", "items_delivery_${category ?: ""}")
                putString("item_id", generateItemId(product).joinToString(",").limit100())
            })
        }
    }
}
