package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elrotia.japan.entities.PromotionEntity
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import org.joda.time.DateTime

object TrackUtil {

    // ANALYTICS: Start POP (Select Promotion)
    fun tapSplash(splash: Splash?) {
        val shortenName = shortenStr("promo~" + splash?.promotion_name)
        FirebaseUtil.setUserIdAtFirebaseUserProperty("mop_cta_attribution", shortenName)
        val location = "jma_start_pop-up"
        // A null splash or image gives an empty creative name, not a failure.
        val creativeName = getCreativeName(splash?.image ?: "")

        val bundle = Bundle()
        // ITEMS is put explicitly with no items, so the key is present even though no product is
        // attached.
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
        // A day part missing from this map gives an empty promotion name, and the attribution
        // property becomes just "promo~".
        val hash = hashMapOf(
            Pair(MenuTypeTime.BREAKFAST, "mop_morning_stage"),
            Pair(MenuTypeTime.REGULAR, "mop_day_stage"),
            Pair(MenuTypeTime.DINNER, "mop_evening_stage"),
            Pair(MenuTypeTime.NIGHT, "mop_night_stage")
        )
        // The attribution property is set before the event, so this tap is already credited when
        // the event is logged.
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
        FirebaseUtil.setUserIdAtFirebaseUserProperty("order_cta_attribution", "services~" + navType.raw)
        val bundle = Bundle()
        bundle.putString("icon", navType.raw)
        logEvent("select_services_menu", bundle)
        SnowplowTracker.trackSelectServicesMenu(navType)
    }

    // ANALYTICS: Top Nav
    fun tapTopNav(topNavType: TopNavType) {
        val bundle = Bundle()
        bundle.putString("icon_tap", topNavType.raw)
        logEvent("top_nav", bundle)
    }

    // ANALYTICS: Open App (user properties)
    fun trackAppOpen() {
        // These user properties are set on every open, so they follow the current language, login
        // state and notification setting.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("user_language", if (LanguageManager.isEnglish()) "english" else "japanese")
        FirebaseUtil.setUserIdAtFirebaseUserProperty("logged_in_status", if (AuthenticationManager.isLoggedIn()) "logged_in" else "logged_out")
        val notificationsEnabled = NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled()
        FirebaseUtil.setUserIdAtFirebaseUserProperty("notification_permission", if (notificationsEnabled) "allow" else "decline")
        trackFirstOpenIntraday()
    }

    // ANALYTICS: First Open (once per day)
    fun trackFirstOpenIntraday() {
        val spKey = "first_open_intraday"
        val lastDate = SpUtil.get()?.getString(spKey, "")
        // The date is formatted in the device's default time zone, so "once per day" follows local
        // midnight. A missing store or a missing key never equals a formatted date, so the first
        // call always gets past this check.
        val now = DateTime.now().toString("yyyy-MM-dd")
        if (lastDate == now) {
            return
        }
        // The date goes to the cache task before the Snowplow event is sent. The next call on the
        // same date then returns early.
        SpUtil.cache { trackFirstOpenIntradayTask(now, this) }
        SnowplowTracker.trackFirstOpenIntraday("")
    }

    // ANALYTICS: News
    fun tapNews(news: News?, index: Int) {
        // The work runs off the calling thread, so the event may be logged after this method
        // returns.
        runInBackground { tapNewsTask(news, index) }
    }

    // ANALYTICS: Coupons Bin (show / hide)
    fun toggleCouponBin(isShow: Boolean) {
        val bundle = Bundle()
        bundle.putString("view_action", if (isShow) "show" else "hide")
        logEvent("view_selected_counter_coupons", bundle)
    }

    // ANALYTICS: Menu: Generic Menu List
    fun tapMenuGenericList(category: String?, groupName: String?, product: ProductMenu?) {
        runInBackground { tapMenuGenericListTask(category, product) }
    }

    // ANALYTICS: Menu: Menu Detail (Select Item)
    fun tapMenuDetailViewItemList(products: Product, category: String?, categoryId: String?) {
        var cat = category
        // Only the promotion category is renamed to "Featured", and only for the Firebase list
        // name. Snowplow still receives the raw category.
        if (category == MopUtil.getString(R.string.product_category_promotion))
            cat = "Featured"
        val bundle = Bundle()
        // The name registered here must match ITEM_LIST_NAME in the bundle below, or later events
        // for this product are attributed to a different list.
        ItemListNameManager.addItemListName(
            products.code.toString(),
            "items_local_" + (cat ?: "")
        )
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, generateItem(products, cat))
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_LIST_NAME,
            "items_local_" + (cat ?: "")
        )
        // Without a category id, the list id is sent as "0".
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
        val creativeName = getCreativeName(banner.image)
        val promotionName = banner.promotion_name

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        // The slot is sent as an Int here but as the text "0" in the home banner and gacha events.
        // Reports that group by slot see both types.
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
        val bundle = Bundle()
        // The reward counts as owned only when a user reward is present.
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, generateItem(reward, userReward != null, tracks))
        logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

        SnowplowTracker.trackMmrSelectReward(reward, userReward != null, tracks, screenName)
    }

    // ANALYTICS: Recommended products
    fun tapRecommendedProduct(category: String?, product: ProductMenu?, pos: Int) {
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
        // When remote config skips events, neither Firebase nor Snowplow is sent, and no list name
        // is registered.
        if (RemoteConfigManager.skipEvents()) {
            return
        }
        val itemListName = if (isTarget) "jma-upsell-targeted" else "jma-upsell-recommended-set"
        val bundle = Bundle()
        // A null product registers the list name under an empty code.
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

    fun trackAsyncTaskCrash(message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The stack trace is captured here, so Crashlytics reports this method rather than the
        // failing task. Only the message tells the reports apart, and a null message is recorded
        // as empty.
        val throwable = Throwable(message ?: "")
        crashlytics.recordException(throwable)
    }

    // ANALYTICS: Stamp Event (Click)
    fun tapVSRegister(config: ValuedLunchConfig?) {
        val bundle = Bundle()
        // A null config puts the stamp_program key with a null value.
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

    // ANALYTICS: MMR: Gacha Banner (Select Promotion)
    fun tapGachaBanner(banner: RewardBanner?) {
        val loaction = "jma_mmr_tab"
        val extra = ""
        val creative = "0"
        // The creative name is the raw image URL, not a name taken from it through
        // getCreativeName.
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
     * The raw values are what analytics receives. Renaming one changes the reported icon and the
     * "services~" attribution.
     */
    enum class BottomNavType(var raw: String) {
        HOME("home"),
        COUPON("coupon"),
        MENU("menu"),
        MOP_START("mop_start"),
        MDS("mds"),
        MMR("mmr");
    }

    /**
     * The raw values are sent as icon_tap. Changing one splits its history in reports.
     */
    enum class TopNavType(var raw: String) {
        USER_ACCOUNT("user_account"),
        POINT_CARD("point_card"),
        LOGO("logo");
    }
}
