package jp.co.ralnotra.android.util

import java.util.Stack

/**
 * Tracking helpers together with the nested enums and constant holder objects
 * for tracking entry points, redemption options, screens, suffixes, targets and user properties.
 */
object TrackUtil {

    private var trackInfo: TrackInfoModel? = null

    /**
     * java.util.Stack extends Vector, so its push and pop are synchronized.
     */
    private val screens = Stack<String>()

    /**
     * Lets callers write TrackUtil() to read trackInfo. The result may be null, so callers must
     * handle that.
     */
    operator fun invoke() = trackInfo

    /**
     * Each element is prefixed with a space and trim() strips the leading one, so ["Menu", "Add"]
     * gives "Menu Add" and an empty array gives "". Empty elements in the middle leave double
     * spaces.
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
    /**
     * This key uses a hyphen, while the other keys use underscores.
     */
    const val ECOUPON = "e-coupon"
    const val ORDER_VALUE = "order_value"
    const val ORDER_ID = "order_id"

    /**
     * raw is a var on a singleton enum constant, so reassigning it changes the value for every
     * user.
     */
    enum class Target(var raw: String) {
        VMOB("vmob"),
        FIREBASE("FB"),
        KOCHAVA("Kochava")
    }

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
        /**
         * The constant says curbside, but the value sent is "checkout_parking_number".
         */
        const val CHECKOUT_CURBSIDE_NUM = "checkout_parking_number"
        const val CHECKOUT_TABLE_NUM = "checkout_table_number"
        const val CHECKOUT_DRIVE_THRU = "checkout_drive_thru_set"
        const val CHECKOUT_TAKEOUT_SET = "checkout_takeout_set"
        const val CHECKOUT_COUNTER_SET = "checkout_counter_set"
        const val CHECKOUT_PAYMENT_OPTION = "checkout_payment_option"

        const val SERVICE_METHOD_CHANGE = "service_method_change"

        /**
         * The PICKUP_* constants send "order_complete_*" values.
         */
        const val PICKUP_COUNTER = "order_complete_counter"
        const val PICKUP_TAKEOUT = "order_complete_takeout"
        const val PICKUP_TABLE = "order_complete_table"

        const val ORDER_SUBMITTED  = "order_submitted"
        const val ORDER_COMPLETE_DRIVE_THRU = "order_complete_drive_thru"
        const val ORDER_COMPLETE_CURBSIDE = "order_complete_curbside"

        const val MMR_MAIN = "mmr_main"
        /**
         * The value ends in an underscore, so it reads as a prefix for text appended after it.
         */
        const val MMR_CATEGORY_ = "mmr_category_"
        const val MMR_OPT_IN = "mmr_opt_in"
        const val MMR_REWARDS = "mmr_rewards"
        const val MMR_REWARD_DETAIL = "mmr_reward_detail"
        /**
         * The sent value has no "mmr_" prefix, unlike the constant name.
         */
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
        /**
         * The value starts with "map_mop", while the sibling constants start with "mop_map".
         */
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

    object Suffix{
        /**
         * The leading hyphen means these append directly to a screen name, e.g. "checkout_top" +
         * "-cashless" = "checkout_top-cashless".
         */
        const val _CASH_ACCEPTING = "-cash-accepting"
        const val _CASHLESS = "-cashless"
    }

    enum class RedemptionLocation(val raw: String) {
        GACHA("gacha"),
        MMR_TAB("mmr_tab"),
        REWARD_DETAILS("reward_details"),
    }

    enum class EntryPoint(val raw: String) {
        REGISTER("account_registration"),
        /**
         * "mmr_tab" is the same string as RedemptionLocation.MMR_TAB.
         */
        MMR_TAB("mmr_tab"),
        MOP_START("mop_start"),
        MDS_START("mds_start"),
        MOP_CHECKOUT("mop_checkout"),
        MDS_CHECKOUT("mds_checkout"),
        MMR_CAMPAIGN("mmr_campaign"),
        CAMPAIGN("campaign"),
    }

    enum class RedemptionMethod(val raw: String) {
        MOP("mop"),
        DIGITAL_DOWNLOAD("digital_download"),
        GIFT_CODE("gift_code"),
    }

    object UserProperties {
        const val MOP_CTA_ATTRIBUTION = "mop_cta_attribution"
        const val ORDER_CTA_ATTRIBUTION = "order_cta_attribution"
        const val ORDER_TYPE: String = "order_type"

        const val IS_MMR_MEMBER: String = "is_mmr_member"

        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
    }

    /**
     * raw is mutable here too, unlike the val-based enums.
     */
    enum class UserMethodType(var raw: String) {
        EMAIL("email"),
        TWITTER("twitter")
    }

    enum class TopNavType(var raw: String) {
        USER_ACCOUNT("user_account"),
        POINT_CARD("point_card"),
        LOGO("logo")
    }

}
