package jp.co.ralnotra.android.util

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.BuildConfig
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.overflow.utils.appendItemListName
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.kotlinx.itemCategory2
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.LoyaltyCard
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import android.content.SharedPreferences
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.model.mmr.MMRUserRewardData
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.os.Build
import co.braviria.sdk.util.Utils
import com.google.firebase.Timestamp
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.OrderProgress
import jp.co.ralnotra.android.view.mop.ProductManager
import androidx.core.os.bundleOf
import jp.co.ralnotra.android.mds.toStr
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.OrderPickupType as PLXOrderPickupType
import androidx.core.app.NotificationManagerCompat
import com.elrotia.japan.entities.PromotionEntity
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import org.joda.time.DateTime
import java.util.Stack

// Builds analytics bundles for items, screens and deep links and sends them to the tracking services.
object TrackUtil {

    // region add_to_cart

    private var isSentAddToCart: Boolean = false
    /**
     * Like isSentAddToCart above, this flag is written through its setter and set back to false at
     * the end of trackOverflowPickup and trackPickup, once a purchase has been reported.
     */
    private var isSentMenuCTA: Boolean = false


    /**
     * Flattens a whole cart into product codes by calling the OrderItem overload with its default
     * quantity of 1, so an item with quantity 3 still adds its codes once. Example: two items,
     * each a set with one sub-item, give four codes. An empty list gives an empty list, which
     * callers join into "". mdsBeginCheckout, mdsConfirmOrder and mdsViewCart join the result with
     * commas and cut it to 100 characters.
     */
    private fun generateItemId(orderItems: List<OrderItem>): List<String> {
        val ids = ArrayList<String>()
        for (product in orderItems) {
            ids.addAll(generateItemId(product))
        }
        return ids
    }

    /**
     * A null news entry gives an empty array, so the promotion events in news and tapNews are
     * still sent, just without items. Otherwise there is exactly one bundle: category "news",
     * non-transactional, zero price and quantity, with the news id turned into text as the item
     * id.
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

    /**
     * The coupon parameter is the coupon ids joined with commas, e.g. ids 12 and 34 give "12,34";
     * a null list gives "". The overload below that takes CLRCart sends reservation item ids plus
     * a display_type instead and does not call AdjustTracker.
     */
    fun displayCouponQrCode(data: List<CouponRedeemed>?, containsHM: Boolean) {
        logEvent("display_coupon_qr_code", Bundle().apply {
            putString(FirebaseAnalytics.Param.COUPON, data?.map { it.couponId }?.joinToString(",") ?: "")
        })
        AdjustTracker.trackCouponClickDisplayQrCode(containsHM)
    }

