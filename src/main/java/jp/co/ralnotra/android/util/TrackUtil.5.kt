package jp.co.ralnotra.android.util

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.model.mmr.MMRUserRewardData
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TrackUtil {

    /**
     * raw is the string sent for each entry point; renaming a constant leaves the tracked value
     * unchanged.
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
    private fun menuVLViewPromotion(category: String, item: String?, slot: Int) {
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
    private fun menuViewPromotion(banner: MenuBanner?, category: String, slot: Int) {
        runInBackground {

            // With no banner or image, an empty string is passed in, and the name is derived from
            // that.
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
    private fun news(news: News?, slot: Int) {
        runInBackground {
            // The creative name is taken from the image URL; a news item without one is tracked
            // with the name derived from an empty string.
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
    private fun recommendedProduct(products: List<ProductMenu?>?, category: String?) {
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
     * Work runs on the IO dispatcher in GlobalScope, so callers return before anything is logged,
     * separate calls carry no ordering guarantee, and the work outlives any screen that started
     * it.
     */
    private fun runInBackground(task: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            task()
        }
    }

    /**
     * Keeps the first maxLen characters; shorter input comes back unchanged. The 36 default
     * matches Firebase's length limit for user property values.
     */
    private fun shortenStr(str: String, maxLen: Int = 36): String {
        val length = if (str.length > maxLen) maxLen else str.length
        return str.substring(0, length)
    }

    //event_name: tapCart
    private fun tapCart(category: String?, product: SelectedProduct?, menuName: String?) {
        runInBackground {
            // "tapCart~menu_generic_" already uses 21 of the 36 characters, so only the first 15
            // characters of the category survive.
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
    private fun tapMenuGenericList(category: String?, menu: ProductMenu?) {
        runInBackground {
            logEvent("select_item", Bundle().apply {
                // Same bookkeeping as the recommended tap: the code is mapped to this category's
                // list name first.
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
    private fun tapNews(news: News?, slot: Int){
        runInBackground {
            // A null title yields "promo~null" before trimming.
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
    private fun tapRecommendedProduct(menu: ProductMenu?, slot: Int = 0, category: String? ) {
        runInBackground {
            logEvent("select_item", Bundle().apply {
                val list = arrayListOf<Bundle>()
                // Records the list name under the item's code before select_item is logged, so a
                // later lookup by that code finds this list.
                ItemListNameManager.addItemListName(menu?.rfm_code ?: "", "items_generic_$category")
                list.add(generateItems(menu, category))
                putParcelableArray("items", list.toTypedArray())
                putString("item_list_name", "items_generic_$category")
                putString("item_list_id", "0")
            })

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
    private fun viewMmrCouponList(list: List<GroupedMMRCoupon>, itemListName: String) {
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                putParcelableArray("items", generateRewardCoupons(list, itemListName))
            })
        }
    }

    //event_name: view_item_list
    private fun viewRewardList(list: List<MMRCat.Reward>, itemListName: String) {
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                putParcelableArray("items", generateRewardItems(list, false, itemListName))
            })
        }
    }

    //event_name: view_item_list
    private fun viewUserRewardList(list: MutableList<MMRUserRewardData>, itemListName: String) {
        runInBackground {
            logEvent("view_item_list", Bundle().apply {
                // Entries with no reward are dropped, so the sent item count can be smaller than
                // the input list. This shadows the parameter.
                val list = list.mapNotNull {
                    it.reward
                }
                putParcelableArray("items", generateRewardItems(list, true, itemListName))
            })
        }
    }

    /**
     * Only stages the value on the editor; nothing is stored until the caller applies or commits
     * it.
     */
    private fun trackFirstOpenIntraday(rfm_code: String?, userPreference: SharedPreferences.Editor) {
        userPreference.putString("first_open_intraday", rfm_code)
    }

    /**
     * A missing deep link becomes an empty string, so callers never pass null on.
     */
    private fun trackDeepLink(deepLink: String?) = deepLink ?: ""

    //event_name: view_promotion
    private fun viewSplash(splash: Splash?) {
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
            // The splash has no slot, so an empty slot string is sent with position 0.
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
    private fun tapBanner(promotionName: String) {
        runInBackground {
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
     * Unlike the private helpers, this logs on the caller's thread.
     */
    fun addStoreFavorite(storeId: String, screenComponent: String) {
        logEvent("add_store_favorite", Bundle().apply {
            putString("affiliation", storeId)
            putString("screen_component", screenComponent)
        })
    }

    fun abandonedCoupons() {
        logEvent("abandoned_coupons")
        SnowplowTracker.trackCouponAbandoned("coupons")
    }

    fun addPaymentInfo(type: OrderPaymentType?) {
        // Items and the total are read from the shared cart at call time, so call this after the
        // cart reflects the chosen payment.
        val orderItems = Cart.sharedInstance().orderItems
        // Only items with an offer id count; with none, "coupon" is sent as an empty string.
        // Several are joined as "a,b".
        val coupon = orderItems.mapNotNull { it.offerId }
        logEvent("add_payment_info", Bundle().apply {
            putParcelableArray("items", generateItems(orderItems))
            // The total is cut to an Int before formatting, so any fractional part is dropped, and
            // the value is sent as text rather than a number.
            putString("value", CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt()).toString())
            putString("currency", "JPY")
            putString("coupon", coupon.joinToString(","))
            putString("payment_type", getPaymentType(type))
        })
    }

    fun addNewCard(activity: Activity?){
        setCurrentScreen(activity, "add_new_card")
    }
}