    /**
     * Returns the product itself first and then one bundle per additional choice that has a
     * default product. Only the first bundle is transactional and priced: getProductPrice gives
     * text, and text that does not parse as a number becomes 0.0. Example: a value meal with three
     * choices, one of them without a default product, gives three bundles. The choice bundles
     * carry the parent's menu name as their variant.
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
        item.putDouble("price", getProductPrice(product).toDoubleOrNull() ?: 0.0)
        item.putString(FirebaseAnalytics.Param.CURRENCY, "JPY" )
        item.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
        item.putString(FirebaseAnalytics.Param.COUPON, "")
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        // The list name is looked up by the parent's code, and the choice bundles below use the
        // same parent code, so every bundle of one product gets the same list name.
        item.appendItemListName(product.code.toString())
        items.add(item)
        // Null entries and choices without a default product are skipped, so the number of bundles
        // can be lower than the number of choices.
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
        // Sends an event with no parameters straight to FirebaseUtil; unlike the two-argument
        // overload, this call is not wrapped in a try/catch.
        FirebaseUtil.logEventAtFirebaseAnalytics(eventName)
    }

    /*
     * View map
     */
    fun mapSearchResults(activity: Activity?, type: Int = 2) {
        // Type 2 means the mobile-order map and any other value the coupon map. The order_type
        // user property is set before the screen view and the view_map event, so both are recorded
        // with the matching order type.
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
        // Two independent blocks send two events for one add: first the custom Mds_addToCart with
        // joined product codes, together with AdjustTracker and SnowplowTracker, then the standard
        // add_to_cart with full item bundles. A null orderItem sends nothing. value is text: null
        // or text that does not parse as a number becomes 0.0.
        if (orderItem != null) {
            logEvent("Mds_addToCart", Bundle().apply {
                putString("screen_name", "menu_delivery_detail")
                putDouble(
                    "value",
                    value?.toDoubleOrNull() ?: 0.0
                )
                putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
                // The codes of the item, its grill items and its set sub-items are joined with
                // commas and cut to 100 characters, so a long set can end in a partial code; e.g.
                // 30 codes of four digits make 149 characters, and only the first 100 are kept.
                putString("item_id", generateItemId(orderItem).joinToString(",").limit100())
            })

            // AdjustTracker gets true only when the category is exactly "hm"; null or any other
            // text counts as false.
            AdjustTracker.trackMdsAddToCart(category == "hm")
            SnowplowTracker.trackMdsSelectAddToCart("menu_delivery_detail", category, orderItem)
        }

        // The item bundles mark offers with the variant "mds" rather than the default "mop", which
        // keeps delivery coupon items apart from mobile-order ones in the same standard event.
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
        // The list name items_delivery_<category> is registered for this product code before any
        // bundle is built, so later item bundles for the same code can find it. A null category
        // gives "items_delivery_" and "menu_delivery_". The item_id also holds the default
        // products of the additional choices.
        if (product != null) {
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
        // order_type comes from getOrderType, e.g. "mds-now-cashless" for an immediate delivery at
        // a cashless store, or "mop" otherwise, and is set before view_item is logged.
        if (product != null) {
            FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", getOrderType())
            logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    generateItem(product, category)
                )
                // The event value falls back in two steps: value "abc" fails to parse, so the
                // product's own price is used; if getProductPrice gives "150", the value is 150.0,
                // and if that does not parse either, 0.0.
                putDouble(FirebaseAnalytics.Param.VALUE, value?.toDoubleOrNull() ?: (getProductPrice(product).toDoubleOrNull() ?: 0.0))
                putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            })
            // SnowplowTracker takes positional arguments; the price is converted with toIntOrNull,
            // so a price text with a decimal point, such as "150.5", becomes 0 there even though
            // Firebase received 150.5.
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
        // A null product gives a null item_name and the text "null" as item_id, because calling
        // toString on a null code yields "null". The price is sent as text, not as a number.
        logEvent("customize_item", Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, product?.localisedName?.menuName)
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
        // Only the event name depends on the flag; both events carry the same combo name, combo
        // code, choice name and choice code.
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
        // Any exception while parsing the text ends the method without sending anything; otherwise
        // the Uri overload below does all the work.
        val uri: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return
        }
        trackDeepLink(uri)
    }

    /**
     * Looks up seven query parameters, each mapped to null when absent. toMap keeps insertion
     * order, and that order is what the attribution string below follows: campaign, source,
     * medium, term, content.
     */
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
        // Drops referral_url and _ga, so the attribution string only ever has the five utm values.
        val utmParamsForFirebaseUserProp = utmParams.filter { entry: Map.Entry<String, String?> -> entry.key != "referral_url" && entry.key != "_ga" }

        // Each value is kept only when it is not empty and shorter than 100 characters, otherwise
        // it becomes "n/a"; underscores then turn into hyphens. Example: utm_campaign=summer_sale
        // and utm_source=mail with nothing else give "link~summer-sale~mail~n/a~n/a~n/a", 33
        // characters, which fits the 36-character cut.
        val attrValue = "link~" + utmParamsForFirebaseUserProp.values
            .joinToString("~") {
                (if (it != null && 0 < it.length && it.length < 100) it else "n/a").replace(
                    '_',
                    '-'
                )
            }

        // shortenStr keeps the first 36 characters. The three utm properties below are set
        // unshortened and may be null when the link lacks them.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenStr(attrValue))
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_medium", utmParams["utm_medium"])
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_source", utmParams["utm_source"])
        FirebaseUtil.setUserIdAtFirebaseUserProperty("utm_campaign", utmParams["utm_campaign"])

        // The event sends the raw values, underscores included, and the _ga parameter goes out
        // under the name web_user_id.
        logEvent("deeplink_referral", Bundle().apply {
            putString("utm_medium", utmParams["utm_medium"])
            putString("utm_source", utmParams["utm_source"])
            putString("utm_campaign", utmParams["utm_campaign"])
            putString("utm_term", utmParams["utm_term"])
            putString("utm_content", utmParams["utm_content"])
            putString("referral_url", utmParams["referral_url"])
            putString("web_user_id", utmParams["_ga"])
        })

        // SnowplowTracker gets the whole link, the referral_url or "", and the host or "" for
        // links without one.
        SnowplowTracker.trackDeepLinkReceived(
            uri.toString(),
            utmParams["referral_url"] ?: "",
            uri.host ?: "",
        )
    }

    /**
     * Forwards the event to FirebaseUtil first, then walks the parameters and renders arrays of
     * bundles as groups of key:value pairs in brackets. Everything sits inside a catch that
     * ignores any exception, so a failure in the walk, including the !! on null parameters, never
     * reaches the caller, and the event has already been handed to FirebaseUtil by then.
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
        // A list with the menu's rfm_code as its only entry; a menu's set contents are not
        // included, unlike the Product and ProductCombo overloads.
        val ids = ArrayList<String>()
        ids.add(product.rfm_code.toString())
        return ids
    }

    /**
     * The product code comes first, then the code of each non-null additional choice that has a
     * default product, in choice order.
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
        // Same as the Product overload, but the key and item id come from rfm_code; a null
        // rfm_code registers the list name under "".
        if (product != null) {
            ItemListNameManager.addItemListName(product.rfm_code ?: "", "items_delivery_${category ?: ""}")
            logEvent("Mds_tapItem", Bundle().apply {
                putString("screen_name", "menu_delivery_${category ?: ""}")
                putString("item_list_name", "items_delivery_${category ?: ""}")
                putString("item_id", generateItemId(product).joinToString(",").limit100())
            })
        }
    }

    /**
     * The raw value goes out as display_type in the CLRCart version of displayCouponQrCode.
     */
    enum class DisplayType(val raw: String) {
        DRIVE_THRU("drive_thru"),
        FRONT_COUNTER("front_counter")
    }

    /**
     * An empty result list only logs zero_search_results, with no screen view. Otherwise the
     * two-argument overload records the screen and view_map, then view_search_results follows;
     * e.g. results ["12", "34"] give number_of_results "2" and search_result "12,34".
     */
    fun mapSearchResults(activity: Activity?, search_term: String, result: List<String>, type: Int) {
        if (result.isNullOrEmpty()) {
            mapSearchZeroResult(search_term)
        } else {
            mapSearchResults(activity, type)
            Bundle().apply {
                putString("search_term", search_term)
                putString("number_of_results", result.size.toString())
                putString("search_result", result.joinToString(","))
                logEvent("view_search_results", this)
            }
        }
    }

    /**
     * Sends the same customize_item event as the ProductCombo overload, written with literal keys;
     * a null product again gives the item_id "null".
     */
    fun tapGrillCustomize(category: String?, product: Product?, price: String?) {
        Bundle().apply {
            putString("item_name", product?.localisedName?.menuName)
            putString("item_id", product?.code.toString())
            putString("item_category2", category)
            putString("price", price)
            putString("currency", "JPY")
            logEvent("customize_item", this)
        }
    }

    /**
     * Flattens the reservation item ids of all carts into one comma-joined list; e.g. two carts
     * with reservations [1, 2] and [3] give "1,2,3". A null list gives "".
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
     * The combo code is followed by the default product code of each choice; null choices and
     * choices without a default are skipped.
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

    /**
     * Unlike the Product overload, the value here has no fallback to a stored price: null or text
     * that does not parse becomes 0.0, and the same text also sets the main bundle's price inside
     * generateItem.
     */
    fun menuDetailViewItem(product: ProductCombo?, category: String?, value: String?) {
        if (product != null) {
            FirebaseUtil.setUserIdAtFirebaseUserProperty(
                "order_type", getOrderType()
            )
            val bundle = Bundle()
            bundle.putParcelableArray(
                "items", generateItem(product, category, value)
            )
            bundle.putDouble("value", value?.toDoubleOrNull() ?: 0.0)
            bundle.putString("currency", "JPY")
            logEvent("view_item", bundle)

            // SnowplowTracker takes the price from the value text through toIntOrNull, so "390"
            // gives 390 but "390.0" gives 0.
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
     * Both branches build identical bundles; only the event name differs, as in the ProductCombo
     * overload.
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
        // A null menu gives an empty array. Otherwise the first bundle is the menu itself,
        // transactional and priced from MenuManger.getDisPlayPrice.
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
                appendItemListName(productMenu.rfm_code)
                items.add(this)
            }
            // With isChoice the children are the main course plus the default product of each
            // choice, looked up in MenuJob and DatabaseManager; without it they are the menus
            // listed in the menu's groups. Either way the children get zero price and quantity,
            // "single_item", non-transactional, and the parent's display name as variant.
            if (isChoice) {
                val products = mutableListOf<ProductMenu>()
                // The main course is added before the choices, so bundle order is menu, main
                // course, then default choices in the order DatabaseManager returns them. A main
                // course that MenuJob does not find is left out.
                productMenu.main_course?.let { mainCourse ->
                    MenuJob.getMenu(1, mainCourse.toInt())
                        ?.let { product ->
                            products.add(product)
                        }
                }
                // The choice values are turned into text ids and looked up together; a choice
                // whose default product is missing adds no bundle.
                productMenu.choices?.let { choices ->
                    val ids = choices.map { it.value.toString() }
                    DatabaseManager.getProductChoices(ids.toTypedArray())?.forEach { defaultChoice ->
                        defaultChoice.getDefaultProduct()?.let {
                            products.add(it)
                        }
                    }
                }

                // Child list names are keyed by the parent rfm_code, so every child shares the
                // list name registered for the parent menu.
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
                            putDouble("price", 0.0)
                            putString("currency", "JPY")
                            putInt("quantity", 0)
                            putString("coupon", "")
                            putString("item_variant", MenuManger.getDisplayName(productMenu))
                            appendItemListName(productMenu.rfm_code)
                            items.add(this)
                        }
                    }
            } else {
                // Groups without a menu are skipped, so the item count equals one plus the number
                // of groups that have a menu.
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
                            appendItemListName(productMenu.rfm_code)
                            items.add(this)
                        }
                    }
                }
            }
            items.toTypedArray()
        } ?: emptyArray()
    }

    /**
     * The value of both events is the item's price from Cart.getSingleCartItemPrice rather than an
     * argument, unlike the overload that takes category and value. A null item sends nothing.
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
                // Uses the default quantity of 1, so the codes appear once whatever the item's
                // quantity.
                val items = generateItemId(orderItem)
                putString("item_id", items.joinToString(",").limit100())
                logEvent("Mds_addToCart", this)
            }
        }

        // generateItems is called with category null, isRemoved false and the variant "mds", so
        // offers in this add_to_cart are marked as delivery coupons.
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
        // Each pass of the outer loop adds the item code, its grill codes, then each sub-item code
        // followed by that sub-item's grill codes. Example: quantity 2, item 100 with grill item
        // 200 and one sub-item 300 give [100, 200, 300, 100, 200, 300]. Quantity 0 gives an empty
        // list.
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
     * The combo comes first and is the only bundle with a price, parsed from value (0.0 when null
     * or not a number); each choice's default product follows with zero price and the combo's menu
     * name as variant.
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
            appendItemListName(product.code.toString())
            items.add(this)
        }
        // Null choices and choices without a default product add nothing.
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
                    appendItemListName(product.code.toString())
                    items.add(this)
                }
            }
        }
        return items.toTypedArray()
    }

    /**
     * Always one bundle. item_category is "reward-active" for a reward the user holds and "reward"
     * otherwise, and price switches between couponPrice and pointsRequired. Price, like index, is
     * stored as text, so a null reward gives the price "null". cat3Value looks the reward up in
     * MenuJob to decide between set and single item.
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
                "item_category2", reward?.itemCategory2 ?: ""
            )
            putString("item_category3", cat3Value(reward))
            putString("item_list_name", tracks?.itemListName ?: "")
            // Example: a reward costing 300 points that the user does not hold gives price "300";
            // the same reward held gives its couponPrice as text.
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

    /**
     * Only the group's first coupon describes the item, and quantity is the group count, e.g.
     * three identical coupons give quantity 3. A null group or null tracks gives empty id and
     * name, index "0" and quantity 0. Category and sub-category are always "reward-active" and
     * "food".
     */
    private fun generateItem(groupedCoupon: GroupedMMRCoupon?, tracks: MMRTracks?): Array<Bundle> {
        val items: MutableList<Bundle> = mutableListOf()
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
            // The price comes from the first coupon's typeText with the yen sign removed; text
            // that does not parse becomes 0.0.
            putInt("quantity", groupedCoupon?.count ?: 0)
            items.add(this)
        }
        return items.toTypedArray()
    }

    /**
     * Sends two events for one confirmation: a delivery add-to-cart with the menu code repeated
     * once per unit, then the standard add-to-cart with item bundles. The value is the display
     * price times count; e.g. price "390" and count 3 give 1170.0 and item ids "code,code,code".
     * Count 0 gives value 0.0 and empty ids. The event names and keys come from
     * DorreriaAnalyticsConstants.
     */
    fun menuProductConfirm(productMenu: ProductMenu?, count: Int, category: String?) {
        val bundle = Bundle()
        val value = MenuManger.getDisPlayPrice(productMenu)?.toDoubleOrNull()
        Bundle().apply {
            putString("screen_name", AnalyticsConstant.EventScreenName.MENU_ORDER_LIST_MODIFIER)
            putDouble(DorreriaAnalyticsConstants.EVENT_VALUE, (value ?: 0.0) * count)
            putString(DorreriaAnalyticsConstants.EVENT_CURRENCY, SDKConstants.CURRENCY_JPY)
            // The array holds one copy of the menu code per unit; a null menu gives copies of
            // "null".
            val items = Array(count) { _ ->
                productMenu?.rfm_code.toString()
            }.toList()
            putString(DorreriaAnalyticsConstants.EVENT_ITEM_IDS, items.joinToString(",").limit100())
            logEvent(DorreriaAnalyticsConstants.ACTION_MDS_ADD_TO_CART, this)
        }
        // The bundle created at the top is only filled now, for the second event; its items
        // include the main course and default choices because isChoice is true.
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
     * Sums each cart's summary subtotal, with 0.0 for any missing step in the chain; a null list
     * gives 0.0. The caller chooses the event name.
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

    /**
     * Builds the main item, then its grill items, then each sub-item followed by that sub-item's
     * grill items. Only the main bundle is transactional and priced, from
     * Cart.getSingleCartItemPrice. An item counts as an offer when it has an offer or an offerId;
     * offers get "coupon_item", the item name as coupon, and single_item for the main bundle.
     * Example: a set with one sub-item that has one grill item gives three bundles.
     */
    fun generateItems(orderItem: OrderItem, category: String? = null, isRemoved: Boolean = false, offerVariant: String = "mop"): Array<Bundle> {

        val bundleList = ArrayList<Bundle>()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.productName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, orderItem.productCode.toString())
        // isOffer is checked against the main item for every bundle, so the sub and grill bundles
        // of an offer are also marked "coupon_item".
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, if (isOffer(orderItem)) "single_item" else cat3Value(orderItem))
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "transactional_item")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        // isRemoved sets the quantity to 0 for the main bundle and its direct grill items, as
        // removeFormCart uses it; sub-items and their grill items below keep their own quantities.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, if (isRemoved) 0 else orderItem.quantity)
        bundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) offerVariant else "")
        bundle.appendItemListName(orderItem.productCode.toString())
        bundleList.add(bundle)

        // Direct grill items copy the parent's quantity rather than their own.
        orderItem.grillItems?.forEach { grillItem ->
            val subbundle = Bundle()
            subbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, grillItem.productName)
            subbundle.putString(FirebaseAnalytics.Param.ITEM_ID, grillItem.productCode.toString())
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
            subbundle.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
            subbundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            subbundle.putInt(FirebaseAnalytics.Param.QUANTITY, if (isRemoved) 0 else orderItem.quantity)
            subbundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
            // For an offer, direct grill bundles carry the variant "mop" whatever offerVariant is;
            // for a normal product they carry the parent product name.
            subbundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "mop" else orderItem.productName)
            subbundle.appendItemListName(orderItem.productCode.toString())
            bundleList.add(subbundle)
        }

        // Sub-item bundles use the parent name as variant for products and "" for offers, and take
        // their list name from the parent code.
        orderItem.items?.forEach { subOrderItem ->
            val subbundle = Bundle()
            subbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subOrderItem.productName)
            subbundle.putString(FirebaseAnalytics.Param.ITEM_ID, subOrderItem.productCode.toString())
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
            subbundle.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
            subbundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            // The quantity is the sub-item's own, not multiplied by the parent quantity; e.g. a
            // parent with quantity 2 and a sub-item with quantity 1 reports 2 and 1.
            subbundle.putInt(FirebaseAnalytics.Param.QUANTITY, subOrderItem.quantity)
            subbundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "" else orderItem.productName)
            subbundle.appendItemListName(orderItem.productCode.toString())
            bundleList.add(subbundle)

            // Grill items of a sub-item report their own quantity, while direct grill items above
            // report the parent's.
            subOrderItem.grillItems?.forEach { grillItem ->
                val subbundleg = Bundle()
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_NAME, grillItem.productName)
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_ID, grillItem.productCode.toString())
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
                subbundleg.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
                subbundleg.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
                subbundleg.putInt(FirebaseAnalytics.Param.QUANTITY, grillItem.quantity)
                subbundleg.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "" else orderItem.productName)
                subbundleg.appendItemListName(orderItem.productCode.toString())
                bundleList.add(subbundleg)
            }

        }

        return bundleList.toTypedArray()
    }

    /**
     * Concatenates the bundles of each item using the defaults: no category, not removed, offers
     * marked "mop". A null list gives an empty array; bundle count depends on each item's grill
     * and sub-items.
     */
    fun generateItems(orderItems: List<OrderItem>?): Array<Bundle> {
        if (orderItems == null) {
            return arrayOf()
        }

        val arrayLists = mutableListOf<Bundle>()
        orderItems.forEach { orderItem ->
            arrayLists.addAll(generateItems(orderItem))
        }
        return arrayLists.toTypedArray()
    }

    /**
     * Concatenates generateItem for each product, so every product adds itself plus its default
     * choices. A null list gives an empty array.
     */
    fun generateItems(products: List<Product>?, category: String?): Array<Bundle> {
        if (products == null) {
            return arrayOf()
        }

        val arrayLists = mutableListOf<Bundle>()
        products.forEach { product ->
            arrayLists.addAll(generateItem(product, category))
        }
        return arrayLists.toTypedArray()
    }

    /**
     * Builds a single bundle without children, taking the name from realName, whereas the
     * three-argument overload uses MenuManger.getDisplayName. A null menu gives a null name and
     * the id "null".
     */
    private fun generateItems(productMenu: ProductMenu?, category: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productMenu?.realName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productMenu?.rfm_code.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "product_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, cat3Value(productMenu))
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "transactional_item")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, MenuManger.getDisPlayPrice(productMenu).toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
        bundle.putString(FirebaseAnalytics.Param.COUPON, "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        bundle.appendItemListName(productMenu?.rfm_code)

        return bundle
    }

    /**
     * One coupon as one item with quantity 1. offerTransactional switches category 4 to
     * transactional; price is typeText with the yen sign removed, parsed to a number, or 0.0. A
     * null coupon gives the id "null" and an empty coupon name.
     */
    private fun generateItems(coupon: Coupon?, couponCat2: String?, couponVariant: String?, offerTransactional:Boolean = false): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, coupon?.title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, coupon?.couponId.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "coupon_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, couponCat2)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, if (offerTransactional) "transactional_item" else "non_transactional_item")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, getCouponPrice(coupon?.typeText).toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        bundle.putString(FirebaseAnalytics.Param.COUPON, coupon?.title ?: "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, couponVariant)
        bundle.appendItemListName(coupon?.couponId.toString())

        return bundle
    }

    /**
     * Fills the four lists of ItemsArrayData in step, one entry per cart item, so index i across
     * id, price, quantity and type describes the same item.
     */
    private fun cartItemArrayData(): ItemsArrayData {
        val orderItem = Cart.sharedInstance().orderItems
        val itemArrayData = ItemsArrayData(ArrayList(), ArrayList(), ArrayList(), ArrayList())
        orderItem.forEach {
            itemArrayData.id.add(it.productCode.toString())
            var price = 0.0
            // A zero unit price means the set price is taken as the sum of its sub-items' unit
            // prices, not multiplied by their quantities; e.g. sub-items at 300 and 150 give
            // 450.0. A nonzero unit price is used as is.
            price = if (it.unitPrice == 0.0) {
                it.items?.forEach { gp ->
                    price += gp.unitPrice
                }
                price
            } else {
                it.unitPrice
            }
            itemArrayData.price.add(price)
            itemArrayData.quantity.add(it.quantity)
            // "product" only when both offer and offerId are null; either one present makes the
            // entry "coupon".
            itemArrayData.type.add(if ((it.offer == null) && (it.offerId == null)) "product" else "coupon")
        }

        return itemArrayData
    }

    /**
     * Only "Coupon_Type_KODO" is renamed, to "kodo"; any other value, null included, is returned
     * unchanged.
     */
    private fun checkCouponCategory(category: String?): String? {
        var couponCategory = category
        if (category == "Coupon_Type_KODO") {
            couponCategory = "kodo"
        }
        return couponCategory
    }


    // Tracks a coupon used for a mobile order in Firebase and Snowplow
    private fun sendCouponCta(
        coupon: Coupon?,
        category: String?,
        index: Int,
        item_list_id: String?,
        addedStoreIds: List<String> = listOf()
    ) {
        // Sends three records for one mobile-order coupon use: the use_mop_coupon event, a
        // select_item event with the coupon as a transactional item, and a SnowplowTracker
        // selection. A null coupon sends nothing and sets no property.
        coupon?.let {
            val couponCategory = checkCouponCategory(category)
            // The attribution is cut to 36 characters; e.g. "Coupon_Type_KODO" gives
            // "mop_coupon~coupons_kodo", and a null category gives "mop_coupon~coupons_null".
            FirebaseUtil.setUserIdAtFirebaseUserProperty(
                "mop_cta_attribution", shortenStr(
                    "mop_coupon~coupons_${couponCategory}"
                )
            )
            val bundle = Bundle()
            bundle.putString("counter_coupon_name", it.title)
            bundle.putString("counter_coupon_id", it.couponId.toString())
            bundle.putString("counter_coupon_list_name", "coupons_${couponCategory}")
            bundle.putString("counter_coupon_value", getCouponPrice(it.typeText))
            bundle.putString("counter_coupon_category", if (it.isHm) "hm" else "regular")
            // couponCTA passes its storeId here as item_list_id, so the affiliation is the store
            // id.
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, item_list_id)
            logEvent("use_mop_coupon", bundle)

            val bundleItem = Bundle()
            // The list name is registered under the coupon id before generateItems calls
            // appendItemListName with that same id.
            ItemListNameManager.addItemListName(it.couponId.toString(), "coupons_generic_${couponCategory}")
            bundleItem.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(
                    generateItems(it, couponCategory ?: "", "mop", true)
                )
            )
            bundleItem.putString(
                "item_list_name",
                "coupons_generic_${couponCategory}"
            )
            bundleItem.putString("item_list_id", couponCategory.toString())
            logEvent("select_item", bundleItem)

            var scheduledBarcodeCohort = 0
            var stackCount = 0
            val couponId = try {
                scheduledBarcodeCohort = it.couponRedeemed?.redemptionText?.let{ string ->
                    Integer.parseInt(
                        string
                    )
                } ?: 0
                stackCount = Integer.parseInt(
                    it.typeText.replace("\uffe5", "")
                )
                // CLR coupons send their coupon ID, other coupons their product code
                if(it.isCLRCoupon) it.couponId else Integer.parseInt(it.productCode)
            } catch (e: Exception) {
                0
            }

            // The list position is sent one-based (index + 1), and the list id goes through
            // toIntOrNull, so a store id that is not a number becomes 0. addedStoreIds holds the
            // coupon codes from couponCTA and is sent as an array along with its size.
            SnowplowTracker.trackSelectCoupon(
                SnowplowTracker.SelectType.MOP.value,
                0,
                "coupons_${couponCategory}",
                SnowplowTracker.userId,
                SnowplowTracker.isRegistered(),
                SnowplowTracker.isLocationEnabled,
                SnowplowTracker.isSecretSauceMember,
                it.couponId,
                couponId,
                scheduledBarcodeCohort,
                stackCount,
                arrayOf(SnowplowTracker.CouponType.MOP.value),
                index + 1,
                it.title ?: "",
                item_list_id?.toIntOrNull() ?: 0,
                SnowplowTracker.getListName(category),
                addedStoreIds.toTypedArray(),
                arrayOf(it.instanceId),
                addedStoreIds.size
            )
        }
    }

    /**
     * The result of checkCouponCategory is not kept, so the category only matters for nothing
     * here. The attribution is "promo~" plus the coupon name, cut to 36 characters; the image URL
     * serves as promotion id and its path parameter as creative name.
     */
    private fun sendCouponSelectPromotion(category: String?, coupon: Coupon?, index: Int) {
        checkCouponCategory(category)
        FirebaseUtil.setUserIdAtFirebaseUserProperty(
            "mop_cta_attribution", shortenStr(
                "promo~${coupon?.name}"
            )
        )
        // Both events use the index as slot, as text, without the +1 that coupon list positions
        // get.
        val image = coupon?.getImageUrl(null, null)
        val creativeName = getCreativeName(image ?: "")
        val activityBundle = Bundle()
        activityBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
        activityBundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, coupon?.name)
        activityBundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, coupon?.getImageUrl(null, null))
        activityBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        activityBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, index.toString())
        activityBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, "jma_coupon_banner")

        logEvent("select_promotion", activityBundle)

        SnowplowTracker.trackSelectPromotion(
            "coupons_top",
            creativeName,
            index.toString(),
            0,
            "jma_coupon_banner",
            coupon?.getImageUrl(null, null) ?: "",
            coupon?.name ?: ""
        )
    }

    // Tracks a coupon used at the counter in Firebase, Snowplow and Adjust
    private fun sendCouponUsed(
        coupon: Coupon?,
        category: String?,
        index: Int,
        item_list_id: String?,
        addedStoreIds: List<String> = listOf()
    ) {
        // Mirrors sendCouponCta for a coupon used at the counter: use_counter_coupon, a
        // non-transactional select_item with variant "counter", and a SnowplowTracker selection of
        // type COUNTER. The parsing below behaves the same way, falling back to 0.
        coupon?.let {
            val couponCategory = checkCouponCategory(category)
            val bundle = Bundle()
            bundle.putString("counter_coupon_name", it.title)
            bundle.putString("counter_coupon_id", it.couponId.toString())
            bundle.putString("counter_coupon_list_name", "coupons_${couponCategory}")
            bundle.putString("counter_coupon_value", getCouponPrice(it.typeText))
            bundle.putString("counter_coupon_category", if (it.isHm) "hm" else "regular")
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, item_list_id)
            logEvent("use_counter_coupon", bundle)

            val bundleItem = Bundle()
            ItemListNameManager.addItemListName(it.couponId.toString(), "coupons_generic_${couponCategory}")
            bundleItem.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(
                    generateItems(it, couponCategory ?: "", "counter")
                )
            )
            bundleItem.putString("item_list_name", "coupons_generic_${couponCategory}")
            bundleItem.putString("item_list_id", couponCategory.toString())
            logEvent("select_item", bundleItem)

            var scheduledBarcodeCohort = 0
            var stackCount = 0
            val couponId = try {
                scheduledBarcodeCohort = it.couponRedeemed?.redemptionText?.let { string ->
                    Integer.parseInt(
                        string
                    )
                } ?: 0
                stackCount = Integer.parseInt(
                    it.typeText.replace("\uffe5", "")
                )
                // CLR coupons send their coupon ID, other coupons their product code
                if(it.isCLRCoupon) it.couponId else Integer.parseInt(it.productCode)
            } catch (e: Exception) {
                0
            }

            SnowplowTracker.trackSelectCoupon(
                SnowplowTracker.SelectType.COUNTER.value,
                0,
                "coupons_${couponCategory}",
                SnowplowTracker.userId,
                SnowplowTracker.isRegistered(),
                SnowplowTracker.isLocationEnabled,
                SnowplowTracker.isSecretSauceMember,
                it.couponId,
                couponId,
                scheduledBarcodeCohort,
                stackCount,
                arrayOf(SnowplowTracker.CouponType.COUNTER.value),
                index + 1,
                it.title ?: "",
                item_list_id?.toIntOrNull() ?: 0,
                SnowplowTracker.getListName(category),
                addedStoreIds.toTypedArray(),
                arrayOf(it.instanceId),
                addedStoreIds.size
            )
            // AdjustTracker is given the raw category, so only "hm" counts, not the value
            // checkCouponCategory produces.
            AdjustTracker.trackCouponClickOrderAtStore(category == "hm")
        }
    }

    /**
     * The raw values go out as service_method and as the purchase service method; getCheckOutType,
     * receiptionName and receiptionNameOvf produce them from pickup and order types.
     */
    enum class CheckOutType(var raw: String) {
        TABLE("table"),
        TAKEOUT("takeout"),
        COUNTER("counter"),
        CURBSIDE("curbside"),
        DTPICKUP("drivethru"),
        MDS("mds")
    }

    // Uses the "path" query parameter of the image URL when present, limited to 100 characters
    private fun getCreativeName(imageUrl: String): String {
        // Example: an image URL whose query has path=banners/a.png gives "banners/a.png". Without
        // a path parameter, or when parsing throws, the whole URL is used; an empty path value
        // gives "".
        var creativeName = imageUrl
        try {
            val uri = Uri.parse(imageUrl)
            if (uri.queryParameterNames.contains("path")) {
                creativeName = uri.getQueryParameter("path").orEmpty()
            }
        } catch (ignored: Exception) {

        }
        // Whatever the source, the result is cut to its first 100 characters.
        return if (creativeName.length>100) creativeName.substring(0,100) else creativeName
    }


    /**
     * A null type gives "none", and so does any payment type the when does not list.
     */
    private fun getPaymentType(type: OrderPaymentType?): String {
        val returnVal = "none"
        if (type == null) {
            return returnVal
        } else {
            return when (type) {
                OrderPaymentType.PAY_PAY -> "pay_pay"
                OrderPaymentType.CREDIT_CARD -> "credit_card"
                OrderPaymentType.D_BARAI -> "d_barai"
                OrderPaymentType.RAKUTEN_PAY -> "rakuten"
                OrderPaymentType.AU_PAY -> "au_pay"
                OrderPaymentType.CASH -> "cash"
                else -> returnVal
            }
        }
    }

    /**
     * Null or empty gives ""; otherwise only the yen sign is removed, e.g. "￥150" gives "150" and
     * "150円" stays as it is.
     */
    private fun getCouponPrice(price: String?): String {
        if (price.isNullOrEmpty()) {
            return ""
        }

        return price.replace("￥", "")
    }

    /**
     * Turns a flag into the text "yes" or "no" for get_mop_access_token.
     */
    private fun getBooleanValue(value: Boolean): String {
        return if (value) "yes" else "no"
    }


    /**
     * Sends view_promotion with the coupon banner's image URL as promotion id and its path
     * parameter as creative name, then the same view to SnowplowTracker under the coupons_top
     * screen. The slot is sent as text, with no +1.
     */
    private fun sendCouponViewPromotion(coupon: Coupon?, type: String?, creativeSlot: Int) {
        val creativeName = getCreativeName(coupon?.getImageUrl(null, null) ?: "")
        val couponCategory = checkCouponCategory(type)

        val input = Bundle().also { andInput ->
            andInput.putParcelableArray("items", null)

            // promotion
            andInput.putString("promotion_name", coupon?.name)
            andInput.putString("promotion_type", "coupon_banner")
            andInput.putString("promotion_id", coupon?.getImageUrl(null, null))
            andInput.putString("creative_name", creativeName)
            andInput.putString("creative_slot", creativeSlot.toString())
            andInput.putString("location_id", "jma_coupon_banner")
        }
        logEvent(
            "view_promotion",
            input
        )

        SnowplowTracker.trackViewPromotion(
            "coupons_top",
            creativeName,
            creativeSlot.toString(),
            0,
            "jma_coupon_banner",
            coupon?.getImageUrl(null, null).orEmpty(),
            coupon?.name.orEmpty()
        )
    }

    private fun sendCouponViewed(
        coupon: Coupon?,
        type: String?,
        position: Int,
        listSize: Int,
        listItemIds: Array<String>
    ) {
        // A null coupon sends nothing. couponViewed passes its storeId as listSize, and it reaches
        // SnowplowTracker as storeId.
        if (coupon != null) {
            val couponCategory = checkCouponCategory(type)
            // The coupon goes into "items" as a single Bundle through putBundle, not as an array
            // of bundles as in most item events.
            val input = Bundle().also { andInput ->
                andInput.putBundle("items", generateItems(coupon, couponCategory, "counter"))
                andInput.putString("item_list_name", "coupons_$couponCategory")
                andInput.putString("item_list_id", "")
            }
            logEvent(
                "view_item_list",
                input
            )

            // Values that fail to parse keep 0
            var productCode = 0
            var redemptionCount = 0
            var price = 0
            // The three parses run in order; once one throws, the later ones keep 0, e.g. a
            // typeText of "free" leaves price and productCode at 0 even when the product code is
            // numeric.
            try {
                redemptionCount = coupon.couponRedeemed?.redemptionText?.toInt() ?: 0
                price = coupon.typeText.replace("￥", "").toInt()
                coupon.productCode?.let { productCode = it.toInt() }
            } catch (ignored: Exception) {

            }

            // The position is one-based (position + 1), and the coupon count is the size of the
            // coupon id list, not the store value.
            SnowplowTracker.trackViewCoupon(
                screenName = "coupons_$couponCategory",
                userId = SnowplowTracker.userId,
                isRegistered = SnowplowTracker.isRegistered(),
                locationEnabled = SnowplowTracker.isLocationEnabled,
                secretSauceMember = SnowplowTracker.isSecretSauceMember,
                couponID = coupon.couponId,
                couponProductCode = productCode,
                couponRedemptionCode = redemptionCount,
                couponPrice = price,
                couponType = arrayOf(SnowplowTracker.CouponType.COUNTER.value),
                couponPosition = position + 1,
                couponTitle = coupon.title ?: "",
                storeId = listSize,
                listName = SnowplowTracker.getListName(type),
                couponsInList = listItemIds,
                couponsPlxId = arrayOf(coupon.instanceId),
                numberOfCoupons = listItemIds.size
            )
        }
    }

    /**
     * Each coupon group gets its position in the list as index, so the first group is index 0.
     */
    private fun generateRewardCoupons(groupedMMRCouponList: List<GroupedMMRCoupon>, itemListName: String): Array<Bundle> {
        val items = ArrayList<Bundle>()
        groupedMMRCouponList.forEachIndexed { index, coupon ->
            items.addAll(generateItem(coupon, MMRTracks(itemListName, index)))
        }
        return items.toTypedArray()
    }

    /**
     * The index is the position in the given list; for user rewards that is the list after entries
     * without a reward were dropped.
     */
    private fun generateRewardItems(rewardList: List<MMRCat.Reward>, userReward: Boolean, itemListName: String): Array<Bundle> {
        val items = ArrayList<Bundle>()
        rewardList.forEachIndexed { index, reward ->
            items.addAll(generateItem(reward, userReward, MMRTracks(itemListName, index)))
        }
        return items.toTypedArray()
    }



    /**
     * The when is exhaustive over the six pickup types and returns a value, so a new
     * OrderPickupType constant will not compile until it is mapped here.
     */
    private fun getCheckOutType(pickupType: OrderPickupType): CheckOutType {
        return when (pickupType) {
            OrderPickupType.EAT_IN_FRONT_COUNTER -> CheckOutType.COUNTER
            OrderPickupType.EAT_IN_TABLE_SERVICE -> CheckOutType.TABLE
            OrderPickupType.DRIVE_THRU -> CheckOutType.DTPICKUP
            OrderPickupType.ADDRESS_DELIVERY -> CheckOutType.MDS
            OrderPickupType.CURB_SIDE -> CheckOutType.CURBSIDE
            OrderPickupType.TAKE_OUT -> CheckOutType.TAKEOUT
        }

    }

    /**
     * Missing labels and ids become "", and the display time is turned from seconds into
     * milliseconds, e.g. 42 seconds gives 42000; no timestamp gives 0.
     */
    private fun getAppMessageBundle(appMessage: AppMessage?) = Bundle().also { andInput ->
        andInput.putString("app_message_name", appMessage?.label.orEmpty())
        andInput.putString("app_message_id", appMessage?.id.orEmpty())
        andInput.putLong(
            "app_message_device_time",
            (appMessage?.displayed_at?.seconds ?: 0L) * 1_000
        )
    }

    /**
     * An immediate delivery is checked before a scheduled one, and both get the cash suffix;
     * anything else is reported as "mop".
     */
    private fun getOrderType(): String {
        if (Cart.sharedInstance().isDeliveryNowOrder()) {
            return "mds-now${getOrderTypeSuffix()}"
        }
        if (Cart.sharedInstance().isDeliveryScheduledOrder()) {
            return "mds-scheduled${getOrderTypeSuffix()}"
        }
        return "mop"
    }

    // Delivery orders are marked by whether the store accepts cash
    private fun getOrderTypeSuffix(): String {
        // Example: an immediate delivery from a store for which isMds3prStore is true gives
        // "mds-now-cashless"; from any other store, "mds-now-cash-accepting".
        if (Cart.sharedInstance().isDeliveryOrder()) {
            if (Cart.sharedInstance().isMds3prStore()) {
                return "-cashless"
            }
            return "-cash-accepting"
        }
        return ""
    }

    /**
     * Maps the cached order's order type and pickup type to a completion screen name; no cached
     * order, or a pair outside the five listed, gives "". trackOverflowPickup passes it to
     * SnowplowTracker.
     */
    private fun getPickUpScreenName(): String {
        val order: Order? = OverFlowCache.overFlowOrder?.toOrder()
        if (order != null) {
            val orderType = order.orderType
            val pickupType = order.pickupType
            if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.TABLE_SERVICE) {
                return "order_complete_table"
            }
            if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                return "order_complete_counter"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                return "order_complete_takeout"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.CURB_SIDE) {
                return "order_complete_curbside"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.DT_PICKUP) {
                return "order_complete_drive_thru"
            }
        }
        return ""
    }

    /**
     * With calculatedTotal present, value meals take the first calculated total and other products
     * the first list price; without it the first list price is used in both branches. The number
     * is returned as text.
     */
    private fun getProductPrice(item: Product): String {
        val price: String
        if (item.calculatedTotal != null) {
            item.calculatedTotal[0].price
            price = if (item.productClass == ProductClass.VALUE_MEAL) {
                "${item.calculatedTotal[0].price}"
            } else {
                "${item.price[0].price}"
            }
        } else {
            val options = item.options
            price = if ((options?.size ?: 0) > 0 && item.options[0].optionType == OptionType.ALTERNATE_SIZE) {
                "${item.price[0].price}"
            } else {
                "${item.price[0].price}"
            }
        }
        return if (price == "0") "0" else price
    }

    /**
     * Every menu is expanded with its main course and default choices (isChoice true), and all
     * bundles share the list name items_generic_<category>_<title>; a null list sends the event
     * with no items.
     */
    private fun sendMenuGenericListViewed(menuList: List<ProductMenu>?, category: String?, title: String?) {
        val bundle = Bundle().also { input ->
            val items = ArrayList<Bundle>()
            menuList?.forEach { menu ->
                items.addAll(generateItems(menu, category, true))
            }
            input.putParcelableArray("items", items.toTypedArray())
            input.putString("item_list_name", "items_generic_${category}_$title")
            input.putString("item_list_id", "0")
        }
        logEvent(
            "view_item_list",
            bundle
        )
    }

    /**
     * Sets the attribution "promo~<banner name>" cut to 36 characters before logging. The banner
     * URL is the promotion id and the path parameter of the banner image the creative name;
     * SnowplowTracker gets the screen menu_generic_<category>.
     */
    private fun sendMenuSelectPromotion(banner: MenuBanner?, category: String?, creativeSlot: Int) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty(
            "mop_cta_attribution",
            shortenStr("promo~${banner?.name}")
        )
        val creativeName = getCreativeName(banner?.image ?: "")
        val bundle = Bundle().also { input ->
            input.putParcelableArray("items", null)
            input.putString("promotion_name", banner?.name)
            input.putString("promotion_id", banner?.url)
            input.putString("creative_name", creativeName)
            input.putString("creative_slot", creativeSlot.toString())
            input.putString("location_id", "jma_menu_banner")
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            "menu_generic_$category",
            creativeName,
            creativeSlot.toString(),
            0,
            "jma_menu_banner",
            banner?.url.orEmpty(),
            banner?.name.orEmpty()
        )
    }

    /**
     * menuVLSelectPromotion passes the menu category as item, so the location becomes
     * items_generic_<category>_<title>. The slot goes to Firebase as a number and to
     * SnowplowTracker as text.
     */
    private fun trackMenuVLSelectPromotion(item: String?,title:String, creativeSlot: Int) {
        val locationId = "items_generic_${item}_$title"
        val menuCategoryId = "menu_generic_$item"

        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            menuCategoryId,
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    /**
     * Reports the lunch call-to-action seen on the home screen; the location is
     * items_generic_<title>, and the slot is a number for Firebase and text for SnowplowTracker.
     */
    private fun sendHomeRecommendVLViewPromotion(title: String, creativeSlot: Int) {
        val locationId = "items_generic_$title"
        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "view_promotion",
            bundle
        )

        SnowplowTracker.trackViewPromotion(
            "home",
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    /**
     * Same parameters as the view version above, sent as select_promotion and as a SnowplowTracker
     * selection on the home screen.
     */
    private fun sendHomeRecommendVLSelectPromotion(title: String, creativeSlot: Int) {
        val locationId = "items_generic_$title"
        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            "home",
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    /**
     * Cuts text to its first 100 characters through shortenStr.
     */
    private fun String.limit100() = shortenStr(this, 100)
    /**
     * The extension and this plain function both compile to a static method taking a String, so
     * the JVM name keeps the two signatures apart.
     */
    @JvmName("limit100Of")
    private fun limit100(str: String) = str.limit100()

    /**
     * mmrOptIn sends the raw value as entry_point and maps each constant to a SnowplowTracker
     * screen name.
     */
    enum class EntryPoint(val raw: String) {
        REGISTER("account_registration"),
        MMR_TAB("mmr_tab"),
        MOP_START("mop_start"),
        MDS_START("mds_start"),
        MOP_CHECKOUT("mop_checkout"),
        MDS_CHECKOUT("mds_checkout"),
        MMR_CAMPAIGN("mmr_campaign"),
        CAMPAIGN("campaign")
    }

    //event_name: view_promotion
    private fun trackMenuVLViewPromotion(category: String?, item: String?, slot: Int) {
        // The whole event is built and sent on the IO thread; menuVLViewPromotion wraps this call
        // in runInBackground as well, so one call starts two launches.
        runInBackground {
            val selectedCategory = "menu_generic_$category"
            val locationId = "items_generic_${category}_${item}"
            logEvent("view_promotion", Bundle().apply {
                putString("location_id", locationId)
                putString("creative_name", "ひるまック")
                putInt("creative_slot", slot)
                putString("promotion_name", "vl-lunch-cta")
            })
            SnowplowTracker.trackViewPromotion(selectedCategory, "ひるまック", "$slot", 0, locationId, "","vl-lunch-cta")
        }
    }

    //event_name: view_promotion
    private fun trackMenuViewPromotion(banner: MenuBanner?, category: String?, slot: Int) {
        // Called through menuViewPromotion, which also wraps it in runInBackground. The slot is
        // sent as text here, while the lunch promotion sends a number.
        runInBackground {

            val creativeName = getCreativeName(banner?.image ?: "")
            logEvent("view_promotion", Bundle().apply {
                putParcelableArray("items", null)
                putString("promotion_name", banner?.name)
                putString("promotion_type", "menu_banner")
                putString("promotion_id", banner?.url)
                putString("creative_name", creativeName)
                putString("creative_slot", "$slot")
                putString("location_id", "jma_menu_banner")
            })
            SnowplowTracker.trackViewPromotion(
            "menu_generic_$category",
            creativeName,
            "$slot",
            0,
            "jma_menu_banner",
            banner?.url ?: "",
            banner?.name ?: ""
            )
        }
    }

    //event_name: view_promotion
    fun news(news: News?, slot: Int) {
        // The item array comes from generateItems(news), so a null news entry sends the event with
        // no items, a null promotion name and a creative name of "". SnowplowTracker gets the news
        // id as text, or "".
        runInBackground {
            val image = news?.getImageUrl(null, null, true)
            val creativeName = getCreativeName(image ?: "")

            logEvent("view_promotion", Bundle().apply {
                putParcelableArray("items", generateItems(news))
                putString("promotion_name", news?.title)
                putString("promotion_type", "news")
                putString("creative_name", creativeName)
                putString("location_id", "jma_home_news_banner")
                putString("creative_slot", "$slot")
            })

            SnowplowTracker.trackViewPromotion(
                "home",
                creativeName,
                "$slot",
                0,
                "jma_home_news_banner",
                news?.id?.toString() ?: "",
                news?.title ?: "")
        }
    }

    //event_name: view_item_list
    private fun sendRecommendedProductEvent(products: List<ProductMenu?>?, category: String?) {
        // Each entry, null included, becomes one bundle without children; a null entry gives a
        // bundle with a null name and the id "null". A null list sends the event with an empty
        // item array.
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                val list = arrayListOf<Bundle>()
                products?.forEach { item ->
                    val bundle = generateItems(item, category)
                    list.add(bundle)
                }
                putParcelableArray("items", list.toTypedArray())
                putString("item_list_name", "items_generic_$category")
                putString("item_list_id", "0")
            })
        }
    }

    /**
     * Returns at once; the task runs later on Dispatchers.IO, so events sent this way can arrive
     * after events logged synchronously afterwards.
     */
    private fun runInBackground(task: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            task()
        }
    }

    /**
     * Keeps the first maxLen characters, 36 unless given; e.g. a 40-character value loses its last
     * four. Shorter text is returned whole.
     */
    private fun shortenStr(str: String, maxLen: Int = 36): String {
        val length = if (str.length > maxLen) maxLen else str.length
        return str.substring(0, length)
    }

    //event_name: tapCart
    private fun sendTapCartEvent(category: String?, product: SelectedProduct?, menuName: String?) {
        runInBackground {
            // Example: category "burger" gives "tapCart~menu_generic_burger", 27 characters, under
            // the 36-character cut.
            FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenStr(
                "tapCart~menu_generic_$category"
            ))
            logEvent("tapCart", Bundle().apply {
                putString("item_name", product?.name)
                putString("item_id", product?.code.toString())
                putString("item_category2", category)
                putString("menu_name", menuName)
                putString("price", product?.price)
                putString("currency", "JPY")
            })
        }
    }

    //event_name: select_item
    private fun tapMenuGenericListTask(category: String?, menu: ProductMenu?) {
        runInBackground {
            logEvent("select_item", Bundle().apply {
                // The list name is registered inside apply, before generateItems runs, so the
                // bundles built on the next line can find it under the same rfm_code.
                ItemListNameManager.addItemListName(menu?.rfm_code ?: "", "items_generic_$category")
                putParcelableArray("items", generateItems(menu, category, true))
                putString("item_list_name", "items_generic_$category")
                putString("item_list_id", "0")
            })

            SnowplowTracker.trackSelectItem(
                0,
                "menu_generic_$category",
                menu?.rfm_code ?: "",
                0,
                menu?.realName ?: "",
                0,
                "product_item",
                category ?: "",
                cat3Value(menu),
                "transactional_item",
                "",
                "items_generic_$category",
                MenuManger.getDisPlayPrice(menu).toIntOrNull() ?: 0,
                0
            )
        }
    }

    //event_name: select_promotion
    fun tapNews(news: News?, slot: Int){
        // Sets the attribution "promo~<news title>" cut to 36 characters, then the same item, name
        // and creative as the view event, plus the slot as text.
        runInBackground {
            FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenStr(
                "promo~" + news?.title
            ))
            val image = news?.getImageUrl(null, null, true)
            val creativeName = getCreativeName(image ?: "")

            logEvent("select_promotion", Bundle().apply {
                putParcelableArray("items", generateItems(news))
                putString("promotion_name", news?.title)
                putString("creative_name", creativeName)
                putString("location_id", "jma_home_news_banner")
                putString("creative_slot", slot.toString())
            })

            SnowplowTracker.trackSelectPromotion(
                "home",
                creativeName,
                "$slot",
                0,
                "jma_home_news_banner",
                news?.id?.toString() ?: "",
                news?.title ?: ""
            )
        }
    }

    //event_name: select_item
    private fun tapRecommendedProductTask(menu: ProductMenu?, slot: Int = 0, category: String? ) {
        runInBackground {
            logEvent("select_item", Bundle().apply {
                val list = arrayListOf<Bundle>()
                ItemListNameManager.addItemListName(menu?.rfm_code ?: "", "items_generic_$category")
                list.add(generateItems(menu, category))
                putParcelableArray("items", list.toTypedArray())
                putString("item_list_name", "items_generic_$category")
                putString("item_list_id", "0")
            })

            // Unlike tapMenuGenericListTask, SnowplowTracker gets a one-based position here (slot
            // + 1), while Firebase gets one bundle without children.
            SnowplowTracker.trackSelectItem(
                0,
                "home",
                menu?.rfm_code ?: "",
                0,
                menu?.realName ?: "",
                slot+1,
                "product_item",
                category ?: "",
                cat3Value(menu),
                "transactional_item",
                "",
                "items_generic_$category",
                MenuManger.getDisPlayPrice(menu).toIntOrNull() ?: 0,
                0
            )
        }
    }

    //event_name: view_item_list
    fun viewMmrCouponList(list: List<GroupedMMRCoupon>, itemListName: String) {
        // The event has no list name of its own; each item carries the list name and position
        // given through MMRTracks.
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                putParcelableArray("items", generateRewardCoupons(list, itemListName))
            })
        }
    }

    //event_name: view_item_list
    fun viewRewardList(list: List<MMRCat.Reward>, itemListName: String) {
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                putParcelableArray("items", generateRewardItems(list, false, itemListName))
            })
        }
    }

    //event_name: view_item_list
    private fun trackUserRewardList(list: List<MMRUserRewardData>, itemListName: String) {
        // Entries without a reward are dropped before indexing, so indexes follow the shorter
        // list; the rewards are marked as held by the user.
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                val list = list.mapNotNull {
                    it.reward
                }
                putParcelableArray("items", generateRewardItems(list, true, itemListName))
            })
        }
    }

    /**
     * Writes the given text to the editor under first_open_intraday; trackFirstOpenIntraday passes
     * today's date as rfm_code, which is compared on the next open.
     */
    private fun trackFirstOpenIntradayTask(rfm_code: String?, userPreference: SharedPreferences.Editor) {
        userPreference.putString("first_open_intraday", rfm_code)
    }

    /**
     * Returns the argument, or "" for null; it sends nothing.
     */
    private fun trackDeepLink(deepLink: String?) = deepLink ?: ""

    //event_name: view_promotion
    fun viewSplash(splash: Splash?) {
        // The splash view has no creative slot, so SnowplowTracker receives "" for it.
        runInBackground {
            val creativeName = getCreativeName(splash?.image ?: "")
            logEvent("view_promotion", Bundle().apply {
                putParcelableArray("items", null)
                putString("promotion_name", splash?.promotion_name)
                putString("promotion_id", splash?.promotion_id)
                putString("promotion_type", "splash")
                putString("creative_name", creativeName)
                putString("location_id", "jma_start_pop-up")
            })
            SnowplowTracker.trackViewPromotion(
                "home",
                creativeName,
                "",
                0,
                "jma_start_pop-up",
                splash?.promotion_id ?: "",
                splash?.promotion_name ?: ""
            )
        }
    }

    //event_name: select_promotion
    fun tapBanner(promotionName: String) {
        runInBackground {
            // This attribution is set without shortenStr, so its length is not capped here, unlike
            // most other attribution values.
            FirebaseUtil.setUserIdAtFirebaseUserProperty(
                "mop_cta_attribution",
                "promo~$promotionName"
            )
            logEvent("select_promotion", Bundle().apply {
                putParcelableArray("items", null)
                putString("promotion_name", promotionName)
                putString("creative_name", "big_tile")
                putString("location_id", "home")
            })

            SnowplowTracker.trackSelectPromotion(
                "home",
                "big_tile",
                "",
                0,
                "home",
                "",
                promotionName
            )
        }
    }

    /**
     * Logs the store id as affiliation and the screen component given by the caller.
     */
    fun addStoreFavorite(storeId: String, screenComponent: String) {
        logEvent("add_store_favorite", Bundle().apply {
            putString("affiliation", storeId)
            putString("screen_component", screenComponent)
        })
    }

    /**
     * Sends abandoned_coupons to Firebase and the same abandonment to SnowplowTracker for the
     * coupons screen.
     */
    fun abandonedCoupons() {
        logEvent("abandoned_coupons")
        SnowplowTracker.trackCouponAbandoned("coupons")
    }

    /**
     * The coupon list is the cart items' offer ids joined with commas; items without one add
     * nothing.
     */
    fun addPaymentInfo(type: OrderPaymentType?) {
        val orderItems = Cart.sharedInstance().orderItems
        val coupon = orderItems.mapNotNull { it.offerId }
        logEvent("add_payment_info", Bundle().apply {
            putParcelableArray("items", generateItems(orderItems))
            // The total is truncated to an Int before formatting, e.g. 980.7 becomes 980, and
            // value goes out as text, not as a number.
            putString("value", CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt()).toString())
            putString("currency", "JPY")
            putString("coupon", coupon.joinToString(","))
            putString("payment_type", getPaymentType(type))
        })
    }

    /**
     * Records the add_new_card screen view in Firebase and SnowplowTracker.
     */
    fun addNewCard(activity: Activity?){
        setCurrentScreen(activity, "add_new_card")
    }

    /**
     * Encrypts the encrypted device id from Utils with material derived from a string resource: an
     * IV cut from its SHA-256 digest and a key from its MD5 digest, both computed by
     * CipherManager. Any exception, including a null device id, gives "".
     */
    fun getUserId(): String? {
        return try {
            val deviceId = Utils.getEncryptedDeviceId()
            val pass = MyApplication.getContext().resources.getString(R.string.vmob_auth_key)
            val lastKey = CipherManager.getSha256(pass)
            // copyOfRange(8, 24) takes bytes 8 to 23, 16 bytes, from the digest.
            val iv = lastKey.copyOfRange(8, 24)
            val key = CipherManager.getMd5(pass)
            CipherManager.encrypt(iv, key, deviceId!!.toByteArray())
        } catch (e: Exception) {
            ""
        }
    }

    // Appends the user id as the "_ga" query parameter unless the url already has one
    fun appendUserIDToUrl(url: String): String {
        var myUrl = url
        val uri = try {
            (Uri.parse(url)) ?: return url
        } catch (e: Exception) {
            return url
        }
        val queryParams = uri.queryParameterNames
        // Nothing is appended when _ga is already present or the user id is empty. Otherwise
        // "?_ga=" is used for a URL without query parameters and "&_ga=" for one with them; e.g. a
        // page address with ?a=1 becomes ...?a=1&_ga=<id>.
        if (!queryParams.contains("_ga")) {
            var additionalParam = getUserId()
            if (additionalParam != null && additionalParam.isNotEmpty()) {
                if (queryParams.isEmpty()) {
                    additionalParam = "?_ga=$additionalParam"
                } else {
                    additionalParam = "&_ga=$additionalParam"
                }
                myUrl += additionalParam
            }
        }
        return myUrl
    }

    /**
     * Forwards the install to SnowplowTracker only; no Firebase event is logged here.
     */
    fun appInstalled() {
        SnowplowTracker.trackAppInstallEvent()
    }

    // region App Message
    fun appMessageDismiss(appMessage: AppMessage?) {
        // The three app message events share getAppMessageBundle, so they always carry the same
        // name, id and display time keys.
        logEvent("in_app_message_dismiss", getAppMessageBundle(appMessage))
    }

    fun appMessageImpression(appMessage: AppMessage?) {
        logEvent("in_app_message_impression", getAppMessageBundle(appMessage))
    }

    fun appMessageTakeAction(appMessage: AppMessage?) {
        logEvent("in_app_message_action", getAppMessageBundle(appMessage))
    }

    /**
     * A synthetic AppMessage with the fixed id and label "burger-buzzer" and the current time
     * stands for the buzzer screen, so it is reported like any other in-app message.
     */
    fun buzzerMessageImpression() {
        //Here we met message ID + message name
        val message = AppMessage(id = "burger-buzzer", displayed_at = Timestamp.now(), label = "burger-buzzer")
        appMessageImpression(message)
    }

    fun buzzerMessageDismiss() {
        val message = AppMessage(id = "burger-buzzer", displayed_at = Timestamp.now(), label = "burger-buzzer")
        appMessageDismiss(message)
    }
    // endregion

    fun goToCheckOut(category: String?) {
        // The entrance screen is always menu_local; the event does not depend on the category
        // argument.
        val bundle = Bundle()
        bundle.putString("entrance_screen", "menu_local")
        logEvent("go_to_checkout", bundle)
    }

    /**
     * Items are every cart item with its grill and sub-items; value is the cart total as a number.
     */
    fun beginCheckout() {
        val orderItems = Cart.sharedInstance().orderItems
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItems(orderItems))
        bundle.putDouble("value", Cart.sharedInstance().totalCartAmount)
        bundle.putString("currency", "JPY")
        logEvent("begin_checkout", bundle)
    }

    /**
     * The value sent is Cart.getSingleCartItemPrice for this item, with item bundles built with
     * the defaults (not removed, offers marked "mop").
     */
    fun addToCart(orderItem: OrderItem, value: Int = 0) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItems(orderItem))
        bundle.putDouble("value", Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString("currency", "JPY")
        logEvent("add_to_cart", bundle)
    }

    //region checkout
    fun checkIn(activity: Activity?) {
        // Without a selected pickup type nothing is sent. Each type records its own checkout
        // screen; only table service and curbside also log an event, for entering a table or
        // parking number. Types not listed, such as eat-in front counter, fall to
        // checkout_counter_set.
        val selectedOrderPickupType = Cart.sharedInstance().selectedOrderPickupType ?: return
        if (selectedOrderPickupType == OrderPickupType.EAT_IN_TABLE_SERVICE) {
            setCurrentScreen(activity, "checkout_table_number")
            logEvent("checkout_add_table_number")
        } else if (selectedOrderPickupType == OrderPickupType.CURB_SIDE) {
            setCurrentScreen(activity, "checkout_parking_number")
            logEvent("checkout_add_parking_number")
        } else if (selectedOrderPickupType == OrderPickupType.TAKE_OUT) {
            setCurrentScreen(activity, "checkout_takeout_set")
        } else if (selectedOrderPickupType == OrderPickupType.DRIVE_THRU) {
            setCurrentScreen(activity, "checkout_drive_thru_set")
        } else {
            setCurrentScreen(activity, "checkout_counter_set")
        }
    }

    fun checkout(activity: Activity?) {
        setCurrentScreen(activity, "checkout_top")
    }

    /**
     * Sends the enum's raw value, e.g. CheckOutType.TAKEOUT gives "takeout".
     */
    fun checkoutType(checkOutType: CheckOutType) {
        val params = Bundle()
        params.putString("service_method", checkOutType.raw)
        logEvent("checkout_select_service_method", params)
    }

    fun checkoutConfirmStoreArrival(storeId: String? = null, tableNumber: Int? = null) {
        // Without a selected pickup type the method returns before logging. The store id and table
        // number are added only when given, so the event can have neither.
        val checkoutType = getCheckOutType(Cart.sharedInstance().selectedOrderPickupType ?: return)
        val params = Bundle()
        params.putString("service_method", checkoutType.raw)
        storeId?.also { params.putString("affiliation", it) }
        tableNumber?.also { params.putInt("table_number", it) }
        logEvent("checkout_confirm_store_arrival", params)
    }

    /**
     * The payment type text comes from getPaymentType, which gives "none" for null.
     */
    fun checkoutSelectPaymentType(type: OrderPaymentType?) {
        val params = Bundle()
        params.putString("payment_type", getPaymentType(type))
        logEvent("checkout_select_payment_type", params)
    }


    fun checkoutAddNewCard() {
        logEvent("checkout_add_new_card")
    }

    fun checkoutNewCardAdded() {
        logEvent("checkout_new_card_added")
    }

    fun checkoutGoToConfirmOrder() {
        logEvent("checkout_go_to_confirm_order")
    }

    fun checkoutCancelOrder() {
        logEvent("checkout_cancel_order")
    }


    /**
     * Checks the runtime type in order: menus and products are sets when combo or value meal,
     * ProductCombo is always a set, an OrderItem is a set when it has sub-items. Anything else,
     * null included, gives "single_item".
     */
    fun cat3Value(product: Any?): String {
        if (product is ProductMenu) {
            return if (product.isCombo) "set_item" else "single_item"
        }
        if (product is Product) {
            return if (product.productClass == ProductClass.VALUE_MEAL) "set_item" else "single_item"
        }
        if (product is ProductCombo) {
            return "set_item"
        }
        if (product is OrderItem) {
            return if ((product.items?.size ?: 0) > 0) "set_item" else "single_item"
        }
        // A reward is looked up in MenuJob by its product code; when no menu is found, the method
        // falls through to "single_item".
        if (product is MMRCat.Reward) {
            val id = product.productCode
            val productMenu = MenuJob.getProductMenu(1, id)
            if (productMenu != null) {
                return if (productMenu.isCombo) "set_item" else "single_item"
            }
        }
        return "single_item"
    }

    /**
     * Reports the installed version code, the version from RemoteConfigManager.forceUpdate (the
     * text "null" when it returns nothing) and brand-model-release of the device.
     */
    fun forceUpgrade() {
        val bundle = Bundle()
        bundle.putString("currentVersion", BuildConfig.VERSION_CODE.toString())
        bundle.putString("remoteVersion", RemoteConfigManager.forceUpdate()?.version.toString())
        bundle.putString("deviceInfo", "${Build.BRAND}-${Build.MODEL}-${Build.VERSION.RELEASE}")
        logEvent("forceUpgrade", bundle)
    }

    fun checkoutTapRegister() {
        logEvent("CheckOut_tapRegister")
    }

    fun checkoutError(error: MopError) {
        val bundle = Bundle()
        // Example: error code 500, message "timeout" and no title give "500-timeout-".
        bundle.putString("error_details", "${error.errorCode ?: ""}-${error.errorMessage}-${error.errorTitle ?: ""}")
        logEvent("checkout_error", bundle)
    }

    fun checkoutRegisteralertviewed() {
        logEvent("CheckOut_registerAlertViewed")
    }
    //endregion

    //region coupon
    fun couponCategory(activity: Activity?, category: String?) {
        // The screen name is coupons_<category>, so a null category gives "coupons_null".
        setCurrentScreen(activity, "coupons_$category")
    }

    /**
     * Runs in the background and maps the arguments: couponPos becomes index, storeId becomes
     * item_list_id, and the coupon codes become the list sendCouponCta calls addedStoreIds.
     */
    fun couponCTA(coupon: Coupon?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        runInBackground { sendCouponCta(coupon, category, couponPos, storeId, couponCodes.toList()) }
    }

    /**
     * Same mapping as couponCTA, into the counter version; the list_name argument is not passed
     * on.
     */
    fun couponUsed(coupon: Coupon?, list_name: String?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        runInBackground { sendCouponUsed(coupon, category, couponPos, storeId, couponCodes.toList()) }
    }

    /**
     * The argument order changes here: the tag goes first as the category.
     */
    fun couponSelectPromotion(coupon: Coupon?, tag: String?, createSlot: Int) {
        runInBackground { sendCouponSelectPromotion(tag, coupon, createSlot) }
    }

    fun couponViewPromotion(coupon: Coupon?, tag: String?, createSlot: Int) {
        runInBackground { sendCouponViewPromotion(coupon, tag, createSlot) }
    }

    /**
     * The Int storeId is passed as listSize, which sendCouponViewed hands to SnowplowTracker as
     * storeId.
     */
    fun couponViewed(coupon: Coupon?, list_name: String?, category: String?, couponCodes: Array<String>, couponPos: Int = 0, storeId: Int = 0) {
        runInBackground { sendCouponViewed(coupon, category, couponPos, storeId, couponCodes) }
    }

    /**
     * Both the offer and the coupon must be present or nothing is sent. Unlike couponUsed this
     * runs on the calling thread, and it always uses the list name coupons_mop.
     */
    fun clrCouponUsed(offer: Offer?, clrCoupon: Coupon?, category: String, couponCodes: Array<String>, couponPos: Int = 0, storeId: String = "") {
        if (offer == null || clrCoupon == null) return
        val param = Bundle()
        param.putString("counter_coupon_name", clrCoupon.title)
        param.putString("counter_coupon_id", clrCoupon.couponId.toString())
        param.putString("counter_coupon_list_name", "coupons_mop")
        param.putString("counter_coupon_value", getCouponPrice(clrCoupon.typeText))
        param.putString("counter_coupon_category", if (clrCoupon.isHm) "hm" else "regular")
        param.putString("affiliation", storeId)
        logEvent("use_counter_coupon", param)

        val parmItemCoupon = Bundle()
        // The list name is registered under the coupon id before the item bundle is built, so
        // appendItemListName can find it.
        ItemListNameManager.addItemListName(clrCoupon.couponId.toString(), "coupons_generic_mop")
        val itemClrCoupon = generateItems(clrCoupon, "mop", "counter", offerTransactional = true)
        parmItemCoupon.putParcelableArray("items", arrayOf(itemClrCoupon))
        parmItemCoupon.putString("item_list_name", "coupons_generic_mop")
        parmItemCoupon.putString("item_list_id", "mop")
        logEvent("select_item", parmItemCoupon)

        // Parsed in order, and a failure keeps the later values at 0. CLR coupons send their
        // coupon id as product code and other coupons their parsed product code.
        var stamps = 0
        var price = 0
        var productId = 0
        try {
            stamps = clrCoupon.couponRedeemed?.redemptionText?.toInt() ?: 0
            price = clrCoupon.typeText?.replace("￥", "")?.toInt() ?: 0
            productId = if (clrCoupon.isCLRCoupon) clrCoupon.couponId else clrCoupon.productCode?.toInt() ?: 0
        } catch (ignore: Exception) { }

        // The plx id falls back to the coupon id as text when there is no instance id, and a store
        // id that is not a number becomes 0.
        SnowplowTracker.trackSelectCoupon(
            selectionType = SnowplowTracker.SelectType.MOP.value,
            screenName = "coupons_$category",
            userId = SnowplowTracker.userId,
            isRegistered = SnowplowTracker.isRegistered(),
            locationEnabled = SnowplowTracker.isLocationEnabled,
            secretSauceMember = SnowplowTracker.isSecretSauceMember,
            couponID = clrCoupon.couponId,
            couponProductCode = productId,
            couponRedemptionCode = stamps,
            couponPrice = price,
            couponType = arrayOf(SnowplowTracker.CouponType.MOP.value),
            couponPosition = couponPos + 1,
            couponTitle = clrCoupon.title ?: "",
            storeId = storeId.toIntOrNull() ?: 0,
            listName = category,
            couponsInList = couponCodes,
            couponsPlxId = arrayOf(clrCoupon.instanceId ?: clrCoupon.couponId.toString()),
            numberOfCoupons = couponCodes.size
        )
    }

    /**
     * Sends view_item_list with the coupon as a single Bundle and a SnowplowTracker coupon view.
     * Unlike clrCouponUsed, the product code here is always the parsed product code, even for CLR
     * coupons.
     */
    fun clrCouponViewed(offer: Offer?, clrCoupon: Coupon?, category: String, couponCodes: Array<String>, couponPos: Int = 0, storeId: Int = 0) {
        if (offer == null || clrCoupon == null) return
        val parm = Bundle()
        val itemClrCoupon = generateItems(clrCoupon, category, "mop")
        parm.putBundle("items", itemClrCoupon)
        parm.putString("item_list_name", "coupons_$category")
        parm.putString("item_list_id", "")
        logEvent("view_item_list", parm)

        var stamps = 0
        var price = 0
        var productId = 0
        try {
            stamps = clrCoupon.couponRedeemed?.redemptionText?.toInt() ?: 0
            price = clrCoupon.typeText?.replace("￥", "")?.toInt() ?: 0
            productId = clrCoupon.productCode?.toInt() ?: 0
        } catch (ignore: Exception) { }

        SnowplowTracker.trackViewCoupon(
            screenName = "coupons_$category",
            userId = SnowplowTracker.userId,
            isRegistered = SnowplowTracker.isRegistered(),
            locationEnabled = SnowplowTracker.isLocationEnabled,
            secretSauceMember = SnowplowTracker.isSecretSauceMember,
            couponID = clrCoupon.couponId,
            couponProductCode = productId,
            couponRedemptionCode = stamps,
            couponPrice = price,
            couponType = arrayOf(SnowplowTracker.CouponType.MOP.value),
            couponPosition = couponPos + 1,
            couponTitle = clrCoupon.title ?: "",
            storeId = storeId,
            listName = category,
            couponsInList = couponCodes,
            couponsPlxId = arrayOf(clrCoupon.instanceId ?: clrCoupon.couponId.toString()),
            numberOfCoupons = couponCodes.size
        )
    }
    //endregion

    fun confirmStoreSelection(storeId: String) {
        // The store id goes out as affiliation, the same key used by other store events.
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("confirm_store_selection", bundle)
    }

    fun cancelStoreSelection(storeId: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("cancel_store_selection", bundle)
    }

    fun donationViewed() {
        // When RemoteConfigManager.skipEvents is true, the donation view is not logged at all.
        if (RemoteConfigManager.skipEvents()) return
        logEvent("CheckOut_donationViewed")
    }

    fun donationTap(itemId: String, quantity: Int) {
        if (RemoteConfigManager.skipEvents()) return
        val params = Bundle()
        params.putString("item_id", itemId)
        params.putInt("quantity", quantity)
        logEvent("CheckOut_tapDonation", params)
    }

  /**
   * The screen name setCurrentScreen receives from home.
   */
  private const val VIEW_HOMEPAGE = "home"

  /**
   * The raw value is sent as the method of login and signup events.
   */
  enum class UserMethodType(var raw: String) {
    EMAIL("email"),
    TWITTER("twitter"),
  }

  fun home(activity: Activity?){
    setCurrentScreen(activity, VIEW_HOMEPAGE)
  }

  fun homeRecommendVLSelectPromotion(title: String, creativeSlot: Int) {
    runInBackground { sendHomeRecommendVLSelectPromotion(title, creativeSlot) }
  }

  fun homeRecommendVLViewPromotion(title: String, creativeSlot: Int) {
    runInBackground { sendHomeRecommendVLViewPromotion(title, creativeSlot) }
  }

  /**
   * Any offer object or offer id makes the item count as an offer in item bundles and in
   * cartItemArrayData.
   */
  fun isOffer(orderItem: OrderItem): Boolean {
    return orderItem.offer != null || orderItem.offerId != null
  }

  fun login(activity: Activity?){
    setCurrentScreen(activity, "login")
    logEvent("view_login_screen")
  }

  fun loginAttempt(userMethodType: UserMethodType){
    logEvent("login_attempt", Bundle().apply {putString("method", userMethodType.raw)})
  }

  fun loginFail(message: String?){
    logEvent("login_fail", Bundle().apply {putString("fail_reason", message)})
  }

  fun loginSuccess(userMethodType: UserMethodType){
    logEvent("login", Bundle().apply {putString("method", userMethodType.raw)})
  }

  fun mapApplyFilter(isFreeWifiSelected: Boolean,
                     isOpen24Selected: Boolean,
                     isDrivethruSelected: Boolean,
                     isSeats100Selected: Boolean,
                     isMorningMcdSelected: Boolean,
                     isMccafeSelected: Boolean,
                     isBaristaSelected: Boolean,
                     isBirthdayPartySelected: Boolean,
                     isPlaygroundSelected: Boolean,
                     isMcAdventrueSelected: Boolean,
                     isParkingSelected: Boolean,
                     isGuestSelected: Boolean,
                     isTableServiceSelected: Boolean,
                     isMobileOrderSelected: Boolean,
                     isMcDeliverySelected: Boolean,
                     isParkGoSelected: Boolean) {

    // Selected filters are added in this fixed order and joined with commas; e.g. free Wi-Fi and
    // parking give "free_wifi,parking", and no filter gives "".
    val options = arrayListOf<String>()
    if (isFreeWifiSelected) options.add("free_wifi")
    if (isOpen24Selected) options.add("open_24")
    if (isDrivethruSelected) options.add("drivethru")
    if (isSeats100Selected) options.add("seats_100")
    if (isMorningMcdSelected) options.add("morning_mcd")
    if (isMccafeSelected) options.add("mc_cafe_ibc")
    if (isBaristaSelected) options.add("mc_cafe")
    if (isBirthdayPartySelected) options.add("birthday_party")
    if (isPlaygroundSelected) options.add("playground")
    if (isMcAdventrueSelected) options.add("mcd_adventrue")
    if (isParkingSelected) options.add("parking")
    if (isGuestSelected) options.add("gel")
    if (isTableServiceSelected) options.add("table_delivery")
    if (isMobileOrderSelected) options.add("mop")
    if (isMcDeliverySelected) options.add("mds")
    if (isParkGoSelected) options.add("part_and_go")

    logEvent("apply_map_filter", Bundle().apply { putString("filter", options.joinToString(",")) })
  }

  fun mapEnableGpsAccept(){
    logEvent("enable_gps_accept")
  }

  fun mapEnableGpsDecline(){
    logEvent("enable_gps_decline")
  }

  fun mapEnableGpsPrompt(){
    logEvent("enable_gps_prompt")
  }

  fun mapFavourites(activity: Activity?, isAllow: Boolean, type: Int){
    // type 2 is the mobile order map, anything else the coupon map
    val isMop = (type == 2)
    // Type 2 gives "mop", any other value "coupon", and the same text is used for the property,
    // the screen name prefix and the view_map event.
    val isMopStr = if(isMop) "mop" else "coupon"
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_favorites" else "coupon_map_favorites")
    logEvent("view_map", Bundle().apply { putString("order_type", isMopStr) })
    // The location permission property is set after the event, from the flag the caller gives.
    FirebaseUtil.setUserIdAtFirebaseUserProperty("location_permission", if(isAllow) "allow" else "decline")
  }

  fun mapFilters(){
    logEvent("view_map_filters")
  }

  fun mapSearch(activity: Activity?, type: Int = 2) {
    // Only the property and the screen view are sent; there is no view_map event for the search
    // screen.
    val isMop = (type == 2)
    val isMopStr = if(isMop) "mop" else "coupon"
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_search" else "coupon_map_search")
  }

  fun mapSearchExecuted(search_term: String) {
    logEvent("search", Bundle().apply { putString("search_term", search_term) })
  }

  fun mapSearchFromHistory(search_term: String) {
    logEvent("select_from_history", Bundle().apply { putString("search_term", search_term) })
  }

  fun mapSearchZeroResult(search_term: String) {
    logEvent("zero_search_results", Bundle().apply { putString("search_term", search_term) })
  }

  /**
   * from_search goes out as a boolean, while is_favorite is encoded as 1 or 0.
   */
  fun mapSelectStore(storeId: String, fromSearch: Boolean, isFavorite: Boolean, screenComponent: String) {
    logEvent("map_select_store", Bundle().apply {
      putString("affiliation", storeId)
      putBoolean("from_search", fromSearch)
      putString("screen_component", screenComponent)
      putInt("is_favorite", if(isFavorite) 1 else 0)
    })
  }

  fun mapSelectStoreDetails(storeId: String, isFavorite: Boolean, screenComponent: String) {
    logEvent("select_store_details", Bundle().apply {
      putString("affiliation", storeId)
      putString("screen_component", screenComponent)
      putInt("is_favorite", if(isFavorite) 1 else 0)
    })
  }

  fun mapStoreList(activity: Activity?, isAllow: Boolean, type: Int){
    val isMop = (type == 2)
    val isMopStr = if(isMop) "mop" else "coupon"
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", isMopStr)
    setCurrentScreen(activity, if(isMop) "mop_map_storelist" else "coupon_map_storelist")
    logEvent("view_map", Bundle().apply { putString("order_type", isMopStr) })
    FirebaseUtil.setUserIdAtFirebaseUserProperty("location_permission", if(isAllow) "allow" else "decline")
  }

  // The mobile order store map (type 2 of the other map screens)
  fun map(activity: Activity?, isAllow: Boolean) {
    // The fixed mobile-order form of mapStoreList and mapFavourites, without a type argument.
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", "mop")
    setCurrentScreen(activity, "mop_map")
    logEvent("view_map", Bundle().apply { putString("order_type", "mop") })
    FirebaseUtil.setUserIdAtFirebaseUserProperty("location_permission", if(isAllow) "allow" else "decline")
  }

  fun mapViewGpsPrompt(){
    logEvent("view_gps_prompt")
  }

  fun mdsAddAddressFromMap() {
    logEvent("Mds_addAddressFromMap", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  fun mdsAddAddressFromPostcode() {
    logEvent("Mds_addAddressFromPostcode", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  fun mdsAddNewAddress() {
    logEvent("Mds_addNewAddress", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  /**
   * Sends the custom Mds_beginCheckout, then SnowplowTracker, then the standard begin_checkout,
   * all read from the Cart at call time.
   */
  fun mdsBeginCheckout(immediateOrder: Boolean) {
    logEvent("Mds_beginCheckout", Bundle().apply {
      putString("screen_name", "delivery_checkout")
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
      putString("delivery_time", if (immediateOrder) "now" else "later")
      putString("item_id", limit100(generateItemId(Cart.sharedInstance().orderItems).joinToString(",")))
    })
    // Between the two Firebase events, SnowplowTracker gets the same cart items for the delivery
    // checkout screen.
    SnowplowTracker.trackMdsSelectCheckout("delivery_checkout", Cart.sharedInstance().orderItems)
    logEvent("begin_checkout", Bundle().apply {
      putParcelableArray("items", generateItems(Cart.sharedInstance().orderItems))
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
    })
  }

  /**
   * Reports the delivery confirmation with cart total, timing, payment type and up to 100
   * characters of product codes, then a second event without parameters.
   */
  fun mdsConfirmOrder(immediateOrder: Boolean, type: OrderPaymentType?) {
    logEvent("Mds_confirmOrder", Bundle().apply {
      putString("screen_name", "delivery_checkout")
      putDouble("value", Cart.sharedInstance().totalCartAmount)
      putString("currency", "JPY")
      putString("delivery_time", if (immediateOrder) "now" else "later")
      putString("payment_type", getPaymentType(type))
      putString("item_id", limit100(generateItemId(Cart.sharedInstance().orderItems).joinToString(",")))
    })
    logEvent("checkout_confirm_mds_order")
  }

  /**
   * On the checkout page the screen is delivery_checkout; elsewhere it is menu_delivery_ followed
   * by the category, or nothing for null.
   */
  fun mdsCouponErrorViewed(category: String?, checkoutPage: Boolean = false) {
    logEvent("Mds_couponErrorViewed", Bundle().apply {
      putString("screen_name", if(checkoutPage) "delivery_checkout" else "menu_delivery_" + (category ?: ""))
    })
  }

  /**
   * Needs a cached delivery order, or nothing is sent. ProductManager remembers each (order id,
   * status) pair, so a second call for the same status is skipped; the pair is marked only after
   * the event is logged.
   */
  fun mdsDeliveryCompleted(orderStatus: OrderProgress) {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // Example: a second call with the same status for order A returns here, while a different
    // status for order A still logs.
    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_deliveryCompleted", Bundle().apply {
      putString("screen_name", "delivery_status_completed")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  /**
   * Same pattern as mdsDeliveryCompleted: the event is sent once per order and status, then the
   * pair is marked as tracked.
   */
  fun mdsDeliveryStarted(orderStatus: OrderProgress) {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_deliveryStarted", Bundle().apply {
      putString("screen_name", "delivery_status_delivering")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  fun mdsDeliveryViewed(activity: Activity?) {
    setCurrentScreen(activity, "input_delivery_information")

    logEvent("Mds_deliveryViewed", Bundle().apply { putString("screen_name", "delivery_schedule") })
  }

  fun mdsItemViewed(product: Product?,
                    productCombo: ProductCombo?,
                    category: String?,
                    value: String?) {

    product?.let {
      logEvent("Mds_itemViewed", Bundle().apply {
        putString("screen_name", "menu_delivery_detail")
        putString("item_id", limit100(generateItemId(product).joinToString(",")))
      })
    }

    productCombo?.let {
      logEvent("Mds_itemViewed", Bundle().apply {
        putString("screen_name", "menu_delivery_detail")
        putString("item_id", limit100(generateItemId(productCombo).joinToString(",")))
      })
    }
  }

  fun mdsMopStart() {
    FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", shortenStr("mds~address out of coverage"))
    logEvent("mop_start", Bundle().apply { putString("screen_name", "delivery_address") })
  }

  /**
   * Sent once per order and status through the ProductManager check; the delivery time is "now"
   * only when the cached config says immediate.
   */
  fun mdsOrderAccepted(orderStatus: OrderProgress) {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    if (ProductManager.hasOrderStatusTracked(order.orderFullId, orderStatus)) return

    logEvent("Mds_orderAccepted", Bundle().apply {
      putString("screen_name", "delivery_status_accepted")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
    })

    ProductManager.setOrderStatusTracked(order.orderFullId, orderStatus)
  }

  /**
   * Has no once-per-order check, so every call lowers both ProductManager counters again.
   */
  fun mdsOrderCancelled() {
    val order = OverFlowCache.deliveryOrder?.toOrder() ?: return
    val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig

    // The counters are lowered before the event is built, so lifetime_purchases shows the count
    // after the cancellation.
    ProductManager.decreaseCheckedInOrdersCount()
    ProductManager.setCheckedInOrdersCountMds(ProductManager.getCheckedInOrdersCountMds() - 1)

    logEvent("Mds_orderCancelled", Bundle().apply {
      putString("screen_name", "delivery_status_accepted")
      putString("transaction_id", order.orderFullId)
      putString("store_id", order.store.id.toString())
      putString("delivery_time", if (deliveryOrderConfig?.isImmediateOrder == true) "now" else "later")
      putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
    })
  }
    /**
     * The attribution is cut to 36 characters; "mds_start~menu_generic_detail" is 29 characters
     * and fits.
     */
    fun mdsStart() {
        val orderCtaAttribution = shortenStr("mds_start~menu_generic_detail")
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", orderCtaAttribution)

        logEvent("mds_start")
    }

    /**
     * The payment type text comes from getPaymentType, "none" when no type is given.
     */
    fun mdsTapPaymentType(type: OrderPaymentType?) {
        logEvent("Mds_tapPaymentType", bundleOf(
                "screen_name" to "delivery_checkout",
                "payment_type" to getPaymentType(type)
        ))
    }

    /**
     * Two events: the screen-level tap and the order type choice "mds-scheduled".
     */
    fun mdsTapScheduleDelivery() {
        logEvent("Mds_tapScheduleDelivery", bundleOf(
                "screen_name" to "delivery_schedule"
        ))
        logEvent("mds_select_order_type", bundleOf(
                "order_type" to "mds-scheduled"
        ))
    }

    fun mdsTapOrderNow() {
        logEvent("Mds_tapOrderNow", bundleOf(
                "screen_name" to "delivery_schedule"
        ))
        logEvent("mds_select_order_type", bundleOf(
                "order_type" to "mds-now"
        ))
    }

    /**
     * The custom event gets the timestamp divided by 1000, while set_delivery_time_complete keeps
     * the raw value; e.g. 90000 gives 90 and 90000.
     */
    fun mdsTapOrderLater(deliveryTimestamp: Long) {
        logEvent("Mds_tapOrderLater", bundleOf(
                "delivery_timestamp" to deliveryTimestamp / 1000,
                "screen_name" to "delivery_schedule"
        ))
        logEvent("set_delivery_time_complete", bundleOf(
                "selected_delivery_time" to deliveryTimestamp
        ))
    }

    /**
     * The list name is registered under the offer code, while the event's item_id is the offer id;
     * a null offer registers under "null" and sends an empty id.
     */
    fun mdsTapCoupon(offer: Offer?, category: String?, checkoutPage: Boolean = false) {
        ItemListNameManager.addItemListName(offer?.code.toString(), "coupons_delivery")

        logEvent("Mds_tapCoupon", bundleOf(
                "screen_name" to (if (checkoutPage) "delivery_checkout" else "menu_delivery_${category ?: ""}"),
                "item_list_name" to "coupons_delivery",
                "item_id" to (offer?.id?.toString() ?: "")
        ))
    }

    fun mdsSearchCoupon(couponCode: String, category: String?, checkoutPage: Boolean = false) {
        logEvent("Mds_searchCoupon", bundleOf(
                "screen_name" to (if (checkoutPage) "delivery_checkout" else "menu_delivery_${category ?: ""}"),
                "item_id" to couponCode
        ))
    }

    fun mdsSearchAddressFromMap() {
        logEvent("Mds_searchAddressFromMap", bundleOf(
                "screen_name" to "delivery_address"
        ))
    }

    fun mdsSearchAddressFromPostcode() {
        logEvent("Mds_searchAddressFromPostcode", bundleOf(
                "screen_name" to "delivery_address"
        ))
    }

    fun mdsSaveAddress() {
        logEvent("Mds_saveAddress", bundleOf(
                "screen_name" to "delivery_address"
        ))
        logEvent("address_add_complete")
    }

    /**
     * Sets order_type to the immediate or scheduled type with "-cashless", then logs whether cash
     * was available.
     */
    fun mdsSelectOnlinePaymentCashAvailable(isOrderNow: Boolean, cashAvailable: Boolean) {
        val orderType = if (isOrderNow) "mds-now" else "mds-scheduled"
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", "$orderType-cashless")
        if (cashAvailable) logEvent("select_online_payment_cash_available")
        else logEvent("select_online_cash_unavailable")
    }

    fun mdsSelectCancelCashUnavailable() {
        logEvent("select_cancel_cash_unavailalbe")
    }

    /**
     * Same property as above, with the suffix "-cash-accepting".
     */
    fun mdsSelectCashAcceptingStore(isOrderNow: Boolean) {
        val orderType = if (isOrderNow) "mds-now" else "mds-scheduled"
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", "$orderType-cash-accepting")
        logEvent("select_cash_accepting_store")
    }

    /**
     * The value is the cart total as text, and the item ids come from the given items, cut to 100
     * characters.
     */
    fun mdsViewCart(orderItems: List<OrderItem>, category: String?) {
        logEvent("Mds_viewCart", bundleOf(
                "screen_name" to "menu_delivery_${category ?: ""}",
                "value" to Cart.sharedInstance().totalCartAmount.toString(),
                "currency" to "JPY",
                "item_id" to limit100(generateItemId(orderItems).joinToString(","))
        ))
    }

    fun mdsViewCashAvailablePopup(cashAvailable: Boolean) {
        if (cashAvailable) logEvent("view_cash_available_popup")
        else logEvent("view_cash_unavailable_popup")
    }

    /**
     * Needs a cached delivery order. The order total, id and store come from OverFlowCache, while
     * coupons, product codes and items come from the Cart at call time.
     */
    fun mdsPurchase() {
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig

        // Offer ids are converted to Int for the coupon list; items without one add nothing.
        val couponData = mutableListOf<Any>()
        val itemIdData = mutableListOf<Any>()
        val orderItems = Cart.sharedInstance().orderItems
        orderItems.forEach {
            it.quantity
            val offerId = it.offerId
            if (offerId != null) {
                couponData.add(offerId.toInt())
            }
            itemIdData.add(it.productCode)
        }

        // Uses the payment type chosen for delivery, not the mobile-order one used by
        // trackOverflowPickup.
        val paymentType = getPaymentType(Cart.sharedInstance().mdsSelectedOrderPaymentType)

        // The lifetime purchase count and the delivery purchaser flag are set as user properties
        // before either purchase event.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mds_purchaser", "true")

        logEvent("Mds_purchase", bundleOf(
                "screen_name" to "delivery_status_accepted",
                "value" to deliveryOrder.totalAmount,
                "currency" to "JPY",
                "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later",
                "payment_type" to paymentType,
                "coupon" to "${couponData.joinToString(",")}",
                "transaction_id" to deliveryOrder.orderFullId,
                "store_id" to deliveryOrder.store.id.toString(),
                "service_method" to "delivery",
                "lifetime_purchases" to ProductManager.getCheckedInOrdersCount().toString(),
                "item_id" to "${itemIdData.joinToString(",")}"
        ))

        // The standard purchase event reports the service method as the delivery order type, with
        // fixed "false" flags and the full item bundles of the cart.
        logEvent("purchase", bundleOf(
                "service_method" to if (mdsOrder?.isImmediateOrder == true) "mds-now" else "mds-scheduled",
                "currency" to "JPY",
                "value" to deliveryOrder.totalAmount,
                "payment_type" to paymentType,
                "store_id" to deliveryOrder.store.id.toString(),
                "transaction_id" to deliveryOrder.orderFullId,
                "coupon" to "${couponData.joinToString(",")}",
                "lifetime_purchases" to ProductManager.getCheckedInOrdersCount().toString(),
                "contactless_delivery" to "false",
                "business_receipt" to "false",
                "affiliation" to deliveryOrder.store.id.toString(),
                "items" to TrackUtil.generateItems(orderItems)
        ))
        // The first-purchase call to AdjustTracker fires only when the ProductManager delivery
        // counter is exactly 1; every purchase is also reported with its total and whether the
        // cart has a happy meal.
        if (ProductManager.getCheckedInOrdersCountMds() == 1) AdjustTracker.track1StMdsPurchase()
        AdjustTracker.trackMdsPurchase(deliveryOrder.totalAmount, Cart.sharedInstance().getHasHappyMeal(true))
    }

    /**
     * Sends only to SnowplowTracker; a store id that is not a number becomes 0.
     */
    fun mdsSelectConfirm(storeId: String?) {
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        SnowplowTracker.trackMdsSelectConfirm(
                "order_confirmation",
                Cart.sharedInstance().orderItems,
                "",
                storeId?.toIntOrNull() ?: 0,
                if (mdsOrder?.isImmediateOrder == true) "mds-now" else "mds-scheduled")
    }

    /**
     * Sent at most once per order and status through ProductManager, like the other delivery
     * status events.
     */
    fun mdsOrderStarted(orderStatus: OrderProgress) {
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        if (!ProductManager.hasOrderStatusTracked(deliveryOrder.orderFullId, orderStatus)) {
            logEvent("Mds_orderStarted", bundleOf(
                    "screen_name" to "delivery_status_preparing",
                    "transaction_id" to deliveryOrder.orderFullId,
                    "store_id" to deliveryOrder.store.id.toString(),
                    "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later"
            ))
            ProductManager.setOrderStatusTracked(deliveryOrder.orderFullId, orderStatus)
        }
    }

    /**
     * Needs a cached delivery order; it has no once-per-order check and changes no counter.
     */
    fun mdsTapCancelOrder() {
        val deliveryOrder = OverFlowCache.deliveryOrder?.toOrder() ?: return
        val mdsOrder = OverFlowCache.deliveryOrderConfig
        logEvent("Mds_tapCancelOrder", bundleOf(
                "screen_name" to "delivery_status_accepted",
                "transaction_id" to deliveryOrder.orderFullId,
                "store_id" to deliveryOrder.store.id.toString(),
                "delivery_time" to if (mdsOrder?.isImmediateOrder == true) "now" else "later"
        ))
    }

    fun menuLocalViewed() {
        logEvent("local_item_list_view")
    }

    /**
     * order_type is set before the screen view so that screen is attributed to the current order
     * type.
     */
    fun menuLocalItemViewed(activity: Activity?, category: String?) {
        val orderType = getOrderType()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_type", orderType)

        this.setCurrentScreen(activity, "menu_local_$category")
    }

    fun menuStoreChangeCancel() {
        logEvent("store_change_cancel")
    }

    fun menuDetailLocal(activity: Activity?) {
        this.setCurrentScreen(activity, "menu_detail_local")
    }

    fun menuDetailDecreaseCartItem() {
        logEvent("decrease_cart_item")
    }

    fun menuDetailIncreaseCartItem() {
        logEvent("increase_cart_item")
    }

    fun menuDetailTapCart(productMenu: ProductMenu?) {
        logEvent("Item_tapCart", bundleOf().also {
            if (productMenu != null) {
                // item_id is numeric: the rfm_code when it parses, else the menu id, else 0; e.g.
                // "123" gives 123. A null menu sends the event with no parameters.
                it.putInt("item_id", productMenu.rfm_code.toIntOrNull() ?: productMenu.id ?: 0)
                it.putString("item_name", MenuManger.getDisplayName(productMenu))
            }
        })
    }

    /**
     * When the category equals the localised promotion category string, it is reported as
     * "Featured" in both the item bundles and the list name.
     */
    fun menuDetailViewItemList(products: List<Product>?, category: String?, categoryId: String?) {
        val category = if (category == MopUtil.getString(R.string.product_category_promotion)) {
            "Featured"
        } else {
            category
        }

        logEvent("view_item_list", bundleOf(
                "items" to this.generateItems(products, category),
                "item_list_name" to ("items_local_${category ?: ""}"),
                "item_list_id" to (categoryId ?: "0")
        ))
    }

    /**
     * Only a non-null item is reported; Firebase, SnowplowTracker and AdjustTracker, which gets
     * true only for category "hm", all get the same add.
     */
    fun menuDetailAddToCart(orderItem: OrderItem?, category: String?, value: String?) {
        if (orderItem != null) {
            logEvent("add_to_cart", bundleOf(
                    "items" to this.generateItems(orderItem, category, false),
                    "value" to (value?.toDoubleOrNull() ?: 0.0),
                    "currency" to "JPY"
            ))
            SnowplowTracker.trackSelectAddToCart("menu_detail_local", orderItem)
            AdjustTracker.trackMopAddToCart(category == "hm")
        }
    }

    fun menuDetailGoToCheckOut() {
        logEvent("go_to_checkout", bundleOf(
                "entrance_screen" to "menu_detail_local"
        ))
    }

    fun menuRemoveAllCartItems() {
        logEvent("remove_all_cart_items")
    }

    fun menuModifyCartItems() {
        logEvent("modify_cart_item")
    }

    fun menuCartBannerViewed() {
        logEvent("Nav_cartBannerViewed", bundleOf(
                "banner_screen_name" to "menu"
        ))
    }

    fun menuCartTapBanner() {
        logEvent("Nav_tapCartBanner", bundleOf(
                "banner_screen_name" to "menu"
        ))
    }

    /**
     * The screen is item_info_detail_ followed by the raw type, e.g. nutrition gives
     * item_info_detail_nutrition.
     */
    fun menuItemInfoDetail(activity: Activity?, infoDetailType: InfoDetailType) {
        val screen = "item_info_detail_${infoDetailType.raw}"
        this.setCurrentScreen(activity, screen)

    }

    fun menuGenericCategory(activity: Activity?, category: String?) {
        this.setCurrentScreen(activity, "menu_generic_$category")
    }

    /**
     * The group name is used as the title part of the list name.
     */
    fun menuGenericListViewed(category: String?, groupName: String?, products: List<ProductMenu>?) {
        runInBackground { this.sendMenuGenericListViewed(products, category, groupName) }
    }

    fun menuGenericDetail(activity: Activity?) {
        this.setCurrentScreen(activity, "menu_generic_detail")
    }

    /**
     * The items include the main course and default choices; value is the display price, or 0.0
     * when it does not parse.
     */
    fun menuGenericDetailViewItem(productMenu: ProductMenu?, category: String?) {
        logEvent("view_item", bundleOf(
                "items" to this.generateItems(productMenu, category, true),
                "value" to (MenuManger.getDisPlayPrice(productMenu)?.toDoubleOrNull() ?: 0.0),
                "currency" to "JPY"
        ))

        // SnowplowTracker gets the price through toIntOrNull, so a price text with a decimal point
        // becomes 0.
        SnowplowTracker.trackViewItem(
                0,
                "menu_generic_detail",
                productMenu?.rfm_code ?: "",
                0,
                MenuManger.getDisplayName(productMenu),
                0,
                "product_item",
                category ?: "",
                this.cat3Value(productMenu),
                "transactional_item",
                "",
                "",
                MenuManger.getDisPlayPrice(productMenu).toIntOrNull() ?: 0,
                0)
    }

    /**
     * Runs in the background; the attribution property and both events are set there.
     */
    fun menuSelectPromotion(menuBanner: MenuBanner?, category: String?, creativeSlot: Int) {
        this.runInBackground { this.sendMenuSelectPromotion(menuBanner, category, creativeSlot) }
    }

    /**
     * Routes to mopStart with the fixed component "order_start_cta".
     */
    fun menuGenericMopStart(screenName: String) {
        this.mopStart(screenName, "order_start_cta")
    }

    enum class InfoDetailType(var raw: String) {
        ORIGIN("origin"),
        ALERGENS("alergens"),
        NUTRITION("nutrition")
    }

    fun menuStoreChangeConfirm() {
        logEvent("store_change_confirm")
    }

    fun menuStoreChangePrompt() {
        logEvent("store_change_prompt")
    }

    /**
     * This is the only background layer for the select event; trackMenuVLSelectPromotion itself
     * logs directly.
     */
    fun menuVLSelectPromotion(category: String?, title: String, creativeSlot: Int) =
            runInBackground { trackMenuVLSelectPromotion(category, title, creativeSlot) }

    /**
     * trackMenuVLViewPromotion starts its own background task as well, so this call launches twice
     * before the event is sent.
     */
    fun menuVLViewPromotion(category: String?, title: String, creativeSlot: Int) =
            runInBackground { trackMenuVLViewPromotion(category, title, creativeSlot) }

    /**
     * value is the cart total as text here, while beginCheckout sends it as a number.
     */
    fun menuViewCart(orderItems: List<OrderItem>) {
        Bundle().also {
            it.putParcelableArray("items", generateItems(orderItems))
            it.putString("value", Cart.sharedInstance().totalCartAmount.toString())
            it.putString("currency", "JPY")
        }.also { logEvent("view_cart", it) }
    }

    /**
     * As with menuVLViewPromotion, the target method starts its own background task inside this
     * one.
     */
    fun menuViewPromotion(menuBanner: MenuBanner?, category: String?, creativeSlot: Int) =
            runInBackground { trackMenuViewPromotion(menuBanner, category, creativeSlot) }

    /**
     * The point is burned
     */
    fun mmrBurnPoint(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        Bundle().also {
            // Burned points are reported as a negative number in text, e.g. 300 points give
            // "-300"; a null reward gives "0".
            it.putString("points_burned", ((reward?.pointsRequired ?: 0) * -1).toString())
            it.putString("burn_method", burnMethod.raw)
            // The reward's item fields are merged flat into the event bundle, not nested as an
            // items array; here the reward is marked as held by the user.
            generateItem(reward, true, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points", it)
        }.also {
            SnowplowTracker.trackMmrBurnPoints(reward, tracks, burnMethod)
        }
    }

    /**
     * Cancel of the point burn
     */
    fun mmrBurnPointCancel(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        // Unlike mmrBurnPoint, the reward is marked as not held and no SnowplowTracker call is
        // made.
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_cancel", it)
        }
    }

    /**
     * The user taps the confirmation button
     */
    fun mmrBurnPointConfirm(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        // Same shape as mmrBurnPointCancel with a different event name.
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_confirm", it)
        }
    }

    /**
     * The user tapped the redeem button
     */
    fun mmrBurnPointStart(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        // Same shape as mmrBurnPointCancel, for the start of a burn.
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_start", it)
        }
    }

    /**
     * A missing collection or title gives the screen mmr_category_ with nothing after it.
     */
    fun mmrCategoryDetail(activity: Activity?, collectionItemData: CollectionItemData?) =
            setCurrentScreen(activity, "mmr_category_${collectionItemData?.collection?.tTitle?.toStr() ?: ""}")

    fun mmrCouponsRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "coupons_reward_detail")

    fun mmrCouponsRewards(activity: Activity?) =
            setCurrentScreen(activity, "coupons_rewards")

    fun mmrGacha(activity: Activity?) =
            setCurrentScreen(activity, "mmr_gacha")

    fun mmrGachaRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "mmr_gacha_reward_detail")

    fun mmrMainTab(activity: Activity?) =
            setCurrentScreen(activity, "mmr_main")

    /**
     * The membership property is set before the opt-in event.
     */
    fun mmrOptIn(entryPoint: EntryPoint, isMmrMember: Boolean = true, categoryName: String? = null) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("is_mmr_member", if (isMmrMember) "yes" else "no")
        val params = Bundle().also {
            it.putString("entry_point", entryPoint.raw)
        }
        logEvent("mmr_opt_in", params)
        // The when covers every EntryPoint, so a new constant will not compile until it has a
        // screen name. A null category gives "menu_local_null" or "menu_delivery_null".
        SnowplowTracker.trackMmrOptIn(entryPoint, when (entryPoint) {
            EntryPoint.REGISTER -> "mmr_opt_in"
            EntryPoint.MMR_TAB -> "mmr_main"
            EntryPoint.MOP_START -> "menu_local_${categoryName}"
            EntryPoint.MDS_START -> "menu_delivery_${categoryName}"
            EntryPoint.MOP_CHECKOUT -> "checkout_top"
            EntryPoint.MDS_CHECKOUT -> "delivery_checkout"
            EntryPoint.MMR_CAMPAIGN -> "mmr_campaign"
            EntryPoint.CAMPAIGN -> "campaign"
        })
    }

    fun mmrOptInPage(activity: Activity?) =
            setCurrentScreen(activity, "mmr_opt_in")

    /**
     * The location is chosen in priority order: a campaign is the gacha, then a reward from the
     * user's list, then the MMR tab.
     */
    fun mmrRedemptionStart(reward: MMRCat.Reward?, tracks: MMRTracks?, redemptionMethod: RedemptionMethod, isCampaign: Boolean, fromUserReward: Boolean) {
        val location = if (isCampaign) {
            RedemptionLocation.GACHA
        } else if (fromUserReward) {
            RedemptionLocation.REWARD_DETAILS
        } else {
            RedemptionLocation.MMR_TAB
        }
        Bundle().also {
            it.putString("redemption_location", location.raw)
            it.putString("redemption_method", redemptionMethod.raw)
            generateItem(reward, true, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_redemption_start", it)
        }.also {
            SnowplowTracker.trackMmrStartRedemption(reward, tracks, redemptionMethod, location)
        }
    }

    fun mmrRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "mmr_reward_detail")

    fun mmrRewards(activity: Activity?) =
            setCurrentScreen(activity, "mmr_rewards")

    /**
     * Each menu time maps to a stage name; a time missing from the map gives a null promotion name
     * in Firebase and "" for SnowplowTracker.
     */
    fun mopBanner(menuTypeTime: MenuTypeTime, isSmallTile: Boolean) {
        val bannerMap = hashMapOf(
                MenuTypeTime.BREAKFAST to "mop_morning_stage",
                MenuTypeTime.REGULAR to "mop_day_stage",
                MenuTypeTime.DINNER to "mop_evening_stage",
                MenuTypeTime.NIGHT to "mop_night_stage"
        )
        val itemsParams = Bundle().also {
            it.putParcelableArray("items", null)
            it.putString("promotion_name", bannerMap[menuTypeTime])
            it.putString("promotion_type", "mop_banner")
            it.putString("creative_name", if (isSmallTile) "small_tile" else "big_tile")
            it.putString("location_id", "home")
        }
        logEvent("view_promotion", itemsParams)
        SnowplowTracker.trackViewPromotion(
                "home",
                if (isSmallTile) "small_tile" else "big_tile",
                "",
                0,
                "home",
                "",
                bannerMap[menuTypeTime] ?: ""
        )
    }

    fun mopCouponUsed(offer: Offer?, category: String, couponCodes: Array<String>, couponPos: Int, storeId: String) {
        offer?.let {
            // The coupon is found through CouponManager by the offer code; when there is no local
            // coupon nothing is sent.
            CouponManager.accessLocalCoupon(it.code.toString())?.let { coupon ->
                val items1 = Bundle()
                items1.putString("counter_coupon_name", coupon.title)
                items1.putString("counter_coupon_id", "${coupon.couponId}")
                items1.putString("counter_coupon_list_name", "coupons_mop")
                items1.putString("counter_coupon_value", getCouponPrice(coupon.typeText))
                items1.putString("counter_coupon_category", if (coupon.isHm()) "hm" else "regular")
                items1.putString("affiliation", storeId)
                logEvent("use_counter_coupon", items1)

                // 選択イベント
                val bundle = Bundle()
                ItemListNameManager.addItemListName(coupon.couponId.toString(), "coupons_generic_mop")
                bundle.putParcelableArray("items", arrayOf(generateItems(coupon, "mop", "counter", true)))
                bundle.putString("item_list_name", "coupons_generic_mop")
                bundle.putString("item_list_id", "mop")
                logEvent("select_item", bundle)

                // Parsed in order, keeping 0 after a failure; CLR coupons use their coupon id as
                // the product code, others their parsed product code.
                var codeCoupon = 0
                var discountPrice = 0
                var urlCoupon = 0
                try {
                    codeCoupon = coupon.couponRedeemed?.redemptionText?.toInt() ?: 0
                    discountPrice = coupon.typeText.replace("￥", "").toInt()
                    urlCoupon = if (coupon.isCLRCoupon) coupon.couponId else coupon.productCode?.toInt() ?: 0
                } catch (ignore: Exception) {
                }

                // snowplowイベント
                SnowplowTracker.trackSelectCoupon(
                        SnowplowTracker.SelectType.MOP.value,
                        0,
                        "coupons_$category",
                        SnowplowTracker.userId,
                        SnowplowTracker.isRegistered(),
                        SnowplowTracker.isLocationEnabled,
                        SnowplowTracker.isSecretSauceMember,
                        coupon.couponId,
                        urlCoupon,
                        codeCoupon,
                        discountPrice,
                        arrayOf(SnowplowTracker.CouponType.MOP.value),
                        couponPos + 1,
                        coupon.title ?: "",
                        storeId.toIntOrNull() ?: 0,
                        category,
                        couponCodes,
                        arrayOf(coupon.instanceId),
                        couponCodes.size
                )
            }
        }
    }

    /**
     * Same lookup as mopCouponUsed; for a found coupon it sends view_item_list with the coupon as
     * a single Bundle and a SnowplowTracker coupon view.
     */
    fun mopCouponViewed(offer: Offer?, category: String, couponCodes: Array<String>, couponPos: Int, storeId: Int) {
        offer?.let {
            CouponManager.accessLocalCoupon(it.code.toString())?.let { coupon ->
                var items1 = Bundle()
                items1.putBundle("items", generateItems(coupon, category, "mop"))
                items1.putString("item_list_name", "coupons_$category")
                items1.putString("item_list_id", "")
                logEvent("view_item_list", items1)

                var urlCoupon = 0
                var codeCoupon = 0
                var discountPrice = 0
                try {
                    codeCoupon = coupon.couponRedeemed?.redemptionText?.let { profileStampNum ->
                        profileStampNum.toInt()
                    } ?: 0
                    discountPrice = coupon.typeText.replace("￥", "").toInt()
                    urlCoupon = coupon.productCode?.toInt() ?: 0
                } catch (ignore: Exception) {
                }
                SnowplowTracker.trackViewCoupon(
                        0,
                        "coupons_$category",
                        SnowplowTracker.userId,
                        SnowplowTracker.isRegistered(),
                        SnowplowTracker.isLocationEnabled,
                        SnowplowTracker.isSecretSauceMember,
                        coupon.couponId,
                        urlCoupon,
                        codeCoupon,
                        discountPrice,
                        arrayOf(SnowplowTracker.CouponType.MOP.value),
                        couponPos + 1,
                        coupon.title ?: "",
                        storeId,
                        category,
                        couponCodes,
                        arrayOf(coupon.instanceId),
                        couponCodes.size
                        )
            }
        }
    }

    /**
     * Reports the bottom alert shown in throttle mode; the name is the fixed "mop_throttle_mode".
     */
    fun mopLimitationBottomAlert() {
        val itemParams = Bundle().also {
            it.putString("name", "mop_throttle_mode")
        }
        logEvent("bottom_alert", itemParams)
    }

    /**
     * mopLimitationMode and mopMaintenanceMode share the event name mop_throttle_mode and differ
     * only in their parameter, throttle or maintenance.
     */
    fun mopLimitationMode() {
        val itemParams = Bundle().also {
            it.putString("throttle", "yes")
        }
        logEvent("mop_throttle_mode", itemParams)
    }

    fun mopLimitationPopup() {
        val itemParams = Bundle().also {
            it.putString("name", "mop_throttle_mode")
        }
        logEvent("overlay_ctr", itemParams)
    }

    /**
     * success becomes "yes" or "no" through getBooleanValue.
     */
    fun mopLimitationToken(success: Boolean) {
        val itemParams = Bundle().also {
            it.putString("successful", getBooleanValue(success))
        }
        logEvent("get_mop_access_token", itemParams)
    }

    /**
     * The maintenance parameter is always "yes".
     */
    fun mopMaintenanceMode() {
        val itemParams = Bundle().also {
            it.putString("maintenance", "yes")
        }
        logEvent("mop_throttle_mode", itemParams)
    }

    /**
     * The raw value is sent as redemption_method by mmrRedemptionStart.
     */
    enum class RedemptionMethod(val raw: String) {
        MOP("mop"),
        DIGITAL_DOWNLOAD("digital_download"),
        GIFT_CODE("gift_code")
    }

    /**
     * mmrRedemptionStart picks the location and sends its raw value.
     */
    enum class RedemptionLocation(val raw: String) {
        GACHA("gacha"),
        MMR_TAB("mmr_tab"),
        REWARD_DETAILS("reward_details")
    }

    /**
     * The raw value is sent as burn_method by the four point-burn events.
     */
    enum class BurnMethod(val raw: String) {
        MMR_TAB("mmr_tab"),
        GACHA("gacha"),
        COUPON_TAB("coupon_tab")
    }

    /**
     * The raw value is the icon parameter and the attribution suffix in tapBottomNav and
     * tapServicesMenu.
     */
    enum class BottomNavType(var raw: String) {
        HOME("home"),
        COUPON("coupon"),
        MENU("menu"),
        MOP_START("mop_start"),
        MDS("mds"),
        MMR("mmr")
    }

    /**
     * The attribution "mop_start~<screen>" is cut to 36 characters, so long screen names lose
     * their tail.
     */
    fun mopStart(screenName: String, screenComponent: String) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", shortenStr("mop_start~$screenName"))
        val bundle = Bundle()
        bundle.putString("entrance_screen", screenName)
        bundle.putString("screen_component", screenComponent)
        logEvent("mop_start", bundle)
    }

    /**
     * Skipped entirely when RemoteConfigManager.skipEvents is true. The attribution is set without
     * a length cut. On a product list the banner screen is menu_<screen name>, otherwise item_<rfm
     * code>.
     */
    fun nearbyStoreTapped(imageUrl: String, storeId: String, isPlp: Boolean, screenName: String = "", rfmCode: String = "") {
        if (RemoteConfigManager.skipEvents()) return
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution",
            "Nav_tapNearbyBanner_$screenName")

        val bundle = Bundle()
        bundle.putString("banner_screen_name", if(isPlp) "menu_$screenName" else "item_$rfmCode")
        bundle.putString("store_id", storeId)
        logEvent("Nav_tapNearbyBanner", bundle)
    }

    /**
     * Same gate and banner screen rule as nearbyStoreTapped, but no attribution property is set.
     */
    fun nearbyStoreViewed(imageUrl: String, storeId: String, isPlp: Boolean, screenName: String = "", rfmCode: String = "") {
        if (RemoteConfigManager.skipEvents()) return

        val bundle = Bundle()
        bundle.putString("banner_screen_name", if(isPlp) "menu_$screenName" else "item_$rfmCode")
        bundle.putString("store_id", storeId)
        logEvent("Nav_nearbyBannerViewed", bundle)
    }

    fun nglpMaintenanceMode() {
        logEvent("nglp_maintenance_mode")
    }

    /**
     * Only the permission property is set; no event is logged.
     */
    fun notification(grant: Boolean) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("notification_permission", if (grant) "allow" else "decline")
    }

    /**
     * Sends nothing.
     */
    fun notificationReceive() {
    }

    /**
     * Stops at the first matching order and pickup pair and records that completion screen. No
     * cached order, or a pair outside the five listed, records no screen.
     */
    fun ovfPickup(activity: Activity?) {
        OverFlowCache.overFlowOrder?.toOrder()?.also { order ->
            if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
                setCurrentScreen(activity, "order_complete_table")
                return
            }
            if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_counter")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_takeout")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
                setCurrentScreen(activity, "order_complete_curbside")
                return
            }
            if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
                setCurrentScreen(activity, "order_complete_drive_thru")
                return
            }
        }
    }

    /**
     * The same matching for the DorreriaOrderPay order, with four pairs; any other pair,
     * drive-thru included, records no screen.
     */
    fun pickup(activity: Activity?) {
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.apply {
            if (orderType() == OrderType.EAT_IN && pickupType() == PLXOrderPickupType.TABLE_SERVICE) {
                setCurrentScreen(activity, "order_complete_table")
                return
            }
            if (orderType() == OrderType.EAT_IN && pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_counter")
                return
            }
            if (orderType() == OrderType.TAKE_OUT && pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
                setCurrentScreen(activity, "order_complete_takeout")
                return
            }
            if (orderType() == OrderType.TAKE_OUT && pickupType() == PLXOrderPickupType.CURB_SIDE) {
                setCurrentScreen(activity, "order_complete_curbside")
                return
            }
        }
    }

    /**
     * Sends a fixed point banner view with no items, as a big tile on home, to Firebase and
     * SnowplowTracker.
     */
    fun pointBanner() {
        val bundle = Bundle()
        bundle.putParcelableArray("items", null)
        bundle.putString("promotion_name", "point")
        bundle.putString("promotion_type", "point")
        bundle.putString("creative_name", "big_tile")
        bundle.putString("location_id", "home")
        logEvent("view_promotion", bundle)
        SnowplowTracker.trackViewPromotion("home", "big_tile", "", 0,"home", "", "point")
    }

    /**
     * Returns the CheckOutType raw value for four order and pickup pairs, and "" for any other
     * pair or null.
     */
    fun receiptionName(orderType: OrderType?, pickupType: PLXOrderPickupType?): String {
        if (orderType == OrderType.EAT_IN && pickupType == PLXOrderPickupType.TABLE_SERVICE) {
            return CheckOutType.TABLE.raw
        }
        if (orderType == OrderType.EAT_IN && pickupType == PLXOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.COUNTER.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == PLXOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.TAKEOUT.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == PLXOrderPickupType.CURB_SIDE) {
            return CheckOutType.CURBSIDE.raw
        }
        return ""
    }

    /**
     * Like receiptionName, for the overflow pickup type, with drive-thru pickup added as a fifth
     * pair.
     */
    fun receiptionNameOvf(orderType: OrderType?, pickupType: OvfOrderPickupType?): String {
        if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            return CheckOutType.TABLE.raw
        }
        if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.COUNTER.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            return CheckOutType.TAKEOUT.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.CURB_SIDE) {
            return CheckOutType.CURBSIDE.raw
        }
        if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.DT_PICKUP) {
            return CheckOutType.DTPICKUP.raw
        }
        return ""
    }

    /**
     * Sends in the background; each product becomes one bundle without children.
     */
    fun recommendedProduct(category: String?, products: List<ProductMenu>?) = runInBackground { sendRecommendedProductEvent(products, category) }

    fun removeAllCounterCoupons() {
        logEvent("remove_all_counter_coupons")
    }

    /**
     * isRemoved sets the main and direct grill quantities to 0, while the value is still the
     * item's price from Cart.getSingleCartItemPrice.
     */
    fun removeFormCart(orderItem: OrderItem, value: Int = 0) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItems(orderItem, null, true))
        bundle.putDouble("value", Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString("currency", "JPY")
        logEvent("remove_from_cart", bundle)
    }

    fun removeSingleCounterCoupon() {
        logEvent("remove_single_counter_coupon")
    }

    fun removeStoreFavorite(storeId: String, screenComponent: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        bundle.putString("screen_component", screenComponent)
        logEvent("remove_store_favorite", bundle)
    }

    fun serviceMethodChange(activity: Activity?) {
        setCurrentScreen(activity, "service_method_change")
    }

    /**
     * Both types must be known; each is mapped through getCheckOutType, e.g. TAKE_OUT to
     * DRIVE_THRU gives "takeout" and "drivethru".
     */
    fun serviceMethodChanged(oldType: OrderPickupType?, newType: OrderPickupType?) {
        if (oldType != null && newType != null) {
            val bundle = Bundle()
            bundle.putString("current_method", getCheckOutType(oldType).raw)
            bundle.putString("new_method", getCheckOutType(newType).raw)
            logEvent("checkout_service_method_change", bundle)
        }
    }

    /**
     * getUserId runs its encryption on every call; the backend property is set only together with
     * the user id.
     */
    fun setBackend(backend: String) {
        // When userId is null or empty, neither the analytics user id nor the backend property is set.
        getUserId()?.takeIf { it.isNotEmpty() }?.let {
            FirebaseUtil.setUserIdAtFirebaseAnalytics(it)
            FirebaseUtil.setUserIdAtFirebaseUserProperty("backend", backend)
        }
    }

    /**
     * Firebase is called only when an activity is given, and any exception from it is ignored;
     * SnowplowTracker gets the screen view in every case, even with a null activity.
     */
    fun setCurrentScreen(activity: Activity?, screenName: String, affiliation: String? = null) {
        try {
            activity?.apply {
                FirebaseUtil.setCurrentScreenAtFirebaseAnalytics(this, screenName, affiliation)
                if (affiliation != null) {
                    StringBuilder().append(" affiliation : $affiliation")
                }
            }
        } catch (ignored: Exception) {

        }
        // SnowplowTracker receives only the screen name and the user state, not the affiliation.
        SnowplowTracker.trackScreenView(
            screenName = screenName,
            userId = SnowplowTracker.userId,
            isRegistered = SnowplowTracker.isRegistered(),
            locationEnabled = SnowplowTracker.isLocationEnabled,
            secretSauceMember = SnowplowTracker.isSecretSauceMember
        )
    }

    fun setMcdId() {
        try {
            var id = Utils.getEncryptedDeviceId()
            if (id != null) {
                // Only the last 36 characters are kept; e.g. a 40-character id drops its first
                // four.
                if (id.length > 36) {
                    id = id.substring(id.length - 36, id.length)
                }
                FirebaseUtil.setUserIdAtFirebaseUserProperty("mcd_id", id)
            }
        } catch (e: Exception) {
            // Failures are reported to Crashlytics as a new exception carrying the message, not
            // rethrown.
            FirebaseCrashlytics.getInstance().recordException(Exception("setMcdId failed message = ${e.message}"))
        }
    }

    fun setSecretSauce() {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("secret_sauce", "yes")
    }

    /**
     * Sets the flag that trackOverflowPickup and trackPickup clear after a purchase.
     */
    fun setSentAddToCart(isSentAddToCart: Boolean) {
        this.isSentAddToCart = isSentAddToCart
    }

    fun setSentMenuCTA(isSentMenuCTA: Boolean) {
        this.isSentMenuCTA = isSentMenuCTA
    }

    fun signUp(activity: Activity?) {
        setCurrentScreen(activity, "user_signup")
    }

    fun signUpAttempt(userMethodType: UserMethodType) {
        val bundle = Bundle()
        bundle.putString("method", userMethodType.raw)
        logEvent("signup_attempt", bundle)
    }

    fun signUpSuccess(userMethodType: UserMethodType) {
        val bundle = Bundle()
        bundle.putString("method", userMethodType.raw)
        logEvent("signup", bundle)
    }

    fun singUpFail(message: String?) {
        val bundle = Bundle()
        bundle.putString("fail_reason", message)
        logEvent("signup_fail", bundle)
    }

    fun skipTutorial() {
        logEvent("skip_tutorial")
    }

    /**
     * Sent only when a product is given. A null store id gives the text "null", and every menu
     * type other than breakfast is reported as "day".
     */
    fun sorryItemNotAvailable(storeId: Int?, menuType: MenuType, selectedProduct: SelectedProduct?) {
        selectedProduct?.let {
            val bundle = Bundle()
            bundle.putString("affiliation", storeId.toString())
            bundle.putString("day_part", if (menuType == MenuType.BREAKFAST) "breakfast" else "day")
            logEvent("sorry_item_not_available", bundle)
        }
    }

    fun startKodo(storeId: String) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("start_kodo", bundle)
    }

    /**
     * The store id is passed as affiliation to the screen view and also sent in view_store_detail.
     */
    fun storeDetail(activity: Activity?, storeId: String) {
        setCurrentScreen(activity, "store_detail", storeId)
        val bundle = Bundle()
        bundle.putString("affiliation", storeId)
        logEvent("view_store_detail", bundle)
    }

    fun storeDetailGoToNativeAppMap(storeId: Int) {
        val bundle = Bundle()
        bundle.putString("affiliation", storeId.toString())
        logEvent("go_to_native_app_map", bundle)
    }

    /**
     * The attribution bottom_nav~<icon> is set without a length cut, before the event.
     */
    fun tapBottomNav(bottomNavType: BottomNavType) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", "bottom_nav~${bottomNavType.raw}")
        val bundle = Bundle()
        bundle.putString("icon", bottomNavType.raw)
        logEvent("bottom_nav", bundle)
    }

    /**
     * Runs in the background; the event and the attribution are set by sendTapCartEvent.
     */
    fun tapCart(product: SelectedProduct?, category: String?, menuName: String?) = runInBackground { sendTapCartEvent(category, product, menuName) }

    /**
     * The items are one bundle for the coupon group, with quantity equal to the group size.
     */
    fun tapCoupon(groupedCoupon: GroupedMMRCoupon?, tracks: MMRTracks?, screenName:String) {
        val bundle = Bundle()
        bundle.putParcelableArray("items", generateItem(groupedCoupon, tracks))
        logEvent("select_item", bundle)
        SnowplowTracker.trackMmrSelectCoupon(groupedCoupon, true, tracks, screenName)
    }

    // ANALYTICS: Start POP (Select Promotion)
    fun tapSplash(splash: Splash?) {
        // The attribution is "promo~" plus the splash promotion name, cut to 36 characters; a null
        // splash gives "promo~null".
        val shortenName = shortenStr("promo~" + splash?.promotion_name)
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenName)
        val location = "jma_start_pop-up"
        val creativeName = getCreativeName(splash?.image ?: "")

        val bundle = Bundle()
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, splash?.promotion_name)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, splash?.promotion_id)
        bundle.putString("promotion_type", "splash")
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, location)
        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)

        SnowplowTracker.trackSelectPromotion(
            "home",
            creativeName,
            "",
            0,
            location,
            splash?.promotion_id ?: "",
            splash?.promotion_name ?: ""
        )
    }

    // ANALYTICS: MOP Banner (Select Promotion)
    fun tapMopBanner(menuTypeTime: MenuTypeTime, isSmallTile: Boolean) {
        // A time missing from the map gives "promo~" with nothing after it, and an empty promotion
        // name.
        val hash = hashMapOf(
            Pair(MenuTypeTime.BREAKFAST, "mop_morning_stage"),
            Pair(MenuTypeTime.REGULAR, "mop_day_stage"),
            Pair(MenuTypeTime.DINNER, "mop_evening_stage"),
            Pair(MenuTypeTime.NIGHT, "mop_night_stage")
        )
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", "promo~" + (hash[menuTypeTime] ?: ""))

        val creative = if (isSmallTile) "small_tile" else "big_tile"
        val location = "home"
        val bundle = Bundle()
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, hash[menuTypeTime] ?: "")
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creative)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, location)
        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)

        SnowplowTracker.trackSelectPromotion(
            "home",
            creative,
            "",
            0,
            location,
            "",
            hash[menuTypeTime] ?: ""
        )
    }

    // ANALYTICS: Services Menu (Select Services Menu)
    fun tapServicesMenu(navType: BottomNavType) {
        // The attribution services~<icon> is set without a length cut.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", "services~" + navType.raw)
        val bundle = Bundle()
        bundle.putString("icon", navType.raw)
        logEvent("select_services_menu", bundle)
        SnowplowTracker.trackSelectServicesMenu(navType)
    }

    // ANALYTICS: Top Nav
    fun tapTopNav(topNavType: TopNavType) {
        // Only Firebase gets the top navigation tap.
        val bundle = Bundle()
        bundle.putString("icon_tap", topNavType.raw)
        logEvent("top_nav", bundle)
    }

    // ANALYTICS: Open App (user properties)
    fun trackAppOpen() {
        // Sets language, login state and notification permission properties, then runs the
        // once-a-day first-open check.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("user_language", if (LanguageManager.isEnglish()) "english" else "japanese")
        FirebaseUtil.setUserIdAtFirebaseUserProperty("logged_in_status", if (AuthenticationManager.isLoggedIn()) "logged_in" else "logged_out")
        // Notification permission is read from NotificationManagerCompat at call time, so a change
        // in system settings shows on the next app open.
        val notificationsEnabled = NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("notification_permission", if (notificationsEnabled) "allow" else "decline")
        trackFirstOpenIntraday()
    }

    // ANALYTICS: First Open (once per day)
    fun trackFirstOpenIntraday() {
        // The last recorded date is compared with today's date as yyyy-MM-dd; when they are equal,
        // nothing happens, so SnowplowTracker gets at most one first open per local calendar day.
        // No stored date counts as a new day.
        val spKey = "first_open_intraday"
        val lastDate = SpUtil.get()?.getString(spKey, "")
        val now = DateTime.now().toString("yyyy-MM-dd")
        if (lastDate == now) {
            return
        }
        // Today's date is stored before the SnowplowTracker event, through SpUtil.cache and
        // trackFirstOpenIntradayTask.
        SpUtil.cache { trackFirstOpenIntradayTask(now, this) }
        SnowplowTracker.trackFirstOpenIntraday("")
    }

    // ANALYTICS: Coupons Bin (show / hide)
    fun toggleCouponBin(isShow: Boolean) {
        val bundle = Bundle()
        bundle.putString("view_action", if (isShow) "show" else "hide")
        logEvent("view_selected_counter_coupons", bundle)
    }

    // ANALYTICS: Menu: Generic Menu List
    fun tapMenuGenericList(category: String?, groupName: String?, product: ProductMenu?) {
        // Runs in the background, where the list name is registered and both events are sent.
        runInBackground { tapMenuGenericListTask(category, product) }
    }

    // ANALYTICS: Menu: Menu Detail (Select Item)
    fun tapMenuDetailViewItemList(products: Product, category: String?, categoryId: String?) {
        // Firebase gets "Featured" for the promotion category, while SnowplowTracker still gets
        // the original category in its screen and list names.
        var cat = category
        if (category == MopUtil.getString(R.string.product_category_promotion))
            cat = "Featured"
        val bundle = Bundle()
        ItemListNameManager.addItemListName(
            products.code.toString(),
            "items_local_" + (cat ?: "")
        )
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, generateItem(products, cat))
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_LIST_NAME,
            "items_local_" + (cat ?: "")
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, categoryId ?: "0")
        logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

        SnowplowTracker.trackSelectItem(
            0,
            "menu_local_" + category,
            products.code.toString(),
            0,
            products.localisedName?.menuName ?: "",
            0,
            "product_item",
            category ?: "",
            cat3Value(products),
            "transactional_item",
            "",
            "items_generic_" + category,
            getProductPrice(products).toIntOrNull() ?: 0,
            0
        )
    }

    // ANALYTICS: MMR: Opt-In/Account (Select Promotion)
    fun tapMmrHomeBanner(optedIn: Boolean) {
        // Not opted in gives the opt-in promotion; opted in gives the points balance.
        val promotion = if (!optedIn) "mmr_opt_in" else "mmr_points_balance"
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "mmr_banner")
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "0")
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, "jma_home_screen")
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotion)
        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)

        SnowplowTracker.trackMmrSelectBanner(PromotionEntity("mmr_banner",
            0,
            "jma_home_screen",
            0,
            "",
            promotion))
    }

    // ANALYTICS: MMR: Main Banner (Select Promotion)
    fun tapMmrMainBanner(banner: PromotionBanner, bannerIndex: Int) {
        // The creative name is the path parameter of the banner image, or the whole image text,
        // cut to 100 characters.
        val creativeName = getCreativeName(banner.image)
        val promotionName = banner.promotion_name

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        bundle.putInt(FirebaseAnalytics.Param.CREATIVE_SLOT, bannerIndex)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, "jma_mmr_screen")
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName)
        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)

        SnowplowTracker.trackSelectPromotion("mmr_main",
            creativeName,
            bannerIndex.toString(),
            0,
            "jma_mmr_screen",
            "",
            promotionName)
    }

    // ANALYTICS: MMR Registered: Reward (Select Item)
    fun tapReward(reward: MMRCat.Reward?, userReward: MMRCat.UserReward?, tracks: MMRTracks?, screenName: String) {
        // A user reward, when given, marks the item as held, which switches its category and price
        // source in generateItem.
        val bundle = Bundle()
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, generateItem(reward, userReward != null, tracks))
        logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

        SnowplowTracker.trackMmrSelectReward(reward, userReward != null, tracks, screenName)
    }

    // ANALYTICS: Recommended products
    fun tapRecommendedProduct(category: String?, product: ProductMenu?, pos: Int) {
        // Runs in the background; pos becomes the one-based position sent to SnowplowTracker.
        runInBackground { tapRecommendedProductTask(product, pos, category) }
    }

    // ANALYTICS: Upsell (Select Item)
    fun tapUpsellSets(
            category: String?,
            product: ProductMenu?,
            rfmCode: String?,
            mainProdName: String?,
            isTarget: Boolean
    ) {
        // When RemoteConfigManager.skipEvents is true, nothing is sent.
        if (RemoteConfigManager.skipEvents()) {
            return
        }
        // The targeted and recommended cases get different list names, registered under the
        // product's rfm_code before the single bundle is built.
        val itemListName = if (isTarget) "jma-upsell-targeted" else "jma-upsell-recommended-set"
        val bundle = Bundle()
        ItemListNameManager.addItemListName(
                product?.rfm_code ?: "",
                itemListName)
        bundle.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayListOf(
                        generateItems(product, category)
                ).toTypedArray()
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
        bundle.putString("src_item_id", rfmCode)
        bundle.putString("src_item_name", mainProdName)
        logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

        SnowplowTracker.trackSelectItem(
            0,
            "menu_detail_local",
            product?.rfm_code ?: "",
            0,
            product?.realName ?: "",
            0,
            "product_item",
            category ?: "",
            cat3Value(product),
            "transactional_item",
            "",
            "items_generic_" + category,
            MenuManger.getDisPlayPrice(product)?.toIntOrNull() ?: 0,
            0
        )
    }

    // ANALYTICS: Lottery: Login
    fun tapLotteryLogin(promotionName: String?) {
        // A null promotion name is sent as "".
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName ?: "")
        logEvent("Lottery_tapLogin", bundle)
    }

    // ANALYTICS: Lottery: Register
    fun tapLotteryRegister(promotionName: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName ?: "")
        logEvent("Lottery_tapRegister", bundle)
    }

    // ANALYTICS: Account Settings (screen view)
    fun trackAccountSetting(activity: Activity?) {
        setCurrentScreen(activity, "account_settings")
    }

    // ANALYTICS: Account Settings: User Details (screen view)
    fun trackAccountSettingUserInfo(activity: Activity?) {
        setCurrentScreen(activity, "account_settings_user_details")
    }

    /**
     * Records a Throwable with the given message, or an empty message, in Crashlytics; nothing is
     * rethrown.
     */
    fun trackAsyncTaskCrash(message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwable = Throwable(message ?: "")
        crashlytics.recordException(throwable)
    }

    // ANALYTICS: Stamp Event (Click)
    fun tapVSRegister(config: ValuedLunchConfig?) {
        // The stamp program comes from the config; a null config sends a null value.
        val bundle = Bundle()
        bundle.putString("stamp_program", config?.lcpf)
        logEvent("click_evm_stamp_register_account", bundle)
    }

    // ANALYTICS: Stamp Event (Click)
    fun tapVSLogin(config: ValuedLunchConfig?) {
        val bundle = Bundle()
        bundle.putString("stamp_program", config?.lcpf)
        logEvent("click_evm_stamp_login", bundle)
    }

    // ANALYTICS: Stamp Event (Click)
    fun tapVSParticipant(config: ValuedLunchConfig?) {
        val bundle = Bundle()
        bundle.putString("stamp_program", config?.lcpf)
        logEvent("click_evm_stamp_participate", bundle)
    }

    // ANALYTICS: Stamp Event (Click)
    fun tapVSEnter(config: ValuedLunchConfig?) {
        val bundle = Bundle()
        bundle.putString("stamp_program", config?.lcpf)
        logEvent("click_evm_stamp_enter", bundle)
    }

    // ANALYTICS: Stamp Event: coupon entrance (Click)
    fun tapVSCouponEntrance(config: ValuedLunchConfig?, loyaltyCard: LoyaltyCard?) {
        // Uses the same bundle as viewVSCouponEntrance, so the tap and the view carry the same
        // keys.
        logEvent(Event.CLICK_EVM_COUPON, vsCouponEntranceBundle(config, loyaltyCard))
    }

    // ANALYTICS: Stamp Event: coupon entrance shown once enough stamps are collected
    fun viewVSCouponEntrance(config: ValuedLunchConfig?, loyaltyCard: LoyaltyCard?) {
        logEvent(Event.VIEW_EVM_COUPON_SHOWN, vsCouponEntranceBundle(config, loyaltyCard))
    }

    /**
     * The stamp count is the card's allocated points, or 0 without a card.
     */
    private fun vsCouponEntranceBundle(config: ValuedLunchConfig?, loyaltyCard: LoyaltyCard?) = Bundle().apply {
        putString("stamp_program", config?.lcpf)
        putInt("stamp_count", loyaltyCard?.pointsAllocated ?: 0)
    }

    // ANALYTICS: MMR: Gacha Banner (Select Promotion)
    fun tapGachaBanner(banner: RewardBanner?) {
        // The creative name is the full image URL, not passed through getCreativeName.
        val loaction = "jma_mmr_tab"
        val extra = ""
        val creative = "0"
        val creativeName = banner?.imageURL ?: ""
        val promotionName = banner?.title ?: ""

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creative)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, loaction)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName)
        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)

        SnowplowTracker.trackMmrSelectGacha(PromotionEntity(creativeName, 0, loaction, 0, extra, promotionName))
    }

    /**
     * The raw value is sent as icon_tap by tapTopNav.
     */
    enum class TopNavType(var raw: String) {
        USER_ACCOUNT("user_account"),
        POINT_CARD("point_card"),
        LOGO("logo");
    }

    fun trackOverflowPickup() {
        // Needs a cached overflow order that converts to an Order, or nothing is sent and the
        // flags stay as they are.
        val overFlowOrder = OverFlowCache.overFlowOrder ?: return
        val order = overFlowOrder.toOrder() ?: return

        // The checkout_purchase_* event is logged while the service method is chosen; a pair
        // outside the five gives "" and no such event.
        val checkoutType = if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            logEvent("checkout_purchase_table")
            CheckOutType.TABLE.raw
        } else if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_counter")
            CheckOutType.COUNTER.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_takeout")
            CheckOutType.TAKEOUT.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
            logEvent("checkout_purchase_curbside")
            CheckOutType.CURBSIDE.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
            logEvent("checkout_purchase_drive_thru")
            CheckOutType.DTPICKUP.raw
        } else {
            ""
        }

        // Offer ids of cart items are converted to Int for the coupon list.
        val coupons = arrayListOf<Int>()
        val productCodeList = arrayListOf<Int>()

        val orderItemList = Cart.sharedInstance().orderItems
        orderItemList.forEach { orderItem ->
            orderItem.quantity
            orderItem.offerId?.toInt()?.let { coupons.add(it) }
            productCodeList.add(orderItem.productCode)
        }
        // The payment type is the one chosen for mobile orders in the Cart.
        val paymentType = getPaymentType(Cart.sharedInstance().selectedOrderPaymentType)

        // The lifetime purchase count is read from ProductManager and set as a property before the
        // purchase event.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())

        val purchaseParams = Bundle().apply {
            putParcelableArray("items", generateItems(orderItemList))
            putDouble("value", order.totalAmount)
            putString("currency", "JPY")
            putString("coupon", coupons.joinToString(","))
            putString("payment_type", paymentType)
            putString("affiliation", order.store.id.toString())
            putString("transaction_id", order.orderFullId)
            putString("store_id", order.store.id.toString())
            putString("service_method", checkoutType)
            putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        }
        // Items and coupons come from the Cart, while total, store and id come from the cached
        // order.
        logEvent("purchase", purchaseParams)

        // first_purchase and the first-purchase call to AdjustTracker fire only when the
        // ProductManager count is exactly 1.
        if (ProductManager.getCheckedInOrdersCount() == 1) {
            val firstPurchaseBundle = Bundle().apply {
                putDouble("value", order.totalAmount)
                putString("currency", "JPY")
                putString("coupon", coupons.joinToString(","))
                putString("payment_type", paymentType)
                putString("affiliation", order.store.id.toString())
                putString("transaction_id", order.orderFullId)
                putString("store_id", order.store.id.toString())
                putString("service_method", checkoutType)
                putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
            }
            logEvent("first_purchase", firstPurchaseBundle)
            AdjustTracker.track1StMopPurchase()
        }

        // SnowplowTracker gets the completion screen from getPickUpScreenName, which reads the
        // same cached order.
        SnowplowTracker.trackSelectPlaceOrder(getPickUpScreenName(), orderItemList, order.orderFullId, order.store.id, checkoutType)

        // Every purchase is also reported to AdjustTracker with the order total and whether the
        // cart has a happy meal.
        val hasHappyMeals = Cart.sharedInstance().getHasHappyMeal(false)
        AdjustTracker.trackMopPurchase(order.totalAmount, hasHappyMeals)

        // Both flags are cleared only after all purchase events have been sent.
        isSentAddToCart = false
        isSentMenuCTA = false
    }

    fun trackPickup() {
        // Uses the order held by DorreriaOrderPay; without one nothing is sent and the flags stay
        // as they are.
        val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder ?: return

        // Four pairs are matched, with no drive-thru branch; any other pair gives "" and no
        // checkout_purchase event.
        val checkoutType = if (fullOrder.orderType() == OrderType.EAT_IN && fullOrder.pickupType() == PLXOrderPickupType.TABLE_SERVICE) {
            logEvent("checkout_purchase_table")
            CheckOutType.TABLE.raw
        } else if (fullOrder.orderType() == OrderType.EAT_IN && fullOrder.pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_counter")
            CheckOutType.COUNTER.raw
        } else if (fullOrder.orderType() == OrderType.TAKE_OUT && fullOrder.pickupType() == PLXOrderPickupType.FRONT_COUNTER) {
            logEvent("checkout_purchase_takeout")
            CheckOutType.TAKEOUT.raw
        } else if (fullOrder.orderType() == OrderType.TAKE_OUT && fullOrder.pickupType() == PLXOrderPickupType.CURB_SIDE) {
            logEvent("checkout_purchase_curbside")
            CheckOutType.CURBSIDE.raw
        } else {
            ""
        }

        val coupons = arrayListOf<Int>()
        val productCodeList = arrayListOf<Int>()
        // Coupons and codes come from the order's own items; a null item list gives no coupons and
        // an empty item array.
        fullOrder.items?.forEach { orderItem ->
            orderItem.quantity
            orderItem.offerId?.toInt()?.let { coupons.add(it) }
            productCodeList.add(orderItem.productCode)
        }
        // The payment type is read from the Cart even though the order itself comes from
        // DorreriaOrderPay.
        val paymentType = getPaymentType(Cart.sharedInstance().selectedOrderPaymentType)

        FirebaseUtil.setUserIdAtFirebaseUserProperty("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        // Unlike trackOverflowPickup, no first_purchase event, SnowplowTracker call or
        // AdjustTracker call follows.
        Bundle().apply {
            putParcelableArray("items", generateItems(fullOrder.items))
            putDouble("value", fullOrder.totalAmount)
            putString("currency", "JPY")
            putString("coupon", coupons.joinToString(","))
            putString("payment_type", paymentType)
            putString("affiliation", fullOrder.storeId)
            putString("transaction_id", fullOrder.orderFullId)
            putString("store_id", fullOrder.storeId)
            putString("service_method", checkoutType)
            putString("lifetime_purchases", ProductManager.getCheckedInOrdersCount().toString())
        }.let { bundle ->
            logEvent("purchase", bundle)
        }

        isSentAddToCart = false
        isSentMenuCTA = false
    }

    /**
     * The user id is set first, then the user type and mcd_id properties, then the login state, so
     * the registration event follows the new properties.
     */
    fun trackRegisterSuccess(userMethodType: UserMethodType) {
        FirebaseUtil.setUserIdAtFirebaseAnalytics(getUserId())
        FirebaseUtil.setUserIdAtFirebaseUserProperty("user_type", "registered")
        setMcdId()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("logged_in_status", "logged_in")

        logEvent("new_registration_success")
        AdjustTracker.trackRegister()
    }

    /**
     * Needs a cached overflow order. The same name is used as the SnowplowTracker screen; a pair
     * outside the five gives "" for both name and method.
     */
    fun trackSelectConfirm() {
        val overFlowOrder = OverFlowCache.overFlowOrder ?: return
        val order = overFlowOrder.toOrder() ?: return
        var checkoutType: String
        var eventName: String
        // Example: an eat-in order with table service gives the screen checkout_table_number and
        // the method "table".
        if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE) {
            eventName = "checkout_table_number"
            checkoutType = CheckOutType.TABLE.raw
        } else if (order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            eventName = "checkout_counter_set"
            checkoutType = CheckOutType.COUNTER.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            eventName = "checkout_takeout_set"
            checkoutType = CheckOutType.TAKEOUT.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE) {
            eventName = "checkout_parking_number"
            checkoutType = CheckOutType.CURBSIDE.raw
        } else if (order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP) {
            eventName = "checkout_drive_thru_set"
            checkoutType = CheckOutType.DTPICKUP.raw
        } else {
            checkoutType = ""
            eventName = ""
        }

        // The items come from the Cart at call time, while the order id and store come from the
        // cached order.
        SnowplowTracker.trackSelectConfirm(eventName, Cart.sharedInstance().orderItems, order.orderFullId, order.store.id, checkoutType)
    }

    /**
     * Indexes 0 to 3 map to the four tutorial screens; any other index returns before recording
     * anything.
     */
    fun tutorial(activity: Activity?, index: Int) {
        val eventName: String
        val screenName: String

        when (index) {
            0 -> {
                eventName = "tutorial_begin"
                screenName = "tutorial01"
            }

            1 -> {
                eventName = ""
                screenName = "tutorial02"
            }

            2 -> {
                eventName = ""
                screenName = "tutorial03"
            }

            3 -> {
                eventName = "tutorial_complete"
                screenName = "tutorial04"
            }

            else -> {
                return
            }
        }

        setCurrentScreen(activity, screenName)

        // Only the first and last pages log an event, the middle pages only record their screen.
        if (eventName.isNotEmpty()) {
            logEvent(eventName)
        }
    }

    /**
     * Skipped when RemoteConfigManager.skipEvents is true; each product adds itself and its
     * default choices.
     */
    fun upsellSetsViewed(category: String?, products: List<Product>?, isTarget: Boolean) {
        if (RemoteConfigManager.skipEvents()) return
        val bundle = Bundle().apply {
            putParcelableArray("items", generateItems(products, category))
            putString("item_list_name", if (isTarget) "jma-upsell-targeted" else "jma-upsell-recommended-set")
        }
        logEvent("view_item_list", bundle)
    }

    /**
     * A null page is sent as -1.
     */
    fun lorroviaAbandoned(page: Int?) {
        val bundle = Bundle().apply {
            putInt("page", page ?: -1)
        }
        logEvent("quit_survey", bundle)
    }

    fun lorroviaSent() {
        logEvent("survey_ended")
    }

    fun lorroviaStart() {
        logEvent("survey_started")
    }

    /**
     * Same fields as tapGachaBanner, sent as a view, with a SnowplowTracker gacha view.
     */
    fun viewGachaBanner(banner: RewardBanner?) {
        val bundle = Bundle().apply {
            putString("creative_name", banner?.imageURL ?: "")
            putString("creative_slot", "0")
            putString("location_id", "jma_mmr_tab")
            putString("promotion_name", banner?.title ?: "")
        }
        logEvent("view_promotion", bundle)

        SnowplowTracker.trackMmrViewGacha(
            PromotionEntity(
                banner?.imageURL ?: "",
                0,
                "jma_mmr_tab",
                0,
                "",
                banner?.title ?: ""
            )
        )
    }

    /**
     * Only Firebase gets this view, while tapMmrHomeBanner also calls SnowplowTracker.
     */
    fun viewMmrHomeBanner(optedIn: Boolean = false) {
        val bundle = Bundle().apply {
            putString("creative_name", "mmr_banner")
            putString("creative_slot", "0")
            putString("location_id", "jma_home_screen")
            putString(
                "promotion_name",
                if (optedIn) "mmr_points_balance" else "mmr_opt_in"
            )
        }
        logEvent("view_promotion", bundle)
    }

    /**
     * The slot is sent as a number to Firebase and as text to SnowplowTracker.
     */
    fun viewMmrMainBanner(banner: PromotionBanner, bannerIndex: Int) {
        val creativeName = getCreativeName(banner.image)
        val promotionName = banner.promotion_name
        val bundle = Bundle().apply {
            putString("creative_name", creativeName)
            putInt("creative_slot", bannerIndex)
            putString("location_id", "jma_mmr_screen")
            putString("promotion_name", promotionName)
        }
        logEvent("view_promotion", bundle)
        SnowplowTracker.trackViewPromotion(
            "mmr_main",
            creativeName,
            bannerIndex.toString(),
            0,
            "jma_mmr_screen",
            "",
            promotionName
        )
    }

    /**
     * A given user reward marks the item as held, as in tapReward.
     */
    fun viewReward(reward: MMRCat.Reward?, userReward: MMRCat.UserReward?, tracks: MMRTracks?) {
        Bundle().apply {
            putParcelableArray("items", generateItem(reward, userReward != null, tracks))
        }.let { bundle ->
            logEvent("view_item", bundle)
        }
        SnowplowTracker.trackMmrViewReward(reward, userReward != null, tracks)

    }

    /**
     * Logs the services menu view with no parameters.
     */
    fun viewServicesMenu() {
        logEvent("view_services_menu")
    }

    fun viewStoreDistanceWarning() {
        logEvent("view_store_distance_warning")
    }

    /**
     * Wraps trackUserRewardList, which starts its own background task, so the list is sent after
     * two launches.
     */
    fun viewUserRewardList(userRewardList: List<MMRUserRewardData>, itemListName: String) {
        runInBackground {
            trackUserRewardList(userRewardList, itemListName)
        }
    }

    /**
     * Maps day stages to their raw text values.
     */
    enum class DayStage(var raw: String) {
        DAY_STAGE_MORNING("morning"),
        DAY_STAGE_EVENING("evening"),
        DAY_STAGE_NIGHT("night"),
        DAY_STAGE_NONE("none")
    }

    /**
     * Event name constants that match the literals used in this object; COUPON_CTA has the same
     * value as SELECT_ITEM.
     */
    object Event {
        const val SIGN_UP = "signup"
        const val SIGN_UP_ATTEMPT = "signup_attempt"
        const val SIGN_UP_FAIL = "signup_fail"
        const val LOGIN = "login"
        const val LOGIN_ATTEMPT = "login_attempt"
        const val DEEPLINK_REFERRAL = "deeplink_referral"
        const val SEARCH = "search"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val ECOMMERCE_FIRST_PURCHASE = "first_purchase"
        const val ECOMMERCE_PURCHASE = "purchase"
        const val ADD_TO_CART = "add_to_cart"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val USE_MOP_COUPON = "use_mop_coupon"
        const val IN_APP_MESSAGE_DISMISS = "in_app_message_dismiss"
        const val IN_APP_MESSAGE_ACTION = "in_app_message_action"
        const val IN_APP_MESSAGE_IMPRESSION = "in_app_message_impression"
        const val LORROVIA_START = "survey_started"
        const val LORROVIA_SENT = "survey_ended"
        const val LORROVIA_ABANDONED = "quit_survey"
        const val ZERO_SEARCH_RESULTS = "zero_search_results"
        const val SELECT_FROM_HISTORY = "select_from_history"
        const val MAP_SELECT_STORE = "map_select_store"
        const val SELECT_STORE_DETAILS = "select_store_details"
        const val SELECT_SERVICES_MENU = "select_services_menu"
        const val VIEW_SEARCH_RESULTS = "view_search_results"
        const val VIEW_STORE_DETAIL = "view_store_detail"
        const val VIEW_SERVICES_MENU = "view_services_menu"
        const val VIEW_MAP = "view_map"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val INCREASE_CART_ITEM = "increase_cart_item"
        const val DECREASE_CART_ITEM = "decrease_cart_item"
        const val VIEW_ITEM = "view_item"
        const val CUSTOMIZE_ITEM = "customize_item"
        const val LOCAL_ITEM_LIST_VIEW = "local_item_list_view"
        const val SELECT_ITEM = "select_item"
        const val APPLY_MAP_FILTER = "apply_map_filter"
        const val VIEW_MAP_FILTERS = "view_map_filters"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val CHECKOUT_SELECT_SERVICE_METHOD = "checkout_select_service_method"
        const val CHECKOUT_ADD_TABLE_NUMBER = "checkout_add_table_number"
        const val CHECKOUT_ADD_PARKING_NUMBER = "checkout_add_parking_number"
        const val CHECKOUT_CONFIRM_STORE_ARRIVAL = "checkout_confirm_store_arrival"
        const val SKIP_TUTORIAL = "skip_tutorial"
        const val GO_TO_CHECKOUT = "go_to_checkout"
        const val GET_MOP_ACCESS_TOKEN = "get_mop_access_token"
        const val NGLP_MAINTENANCE_MODE = "nglp_maintenance_mode"
        const val START_KODO = "start_kodo"
        const val TOP_NAV = "top_nav"
        const val BOTTOM_NAV = "bottom_nav"
        const val LOGIN_FAIL = "login_fail"
        const val Nav_tapNearbyBanner = "Nav_tapNearbyBanner"
        const val Nav_nearbyBannerViewed = "Nav_nearbyBannerViewed"
        const val CheckOut_donationViewed = "CheckOut_donationViewed"
        const val CheckOut_tapDonation = "CheckOut_tapDonation"
        const val CHECKOUT_CANCEL_ORDER = "checkout_cancel_order"
        const val CHECKOUT_SELECT_PAYMENT_TYPE = "checkout_select_payment_type"
        const val VIEW_STORE_DISTANCE_WARNING = "view_store_distance_warning"
        const val GO_TO_NATIVE_APP_MAP = "go_to_native_app_map"
        const val CANCEL_STORE_SELECTION = "cancel_store_selection"
        const val CONFIRM_STORE_SELECTION = "confirm_store_selection"
        const val VIEW_EVM_COUPON_SHOWN = "view_evm_coupon_shown"
        const val CLICK_EVM_COUPON = "click_evm_coupon"
        const val CHECKOUT_GO_TO_CONFIRM_ORDER = "checkout_go_to_confirm_order"
        const val VIEW_PROMOTION = "view_promotion"
        const val SELECT_PROMOTION = "select_promotion"
        const val REMOVE_INGREDIENT_TAP = "remove_ingredient_tap"
        const val ADD_INGREDIENT_TAP = "add_ingredient_tap"
        const val OVERLAY_CTR = "overlay_ctr"
        /**
         * This constant and SELECT_ITEM share the value "select_item", so both name the same
         * Firebase event.
         */
        const val COUPON_CTA = "select_item"
        const val CLICK_EVM_STAMP_REGISTER_ACCOUNT = "click_evm_stamp_register_account"
        const val CLICK_EVM_STAMP_LOGIN = "click_evm_stamp_login"
        const val CLICK_EVM_STAMP_ENTER = "click_evm_stamp_enter"
        const val CLICK_EVM_STAMP_PARTICIPATE = "click_evm_stamp_participate"
        const val ENABLE_GPS_ACCEPT = "enable_gps_accept"
        const val ENABLE_GPS_DECLINE = "enable_gps_decline"
        const val MOP_START = "mop_start"
        const val MDS_START = "mds_start"

        //Event for Lottery
        const val LOTTERY_REGISTER = "Lottery_tapRegister"
        const val LOTTERY_LOGIN = "Lottery_tapLogin"
        //Event for MDS
        const val MENU_NAV_TAPCARTBANNER = "Nav_tapCartBanner"
        const val MENU_NAV_CARTBANNERVIEWED = "Nav_cartBannerViewed"
        const val MENU_ITEM_TAPCART = "Item_tapCart"
        const val CHECKOUT_TAPREGISTER = "CheckOut_tapRegister"
        const val CHECKOUT_REGISTERALERTVIEWED = "CheckOut_registerAlertViewed"

//        MDS Events
        const val MDS_ADD_ADDRESS_FROM_MAP = "Mds_addAddressFromMap"
        const val MDS_ADD_ADDRESS_FROM_POSTCODE = "Mds_addAddressFromPostcode"
        const val MDS_ADD_NEW_ADDRESS = "Mds_addNewAddress"
        const val MDS_ADD_TO_CART = "Mds_addToCart"
        const val MDS_BEGIN_CHECKOUT = "Mds_beginCheckout"
        const val MDS_CONFIRM_ORDER = "Mds_confirmOrder"
        const val MDS_COUPON_ERROR_VIEWED = "Mds_couponErrorViewed"
        const val MDS_DELIVERY_COMPLETED = "Mds_deliveryCompleted"
        const val MDS_DELIVERY_STARTED = "Mds_deliveryStarted"
        const val MDS_DELIVERY_VIEWED = "Mds_deliveryViewed"
        const val MDS_ITEM_VIEWED = "Mds_itemViewed"
        const val MDS_ORDER_ACCEPTED = "Mds_orderAccepted"
        const val MDS_ORDER_CANCELLED = "Mds_orderCancelled"
        const val MDS_ORDER_STARTED = "Mds_orderStarted"
        const val MDS_PURCHASE = "Mds_purchase"
        const val MDS_SEARCH_COUPON = "Mds_searchCoupon"
        const val MDS_SAVE_ADDRESS = "Mds_saveAddress"
        const val MDS_SEARCH_ADDRESS_FROM_MAP = "Mds_searchAddressFromMap"
        const val MDS_SEARCH_ADDRESS_FROM_POSTCODE = "Mds_searchAddressFromPostcode"
        const val MDS_TAP_CANCEL_ORDER = "Mds_tapCancelOrder"
        const val MDS_TAP_COUPON = "Mds_tapCoupon"
        const val MDS_TAP_ITEM = "Mds_tapItem"
        const val MDS_TAP_ORDER_LATER = "Mds_tapOrderLater"
        const val MDS_TAP_ORDER_NOW = "Mds_tapOrderNow"
        const val MDS_TAP_PAYMENT_TYPE = "Mds_tapPaymentType"
        const val MDS_TAP_SCHEDULE_DELIVERY = "Mds_tapScheduleDelivery"
        const val MDS_VIEW_CART = "Mds_viewCart"


        const val MDS_SELECT_ORDER_TYPE = "mds_select_order_type"

        //        MMR Events
        const val MMR_OPT_IN = "mmr_opt_in"
        const val MMR_REDEMPTION_START = "mmr_redemption_start"
        const val VIEW_GPS_PROMPT = "view_gps_prompt"
        const val ENABLE_GPS_PROMPT = "enable_gps_prompt"
        const val ADDRESS_ADD_COMPLETE = "address_add_complete"
        const val SET_DELIVERY_TIME_COMPLETE = "set_delivery_time_complete"
        const val VIEW_LOGIN_SCREEN = "view_login_screen"
        const val SEARCH_RESULTS_SELECT_STORE = "search_results_select_store"
        const val BOTTOM_ALERT = "bottom_alert"
        const val TUTORIAL_Complete = "tutorial_complete"
        const val NEW_REGISTRATION_SUCCESS = "new_registration_success"

        const val TUTORIAL_Begin = "tutorial_begin"
        const val STORE_CHANGE_PROMPT = "store_change_prompt"
        const val STORE_CHANGE_CONFIRM = "store_change_confirm"
        const val STORE_CHANGE_CANCEL = "store_change_cancel"
        const val MMR_BURN_POINTS = "mmr_burn_points"
        const val MMR_BURN_POINTS_START = "mmr_burn_points_start"
        const val MMR_BURN_POINTS_CANCEL = "mmr_burn_points_cancel"
        const val MMR_BURN_POINTS_CONFIRM = "mmr_burn_points_confirm"
        const val ABANDONED_COUPONS = "abandoned_coupons"
        const val ADD_STORE_FAVORITE = "add_store_favorite"
        const val REMOVE_STORE_FAVORITE = "remove_store_favorite"
        const val VIEW_SELECTED_COUNTER_COUPONS = "view_selected_counter_coupons"
        const val USE_COUNTER_COUPON = "use_counter_coupon"
        const val DISPLAY_COUPON_QR_CODE = "display_coupon_qr_code"
        const val VIEW_CART = "view_cart"
        const val MODIFY_CART_ITEM = "modify_cart_item"
        const val MOP_THROTTLE_MODE = "mop_throttle_mode"
        const val TAP_CART = "tapCart"
        const val CLR_DISPLAY_TYPE = "display_type"
        const val REMOVE_ALL_COUNTER_COUPONS = "remove_all_counter_coupons"
        const val REMOVE_ALL_CART_ITEMS = "remove_all_cart_items"
        const val CHECKOUT_SERVICE_METHOD_CHANGE = "checkout_service_method_change"
        const val SELECT_ONLINE_PAYMENT_CASH_AVAILABLE = "select_online_payment_cash_available"
        const val SELECT_ONLINE_CASH_UNAVAILABLE = "select_online_cash_unavailable"
        const val SELECT_CASH_ACCEPTING_STORE = "select_cash_accepting_store"
        const val SELECT_CANCEL_CASH_UNAVAILALBE = "select_cancel_cash_unavailalbe"
        const val CHECKOUT_PURCHASE_COUNTER = "checkout_purchase_counter"
        const val CHECKOUT_PURCHASE_DRIVE_THRU = "checkout_purchase_drive_thru"
        const val CHECKOUT_PURCHASE_CURBSIDE = "checkout_purchase_curbside"
        const val CHECKOUT_PURCHASE_TABLE = "checkout_purchase_table"
        const val CHECKOUT_PURCHASE_TAKEOUT = "checkout_purchase_takeout"
        const val REMOVE_SINGLE_COUNTER_COUPON = "remove_single_counter_coupon"
        const val SORRY_ITEM_NOT_AVAILABLE = "sorry_item_not_available"
        const val CHECKOUT_ERROR = "checkout_error"
        const val VIEW_CASH_UNAVAILABLE_POPUP = "view_cash_unavailable_popup"
        const val VIEW_CASH_AVAILABLE_POPUP = "view_cash_available_popup"
        const val CHECKOUT_ADD_NEW_CARD = "checkout_add_new_card"
        const val CHECKOUT_NEW_CARD_ADDED = "checkout_new_card_added"
        const val CHECKOUT_CONFIRM_MDS_ORDER = "checkout_confirm_mds_order"
    }

    /**
     * Maps payment types to display text.
     */
    enum class PaymentType(var raw: String) {
        LINEPAY("LINE Pay"), CARD("クレジットカード")
    }

    /**
     * cartItemArrayData fills the four lists together, one entry per cart item, so all four always
     * have the same length there.
     */
    class ItemsArrayData(
        var id: MutableList<String>,
        var price: MutableList<Double>,
        var quantity: MutableList<Int>,
        var type: MutableList<String>
    )

    /**
     * The same values getOrderType starts with for immediate and scheduled delivery.
     */
    object MdsOrdType {
        const val MDS_NOW = "mds-now"
        const val MDS_SCHEDULED = "mds-scheduled"
    }

    /**
     * Returned by invoke, so TrackUtil() gives this value.
     */
    private var trackInfo: TrackInfoModel? = null

    private val screens = Stack<String>()

    /**
     * Lets callers write TrackUtil() to read trackInfo.
     */
    operator fun invoke() = trackInfo

    /**
     * Joins the strings with single spaces and trims the ends; e.g. ["a", "b"] gives "a b", ["a",
     * "", "b"] gives "a  b", and an empty array gives "".
     */
    fun getClickLabel(arrString: Array<String>) =
            arrString.fold("", { acc, s -> "$acc $s" }).trim()

    /*
     * Track screen
    */
    const val SCREEN_NAME = "screen_name"
    const val SECTION_NAME = "section_name"
    const val SOURCE = "source"
    const val TRANS_GUID = "trans_guid"

    /*
     * Track action
    */
    const val ACTION_NAME = "action_name"
    const val CLICK_POSITION = "click_position"
    const val CONTENT_NAME = "content_name"

    /*
     * Track order
    */
    const val ORDERED_ITEMS = "ordered_items"
    const val PROMO_INFO = "promo_info"
    const val REDEEM_STATUS = "redeem_status"
    const val ECOUPON = "e-coupon"
    const val ORDER_VALUE = "order_value"
    const val ORDER_ID = "order_id"

    /**
     * Maps tracking targets to their raw labels.
     */
    enum class Target(var raw: String) {
        VMOB("vmob"),
        FIREBASE("FB"),
        KOCHAVA("Kochava")
    }

    /**
     * Screen name constants that match the literals used in the screen methods above.
     */
    object Screen {
        const val HOME = "home"
        const val HOME_TOP_LONG = "home_top_long"
        const val ACCOUNT_SETTINGS = "account_settings"
        const val ACCOUNT_SETTINGS_USER_DETAILS = "account_settings_user_details"
        const val ADD_NEW_CARD = "add_new_card"
        const val COUPONS = "coupons"

        const val CLR_QR_CODE: String = "clr_qr_code"
        const val CAMPAIGN = "campaign"
        const val CART_COUPONS = "cart_coupons"
        const val CLR_CART = "clr_cart"

        const val MENU_ITEMS_ALL = "menu_items_all"
        const val MENU_ITEMS_LOCAL = "menu_items_local"
        const val MENU_DETAIL_ALL = "menu_detail_all"
        const val MENU_DETAIL_LOCAL = "menu_detail_local"
        const val MENU_DETAIL_VIEW = "menu_detail_view"
        const val MENU_SET_MENU = "menu_set_menu"
        const val MENU_GENERIC_DETAIL = "menu_generic_detail"
        const val MENU_DETAIL_PDP_UPSELL = "menu_detail_pdp_upsell"

        const val CHECKOUT_TYPE_OPTIONS = "checkout_type_options"
        const val CHECKOUT_TOP = "checkout_top"
        const val CHECKOUT_CURBSIDE_NUM = "checkout_parking_number"
        const val CHECKOUT_TABLE_NUM = "checkout_table_number"
        const val CHECKOUT_DRIVE_THRU = "checkout_drive_thru_set"
        const val CHECKOUT_TAKEOUT_SET = "checkout_takeout_set"
        const val CHECKOUT_COUNTER_SET = "checkout_counter_set"
        const val CHECKOUT_PAYMENT_OPTION = "checkout_payment_option"

        const val SERVICE_METHOD_CHANGE = "service_method_change"

        const val PICKUP_COUNTER = "order_complete_counter"
        const val PICKUP_TAKEOUT = "order_complete_takeout"
        const val PICKUP_TABLE = "order_complete_table"

        const val ORDER_SUBMITTED  = "order_submitted"
        const val ORDER_COMPLETE_DRIVE_THRU = "order_complete_drive_thru"
        const val ORDER_COMPLETE_CURBSIDE = "order_complete_curbside"

        const val MMR_MAIN = "mmr_main"
        const val MMR_CATEGORY_ = "mmr_category_"
        const val MMR_OPT_IN = "mmr_opt_in"
        const val MMR_REWARDS = "mmr_rewards"
        const val MMR_REWARD_DETAIL = "mmr_reward_detail"
        const val MMR_COUPONS_REWARDS = "coupons_rewards"
        const val MMR_COUPONS_REWARD_DETAIL = "coupons_reward_detail"
        const val MMR_GACHA = "mmr_gacha"
        const val MMR_GACHA_REWARD_DETAIL = "mmr_gacha_reward_detail"

        const val TUTORIAL_1 = "tutorial01"
        const val TUTORIAL_2 = "tutorial02"
        const val TUTORIAL_3 = "tutorial03"
        const val TUTORIAL_4 = "tutorial04"

        const val MOP_MAP_STORELIST = "mop_map_storelist"
        const val MOP_MAP_SEARCH = "mop_map_search"
        const val MAP_MOP_SEARCH_RESULTS = "map_mop_search_results"
        const val MOP_MAP_FAVORITES = "mop_map_favorites"
        const val COUPON_MAP_STORELIST = "coupon_map_storelist"
        const val COUPON_MAP_SEARCH = "coupon_map_search"
        const val COUPON_MAP_SEARCH_RESULTS = "coupon_map_search_results"
        const val COUPON_MAP_FAVORITES = "coupon_map_favorites"
        const val MMR_CAMPAIGN = "mmr_campaign"
        const val COUPONS_TOP = "coupons_top"
        const val COUPONS_MOP = "coupons_mop"

        const val INPUT_DELIVERY_INFORMATION = "input_delivery_information"
    }

    /**
     * The suffixes getOrderTypeSuffix appends, written there as literals.
     */
    object Suffix{
        const val _CASH_ACCEPTING = "-cash-accepting"
        const val _CASHLESS = "-cashless"
    }

    /**
     * User property keys that match the literals passed to FirebaseUtil above.
     */
    object UserProperties {
        const val MOP_CTA_ATTRIBUTION = "mop_cta_attribution"
        const val ORDER_CTA_ATTRIBUTION = "order_cta_attribution"
        const val ORDER_TYPE: String = "order_type"

        const val IS_MMR_MEMBER: String = "is_mmr_member"

        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
    }
}
